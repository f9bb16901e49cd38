/*
 * Turns the fragment's floor list into RecyclerView rows. getItemViewType picks a type in a fixed
 * order: first the comment slot past the last floor, then related articles and votes by
 * instanceof, then the exact class looked up in TYPES. onCreateViewHolder builds the matching
 * holder with the page name and the listeners and page params set so far, and onBindViewHolder
 * hands each holder its floor. The page calls the setters, then setData, and setCommentListView to
 * add the comment slot.
 */
package com.jd.lib.Discovery.details.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticleAdEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleBannerEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleFromEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleHuiDivEntity;
import com.jd.lib.Discovery.details.model.entity.ArticlePinDaoEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuSecondEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleTagEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleWebViewEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleZanEntity;
import com.jd.lib.Discovery.details.model.entity.Author2Entity;
import com.jd.lib.Discovery.details.model.entity.AuthorEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.RelatedArticleEntity;
import com.jd.lib.Discovery.details.model.entity.TripleMixedEntity;
import com.jd.lib.Discovery.details.model.entity.VoteEntity;
import com.jd.lib.Discovery.details.view.viewholder.ArticleAdHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleAuthorCardHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleAuthorHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleBannerHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleCommentHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleDividerHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleFromHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticlePinDaoHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleRelatedHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleSkuFirstHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleSkuSecondHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleTagHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleTitleHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleVoteHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleWebViewHolder;
import com.jd.lib.Discovery.details.view.viewholder.ArticleZanHolder;
import com.jd.lib.Discovery.details.view.viewholder.BaseFloorHolder;
import com.jd.lib.Discovery.view.widget.RichtextWebView;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.widget.custom.CustomFollowUtil;
import com.jingdong.common.widget.custom.FaXianFollowBtn;
import com.jingdong.common.widget.custom.comment.CommentListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The article's floors, one view type per floor type, then the comment floor when a comment list
 * is set. The floor click listener gets: sku cells and related articles, with R.id.article_tag_1
 * (sku / article id), article_tag_2 (click event id), article_tag_3 (event param) and article_tag_4
 * (JsonObject, skus only); tags, with their ArticleTagItemEntity as view tag; the other floors
 * with a jump, with their JumpEntity as view tag. Follow: the author card's follow button. Expand:
 * "展开" of the related articles. Comment: the comment floor's write line. Report: "反馈" of the
 * source floor. Rich text: the page's states (RichtextWebView.STATE_*).
 */
public final class FloorAdapter extends RecyclerView.Adapter<BaseFloorHolder> {

    /** 相关文章 */
    public static final int TYPE_RELATED = 1546;
    /** 投票 */
    public static final int TYPE_VOTE = 1811;
    /**
     * Kept apart from 0 to 13, TYPE_RELATED and TYPE_VOTE, so the comment slot never shares a view
     * type with a floor.
     */
    private static final int TYPE_COMMENT = 1000;
    /** The other floor types; the view type is the index + 1 (0 = unknown floor). */
    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(TripleMixedEntity.class, AuthorEntity.class,
            ArticleBannerEntity.class, ArticleAdEntity.class, ArticleFromEntity.class, ArticlePinDaoEntity.class,
            ArticleHuiDivEntity.class, Author2Entity.class, ArticleWebViewEntity.class, ArticleTagEntity.class,
            ArticleRecommendSkuEntity.class, ArticleRecommendSkuSecondEntity.class, ArticleZanEntity.class);

    private final BaseActivity activity;
    /**
     * The activity's class name, given to every holder as its page name.
     */
    private final String pageName;
    /**
     * Not copied. setData keeps the caller's list, which must not be null because getItemCount
     * reads its size, and changes made to its entities show after a notify.
     */
    private List<IFloorEntity> data = new ArrayList<>();
    private Map<String, String> pageParams;
    private View.OnClickListener floorClickListener;
    private FaXianFollowBtn.SubmitListener followListener;
    private View.OnClickListener expandListener;
    private View.OnClickListener commentListener;
    private CustomFollowUtil.FollowStateChangeObservable followStateObservable;
    private View.OnClickListener reportListener;
    private RichtextWebView.StateListener richTextListener;
    private CommentListView commentListView;
    /**
     * Set only when a type 9 holder is created, and null until then. If RecyclerView creates
     * another such holder, this points to the newest one.
     */
    private ArticleWebViewHolder webViewHolder;

    public FloorAdapter(BaseActivity activity) {
        this.activity = activity;
        this.pageName = activity.getClass().getName();
    }

    /** The holders read this very map, so keys put into it later are seen. */
    public void setPageParams(Map<String, String> pageParams) {
        this.pageParams = pageParams;
    }

    /**
     * Listeners and page params are handed to holders when the holders are created. A setter
     * called after holders exist reaches only holders made later, not those already on screen or
     * pooled.
     */
    public void setFloorClickListener(View.OnClickListener listener) {
        floorClickListener = listener;
    }

    public void setFollowListener(FaXianFollowBtn.SubmitListener listener) {
        followListener = listener;
    }

    public void setExpandListener(View.OnClickListener listener) {
        expandListener = listener;
    }

    public void setCommentListener(View.OnClickListener listener) {
        commentListener = listener;
    }

