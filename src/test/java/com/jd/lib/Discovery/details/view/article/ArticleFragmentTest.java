/*
 * Drives the whole article page. DiscoverArticleActivity2, built from an Intent, hosts
 * ArticleFragment, which loads the article from the content server and fills the floor list,
 * header, bottom bar and goods panel. The fragment also reacts to menu, scroll, lifecycle and
 * EventBus input. Each test opens a page with chosen extras, usually sample article 100001, and
 * waits for the loading view to leave the layout before inspecting the fragment's fields and
 * views. Jumps, share panels and exposure reports are read back as strings through Calls, so
 * helpers count calls of a name or take the last one.
 */
package com.jd.lib.Discovery.details.view.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.event.article.ArticleEvent;
import com.jd.lib.Discovery.details.model.entity.Author2Entity;
import com.jd.lib.Discovery.details.model.entity.AuthorEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.RelatedArticleEntity;
import com.jd.lib.Discovery.details.view.activity.DiscoverArticleActivity2;
import com.jd.lib.Discovery.express.view.activity.ExpressNewsActivity;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.widget.custom.comment.CommentEntity;
import com.jingdong.common.widget.custom.comment.CommentObservableManager;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.stub.Calls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {
    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private ActivityController<DiscoverArticleActivity2> controller;
    private ArticleFragment fragment;

    /** Opens the article page as the host does: an Intent with the fragment's extras. */
    private void open(Intent extras) {
        controller = Robolectric.buildActivity(DiscoverArticleActivity2.class, extras).setup();
        // The fragment sits in the activity's jd_fragment container. Reopening replaces both
        // controller and fragment, leaving the earlier page behind.
        fragment = (ArticleFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.jd_fragment);
    }

    private void openSample() {
        open(new Intent().putExtra("id", "100001").putExtra("channel", "huwai"));
        // The loading view is detached once the floors show. The extra 100 ms lets work posted to
        // the main looper run before any assertion.
        ContentServerRule.await(() -> fragment.loadingView.getParent() == null);
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int count(String name, String part) {
        // Counts the calls of one name whose text contains part, so a test can check that
        // something was sent exactly once.
        int n = 0;
        for (String call : Calls.named(name)) {
            n += call.contains(part) ? 1 : 0;
        }
        return n;
    }

    private static String last(String name) {
        List<String> calls = Calls.named(name);
        // Returns an empty string rather than throwing when no call of that name was made.
        return calls.isEmpty() ? "" : calls.get(calls.size() - 1);
    }

    private LinearLayoutManager layout() {
        return (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
    }

    private int floorIndex(Class<?> type) {
        List<IFloorEntity> floors = fragment.floorAdapter.getData();
        for (int i = 0; i < floors.size(); i++) {
            if (type.isInstance(floors.get(i))) {
                return i;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void openingShowsFloorsHeaderFooterAndGoods() {
        openSample();
        // The author floor in the adapter is the fragment's own authorEntity instance, not an
        // equal copy.
        assertTrue(fragment.floorAdapter.getData().get(floorIndex(AuthorEntity.class)) == fragment.authorEntity);
        assertTrue(layout().getChildCount() > 3);
        assertEquals("露营小白", text(view(R.id.tv_author_name)));
        assertEquals("+ 关注", text(view(R.id.author_follow)));
        assertEquals(View.VISIBLE, view(R.id.tv_discover_article_title).getVisibility());
        assertEquals(View.VISIBLE, fragment.bottomWidget.getViews().followButton.getVisibility());
        // For this article the bottom follow button shows 12 and starts unselected.
        assertEquals("12", text(fragment.bottomWidget.getViews().followButton));
        assertFalse(fragment.bottomWidget.getViews().followButton.isSelected());
        // The goods badge counts the four goods parsed from the answer.
        assertEquals("4", text(view(R.id.tv_goods_num)));
    }

    @Test
    public void invalidArticleClosesPage() {
        // Three ways the page closes itself: an article answered as invalid, an Intent without an
        // id, and the fragment added without arguments to a plain activity.
        open(new Intent().putExtra("id", "100002"));
        ContentServerRule.await(() -> controller.get().isFinishing());
        open(new Intent());
        ContentServerRule.await(() -> controller.get().isFinishing());
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArticleFragment()).commitNow();
        ContentServerRule.await(() -> host.get().isFinishing());
    }

    @Test
    public void networkFailureShowsErrorPageAndRetryLoadsAgain() throws Exception {
        // The socket is bound but never accepts, so the request stays unanswered and the loading
        // view is still attached right after opening. Closing the socket then makes the request
        // fail.
        ServerSocket silent = new ServerSocket(0);
        System.setProperty(Configuration.PORTAL_HOST, "127.0.0.1:" + silent.getLocalPort());
        open(new Intent().putExtra("id", "100001"));
        assertNotNull(fragment.loadingView.getParent());
        silent.close();
        ContentServerRule.await(() -> fragment.errorView != null && fragment.errorView.getParent() != null);
        assertNull(fragment.loadingView.getParent());
        // The failure swaps the loading view for the error page with its network-failure message.
        assertEquals("网络请求失败", text(view(com.jingdong.common.R.id.jd_tip_tv1)));

        System.setProperty(Configuration.PORTAL_HOST, rule.server.getHost());
        // Retry removes the error page and shows the loading view at once, before the request, now
        // to the real server, answers.
        view(com.jingdong.common.R.id.jd_tip_button).performClick();
        assertNull(fragment.errorView.getParent());
        assertNotNull(fragment.loadingView.getParent());
        ContentServerRule.await(() -> fragment.loadingView.getParent() == null);
        assertEquals("露营小白", text(view(R.id.tv_author_name)));
    }

    @Test
    public void footerButtons() {
        openSample();
        // Writing a comment jumps to the all-comment page, passing the comment entity under
        // KEY_COMMENT_NETE_ENTITY.
        fragment.bottomWidget.getViews().writeCommentLayout.performClick();
        assertTrue(last("execJumpByDes").startsWith("execJumpByDes|finder_all_comment|"));
        assertTrue(last("execJumpByDes").contains("KEY_COMMENT_NETE_ENTITY"));

        // A short list, so that the comment floor can reach the top.
        fragment.recyclerView.getLayoutParams().height = 40;
        fragment.recyclerView.requestLayout();
        // The comment button scrolls the comment item, at index data size, to the top.
        fragment.bottomWidget.getViews().commentLayout.performClick();
        idle(100);
        assertEquals(fragment.floorAdapter.getData().size(), layout().findFirstVisibleItemPosition());

        fragment.bottomWidget.getViews().shareLayout.performClick();
        // Sharing opens the panel with the article title and its share URL.
        assertEquals("ShareUtil.panel|夏季露营装备清单：轻便又实用|http://" + rule.server.getHost() + "/static/share.html?id=100001", last("ShareUtil.panel"));

        fragment.bottomWidget.getViews().followButton.performClick();
        // Tapping the bottom follow button reports one concern click whose value contains
        // 12_100001_.
        assertEquals(1, count("onClickWithPageId", "Discover_ContentContentConcern"));
        assertTrue(last("onClickWithPageId").contains("|12_100001_"));
    }

    @Test
    public void answerGivesLikeStateLotteryShareAndCommentBiz() {
        // The answer for 100003 carries a liked state with count 88, a lottery share icon and the
        // comment biz fields.
        open(new Intent().putExtra("id", "100003"));
        ContentServerRule.await(() -> fragment.loadingView.getParent() == null);
        assertEquals("88", text(fragment.bottomWidget.getViews().followButton));
        assertTrue(fragment.bottomWidget.getViews().followButton.isSelected());
        assertTrue(fragment.bottomWidget.getViews().shareIcon.getController().toString().contains("res:///" + R.drawable.share_with_gift));
        fragment.bottomWidget.getViews().shareLayout.performClick();
        // With a lottery, sharing goes through the lottery share call, which ends with 5 and the
        // article id.
        assertTrue(last("ShareUtil.lottery").endsWith("|5|100003"));
        assertEquals("1", fragment.articleModel.commentBizType);
        assertEquals("b100003", fragment.articleModel.commentBizId);
    }

    @Test
    public void openingAnchoredToCommentsScrollsThemToTheTop() {
        // With anchorToComment, the page scrolls to the comment item by itself once the floors
        // load. The short list height lets that item reach the top.
        open(new Intent().putExtra("id", "100001").putExtra("anchorToComment", true));
        fragment.recyclerView.getLayoutParams().height = 40;
        fragment.recyclerView.requestLayout();
        ContentServerRule.await(() -> layout().findFirstVisibleItemPosition() == fragment.floorAdapter.getData().size());
    }

    @Test
    public void closeButtonShowsOnlyForRelatedOrStackedArticles() {
        open(new Intent().putExtra("id", "100001").putExtra("channel", "huwai"));
        // A normal channel hides the close button. The related-article channel, or index 1 in the
        // extras, shows it.
        assertEquals(View.GONE, view(R.id.article_close).getVisibility());
        open(new Intent().putExtra("id", "100001").putExtra("channel", "xiangguanzixun"));
        assertEquals(View.VISIBLE, view(R.id.article_close).getVisibility());
        open(new Intent().putExtra("id", "100001").putExtra("index", 1));
        assertEquals(View.VISIBLE, view(R.id.article_close).getVisibility());
        // Back finishes the page.
        view(R.id.bn_discover_article_back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void moreMenuSharesGoesBackToChannelAndReports() {
        openSample();
        view(R.id.iv_title_more).performClick();
        assertTrue(fragment.shareMenuListener.getPopupWindow().isShowing());
        ViewGroup menu = (ViewGroup) fragment.shareMenuListener.getPopupWindow().getContentView();
        // Menu entries are found by tag: 0 is share, 1 is back to the channel, 2 is report.
        View share = menu.findViewWithTag(0);
        View back = menu.findViewWithTag(1);
        View report = menu.findViewWithTag(2);

        share.performClick();
        assertEquals(1, Calls.named("ShareUtil.panel").size());
        // Choosing share opens one share panel and dismisses the menu.
        assertFalse(fragment.shareMenuListener.getPopupWindow().isShowing());
        idle(600);
        report.performClick();
        // Report jumps to the report page for this article.
        assertTrue(last("execJump").contains("report.html?id=100001"));
        idle(600);
        // With kuaibaoSource "1", back goes to the home page with to=2 in the bundle.
        fragment.kuaibaoSource = "1";
        back.performClick();
        assertTrue(last("execJumpByDes").startsWith("execJumpByDes|HomePage|Bundle[{"));
        assertTrue(last("execJumpByDes").contains("to=2"));
        idle(600);
        // From the wodejingdong channel with a positive enjoyCount, back starts
        // ExpressNewsActivity.
        fragment.channel = "wodejingdong";
        fragment.articleModel.enjoyCount = 1;
        back.performClick();
        assertEquals(ExpressNewsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        idle(600);
        // With enjoyCount 0 and kuaibaoSource "3", back just finishes the page.
        fragment.articleModel.enjoyCount = 0;
        fragment.kuaibaoSource = "3";
        back.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void scrollingFadesTitleShowsSnapToTopAndSendsExposuresOnce() {
        openSample();
        View title = view(R.id.tv_discover_article_title);
        View author = view(R.id.discover_article_title_author);
        // At 70 px the title is fading but still visible. By 370 px it is hidden and the author
        // shows in the bar. By 870 px snap_to_top appears.
        fragment.recyclerView.scrollBy(0, 70);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(title.getAlpha() < 1);
        assertEquals(View.INVISIBLE, view(R.id.snap_to_top).getVisibility());
        fragment.recyclerView.scrollBy(0, 300);
        assertEquals(View.INVISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, author.getVisibility());
        fragment.recyclerView.scrollBy(0, 500);
        assertEquals(View.VISIBLE, view(R.id.snap_to_top).getVisibility());
        fragment.recyclerView.scrollBy(0, 200);
        // By 1070 px each of the two exposures has been sent exactly once in total.
        assertEquals(1, count("sendExposureDataOverLoad", "Discover_ArticleAllDetailExpo"));
        assertEquals(1, count("sendExposureDataOverLoad", "Discover_ContentActivityExpo"));

        // snap_to_top brings the scroll offset back to 0 within 100 ms of main-looper time.
        view(R.id.snap_to_top).performClick();
        idle(100);
        assertEquals(0, fragment.recyclerView.computeVerticalScrollOffset());
    }

    @Test
    public void goodsListOpensJumpsToProductAndClosesOnOutsideTap() {
        openSample();
        // view_movable opens the goods panel. Tapping a good jumps to product 5001 and closes the
        // panel.
        view(R.id.view_movable).performClick();
        assertEquals(View.VISIBLE, fragment.goodsContainer.getVisibility());
        idle(100);
        RecyclerView goods = view(R.id.rv_article_goods);
        goods.getChildAt(0).performClick();
        assertEquals("execJump|productDetail|{skuId=5001}|4", last("execJump"));
        assertEquals(View.GONE, fragment.goodsContainer.getVisibility());
        view(R.id.view_movable).performClick();
        // A tap outside the list, on rl_article_goods, closes the panel as well.
        view(R.id.rl_article_goods).performClick();
        assertEquals(View.GONE, fragment.goodsContainer.getVisibility());
    }

    @Test
    public void commentsFollowTheFloorsWithCountsOfThisPageOnly() {
        openSample();
        // One extra item follows the floors to hold the comments.
        assertEquals(fragment.floorAdapter.getData().size() + 1, fragment.floorAdapter.getItemCount());
        TextView count = fragment.bottomWidget.getViews().commentCountText;
        // The comment count arrives after the page shows, hence the wait for "3".
        ContentServerRule.await(() -> "3".equals(count.getText().toString()));
        // A change tagged with another page is ignored. The one tagged with this page's unique tag
        // adds a comment, taking 3 to 4.
        CommentObservableManager.getManager().syncCommentNum(9, "another page");
        CommentEntity comment = new CommentEntity();
        comment.soleTag = fragment.getUniqueTag();
        comment.id = comment.firstLevelCommentId = "c9";
        CommentObservableManager.getManager().changeCommentNum(true, comment);
        assertEquals("4", count.getText().toString());

        // In the kuaibao_daily channel the page has no comment item, hides the comment button and
        // keeps the close button hidden.
        open(new Intent().putExtra("id", "100001").putExtra("channel", "kuaibao_daily"));
        ContentServerRule.await(() -> fragment.loadingView.getParent() == null);
        assertEquals(fragment.floorAdapter.getData().size(), fragment.floorAdapter.getItemCount());
        assertEquals(View.GONE, fragment.bottomWidget.getViews().commentLayout.getVisibility());
        assertEquals(View.GONE, view(R.id.article_close).getVisibility());
    }

    @Test
    public void followingTheAuthorUpdatesHeaderAndBothAuthorFloors() {
        openSample();
        // Following from the header marks both author floors as followed.
        view(R.id.author_follow).performClick();
        assertEquals("已关注", text(view(R.id.author_follow)));
        List<IFloorEntity> floors = fragment.floorAdapter.getData();
        assertEquals(1, ((AuthorEntity) floors.get(floorIndex(AuthorEntity.class))).hasfollowed);
        assertEquals(1, ((Author2Entity) floors.get(floorIndex(Author2Entity.class))).hasfollowed);
    }

    @Test
    public void pauseAndResumeSendPageViewSkuAndRelatedExposures() {
        openSample();
        // Opening sends one page view.
        assertEquals(1, Calls.named("sendPagePv").size());
        // Scrolling to the end and back to the related floor brings the sku and related rows on
        // screen before the pause.
        fragment.recyclerView.scrollToPosition(fragment.floorAdapter.getItemCount() - 1);
        idle(100);
        layout().scrollToPositionWithOffset(floorIndex(RelatedArticleEntity.class), 0);
        idle(100);
        controller.pause();
        // The pause sends the related-article exposure and the exposure for sku 6001 once each.
        assertEquals(1, count("sendExposureDataWithExt", "Discover_ContentArticleExpo"));
        assertEquals(1, count("sendExposureDataWithExt", "\"skuid\":\"6001\""));
        controller.resume();
        // Resume sends a second page view, but the second pause below does not repeat the
        // related-article exposure.
        assertEquals(2, Calls.named("sendPagePv").size());
        controller.pause();
        assertEquals(1, count("sendExposureDataWithExt", "Discover_ContentArticleExpo"));
    }

    @Test
    public void presenterTakesOnlyThisPagesEvents() {
        openSample();
        // Events stamped with another page's source change nothing: no error page and no finish.
        ArticleEvent failed = new ArticleEvent("TYPE_ACTIVITY_SHOW_FAILED");
        failed.eventSource = "another page";
        EventBus.getDefault().post(failed);
        ArticleEvent finish = new ArticleEvent("TYPE_FINISH_SELF");
        finish.eventSource = "another page";
        EventBus.getDefault().post(finish);
        assertNull(fragment.errorView);
        assertFalse(controller.get().isFinishing());
        // Only the page's own unique tag as source lets the finish event close it.
        finish.eventSource = fragment.getUniqueTag();
        EventBus.getDefault().post(finish);
        assertTrue(controller.get().isFinishing());
    }
}
