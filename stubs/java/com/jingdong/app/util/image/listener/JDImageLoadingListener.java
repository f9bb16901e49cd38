// Stand-in for the host's image-load listener: told when an image has loaded or failed.
package com.jingdong.app.util.image.listener;

import android.graphics.Bitmap;
import android.view.View;

public interface JDImageLoadingListener {
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingFailed(String imageUri, View view);
}
