/*
 * Exercises FaxianBottomWidget through its BottomViews holder: how clicks reach
 * BottomClickListener, the comment counter and its icon, and how the follow button sets the icon
 * margins. Widget and views are fields, so JUnit builds them fresh for each test, and every test
 * starts from the widget's initial state.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;

import com.jd.lib.Discovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaxianBottomWidgetTest {
    private final FaxianBottomWidget widget = new FaxianBottomWidget(RuntimeEnvironment.getApplication(), null);
    private final FaxianBottomWidget.BottomViews views = widget.getViews();

    private void assertCount(String text, int icon) {
        assertEquals(text, views.commentCountText.getVisibility() == View.INVISIBLE ? null : views.commentCountText.getText().toString());
        assertTrue(views.commentsIcon.getController().toString().contains("res:///" + icon));
    }

    @Test
    public void clicksAndEnjoyReachListener() {
        StringBuilder calls = new StringBuilder();
        widget.setClickListener(new FaxianBottomWidget.BottomClickListener() {
            public void onWriteCommentClick() { calls.append("w"); }
            public void onCommentClick() { calls.append("c"); }
            public void onFollowClick() { calls.append("f"); }
            public void onShareClick() { calls.append("s"); }
        });
        // Data with a count of 12 is bound before clicking, so the listener calls below happen on
        // a bound widget.
        widget.bindEnjoyData(12, "a1", 0, false, null);
        views.writeCommentLayout.performClick();
        views.commentLayout.performClick();
        views.shareLayout.performClick();
        views.followButton.performClick();
        // Each click reaches only its own callback, in click order.
        assertEquals("wcsf", calls.toString());
    }

    @Test
    public void zeroHidesCountAndIncreaseDecreaseFollow() {
        // The initial count is zero: no text, and the plain comment icon.
        assertCount(null, R.drawable.faxian_article_comments);
        widget.increaseCommentCount();
        // A count of 1 shows the number and switches to the icon with a number; decreasing back to
        // 0 restores both.
        assertCount("1", R.drawable.faxian_comments_icon_with_num);
        widget.decreaseCommentCount();
        assertCount(null, R.drawable.faxian_article_comments);
    }

    @Test
    public void followVisibilitySetsIconMargins() {
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) views.iconLayout.getLayoutParams();
        widget.setFollowVisible(false);
        // With follow hidden the icon row has equal 40 px margins; showing it gives 30 left and 20
        // right.
        assertEquals(View.GONE + " 40 40", views.followButton.getVisibility() + " " + iconParams.leftMargin + " " + iconParams.rightMargin);
        widget.setFollowVisible(true);
        assertEquals(View.VISIBLE + " 30 20", views.followButton.getVisibility() + " " + iconParams.leftMargin + " " + iconParams.rightMargin);
    }
}
