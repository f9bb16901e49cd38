// Stand-in for the host's CustomRefreshStyleObservableManager: pages register here, and a skin
// change hands the new refresh-header colour (a colour string, "" for the default) to each.
package com.jingdong.common.widget.custom;

import java.util.ArrayList;
import java.util.List;

public class CustomRefreshStyleObservableManager {
    private static final CustomRefreshStyleObservableManager INSTANCE = new CustomRefreshStyleObservableManager();
    private final List<RefreshStyleListener> listeners = new ArrayList<>();

    public interface RefreshStyleListener {
        void refreshStyleModel(String data);
    }

    public static CustomRefreshStyleObservableManager getInstance() {
        return INSTANCE;
    }

    public void registerObserver(RefreshStyleListener listener) {
        listeners.add(listener);
    }

    public void unregisterObserver(RefreshStyleListener listener) {
        listeners.remove(listener);
    }

    public void notifySkinObserver(String color) {
        for (RefreshStyleListener listener : new ArrayList<>(listeners)) {
            listener.refreshStyleModel(color);
        }
    }
}
