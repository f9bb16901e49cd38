/*
 * Binds the author-card floor from an Author2Entity: avatar, texts and follow button. The author's
 * jump is stored as the item's tag so the shared click listener, which receives only the View, can
 * read it. The follow button is handed the page's follow-state observable once, in the
 * constructor, and on every bind it gets this entity's follow state again.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleImageLoader;
import com.jd.lib.Discovery.details.model.entity.Author2Entity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.widget.custom.CustomFollowUtil;
import com.jingdong.common.widget.custom.FaXianFollowBtn;

/**
 * 作者卡片: avatar, name, role and level, synopsis, article and follower counts, and the follow
 * button; a tap elsewhere opens the author's page.
 */
public final class ArticleAuthorCardHolder extends BaseFloorHolder {
    private final SimpleDraweeView avatar;
    private final TextView name;
    private final TextView tag;
    private final TextView intro;
    private final TextView info;
    private final FaXianFollowBtn followBtn;
    private final View.OnClickListener clickListener;
    private final BaseActivity activity;
    private final FaXianFollowBtn.SubmitListener followListener;

    public ArticleAuthorCardHolder(View itemView, String pageName, View.OnClickListener clickListener, BaseActivity activity,
                                   FaXianFollowBtn.SubmitListener followListener, CustomFollowUtil.FollowStateChangeObservable observable) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        this.activity = activity;
        this.followListener = followListener;
        avatar = itemView.findViewById(R.id.iv_author_pic);
        name = itemView.findViewById(R.id.tv_author_name);
        tag = itemView.findViewById(R.id.tv_author_tag);
        intro = itemView.findViewById(R.id.tv_author_intro);
        info = itemView.findViewById(R.id.tv_author_info);
        followBtn = itemView.findViewById(R.id.author_follow);
        // Done once per holder, so a recycled holder keeps the same observable for every author it
        // shows.
        followBtn.customFollowUtil.setOnFollowStateChangeObservable(observable);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof Author2Entity) {
            Author2Entity entity = (Author2Entity) floor;
            ArticleImageLoader.displayAvatar(entity.authorPic, avatar);
            name.setText(entity.authorName);
            // Role tag and level share one view, joined by a single space.
            tag.setText(entity.roleTag + " " + entity.authorLevel);
            intro.setText(entity.authorSynopsis);
            // The follower count is left out while unknown (after a follow tap, until reloaded).
            info.setText(entity.authorArticleNum + "篇文章" + (TextUtils.isEmpty(entity.followNums) ? "" : " · " + entity.followNums + "粉丝"));
            // The follow state and author id are set again on every bind, so a recycled button
            // shows the current author. The info line above reads "12篇文章 · 30粉丝" for 12 articles
            // and followNums "30", and just "12篇文章" when followNums is null or empty.
            followBtn.setFollow(activity, entity.hasfollowed, entity.authorId, true, followListener);
            itemView.setTag(entity.authorJump);
            itemView.setOnClickListener(clickListener);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
