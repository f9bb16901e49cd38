/*
 * Builds its whole item view in code: a vertical LinearLayout holding a tappable write-comment
 * TextView and, below it, the page's shared CommentListView. All content is fixed at construction,
 * so bind has nothing to do for any floor.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.widget.custom.comment.CommentListView;

/**
 * 评论楼层: a write-comment line above the page's comment list.
 */
public final class ArticleCommentHolder extends BaseFloorHolder {

    public ArticleCommentHolder(Context context, String pageName, CommentListView commentListView, View.OnClickListener commentListener) {
        super(new LinearLayout(context), pageName);
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView write = new TextView(context);
        write.setText("写评论...");
        // Padding values are raw pixels, as setPadding takes them.
        write.setPadding(30, 20, 30, 20);
        write.setOnClickListener(commentListener);
        root.addView(write);
        // The list is the page's own view; it is moved here from an earlier holder if needed.
        if (commentListView.getParent() != null) {
            ((ViewGroup) commentListView.getParent()).removeView(commentListView);
        }
        // Only one holder at a time can hold the list. A View has a single parent and addView
        // throws while it still has one, hence the removal above.
        root.addView(commentListView);
    }

    @Override
    public void bind(IFloorEntity floor) {
    }
}
