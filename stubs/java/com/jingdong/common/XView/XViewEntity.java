// Stand-in for the host's XView settings (com.jingdong.common.XView.XViewEntity): what a web layer
// shows and how. The stand-in XView uses url, isIntercepted, needCloseButton and
// autoRemoveDelayTime; the others are kept as given.
package com.jingdong.common.XView;

public class XViewEntity {
    public String url;
    /** false lets touches pass through the layer. */
    public boolean isIntercepted;
    public boolean needAutoDisplay;
    public boolean needNavi;
    public boolean needAutoClose;
    public boolean needCloseButton;
    public boolean subPageToWebActivity;
    /** Milliseconds the shown layer stays before it goes by itself; 0 keeps it. */
    public long autoRemoveDelayTime;
}
