/*
 * Reads the fragment's authorEntity when tapped, not when built, so it follows the latest author;
 * authorEntity must be set before the first tap.
 */
package com.jd.lib.Discovery.details.view.article;

import android.view.View;

import com.jingdong.common.jump.JumpUtil;

/**
 * A tap on the author in the title bar goes to the author's page.
 */
final class AuthorClickListener implements View.OnClickListener {
    private final ArticleFragment fragment;

    AuthorClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JumpUtil.execJump(fragment.thisActivity, fragment.authorEntity.authorJump, 4);
    }
}
