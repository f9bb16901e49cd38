/*
 * Plain data holder for the discovery tabs answer: public fields and nested types with no logic,
 * so any field that is not set keeps the Java default of null or 0.
 */
package com.jd.lib.Discovery.model.entity;

import com.jingdong.common.entity.JumpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The discovery tabs answer: the tab banners, the web layers, the title logo, the search jump and
 * the default tab id. Keys match the Observable keys FaxianTabPresenter publishes under.
 */
public class FaxianEntity {
    public List<Banner> indexBanner;
    /**
     * Declared as an ArrayList, unlike the other lists here, which are plain Lists.
     */
    public ArrayList<FXWebView> webViews;
    public String titleLogo;
    public JumpEntity searchJump;
    public String defaultTabId;

    /**
     * One tab. jump.des picks the page ("FindVideo" is the video feed, others open jump's "url"
     * param in a web page); imgUrl, when set, decorates the tab (a ".gif" makes it an image tab).
     */
    public static class Banner {
        public String id;
        public String title;
        public String imgUrl;
        public JumpEntity jump;
    }

    /** A web layer config: type "flipwebview" (3D flip) or "xview" (floating layer). */
    public static class FXWebView {
        public String type;
        public List<WebViewContent> content;
    }

    /**
     * One entry of a web layer: its jump, time bounds, image and counters as the answer gives
     * them; nothing is checked here.
     */
    public static class WebViewContent {
        public JumpEntity jump;
        public long startTime;
        public long endTime;
        public String imgUrl;
        public int showTimes;
        public int showSeconds;
        public int passThrough;
    }
}
