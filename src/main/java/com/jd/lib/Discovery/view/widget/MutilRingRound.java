/*
 * Draws four concentric rings centered in the view and makes the whole view pulse in alpha.
 * initRings defines the rings from the inside out, with offsets and widths in raw pixels.
 * onMeasure uses an 18 dp default for any wrap_content axis. onDraw strokes each ring around the
 * center and, on the first draw without an animation, starts an endless fade between full and half
 * opacity.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.jingdong.jdsdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

public class MutilRingRound extends View {
    private List<Ring> rings;
    private Paint ringPaint;
    /**
     * These start at 0, so initRings replaces them with the 18 dp defaults. Only onMeasure reads
     * them.
     */
    private int width;
    private int height;
    private final int defaultWidth = DPIUtil.dip2px(18);
    private final int defaultHeight = DPIUtil.dip2px(18);

    private AlphaAnimation pulseAnimation;

    public MutilRingRound(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint = new Paint();
        initRings();
    }

    public MutilRingRound(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint = new Paint();
        initRings();
    }

    /**
     * 配置ring参数，按照从内向外的顺序排列
     */
    private void initRings(){
        this.width = width<=0?defaultWidth:width;
        this.height = height<=0?defaultHeight:height;
        // Each ring's offset equals the previous ring's offset plus its width: 0+8=8, 8+6=14,
        // 14+6=20. So the rings touch without gaps, and the outer edge is 26 px from the center.
        if (rings==null){
            rings = new ArrayList<>();
            //填充颜色白色，宽度8
            Ring white_ring = new Ring(0xFFFFFFFF,0,8);
            rings.add(white_ring);
            //填充颜色251,32,32， 透明度80， 宽度6
            Ring red_ring = new Ring(0xCBFB2020,8,6);
            rings.add(red_ring);
            //填充颜色251,32,32，透明度60， 宽度6
            Ring red_ring2 = new Ring(0x99FB2020,14,6);
            rings.add(red_ring2);
            //填充颜色白色， 宽度6
            Ring white_ring2 = new Ring(0xFFFFFFFF,20,6);
            rings.add(white_ring2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only an AT_MOST axis is replaced by the default size. Other modes keep what
        // super.onMeasure set. Drawing centers on the laid-out size.
        final int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        //都是wrap_content
        if (specWidthMode==MeasureSpec.AT_MOST&&specHeightMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(width,height);
        } else if (specWidthMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(width,specHeightSize);
        } else if (specHeightMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(specWidthSize,height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        // Rings with a negative offset or a stroke width of zero or less are skipped.
        for (int i = 0; i < rings.size(); i++) {
            Ring ring = rings.get(i);
            if (ring!=null&&ring.offset>=0&&ring.strokeWidth>0){
                // A stroke is centered on its path, so the radius is the inner edge plus half the
                // width. Offset 8 with width 6 gives radius 11, and the stroke covers 8 to 14 from
                // the center.
                int ring_radius = ring.offset + ring.strokeWidth/2;
                RectF oval = new RectF(
                        getWidth()/2-ring_radius,
                        getHeight()/2-ring_radius,
                        getWidth()/2+ring_radius,
                        getHeight()/2+ring_radius
                );
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setColor(ring.color);
                ringPaint.setStrokeWidth(ring.strokeWidth);
                // A 360-degree arc that does not use the center is the full circle outline.
                canvas.drawArc(oval,0,360,false,ringPaint);
            }
        }
        // The animation starts from the first draw. If it is ever cleared, the next draw starts it
        // again.
        if (getAnimation()==null){
            if (pulseAnimation==null){
                pulseAnimation = new AlphaAnimation(1.0f,0.5f);
                // Each fade lasts 300 ms, then reverses, with no end.
                pulseAnimation.setDuration(300);
                pulseAnimation.setFillAfter(false);
                pulseAnimation.setRepeatCount(Animation.INFINITE);
                pulseAnimation.setRepeatMode(Animation.REVERSE);
            }
            startAnimation(pulseAnimation);
        }
        super.onDraw(canvas);

    }

    /**
     * 圆环的参数
     */
    public static final class Ring{
        //填充颜色
        @ColorInt
        private int color;
        //环内侧到圆心的距离
        private int offset;
        //环的宽度
        private int strokeWidth;

        /**
         * color is an ARGB int. offset is the distance in pixels from the center to the ring's
         * inner edge, and strokeWidth is the ring's thickness in pixels.
         */
        public Ring(@ColorInt int color, int offset, int strokeWidth) {
            this.color = color;
            this.offset = offset;
            this.strokeWidth = strokeWidth;
        }
    }
}
