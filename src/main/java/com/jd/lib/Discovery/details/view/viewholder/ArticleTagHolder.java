/*
 * Shows an article's tags in a CustomTagList and passes taps on them to the listener given to the
 * constructor; an entity of another type hides the item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticleTagEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.widget.custom.CustomTagList;

public final class ArticleTagHolder extends BaseFloorHolder {

    /**
     * Looked up once in the constructor and reused on every bind.
     */
    private CustomTagList tagList;
    private View.OnClickListener itemClickListener;


    public ArticleTagHolder(View itemView, String pageName, View.OnClickListener itemClickListener) {
        super(itemView, pageName);
        tagList = itemView.findViewById(R.id.tag_view);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleTagEntity) {
            ArticleTagEntity entity = (ArticleTagEntity) floor;
            // The listener is attached again on each bind, before the new data is set.
            tagList.setOnItemClick(itemClickListener);
            tagList.setData(entity.tagList, 5);
        } else {
            // Non-tag entities collapse the item.
            itemView.setVisibility(View.GONE);
        }
    }
}
