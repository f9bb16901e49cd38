// Stand-in for the host's navigation-bar settings: whether the bar shows the message entry
// itself (system property "jd.navMsgDisplay", off unless "true").
package com.jingdong.common.unification.navigationbar;

public class NavigationBase {
    private static final NavigationBase INSTANCE = new NavigationBase();

    public static NavigationBase getInstance() {
        return INSTANCE;
    }

    public boolean isMsgDisplayType() {
        return Boolean.getBoolean("jd.navMsgDisplay");
    }
}
