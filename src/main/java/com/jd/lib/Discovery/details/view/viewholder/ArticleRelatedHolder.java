/*
 * Binds the related-articles floor by rebuilding its rows on every bind: a collapsed floor shows
 * at most three rows, an expanded one all of them. The holder listens to its own expand view. A
 * tap there sets expanded, rebinds the same entity and then passes the tap on to the page's expand
 * listener. Expanded state belongs to the holder and lasts only while it shows the same entity.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleImageLoader;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.RelatedArticleEntity;
import com.jingdong.common.utils.JDImageUtils;

import java.util.List;

/**
 * 相关文章: the first three articles, and "展开" for the rest when there are more. A tap on an
 * article carries its id (article_tag_1), the click event (article_tag_2) and
 * articleId$style$trace (article_tag_3).
 */
public final class ArticleRelatedHolder extends BaseFloorHolder implements View.OnClickListener {
    private final LinearLayout list;
    private final View expandView;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener expandListener;
    /**
     * The entity bound last, compared by identity to tell a new floor from a rebind of the same
     * one.
     */
    private RelatedArticleEntity entity;
    /**
     * True after an expand tap; set back to false whenever a different entity object is bound.
     */
    private boolean expanded;

    public ArticleRelatedHolder(View itemView, String pageName, View.OnClickListener clickListener, View.OnClickListener expandListener) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        this.expandListener = expandListener;
        list = itemView.findViewById(R.id.ll_article);
        expandView = itemView.findViewById(R.id.pull_down);
        expandView.setOnClickListener(this);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (!(floor instanceof RelatedArticleEntity)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        if (floor != entity) {
            entity = (RelatedArticleEntity) floor;
            expanded = false;
        }
        List<RelatedArticleEntity.RelatedArticleItem> items = entity.itemList;
        // For example, 5 items collapsed give min(5, 3) = 3 rows and expanded give 5; 2 items give
        // 2 either way.
        int shown = expanded ? items.size() : Math.min(items.size(), 3);
        // Rows are inflated afresh on each bind, so the old ones are removed first or they would
        // pile up.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (int i = 0; i < shown; i++) {
            RelatedArticleEntity.RelatedArticleItem item = items.get(i);
            // Inflated with the list as parent but not attached, so the row gets the list's layout
            // params before addView.
            View view = inflater.inflate(R.layout.layout_article_related_item, list, false);
            ((TextView) view.findViewById(R.id.tv_article_title)).setText(item.title);
            ((TextView) view.findViewById(R.id.tv_author_name)).setText(item.authorName);
            ((TextView) view.findViewById(R.id.read_count)).setText(item.pageViewStr);
            JDImageUtils.displayImage(item.indexImage, (SimpleDraweeView) view.findViewById(R.id.iv_article_img));
            ArticleImageLoader.displayAvatar(item.authorPic, (SimpleDraweeView) view.findViewById(R.id.iv_author_pic));
            // Only a videoFlag of exactly 1 shows the video mark.
            view.findViewById(R.id.video_flag).setVisibility(item.videoFlag == 1 ? View.VISIBLE : View.GONE);
            view.setTag(R.id.article_tag_1, item.articleId);
            view.setTag(R.id.article_tag_2, "Discover_ContentArticle");
            // For example, articleId 9, style 2 and trace "t" give "9$2$t".
            view.setTag(R.id.article_tag_3, item.articleId + "$" + item.style + "$" + item.trace);
            view.setOnClickListener(clickListener);
            list.addView(view);
        }
        // Visible only while rows are held back: 3 of 5 shows it, while 5 of 5 or 2 of 2 hides it.
        expandView.setVisibility(shown < items.size() ? View.VISIBLE : View.GONE);
    }

    /** "展开": shows all articles, then tells the page. */
    @Override
    public void onClick(View v) {
        expanded = true;
        // The rebind keeps expanded true because the entity is the same object, so all rows appear
        // and the expand view hides.
        bind(entity);
        if (expandListener != null) {
            expandListener.onClick(v);
        }
    }
}
