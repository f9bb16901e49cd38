// Stand-in for the host's record of where the discovery tab row is on screen (a single object).
package com.jingdong.common.widget.custom;

public class DiscoverTabLocationUtil {
    public static final DiscoverTabLocationUtil INSTANCE = new DiscoverTabLocationUtil();
    public int locationY;
    public int tabHeight;

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }
}
