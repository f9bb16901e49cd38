// Stand-in for the host's deep-dark (night) mode manager. The mode is a setting (system property
// "jd.deepDark", on when "true"); listeners to mode switches are kept in LISTENERS.
package com.jingdong.common.utils;

import java.util.ArrayList;
import java.util.List;

public class DeepDarkChangeManager {
    public static final int MODE_DEEP_DARK = 1;
    public static final List<OnUIModeChangeListener> LISTENERS = new ArrayList<>();
    private static final DeepDarkChangeManager INSTANCE = new DeepDarkChangeManager();

    public interface OnUIModeChangeListener {
        void onClickSwitch(boolean isNightMode);
    }

    public static DeepDarkChangeManager getInstance() {
        return INSTANCE;
    }

    public int getUIMode() {
        return Boolean.getBoolean("jd.deepDark") ? MODE_DEEP_DARK : 0;
    }

    public void addDeepDarkChangeListener(OnUIModeChangeListener listener) {
        LISTENERS.add(listener);
    }

    public void removeDeepDarkChangeListener(OnUIModeChangeListener listener) {
        LISTENERS.remove(listener);
    }
}
