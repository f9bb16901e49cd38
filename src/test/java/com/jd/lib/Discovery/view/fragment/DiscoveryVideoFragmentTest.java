/*
 * Drives the video feed fragment inside a real activity against the local content server. The
 * tests cover loading on first visibility, paging, pull refresh with a last-read row, like and
 * comment events, exposure reports, and auto-play of the top video. open() builds the activity and
 * adds the fragment with commitNow so its view exists at once, and showFirstPage() turns the
 * fragment visible and waits for the first page. Requests and reports are checked through the
 * entries Calls.named returns for each name.
 */
package com.jd.lib.Discovery.view.fragment;

import static com.jd.lib.Discovery.ContentServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;


import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.video.VideoManager;
import com.jd.lib.Discovery.model.entity.RecommendEntity;
import com.jd.lib.Discovery.model.event.VideoZanEvent;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.ReqStatus;
import com.jingdong.common.listui.view.BaseUIRecyleView;
import com.jingdong.common.listui.view.LastReadHereItem;
import com.jingdong.common.widget.custom.CustomRefreshStyleObservableManager;
import com.jingdong.stub.Calls;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryVideoFragmentTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();
    private ActivityController<BaseActivity> controller;
    private DiscoveryVideoFragment fragment;
    private BaseUIRecyleView list;

    /**
     * Default arguments for the feed; only isJingXun varies between tests.
     */
    private void open(Intent intent, boolean isJingXun) {
        Bundle args = new Bundle();
        args.putString("params", "{\"channel\":\"video\"}");
        args.putBoolean("isJingXun", isJingXun);
        args.putString("typeName", "video");
        open(intent, args);
    }

    private void open(Intent intent, Bundle args) {
        controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        fragment = new DiscoveryVideoFragment();
        fragment.setArguments(args);
        // commitNow runs the add synchronously, so getView() on the next line already returns the
        // feed's list.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = (BaseUIRecyleView) fragment.getView();
    }

    /** Shows the feed and waits until the first page is on screen. */
    private void showFirstPage() {
        fragment.setUserVisibleHint(true);
        // The first page from the content server has eight items; idling afterwards lets the rows
        // lay out so row() can find them.
        await(() -> list.getItemCount() == 8);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One entry per discVideoIndex request, in order, so tests can count reloads and read each
     * request body.
     */
    private List<String> requests() {
        return Calls.named("discVideoIndex");
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
     * scroll a row on screen before calling this.
     */
    private View row(int position) {
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loadsFirstPageOnceWhenVisible() {
        open(new Intent(), false);
        // Nothing is requested until the user-visible hint turns on.
        assertEquals(0, requests().size());
        showFirstPage();
        RecommendEntity first = (RecommendEntity) list.getList().get(0).getData();
        assertEquals("v1", first.id);
        assertEquals("开箱：新款降噪耳机", ((TextView) row(0).findViewById(R.id.video_title)).getText().toString());
        assertEquals("数码小李", ((TextView) row(0).findViewById(R.id.author_name)).getText().toString());
        assertEquals("10", ((TextView) row(0).findViewById(R.id.id_zan)).getText().toString());
        assertEquals("3", ((TextView) row(0).findViewById(R.id.id_comment)).getText().toString());
        assertTrue(requests().get(0).contains("\"channel\":\"video\""));
        // Hiding and showing again must not reload: the count stays at one.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        idle();
        assertEquals(1, requests().size());
        row(0).performClick();
        assertEquals("execJump|discoveryVideo|{id=v1}|4", Calls.named("execJump").get(0));
    }

    @Test
    public void jingXunJumpReloadsOnceWithInnerLink() {
        open(new Intent(), true);
        showFirstPage();
        // With isJingXun set, an intent carrying jumpFrom 1 and innerLink makes the next show
        // reload with innerLink in the body, and further shows do not send it again.
        controller.get().setIntent(new Intent().putExtra("jumpFrom", 1).putExtra("innerLink", "[\"v5\"]"));
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        await(() -> list.getItemCount() > 8);
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        // A large scroll reaches the end and asks for the next page. That is the third request,
        // and it must not repeat innerLink.
        list.getRecyclerView().scrollBy(0, 100000);
        await(() -> requests().size() == 3);
        assertFalse(requests().get(0).contains("innerLink"));
        assertTrue(requests().get(1).contains("\"innerLink\":[\"v5\"]"));
        assertFalse(requests().get(2).contains("innerLink"));
    }

    @Test
    public void loadsNextPagesNearTheEndUntilTheLast() {
        open(new Intent(), false);
        showFirstPage();
        list.getRecyclerView().scrollBy(0, 100000);
        // The footer switches to LOADING during the scroll itself, before the answer arrives.
        assertEquals(ReqStatus.LOADING, list.getLoadMoreView().getStatus());
        // Page two adds eight items, so v9 sits at index 8.
        await(() -> list.getItemCount() == 16);
        assertEquals("v9", ((RecommendEntity) list.getList().get(8).getData()).id);
        list.getRecyclerView().scrollBy(0, 100000);
        // The third page brings only four more items (16 + 4 = 20), and after it the footer shows
        // END.
        await(() -> list.getItemCount() == 20);
        idle();
        assertEquals(ReqStatus.END, list.getLoadMoreView().getStatus());
        // Scrolling away and back after END must not send a fourth request.
        list.getRecyclerView().scrollBy(0, -500);
        list.getRecyclerView().scrollBy(0, 100000);
        idle();
        assertEquals(3, requests().size());
        assertTrue(requests().get(2).contains("\"page\":3"));
    }

    @Test
    public void pullRefreshesAndLastReadRowRefreshesAgain() {
        open(new Intent(), false);
        showFirstPage();
        View pull = list.getPullRecyclerView();
        long t = SystemClock.uptimeMillis();
        // One down event, moves in 50px steps from y 150 to 600, then an up event drag the list
        // about 500px down, which starts a pull refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 600; y += 50) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // 17 = eight new items on top, one LastReadHereItem at index 8, then the eight old items.
        await(() -> list.getItemCount() == 17);
        assertTrue(requests().get(1).contains("\"refresh\":true"));
        assertEquals("v9", ((RecommendEntity) list.getList().get(0).getData()).id);
        idle();
        // After the refresh, the new top row plays its own video.
        ShadowVideoView top = shadowOf((VideoView) row(0).findViewById(R.id.item_video_view));
        assertTrue(top.getVideoPath().endsWith("/static/v9.mp4"));
        assertEquals(ShadowVideoView.START, top.getCurrentVideoState());
        AListItem lastRead = list.getList().get(8);
        assertTrue(lastRead instanceof LastReadHereItem);
        assertEquals(1, Calls.named("onClickWithPageId|Discover_DiscoverRefresh").size());
        list.getRecyclerView().scrollToPosition(8);
        idle();
        // Tapping the last-read row refreshes again: a third request is sent and a
        // Discover_BrowseRefresh report is made.
        row(8).performClick();
        await(() -> requests().size() == 3);
        assertEquals(1, Calls.named("onClickWithPageId|Discover_BrowseRefresh").size());
    }

    @Test
    public void zanEventUpdatesLikeOrCommentCount() {
        open(new Intent(), false);
        // The feed's view is built again, as in a pager, and the feed stays registered once.
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The attach built a new view, so the list has to be fetched again; the old reference
        // points at the detached view.
        list = (BaseUIRecyleView) fragment.getView();
        showFirstPage();
        // A type 0 event with hasFond 1 marks the row's like as selected and shows fondNumStr. A
        // type 1 event sets the comment count, and 12345 is shown in units of ten thousand with
        // one decimal.
        VideoZanEvent like = new VideoZanEvent();
        like.id = "v2";
        like.type = 0;
        like.hasFond = 1;
        like.fondNumStr = "21";
        EventBus.getDefault().post(like);
        VideoZanEvent comment = new VideoZanEvent();
        comment.id = "v2";
        comment.type = 1;
        comment.commentCount = 12345;
        EventBus.getDefault().post(comment);
        idle();
        TextView zan = row(1).findViewById(R.id.id_zan);
        assertTrue(zan.isSelected());
        assertEquals("21", zan.getText().toString());
        assertEquals("1.2万", ((TextView) row(1).findViewById(R.id.id_comment)).getText().toString());
        // Only the row whose id matches the events changes.
        assertFalse(((TextView) row(0).findViewById(R.id.id_zan)).isSelected());
    }

    @Test
    public void hidingOrPausingReportsSeenVideos() {
        open(new Intent(), false);
        // Hiding before the first page is shown reports nothing.
        fragment.setUserVisibleHint(false);
        assertEquals(0, Calls.named("onClickWithPageId|Discover_VideoExpo").size());
        assertEquals(0, Calls.named("sendExposureDataOverLoad|Discover_ScrollDepth").size());
        showFirstPage();
        // Hiding after the first page sends one exposure listing only the videos seen (v8 was
        // never on screen), plus one scroll-depth report.
        fragment.setUserVisibleHint(false);
        List<String> expo = Calls.named("onClickWithPageId|Discover_VideoExpo");
        assertEquals(1, expo.size());
        assertTrue(expo.get(0).contains("{\"vid\":\"9001\",\"id\":\"v1\",\"authorId\":\"a1\",\"position\":\"0\",\"biimpr\":\"bi1\"}"));
        assertFalse(expo.get(0).contains("v8"));
        assertEquals("sendExposureDataOverLoad|Discover_ScrollDepth|video_1|3|DiscoverMain|DiscoveryVideoFragment",
                Calls.named("sendExposureDataOverLoad|Discover_ScrollDepth").get(0));
        // Hiding again without showing in between adds no second exposure.
        fragment.setUserVisibleHint(false);
        assertEquals(1, Calls.named("onClickWithPageId|Discover_VideoExpo").size());
        fragment.setUserVisibleHint(true);
        // After a scroll, pausing the activity also sends an exposure, which makes two.
        list.getRecyclerView().scrollBy(0, 1);
        controller.pause();
        assertEquals(2, Calls.named("onClickWithPageId|Discover_VideoExpo").size());
    }

    @Test
    public void loadingHeadColourToastAndBanner() {
        Bundle args = new Bundle();
        // With loadingHead on, the refresh header's label takes its colour from loadingHead_color.
        args.putBoolean("loadingHead", true);
        args.putString("loadingHead_color", "#ff0000");
        open(new Intent(), args);
        TextView label = fragment.getView().findViewWithTag("com.jingdong.common.widget.LoadingHead.mTextView");
        assertEquals(Color.RED, label.getCurrentTextColor());
        CustomRefreshStyleObservableManager.getInstance().notifySkinObserver("#00ff00");
        assertEquals(Color.GREEN, label.getCurrentTextColor());
        // An empty or unparsable colour from the skin observer falls back to #3d3d3d, even after
        // the label was set to red by hand.
        CustomRefreshStyleObservableManager.getInstance().notifySkinObserver("");
        assertEquals(Color.parseColor("#3d3d3d"), label.getCurrentTextColor());
        label.setTextColor(Color.RED);
        CustomRefreshStyleObservableManager.getInstance().notifySkinObserver("not a colour");
        assertEquals(Color.parseColor("#3d3d3d"), label.getCurrentTextColor());
        showFirstPage();
        // The first page brings a toast, and the subscribed banner jumps to its topic id.
        assertEquals("为你推荐了新视频", ShadowToast.getTextOfLatestToast());
        fragment.getView().findViewWithTag(BannerSubscribe.class).performClick();
        assertEquals("execJump|discoveryVideoTopic|{id=t1}|4", Calls.named("execJump").get(0));
        // The activity is destroyed before the same arguments are reused for a second open.
        controller.destroy();

        // An unparsable colour in the arguments also falls back to #3d3d3d.
        args.putString("loadingHead_color", "not a colour");
        open(new Intent(), args);
        label = fragment.getView().findViewWithTag("com.jingdong.common.widget.LoadingHead.mTextView");
        assertEquals(Color.parseColor("#3d3d3d"), label.getCurrentTextColor());
    }

    @Test
    public void visibleVideoPlaysUntilHiddenOrStopped() {
        open(new Intent(), false);
        showFirstPage();
        ShadowVideoView video = shadowOf((VideoView) row(0).findViewById(R.id.item_video_view));
        // The top row's video starts by itself once the first page is shown.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(video.getVideoPath().endsWith("/static/v1.mp4"));
        VideoManager.getInstance().pauseVideo();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        // Hiding the feed stops the video, showing it starts it again, and pausing plus stopping
        // the activity stops it.
        fragment.setUserVisibleHint(false);
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        fragment.setUserVisibleHint(true);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.pause().stop();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }


    @Test
    public void failedLoadMoreShowsErrorAndKeepsTheList() {
        open(new Intent(), false);
        showFirstPage();
        // With the server down, load more fails: the footer shows ERROR and the eight items stay.
        server.server.stop();
        list.getRecyclerView().scrollBy(0, 100000);
        await(() -> list.getLoadMoreView().getStatus() == ReqStatus.ERROR);
        assertEquals(8, list.getItemCount());
    }

    @Test
    public void exposureCountsEachVideoOnceWithTheLoadWord() {
        open(new Intent(), true);
        showFirstPage();
        // Scrolling down and back brings v1 on screen twice, but the exposure lists it once, with
        // v3 and the word field included.
        list.getRecyclerView().scrollBy(0, 300);
        list.getRecyclerView().scrollBy(0, -300);
        fragment.setUserVisibleHint(false);
        String data = Calls.named("onClickWithPageId|Discover_VideoExpo").get(0);
        assertEquals(data.indexOf("\"id\":\"v1\""), data.lastIndexOf("\"id\":\"v1\""));
        assertTrue(data.contains("\"id\":\"v3\""));
        assertTrue(data.contains("\"word\":\"video_feed_w1\""));
    }

    @Test
    public void hiddenFeedDoesNotTakeOverThePlayingVideo() {
        open(new Intent(), false);
        // A second feed shares the same arguments. It is shown and hidden while the first stays
        // visible, and its page arriving later must not stop the first feed's video.
        DiscoveryVideoFragment other = new DiscoveryVideoFragment();
        other.setArguments(fragment.getArguments());
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, other).commitNow();
        showFirstPage();
        ShadowVideoView video = shadowOf((VideoView) row(0).findViewById(R.id.item_video_view));
        fragment.setUserVisibleHint(false);
        other.setUserVisibleHint(true);
        other.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        await(() -> ((BaseUIRecyleView) other.getView()).getItemCount() == 8);
        idle();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
