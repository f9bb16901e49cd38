/*
 * Checks that FaxianHuiChangView wraps a JDWebView with its more, back and close buttons turned
 * off, and that its own close TextView is hidden. The web view also has a transparent background,
 * and a click on the hidden close button leaves the view attached to its parent.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jingdong.common.web.ui.JDWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaxianHuiChangViewTest {
    private final FaxianHuiChangView view = new FaxianHuiChangView(RuntimeEnvironment.getApplication());

    private TextView closeButton() {
        // Child 1 of the view is its own close button, separate from the web view's buttons.
        return (TextView) view.getChildAt(1);
    }

    @Test
    public void webViewButtonsAndOwnCloseButtonAreHidden() {
        JDWebView web = view.getJdWebView();
        assertFalse(web.moreBtnVisible);
        assertFalse(web.titleBackBtnVisible);
        assertFalse(web.closeBtnVisible);
        assertEquals(View.GONE, closeButton().getVisibility());
    }

    @Test
    public void staysInItsParentOnTransparentBackground() {
        assertEquals(Color.TRANSPARENT, shadowOf(view.getJdWebView()).getBackgroundColor());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(view);
        // performClick fires the handler even though the button is GONE; the view must still be in
        // its parent afterwards.
        closeButton().performClick();
        assertSame(parent, view.getParent());
    }
}
