// Stand-in for the host's context-based dp helper: computes from the context's DisplayMetrics.
package com.jingdong.common;

import android.content.Context;

import com.jingdong.jdsdk.utils.DPIUtil;

public class DpiUtil {
    public static int dip2px(Context context, int dp) {
        return DPIUtil.dip2px(context, dp);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
