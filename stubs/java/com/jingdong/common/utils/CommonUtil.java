// Stand-in for the host's common helper: the host's shared preferences are the application's
// real ones (the same file as SharedPreferencesUtil).
package com.jingdong.common.utils;

import android.content.SharedPreferences;

import com.jingdong.jdsdk.utils.SharedPreferencesUtil;

public class CommonUtil {
    public static SharedPreferences getJdSharedPreferences() {
        return SharedPreferencesUtil.getSharedPreferences();
    }
}
