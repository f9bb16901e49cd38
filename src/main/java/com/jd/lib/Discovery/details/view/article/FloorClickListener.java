/*
 * Tags are checked in order: article_tag_1 wins over the plain view tag, so a view with both takes
 * the id path, and a view with neither does nothing.
 */
package com.jd.lib.Discovery.details.view.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticleTagItemEntity;
import com.jd.lib.Discovery.details.view.activity.DiscoverArticleActivity2;
import com.jingdong.common.entity.JumpEntity;
import com.jingdong.common.jump.JumpUtil;
import com.jingdong.jdsdk.mta.JDMtaUtils;

/**
 * Taps on the floors. A sku cell or a related article carries its id and click event in the tags
 * R.id.article_tag_1..3: the click is logged, then a sku opens its product and an article opens
 * in a new article page of the related-news channel. A tag or any other floor carries where to go
 * as its view tag.
 */
final class FloorClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    FloorClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String id = (String) v.getTag(R.id.article_tag_1);
        if (id != null) {
            String eventId = (String) v.getTag(R.id.article_tag_2);
            // The page id is always DiscoverArticleActivity2's class name, whatever activity hosts
            // the fragment.
            JDMtaUtils.onClickWithPageId(fragment.thisActivity, eventId, DiscoverArticleActivity2.class.getName(),
                    (String) v.getTag(R.id.article_tag_3), fragment.getPageParam(), "DiscoverContent");
            // Only the event id "Discover_ContentGuessYouLike" marks a sku. Any other event id,
            // null included, opens the id as an article.
            if ("Discover_ContentGuessYouLike".equals(eventId)) {
                Bundle bundle = new Bundle();
                bundle.putString("skuId", id);
                JumpUtil.execJumpByDes("productDetail", fragment.thisActivity, bundle);
            } else {
                // The new page joins DiscoverArticleActivity2's open pages, so a later close from
                // it finishes this page too.
                fragment.startActivity(new Intent(fragment.thisActivity, DiscoverArticleActivity2.class)
                        .putExtra("id", id).putExtra("channel", "xiangguanzixun"));
            }
        } else if (v.getTag() instanceof ArticleTagItemEntity) {
            // A tag goes to its own jump entity, not to the tag item itself.
            JumpUtil.execJump(fragment.thisActivity, ((ArticleTagItemEntity) v.getTag()).jump, 4);
        } else if (v.getTag() instanceof JumpEntity) {
            JumpUtil.execJump(fragment.thisActivity, (JumpEntity) v.getTag(), 4);
        }
    }
}
