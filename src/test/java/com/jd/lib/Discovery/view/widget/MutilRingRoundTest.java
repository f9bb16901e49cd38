/*
 * Measures and draws MutilRingRound at xxhdpi, where 1dp is 3px. It checks the view's wrap size,
 * the colour or alpha at one point on each of four rings, and that the view carries an endlessly
 * repeating alpha animation.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class MutilRingRoundTest {
    @Test
    public void wrapsTo18dpDrawsFourRingsAndPulses() {
        MutilRingRound v = new MutilRingRound(RuntimeEnvironment.getApplication(), null);
        // AT_MOST 500 leaves plenty of room, so the 54px result is the view's own wrap size: 18dp
        // times 3.
        int wrap = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
        v.measure(wrap, wrap);
        assertEquals("54 54", v.getMeasuredWidth() + " " + v.getMeasuredHeight());
        v.layout(0, 0, 54, 54);
        Bitmap b = Bitmap.createBitmap(54, 54, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Samples go out from the centre (27, 27) at 4, 11, 17 and 23px. The first ring must be
        // opaque white.
        assertEquals(0xFFFFFFFF, b.getPixel(27 + 4, 27));
        // The shift right by 24 keeps only the alpha byte, so the middle two rings are checked for
        // transparency alone, whatever their RGB.
        assertEquals(0xCB, b.getPixel(27 + 11, 27) >>> 24);
        assertEquals(0x99, b.getPixel(27, 27 + 17) >>> 24);
        assertEquals(0xFFFFFFFF, b.getPixel(27 - 23, 27));
        // The cast fails with a ClassCastException if the view's animation is not an
        // AlphaAnimation.
        assertEquals(Animation.INFINITE, ((AlphaAnimation) v.getAnimation()).getRepeatCount());
    }
}
