/*
 * Sends only the article id, under the key "articleId", to the destination "finder_all_comment".
 * The id is read from the fragment when tapped, so it matches the article loaded at that moment.
 */
package com.jd.lib.Discovery.details.view.article;

import android.os.Bundle;

import com.jingdong.common.jump.JumpUtil;
import com.jingdong.common.widget.custom.comment.CommentListView;

/**
 * "View all comments" under the floors opens the host's comment screen for this article.
 */
final class CommentJumpListener implements CommentListView.CommentJumpClickListener {
    private final ArticleFragment fragment;

    CommentJumpListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentJump() {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", fragment.articleId);
        JumpUtil.execJumpByDes("finder_all_comment", fragment.thisActivity, bundle);
    }
}
