// Stand-in for the host's deep link to its search page, which is not here: recorded
// (Calls "startSearchActivity").
package com.jingdong.common.deeplinkhelper;

import android.app.Activity;
import android.os.Bundle;

import com.jingdong.stub.Calls;

public class DeepLinkMemeHelper {
    public static void startSearchActivity(Activity activity, Bundle bundle) {
        Calls.record("startSearchActivity", bundle);
    }
}
