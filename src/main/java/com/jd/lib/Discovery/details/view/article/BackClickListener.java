/*
 * Only finishes the host activity, unlike the close button, which in DiscoverArticleActivity2
 * finishes every open article page.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

/**
 * The title bar's back button closes the page.
 */
final class BackClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    BackClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.thisActivity.finish();
    }
}
