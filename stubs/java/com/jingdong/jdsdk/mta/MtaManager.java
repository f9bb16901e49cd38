// Stand-in for the host's analytics manager: every call is recorded (com.jingdong.stub.Calls).
package com.jingdong.jdsdk.mta;

import android.content.Context;

import com.jingdong.stub.Calls;

public class MtaManager {
    private static final MtaManager INSTANCE = new MtaManager();

    public static MtaManager getInstance() {
        return INSTANCE;
    }

    public void onClickWithPageId(Context context, String eventId, String pageName, String pageId) {
        Calls.record("MtaManager.onClickWithPageId", eventId, pageName, pageId);
    }

    public void sendExposureData(Context context, String eventId, String pageName, String param, String pageId, String pageParam) {
        Calls.record("MtaManager.sendExposureData", eventId, pageName, param, pageId, pageParam);
    }
}
