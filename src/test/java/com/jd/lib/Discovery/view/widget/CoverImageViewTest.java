/*
 * Draws a CoverImageView with a plain white placeholder into a 10x10 bitmap. It checks that the
 * centre pixel comes out as a fixed gray instead of white, so the view must paint something darker
 * over what its drawee hierarchy drew.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverImageViewTest {
    @Test
    public void darkensWhatTheDraweeDrew() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CoverImageView v = new CoverImageView(a, null);
        v.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.WHITE));
        a.setContentView(v);
        // Layout is set by hand so the view is 10x10 without a measure pass; (5, 5) is then its
        // centre.
        v.layout(0, 0, 10, 10);
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        assertEquals(0xFFA6A6A6, b.getPixel(5, 5));
    }
}
