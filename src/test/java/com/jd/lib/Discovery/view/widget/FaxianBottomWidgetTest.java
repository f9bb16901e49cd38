package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaxianBottomWidgetTest {
    @Test
    public void commentCountShowsNumber() {
        FaxianBottomWidget w = new FaxianBottomWidget(RuntimeEnvironment.getApplication(), null);
        assertEquals(View.INVISIBLE, w.getViews().commentCountText.getVisibility());
        w.setCommentCount(12345);
        assertEquals("1.2万", w.getViews().commentCountText.getText().toString());
    }
}
