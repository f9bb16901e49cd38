/*
 * Checks that the discovery tab presenter fetches the tab index from the content server and
 * publishes its parts through an Observable under fixed keys, or publishes only an error. The load
 * helper subscribes one recording observer to every key, starts loadTabs, and blocks until
 * titleLogo or error arrives; on success titleLogo is the last key sent, so the helper returns a
 * complete result. The tests share the static DiscoveryConfig fields. The failure test also
 * replaces the rule's server and the portal host system property.
 */
package com.jd.lib.Discovery.biz.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.common.config.DiscoveryConfig;
import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.entity.JumpEntity;
import com.jingdong.common.listui.Observable;
import com.jingdong.common.listui.Observer;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.stub.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FaxianTabPresenterTest {
    @Rule
    public ContentServerRule content = new ContentServerRule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Asks for the tabs; returns what arrived, by key in the order published ("tabId@indexBanner" too). */
    static Map<String, Object> load(BaseActivity activity) {
        // A LinkedHashMap keeps the arrival order, which the first test asserts as a string.
        final Map<String, Object> got = new LinkedHashMap<>();
        Observer observer = new Observer() {
            @Override
            public void onUpdate(String key, Object value) {
                // The default tab id is read at the moment the banners arrive and stored under a
                // made-up key ahead of them. This lets a test tell whether the presenter set that
                // id before it published indexBanner.
                if (key.equals("indexBanner")) {
                    got.put("tabId@indexBanner", DiscoveryConfig.defaultTabId);
                }
                got.put(key, value);
            }
        };
        Observable observable = new Observable();
        for (String key : new String[]{"indexBanner", "webViews", "titleLogo", "searchJump", "error"}) {
            observable.subscribe(key, observer);
        }
        new FaxianTabPresenter().loadTabs(activity, observable);
        // On success the presenter sends searchJump before titleLogo, so waiting for titleLogo or
        // error covers both outcomes.
        ContentServerRule.await(() -> got.containsKey("titleLogo") || got.containsKey("error"));
        return got;
    }

    @SuppressWarnings("unchecked")
    public static List<FaxianEntity.Banner> loadBanners(BaseActivity activity) {
        // Copies the banners into a new ArrayList, so a caller can change the list without
        // touching the one the presenter published. If the load ended in an error, indexBanner is
        // absent and the copy throws NullPointerException.
        return new ArrayList<>((List<FaxianEntity.Banner>) load(activity).get("indexBanner"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publishesWhatTheServerHolds() {
        // Cleared first, so the "12" checked below must have been set by this load and not left
        // behind by an earlier test.
        DiscoveryConfig.defaultTabId = null;
        Map<String, Object> got = load(Robolectric.buildActivity(BaseActivity.class).setup().get());
        // A successful load publishes no error key.
        assertEquals("[tabId@indexBanner, indexBanner, webViews, searchJump, titleLogo]", got.keySet().toString());
        assertEquals("12", got.get("tabId@indexBanner"));
        assertEquals("12", DiscoveryConfig.tabId);
        StringBuilder titles = new StringBuilder();
        for (FaxianEntity.Banner banner : (List<FaxianEntity.Banner>) got.get("indexBanner")) {
            titles.append(banner.id).append(banner.title).append(banner.jump.des).append(' ');
        }
        // Each banner contributes its id, title and jump des followed by a space: four banners,
        // ids 11 to 14.
        assertEquals("11关注rn 12视频FindVideo 13会场m 14直播m ", titles.toString());
        List<FaxianEntity.FXWebView> webViews = (List<FaxianEntity.FXWebView>) got.get("webViews");
        assertEquals("flipwebview", webViews.get(0).type);
        assertEquals(1L, webViews.get(0).content.get(0).endTime);
        assertEquals("http://" + content.server.getHost() + "/static/channel.png", got.get("titleLogo"));
        assertEquals("露营", ((JumpEntity) got.get("searchJump")).getParamValue("keyWord"));
    }

    @Test
    public void failedRequestOrFailedAnswerPublishesError() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // With the server stopped the request fails, and only error is published, with no partial
        // data.
        content.server.stop();
        Map<String, Object> got = load(activity);
        assertEquals("[error]", got.keySet().toString());

        File answer = new File(tmp.getRoot(), "discTabIndex/index.json");
        answer.getParentFile().mkdirs();
        // A well-formed answer with a non-zero code: its message must be published as the error,
        // and no banners at all.
        Files.write(answer.toPath(), "{\"code\":\"3\",\"message\":\"busy\"}".getBytes());
        // The new server serves the temporary folder, so discTabIndex/index.json there answers the
        // tab request. The portal host must point at the new server before the next load.
        content.server = new ContentServer(tmp.getRoot());
        System.setProperty(Configuration.PORTAL_HOST, content.server.getHost());
        got = load(activity);
        assertEquals("busy", got.get("error"));
        assertNull(got.get("indexBanner"));
    }
}
