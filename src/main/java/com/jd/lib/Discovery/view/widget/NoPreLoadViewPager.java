/*
 * ViewPager with a switch for swiping: when scrollable is false, both touch hooks return false
 * without calling ViewPager, so it neither starts nor continues a drag and the events go back to
 * the parent. The two getters are plain aliases for getAdapter and getCurrentItem.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The discovery pager. It has one PageChangeListener at a time (ViewPager's
 * setOnPageChangeListener); while not scrollable it ignores swipes, so a parent can take them.
 */
public class NoPreLoadViewPager extends ViewPager {
    private boolean scrollable = true;

    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoPreLoadViewPager(Context context) {
        super(context);
    }

    public NoPreLoadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getPagerAdapter() {
        return getAdapter();
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: with scrollable false, super never sees the event, so no drag state is
        // recorded.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
