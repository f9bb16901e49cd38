// Stand-in for the host's status-bar helper: the height is the platform's status_bar_height,
// tinting is on where the activity says so (BaseActivity.isStatusBarTintEnable).
package com.jingdong.common.unification.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

import com.jingdong.common.BaseActivity;

public class UnStatusBarTintUtil {
    public static boolean isEnable(Context context) {
        return context instanceof BaseActivity && ((BaseActivity) context).isStatusBarTintEnable();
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
