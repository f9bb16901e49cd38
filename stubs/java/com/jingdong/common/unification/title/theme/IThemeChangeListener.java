// Stand-in for the host's theme-title listener: told when the theme title is to be reloaded.
package com.jingdong.common.unification.title.theme;

public interface IThemeChangeListener {
    void onReload();
}
