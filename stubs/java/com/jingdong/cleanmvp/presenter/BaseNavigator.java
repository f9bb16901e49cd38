// Stand-in for the host's clean-MVP navigator base: it holds the activity of the page, so that a
// navigator can leave or open screens for its presenter.
package com.jingdong.cleanmvp.presenter;

import android.app.Activity;

public class BaseNavigator {
    protected Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
