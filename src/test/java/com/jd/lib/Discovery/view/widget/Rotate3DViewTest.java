/*
 * Exercises Rotate3DView, which shows either a page view (front) or a web view (back) as the
 * single child of its container. The first test drives it through setImages, two quick flips and
 * reset, checking the face, the left and right button visibility and the stored end time. The
 * second test seeds start and end times through SharedPreferencesUtil before construction and
 * checks that the view opens on the web face.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.Rotate3DViewManager;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Rotate3DViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The constructor takes web first and page second; page is the front face and web the back.
     */
    private final View web = new View(context);
    private final View page = new View(context);

    private static int visibility(Rotate3DView flip, int id) {
        // A missing id gives null here, so the test fails with a NullPointerException rather than
        // an assertion.
        return flip.findViewById(id).getVisibility();
    }

    @Test
    public void flipStateFollowsTheFaces() {
        // No time window has been stored in this test, so construction starts on the front face
        // with page in the container.
        Rotate3DView flip = new Rotate3DView(context, web, page, null);
        assertTrue(flip.isFront());
        assertSame(page, flip.getContainer().getChildAt(0));

        // Even an empty ImageUrlPair turns the view to the web face. The right button shows, while
        // the left stays INVISIBLE, keeping its space in the layout.
        flip.setImages(new Rotate3DViewManager.ImageUrlPair());
        assertFalse(flip.isFront());
        assertSame(web, flip.getContainer().getChildAt(0));
        assertEquals(View.VISIBLE, visibility(flip, R.id.btnRight));
        assertEquals(View.INVISIBLE, visibility(flip, R.id.btnLeft));

        // The face flag changes as soon as flip is called.
        flip.flip();
        assertTrue("turned at once", flip.isFront());
        assertEquals(View.INVISIBLE, visibility(flip, R.id.btnRight));
        flip.flip();
        assertFalse(flip.isFront());
        // Idling the main looper for 400ms runs whatever the two flips posted. After a turn to the
        // front and back again, the container must end on web, not page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertSame("the last flip wins", web, flip.getContainer().getChildAt(0));

        // A non-zero end time is stored so that reset can be seen to write 0 under the same key.
        SharedPreferencesUtil.putLong("KEY_ROTATE3D_END_TIME", 5L);
        flip.reset();
        assertTrue(flip.isFront());
        assertSame(page, flip.getContainer().getChildAt(0));
        // The default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0L, SharedPreferencesUtil.getLong("KEY_ROTATE3D_END_TIME", -1));
    }

    /** A stored window around now starts on the web face. */
    @Test
    public void storedWindowStartsOnTheWebFace() {
        // Start one second before and end one minute after now, so the current time lies inside
        // the window when the constructor reads it.
        long now = System.currentTimeMillis();
        SharedPreferencesUtil.putLong("KEY_ROTATE3D_START_TIME", now - 1000);
        SharedPreferencesUtil.putLong("KEY_ROTATE3D_END_TIME", now + 60000);
        Rotate3DView flip = new Rotate3DView(context, web, page, null);
        assertFalse(flip.isFront());
        assertSame(web, flip.getContainer().getChildAt(0));
        // Exactly one child: the web face replaces the page instead of being added beside it.
        assertEquals(1, flip.getContainer().getChildCount());
        // Calling setImages while already on the web face must not add the web view a second time.
        flip.setImages(new Rotate3DViewManager.ImageUrlPair());
        assertSame("shown once only", web, flip.getContainer().getChildAt(0));
        assertEquals(1, flip.getContainer().getChildCount());
    }
}