    public void setFollowStateObservable(CustomFollowUtil.FollowStateChangeObservable observable) {
        followStateObservable = observable;
    }

    public void setReportListener(View.OnClickListener listener) {
        reportListener = listener;
    }

    public void setRichTextListener(RichtextWebView.StateListener listener) {
        richTextListener = listener;
    }

    /** Shows the comment list as the last floor. */
    public void setCommentListView(CommentListView commentListView) {
        // notifyDataSetChanged is needed because setting a comment list, or clearing it with null,
        // changes the item count by one.
        this.commentListView = commentListView;
        notifyDataSetChanged();
    }

    public void setData(List<IFloorEntity> floors) {
        // Replaces the list reference, not its contents; the new list is shown in full.
        data = floors;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits to its entities, like those FollowSubmitListener makes,
     * change what the next bind shows.
     */
    public List<IFloorEntity> getData() {
        return data;
    }

    /** The rich-text floor's holder, once it is made. */
    public ArticleWebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    @Override
    public int getItemCount() {
        // For example, 12 floors with a comment list give 13 items, the last at position 12;
        // without a comment list there are 12.
        return data.size() + (commentListView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() exists only when commentListView is set, since that slot is the one
        // getItemCount adds.
        if (position == data.size()) {
            return TYPE_COMMENT;
        }
        IFloorEntity floor = data.get(position);
        // Related articles and votes match by instanceof, so their subclasses get these types too;
        // the TYPES lookup below matches exact classes only.
        if (floor instanceof RelatedArticleEntity) {
            return TYPE_RELATED;
        }
        if (floor instanceof VoteEntity) {
            return TYPE_VOTE;
        }
        // indexOf compares exact classes and returns -1 for a class not in TYPES, so an unknown
        // floor, or a subclass of a listed one, gets 0. ArticleBannerEntity sits at index 2 and
        // gets 3.
        return TYPES.indexOf(floor.getClass()) + 1;
    }

    @Override
    public BaseFloorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The numbered cases follow TYPES order plus one. Reordering TYPES without changing these
        // cases would build the wrong holder for a floor.
        switch (viewType) {
            case TYPE_COMMENT:
                // The comment holder wraps the CommentListView given to setCommentListView instead
                // of inflating a layout.
                return new ArticleCommentHolder(parent.getContext(), pageName, commentListView, commentListener);
            case TYPE_RELATED:
                return new ArticleRelatedHolder(inflater.inflate(R.layout.discover_article_related_articles_item, parent, false), pageName, floorClickListener, expandListener);
            case TYPE_VOTE:
                return new ArticleVoteHolder(inflater.inflate(R.layout.layout_detail_vote, parent, false), pageName, pageParams);
            case 1:
                return new ArticleTitleHolder(inflater.inflate(R.layout.discover_article_triple_mixed_item, parent, false), pageName);
            case 2:
                return new ArticleAuthorHolder(inflater.inflate(R.layout.discover_article_author_item, parent, false), pageName, floorClickListener);
            case 3:
                return new ArticleBannerHolder(inflater.inflate(R.layout.discover_article_banner_item, parent, false), pageName, floorClickListener);
            case 4:
                return new ArticleAdHolder(inflater.inflate(R.layout.discover_article_advertisement_img, parent, false), pageName, floorClickListener);
            case 5:
                return new ArticleFromHolder(inflater.inflate(R.layout.layout_article_from, parent, false), pageName, floorClickListener, reportListener);
            case 6:
                return new ArticlePinDaoHolder(inflater.inflate(R.layout.layout_discover_article_pindao, parent, false), pageName, floorClickListener);
            case 8:
                // The author card also gets the activity, the follow listener and the follow-state
                // observable, each as they stand at this moment.
                return new ArticleAuthorCardHolder(inflater.inflate(R.layout.discover_article_author_item2, parent, false), pageName,
                        floorClickListener, activity, followListener, followStateObservable);
            case 9:
                // Kept so getWebViewHolder can return it.
                webViewHolder = new ArticleWebViewHolder(inflater.inflate(R.layout.layout_discover_article_webview, parent, false), pageName, pageParams, richTextListener);
                return webViewHolder;
            case 10:
                return new ArticleTagHolder(inflater.inflate(R.layout.layout_discover_article_tag, parent, false), pageName, floorClickListener);
            case 11:
                return new ArticleSkuFirstHolder(inflater.inflate(R.layout.layout_discover_article_recommend_sku, parent, false), pageName, floorClickListener);
            case 12:
                return new ArticleSkuSecondHolder(inflater.inflate(R.layout.layout_discover_article_recommend_second_sku, parent, false), pageName, floorClickListener);
            case 13:
                return new ArticleZanHolder(inflater.inflate(R.layout.layout_discover_article_zan, parent, false), pageName, pageParams);
            default:
                // Dividers, and any floor type without a holder (its item is hidden).
                return new ArticleDividerHolder(inflater.inflate(R.layout.layout_article_hui_div, parent, false), pageName);
        }
    }

    @Override
    public void onBindViewHolder(BaseFloorHolder holder, int position) {
        // The comment slot binds null; its content comes from the CommentListView passed in when
        // the holder was created.
        holder.bind(position < data.size() ? data.get(position) : null);
    }
}
