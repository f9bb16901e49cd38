// Stand-in for the host list framework's LastReadHereItem: the row put between the items a
// refresh brought and those shown before, with its text, a refresh hint and a refresh icon.
package com.jingdong.common.listui.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.AView;

public class LastReadHereItem extends AListItem<String> {
    private String refreshStr;
    private boolean refreshIconVisible = true;

    public void setRefreshStr(String refreshStr) {
        this.refreshStr = refreshStr;
    }

    public void setRefreshIconVisibility(boolean visible) {
        refreshIconVisible = visible;
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        ImageView icon = new ImageView(parent.getContext());
        icon.setImageResource(android.R.drawable.ic_popup_sync);
        row.addView(icon);
        return row;
    }

    @Override
    protected void bindView(AView view) {
        ViewGroup row = (ViewGroup) view.itemView;
        ((TextView) row.getChildAt(0)).setText(getData());
        ((TextView) row.getChildAt(1)).setText(refreshStr);
        row.getChildAt(2).setVisibility(refreshIconVisible ? View.VISIBLE : View.GONE);
    }
}
