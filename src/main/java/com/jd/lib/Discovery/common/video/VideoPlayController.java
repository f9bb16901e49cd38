/*
 * Forwards page lifecycle to VideoManager, using the list view object as page identity;
 * FloorVideoController must be built on the same list view for its play requests to pass that
 * check.
 */
package com.jd.lib.Discovery.common.video;

import com.jingdong.common.listui.view.BaseUIRecyleView;

/**
 * Decides when the videos of one list page may play: from the moment the page is visible until
 * it is hidden, stopped or destroyed. Which video plays is FloorVideoController's part.
 */
public class VideoPlayController {
    private final BaseUIRecyleView listView;

    public VideoPlayController(BaseUIRecyleView listView) {
        this.listView = listView;
    }

    public void onPageVisible() {
        // The last page to call this becomes the only one whose play requests go through.
        VideoManager.getInstance().setActivePage(listView);
    }

    public void setUserVisible(boolean visible) {
        if (!visible) {
            // Becoming visible grants nothing here; that waits for onPageVisible.
            VideoManager.getInstance().stop(listView);
        }
    }

    public void onStop() {
        VideoManager.getInstance().stop(listView);
    }

    public void onDestroy() {
        VideoManager.getInstance().stop(listView);
    }

    /** Loading pages does not change when videos may play. */
    public void onLoadMore() {
    }

    public void onLoadCompleted(String errorStr) {
    }
}
