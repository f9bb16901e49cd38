/*
 * Binds the channel floor from an ArticlePinDaoEntity: the channel image, the tab name, and the
 * jump as the item's tag for the shared click listener, which receives only the View. Other types
 * hide the item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticlePinDaoEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.utils.JDImageUtils;

/**
 * 所属频道: image and name; a tap follows its jump.
 */
public final class ArticlePinDaoHolder extends BaseFloorHolder {
    private final SimpleDraweeView image;
    private final TextView name;
    private final View.OnClickListener clickListener;

    public ArticlePinDaoHolder(View itemView, String pageName, View.OnClickListener clickListener) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        image = itemView.findViewById(R.id.channel_img);
        name = itemView.findViewById(R.id.pindao_name);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticlePinDaoEntity) {
            ArticlePinDaoEntity entity = (ArticlePinDaoEntity) floor;
            JDImageUtils.displayImage(entity.image, image);
            name.setText(entity.tabName);
            itemView.setTag(entity.jump);
            // The click listener is attached only here, so an item never bound to a channel floor
            // does not respond to taps.
            itemView.setOnClickListener(clickListener);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
