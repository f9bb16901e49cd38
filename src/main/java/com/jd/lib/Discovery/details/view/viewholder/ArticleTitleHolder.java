/*
 * Binds the title floor: a TripleMixedEntity's title goes into the title view, and any other floor
 * type hides the whole item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.TripleMixedEntity;

/**
 * 标题楼层
 */
public final class ArticleTitleHolder extends BaseFloorHolder {
    private final TextView title;

    public ArticleTitleHolder(View itemView, String pageName) {
        super(itemView, pageName);
        title = itemView.findViewById(R.id.tv_article_title);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof TripleMixedEntity) {
            // Only the entity's title field is used here.
            title.setText(((TripleMixedEntity) floor).title);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
