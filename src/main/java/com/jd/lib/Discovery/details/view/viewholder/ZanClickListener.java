/*
 * Toggles the like on an ArticleZanEntity in place, then rebinds the holder so the view shows the
 * changed entity. Any hasLiked other than 1 counts as not liked, and the flag flips even when the
 * count cannot be parsed.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.Discovery.details.model.entity.ArticleZanEntity;

/**
 * 点赞: a tap likes or unlikes; a plain number count moves by one (0 shows the plain label).
 */
final class ZanClickListener implements View.OnClickListener {

    private final ArticleZanHolder holder;
    private final ArticleZanEntity entity;

    ZanClickListener(ArticleZanHolder holder, ArticleZanEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        boolean like = entity.hasLiked != 1;
        entity.hasLiked = like ? 1 : 0;
        try {
            // For example, liking "5" gives 6. Unliking "1" gives 0, which is stored as "" so the
            // plain label shows. Liking an empty count gives 1.
            int count = (TextUtils.isEmpty(entity.likeNumStr) ? 0 : Integer.parseInt(entity.likeNumStr)) + (like ? 1 : -1);
            entity.likeNumStr = count > 0 ? String.valueOf(count) : "";
        } catch (NumberFormatException e) {
            // A formatted count (such as "1.2万") is kept as it is.
        }
        holder.bind(entity);
    }
}
