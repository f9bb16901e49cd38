/*
 * A single static method with no state.
 */
package com.jd.lib.Discovery.common.utils;

/**
 * Short count text: below 10000 as is, then in units of ten thousand ("1.2万"); zeroText for 0.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(int count, String zeroText) {
        if (count == 0) {
            return zeroText;
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Whole thousands, truncated: 12345 gives 12, hence "1.2万"; 20000 gives 20, hence "2万";
        // 19999 gives "1.9万", not 2.
        int tenths = count / 1000;
        return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10) + "万";
    }
}
