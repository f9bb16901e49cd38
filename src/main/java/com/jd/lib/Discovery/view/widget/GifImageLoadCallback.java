/*
 * Load listener for an image tab: when the picture arrives, it asks the strip to add the indicator
 * icon for its position into the tab's layout. The hasIndicatorIcon check makes a repeated
 * completion, such as a reload of the same tab, still leave a single icon.
 */
package com.jd.lib.Discovery.view.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jingdong.app.util.image.listener.JDSimpleImageLoadingListener;

/**
 * Once an image tab's picture has loaded, it gets its indicator icon below it (once).
 */
final class GifImageLoadCallback extends JDSimpleImageLoadingListener {
    private final DiscoveryPagerSlidingTabStrip strip;
    private final LinearLayout layout;
    private final int position;

    GifImageLoadCallback(DiscoveryPagerSlidingTabStrip strip, LinearLayout layout, SimpleDraweeView imageView, int position) {
        this.strip = strip;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (!DiscoveryPagerSlidingTabStrip.hasIndicatorIcon(layout)) {
            strip.addIndicatorIcon(layout, position);
        }
    }
}
