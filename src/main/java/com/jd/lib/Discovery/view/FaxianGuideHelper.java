/*
 * Shows a guide layer over the activity's content view and keeps it in static fields until tapped.
 * showNewGuide checks a preference flag and hands off to showForceGuide, which sets that flag, so
 * the new guide appears at most once; the forced guide skips the check. The tap handler detaches
 * the view and clears both fields.
 */
package com.jd.lib.Discovery.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.Discovery.R;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;

/**
 * The guide layer over the discovery home. The new guide shows once; the forced one every time.
 * A tap removes it.
 */
public final class FaxianGuideHelper {
    private static final String KEY_NEW_GUIDE_SHOWN = "FAXIAN_NEW_GUIDE_SHOWN";

    public static View guideView;
    public static ViewGroup guideParent;

    public static void showNewGuide(Activity activity) {
        // 0, the default when the key was never written, means the guide has not been shown yet.
        if (SharedPreferencesUtil.getInt(KEY_NEW_GUIDE_SHOWN, 0) == 0) {
            showForceGuide(activity);
        }
    }

    public static void showForceGuide(Activity activity) {
        // A guide that is still attached blocks a second one, so repeated calls add only one
        // layer.
        if (guideView != null && guideView.getParent() != null) {
            return;
        }
        // Written before the view is built, so even a forced showing keeps the new guide from
        // coming back.
        SharedPreferencesUtil.putInt(KEY_NEW_GUIDE_SHOWN, 1);
        guideParent = activity.findViewById(android.R.id.content);
        guideView = LayoutInflater.from(activity).inflate(R.layout.guide_new_faxian_home, guideParent, false);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideParent.removeView(guideView);
                guideView = null;
                guideParent = null;
            }
        });
        guideParent.addView(guideView);
    }
}
