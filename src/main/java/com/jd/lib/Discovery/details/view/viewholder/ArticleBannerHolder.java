/*
 * Binds the banner floor: the slogan text, plus the jump as the item's tag for the shared click
 * listener; any other floor type hides the item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticleBannerEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

/**
 * 引导位: the slogan; a tap follows its jump.
 */
public final class ArticleBannerHolder extends BaseFloorHolder {
    private final TextView slogan;
    private final View.OnClickListener clickListener;

    public ArticleBannerHolder(View itemView, String pageName, View.OnClickListener clickListener) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        slogan = itemView.findViewById(R.id.slogan_text);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleBannerEntity) {
            slogan.setText(((ArticleBannerEntity) floor).slogan);
            itemView.setTag(((ArticleBannerEntity) floor).jump);
            // The listener is attached in bind, not in the constructor, so only holders that
            // showed a banner floor are clickable.
            itemView.setOnClickListener(clickListener);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
