/*
 * Checks that the discovery pager adapter builds one fragment per banner, swaps in a new fragment
 * on refreshItem, and rebuilds page 0 from the next banner once the list shrinks. The banner list
 * and the weak-reference map are shared with the adapter, so the test changes and reads them
 * directly. After each step the main looper is idled so pending fragment transactions run before
 * the checks.
 */
package com.jd.lib.Discovery.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jd.lib.Discovery.ContentServerRule;
import com.jd.lib.Discovery.biz.presenter.FaxianTabPresenterTest;
import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jd.lib.Discovery.view.fragment.DiscoveryVideoFragment;
import com.jd.lib.Discovery.view.fragment.H5Fragment;
import com.jd.lib.Discovery.view.widget.NoPreLoadViewPager;
import com.jingdong.common.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaxianPagerAdapterTest {
    @Rule
    public ContentServerRule content = new ContentServerRule();

    @Test
    public void refreshAndNewBannersRebuildTheShownPage() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<FaxianEntity.Banner> banners = FaxianTabPresenterTest.loadBanners(activity);
        NoPreLoadViewPager pager = new NoPreLoadViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        // The adapter is given this map, and the check after the refresh reads it back to see
        // which fragment it holds for position 0.
        SparseArray<WeakReference<Fragment>> kept = new SparseArray<>();
        FaxianPagerAdapter adapter = new FaxianPagerAdapter(activity.getSupportFragmentManager(), banners, kept);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // getItem(0) returns the fragment the pager already attached, not a fresh copy: the
        // assertions below need it to be added.
        Fragment shown = adapter.getItem(0);
        assertTrue(shown instanceof H5Fragment && shown.isAdded());
        assertEquals("http://" + content.server.getHost() + "/static/follow.html", shown.getArguments().getString("url"));

        adapter.refreshItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // refreshItem replaces the page: the old fragment is removed from the manager, the new one
        // is added and stored in kept under the same position.
        assertNotSame(shown, adapter.getItem(0));
        assertTrue(adapter.getItem(0).isAdded() && !shown.isAdded());
        assertSame(adapter.getItem(0), kept.get(0).get());

        // Dropping the first banner shifts the video banner to position 0, so the adapter has to
        // rebuild that page rather than keep the removed follow page.
        banners.remove(0);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment video = adapter.getItem(0);
        assertTrue(video instanceof DiscoveryVideoFragment && video.isAdded());
        assertEquals("视频", video.getArguments().getString("typeName"));
        assertEquals("{\"tabId\":\"12\"}", video.getArguments().getString("params"));
    }
}
