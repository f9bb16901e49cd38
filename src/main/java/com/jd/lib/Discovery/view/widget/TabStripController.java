/*
 * Owns the all-tabs panel view and its grid adapter; visibility is the only open or closed state,
 * so show and dismiss just toggle it. Titles and their count are read from strip.banners on every
 * bind, so the panel lists the strip's current banners, and selected is the only state kept here.
 * show marks the strip's current index. A tap on a title goes through selectItem with notify true,
 * which tells the strip through onItemSelected, while a tap on the empty area calls
 * onToggleRequested.
 */
package com.jd.lib.Discovery.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.Discovery.R;
import com.jingdong.jdsdk.JdSdk;

/**
 * The all-tabs panel under the tab row: every tab title in three columns, the current one marked.
 * Choosing a title selects it and tells the strip.
 */
final class TabStripController {

    interface TabStripListener {
        void onItemSelected(int position);

        void onToggleRequested();
    }

    private final FxPagerSlidingTabStrip strip;
    private final View contentView;
    private final TabAdapter adapter = new TabAdapter();
    private int selected;

    TabStripController(FxPagerSlidingTabStrip strip) {
        this.strip = strip;
        // Inflated with the application context and no parent, so the root's own layout_
        // attributes are not applied here; whoever adds getContentView to a layout supplies them.
        contentView = LayoutInflater.from(JdSdk.getInstance().getApplicationContext()).inflate(R.layout.custom_tab_dialog, null);
        // A tap outside the titles closes the panel.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strip.onToggleRequested();
            }
        });
        ((DraggableRecyclerView) ((ViewGroup) contentView).getChildAt(0)).setAdapter(adapter);
    }

    View getContentView() {
        return contentView;
    }

    boolean isShowing() {
        return contentView.getVisibility() == View.VISIBLE;
    }

    void show(int currentIndex) {
        // selected is set before the refresh so the rows redraw with the current tab marked.
        selected = currentIndex;
        adapter.notifyDataSetChanged();
        contentView.setVisibility(View.VISIBLE);
    }

    void dismiss() {
        contentView.setVisibility(View.GONE);
    }

    /**
     * Marks position as the current tab; notify also tells the strip that it was chosen.
     */
    void selectItem(int position, boolean notify) {
        selected = position;
        // Refreshes every row, so both the old and the new marked titles redraw.
        adapter.notifyDataSetChanged();
        if (notify) {
            strip.onItemSelected(position);
        }
    }

    private final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_tab_item, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView name = holder.itemView.findViewById(R.id.tv_tab_name);
            name.setText(strip.banners.get(position).title);
            name.setTextColor(position == selected ? 0xFFE4393C : 0xFF333333);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the row's position at tap time rather than the
                    // position captured at bind time, which may have changed since.
                    selectItem(holder.getAdapterPosition(), true);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until the strip has banners, so binding never reads a null list.
            return strip.banners == null ? 0 : strip.banners.size();
        }
    }
}
