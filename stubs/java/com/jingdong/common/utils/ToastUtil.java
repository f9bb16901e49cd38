// Stand-in for the host's ToastUtil: shows a short toast in the application and cancels the
// last one shown.
package com.jingdong.common.utils;

import android.widget.Toast;

import com.jingdong.jdsdk.JdSdk;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(String message) {
        cancelToast();
        toast = Toast.makeText(JdSdk.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
