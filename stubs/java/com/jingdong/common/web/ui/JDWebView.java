// Stand-in for the host's web view (com.jingdong.common.web.ui.JDWebView): a plain WebView that
// loads what it is given. The host's view has a title bar (top bar with back, more and close
// buttons); here only their switches are kept, as fields a caller can read.
package com.jingdong.common.web.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class JDWebView extends WebView {
    public boolean topBarGone;
    public boolean moreBtnVisible = true;
    public boolean titleBackBtnVisible = true;
    public boolean closeBtnVisible = true;

    public JDWebView(Context context) {
        super(context);
    }

    public JDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopBarGone(boolean gone) {
        topBarGone = gone;
    }

    public void setMoreBtnVisible(boolean visible) {
        moreBtnVisible = visible;
    }

    public void setTitleBackBtnVisible(boolean visible) {
        titleBackBtnVisible = visible;
    }

    public void setCloseBtnVisible(boolean visible) {
        closeBtnVisible = visible;
    }

    /** The page is out of sight: pauses it (WebView.onPause). */
    public void onStop() {
        onPause();
    }

    /** (spelled as the host spells it) */
    public void onDestory() {
        destroy();
    }
}
