/*
 * Draws a GradientTextView into a bitmap and compares the colour of its text at the left and right
 * ends. This checks that a left-to-right red, green, blue gradient tints the glyphs and that a
 * later setTextColor replaces it with one plain colour.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientTextViewTest {
    /** red - blue of the eighth's most opaque pixel */
    private static int redOverBlue(GradientTextView v, int eighth) {
        // Renders the whole view on every call, so a change such as setTextColor shows at the next
        // reading. The width is cut into eight columns of width/8 px, and the most opaque pixel in
        // the chosen column stands for the glyph colour there.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int best = 0, w = b.getWidth() / 8;
        for (int x = eighth * w; x < eighth * w + w; x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // best starts as 0, which is fully transparent, so any visible pixel replaces it.
                // The strict comparison keeps the first of equally opaque pixels.
                best = Color.alpha(b.getPixel(x, y)) > Color.alpha(best) ? b.getPixel(x, y) : best;
            }
        }
        return Color.red(best) - Color.blue(best);
    }

    @Test
    public void gradientPaintsTextUntilPlainColour() {
        GradientTextView v = new GradientTextView(RuntimeEnvironment.getApplication(), null);
        v.setTextSize(40);
        v.setText("MMMMMMMM");
        v.setGradient(GradientTextView.GradientDirection.LEFT_TO_RIGHT, new int[]{Color.RED, Color.GREEN, Color.BLUE});
        // measure(0, 0) passes UNSPECIFIED specs, so the view takes the text's natural size.
        // layout fixes that size, which redOverBlue then uses for its bitmap.
        v.measure(0, 0);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // Column 0 must be well on the red side and column 7 well on the blue side, each by more
        // than 100 in the red-minus-blue difference.
        assertTrue(redOverBlue(v, 0) > 100);
        assertTrue(redOverBlue(v, 7) < -100);
        // Once a plain blue is set, even the leftmost column reads blue, so the gradient no longer
        // paints the text.
        v.setTextColor(Color.BLUE);
        assertTrue(redOverBlue(v, 0) < -100);
    }
}
