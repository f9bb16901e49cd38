/*
 * Hides the list before jumping, so it is already closed when the user comes back to the article.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

import com.jd.lib.Discovery.details.model.entity.ArticleProductEntity;
import com.jd.lib.Discovery.details.view.adapter.GoodsAdapter;
import com.jingdong.common.jump.JumpUtil;

/**
 * A tap on a product of the goods list closes the list and goes to that product.
 */
final class GoodsItemListener implements GoodsAdapter.ItemListener {
    private final ArticleFragment fragment;

    GoodsItemListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ArticleProductEntity product) {
        fragment.goodsContainer.setVisibility(View.GONE);
        // Where the tap goes comes from the product's own jump entity, not from a fixed product
        // page.
        JumpUtil.execJump(fragment.thisActivity, product.jump, 4);
    }
}
