// Stand-in for the host's dp helper: computes from the application's DisplayMetrics.
package com.jingdong.jdsdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jingdong.jdsdk.JdSdk;

public class DPIUtil {
    private static DisplayMetrics metrics() {
        return JdSdk.getInstance().getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }
}
