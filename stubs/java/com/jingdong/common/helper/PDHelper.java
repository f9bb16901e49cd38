// Stand-in for the host's click throttle: a click within 500 ms of the last allowed one is
// refused.
package com.jingdong.common.helper;

import android.os.SystemClock;

public class PDHelper {
    private static long lastClick = -500;

    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last click (a restarted clock) allows the click too.
        boolean can = now < lastClick || now - lastClick >= 500;
        if (can) {
            lastClick = now;
        }
        return can;
    }
}
