// Stand-in for the host's layout helper: inflates a layout with the application's inflater.
package com.jingdong.common.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jingdong.jdsdk.JdSdk;

public class ImageUtil {
    public static View inflate(int layoutId, ViewGroup root) {
        return LayoutInflater.from(JdSdk.getInstance().getApplicationContext()).inflate(layoutId, root);
    }
}
