// Stand-in for the host's image loader: hands on to Fresco. displayImage sets the URI on the
// drawee (res:///<id> URIs work; shown at once, without a fade) and tells the listener when
// Fresco has the image or failed; loadImage fetches the decoded bitmap without a view.
package com.jingdong.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.jingdong.app.util.image.JDDisplayImageOptions;
import com.jingdong.app.util.image.listener.JDImageLoadingListener;

public class JDImageUtils {
    public static void displayImage(String url, SimpleDraweeView view) {
        displayImage(url, view, (JDImageLoadingListener) null);
    }

    public static void displayImage(String url, SimpleDraweeView view, JDDisplayImageOptions options) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (options.loadingRes != 0) {
            hierarchy.setPlaceholderImage(options.loadingRes);
        }
        if (options.failRes != 0) {
            hierarchy.setFailureImage(options.failRes);
        }
        if (options.displayer != null) {
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(options.displayer.radius));
        }
        if (TextUtils.isEmpty(url) && options.emptyUriRes != 0) {
            url = "res:///" + options.emptyUriRes;
        }
        displayImage(url, view);
    }

    public static void displayImage(final String url, final SimpleDraweeView view, final JDImageLoadingListener listener) {
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        view.getHierarchy().setFadeDuration(0);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(view.getController())
                .setControllerListener(listener == null ? null : new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable anim) {
                        listener.onLoadingComplete(url, view, null);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        listener.onLoadingFailed(url, view);
                    }
                })
                .build());
    }

    public static void loadImage(final String url, final JDImageLoadingListener listener) {
        DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(url), null);
        source.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                listener.onLoadingComplete(url, null, bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                listener.onLoadingFailed(url, null);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
