/*
 * Scrolls to position articleModel.itemCount with zero offset, putting that row at the top.
 * FloorAdapter places the comment slot right after the last floor, so this lands on it when
 * itemCount equals the floor count. The cast requires a LinearLayoutManager.
 */
package com.jd.lib.Discovery.details.view.article;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jingdong.common.widget.custom.comment.CommentListView;

/**
 * For a page opened to anchor on the comments: once they are shown, the floors scroll to them.
 */
final class CommentAnchorListener implements CommentListView.ResponseListener {
    private final ArticleFragment fragment;

    CommentAnchorListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse() {
        ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(fragment.articleModel.itemCount, 0);
    }
}
