// Stand-in for the host's XView factory (com.jingdong.common.XView.XViewHelper): builds an XView
// for an entity, tags it, adds it hidden over the whole root (margin layout params) and returns
// it; autoShowXView then shows it.
package com.jingdong.common.XView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class XViewHelper {
    public interface Callback {
        void onReady();

        void onDismiss();
    }

    public static XView createXView(Context context, ViewGroup root, String tag, XViewEntity entity, Callback callback) {
        XView xView = new XView(context);
        xView.setTag(tag);
        xView.entity = entity;
        xView.callback = callback;
        xView.setVisibility(View.GONE);
        root.addView(xView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return xView;
    }
}
