// Stand-in for the host's content-widget helper: list emptiness, and the reload of the content
// widgets' style resources after a mode switch, which is recorded (Calls "loadStyleResource").
package com.jingdong.common.widget.custom.contentutils;

import com.jingdong.stub.Calls;

import java.util.List;

public class ContentCommonUtil {
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void loadStyleResource(int type) {
        Calls.record("loadStyleResource", type);
    }
}
