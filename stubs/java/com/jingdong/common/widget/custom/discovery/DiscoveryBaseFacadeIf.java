// Stand-in for the host's face of the discovery tab: what the host's navigation bar calls on
// the tab page it loaded from the plug-in.
package com.jingdong.common.widget.custom.discovery;

public interface DiscoveryBaseFacadeIf {
    /** The navigation tab at position was tapped while realIndex was selected. */
    void clickNavigation(int position, int realIndex, String type);
}
