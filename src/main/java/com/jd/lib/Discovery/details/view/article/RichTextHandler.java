/*
 * Reacts to the rich-text view's state changes for the article fragment; only the two states named
 * below do anything, and every other state is ignored.
 */
package com.jd.lib.Discovery.details.view.article;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.view.widget.RichtextWebView;

/**
 * The page's rich-text states. 4, the floors are in: the loading view goes and the "more" menu is
 * set up for this article. RichtextWebView.STATE_ERROR, the article body could not be loaded: an
 * empty page says that the article is not found.
 */
final class RichTextHandler implements RichtextWebView.StateListener {
    private final ArticleFragment fragment;

    RichTextHandler(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 4) {
            fragment.swapContentView(fragment.loadingView, null);
            fragment.progressBar.stopLoading();
            // Runs after the loading view is swapped out and the progress bar stopped, so the menu
            // is built once the floors are in.
            ArticleFragment.initShareMenu(fragment);
        } else if (state == RichtextWebView.STATE_ERROR) {
            fragment.swapContentView(null, fragment.createEmptyView(fragment.getString(R.string.article_not_find)));
        }
    }
}
