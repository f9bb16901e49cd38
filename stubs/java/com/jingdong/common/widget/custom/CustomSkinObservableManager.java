// Stand-in for the host's skin notifier of the discovery lists (0: header shown, 1: header
// hidden): each notification is recorded (Calls "notifySkinObserver").
package com.jingdong.common.widget.custom;

import com.jingdong.stub.Calls;

public class CustomSkinObservableManager {
    private static final CustomSkinObservableManager INSTANCE = new CustomSkinObservableManager();

    public static CustomSkinObservableManager getInstance() {
        return INSTANCE;
    }

    public void notifySkinObserver(int style) {
        Calls.record("notifySkinObserver", style);
    }
}
