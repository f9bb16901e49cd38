// Stand-in for the host's red-point state of the discovery tab: whether the tab was opened.
package com.jingdong.common.widget.custom.discovery;

public class RedPointManager {
    public static boolean isClickFaxianTab;
}
