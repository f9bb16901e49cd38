// Stand-in for the host's analytics API: every call is recorded (com.jingdong.stub.Calls) and
// logged, nothing is sent anywhere.
package com.jingdong.jdsdk.mta;

import android.content.Context;

import com.jingdong.stub.Calls;

public class JDMtaUtils {
    public static void sendExposureData(Context context, String a, String b, String c, String d, String e, String f, String g, String h) {
        Calls.record("sendExposureData", a, b, c, d, e, f, g, h);
    }

    public static void onClick(Context context, String eventId, String pageName, String param) {
        Calls.record("onClick", eventId, pageName, param);
    }

    public static void onClickWithPageId(Context context, String eventId, String pageName, String pageId) {
        Calls.record("onClickWithPageId", eventId, pageName, pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String pageName, String param, String pageId) {
        Calls.record("onClickWithPageId", eventId, pageName, param, pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String pageName, String param, String pageId, String pageParam) {
        Calls.record("onClickWithPageId", eventId, pageName, param, pageId, pageParam);
    }

    public static void sendExposureDataOverLoad(Context context, String eventId, String pageName, String param, String pageId, String pageParam) {
        Calls.record("sendExposureDataOverLoad", eventId, pageName, param, pageId, pageParam);
    }

    public static void sendPagePv(Context context, String pageName, String param, String pageId, String pageParam) {
        Calls.record("sendPagePv", pageName, param, pageId, pageParam);
    }

    public static void sendExposureDataWithExt(Context context, String eventId, String pageName, String param, String pageId, String pageParam, String jsonParam, Object ext) {
        Calls.record("sendExposureDataWithExt", eventId, pageName, param, pageId, pageParam, jsonParam, ext);
    }
}
