/*
 * Fakes loading progress with a 3-second decelerating animation that starts on every attach to a
 * window and is cancelled on detach. Worked example: halfway through (1.5 s) the interpolated
 * fraction is 1 − 0.5² = 0.75, so progress is 0 + 0.75 × 90, which truncates to 67.
 */
package com.jd.lib.Discovery.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Progress line of the article's loading view. Each time it is shown it runs from 0 towards 90%
 * while the article loads; stopLoading fills it and stops.
 */
public class RichTextProgressBar extends ProgressBar {
    private final ValueAnimator animator = ValueAnimator.ofInt(0, 90);

    public RichTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public void stopLoading() {
        // Cancelled before setting 100, so no later animation frame can pull the bar back below
        // full.
        animator.cancel();
        setProgress(100);
    }
}
