/*
 * Makes a tap on the floating goods button reveal the fragment's goods container; it only sets
 * that view visible and never hides it again.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

/**
 * A tap on the floating goods button opens the goods list.
 */
final class MovableClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    MovableClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goodsContainer.setVisibility(View.VISIBLE);
    }
}
