/*
 * A process-wide singleton holding one mutable tab id, null until first set and lost when the
 * process ends.
 */
package com.jd.lib.Discovery.common.utils;

/**
 * The id of the discovery tab last shown in this process, so that the tab row opens there again.
 */
public final class TabIdCache {
    private static final TabIdCache INSTANCE = new TabIdCache();
    private String tabId;

    public static TabIdCache getInstance() {
        return INSTANCE;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
