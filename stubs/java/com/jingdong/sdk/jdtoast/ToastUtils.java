// Stand-in for the host's toast helper: shows a plain Android toast and records it
// (com.jingdong.stub.Calls).
package com.jingdong.sdk.jdtoast;

import android.content.Context;
import android.widget.Toast;

import com.jingdong.stub.Calls;

public class ToastUtils {
    public static void showToast(Context context, String text) {
        Calls.record("ToastUtils.showToast", text);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
