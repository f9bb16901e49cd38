// Stand-in for the host's theme-title settings. A theme title is in effect for a module when the
// system property "jd.themeTitle" holds its colour style ("LIGHT" or "DARK"); its background is a
// plain colour (red for LIGHT, light grey for DARK). Reload listeners are kept per module.
package com.jingdong.common.unification.title.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ThemeTitleHelper {
    public static final List<IThemeChangeListener> LISTENERS = new ArrayList<>();

    public static boolean isThemeTitleEffected(String moduleId) {
        return !TextUtils.isEmpty(getThemeTitleColorStyle(moduleId));
    }

    public static String getThemeTitleColorStyle(String moduleId) {
        return System.getProperty("jd.themeTitle", "");
    }

    public static void loadTitleBg(String moduleId, ImageView imageView, Context context) {
        imageView.setImageDrawable(new ColorDrawable("DARK".equals(getThemeTitleColorStyle(moduleId)) ? 0xFFF2F2F2 : 0xFFE4393C));
    }

    public static void setThemeTitleChangeListener(String moduleId, IThemeChangeListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeThemeTitleChangeListener(IThemeChangeListener listener) {
        LISTENERS.remove(listener);
    }
}
