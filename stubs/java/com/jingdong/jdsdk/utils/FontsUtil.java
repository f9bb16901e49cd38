// Stand-in for the host's font helper (com.jingdong.jdsdk.utils.FontsUtil): the host's own font
// files are not here, so every font type is drawn as a bold sans-serif typeface.
package com.jingdong.jdsdk.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontsUtil {
    public static void changeTextFont(TextView textView, int fontType) {
        textView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }
}
