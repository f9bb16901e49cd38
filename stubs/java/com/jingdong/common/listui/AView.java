// Stand-in for the host's list-framework AView: the view holder of one list row and the item it
// shows now.
package com.jingdong.common.listui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AView extends RecyclerView.ViewHolder {
    AListItem item;

    public AView(View itemView) {
        super(itemView);
    }
}
