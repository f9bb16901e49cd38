// Stand-in for the host's empty image-load listener, to extend for the calls one needs.
package com.jingdong.app.util.image.listener;

import android.graphics.Bitmap;
import android.view.View;

public class JDSimpleImageLoadingListener implements JDImageLoadingListener {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view) {
    }
}
