// Stand-in for the host's performance monitor: each call is recorded (com.jingdong.stub.Calls).
package com.jingdong.sdk.perfmonitor;

import androidx.fragment.app.Fragment;

import com.jingdong.stub.Calls;

public class PerfMonitor {
    private static final PerfMonitor INSTANCE = new PerfMonitor();

    public static PerfMonitor getInstance() {
        return INSTANCE;
    }

    public void fragmentInit(Fragment fragment, String pageKey) {
        Calls.record("fragmentInit", pageKey);
    }

    public void setUserVisibleHint(Fragment fragment, boolean visible) {
        Calls.record("setUserVisibleHint", fragment.getClass().getSimpleName(), visible);
    }
}
