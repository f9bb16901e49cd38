/*
 * Binds an ad floor: it loads the image and puts the jump on the item as a tag, where the shared
 * click listener, which receives only the View, can read it. A floor of any other type hides the
 * item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticleAdEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.utils.JDImageUtils;

/**
 * 广告图: a tap follows its jump.
 */
public final class ArticleAdHolder extends BaseFloorHolder {
    private final SimpleDraweeView image;
    private final View.OnClickListener clickListener;

    public ArticleAdHolder(View itemView, String pageName, View.OnClickListener clickListener) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleAdEntity) {
            JDImageUtils.displayImage(((ArticleAdEntity) floor).img, image);
            itemView.setTag(((ArticleAdEntity) floor).jump);
            // The listener is attached only in this branch, so an item that never showed an ad
            // floor does not respond to taps.
            itemView.setOnClickListener(clickListener);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
