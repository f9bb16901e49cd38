/*
 * Feeds a ViewPager one page per banner, building each page once and handing back the same
 * instance while it lives. getItem looks in the caller's SparseArray of weak references before it
 * builds a page with newPage. destroyItem and notifyDataSetChanged drop entries from that array,
 * and getItemPosition treats any page no longer found there as gone, so the pager rebuilds exactly
 * the pages whose entries were dropped. The banner list and the array are shared with the caller,
 * which changes the list and then calls notifyDataSetChanged or refreshItem. Titles and tab images
 * are read straight from the banner at the same position.
 */
package com.jd.lib.Discovery.view.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jd.lib.Discovery.view.fragment.DiscoveryVideoFragment;
import com.jd.lib.Discovery.view.fragment.H5Fragment;
import com.jd.lib.Discovery.view.widget.DiscoveryPagerSlidingTabStrip;
import com.jingdong.common.entity.JumpEntity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One page per banner of the list it is given (the caller refills that list and then calls
 * notifyDataSetChanged, which rebuilds the pages). A "FindVideo" jump gets the video feed, any
 * other jump its "url" param in a web page. Pages are kept in the given SparseArray, so getItem
 * returns the page that is shown.
 */
public class FaxianPagerAdapter extends FragmentStatePagerAdapter implements DiscoveryPagerSlidingTabStrip.TabContentProvider {
    private final List<FaxianEntity.Banner> banners;
    /**
     * Weak references, so the shared array never keeps a page alive after the fragment manager
     * lets it go; a cleared reference counts as missing.
     */
    private final SparseArray<WeakReference<Fragment>> fragments;

    public FaxianPagerAdapter(FragmentManager fm, List<FaxianEntity.Banner> banners, SparseArray<WeakReference<Fragment>> fragments) {
        super(fm);
        this.banners = banners;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A kept, still-live page is returned as is, so a caller outside the pager gets the page
        // on screen rather than a fresh one.
        WeakReference<Fragment> kept = fragments.get(position);
        Fragment fragment = kept == null ? null : kept.get();
        if (fragment == null) {
            fragment = newPage(banners.get(position));
            fragments.put(position, new WeakReference<>(fragment));
        }
        return fragment;
    }

    /**
     * Worked example: a banner with title "A" and jump.des "FindVideo" gives a
     * DiscoveryVideoFragment with params as JSON text, typeName "A" and loadingHead true; a banner
     * with no jump, or any other des, gives an H5Fragment.
     */
    private static Fragment newPage(FaxianEntity.Banner banner) {
        JumpEntity jump = banner.jump;
        Bundle args = new Bundle();
        Fragment fragment;
        if (jump != null && "FindVideo".equals(jump.des)) {
            fragment = new DiscoveryVideoFragment();
            args.putString("params", jump.params == null ? null : new JDJSONObject(jump.params).toString());
            args.putString("typeName", banner.title);
            args.putBoolean("loadingHead", true);
        } else {
            fragment = new H5Fragment();
            args.putString("url", jump == null ? null : String.valueOf(jump.getParamValue("url")));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return banners.get(position).title;
    }

    @Override
    public String getTabContent(int position) {
        return banners.get(position).imgUrl;
    }

    /** Pages no longer kept (dropped by a refresh) are rebuilt. */
    @Override
    public int getItemPosition(Object object) {
        // Linear scan comparing the kept pages by identity; after notifyDataSetChanged clears the
        // array every page answers POSITION_NONE, and after refreshItem(2) only page 2 does.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i).get() == object) {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropped first so that a later getItem for this position builds a fresh instance, which
        // FragmentStatePagerAdapter then fills from the state it saves while destroying this one.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Cleared before the super call, because that call asks getItemPosition about every page
        // and must find none kept.
        fragments.clear();
        super.notifyDataSetChanged();
    }

    /**
     * A view built again gets the saved state of the pager's earlier view, whose pages
     * onDestroyView removed; getFragment throws for those, and they are built anew from their
     * saved states.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (IllegalStateException e) {
            // No page of the earlier view is kept.
        }
    }

    /** Re-creates the page at position. */
    public void refreshItem(int position) {
        // Only this entry is dropped, and then the base notify runs rather than the override,
        // which would clear every page, so the pager rebuilds just this position.
        fragments.remove(position);
        super.notifyDataSetChanged();
    }
}
