// Stand-in for the host's second dp helper: computes from the application's DisplayMetrics.
package com.jingdong.sdk.utils;

public class DPIUtil {
    public static int dip2px(int dp) {
        return com.jingdong.jdsdk.utils.DPIUtil.dip2px(dp);
    }
}
