/*
 * One-shot layout callback that copies the pager's current page into the strip's current and
 * selected positions, restyles the tabs and scrolls to that tab.
 */
package com.jd.lib.Discovery.view.widget;

import android.view.ViewTreeObserver;

/**
 * After the first layout of new tabs, takes the pager's page as the current and selected tab and
 * scrolls to it (tab positions are known only then). Runs once.
 */
final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DiscoveryPagerSlidingTabStrip strip;

    GlobalLayoutListener(DiscoveryPagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the layout passes set off by restyling and scrolling do not run this
        // again.
        strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        strip.currentPosition = strip.pager.getCurrentItem();
        strip.selectedPosition = strip.currentPosition;
        strip.updateTabStyles();
        strip.scrollToTab(strip.currentPosition);
    }
}
