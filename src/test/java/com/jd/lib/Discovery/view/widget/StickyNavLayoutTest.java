/*
 * Tests StickyNavLayout, which scrolls its header away before nested scrolls reach the child and
 * reports title visibility through a callback. A helper builds a real activity, attaches it and
 * appends every callback value to titleCalls, so each test can assert the exact sequence. One test
 * sets the jd.statusBarTint property to false, and tearDown clears it after every test.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jingdong.common.BaseActivity;
import com.jingdong.jdsdk.utils.DPIUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickyNavLayoutTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list.
     */
    private final List<Boolean> titleCalls = new ArrayList<>();

    @After
    public void tearDown() {
        // System properties are process-wide, so without this the false value would reach later
        // tests in the same JVM.
        System.clearProperty("jd.statusBarTint");
    }

    private StickyNavLayout sticky() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StickyNavLayout sticky = new StickyNavLayout(activity, null);
        sticky.setThisActivity(activity);
        // Each boolean the layout passes is appended in call order.
        sticky.setControlTitleCallBack(titleCalls::add);
        return sticky;
    }

    /** The header scrolls between 0 and its height (49dp until a top view is measured). */
    @Test
    public void scrollStaysWithinTheHeader() {
        System.setProperty("jd.statusBarTint", "false");
        StickyNavLayout sticky = sticky();
        // This bare layout has no measured top view, so 49dp is the header height.
        int header = DPIUtil.dip2px(49);
        View target = new View(sticky.getContext());
        int[] consumed = new int[2];
        // A negative scroll is clamped to 0.
        sticky.scrollTo(0, -10);
        assertEquals(0, sticky.getScrollY());
        // At 0 there is no header left to reveal for a negative dy, so nothing is consumed.
        sticky.onNestedPreScroll(target, 0, -20, consumed);
        assertEquals("nothing to show: the child scrolls", 0, consumed[1]);
        // A dy of header + 30 overshoots. All of it is reported as consumed, yet the scroll stops
        // at exactly the header height.
        sticky.onNestedPreScroll(target, 0, header + 30, consumed);
        assertEquals(header + 30, consumed[1]);
        assertEquals(header, sticky.getScrollY());
        // Reset, because consumed[1] still holds the previous amount.
        consumed[1] = 0;
        sticky.onNestedPreScroll(target, 0, 20, consumed);
        assertEquals("all hidden: the child scrolls", 0, consumed[1]);
        // With tinting turned off, no title callback fires, even though the scroll went past 17dp.
        assertEquals(List.of(), titleCalls);
    }

    /** With a tinted status bar the title hides once past 17dp and shows again at or below it, once each way. */
    @Test
    public void titleTurnsAt17dp() {
        StickyNavLayout sticky = sticky();
        int edge = DPIUtil.dip2px(17);
        // Trace: at 17dp there is no change; at +1 the title hides (false); +5 adds nothing; back
        // at 17dp it shows (true); 0 adds nothing. That gives exactly [false, true].
        sticky.scrollTo(0, edge);
        sticky.scrollTo(0, edge + 1);
        sticky.scrollTo(0, edge + 5);
        sticky.scrollTo(0, edge);
        sticky.scrollTo(0, 0);
        assertEquals(List.of(false, true), titleCalls);
    }
}
