/*
 * Only ever sets the fragment's isFromMine to true. An empty or null id, both caught by
 * TextUtils.isEmpty, leaves the flag as it was, so nothing here clears it.
 */
package com.jd.lib.Discovery.details.view.article;

import android.text.TextUtils;

/**
 * Hears the loader's result, the id of the article's first related article. An article with
 * related articles belongs to a news list, so "back to channel" may lead to the express news.
 */
final class ArticleLoadCallback implements ArticleFragment.ResultCallback {
    private final ArticleFragment fragment;

    ArticleLoadCallback(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String relatedArticleId) {
        if (!TextUtils.isEmpty(relatedArticleId)) {
            fragment.isFromMine = true;
        }
    }
}
