/*
 * Reads articleModel.reportJump when tapped, so the model must be loaded before a tap.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

import com.jingdong.common.jump.JumpUtil;

/**
 * "反馈" on the source floor opens the article's report page, as the menu's report item does.
 */
final class FloorReportListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    FloorReportListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JumpUtil.execJump(fragment.thisActivity, fragment.articleModel.reportJump, 4);
    }
}
