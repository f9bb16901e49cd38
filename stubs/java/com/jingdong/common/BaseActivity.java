// Stand-in for the host's base activity: a FragmentActivity with the request pool and the
// status-bar switches that the plug-in asks for (tinting as UnStatusBarTintUtil says).
package com.jingdong.common;

import androidx.fragment.app.FragmentActivity;

import com.jingdong.common.frame.IMyActivity;
import com.jingdong.common.unification.statusbar.UnStatusBarTintUtil;
import com.jingdong.jdsdk.network.toolbox.HttpGroup;

public class BaseActivity extends FragmentActivity implements IMyActivity {
    private final HttpGroup httpGroup = new HttpGroup();

    @Override
    public HttpGroup getHttpGroupaAsynPool() {
        return httpGroup;
    }

    public boolean isStatusBarTintEnable() {
        return UnStatusBarTintUtil.isEnable(this);
    }

    public boolean isEnableStatusBarTransparent() {
        return isStatusBarTintEnable();
    }

    public void initStatusBar(int color) {
        if (isStatusBarTintEnable()) {
            getWindow().setStatusBarColor(color);
        }
        UnStatusBarTintUtil.setStatusBarVisiable(this, true);
    }
}
