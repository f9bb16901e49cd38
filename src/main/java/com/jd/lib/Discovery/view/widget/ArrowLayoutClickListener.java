/*
 * Holds the strip and on every tap calls its toggleArrow(false); the strip decides whether that
 * opens or closes the panel, and AllButtonClickListener reuses the same behaviour.
 */
package com.jd.lib.Discovery.view.widget;

import android.view.View;

/**
 * The arrow beside the tab row opens the all-tabs panel, or closes it when open.
 */
class ArrowLayoutClickListener implements View.OnClickListener {
    private final FxPagerSlidingTabStrip strip;

    ArrowLayoutClickListener(FxPagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onClick(View v) {
        strip.toggleArrow(false);
    }
}
