/*
 * Checks the host's class at tap time. Any other activity hosting ArticleFragment just finishes
 * itself, as the back button does.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

import com.jd.lib.Discovery.details.view.activity.DiscoverArticleActivity2;

/**
 * The title bar's close button: in DiscoverArticleActivity2 it goes back to the channel, past
 * every article page opened on the way; elsewhere it closes the page.
 */
final class CloseClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    CloseClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // backToChannel finishes every page in the open list, this one too, so no separate finish
        // is needed on this path.
        if (fragment.thisActivity instanceof DiscoverArticleActivity2) {
            ((DiscoverArticleActivity2) fragment.thisActivity).backToChannel();
        } else {
            fragment.thisActivity.finish();
        }
    }
}
