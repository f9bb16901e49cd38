/*
 * Shows one of two views inside a container and swaps them with a 3D turn when the user touches
 * either of two side images. init puts backView into the container. Only when the current time
 * lies in a window stored in shared preferences does prepareViews add frontView and show it;
 * setImages also calls prepareViews, and needsInit lets it run just once. flip plays a
 * FlipAnimation on the container and toggles isFront at once. After the animation's duration it
 * swaps the shown view, calls the FlipListener, and resumes or pauses the web view of frontView
 * when that view is an XView. reset shows backView again and clears the stored window.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.Rotate3DViewManager;
import com.jd.lib.Discovery.common.video.VideoManager;
import com.jd.lib.Discovery.view.fragment.FaxianMainFragment;
import com.jingdong.app.util.image.JDDisplayImageOptions;
import com.jingdong.common.XView.XView;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.jdsdk.mta.JDMtaUtils;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;

public class Rotate3DView extends LinearLayout {
    /**
     * depth and duration are read only when flip first builds the two animations, so changing them
     * after the first flip has no effect.
     */
    int depth = 250;
    int duration = 400;

    private FlipAnimation forwardAnim;
    private FlipAnimation reverseAnim;
    private float density;
    /**
     * True while backView is shown. prepareViews sets it false when it shows frontView, and flip
     * inverts it before the delayed swap runs.
     */
    private boolean isFront = true; // 正反面标志
    private FlipListener flipListener;
    private final Context context;

    public interface FlipListener {
        void onFlipForward();

        void onFlipBack();
    }

    public interface FlipStartListener {
        void onFlipStart();
    }

    SimpleDraweeView leftImage;
    SimpleDraweeView rightImage;
    FrameLayout container;
    float offsetX = 0;
    float offsetY = 0;
    FlipStartListener startListener;
    View frontView;
    View backView;
    /**
     * Cleared by the first prepareViews that gets past its checks, so later calls from init or
     * setImages do nothing.
     */
    private boolean needsInit = true;

    /**
     * With this constructor frontView and backView are still null, so init returns at once:
     * nothing is inflated, and container, leftImage and rightImage stay null.
     */
    public Rotate3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public Rotate3DView(Context context, View frontView, View backView, FlipStartListener listener) {
        super(context);
        this.context = context;
        this.frontView = frontView;
        this.backView = backView;
        this.startListener = listener;
        init();
    }

    private void init() {
        // Without both views the layout is never inflated and no touch listener is attached.
        if (frontView == null || backView == null) {
            return;
        }
        this.density = getResources().getDisplayMetrics().density;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_rotate_3dview, null);
        this.addView(rootView);
        rightImage = rootView.findViewById(R.id.btnRight);
        leftImage = rootView.findViewById(R.id.btnLeft);
        container = rootView.findViewById(R.id.fl);
        // backView goes in first, so when the window matches, prepareViews swaps it for frontView
        // and the container holds one view.
        container.addView(backView);
        long currentTime = System.currentTimeMillis();
        // Both keys default to 0, so with nothing stored the check below fails for any current
        // time and backView stays shown. Example: with start 1000, end 2000 and now 1500,
        // prepareViews runs.
        long startTime = SharedPreferencesUtil.getLong("KEY_ROTATE3D_START_TIME", 0L);
        long endTime = SharedPreferencesUtil.getLong("KEY_ROTATE3D_END_TIME", 0L);
        if (currentTime <= endTime && currentTime >= startTime) {
            prepareViews();
        }

        // One listener serves both images, and its fields track a single gesture at a time.
        FlipTouchListener listener = new FlipTouchListener();
        leftImage.setOnTouchListener(listener);
        rightImage.setOnTouchListener(listener);
    }

    public final boolean isFront() {
        return isFront;
    }

    /**
     * Each image falls back to its bundled drawable while loading, on failure or for an empty URL.
     * prepareViews then shows frontView if init has not already done so.
     */
    public final void setImages(Rotate3DViewManager.ImageUrlPair imageUrlPair) {
        JDDisplayImageOptions leftImageOptions = new JDDisplayImageOptions();
        leftImageOptions.showImageForEmptyUri(R.drawable.faxian_reverse_btn_left);
        leftImageOptions.showImageOnFail(R.drawable.faxian_reverse_btn_left);
        leftImageOptions.showImageOnLoading(R.drawable.faxian_reverse_btn_left);
        JDImageUtils.displayImage(imageUrlPair.leftImageUrl, leftImage, leftImageOptions);
        JDDisplayImageOptions rightImageOptions = new JDDisplayImageOptions();
        rightImageOptions.showImageForEmptyUri(R.drawable.faxian_reverse_btn_right);
        rightImageOptions.showImageOnFail(R.drawable.faxian_reverse_btn_right);
        rightImageOptions.showImageOnLoading(R.drawable.faxian_reverse_btn_right);
        JDImageUtils.displayImage(imageUrlPair.rightImageUrl, rightImage, rightImageOptions);
        prepareViews();
    }

    private void prepareViews() {
        if (!needsInit || frontView == null || backView == null || container == null) {
            return;
        }
        needsInit = false;
        // frontView is added only if it has no parent. showView below then removes every child and
        // adds frontView back, and the view keeps the MATCH_PARENT params it received here.
        if (frontView.getParent() == null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(frontView, layoutParams);
        }
        // Marks frontView as the shown side, with rightImage as the only visible trigger.
        isFront = false;
        showView(frontView);
        rightImage.setVisibility(VISIBLE);
        leftImage.setVisibility(INVISIBLE);
    }


    /**
     * Leaves exactly one child in container. A null view or an uninflated container leaves it
     * unchanged.
     */
    private void showView(View view) {
        if (container != null && view != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    public final FrameLayout getContainer() {
        return container;
    }

    /**
     * Hides the image that belongs to the current side, forces isFront back to true and shows
     * backView, so the next flip turns toward frontView. Storing 0 for both keys makes the time
     * check in init fail for later instances.
     */
    public final void reset() {
        if (leftImage != null && rightImage != null) {
            if (isFront) {
                leftImage.setVisibility(INVISIBLE);
            } else {
                rightImage.setVisibility(INVISIBLE);
                isFront = true;
            }
            showView(backView);
        }
        SharedPreferencesUtil.putLong("KEY_ROTATE3D_START_TIME", 0L);
        SharedPreferencesUtil.putLong("KEY_ROTATE3D_END_TIME", 0L);
    }

    // 创建动作
    public final void flip() {
        // Both animations are built once and reused. forwardAnim turns 0 to 90 degrees and
        // reverseAnim 360 to 270, so each ends edge-on, and the view swap at the end of the delay
        // happens while no face is visible. The swap then clears the animation, which turns the
        // container face-on again for the view just shown.
        if (forwardAnim == null) {
            forwardAnim = new FlipAnimation(0, 90, depth, true);
            forwardAnim.setDuration(duration);
            forwardAnim.setFillAfter(true);
            forwardAnim.setInterpolator(new LinearInterpolator());

            reverseAnim = new FlipAnimation(360, 270, depth, true);
            reverseAnim.setDuration(duration);
            reverseAnim.setFillAfter(true);
            reverseAnim.setInterpolator(new LinearInterpolator());
        }
        backView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // isFront true means backView is on screen. The turn goes to frontView, then onFlipForward
        // and resumeWebView run after the delay, while video playback is paused right away.
        if (isFront) {
            container.startAnimation(reverseAnim);
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showView(frontView);
                    container.clearAnimation();
                    if (flipListener != null) {
                        flipListener.onFlipForward();
                    }
                    resumeWebView();
                }
            }, reverseAnim.getDuration());

            VideoManager.getInstance().pauseVideo();
        } else {
            // Opposite direction: back to backView, with onFlipBack and pauseWebView after the
            // delay.
            container.startAnimation(forwardAnim);
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showView(backView);
                    container.clearAnimation();
                    if (flipListener != null) {
                        flipListener.onFlipBack();
                    }
                    pauseWebView();
                }
            }, forwardAnim.getDuration());

        }
        // Toggled before the delayed swap, so the touch listener already treats the target side as
        // current during the animation. Both images are hidden here, and flip never shows them
        // again.
        isFront = !isFront;
        rightImage.setVisibility(INVISIBLE);
        leftImage.setVisibility(INVISIBLE);
    }

    /**
     * Replays the forward callbacks without animation or view change; pause below does the same
     * with the back callbacks.
     */
    public final void resume() {
        if (flipListener != null) {
            flipListener.onFlipForward();
        }
        resumeWebView();
    }

    public final void pause() {
        if (flipListener != null) {
            flipListener.onFlipBack();
        }
        pauseWebView();
    }

    /**
     * Dragging an image slides and fades it, and lifting the finger always flips, whether the
     * gesture was a drag or a tap. Returning true for every event keeps the whole gesture on the
     * touched image.
     */
    private final class FlipTouchListener implements OnTouchListener {
        private float lastX = 0;
        private float deltaX = 0;
        private float downX = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    downX = lastX;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // deltaX is the move since the previous event, not since ACTION_DOWN, so the
                    // image follows the finger step by step.
                    deltaX = event.getRawX() - lastX;
                    // Only the image for the current side moves: leftImage toward the right while
                    // isFront is true, rightImage toward the left otherwise.
                    if (isFront && deltaX > 0) {
                        slideView(leftImage);
                    } else if (!isFront && deltaX < 0) {
                        slideView(rightImage);
                    }
                    lastX = event.getRawX();
                    break;
                case MotionEvent.ACTION_UP:
                    // Total horizontal travel of more than 20 px since ACTION_DOWN is logged as a
                    // slide, anything shorter as a click. Either way, flip runs.
                    if (Math.abs(event.getRawX() - downX) > 20) {
                        JDMtaUtils.onClickWithPageId(context, isFront ? "Discover_FlipSlide" : "Discover_FlippedSlide",
                                FaxianMainFragment.class.getName(), "DiscoverMain");
                    } else {
                        JDMtaUtils.onClickWithPageId(context, isFront ? "Discover_FlipClick" : "Discover_FlippedClick",
                                FaxianMainFragment.class.getName(), "DiscoverMain");
                    }
                    flip();
                    break;
                default:
                    break;
            }
            return true;
        }

        private void slideView(SimpleDraweeView imageView) {
            imageView.setX(imageView.getX() + deltaX);
            // Alpha drops by 0.001 per pixel moved, so a 50 px step from alpha 1 gives 0.95. A
            // step that would push alpha outside 0 to 1 leaves it unchanged.
            float alpha = (float) (imageView.getAlpha() - Math.abs(deltaX) * 0.001);
            if (alpha >= 0 && alpha <= 1) imageView.setAlpha(alpha);
        }
    }

    public final void setFlipListener(FlipListener flipListener) {
        this.flipListener = flipListener;
    }

    /**
     * Rotates around the Y axis while moving the camera along Z. With reverse true the shift grows
     * from 0 to depth; otherwise it shrinks from depth to 0. Both instances built in flip pass
     * true.
     */
    final class FlipAnimation extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        private int centerX;
        private int centerY;
        private Camera camera;
        private final float depth;
        private final boolean reverse;

        public FlipAnimation(float fromDegrees, float toDegrees, float depth, boolean reverse) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.depth = depth;
            this.reverse = reverse;
        }

        @Override
        public final void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The animation framework calls initialize before applyTransformation, so camera and
            // the centre exist before the first frame. width >> 1 halves the width: 720 gives 360.
            camera = new Camera();
            this.centerX = width >> 1;
            this.centerY = height >> 1;
        }

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            // The angle moves linearly. For reverseAnim at interpolatedTime 0.5 it is 360 + (270 -
            // 360) * 0.5 = 315 degrees.
            float degrees = fromDegrees + (toDegrees - fromDegrees)
                    * interpolatedTime;
            float centerX = this.centerX;
            float centerY = this.centerY;
            Camera camera = this.camera;

            final Matrix matrix = t.getMatrix();
            // save and restore keep the camera's changes from building up across frames, so each
            // frame starts from an untransformed camera.
            camera.save();
            if (reverse) {
                camera.translate(0, 0, depth * interpolatedTime);
            } else {
                camera.translate(0, 0, depth * (1 - interpolatedTime));
            }
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            // MPERSP_0 and MPERSP_1 are the perspective terms. Dividing them by density keeps
            // the distortion alike across screens; at density 3 they become a third.
            float values[] = new float[9];
            matrix.getValues(values);
            values[Matrix.MPERSP_0] = values[Matrix.MPERSP_0] / density;
            values[Matrix.MPERSP_1] = values[Matrix.MPERSP_1] / density;
            matrix.setValues(values);
            // Moving the centre to the origin before the camera matrix and back afterwards makes
            // the rotation pivot on the view's centre instead of its top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * Acts only when frontView is an XView with a web view: stops the web view and reports the
     * XView hidden. resumeWebView does the reverse.
     */
    public final void pauseWebView() {
        if (frontView != null && frontView instanceof XView) {
            XView xView = (XView) frontView;
            if (xView.getJdWebView() != null) {
                xView.getJdWebView().onStop();
                xView.notifyXViewVisibility(false);
            }
        }
    }


    public final void resumeWebView() {
        if (frontView != null && frontView instanceof XView) {
            XView xView = (XView) frontView;
            if (xView.getJdWebView() != null) {
                xView.getJdWebView().onResume();
                xView.notifyXViewVisibility(true);
            }
        }
    }
}
