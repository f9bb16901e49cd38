// Stand-in for the host's preference helper: the application's real SharedPreferences.
package com.jingdong.jdsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jingdong.jdsdk.JdSdk;

public class SharedPreferencesUtil {
    public static SharedPreferences getSharedPreferences() {
        return JdSdk.getInstance().getApplicationContext().getSharedPreferences("jdHost", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return getSharedPreferences().getString(key, def);
    }

    public static void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return getSharedPreferences().getInt(key, def);
    }

    public static void putLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return getSharedPreferences().getLong(key, def);
    }
}
