/*
 * Only onPageSelected does any work: it records the new page as the strip's currentIndex and
 * passes that banner's id to TabIdCache.
 */
package com.jd.lib.Discovery.view.widget;

import com.jd.lib.Discovery.common.utils.TabIdCache;

/**
 * Keeps the strip's current index, and the id of the tab last shown, in step with the pager.
 */
final class TabPageChangeListener implements NoPreLoadViewPager.PageChangeListener {
    private final FxPagerSlidingTabStrip strip;

    TabPageChangeListener(FxPagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        strip.currentIndex = position;
        // banners may be null or shorter than the pager's pages, for instance during a refresh;
        // the index is still updated in that case, but no id is cached.
        if (strip.banners != null && position < strip.banners.size()) {
            TabIdCache.getInstance().setTabId(strip.banners.get(position).id);
        }
    }
}
