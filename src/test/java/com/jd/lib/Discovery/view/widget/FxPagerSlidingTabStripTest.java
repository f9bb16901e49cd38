/*
 * Checks how FxPagerSlidingTabStrip spaces its tabs. A helper builds a real activity under
 * Robolectric, a row of banners that all share one title, and a pager whose adapter reports one
 * page per banner. It then binds the pager to the row and hands back the inner
 * DiscoveryPagerSlidingTabStrip. The test reads that strip's horizontal tab padding and its
 * container's gravity, first for one to five short titles and then for three long ones.
 */
package com.jd.lib.Discovery.view.widget;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jingdong.common.BaseActivity;
import com.jingdong.jdsdk.utils.DPIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FxPagerSlidingTabStripTest {

    private static DiscoveryPagerSlidingTabStrip tabs(int count, String title) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<FaxianEntity.Banner> banners = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            FaxianEntity.Banner banner = new FaxianEntity.Banner();
            banner.title = title;
            banners.add(banner);
        }
        FxPagerSlidingTabStrip row = new FxPagerSlidingTabStrip(activity);
        // The banners go in before the pager is bound, and the checks read the strip that
        // getTabStrip returns after binding.
        row.setBanners(banners);
        NoPreLoadViewPager pager = new NoPreLoadViewPager(activity);
        // Only PagerAdapter's two abstract methods are supplied. getCount follows the banner list,
        // so the pager's page count always equals the count passed in.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        row.setViewPager(pager);
        return row.getTabStrip();
    }

    /** Padding by tab count (1: 0, 2: 40, 3: 22, 4: 16, more: 12 dp); a row wider than the screen scrolls with 10dp. */
    @Test
    public void tabPaddingFollowsCountAndWideTitlesScroll() {
        // Indexed by count - 1: three tabs read padding[2] = 22. Each value is turned into px with
        // dip2px before it is compared with the pixel field.
        int[] padding = {0, 40, 22, 16, 12};
        for (int count = 1; count <= 5; count++) {
            // A short title keeps the row narrower than the screen for every count up to five, so
            // the container must stay centred each time.
            DiscoveryPagerSlidingTabStrip strip = tabs(count, "关注");
            assertEquals(DPIUtil.dip2px(padding[count - 1]), strip.tabPaddingLeftRight);
            assertEquals(Gravity.CENTER, strip.getTabsContainer().getGravity());
        }
        // Three long titles overflow the screen width. The padding drops to 10dp instead of the
        // 22dp that three tabs would otherwise get, and the container aligns to the start.
        DiscoveryPagerSlidingTabStrip wide = tabs(3, "一个名字很长很长的频道");
        assertEquals(DPIUtil.dip2px(10), wide.tabPaddingLeftRight);
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, wide.getTabsContainer().getGravity());
    }
}
