/*
 * Builds a DiscoveryThemeTitle from the application context and checks the heights of its bars,
 * how its foot and right containers take views, and that its image setters give each ImageView a
 * drawable.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jd.lib.Discovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryThemeTitleTest {
    private static int height(View t, int id) {
        return t.findViewById(id).getLayoutParams().height;
    }

    @Test
    public void sizesBarsAndHoldsViews() {
        Context c = RuntimeEnvironment.getApplication();
        DiscoveryThemeTitle t = new DiscoveryThemeTitle(c);
        assertEquals(24, height(t, R.id.status_bar));
        t.setFootViewHeight(100);
        assertEquals(100, height(t, R.id.footView));
        // The top container's height is the sum of 49, the status bar's 24 and the foot's 100, so
        // setFootViewHeight also grows it.
        assertEquals(49 + 24 + 100, height(t, R.id.fx_top));

        View v = new View(c);
        // addViewToFootView replaces rather than appends: after two calls only the second view
        // remains.
        t.addViewToFootView(new View(c));
        t.addViewToFootView(v);
        ViewGroup foot = t.findViewById(R.id.footView);
        assertEquals(1, foot.getChildCount());
        assertSame(v, foot.getChildAt(0));

        t.setRightView(v = new View(c));
        // setRightView(null) changes nothing: the layout stays visible and keeps the earlier view.
        t.setRightView(null);
        ViewGroup right = t.findViewById(R.id.rightLayout);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertSame(v, right.getChildAt(0));

        int d = R.drawable.faxian_article_share;
        t.setLeftImg1(d);
        t.setTitleBgIv(d);
        t.setMiddleTitleBgIv(d);
        t.setSearchBgIv(d);
        // getMiddleTitle returns the ImageView that setMiddleTitleBgIv fills.
        for (ImageView i : new ImageView[]{t.getLeftImg1(), t.getTitleBgIv(), t.getMiddleTitle(), t.getSearchBgIv()}) {
            assertNotNull(i.getDrawable());
        }
    }
}
