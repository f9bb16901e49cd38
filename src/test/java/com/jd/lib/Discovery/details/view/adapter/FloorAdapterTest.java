/*
 * Renders the sample article's floors through FloorAdapter in a RecyclerView. It checks what each
 * floor holder shows and how its clicks reach the listeners the page would set. Setup loads
 * article 100001 with ArticleInteractor, catches the floor event in this test's own public
 * onEvent, and passes the floors through ArticleDataHelper.dispatchFloors. Only then does it bind
 * and lay them out. The floors list is shared with the adapter, so a test changes an entity in
 * place and calls show again to rebind it. Listener calls are logged into one string in the order
 * they fire, and clicked floor views into a list.
 */
package com.jd.lib.Discovery.details.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleExposureStore;
import com.jd.lib.Discovery.details.article.ArticleInteractor;
import com.jd.lib.Discovery.details.event.article.ArticleEvent;
import com.jd.lib.Discovery.details.model.article.ArticleDetailModel;
import com.jd.lib.Discovery.details.model.entity.ArticleAdEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleFromEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleHuiDivEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuSecondEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleTagEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleTagItemEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleWebViewEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleZanEntity;
import com.jd.lib.Discovery.details.model.entity.Author2Entity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.RelatedArticleEntity;
import com.jd.lib.Discovery.details.model.entity.TripleMixedEntity;
import com.jd.lib.Discovery.details.model.entity.VoteEntity;
import com.jd.lib.Discovery.details.support.helper.ArticleDataHelper;
import com.jd.lib.Discovery.details.view.viewholder.BaseFloorHolder;
import com.jd.lib.Discovery.view.widget.RichtextWebView;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.widget.custom.CustomFollowUtil;
import com.jingdong.common.widget.custom.comment.CommentListView;
import com.jingdong.stub.Calls;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class FloorAdapterTest {
    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    private final FloorAdapter adapter = new FloorAdapter(activity);
    private final RecyclerView list = new RecyclerView(activity);
    private final Map<String, String> params = new HashMap<>();
    /**
     * Each listener appends a short marker, so one assertion checks both which listeners ran and
     * in what order.
     */
    private final StringBuilder calls = new StringBuilder();
    private final List<View> clicked = new ArrayList<>();
    private List<IFloorEntity> floors;

    /**
     * Public so the default EventBus can register this test object itself. It keeps only the floor
     * list and ignores footer and other events.
     */
    public void onEvent(ArticleEvent event) {
        if ("TYPE_ACTIVITY_UPDATE_FLOORS".equals(event.type)) {
            floors = event.floors;
        }
    }

    /** Loads the sample article and shows its floors as the article page does. */
    @Before
    public void load() {
        params.put("articleId", "100001");
        adapter.setPageParams(params);
        adapter.setFloorClickListener(clicked::add);
        // The rich-text listener logs "state" plus the state, and the follow listener logs
        // "submit" plus the follow flag.
        adapter.setRichTextListener(state -> calls.append("state").append(state).append(' '));
        adapter.setReportListener(v -> calls.append("report "));
        adapter.setExpandListener(v -> calls.append("expand "));
        adapter.setCommentListener(v -> calls.append("comment "));
        adapter.setFollowListener(doFollow -> calls.append("submit").append(doFollow).append(' '));
        adapter.setFollowStateObservable(new CustomFollowUtil.FollowStateChangeObservable() {
            @Override
            public void click(int floorId) {
                calls.append("click").append(floorId).append(' ');
            }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        EventBus.getDefault().register(this);
        // The related-id callback is null here. The floors arrive asynchronously as an event,
        // hence the wait below.
        new ArticleInteractor(new ArticleDetailModel(), "t", "", null).loadArticle(activity, "100001", "", "", false);
        ContentServerRule.await(() -> floors != null);
        Bundle arguments = new Bundle();
        arguments.putString("id", "100001");
        // dispatchFloors runs on the same list before binding, as the page does between loading
        // and display.
        new ArticleDataHelper(arguments, false).dispatchFloors(floors);
        // The page puts these after handing the map over.
        params.put("richtext_style", "0");
        params.put("richtext_authorid", "77001");
        show();
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private void show() {
        adapter.setData(floors);
        // An exact 40000-pixel height lets every floor be laid out at once.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // every position needs a holder here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    private View item(Class<?> type) {
        // Uses the first floor of the type; find throws AssertionError when the type is absent.
        return list.findViewHolderForAdapterPosition(floors.indexOf(find(type))).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String texts(View view) {
        // Depth-first walk. A visible TextView yields its text and a bar, and a hidden view drops
        // its whole subtree, so the result is the visible text in layout order.
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return view instanceof TextView && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The vote floor of the sample, with the type and end time a test needs. */
    private VoteEntity vote(int type, long endTime) {
        // Changes the shared vote entity and rebinds it. Type 1 shows the countdown form; type 2
        // hides the floor, as voteCountsDownAndJumps checks.
        VoteEntity vote = (VoteEntity) find(VoteEntity.class);
        vote.type = type;
        vote.endTime = endTime;
        show();
        return vote;
    }

    private static String controller(View root, int id) {
        // The drawee controller's text includes the requested URI, so a contains check shows which
        // picture is being loaded.
        return ((SimpleDraweeView) root.findViewById(id)).getController().toString();
    }

    @Test
    public void everyFloorShowsItsData() {
        // 90_061_500 ms is one day, one hour, one minute and one second plus 500 ms. The extra
        // half second keeps the reading at 01 天 01:01:01 despite the time taken before binding.
        vote(1, System.currentTimeMillis() + 90_061_500L);
        assertEquals("逛逛户外频道，每天都有新的露营...|夏季露营装备清单：轻便又实用|露营小白|3小时前|赞|"
                + "你更喜欢哪种帐篷？|已有326人参与|01|天|01|:|01|:|01|来源：露营小白的山野笔记|反馈|露营|户外装备|户外频道|"
                + "露营小白|户外达人 V3|+ 关注|周末在山里，平时在路上。|128篇文章 · 1.2万粉丝|"
                + "新手徒步如何选鞋|山野行者|2.3万|三分钟搭好天幕|露营小白|8600|▶|猜你喜欢|"
                + "速干毛巾|¥39.90|防蚊喷雾|¥69.00|充气睡垫|¥159.00|户外水壶|¥49.00|头灯|¥25.00|", texts(list));
        assertTrue(controller(item(ArticleAdEntity.class), R.id.image).contains("/static/ad.png"));
        assertTrue(controller(item(Author2Entity.class), R.id.iv_author_pic).contains("/static/author.png"));
        // Pins the view types of these two floors.
        assertEquals(1546, adapter.getItemViewType(floors.indexOf(find(RelatedArticleEntity.class))));
        assertEquals(1811, adapter.getItemViewType(floors.indexOf(find(VoteEntity.class))));

        RichtextWebView web = (RichtextWebView) adapter.getWebViewHolder().getWebView();
        String url = "http://" + rule.server.getHost() + "/static/richtext.html";
        // The rich-text holder loads its page from the content server. Only the onPageFinished
        // call below makes it inject the article through setRichText.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The injected JSON starts with the article description and ends with style and mping
        // values taken from the page params. Keys never put, such as testid, appear as the text
        // null.
        assertTrue(js, js.startsWith("setRichText(\"{\\\"des\\\":[{\\\"type\\\":1,"));
        assertTrue(js, js.endsWith("\\\"style\\\":\\\"0\\\", \\\"mping\\\":{\\\"articleid\\\":\\\"100001\\\", \\\"authorid\\\":\\\"77001\\\", "
                + "\\\"testid\\\":\\\"null\\\", \\\"channel\\\":\\\"null\\\", \\\"logid\\\":\\\"null\\\", \\\"keyword\\\":\\\"null\\\", \\\"mtestid\\\":\\\"null\\\"}}\")"));
        // The rich-text listener fires once, with state 2, after the page finishes.
        assertEquals("state2 ", calls.toString());
    }

    private IFloorEntity find(Class<?> type) {
        for (IFloorEntity floor : floors) {
            if (type.isInstance(floor)) {
                return floor;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void skuCellsClickAndRecordExposure() {
        // The first sku floor holds up to three cells and the second holds the rest, with a gap
        // view after each cell.
        ViewGroup first = item(ArticleRecommendSkuEntity.class).findViewById(R.id.ll_skus_row1);
        ViewGroup second = item(ArticleRecommendSkuSecondEntity.class).findViewById(R.id.ll_skus_row);
        // cell, gap, cell, gap, cell / cell, gap, cell, gap
        assertEquals(5, first.getChildCount());
        assertEquals(4, second.getChildCount());
        assertTrue(controller(first.getChildAt(0), R.id.discover_article_img).contains("/static/sku.png"));

        // Child 2 is the second cell, so the click carries sku 6002 at position 2 in its tags.
        first.getChildAt(2).performClick();
        View cell = clicked.get(0);
        assertEquals("6002", cell.getTag(R.id.article_tag_1));
        assertEquals("Discover_ContentGuessYouLike", cell.getTag(R.id.article_tag_2));
        assertEquals("6002_sku-2", cell.getTag(R.id.article_tag_3));
        assertEquals("{\"skuid\":\"6002\",\"position\":2,\"source\":\"rec\",\"broker_info\":\"b2\"}", cell.getTag(R.id.article_tag_4).toString());

        // Binding the rows records all five skus for exposure, joined as skuid$sku-n pairs with
        // underscores. It also records one JSON object per sku, like the fifth one built below.
        assertTrue(ArticleExposureStore.getExposureIds("ArticleFragmentExpo", "").contains("6001$sku-1_6002$sku-2_6003$sku-3_6004$sku-4_6005$sku-5"));
        JsonObject fifth = new JsonObject();
        fifth.addProperty("skuid", "6005");
        fifth.addProperty("position", 5);
        fifth.addProperty("source", "rec");
        fifth.addProperty("broker_info", "b5");
        assertTrue(ArticleExposureStore.getExposureArray("ArticleFragmentExpo").contains(fifth));

        ((ArticleRecommendSkuEntity) find(ArticleRecommendSkuEntity.class)).skus.add(((ArticleRecommendSkuSecondEntity) find(ArticleRecommendSkuSecondEntity.class)).skus.get(0));
        // After a fourth sku is added to the first row, rebinding leaves that row with no cells at
        // all.
        show();
        assertEquals(0, ((ViewGroup) item(ArticleRecommendSkuEntity.class).findViewById(R.id.ll_skus_row1)).getChildCount());
    }

    @Test
    public void voteCountsDownAndJumps() {
        VoteEntity vote = vote(1, System.currentTimeMillis() + 90_061_500L);
        View view = item(VoteEntity.class);
        assertEquals("你更喜欢哪种帐篷？|已有326人参与|01|天|01|:|01|:|01|", texts(view));
        // Only the first of the three profile slots has a picture; the others hold empty strings.
        assertEquals("[http://" + rule.server.getHost() + "/static/author.png, , ]", vote.profileUrls.toString());
        assertTrue(controller(view, R.id.vote_author_1).contains("/static/author.png"));

        // Rebound to an ended vote, the holder stops the running countdown.
        vote(1, System.currentTimeMillis() - 1000);
        // Two seconds of main-looper time give the old countdown room to tick, yet the view must
        // still read 已结束.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("你更喜欢哪种帐篷？|已有326人参与|已结束|", texts(view));

        // 2500 ms ahead reads 00 天 00:00:02 at first. Three idle seconds then run the countdown
        // past zero to the ended label.
        vote(1, System.currentTimeMillis() + 2500);
        assertEquals("你更喜欢哪种帐篷？|已有326人参与|00|天|00|:|00|:|02|", texts(view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("你更喜欢哪种帐篷？|已有326人参与|已结束|", texts(view));

        // Clicking the vote jumps to its page with the vote id and reports a click whose value is
        // 1_v501.
        view.performClick();
        assertEquals("[execJump|m|{url=http://" + rule.server.getHost() + "/static/vote.html?id=v501}|4]", Calls.named("execJump").toString());
        assertEquals("[onClickWithPageId|Discover_ContentActivity|com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2|1_v501|"
                + BaseActivity.class.getName() + "___|DiscoverContent]", Calls.named("onClickWithPageId").toString());

        vote(2, System.currentTimeMillis() + 1000);
        // A type 2 vote hides the whole item.
        assertEquals(View.GONE, item(VoteEntity.class).getVisibility());
    }

    @Test
    public void zanFloorTogglesOnTap() {
        View zan = item(ArticleZanEntity.class);
        // The zan floor sits directly after the rich-text floor.
        assertTrue(floors.get(floors.indexOf(find(ArticleWebViewEntity.class)) + 1) instanceof ArticleZanEntity);
        assertZan(zan, "赞", R.drawable.article_zan);
        // Each tap toggles between the 赞 label with the plain icon and a count of 1 with the
        // filled icon.
        zan.performClick();
        assertZan(zan, "1", R.drawable.article_zaned);
        zan.performClick();
        assertZan(zan, "赞", R.drawable.article_zan);
    }

    private static void assertZan(View zan, String text, int drawable) {
        assertEquals(text, text(zan, R.id.zan_text));
        assertEquals(drawable, shadowOf(((ImageView) zan.findViewById(R.id.zan_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tagsShowUpToFiveAndClick() {
        ViewGroup tags = item(ArticleTagEntity.class).findViewById(R.id.tag_view);
        // The clicked view carries the tapped tag item as its tag.
        tags.getChildAt(1).performClick();
        assertEquals(((ArticleTagEntity) find(ArticleTagEntity.class)).tagList.get(1), clicked.get(0).getTag());

        List<ArticleTagItemEntity> items = ((ArticleTagEntity) find(ArticleTagEntity.class)).tagList;
        // Four copies make six tags; only the first five are shown, in order.
        for (int i = 0; i < 4; i++) {
            items.add(items.get(0));
        }
        show();
        assertEquals("露营|户外装备|露营|露营|露营|", texts(item(ArticleTagEntity.class)));
    }

    /** Holders that hide a floor of another type; the vote and rich-text holders leave theirs. */
    @Test
    public void otherEntityHidesItem() {
        for (int i = 0; i < floors.size(); i++) {
            BaseFloorHolder holder = (BaseFloorHolder) list.findViewHolderForAdapterPosition(i);
            if (!(floors.get(i) instanceof VoteEntity) && !(floors.get(i) instanceof ArticleWebViewEntity)) {
                // Each holder is rebound with an entity it does not handle. HuiDiv holders get a
                // TripleMixed instead, since a HuiDiv entity would match them.
                holder.bind(floors.get(i) instanceof ArticleHuiDivEntity ? new TripleMixedEntity() : new ArticleHuiDivEntity());
                assertEquals(floors.get(i).getClass().getSimpleName(), View.GONE, holder.itemView.getVisibility());
            }
        }
    }

    @Test
    public void listenersReachTheirFloors() {
        View card = item(Author2Entity.class);
        // Following from the author card updates that card's button text at once.
        card.findViewById(R.id.author_follow).performClick();
        assertEquals("已关注", text(card, R.id.author_follow));
        item(ArticleFromEntity.class).findViewById(R.id.feedback_btn).performClick();

        List<RelatedArticleEntity.RelatedArticleItem> related = ((RelatedArticleEntity) find(RelatedArticleEntity.class)).itemList;
        related.add(related.get(0));
        related.add(related.get(1));
        show();
        View floor = item(RelatedArticleEntity.class);
        // With four related items only three rows show until pull_down is tapped. The tap adds the
        // fourth row and hides the button.
        assertEquals(3, ((ViewGroup) floor.findViewById(R.id.ll_article)).getChildCount());
        floor.findViewById(R.id.pull_down).performClick();
        assertEquals(4, ((ViewGroup) floor.findViewById(R.id.ll_article)).getChildCount());
        assertEquals(View.GONE, floor.findViewById(R.id.pull_down).getVisibility());
        ((ViewGroup) floor.findViewById(R.id.ll_article)).getChildAt(3).performClick();
        // The fourth row carries article id 100004 in its tag.
        assertEquals("100004", clicked.get(0).getTag(R.id.article_tag_1));

        CommentListView comments = new CommentListView(activity);
        adapter.setCommentListView(comments);
        show();
        // With a comment list set, the adapter adds one item after the last floor. Its child 0 is
        // a row whose click reaches the comment listener; child 1 is the comment list itself.
        ViewGroup last = (ViewGroup) list.findViewHolderForAdapterPosition(floors.size()).itemView;
        assertEquals(comments, last.getChildAt(1));
        last.getChildAt(0).performClick();
        // The order follows the clicks: the follow observable with floor id 0 and the follow
        // submit from the author card, report from feedback, expand from pull_down, and comment
        // from the row.
        assertEquals("click0 submittrue report expand comment ", calls.toString());
    }
}
