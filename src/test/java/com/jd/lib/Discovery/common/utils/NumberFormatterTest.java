/*
 * Pins NumberFormatter.format: zero gives the fallback text, and 10050 and 99999 show as 1万 and
 * 9.9万, cut to one decimal rather than rounded.
 */
package com.jd.lib.Discovery.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {
    @Test
    public void zeroTextAndTenThousands() {
        assertEquals("-", NumberFormatter.format(0, "-"));
        assertEquals("1万", NumberFormatter.format(10050, "0"));
        assertEquals("9.9万", NumberFormatter.format(99999, "0"));
    }
}
