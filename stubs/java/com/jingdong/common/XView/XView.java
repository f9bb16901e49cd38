// Stand-in for the host's XView (com.jingdong.common.XView.XView): a web layer laid over a page,
// a JDWebView with a close button at its top right. autoShowXView loads the entity's url and shows
// it; the close button or autoRemoveDelayTime dismisses it (the callback hears it). Subclasses
// may embed it: init builds the views, and the two boolean hooks say whether it takes itself out
// of its parent on dismissal and whether the page's background is transparent.
package com.jingdong.common.XView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jingdong.common.web.ui.JDWebView;

public class XView extends FrameLayout {
    protected JDWebView mJdWebView;
    private TextView closeButton;
    XViewEntity entity;
    XViewHelper.Callback callback;

    public XView(Context context) {
        super(context);
        init(context);
    }

    public XView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mJdWebView = new JDWebView(context);
        if (dealTransparentBackground()) {
            mJdWebView.setBackgroundColor(Color.TRANSPARENT);
        }
        addView(mJdWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeButton = new TextView(context);
        closeButton.setText("×");
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    protected boolean parentViewAutoAddOrRemove() {
        return true;
    }

    protected boolean dealTransparentBackground() {
        return false;
    }

    public JDWebView getJdWebView() {
        return mJdWebView;
    }

    public void setCloseButtonVisible(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void onResume() {
        mJdWebView.onResume();
    }

    public void onStop() {
        mJdWebView.onStop();
    }

    public void notifyXViewVisibility(boolean visible) {
        mJdWebView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void autoShowXView() {
        if (entity == null) {
            return;
        }
        setCloseButtonVisible(entity.needCloseButton ? VISIBLE : GONE);
        mJdWebView.loadUrl(entity.url);
        setVisibility(VISIBLE);
        if (callback != null) {
            callback.onReady();
        }
        if (entity.autoRemoveDelayTime > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, entity.autoRemoveDelayTime);
        }
    }

    void dismiss() {
        setVisibility(GONE);
        if (parentViewAutoAddOrRemove() && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return (entity == null || entity.isIntercepted) && super.dispatchTouchEvent(ev);
    }
}
