/*
 * Draws the image through the Fresco drawee view and then floods the whole canvas with a
 * translucent black colour (alpha 0x59 of 0xFF). The overlay is painted after super.onDraw, so it
 * darkens the picture from above.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class CoverImageView extends SimpleDraweeView {
    private int overlayColor = 0x59000000;

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
    }
}
