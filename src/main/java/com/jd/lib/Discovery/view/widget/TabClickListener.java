/*
 * Per-tab click listener that remembers its tab's position; a tap on the tab already shown does
 * nothing.
 */
package com.jd.lib.Discovery.view.widget;

import android.view.View;

/**
 * Tapping a tab selects its page. While the pager runs past the tabs in between, the strip does
 * not follow it; it re-centres once the pager settles.
 */
final class TabClickListener implements View.OnClickListener {
    private final DiscoveryPagerSlidingTabStrip strip;
    private final int position;

    TabClickListener(DiscoveryPagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (strip.pager.getCurrentItem() != position) {
            // Set before setCurrentItem, since the pager's page callbacks can run during that call
            // and must already see the suppression.
            strip.scrollSuppressed = true;
            strip.pager.setCurrentItem(position);
        }
    }
}
