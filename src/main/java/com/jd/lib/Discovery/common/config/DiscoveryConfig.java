package com.jd.lib.Discovery.common.config;

/**
 * Discovery-wide settings from the last tabs answer (written by FaxianTabPresenter).
 */
public class DiscoveryConfig {
    /** The server's default tab id; part of the key that tells whether the tabs changed. */
    public static String defaultTabId;
    /** The tab to open when the intent names none. */
    public static String tabId;
}
