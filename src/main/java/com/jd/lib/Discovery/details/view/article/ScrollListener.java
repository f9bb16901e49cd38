/*
 * Runs on every scroll callback of the floor list, whatever the direction or distance, and leaves
 * all the work to the fragment in a fixed order: title alpha, snap-to-top button, then the two
 * exposure senders.
 */
package com.jd.lib.Discovery.details.view.article;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling the floors fades the title bar between title and author, shows or hides the
 * snap-to-top button and sends the once-only exposures that depend on what is in view.
 */
final class ScrollListener extends RecyclerView.OnScrollListener {
    private final ArticleFragment fragment;

    ScrollListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ArticleFragment.updateTitleAlpha(fragment);
        fragment.updateScrollToTop();
        ArticleFragment.sendAllDetailExposure(fragment);
        ArticleFragment.sendActivityExposure(fragment);
    }
}
