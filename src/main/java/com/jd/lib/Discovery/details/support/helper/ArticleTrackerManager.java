/*
 * Keeps one shared tracker with no fields of its own. Each track call registers a separate
 * lifecycle observer that holds its own start time and article id, so repeated calls on one
 * activity each report on their own.
 */
package com.jd.lib.Discovery.details.support.helper;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jingdong.jdsdk.mta.JDMtaUtils;

/**
 * Measures how long an article is read: from a page view until its activity pauses, then logs
 * "Discover_ContentReadTime" with the article id and the seconds read.
 */
public final class ArticleTrackerManager {
    private static final ArticleTrackerManager INSTANCE = new ArticleTrackerManager();

    public static ArticleTrackerManager getInstance() {
        return INSTANCE;
    }

    public void track(final FragmentActivity activity, final String articleId) {
        final long start = SystemClock.elapsedRealtime();
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // Removing itself on the first pause sends exactly one report per track call;
                    // a later resume and pause sends nothing more.
                    activity.getLifecycle().removeObserver(this);
                    // Integer division truncates the milliseconds, so 2900 ms reads as 2 and a
                    // pause under one second sends articleId + "_0".
                    JDMtaUtils.sendExposureDataOverLoad(activity, "Discover_ContentReadTime",
                            articleId + "_" + (SystemClock.elapsedRealtime() - start) / 1000, "", "DiscoverContent", "");
                }
            }
        });
    }
}
