/*
 * Checks that DraggableRecyclerView lays its items out three per row. A five-item adapter of blank
 * views with a 40 px minimum height is measured and laid out at exactly 300x300, and the positions
 * of the wrapped items are read back.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DraggableRecyclerViewTest {
    @Test
    public void laysItemsOutInThreeColumns() {
        DraggableRecyclerView v = new DraggableRecyclerView(RuntimeEnvironment.getApplication());
        v.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup g, int t) {
                View item = new View(g.getContext());
                item.setMinimumHeight(40);
                return new RecyclerView.ViewHolder(item) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
            }

            public int getItemCount() {
                return 5;
            }
        });
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        v.measure(spec, spec);
        v.layout(0, 0, 300, 300);
        // The items are not direct children: child 0 of the view is an inner grid that holds all
        // five.
        ViewGroup grid = (ViewGroup) v.getChildAt(0);
        assertEquals(5, grid.getChildCount());
        // 300 px over three columns gives 100 px cells, so item 2 starts at 200; item 3 wraps to
        // the second row at left 0, top 40, the first row's height.
        assertEquals("200 0 40", grid.getChildAt(2).getLeft() + " " + grid.getChildAt(3).getLeft() + " " + grid.getChildAt(3).getTop());
    }
}
