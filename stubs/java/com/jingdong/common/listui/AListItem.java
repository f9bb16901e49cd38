// Stand-in for the host's list-framework AListItem: one row of a list, its data and how it
// makes and binds its view. A tap runs the injected ItemExtraHook first, then onClick.
package com.jingdong.common.listui;

import android.view.View;
import android.view.ViewGroup;

public abstract class AListItem<D> {
    private D data;
    private WrapBundle bundle;
    private AView view;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void injectData(WrapBundle bundle) {
        this.bundle = bundle;
    }

    public abstract View createView(ViewGroup parent);

    protected abstract void bindView(AView view);

    protected void onClick(AView view, AModel model) {
    }

    /** Binds this item again if a row shows it now. */
    protected void rebind() {
        if (view != null && view.item == this) {
            bindView(view);
        }
    }

    public void bind(AView view) {
        view.item = this;
        this.view = view;
        bindView(view);
    }

    public void click(AView view, AModel model) {
        if (bundle != null && bundle.getItemHook() != null) {
            bundle.getItemHook().beforeOnClick(view, model, this);
        }
        onClick(view, model);
    }
}
