/*
 * Divider floor with nothing to bind: its layout comes in as the item view, and bind only hides it
 * when handed a floor that is not an ArticleHuiDivEntity.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;

import com.jd.lib.Discovery.details.model.entity.ArticleHuiDivEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

/**
 * 分割线
 */
public final class ArticleDividerHolder extends BaseFloorHolder {

    public ArticleDividerHolder(View itemView, String pageName) {
        super(itemView, pageName);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (!(floor instanceof ArticleHuiDivEntity)) {
            itemView.setVisibility(View.GONE);
        }
    }
}
