/*
 * Base for every floor holder: it keeps the page name and the params map passed to it, and each
 * subclass implements bind for one floor type.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

import java.util.Map;

/**
 * One floor of the article list. params is the page's own map (FloorAdapter.setPageParams), so keys
 * the page adds later are seen at bind time.
 */
public abstract class BaseFloorHolder extends RecyclerView.ViewHolder {
    final String pageName;
    /**
     * Null when the two-argument constructor is used, since that constructor passes null here.
     */
    final Map<String, String> params;

    public BaseFloorHolder(View itemView, String pageName) {
        this(itemView, pageName, null);
    }

    public BaseFloorHolder(View itemView, String pageName, Map<String, String> extraParams) {
        super(itemView);
        this.pageName = pageName;
        this.params = extraParams;
    }

    /** Shows the floor; a floor of another type hides the item. */
    public abstract void bind(IFloorEntity floor);
}
