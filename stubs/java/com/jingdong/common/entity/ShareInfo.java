// Stand-in for the host's share description: what the share panel shows (title, summary, url,
// icon, image card) and where the share came from. Plain holder of what it is given.
package com.jingdong.common.entity;

public class ShareInfo {
    private String eventFrom;
    private String url;
    private String iconUrl;
    private String summary;
    private String title;
    private ShareImageInfo shareImageInfo;

    public void setEventFrom(String eventFrom) {
        this.eventFrom = eventFrom;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setShareImageInfo(ShareImageInfo shareImageInfo) {
        this.shareImageInfo = shareImageInfo;
    }
}
