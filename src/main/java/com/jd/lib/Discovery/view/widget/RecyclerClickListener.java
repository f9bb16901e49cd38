/*
 * A listener whose constructor and onClick both do nothing; its effect comes only from being set,
 * since a view with a click listener is clickable and takes the tap itself.
 */
package com.jd.lib.Discovery.view.widget;

import android.view.View;

/**
 * Click listener of the DraggableRecyclerView wrapper. A tap on the wrapper itself (outside the
 * grid's items) is consumed here so it does not fall through to the views behind the panel.
 */
class RecyclerClickListener implements View.OnClickListener {
    RecyclerClickListener(DraggableRecyclerView view) {
    }

    @Override
    public void onClick(View v) {
    }
}
