/*
 * Uses the fragment's current id, test id, channel and isFromKuaibao flag, so a retry asks for the
 * same article as the failed load.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

/**
 * The error page's retry button puts the loading view back in its place and loads the article
 * again.
 */
final class ErrorRetryListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    ErrorRetryListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The loading view goes back first so that it shows while the new request runs.
        fragment.swapContentView(fragment.errorView, fragment.loadingView);
        fragment.articleLoader.loadArticle(fragment.thisActivity, fragment.articleId, fragment.testId, fragment.channel, fragment.isFromKuaibao);
    }
}
