// Stand-in for the host's log wrapper: hands on to android.util.Log.
package com.jingdong.corelib.utils;

public class Log {
    public static boolean D = true;

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
