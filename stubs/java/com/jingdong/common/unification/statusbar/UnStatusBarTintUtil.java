// Stand-in for the host's status-bar helper: the height is the platform's status_bar_height,
// tinting (drawing under a tinted status bar, as the host does) is on unless the system property
// "jd.statusBarTint" is "false".
package com.jingdong.common.unification.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

public class UnStatusBarTintUtil {
    public static boolean isEnable(Context context) {
        return !"false".equals(System.getProperty("jd.statusBarTint"));
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarVisiable(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
