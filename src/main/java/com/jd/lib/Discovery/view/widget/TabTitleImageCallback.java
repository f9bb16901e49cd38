/*
 * When a text tab's image loads, scales it to the height of the text while keeping its aspect
 * ratio, and sets it as the TextView's right compound drawable.
 */
package com.jd.lib.Discovery.view.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.jingdong.app.util.image.listener.JDSimpleImageLoadingListener;

/**
 * Shows a text tab's image to the right of its title, as tall as the text.
 */
final class TabTitleImageCallback extends JDSimpleImageLoadingListener {
    private final DiscoveryPagerSlidingTabStrip strip;
    private final TextView textView;

    TabTitleImageCallback(DiscoveryPagerSlidingTabStrip strip, TextView textView) {
        this.strip = strip;
        this.textView = textView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A missing or zero-height bitmap is skipped, which also keeps the width division below
        // from dividing by zero.
        if (loadedImage == null || loadedImage.getHeight() == 0) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(strip.getResources(), loadedImage);
        int height = (int) textView.getTextSize();
        // Integer maths with the multiplication done first: a text size of 42px and a 120×60
        // bitmap give bounds of 84×42.
        drawable.setBounds(0, 0, height * loadedImage.getWidth() / loadedImage.getHeight(), height);
        // setCompoundDrawables uses the bounds set above instead of the bitmap's own size.
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}
