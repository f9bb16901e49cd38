// Stand-in for the host's tag row (com.jingdong.common.widget.custom.CustomTagList): a horizontal
// row of text tags, at most the number given; each tag view carries its item as the view tag and
// calls the item click listener when tapped.
package com.jingdong.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CustomTagList extends LinearLayout {
    private View.OnClickListener itemClick;

    public CustomTagList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClick(View.OnClickListener listener) {
        itemClick = listener;
    }

    public void setData(List<? extends Tag> tags, int max) {
        removeAllViews();
        for (int i = 0; tags != null && i < tags.size() && i < max; i++) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tags.get(i).getTagName());
            tagView.setPadding(20, 8, 20, 8);
            tagView.setTag(tags.get(i));
            tagView.setOnClickListener(itemClick);
            addView(tagView);
        }
    }

    /** An item the row can show. */
    public interface Tag {
        String getTagName();
    }
}
