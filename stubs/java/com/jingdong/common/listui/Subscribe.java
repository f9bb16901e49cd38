// Stand-in for the host's list-framework Subscribe: a callback that a page registers on an
// Observable under a key; the presenter hands it the answer's JSON object and a Bundle.
package com.jingdong.common.listui;

import android.os.Bundle;

import com.jd.framework.json.JDJSONObject;

public interface Subscribe {
    void onEvent(JDJSONObject object, Bundle bundle);
}
