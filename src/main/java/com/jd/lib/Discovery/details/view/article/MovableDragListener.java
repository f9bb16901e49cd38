/*
 * Bridges MovableView's drag callbacks to the article fragment: the content cover's visibility
 * simply follows the drag flag, shown on true and gone on false.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

import com.jd.lib.Discovery.details.view.widget.MovableView;

/**
 * While the floating goods button is dragged, the content cover lies over the article so that
 * the drag neither scrolls nor taps it.
 */
final class MovableDragListener implements MovableView.MoveListener {
    private final ArticleFragment fragment;

    MovableDragListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDragChanged(boolean dragging) {
        fragment.contentCover.setVisibility(dragging ? View.VISIBLE : View.GONE);
    }
}
