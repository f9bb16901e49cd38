/*
 * Shared player state: which page may play, and the current VideoView and url. VideoPlayController
 * grants and withdraws permission and FloorVideoController asks to play; pages are compared by
 * identity, and those three calls stay package-private while pauseVideo is public.
 */
package com.jd.lib.Discovery.common.video;

import android.view.View;
import android.widget.VideoView;

/**
 * The one video player of the discovery pages: at most one video plays at a time, and only on
 * the page that may play now (one page is visible at a time).
 */
public class VideoManager {
    private static final VideoManager INSTANCE = new VideoManager();
    private Object activePage;
    private VideoView video;
    private String url;

    public static VideoManager getInstance() {
        return INSTANCE;
    }

    /** Lets page play its videos. */
    void setActivePage(Object page) {
        activePage = page;
    }

    /** Stops the video of page and bars page from playing, if page is the one that may play. */
    void stop(Object page) {
        if (page == activePage) {
            activePage = null;
            stopVideo();
        }
    }

    /** Plays url in view for page if page may play; another video stops first. A null view only stops. */
    void play(Object page, VideoView view, String url) {
        if (page != activePage) {
            return;
        }
        // The same view with the same url skips re-preparing and only calls start again; a new
        // view or url stops the old one and sets the path first, and a null url always stops.
        if (view != video || url == null || !url.equals(this.url)) {
            stopVideo();
            if (view == null) {
                return;
            }
            video = view;
            this.url = url;
            view.setVideoPath(url);
            view.setVisibility(View.VISIBLE);
        }
        view.start();
    }

    public void pauseVideo() {
        if (video != null) {
            video.pause();
        }
    }

    private void stopVideo() {
        if (video != null) {
            video.stopPlayback();
            video.setVisibility(View.INVISIBLE);
        }
        // Cleared even without a video, so the next play always sets a path.
        video = null;
        url = null;
    }
}
