/*
 * Delegates to the fragment's onWriteCommentClick, so the floor line and the footer share one
 * write-comment path and change together.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

/**
 * The write-comment line of the comment floor does what the footer's write-comment does.
 */
final class FloorCommentListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    FloorCommentListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onWriteCommentClick();
    }
}
