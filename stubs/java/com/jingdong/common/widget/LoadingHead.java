// Stand-in for the host's LoadingHead: the pull-to-refresh header, a label found by its tag
// "com.jingdong.common.widget.LoadingHead.mTextView".
package com.jingdong.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingHead extends FrameLayout {
    public LoadingHead(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setTag("com.jingdong.common.widget.LoadingHead.mTextView");
        textView.setText("下拉刷新");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }
}
