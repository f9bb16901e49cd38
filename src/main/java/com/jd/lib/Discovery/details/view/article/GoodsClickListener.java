/*
 * Only changes the container's visibility and clears nothing.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

/**
 * A tap outside the open goods list closes it.
 */
final class GoodsClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    GoodsClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goodsContainer.setVisibility(View.GONE);
    }
}
