/*
 * Draws a TextView's text, and optionally its background, with a LinearGradient. Gradient settings
 * are kept as GradientColors. The shader for each is built lazily in onDraw from the current view
 * size and cached until the size changes or the settings change. setGradient is the public entry
 * point for the text gradient. Setting a plain text color or a plain background drops the matching
 * gradient, so the plain value shows instead of a stale shader.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView
{
    protected LinearGradient textGradient = null;
    protected LinearGradient backgroundGradient = null;
    protected GradientColors textColors = null;
    protected GradientColors backgroundColors = null;
    /**
     * A separate paint used only to fill the background gradient, so the text paint's shader stays
     * independent.
     */
    private Paint gradientPaint = new Paint();

    public GradientTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBackgroundColor(int color) {
        resetBackgroundGradient();
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background)
    {
        resetBackgroundGradient();
        super.setBackground(background);
    }

    @Override
    public void setBackgroundDrawable(Drawable background)
    {
        resetBackgroundGradient();
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setTextColor(int color)
    {
        // A plain text color clears the text gradient. If it did not, the shader on the text paint
        // would keep overriding the color.
        resetTextGradient();
        super.setTextColor(color);
    }

    @Override
    public void setTextColor(ColorStateList colors)
    {
        resetTextGradient();
        super.setTextColor(colors);
    }

    private void resetTextGradient()
    {
        this.textColors = null;
        this.textGradient = null;
    }

    private void resetBackgroundGradient()
    {
        this.backgroundColors = null;
        this.backgroundGradient = null;
    }

    /**
     * Returns start x, start y, end x, end y for LinearGradient, taken from the current view size.
     * In a 200×60 view, LEFT_TO_RIGHT gives (0,30)→(200,30). Any other type leaves all four values
     * at zero.
     */
    private int[] computeGradientPoints(int gradientType)
    {
        int out[] = new int[4];
        int width = getWidth();
        int height = getHeight();
        switch (gradientType)
        {
            case GradientDirection.TOP_TO_BOTTOM:
                // Half the width by shift. In a 200×60 view this gives (100,0)→(100,60).
                out[0] = width >> 1;
                out[1] = 0;
                out[2] = out[0];
                out[3] = height;
                break;

            case GradientDirection.LEFT_TO_RIGHT:
                out[0] = 0;
                out[1] = height >> 1;
                out[2] = width;
                out[3] = out[1];
                break;

            case GradientDirection.DIAGONAL_TOP_LEFT:
                out[0] = 0;
                out[1] = 0;
                out[2] = width;
                out[3] = height;
                break;

            // Runs from the bottom-left corner to the top-right one, (0,60)→(200,0) in a 200×60
            // view.
            case GradientDirection.DIAGONAL_BOTTOM_LEFT:
                out[0] = 0;
                out[1] = height;
                out[2] = width;
                out[3] = 0;
                break;
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Each gradient is built on the first draw after a reset or a size change and then reused.
        textGradient = createGradient(textColors, textGradient);
        backgroundGradient = createGradient(backgroundColors, backgroundGradient);
        // The text shader goes on the TextView's own paint, so super.onDraw draws the glyphs with
        // it. A null shader restores the plain color.
        applyShader(getPaint(), textColors, textGradient);
        // The background gradient fills the whole canvas before super.onDraw, so the text is drawn
        // on top of it.
        if (applyShader(gradientPaint, backgroundColors, backgroundGradient))
        {
            canvas.drawPaint(gradientPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient end points are in pixels of the old size, so both shaders are dropped and
        // rebuilt on the next draw.
        textGradient = null;
        backgroundGradient = null;
    }

    private LinearGradient createGradient(GradientColors colors, LinearGradient currGradient)
    {
        // An orientation of 0 means no gradient. An existing gradient is reused rather than
        // rebuilt.
        if (colors != null && colors.orientation != 0 && currGradient == null)
        {
            int gradientPoints[] = computeGradientPoints(colors.orientation);
            currGradient = new LinearGradient(gradientPoints[0], gradientPoints[1], gradientPoints[2], gradientPoints[3], colors.colors, colors.positions, Shader.TileMode.CLAMP);
        }
        return currGradient;
    }

    private static boolean applyShader(Paint paint, GradientColors colors, LinearGradient gradient)
    {
        // Returns whether a shader was set, so the caller knows if there is anything to paint.
        if (colors != null && colors.orientation != 0 && gradient != null)
        {
            paint.setShader(gradient);
            return true;
        } else
        {
            paint.setShader(null);
            return false;
        }
    }

    public final void setGradient(int orientation, int colors[])
    {
        // Fixed stops at 0, 0.5 and 1. LinearGradient needs as many positions as colors, so colors
        // must hold exactly three entries.
        float positions[] = new float[3];
        positions[0] = 0.0F;
        positions[1] = 0.5F;
        positions[2] = 1.0F;
        // Orientation must be one of the GradientDirection values. 0 sets no gradient, and any
        // other value yields a zero-length gradient.
        textColors = new GradientColors(orientation, colors, positions);
        textGradient = null;
        invalidate();
    }

    public static final class GradientDirection
    {
        public static final int LEFT_TO_RIGHT = 1;
        public static final int TOP_TO_BOTTOM = 2;
        public static final int DIAGONAL_TOP_LEFT = 3;
        public static final int DIAGONAL_BOTTOM_LEFT = 4;

        private static final int allValues[] = {
                LEFT_TO_RIGHT, TOP_TO_BOTTOM, DIAGONAL_TOP_LEFT, DIAGONAL_BOTTOM_LEFT
        };
        public static int[] values()
        {
            // Returns a copy, so callers cannot change the shared array.
            return allValues.clone();
        }

        protected GradientDirection()
        {
        }
    }

    public final class GradientColors {
        int orientation = 0;
        int[] colors = null;
        float[] positions = null;

        /**
         * Both arrays are cloned and so must be non-null. Changes the caller makes to them
         * afterward do not reach the gradient.
         */
        public GradientColors(int orientation, int[] colors, float[] positions) {
            this.orientation = orientation;
            this.colors = colors.clone();
            this.positions = positions.clone();
        }
    }
}
