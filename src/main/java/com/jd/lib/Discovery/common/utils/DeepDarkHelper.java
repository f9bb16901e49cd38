/*
 * An eagerly built singleton; isDeepDark asks DeepDarkChangeManager for the current UI mode on
 * every call, so a mode switch shows at the next call.
 */
package com.jd.lib.Discovery.common.utils;

import com.jingdong.common.utils.DeepDarkChangeManager;

/**
 * Whether the host runs in deep dark (night) mode.
 */
public final class DeepDarkHelper {
    private static final DeepDarkHelper INSTANCE = new DeepDarkHelper();

    public static DeepDarkHelper getInstance() {
        return INSTANCE;
    }

    public boolean isDeepDark() {
        return DeepDarkChangeManager.getInstance().getUIMode() == DeepDarkChangeManager.MODE_DEEP_DARK;
    }
}
