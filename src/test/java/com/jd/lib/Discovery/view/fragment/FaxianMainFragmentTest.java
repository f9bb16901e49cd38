/*
 * Starts the discovery main page inside the main host activity and checks the tab list from the
 * server and the ten-minute re-request. It also covers the error retry, tab strip and panel, title
 * buttons, the flip and web layers with their daily count, the guide, scroll-driven colours,
 * themes, and listener cleanup. Most tests use the content server from the rule. serve() starts a
 * second server whose tab answer is changed by edit and points the portal host at it, so only
 * activities started after serve() see the edited tabs. Static helpers find the page fragment and
 * wait for its tabs before checking views.
 */
package com.jd.lib.Discovery.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jd.lib.Discovery.view.FaxianGuideHelper;
import com.jd.lib.Discovery.view.widget.DiscoveryPagerSlidingTabStrip;
import com.jd.lib.Discovery.view.widget.NoPreLoadViewPager;
import com.jd.lib.Discovery.view.widget.Rotate3DView;
import com.jingdong.app.mall.MainFrameActivity;
import com.jingdong.common.XView.XView;
import com.jingdong.common.messagecenter.view.NoTitleMessageDoorView;
import com.jingdong.common.unification.title.theme.ThemeTitleHelper;
import com.jingdong.common.utils.DeepDarkChangeManager;
import com.jingdong.common.widget.custom.CustomRefreshStyleObservableManager;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.jdsdk.utils.DPIUtil;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;
import com.jingdong.stub.Calls;
import com.jingdong.stub.ContentServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class FaxianMainFragmentTest {
    @Rule
    public ContentServerRule content = new ContentServerRule();
    /**
     * Only set by serve(); tearDown stops it when present.
     */
    private ContentServer server;
    /** Changes the sample tabs answer of the server that serve() starts, at each request. */
    private Consumer<JSONObject> edit;

    public static class OtherHostActivity extends MainFrameActivity {
    }

    @After
    public void tearDown() {
        // The tests set these system properties and the portal host globally, so they are cleared
        // here to keep them from reaching the next test.
        if (server != null) {
            server.stop();
        }
        for (String key : new String[]{"jd.statusBarTint", "jd.themeTitle", "jd.deepDark"}) {
            System.clearProperty(key);
        }
    }

    /**
     * edit is called without a null check on every discTabIndex request, so it must be set before
     * serve() and before any page requests tabs. Other function ids pass through unchanged.
     */
    private void serve() throws IOException {
        server = new ContentServer(new File("stubs/content")) {
            @Override
            protected String answer(String functionId, JSONObject body) throws IOException {
                String answer = super.answer(functionId, body);
                if (!"discTabIndex".equals(functionId)) {
                    return answer;
                }
                JSONObject json = JSON.parseObject(answer);
                edit.accept(json);
                return json.toJSONString();
            }
        };
        System.setProperty(Configuration.PORTAL_HOST, server.getHost());
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so the page fragment is
     * already added.
     */
    static ActivityController<? extends MainFrameActivity> start(Class<? extends MainFrameActivity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    static FaxianMainFragment page(Activity activity) {
        // Assumes the discovery page is the first fragment in the host's manager.
        return (FaxianMainFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** The page once the tabs have arrived, laid out. */
    static FaxianMainFragment loaded(Activity activity) {
        final FaxianMainFragment page = page(activity);
        // The page is loaded once mBannerList has entries. The extra 50ms frame lets the tabs lay
        // out before tests measure them.
        ContentServerRule.await(() -> !page.mBannerList.isEmpty());
        frame(50);
        return page;
    }

    static void frame(long millis) {
        // idleFor moves the main looper clock forward and runs the tasks due within that time,
        // including animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> titles(NoPreLoadViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /** The StickyNavLayout root of the native page (title, then its header frame, then the root). */
    static View nativeRoot(FaxianMainFragment page) {
        return (View) page.mFxTitleLayout.getParent().getParent();
    }

    static int resId(ImageView view) {
        // Gives the drawable resource an image was created from, so icon choices can be compared
        // by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensTabsFromServerAndAsksAgainOnlyAfterTenMinutes() throws IOException {
        // Appends two more entries to the sample tab answer before the page asks for it.
        edit = json -> json.getJSONArray("indexBanner").addAll(JSON.parseArray("[{id:'21',title:'组件',jump:{des:'FindCommonContainer',"
                + "ext:{android:'com.other.Page'}}},{id:'22',title:'活动',jump:{des:'FindBabel',params:{}}}]"));
        serve();
        // Only create and start run here, so the progress bar is still showing. The id extra 13
        // then selects tab 2 once loaded.
        ActivityController<MainFrameActivity> c = Robolectric.buildActivity(MainFrameActivity.class, new Intent().putExtra("id", "13")).create().start();
        FaxianMainFragment page = page(c.get());
        assertEquals(View.VISIBLE, page.mJDProgressBar.getVisibility());
        c.resume().visible();
        loaded(c.get());
        NoPreLoadViewPager pager = c.get().findViewById(R.id.viewpager);
        DiscoveryPagerSlidingTabStrip strip = c.get().findViewById(R.id.tablayout);
        assertEquals(View.GONE, page.mJDProgressBar.getVisibility());
        assertEquals(List.of("关注", "视频", "会场", "直播"), titles(pager));
        assertEquals(4, strip.getTabsContainer().getChildCount());
        assertEquals(2, pager.getCurrentItem());

        // A resume within ten minutes keeps the tabs; loadReadedIds is recorded once.
        c.pause().resume();
        assertEquals(1, Calls.named("loadReadedIds").size());
        edit = json -> json.getJSONArray("indexBanner").remove(3);
        // Moving the static timestamp back 11 minutes makes the next resume ask for the tabs
        // again. The edited answer drops the fourth entry, so the strip shrinks to three.
        FaxianMainFragment.s_last_tab_request_time_stamp -= 11 * DateUtils.MINUTE_IN_MILLIS;
        c.pause().resume();
        ContentServerRule.await(() -> strip.getTabsContainer().getChildCount() == 3);
        assertEquals(List.of("关注", "视频", "会场"), titles(pager));
    }

    @Test
    public void failedRequestShowsErrorAndTapAsksAgain() {
        // Port 1 on the loopback address refuses the connection, so the tab request fails and the
        // error layout appears.
        System.setProperty(Configuration.PORTAL_HOST, "127.0.0.1:1");
        Activity activity = start(MainFrameActivity.class, null).get();
        FaxianMainFragment page = page(activity);
        ContentServerRule.await(() -> page.mErrorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.mJDProgressBar.getVisibility());

        // Once the host points at the working server, tapping the error layout hides it and loads
        // the four tabs.
        System.setProperty(Configuration.PORTAL_HOST, content.server.getHost());
        page.mErrorLayout.performClick();
        assertEquals(View.GONE, page.mErrorLayout.getVisibility());
        loaded(activity);
        assertEquals(4, ((NoPreLoadViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void tabRowPanelIntentAndStopExposure() {
        ActivityController<? extends MainFrameActivity> c = start(MainFrameActivity.class, null);
        Activity activity = c.get();
        loaded(activity);
        NoPreLoadViewPager pager = activity.findViewById(R.id.viewpager);
        DiscoveryPagerSlidingTabStrip strip = activity.findViewById(R.id.tablayout);
        // With no id extra, tab 1 is selected.
        assertEquals("the default tab", 1, pager.getCurrentItem());
        // The first tab has a 16dp left margin, and the fourth tab's first child is 60dp wide.
        assertEquals(DPIUtil.dip2px(16), ((ViewGroup.MarginLayoutParams) strip.getTabsContainer().getChildAt(0).getLayoutParams()).leftMargin);
        ViewGroup gifTab = (ViewGroup) strip.getTabsContainer().getChildAt(3);
        assertEquals(DPIUtil.dip2px(60), gifTab.getChildAt(0).getWidth());
        gifTab.performClick();
        assertEquals(3, pager.getCurrentItem());

        // The arrow opens a panel, the third child of the bottom area, whose list has one row per
        // tab. Tapping a row selects that tab and closes the panel.
        activity.findViewById(R.id.arrow_layout).performClick();
        ViewGroup panel = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom)).getChildAt(2);
        assertEquals(View.VISIBLE, panel.getVisibility());
        frame(50);
        RecyclerView list = (RecyclerView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
        assertEquals(4, list.getChildCount());
        list.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, panel.getVisibility());

        // FollowAppointTabID 14 on the intent selects tab 3 on the next resume.
        activity.getIntent().putExtra("FollowAppointTabID", "14");
        c.pause().resume();
        assertEquals(3, pager.getCurrentItem());
        // Clearing first leaves only the calls made on stop: exactly one live-list exposure.
        Calls.clear();
        c.pause().stop();
        assertEquals(Collections.singletonList("MtaManager.onClickWithPageId|Live_DiscoverListLiveExpo|SHVPFinderListViewController|Live_DiscoverList"),
                Calls.named("MtaManager.onClickWithPageId"));
    }

    @Test
    public void titleSearchFollowMessageAndNavigationRefresh() throws IOException {
        Activity activity = start(MainFrameActivity.class, null).get();
        FaxianMainFragment page = loaded(activity);
        // The title shows the search box and, on the right, a message door view.
        assertEquals(View.VISIBLE, page.mFxTitleLayout.getSearchBgIv().getVisibility());
        ViewGroup right = page.mFxTitleLayout.findViewById(R.id.rightLayout);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertTrue(right.getChildAt(0) instanceof NoTitleMessageDoorView);

        page.mFxTitleLayout.getSearchBgIv().performClick();
        assertTrue(Calls.named("execJump").get(0).startsWith("execJump|search|"));
        // In MainFrameActivity the follow icon opens the follow page without finishing the
        // activity. The other host class finishes instead.
        page.mFxTitleLayout.getLeftImg1().performClick();
        assertEquals(1, Calls.named("startMyFollowActivity").size());
        assertFalse(activity.isFinishing());

        // A navigation click with these values counts as one refresh.
        page.clickNavigation(0, 0, "");
        assertEquals(1, Calls.named("onClickWithPageId|Discover_DiscoverRefresh").size());

        Activity other = start(OtherHostActivity.class, null).get();
        page(other).mFxTitleLayout.getLeftImg1().performClick();
        assertTrue(other.isFinishing());

        // Without searchJump in the tab answer, the search box is hidden.
        edit = json -> json.remove("searchJump");
        serve();
        assertEquals(View.GONE, loaded(start(MainFrameActivity.class, null).get()).mFxTitleLayout.getSearchBgIv().getVisibility());
    }

    @Test
    public void flipEntryInTimeTurnsTheFlipOnAndAnEdgeTapFlipsBack() throws IOException {
        // With the default answer the flip view faces front and holds a single child.
        Rotate3DView off = page(start(MainFrameActivity.class, null).get()).rotate3DViewManager.getRootView();
        assertTrue(off.isFront());
        assertEquals(1, off.getContainer().getChildCount());

        // An endTime of Long.MAX_VALUE keeps the first web entry in time, so the page starts
        // turned to the web side with the edge button shown.
        edit = json -> json.getJSONArray("webViews").getJSONObject(0).getJSONArray("content").getJSONObject(0).put("endTime", Long.MAX_VALUE);
        serve();
        FaxianMainFragment page = loaded(start(MainFrameActivity.class, null).get());
        Rotate3DView flip = page.rotate3DViewManager.getRootView();
        XView web = (XView) flip.getContainer().getChildAt(0);
        View edge = flip.findViewById(R.id.btnRight);
        assertFalse(flip.isFront());
        assertEquals(View.VISIBLE, edge.getVisibility());

        // A tap on the edge flips to the front. The web view stays in the container until the
        // 400ms flip ends, then the native root replaces it, the animation is cleared and the web
        // view is made invisible.
        edge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        edge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(flip.isFront());
        assertSame(web, flip.getContainer().getChildAt(0));
        frame(400);
        assertSame(nativeRoot(page), flip.getContainer().getChildAt(0));
        assertNull("turned face-on again", flip.getContainer().getAnimation());
        assertEquals(View.INVISIBLE, web.getJdWebView().getVisibility());
        assertEquals(1, Calls.named("onClickWithPageId|Discover_FlippedClick").size());

        View back = flip.findViewById(R.id.btnLeft);
        // Flips back and forth twice, so each direction is checked after a completed flip. The
        // back and edge buttons swap visibility every time.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, back.getVisibility());
            assertEquals(View.INVISIBLE, edge.getVisibility());
            back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            frame(400);
            assertSame(web, flip.getContainer().getChildAt(0));
            assertNull(flip.getContainer().getAnimation());
            assertEquals(View.VISIBLE, edge.getVisibility());
            assertEquals(View.INVISIBLE, back.getVisibility());
            edge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            edge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            frame(400);
            assertSame(nativeRoot(page), flip.getContainer().getChildAt(0));
        }
    }

    @Test
    public void xviewEntryShowsTheWebLayerAtMostShowTimesADay() throws IOException {
        // Adds an xview entry allowed once a day. The first activity adds it as the last child of
        // tabcontent, and the second activity on the same day gets none.
        edit = json -> json.getJSONArray("webViews").add(JSON.parseObject("{type:'xview',content:[{jump:{des:'m',params:{url:'about:blank'}},showTimes:1}]}"));
        serve();
        FrameLayout first = start(MainFrameActivity.class, null).get().findViewById(android.R.id.tabcontent);
        ContentServerRule.await(() -> first.getChildAt(first.getChildCount() - 1) instanceof XView);
        assertEquals(View.VISIBLE, first.getChildAt(first.getChildCount() - 1).getVisibility());
        FaxianMainFragment second = loaded(start(MainFrameActivity.class, null).get());
        assertNull(second.mXView);
    }

    /** Rule: a new day resets the count; on the same day an instance shows once while the count is under showTimes. */
    @Test
    public void webLayerDailyCount() {
        // Formatted the same way as the stored date, to check that today's date was written.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        ArrayList<FaxianEntity.FXWebView> xview = JSON.parseObject("{webViews:[{type:'xview',content:[{jump:{des:'m',params:{url:'about:blank'}},"
                + "showTimes:3}]}]}", FaxianEntity.class).webViews;
        // A stored day in the past resets the count: the layer shows and the count becomes 1, not
        // 10.
        SharedPreferencesUtil.putString("FAXIANHONGBAOYULASTSHOWTIME", "2000-01-01");
        SharedPreferencesUtil.putInt("FAXIANHONGBAOYULASTSHOWTIMES", 9);
        FaxianMainFragment page = page(start(MainFrameActivity.class, null).get());
        page.handleWebViews(xview);
        assertNotNull(page.mXView);
        assertEquals(today, SharedPreferencesUtil.getString("FAXIANHONGBAOYULASTSHOWTIME", ""));
        assertEquals(1, SharedPreferencesUtil.getInt("FAXIANHONGBAOYULASTSHOWTIMES", 0));

        page = page(start(MainFrameActivity.class, null).get());
        // A new instance on the same day shows again and raises the count to 2, but the same
        // instance does not show twice even after mXView is cleared.
        page.handleWebViews(xview);
        assertNotNull(page.mXView);
        assertEquals(2, SharedPreferencesUtil.getInt("FAXIANHONGBAOYULASTSHOWTIMES", 0));
        page.mXView = null;
        page.handleWebViews(xview);
        assertNull("one instance shows once", page.mXView);

        // A count equal to showTimes (3) stops any further layer.
        SharedPreferencesUtil.putInt("FAXIANHONGBAOYULASTSHOWTIMES", 3);
        page = page(start(MainFrameActivity.class, null).get());
        page.handleWebViews(xview);
        assertNull(page.mXView);
    }

    @Test
    public void followedTabShowsTheGuideOnce() {
        Activity activity = start(MainFrameActivity.class, null).get();
        loaded(activity);
        // After the tabs load, the guide is attached to the activity's content view. Tapping it
        // clears the static field, and a later page does not show it again.
        assertSame(activity.findViewById(android.R.id.content), FaxianGuideHelper.guideView.getParent());
        FaxianGuideHelper.guideView.performClick();
        assertNull(FaxianGuideHelper.guideView);
        loaded(start(MainFrameActivity.class, null).get());
        assertNull(FaxianGuideHelper.guideView);
    }

    @Test
    public void scrollingHidesTheHeaderAndTitleAndNotifiesColours() {
        final List<String> colours = new ArrayList<>();
        // Collects every colour sent to the refresh-style observers, to check the last one.
        CustomRefreshStyleObservableManager.getInstance().registerObserver(colours::add);
        Activity activity = start(MainFrameActivity.class, null).get();
        FaxianMainFragment page = loaded(activity);
        com.jd.lib.Discovery.view.widget.StickyNavLayout sticky = activity.findViewById(R.id.root_view);
        View pager = activity.findViewById(R.id.viewpager);
        int[] consumed = new int[2];
        Calls.clear();

        // Pushing up 500px scrolls the sticky layout by the tab strip's height, hides the title,
        // sends #6a6a6a and records notifySkinObserver with 1.
        sticky.onNestedPreScroll(pager, 0, 500, consumed);
        assertEquals(activity.findViewById(R.id.tablayout).getHeight(), sticky.getScrollY());
        assertEquals(View.INVISIBLE, page.mFxTitleLayout.getTitleLayout().getVisibility());
        assertEquals("#6a6a6a", colours.get(colours.size() - 1));
        assertTrue(Calls.named("notifySkinObserver").contains("notifySkinObserver|1"));

        // Pulling down 500px scrolls back to 0 and restores the title, #ffffff and
        // notifySkinObserver with 0.
        sticky.onNestedPreScroll(pager, 0, -500, consumed);
        assertEquals(0, sticky.getScrollY());
        assertEquals(View.VISIBLE, page.mFxTitleLayout.getTitleLayout().getVisibility());
        assertEquals("#ffffff", colours.get(colours.size() - 1));
        assertTrue(Calls.named("notifySkinObserver").contains("notifySkinObserver|0"));
    }

    @Test
    public void themeTitleAndDeepDarkAndDestroy() {
        // A theme title replaces the page's own title, and its left icon depends on the LIGHT or
        // DARK style.
        System.setProperty("jd.themeTitle", "LIGHT");
        FaxianMainFragment page = page(start(MainFrameActivity.class, null).get());
        assertEquals(View.VISIBLE, page.mThemeTitle.getVisibility());
        assertEquals(View.GONE, page.mFxTitleLayout.getVisibility());
        assertEquals(R.drawable.discovery_follow_promotion_icon, resId(page.mThemeTitle.getLeft1ImageView()));
        System.setProperty("jd.themeTitle", "DARK");
        page = page(start(MainFrameActivity.class, null).get());
        assertEquals(R.drawable.discovery_follow_normal_icon, resId(page.mThemeTitle.getLeft1ImageView()));

        System.clearProperty("jd.themeTitle");
        // In deep dark mode the native root gets a dark background and the search icon switches to
        // its deep dark drawable.
        System.setProperty("jd.deepDark", "true");
        ActivityController<? extends MainFrameActivity> c = start(MainFrameActivity.class, null);
        page = loaded(c.get());
        assertEquals(0xFF141212, ((ColorDrawable) nativeRoot(page).getBackground()).getColor());
        assertEquals(R.drawable.discovery_search_deep_dark_icon, resId(page.mFxTitleLayout.getSearchBgIv()));
        int deepDarkListeners = DeepDarkChangeManager.LISTENERS.size();
        // Detaching and attaching rebuilds the view but must not register a second deep dark
        // listener, and the four tabs remain.
        c.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        c.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals("a new view keeps one listener", deepDarkListeners, DeepDarkChangeManager.LISTENERS.size());
        assertEquals(4, ((NoPreLoadViewPager) c.get().findViewById(R.id.viewpager)).getAdapter().getCount());

        // Destroying the page resets the red point count to 0 and removes one theme listener and
        // one deep dark listener.
        SharedPreferencesUtil.putInt("NavigationBar_Discover_RedPoint", 3);
        int themeListeners = ThemeTitleHelper.LISTENERS.size();
        c.pause().stop().destroy();
        assertEquals(0, SharedPreferencesUtil.getInt("NavigationBar_Discover_RedPoint", -1));
        assertEquals(themeListeners - 1, ThemeTitleHelper.LISTENERS.size());
        assertEquals(deepDarkListeners - 1, DeepDarkChangeManager.LISTENERS.size());
    }
}
