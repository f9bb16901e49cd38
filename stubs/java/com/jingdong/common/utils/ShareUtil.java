// Stand-in for the host's share panel: the panel is a host screen that is not here, so each
// request is recorded (com.jingdong.stub.Calls) with the title and url to share.
package com.jingdong.common.utils;

import android.app.Activity;

import com.jingdong.common.entity.ShareInfo;
import com.jingdong.stub.Calls;

public class ShareUtil {
    /** The share panel with a lottery for sharing (type, article id). */
    public static void lottery(Activity activity, ShareInfo shareInfo, String type, String id) {
        Calls.record("ShareUtil.lottery", shareInfo.getTitle(), shareInfo.getUrl(), type, id);
    }

    public static void panel(Activity activity, ShareInfo shareInfo) {
        Calls.record("ShareUtil.panel", shareInfo.getTitle(), shareInfo.getUrl());
    }
}
