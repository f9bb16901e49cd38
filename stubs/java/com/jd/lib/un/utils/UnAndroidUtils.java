// Stand-in for the host's device helper: whether the activity runs in a foldable phone's
// compatibility mode. Never so here.
package com.jd.lib.un.utils;

import android.app.Activity;

public class UnAndroidUtils {
    public static boolean mateXEasyClient(Activity activity) {
        return false;
    }
}
