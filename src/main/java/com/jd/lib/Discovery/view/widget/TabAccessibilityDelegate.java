/*
 * Accessibility delegate set on each tab view: it reports the tab as a Button and marks it
 * selected when its index in the strip's tab container equals selectedPosition.
 */
package com.jd.lib.Discovery.view.widget;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Tabs read as buttons, the selected one as selected.
 */
final class TabAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final DiscoveryPagerSlidingTabStrip strip;

    TabAccessibilityDelegate(DiscoveryPagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        // Worked out each time the node is built, so it follows selectedPosition without being
        // told of changes.
        info.setSelected(strip.getTabsContainer().indexOfChild(host) == strip.selectedPosition);
    }
}
