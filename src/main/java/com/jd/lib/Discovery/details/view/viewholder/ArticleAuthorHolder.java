/*
 * Binds the author floor from an AuthorEntity: the avatar goes through ArticleImageLoader, name
 * and publish time are plain text, and the author's jump is kept as the item's tag so the shared
 * click listener, which receives only the View, can read it. A floor of any other type hides the
 * item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleImageLoader;
import com.jd.lib.Discovery.details.model.entity.AuthorEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

/**
 * 作者楼层: avatar, name and publish time; a tap opens the author's page.
 */
public final class ArticleAuthorHolder extends BaseFloorHolder {
    private final SimpleDraweeView avatar;
    private final TextView name;
    private final TextView time;
    private final View.OnClickListener clickListener;

    public ArticleAuthorHolder(View itemView, String pageName, View.OnClickListener clickListener) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        avatar = itemView.findViewById(R.id.iv_author_pic);
        name = itemView.findViewById(R.id.tv_author_name);
        time = itemView.findViewById(R.id.tv_article_publish_time);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof AuthorEntity) {
            AuthorEntity entity = (AuthorEntity) floor;
            ArticleImageLoader.displayAvatar(entity.authorPic, avatar);
            name.setText(entity.authorName);
            // The publish time is shown exactly as the entity holds it; no formatting happens
            // here.
            time.setText(entity.articlePublishTime);
            itemView.setTag(entity.authorJump);
            itemView.setOnClickListener(clickListener);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
