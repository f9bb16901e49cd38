/*
 * The angle is absolute about the pivot: repeated calls replace it, not add.
 */
package com.jd.lib.Discovery.common.utils;

import android.view.View;

/**
 * Turns a view to an angle, as the tab row's arrow.
 */
public final class ViewRotator {

    public static void rotate(View view, float degrees) {
        view.setRotation(degrees);
    }
}
