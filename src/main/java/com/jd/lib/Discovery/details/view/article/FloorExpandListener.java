/*
 * Only logs the unfold click, with the article id as the event parameter and the fragment's page
 * params; it changes nothing on screen itself.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

import com.jd.lib.Discovery.details.view.activity.DiscoverArticleActivity2;
import com.jingdong.jdsdk.mta.JDMtaUtils;

/**
 * "展开" of the related articles (the floor then shows all of them) is logged as a click.
 */
final class FloorExpandListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    FloorExpandListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page id is DiscoverArticleActivity2's class name even when another activity hosts
        // the fragment.
        JDMtaUtils.onClickWithPageId(fragment.thisActivity, "Discover_ContentArticleUnfold", DiscoverArticleActivity2.class.getName(),
                fragment.articleId, fragment.getPageParam(), "DiscoverContent");
    }
}
