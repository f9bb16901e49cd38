/*
 * Builds the flip container from the native root and a new web page view, keeps the edge buttons
 * in step with the face shown, and on bind loads an entry's web page and images and reports the
 * outcome to an optional callback. setEventCallBack has to come before bindImageUrlPair for the
 * result to be reported; onResume and onStop forward the host's lifecycle to the container.
 */
package com.jd.lib.Discovery.common.utils;

import android.app.Activity;
import android.view.View;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.view.widget.FaxianHuiChangView;
import com.jd.lib.Discovery.view.widget.Rotate3DView;
import com.jingdong.common.XView.XViewEntity;
import com.jingdong.common.login.LoginUserHelper;

/**
 * The 3D flip of the discovery home: a Rotate3DView with the native page on one face and a web
 * page (FaxianHuiChangView) on the other. bindImageUrlPair loads the web page and turns the flip
 * on.
 */
public class Rotate3DViewManager {

    /**
     * What one flip entry shows: the web page, and the images of the edge buttons that lead to
     * the web face (webImgUrl) and back to the native page (discoveryImgUrl).
     */
    public static class ImageUrlPair {
        public XViewEntity entity;
        public boolean isInTime;
        public String webImgUrl;
        public String discoveryImgUrl;
        /** The button shown on the native face, leading to the web face. */
        public String leftImageUrl;
        /** The button shown on the web face, leading back to the native page. */
        public String rightImageUrl;
    }

    public interface Rotate3DViewEventCallBack {
        void onSuccess(ImageUrlPair imageUrlPair, boolean isLogin);

        void onError();
    }

    private final Rotate3DView rootView;
    private final FaxianHuiChangView webView;
    /**
     * May stay null; every use checks it first.
     */
    private Rotate3DViewEventCallBack eventCallBack;

    public Rotate3DViewManager(Activity activity, View nativeRoot) {
        webView = new FaxianHuiChangView(activity);
        // Rotate3DView takes the web page first: it is the face it calls frontView.
        rootView = new Rotate3DView(activity, webView, nativeRoot, null);
        // A flip hides both edge buttons; the face that shows brings back the one leading away.
        final View btnLeft = rootView.findViewById(R.id.btnLeft);
        final View btnRight = rootView.findViewById(R.id.btnRight);
        rootView.setFlipListener(new Rotate3DView.FlipListener() {
            @Override
            public void onFlipForward() {
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFlipBack() {
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.INVISIBLE);
            }
        });
    }

    public Rotate3DView getRootView() {
        return rootView;
    }

    public void setEventCallBack(Rotate3DViewEventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public void bindImageUrlPair(ImageUrlPair imageUrlPair) {
        // Without a web page entry nothing is loaded and no images are set; only onError is
        // reported.
        if (imageUrlPair.entity == null) {
            if (eventCallBack != null) {
                eventCallBack.onError();
            }
            return;
        }
        webView.getJdWebView().loadUrl(imageUrlPair.entity.url);
        // The button images are copied into leftImageUrl and rightImageUrl on the same object
        // before setImages receives it; the callback then gets that updated pair along with the
        // current login state.
        imageUrlPair.leftImageUrl = imageUrlPair.webImgUrl;
        imageUrlPair.rightImageUrl = imageUrlPair.discoveryImgUrl;
        rootView.setImages(imageUrlPair);
        if (eventCallBack != null) {
            eventCallBack.onSuccess(imageUrlPair, LoginUserHelper.getInstance().hasLogin());
        }
    }

    /** The web page runs only while its face is shown. */
    public void onResume() {
        if (!rootView.isFront()) {
            rootView.resume();
        }
    }

    public void onStop() {
        // Same isFront() test as onResume, so the pause is only sent in the state where a resume
        // would be.
        if (!rootView.isFront()) {
            rootView.pause();
        }
    }
}
