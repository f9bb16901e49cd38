// Stand-in for the host's phone-maker performance SDK: the scene status it is told is recorded
// (com.jingdong.stub.Calls), nothing else happens.
package com.jd.hwsupersdk.sdk.utils;

import com.jingdong.stub.Calls;

public class JDImproveSDKUtils {
    public static void setVIPSceneStatus(int scene, int status) {
        Calls.record("setVIPSceneStatus", scene, status);
    }
}
