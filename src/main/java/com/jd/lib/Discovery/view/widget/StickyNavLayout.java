/*
 * Vertical layout that collapses and expands a header above a view pager by scrolling itself
 * between 0 and mTopViewHeight, acting as a nested scrolling parent. onNestedPreScroll takes
 * vertical scroll from a nested child until the header is fully hidden or shown.
 * dispatchTouchEvent also scrolls directly from finger movement when the current page is an H5, RN
 * or Babel fragment. Every path ends in scrollTo, which clamps the offset, ignores scrolling
 * during horizontal gestures and notifies skin, refresh-style and status-bar observers. Early in
 * each gesture, the first direction to pass the touch slop decides in onInterceptTouchEvent
 * whether the view pager may page sideways.
 */
package com.jd.lib.Discovery.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.view.fragment.FaxianMainFragment;
import com.jd.lib.Discovery.view.fragment.H5Fragment;
import com.jd.lib.un.utils.UnAndroidUtils;
import com.jingdong.common.unification.statusbar.UnStatusBarTintUtil;
import com.jingdong.common.unification.title.theme.JdThemeTitle;
import com.jingdong.common.widget.custom.CustomRefreshStyleObservableManager;
import com.jingdong.common.widget.custom.CustomSkinObservableManager;
import com.jingdong.common.widget.custom.DiscoverTabLocationUtil;
import com.jingdong.corelib.utils.Log;
import com.jingdong.jdsdk.utils.DPIUtil;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    public static final String TAG = "StickyNavLayout";
    /**
     * Raw screen Y of the previous event, used for the finger-driven scroll of H5, RN and Babel
     * pages.
     */
    private int lastRawY;

    /**
     * 子View:
     *
     */
    View mTop; // 头部
    private View mBottom; // 底部内容


    private OverScroller mScroller;

    private NoPreLoadViewPager mViewpager;

    /**
     * Collapse range. It stays 49 dp until setTopView's pre-draw listener replaces it with the
     * header's actual height.
     */
    private int mTopViewHeight = DPIUtil.dip2px(49.0F); // 头部高度

    private float mLastY;
    /**
     * Set in onStartNestedScroll. It is true when the nested child can still scroll up, which
     * stops dispatchTouchEvent from pulling the header back.
     */
    private boolean mDragging;
    /**
     * True while the offset is at or below mMaxScrollHeight. It is tracked so onStatusBarChange
     * fires only when that threshold is crossed.
     */
    private boolean isCanSetStatusBarBg = true;//标示是否可以将statusbar设置为传进来的背景色

    private JdThemeTitle jdThemeTitle;
    private Activity thisActivity;

    /**
     * Example: at density 3 this is 51 px, while mTopViewHeight starts at 147 px.
     */
    private int mMaxScrollHeight = DPIUtil.dip2px(17.0F); //滑动超过这个值时，通知标题栏回调
    private float startX;
    private float startY;
    private float mTouchSlop;
    private float startScreenX;
    private float startScreenY;
    /**
     * Gesture direction. confirmDirection fixes it once per gesture, and ACTION_DOWN resets it.
     */
    private boolean isHorizontalMoving;
    private boolean hasConfirmDirection;
    private Context mContext;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * onMeasure and scrollTo pass this activity to the status-bar helpers.
     */
    public void setThisActivity(Activity thisActivity) {
        this.thisActivity = thisActivity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                lastRawY = (int) ev.getRawY();
                startX = ev.getX();
                startY = ev.getY();
                startScreenX = ev.getRawX();
                startScreenY = ev.getRawY();
                isHorizontalMoving = false;
                hasConfirmDirection = false;
                break;
            case MotionEvent.ACTION_MOVE:
                confirmDirection(Math.abs(ev.getRawX() - startScreenX), Math.abs(ev.getRawY() - startScreenY));
                // When the nested child is at its top and the header is partly hidden, a downward
                // finger move scrolls the header back by the same amount. Upward moves are left to
                // the nested scroll path.
                if (!mDragging && getScrollY() > 0) { 
                    float currentY = ev.getY();
                    float dy = currentY - mLastY;
                    if (Log.D) {
                        Log.e(TAG, "mDragging = false getScrollY() = " + getScrollY());
                    }
                    if (dy > 0) {
                        scrollBy(0, (int) -dy);
                    }
                }
                //非原生页面时按手指位移滚动头部
                int dy = lastRawY - (int) ev.getRawY();
                // dy is positive when the finger moves up. Example: raw Y 800 then 780 gives dy
                // 20, so the header hides 20 px more. A move that would take the offset below 0 is
                // skipped.
                if ((checkIsH5() || checkIsRN() || checkIsTTT()) && (getScrollY() + dy) >= 0) {
                    if (Log.D) {
                        Log.e(TAG, "非原生页的移动处理");
                    }
                    scrollBy(0, dy);
                }
                lastRawY = (int) ev.getRawY();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // On finger up the header's screen Y and height are stored in the shared
                // tab-location holder.
                setTabLocation();
                break;
        }
        // An exception from the children's dispatch is printed, and the event is reported as not
        // handled.
        boolean res = false;
        try {
            res = super.dispatchTouchEvent(ev);
            if (Log.D) {
                Log.d(TAG, "super.dispatchTouchEvent(event) = " + res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    private void confirmDirection(float distanceX, float distanceY) {
        if (hasConfirmDirection) {
            return;
        }
        // Direction locks on the first axis whose travel passes the touch slop and exceeds the
        // other axis. Example: with a slop of 24, 30 px across and 10 px down marks the gesture
        // horizontal. Until then both flags stay false.
        if (distanceX > mTouchSlop && distanceX > distanceY) {
            isHorizontalMoving = true;
            hasConfirmDirection = true;
        }
        if (distanceY > mTouchSlop && distanceY > distanceX) {
            isHorizontalMoving = false;
            hasConfirmDirection = true;
        }
    }

    /**
     * 设置Tab的位置到单例中
     */
    final void setTabLocation() {
        if (mTop == null) {
            return;
        }
        int[] locations = new int[2];
        mTop.getLocationOnScreen(locations);
        DiscoverTabLocationUtil.INSTANCE.setLocationY(locations[1]);
        DiscoverTabLocationUtil.INSTANCE.setTabHeight(mTop.getMeasuredHeight());
    }


    /**
     * Each page check reads the fragment that the adapter returns for the current position, and
     * returns false for any adapter other than FragmentStatePagerAdapter. checkIsH5 tests the
     * type; checkIsRN and checkIsTTT compare class names, ignoring case.
     */
    private boolean checkIsH5() {
        if (mViewpager == null) {
            return false;
        }
        PagerAdapter pagerAdapter = mViewpager.getPagerAdapter();
        if (pagerAdapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fragmentPagerAdapter = (FragmentStatePagerAdapter) pagerAdapter;
            Fragment item = fragmentPagerAdapter.getItem(mViewpager.getCurrentPosition());
            if (item instanceof H5Fragment) {
                return true;
            }
        }
        return false;
    }

    private boolean checkIsRN() {
        if (mViewpager == null) {
            return false;
        }
        PagerAdapter pagerAdapter = mViewpager.getPagerAdapter();
        if (pagerAdapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fragmentPagerAdapter = (FragmentStatePagerAdapter) pagerAdapter;
            Fragment item = fragmentPagerAdapter.getItem(mViewpager.getCurrentPosition());
            if (item.getClass().getName().equalsIgnoreCase("com.jingdong.common.widget.custom.discovery.FxFollowRNFragment")) {
                return true;
            }
        }
        return false;
    }

    private boolean checkIsTTT() {
        if (mViewpager == null) {
            return false;
        }
        PagerAdapter pagerAdapter = mViewpager.getPagerAdapter();
        if (pagerAdapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fragmentPagerAdapter = (FragmentStatePagerAdapter) pagerAdapter;
            Fragment item = fragmentPagerAdapter.getItem(mViewpager.getCurrentPosition());
            if (item.getClass().getName().equalsIgnoreCase("com.jd.lib.babel.view.activity.BabelNativeFragment")) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // canScrollVertically with -1 asks whether target can scroll further up. Returning true
        // accepts every nested scroll, on any axis.
        mDragging = ViewCompat.canScrollVertically(target, -1);
        if (Log.D) {
            Log.d(TAG, "onStartNestedScroll: target = " + target + " mDragging = " + mDragging);
        }
        // 可以嵌套RecyclerView
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // onStartNestedScroll return true will call it
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (Log.D) {
            Log.d(TAG, "onNestedPreScroll: dy = " + dy + " getScrollY() = " + getScrollY());
        }
        // Upward content scroll (dy > 0) hides the header until the offset reaches mTopViewHeight;
        // downward scroll shows it while the offset is above 0. The whole dy is reported consumed
        // even when scrollTo clamps the move. Example: offset 140, height 147 and dy 20 give
        // offset 147 with 20 consumed.
        boolean hiddenTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0;
        if (hiddenTop || showTop) {
            if (Log.D) {
                Log.d(TAG, "hiddenTop " + hiddenTop + " showTop = " + showTop);
            }
            scrollBy(0, dy);
            consumed[1] = dy;
        }

        // Skin observers get 1 once the header is fully hidden and 0 once it is fully shown; in
        // between nothing is sent.
        if (getScrollY() >= mTopViewHeight) {
            CustomSkinObservableManager.getInstance().notifySkinObserver(1);
        } else if (getScrollY() == 0) {
            CustomSkinObservableManager.getInstance().notifySkinObserver(0);
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Flings are taken from the child only while the header is partly collapsed.
        return getScrollY() < mTopViewHeight && getScrollY() > 0;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }

    /**
     * 生命周期
     */
    @Override
    protected void onFinishInflate() {
        // 获取子View
        super.onFinishInflate();

        // onMeasure reads mBottom and jdThemeTitle, so these ids must exist among the inflated
        // children.
        mBottom = findViewById(R.id.bottom);
        mViewpager = findViewById(R.id.viewpager);
        jdThemeTitle = findViewById(R.id.top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = mBottom.getLayoutParams();
        // The bottom content gets this layout's height minus 40 dp, minus the status bar height as
        // well when the title hints at the status bar and either helper check passes. Example:
        // 2000 px measured at density 3 gives 1880 px, or 1805 px with a 75 px status bar. The
        // value is written after super.onMeasure has already measured the children.
        if (jdThemeTitle.isStatusBarHint() && (UnStatusBarTintUtil.isEnable(thisActivity) || UnAndroidUtils.mateXEasyClient(thisActivity))) {
            params.height = getMeasuredHeight() - DPIUtil.dip2px(40.0F) - UnStatusBarTintUtil.getStatusBarHeight(thisActivity);
        } else {
            params.height = getMeasuredHeight() - DPIUtil.dip2px(40.0F);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    /**
     * mScroller
     */
    public void fling(int velocityY) {
        // Flings the offset from its current value within the range 0 to mTopViewHeight.
        // computeScroll then applies each step through scrollTo.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        invalidate();
    }

    public boolean isCanSetStatusBarBg() {
        return isCanSetStatusBarBg;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (Log.D) {
            Log.d(TAG, "isHorizontalMoving = " + isHorizontalMoving);
        }
        // All vertical scrolling, fling steps included, is ignored while the current gesture is
        // horizontal.
        if (isHorizontalMoving) {
            return;
        }
        // Clamps the offset to 0 through mTopViewHeight, so scrollBy and flings from any caller
        // stop at the header's ends.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }
        if (Log.D) {
            Log.d(TAG, "x = " + x + " y = " + y + " getScrollY() = " + getScrollY());
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }


        // Observers are notified on every call that lands at an end, even when the offset did not
        // change.
        if(y>=mTopViewHeight){
            CustomRefreshStyleObservableManager.getInstance().notifySkinObserver("#6a6a6a");
            CustomSkinObservableManager.getInstance().notifySkinObserver(1);
        }else if(y==0){
            CustomRefreshStyleObservableManager.getInstance().notifySkinObserver(FaxianMainFragment.getHeadViewTextColor());
            CustomSkinObservableManager.getInstance().notifySkinObserver(0);
        }


        // The status-bar callback gets false when y passes mMaxScrollHeight and true when it
        // returns to or below it, once per crossing.
        if (UnStatusBarTintUtil.isEnable(thisActivity) || UnAndroidUtils.mateXEasyClient(thisActivity)) {
            if (y > mMaxScrollHeight && isCanSetStatusBarBg) {
                isCanSetStatusBarBg = false;
                if (mControlTitleCallBack != null) {
                    mControlTitleCallBack.onStatusBarChange(false);
                }
            } else if (!isCanSetStatusBarBg && (y <= mMaxScrollHeight)) {
                isCanSetStatusBarBg = true;
                if (mControlTitleCallBack != null) {
                    mControlTitleCallBack.onStatusBarChange(true);
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the fling is active, and invalidate requests the next frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 其他方法
     *
     */
    public void setTopView(final View mTopView) {
        // A null view keeps the previous header and height.
        if (mTopView == null) {
            return;
        }
        this.mTop = mTopView;
        ViewTreeObserver vto = mTopView.getViewTreeObserver();
        // The listener stays registered and rereads the height before every draw, so the collapse
        // range follows changes in header size.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mTopViewHeight=mTopView.getHeight();
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        // Acts only once the direction is confirmed. Horizontal lets the view pager intercept and
        // page; vertical disallows interception and turns paging off, so the gesture stays with
        // the header scroll and the nested child.
        if (action == MotionEvent.ACTION_MOVE) {
            if (hasConfirmDirection) {
                if (isHorizontalMoving) {
                    mViewpager.requestDisallowInterceptTouchEvent(false);
                    mViewpager.setScrollable(true);
                } else {
                    mViewpager.requestDisallowInterceptTouchEvent(true);
                    mViewpager.setScrollable(false);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public ControlTitleCallBack mControlTitleCallBack;

    public void setControlTitleCallBack(ControlTitleCallBack controlTitleCallBack) {
        mControlTitleCallBack = controlTitleCallBack;
    }

    /**
     * statusBar变换监听接口
     */
    public interface ControlTitleCallBack {
        /**
         * The argument is true when the offset is back at or below mMaxScrollHeight, and false
         * once it passes it.
         */
        void onStatusBarChange(boolean isCanSetStatusBarBg);
    }
}
