/*
 * Wraps an XView and, once it is set up, hides the web view's more, back and close buttons as well
 * as the view's own close button.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jingdong.common.XView.XView;

public class FaxianHuiChangView extends XView
{
    public FaxianHuiChangView(Context context)
    {
        super(context);
    }

    public FaxianHuiChangView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FaxianHuiChangView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context)
    {
        // Runs after super.init so these changes apply on top of XView's setup. mJdWebView may
        // still be null here.
        super.init(context);
        if (mJdWebView != null) {
            mJdWebView.setTopBarGone(false);
            mJdWebView.setMoreBtnVisible(false);
            mJdWebView.setTitleBackBtnVisible(false);
            mJdWebView.setCloseBtnVisible(false);
        }
        setCloseButtonVisible(View.GONE);
    }

    /**
     * Returns false here and true below, answering the XView hooks of the same names.
     */
    protected boolean parentViewAutoAddOrRemove()
    {
        return false;
    }

    protected boolean dealTransparentBackground() {
        return true;
    }
}
