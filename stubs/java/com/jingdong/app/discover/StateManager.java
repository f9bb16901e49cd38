// Stand-in for the host's discovery state: the ids of articles already read (kept in the host's
// preferences as a comma list under "discover_readed_ids"; each load is recorded, Calls
// "loadReadedIds") and the message-door "plus" mark.
package com.jingdong.app.discover;

import android.text.TextUtils;

import com.jingdong.jdsdk.utils.SharedPreferencesUtil;
import com.jingdong.stub.Calls;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StateManager {
    public static final Set<String> readedIds = new HashSet<>();
    public static String plus = "";

    public static void setPlus(String value) {
        plus = value;
    }

    public static void loadReadedIds() {
        Calls.record("loadReadedIds");
        String ids = SharedPreferencesUtil.getString("discover_readed_ids", "");
        readedIds.clear();
        if (!TextUtils.isEmpty(ids)) {
            readedIds.addAll(Arrays.asList(ids.split(",")));
        }
    }
}
