// Stand-in for the host's deep link to the "my follows" page, which is not here: recorded
// (Calls "startMyFollowActivity").
package com.jingdong.common.deeplinkhelper;

import android.app.Activity;
import android.os.Bundle;

import com.jingdong.stub.Calls;

public class DeepLinkFollowHelper {
    public static void startMyFollowActivity(Activity activity, Bundle bundle) {
        Calls.record("startMyFollowActivity", bundle);
    }
}
