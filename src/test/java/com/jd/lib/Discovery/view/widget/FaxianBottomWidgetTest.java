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
    private final FaxianBottomWidget w = new FaxianBottomWidget(RuntimeEnvironment.getApplication(), null);
    private final FaxianBottomWidget.BottomViews v = w.getViews();

    private void assertCount(String text, int icon) {
        assertEquals(text, v.commentCountText.getVisibility() == View.INVISIBLE ? null : v.commentCountText.getText().toString());
        assertTrue(v.commentsIcon.getController().toString().contains("res:///" + icon));
    }

    @Test
    public void clicksAndEnjoyReachListener() {
        StringBuilder calls = new StringBuilder();
        w.setClickListener(new FaxianBottomWidget.BottomClickListener() {
            public void onWriteCommentClick() { calls.append("w"); }
            public void onCommentClick() { calls.append("c"); }
            public void onFollowClick() { calls.append("f"); }
            public void onShareClick() { calls.append("s"); }
        });
        w.bindEnjoyData(12, "a1", 0, false, null);
        v.writeCommentLayout.performClick();
        v.commentLayout.performClick();
        v.shareLayout.performClick();
        v.followButton.performClick();
        assertEquals("wcsf", calls.toString());
    }

    @Test
    public void zeroHidesCountAndIncreaseDecreaseFollow() {
        assertCount(null, R.drawable.faxian_article_comments);
        w.increaseCommentCount();
        assertCount("1", R.drawable.faxian_comments_icon_with_num);
        w.decreaseCommentCount();
        assertCount(null, R.drawable.faxian_article_comments);
    }

    @Test
    public void followVisibilitySetsIconMargins() {
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.iconLayout.getLayoutParams();
        w.setFollowVisible(false);
        assertEquals(View.GONE + " 40 40", v.followButton.getVisibility() + " " + p.leftMargin + " " + p.rightMargin);
        w.setFollowVisible(true);
        assertEquals(View.VISIBLE + " 30 20", v.followButton.getVisibility() + " " + p.leftMargin + " " + p.rightMargin);
    }
}
