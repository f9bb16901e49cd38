/*
 * Drives a DiscoveryPagerSlidingTabStrip bound to a NoPreLoadViewPager whose FaxianPagerAdapter is
 * filled from FaxianTabPresenterTest.loadBanners, with content served by ContentServerRule. setUp
 * builds the strip with bold 20px selected text, then sets colours, padding and dark theme before
 * setViewPager. It also registers a listener that logs page events into a shared StringBuilder.
 * Tests tap tabs and pump the main looper and both views' scrolling. They then check every tab's
 * styling, the order of events, the strip's scroll offset, saving and restoring state, and what
 * resetStyle changes.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.biz.presenter.FaxianTabPresenterTest;
import com.jd.lib.Discovery.view.adapter.FaxianPagerAdapter;
import com.jd.lib.Discovery.view.fragment.DiscoveryVideoFragment;
import com.jd.lib.Discovery.view.fragment.H5Fragment;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.R;
import com.jingdong.jdsdk.utils.DPIUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryPagerSlidingTabStripTest {
    /**
     * Unselected tab text colour; RED below is the selected one, and assertSelected expects
     * exactly one tab in RED.
     */
    private static final int GRAY = 0xff727272;
    private static final int RED = 0xffe4393c;
    @Rule
    public ContentServerRule content = new ContentServerRule();
    private BaseActivity activity;
    private NoPreLoadViewPager pager;
    private DiscoveryPagerSlidingTabStrip strip;
    private FaxianPagerAdapter adapter;
    /**
     * Log of listener callbacks shared by setUp and the tests; tap clears it so each check sees
     * only one tap's events.
     */
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        strip = new DiscoveryPagerSlidingTabStrip(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.selectedTabTextBold, "true").addAttribute(R.attr.selectedTabTextSize, "20px").build());
        pager = new NoPreLoadViewPager(activity);
        pager.setId(View.generateViewId());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(strip, ViewGroup.LayoutParams.MATCH_PARENT, 60);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(root);
        adapter = new FaxianPagerAdapter(activity.getSupportFragmentManager(), FaxianTabPresenterTest.loadBanners(activity), new SparseArray<>());
        pager.setAdapter(adapter);
        strip.setTabTextColor(GRAY);
        strip.setSelectedTabTextColor(RED);
        strip.setTabPaddingLeftRight(100);
        // All styling is applied before setViewPager, which builds the tabs from it; the
        // resetStyle test calls setViewPager again for the same reason.
        strip.setDarkTheme(true);
        strip.setViewPager(pager);
        strip.setOnPageChangeListener(new NoPreLoadViewPager.PageChangeListener() {
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Consecutive scroll callbacks collapse into one "scrolled " entry, so the log
                // does not depend on how many frames a scroll takes.
                if (!events.toString().endsWith("scrolled ")) {
                    events.append("scrolled ");
                }
            }

            public void onPageSelected(int position) {
                events.append("selected ").append(position).append(' ');
            }

            public void onPageScrollStateChanged(int state) {
                events.append("state ").append(state).append(' ');
            }
        });
        // Runs pending main-looper work from setContentView and setViewPager so the tabs exist
        // before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each tab is a LinearLayout: child 0 is its TextView, child 1 its indicator ImageView, except
     * the last tab (see the test).
     */
    private LinearLayout tab(int i) {
        return (LinearLayout) strip.getTabsContainer().getChildAt(i);
    }

    private void tap(int i) {
        events.setLength(0);
        tab(i).performClick();
        // Twenty 50 ms steps, one second of simulated time, advance the looper and call
        // computeScroll on pager and strip so their smooth scrolls run to the end before the
        // asserts.
        for (int n = 0; n < 20; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pager.computeScroll();
            strip.computeScroll();
        }
    }

    /**
     * Only the first three tabs are checked, because the fourth holds a single drawee instead of
     * text and icon.
     */
    private void assertSelected(int selected) {
        for (int i = 0; i < 3; i++) {
            TextView text = (TextView) tab(i).getChildAt(0);
            ImageView icon = (ImageView) tab(i).getChildAt(1);
            assertEquals(i == selected ? RED : GRAY, text.getCurrentTextColor());
            assertEquals(i == selected, text.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD));
            assertEquals(i == selected, text.getTextSize() == 20f);
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, icon.getVisibility());
            // With dark theme every tab, selected or not, carries the dark indicator drawable;
            // only its visibility marks selection.
            assertEquals(R.drawable.discover_tab_indicator_dark_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tabsFollowTapsAndPaging() {
        assertEquals(4, strip.getTabsContainer().getChildCount());
        assertEquals("关注视频会场", "" + ((TextView) tab(0).getChildAt(0)).getText() + ((TextView) tab(1).getChildAt(0)).getText() + ((TextView) tab(2).getChildAt(0)).getText());
        assertSelected(0);
        assertEquals(1, tab(3).getChildCount());
        // The fourth tab's only child is a SimpleDraweeView whose controller points at the gif
        // path served by the content rule.
        assertTrue(((SimpleDraweeView) tab(3).getChildAt(0)).getController().toString().contains("/static/tab_live.gif"));

        tap(2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(adapter.getItem(2) instanceof H5Fragment);
        assertSelected(2);
        // Expected order for a tap: a state change to 2, selection of page 2, scroll frames
        // collapsed into one entry, then state 0.
        assertEquals("state 2 selected 2 scrolled state 0 ", events.toString());
        View tab = tab(2);
        // The strip scrolls so the tapped tab's centre sits at the screen centre: scrollX = tab
        // left + half its width − half of DPIUtil's screen width.
        assertEquals(tab.getLeft() + tab.getWidth() / 2 - DPIUtil.getWidth() / 2, strip.getScrollX());
        // A positive offset shows that tab 2 really started right of centre, so the scroll had to
        // move.
        assertTrue(strip.getScrollX() > 0);

        tap(1);
        assertTrue(adapter.getItem(1) instanceof DiscoveryVideoFragment);
        assertSelected(1);
    }

    @Test
    public void savedStateRestoresPosition() {
        // Jumps to page 2 without smooth scrolling; the strip's saved state should then carry
        // position 2.
        pager.setCurrentItem(2, false);
        Parcel parcel = Parcel.obtain();
        strip.onSaveInstanceState().writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start what writeToParcel wrote.
        parcel.setDataPosition(0);
        Parcelable state = DiscoveryPagerSlidingTabStrip.SavedState.CREATOR.createFromParcel(parcel);
        // A fresh strip with no attributes and no pager shows that the position comes only from
        // the restored state.
        DiscoveryPagerSlidingTabStrip other = new DiscoveryPagerSlidingTabStrip(activity, null);
        other.onRestoreInstanceState(state);
        assertEquals(2, other.currentPosition);
    }

    @Test
    public void resetStyleRestoresDefaultColoursAndLightIcons() {
        strip.resetStyle();
        // setViewPager is called again so the tabs are rebuilt with the reset style.
        strip.setViewPager(pager);
        TextView text = (TextView) tab(1).getChildAt(0);
        // After the reset, unselected tab 1 takes a default colour instead of GRAY.
        assertEquals(-10066330, text.getCurrentTextColor());
        // The light indicator drawable replaces the dark-theme one.
        assertEquals(R.drawable.discover_tab_indicator_icon, shadowOf(((ImageView) tab(0).getChildAt(1)).getDrawable()).getCreatedFromResId());
    }
}
