/*
 * Exercises ArticleInteractor, which requests an article, turns the answer into ordered floor
 * entities, and reports the outcome by posting ArticleEvents on the default EventBus. Every event
 * is stamped with the page id the interactor was built with. Some tests run a full load against
 * the content server and collect the posted events through an inner receiver. Others feed
 * hand-built JSON straight into parseArticle to check single parsing rules: sku rows, slogan
 * cutting, goods selection, and the tag and channel floors. The interactor and the receiver fill
 * the model, related-id and event fields.
 */
package com.jd.lib.Discovery.details.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jd.framework.json.JDJSON;
import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.details.event.article.ArticleEvent;
import com.jd.lib.Discovery.details.model.article.ArticleDetailModel;
import com.jd.lib.Discovery.details.model.entity.ArticleBannerEntity;
import com.jd.lib.Discovery.details.model.entity.ArticlePinDaoEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleProductEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuSecondEntity;
import com.jd.lib.Discovery.details.model.entity.AuthorEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.jdsdk.network.toolbox.HttpGroup;
import com.jingdong.stub.Calls;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ArticleInteractorTest {
    @Rule
    public ContentServerRule rule = new ContentServerRule();

    private final ArticleDetailModel model = new ArticleDetailModel();
    private final List<String> related = new ArrayList<>();
    /**
     * "page-1" becomes the eventSource of every posted event. related::add collects the ids the
     * interactor hands out; for the sample this is the related article 100003.
     */
    private final ArticleInteractor interactor = new ArticleInteractor(model, "page-1", "", related::add);
    private final List<ArticleEvent> events = new ArrayList<>();

    /** EventBus 2.4 finds public onEvent methods. */
    public class Receiver {
        public void onEvent(ArticleEvent event) {
            events.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void register() {
        // The default bus is global. Registering per test and unregistering afterwards keeps one
        // test's receiver from collecting another test's events.
        EventBus.getDefault().register(receiver);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(receiver);
    }

    /**
     * count is the total number of events expected so far, not per call, because events keeps
     * growing across loads within one test.
     */
    private void load(String id, int count) {
        interactor.loadArticle(HttpGroup::new, id, "t1", "faxian", false);
        ContentServerRule.await(() -> events.size() >= count);
    }

    private static String names(List<IFloorEntity> floors) {
        StringBuilder sb = new StringBuilder();
        for (IFloorEntity floor : floors) {
            sb.append(floor.getClass().getSimpleName().replace("Entity", "")).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void loadsArticleFromContentServer() {
        load("100001", 2);
        ArticleEvent floors = events.get(0);
        assertEquals("TYPE_ACTIVITY_UPDATE_FLOORS", floors.type);
        assertEquals("page-1", floors.eventSource);
        // Seventeen floors in this order; model.itemCount below matches that count.
        assertEquals("ArticleBanner TripleMixed Author ArticleWebView ArticleHuiDiv Vote ArticleHuiDiv ArticleAd "
                + "ArticleFrom ArticleTag ArticlePinDao Author2 ArticleHuiDiv RelatedArticle ArticleHuiDiv "
                + "ArticleRecommendSku ArticleRecommendSkuSecond", names(floors.floors));
        assertEquals(4, floors.goods.size());
        // The goods travel with the floor event. The footer follows as a second event carrying the
        // interactor's own footer object.
        assertEquals("TYPE_ACTIVITY_UPDATE_FOOTER", events.get(1).type);
        assertEquals("page-1", events.get(1).eventSource);
        assertEquals(interactor.footer, events.get(1).footer);

        // imghost from the answer becomes the model's image host and prefixes relative pictures,
        // such as the one on the author floor, third in the list.
        String host = "http://" + rule.server.getHost() + "/static/";
        assertEquals(host, model.imageHost);
        assertEquals(host + "author.png", ((AuthorEntity) floors.floors.get(2)).authorPic);
        assertEquals("77001", model.authorId);
        assertEquals("m", model.reportJump.des);
        assertEquals("夏季露营装备清单：轻便又实用", model.shareInfo.getTitle());
        assertEquals(17, model.itemCount);
        assertEquals("[100003]", related.toString());
    }

    @Test
    public void invalidArticleClosesPage() {
        load("999999", 1);
        // Both 999999 and 100002 are answered as invalid. Each load posts one finish event and one
        // report carrying the article id and the faxian channel.
        load("100002", 2);
        assertEquals("TYPE_FINISH_SELF TYPE_FINISH_SELF", events.get(0).type + " " + events.get(1).type);
        assertEquals("page-1", events.get(1).eventSource);
        assertEquals("[reportRichtextException|DiscoverArticleInvalidArticle||999999|faxian||, "
                + "reportRichtextException|DiscoverArticleInvalidArticle||100002|faxian||]",
                Calls.named("reportRichtextException").toString());
    }

    @Test
    public void networkFailureShowsFailed() throws Exception {
        // An HTTP error: the server answers 404 outside its API.
        System.setProperty(Configuration.PORTAL_HOST, rule.server.getHost() + "/static");
        load("100001", 1);
        // Nothing listening on the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            // Port 0 binds any free port. Closing the socket at the end of the try leaves that
            // port with nothing listening, so the connection is refused.
            System.setProperty(Configuration.PORTAL_HOST, "127.0.0.1:" + socket.getLocalPort());
        }
        load("100001", 2);
        assertEquals("TYPE_ACTIVITY_SHOW_FAILED TYPE_ACTIVITY_SHOW_FAILED", events.get(0).type + " " + events.get(1).type);
        assertEquals("page-1", events.get(1).eventSource);
        // Each failure, the 404 and the refused connection, posts SHOW_FAILED and reports one
        // network error for article 100001.
        assertEquals(2, Calls.named("reportRichtextException|DiscoverArticleNetError||100001|faxian").size());
    }

    private List<IFloorEntity> parse(String top, String data, String key) {
        // Wraps the given top-level fields and data body in a code "0" answer, as if the server
        // had succeeded. Returns the list stored under key in parseArticle's result map.
        Map result = interactor.parseArticle(JDJSON.parseObject("{\"code\":\"0\"," + top + "\"data\":{" + data + "}}"), true);
        return (List<IFloorEntity>) result.get(key);
    }

    private List<IFloorEntity> floors(String data) {
        return parse("", data, "article_content_list");
    }

    private static String skus(int n) {
        // Builds recommendSkus with skuIds 1 to n; for example, 2 gives
        // [{"skuId":"1"},{"skuId":"2"}].
        StringBuilder sb = new StringBuilder("\"recommendSkus\":[");
        for (int i = 1; i <= n; i++) {
            sb.append(i > 1 ? "," : "").append("{\"skuId\":\"").append(i).append("\"}");
        }
        return sb.append(']').toString();
    }

    private String rows(int n) {
        // Describes the sku floors as the first-row size, then the second-row size and its last
        // skuId. A floor that is absent adds nothing.
        StringBuilder sb = new StringBuilder();
        for (IFloorEntity floor : floors(skus(n))) {
            if (floor instanceof ArticleRecommendSkuEntity) {
                sb.append(((ArticleRecommendSkuEntity) floor).skus.size()).append(' ');
            } else if (floor instanceof ArticleRecommendSkuSecondEntity) {
                ArticleRecommendSkuSecondEntity row = (ArticleRecommendSkuSecondEntity) floor;
                sb.append(row.skus.size()).append(' ').append(row.skus.get(row.skus.size() - 1).skuId);
            }
        }
        return sb.toString().trim();
    }

    @Test
    public void recommendedSkusSplitIntoRowsOfThree() {
        // 2 skus fill one row and produce no second floor. 5 split into 3 and 2, ending at sku 5.
        // 10 stop at 3 and 3, so the second row ends at 6 and skus 7 to 10 are dropped.
        assertEquals("2", rows(2));
        assertEquals("3 2 5", rows(5));
        assertEquals("3 3 6", rows(10));
    }

    @Test
    public void longSloganIsCut() {
        String jump = "\"jump\":{\"des\":\"m\"}";
        List<IFloorEntity> cut = parse("\"guidingPosition\":{\"slogan\":\"12345678901234567890\"," + jump + "},", "", "article_content_list");
        // Twenty characters are cut to the first fifteen plus three dots. Exactly fifteen stay
        // unchanged, so fifteen is the limit.
        assertEquals("123456789012345...", ((ArticleBannerEntity) cut.get(0)).slogan);
        List<IFloorEntity> kept = parse("\"guidingPosition\":{\"slogan\":\"123456789012345\"," + jump + "},", "", "article_content_list");
        assertEquals("123456789012345", ((ArticleBannerEntity) kept.get(0)).slogan);
    }

    @Test
    public void goodsByTypeWithSkuIdOnly() {
        String description = "\"imghost\":\"h/\",\"description\":["
                + "{\"type\":5,\"content\":{\"skuId\":\"a\",\"img\":\"a.png\",\"desc\":\"d\"}},"
                + "{\"type\":5,\"content\":{\"title\":\"no sku\"}},"
                + "{\"type\":6,\"content\":[{\"skuId\":\"b\",\"desc\":\"x\"},{\"img\":\"no sku\"}]},"
                + "{\"type\":25,\"content\":[{\"skuId\":\"c\"}]},"
                + "{\"type\":3,\"content\":{\"skuId\":\"d\",\"img\":\"\"}},"
                + "{\"type\":1,\"content\":{\"skuId\":\"e\"}}]";
        // Goods come only from entries that carry a skuId: the types 5, 6, 25 and 3 here, in
        // order. The type 1 entry and entries without a skuId are left out.
        List<IFloorEntity> goods = parse("", description + ",\"showSkuList\":true", "article_goods_list");
        StringBuilder sb = new StringBuilder();
        for (IFloorEntity floor : goods) {
            ArticleProductEntity product = (ArticleProductEntity) floor;
            sb.append(product.skuId).append(':').append(product.img).append(':').append(product.desc).append(' ');
        }
        // Type 5 keeps desc and prefixes img with imghost. Types 6 and 25 give a host-only img and
        // a null desc. Type 3 with an empty img gives a null img and an empty desc.
        assertEquals("a:h/a.png:d b:h/:null c:h/:null d:null:", sb.toString().trim());
        // Without showSkuList the same description yields no goods.
        assertEquals(0, parse("", description, "article_goods_list").size());
    }

    private static ArticlePinDaoEntity channel(List<IFloorEntity> floors) {
        for (IFloorEntity floor : floors) {
            if (floor instanceof ArticlePinDaoEntity) {
                return (ArticlePinDaoEntity) floor;
            }
        }
        return null;
    }

    @Test
    public void malformedTagsSkippedAndChannelSuffixed() {
        // A tagList that is not an array is skipped without failing the parse, so no tag floor
        // appears.
        List<IFloorEntity> list = floors("\"imghost\":\"h/\",\"tagList\":\"not a list\","
                + "\"categoryJump4NewsFlash\":{\"tabName\":\"户外\",\"image\":\"c.png\"}");
        assertEquals("Author ArticleWebView ArticlePinDao", names(list));
        // The channel name gets 频道 appended, and its image is prefixed with imghost.
        assertEquals("户外频道 h/c.png", channel(list).tabName + " " + channel(list).image);
        // An empty tabName produces no channel floor at all.
        assertNull(channel(floors("\"categoryJump4NewsFlash\":{\"tabName\":\"\",\"image\":\"c.png\"}")));
    }
}
