/*
 * A vertical LinearLayout that wraps one full-size RecyclerView laid out as a three-column grid.
 * Callers supply the items through setAdapter, which hands the adapter straight to that list.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DraggableRecyclerView extends LinearLayout {

    private Context context;
    private RecyclerView recyclerView;

    public DraggableRecyclerView(Context context) {
        this(context, null);
    }

    public DraggableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        LayoutParams recyclerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(this.context);
        addView(recyclerView, recyclerParams);

        setOnClickListener(new RecyclerClickListener(this));
        // With the default span lookup, each item fills one of three equal columns, and rows wrap
        // after every third item.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3);
        recyclerView.setLayoutManager(layoutManager);

    }

    public final void setAdapter(RecyclerView.Adapter adapter) {
        if(recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
