// Stand-in for the host's base of a navigation-bar tab page: a Fragment that keeps its host
// activity in thisActivity, posts to the main thread, and sends the page's PV on resume unless
// the page turns that off.
package com.jingdong.common.unification.navigationbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jingdong.common.BaseActivity;
import com.jingdong.jdsdk.mta.JDMtaUtils;

public class JDTabFragment extends Fragment {
    public BaseActivity thisActivity;
    private boolean isUseBasePV = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        thisActivity = (BaseActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUseBasePV) {
            JDMtaUtils.sendPagePv(thisActivity, getClass().getSimpleName(), "", "", "");
        }
    }

    public void setIsUseBasePV(boolean isUseBasePV) {
        this.isUseBasePV = isUseBasePV;
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** True when the host opened this tab from its navigation bar (argument "isJumpFromNavigation"). */
    public boolean isJumpFromNavigation() {
        return getArguments() != null && getArguments().getBoolean("isJumpFromNavigation");
    }
}
