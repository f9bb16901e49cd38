/*
 * Builds the whole menu once, in the constructor, so the lists passed in fix its items for the
 * listener's life. Each tap on the anchor only shows that same prebuilt window below it.
 */
package com.jd.lib.Discovery.details.support.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jd.lib.Discovery.R;

import java.util.List;

/**
 * The title bar's "more" button: a tap opens a popup under it with the menu items, first those
 * of the left list, then, past a line, those of the right one. Each item view is tagged with its
 * id (0 share, 1 back to channel, 2 report) and handed to the item listener when tapped.
 */
public class ShareMenuClickListener implements View.OnClickListener {
    /**
     * Indexed by item id, so every id in the left and right lists must be 0, 1 or 2, or addItems
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] ITEM_TEXTS = {R.string.faxian_share, R.string.faxian_anchor_home, R.string.faxian_report};
    private final View anchor;
    private final PopupWindow popupWindow;

    public ShareMenuClickListener(Activity activity, View anchor, List<Integer> left, List<Integer> right, View.OnClickListener itemListener) {
        this.anchor = anchor;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        addItems(menu, left, itemListener);
        // The divider goes in only when both lists have items, so a one-list menu has no stray
        // line. For example, left [0, 1] and right [2] give share, back to channel, line, report.
        if (!left.isEmpty() && !right.isEmpty()) {
            View line = new View(activity);
            line.setBackgroundColor(Color.LTGRAY);
            menu.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        addItems(menu, right, itemListener);
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static void addItems(LinearLayout menu, List<Integer> ids, View.OnClickListener itemListener) {
        for (Integer id : ids) {
            TextView item = new TextView(menu.getContext());
            item.setText(ITEM_TEXTS[id]);
            item.setTextSize(15);
            // setPadding takes pixels while setTextSize(15) takes sp, so the text scales with the
            // user's font settings and the padding does not.
            item.setPadding(48, 30, 96, 30);
            // The Integer id is the view tag, which is how the one shared item listener tells the
            // items apart.
            item.setTag(id);
            item.setOnClickListener(itemListener);
            menu.addView(item);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.showAsDropDown(anchor);
    }
}
