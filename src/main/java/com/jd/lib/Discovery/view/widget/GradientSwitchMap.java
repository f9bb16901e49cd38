package com.jd.lib.Discovery.view.widget;

/**
 * Maps GradientTextView's 1-based gradient type to its switch case: index gradientType-1 holds
 * the case label, so type 1 is left to right, 2 top to bottom, 3 and 4 the two diagonals.
 */
final class GradientSwitchMap {
    static final int[] cases = {1, 2, 3, 4};

    private GradientSwitchMap() {
    }
}
