/*
 * Inherits the arrow's onClick unchanged, so a tap on the label calls strip.toggleArrow(false)
 * exactly as the arrow does.
 */
package com.jd.lib.Discovery.view.widget;

/**
 * The "all" label shown over the tab row while the panel is open: a tap closes the panel, as the
 * arrow does.
 */
final class AllButtonClickListener extends ArrowLayoutClickListener {

    AllButtonClickListener(FxPagerSlidingTabStrip strip) {
        super(strip);
    }
}
