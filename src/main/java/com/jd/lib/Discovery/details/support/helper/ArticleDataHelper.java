/*
 * Built once from the page's arguments and style flag; applyStyle hides footer parts and
 * dispatchFloors changes the loaded list in place. dispatchFloors should run once per loaded list,
 * since each call inserts another zan floor.
 */
package com.jd.lib.Discovery.details.support.helper;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.Discovery.details.model.entity.ArticleWebViewEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleZanEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.view.widget.FaxianBottomWidget;
import com.jingdong.common.widget.custom.comment.CommentListView;

import java.util.List;

/**
 * The page's arguments as they shape the floors: the style the page is shown in, and the floors
 * the page adds to the loaded ones.
 */
public final class ArticleDataHelper {

    private final Bundle arguments;
    private final boolean alternateStyle;

    /** alternateStyle is the page's own news-flash rule (ArticleFragment.isFromKuaibao). */
    public ArticleDataHelper(Bundle arguments, boolean alternateStyle) {
        this.arguments = arguments;
        this.alternateStyle = alternateStyle;
    }

    /** 快报 style (opened from the news flash): no comments and no close button. */
    public boolean isAlternateStyle() {
        return alternateStyle;
    }

    /** In the alternate style the page shows no comments: the footer loses its comment parts. */
    public void applyStyle(CommentListView commentListView, FaxianBottomWidget.BottomViews views, View gradientLine) {
        // Only the two comment parts change; the normal style touches nothing, so parts hidden
        // earlier stay hidden.
        if (isAlternateStyle()) {
            views.writeCommentLayout.setVisibility(View.GONE);
            views.commentLayout.setVisibility(View.GONE);
        }
    }

    /** Puts the zan (like) floor of this article right after the rich text. */
    public void dispatchFloors(List<IFloorEntity> floors) {
        // Only the first rich-text floor gets a zan floor: [title, web, tags] becomes [title, web,
        // zan, tags]. With no rich-text floor the list is unchanged; it must be mutable.
        for (int i = 0; i < floors.size(); i++) {
            if (floors.get(i) instanceof ArticleWebViewEntity) {
                ArticleZanEntity zan = new ArticleZanEntity();
                // A missing or null "id" argument gives an empty string.
                zan.articleId = arguments.getString("id", "");
                floors.add(i + 1, zan);
                return;
            }
        }
    }
}
