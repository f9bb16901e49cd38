/*
 * Jumps the floor list straight to position 0, with no smooth-scroll animation, when the
 * snap-to-top button is tapped.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

/**
 * The snap-to-top button scrolls the floors back to the first one.
 */
final class SnapToTopClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    SnapToTopClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.recyclerView.scrollToPosition(0);
    }
}
