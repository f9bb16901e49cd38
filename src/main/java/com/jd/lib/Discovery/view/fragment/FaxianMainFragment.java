/*
 * Builds and drives the discovery tab screen: a title bar in one of two styles, a sliding tab
 * strip bound to a view pager of child fragments (one per banner), an optional 3D rotating view
 * wrapped around the content, and an optional web overlay. onCreateView inflates the content once
 * and reuses it, and it must call ensureTitle before ensureTab because the title step creates the
 * tab strip that the tab step binds. Each resume asks the presenter for tabs through a lazily
 * built Observable. Its keyed observers fill the shared banner list, restyle the title, store the
 * search jump and pass web-view configs to handleWebViews. Colors and icons are chosen on each
 * pass from the theme-title state, its light or dark style and the deep-dark mode.
 */
package com.jd.lib.Discovery.view.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jd.hwsupersdk.sdk.utils.JDImproveSDKUtils;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.biz.presenter.FaxianTabPresenter;
import com.jd.lib.Discovery.common.config.DiscoveryConfig;
import com.jd.lib.Discovery.common.utils.DeepDarkHelper;
import com.jd.lib.Discovery.common.utils.Rotate3DViewManager;
import com.jd.lib.Discovery.common.utils.Rotate3DViewManager.ImageUrlPair;
import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jd.lib.Discovery.view.FaxianGuideHelper;
import com.jd.lib.Discovery.view.adapter.FaxianPagerAdapter;
import com.jd.lib.Discovery.view.widget.DiscoveryThemeTitle;
import com.jd.lib.Discovery.view.widget.FxPagerSlidingTabStrip;
import com.jd.lib.Discovery.view.widget.NoPreLoadViewPager;
import com.jd.lib.Discovery.view.widget.StickyNavLayout;
import com.jd.lib.un.utils.UnAndroidUtils;
import com.jingdong.app.discover.StateManager;
import com.jingdong.common.XView.XView;
import com.jingdong.common.XView.XViewEntity;
import com.jingdong.common.XView.XViewHelper;
import com.jingdong.common.deeplinkhelper.DeepLinkFollowHelper;
import com.jingdong.common.deeplinkhelper.DeepLinkMemeHelper;
import com.jingdong.common.entity.JumpEntity;
import com.jingdong.common.jump.JumpUtil;
import com.jingdong.common.listui.IDragPullRefresh;
import com.jingdong.common.listui.Observable;
import com.jingdong.common.listui.Observer;
import com.jingdong.common.login.LoginUserHelper;
import com.jingdong.common.messagecenter.view.NoTitleMessageDoorView;
import com.jingdong.common.ui.JDProgressBar;
import com.jingdong.common.unification.navigationbar.JDTabFragment;
import com.jingdong.common.unification.navigationbar.NavigationBase;
import com.jingdong.common.unification.statusbar.UnStatusBarTintUtil;
import com.jingdong.common.unification.title.theme.IThemeChangeListener;
import com.jingdong.common.unification.title.theme.JdThemeTitle;
import com.jingdong.common.unification.title.theme.ThemeTitleHelper;
import com.jingdong.common.utils.CommonUtil;
import com.jingdong.common.utils.DeepDarkChangeManager;
import com.jingdong.common.widget.custom.CustomRefreshStyleObservableManager;
import com.jingdong.common.widget.custom.contentutils.ContentCommonUtil;
import com.jingdong.common.widget.custom.discovery.DiscoveryBaseFacadeIf;
import com.jingdong.common.widget.custom.discovery.RedPointManager;
import com.jingdong.corelib.utils.Log;
import com.jingdong.jdsdk.JdSdk;
import com.jingdong.jdsdk.auraSetting.AuraBundleConfig;
import com.jingdong.jdsdk.mta.JDMtaUtils;
import com.jingdong.jdsdk.utils.DPIUtil;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;
import com.jingdong.sdk.perfmonitor.PerfMonitor;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * <p>
 * 发现Tab首页
 */
public class FaxianMainFragment extends JDTabFragment implements View.OnClickListener, DiscoveryBaseFacadeIf {

    /**
     * Log tag, used only when Log.D is set.
     */
    private static final String TAG = "FaxianMainFragment";
    /**
     * Module key passed to ThemeTitleHelper for the theme check, the color style, the title
     * background and the change listener.
     */
    private static final String MODULE_ID = "EXPLORE";
    /**
     * Page key registered with PerfMonitor in onCreate, so the monitor's per-fragment calls can be
     * matched to this page.
     */
    public static final String PAGE_KEY = "com.jd.lib.Discovery.view.fragment.FaxianMainFragment";

    //发现页面群服务消息小红点
    private NoTitleMessageDoorView mMessageRedPoint;

    /**
     * 发现TAB的根栏
     */
    private View mRootView;

    /**
     * Theme-styled title. It is shown only while isJDThemeTitleEffected holds; otherwise
     * mFxTitleLayout is shown and this one is GONE.
     */
    JdThemeTitle mThemeTitle;

    /**
     * 发现tab顶栏
     */
    DiscoveryThemeTitle mFxTitleLayout;

    /**
     * 发现页面整个内容区域的根View
     */
    private View mNativeRootView;

    /**
     * Kept so onDestroy can remove it from ThemeTitleHelper.
     */
    private IThemeChangeListener mThemeChangeListener;
    /**
     * Kept so that a later ensureTitle and onDestroy can unregister it from DeepDarkChangeManager.
     */
    private DeepDarkChangeManager.OnUIModeChangeListener mOnUIModeChangeListener;
    /**
     * Root layout that reports through a callback whether the status bar background may be set,
     * which decides title visibility.
     */
    private StickyNavLayout mStickyNavLayout;

    /**
     * 默认选中Tab的Id,用于判断是否有变化
     */
    String mLastDefaultTabId;

    /**
     * 搜索栏参数
     */
    JumpEntity mSearchJumpParam;

    /**
     * ViewPager
     */
    private NoPreLoadViewPager mViewPager;

    /**
     * FaxianViewPager的适配器
     */
    FaxianPagerAdapter mStatePagerAdapter;
    /**
     * One list instance shared by reference with the pager adapter and the tab strip. Updates
     * therefore clear and refill it in place and never replace it, so both views see the same
     * data.
     */
    List<FaxianEntity.Banner> mBannerList = new ArrayList<>();
    /**
     * 发现主页的滑动Tab栏
     */
    private FxPagerSlidingTabStrip navigationTabView;

    /**
     * Static, so every instance shares it: the time of the last "indexBanner" delivery. It starts
     * at 0, so the first requestTab always finds the cache expired.
     */
    public static long s_last_tab_request_time_stamp;
    /**
     * Weak references to child page fragments, keyed by position, handed to the adapter.
     */
    SparseArray<WeakReference<Fragment>> mFragments = new SparseArray<WeakReference<Fragment>>();

    /**
     * Tab cache lifetime of 10 minutes, which is 600000 ms; requestTab skips the network while the
     * last delivery is younger than this.
     */
    private long mBannerCacheTime = DateUtils.MINUTE_IN_MILLIS * 10;
    /**
     * 请求Tab数据的Presenter
     */
    private FaxianTabPresenter mPresenter;

    /**
     * Shown in ensureTab and hidden on the first delivery, on an error, or when requestTab decides
     * not to reload.
     */
    JDProgressBar mJDProgressBar;
    /**
     * Built lazily by getObservable and cleared in onDestroyView, so each new view subscribes a
     * fresh set of observers.
     */
    private Observable mObservable;
    /**
     * Defaults to "1" unless the Intent carries a "channel" extra; it is written to shared
     * preferences on create and on each resume.
     */
    private String channel = "1";
    /**
     * Per-instance gate for isShowWebLayer: it starts true and becomes false after the first
     * qualifying check. Within one instance, the same-day branch can therefore show the overlay at
     * most once.
     */
    private boolean isAppKilled = true;
    /**
     * 请求失败的图片按钮
     */
    FrameLayout mErrorLayout;

    /**
     * 红包雨 webView
     */
    XView mXView;

    /**
     * 3D视图
     */
    Rotate3DViewManager rotate3DViewManager;

    /**
     * True until the first tab delivery, which selects the tab from the Intent.
     */
    boolean mSelectTabFromIntent = true;
    /**
     * Set true when the 3D manager reports success with an entity or when handleWebViews binds a
     * pair; set false on the manager's error callback.
     */
    boolean hasRotate3DView;

    /**
     * Registers the page with PerfMonitor before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PerfMonitor.getInstance().fragmentInit(this, PAGE_KEY);
    }

    /**
     * Forwards visibility changes to PerfMonitor along with the base handling.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PerfMonitor.getInstance().setUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * The content view is inflated only the first time, with the application context and no
     * parent, and then kept across view recreations. The title, tab and channel setup runs on
     * every call, and the 3D wrapper is created only once.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The VIP scene call runs only when the stored "hwImproveEnable" flag equals "1"; the
        // default "0" skips it.
        if ("1".equals(CommonUtil.getJdSharedPreferences().getString("hwImproveEnable", "0"))) {
            JDImproveSDKUtils.setVIPSceneStatus(2,2);
        }

        // mNativeRootView survives onDestroyView, so a recreated view reuses the same inflated
        // hierarchy and the exposure event is sent only on the first inflate.
        if (mNativeRootView == null) {
            mNativeRootView = LayoutInflater.from(JdSdk.getInstance().getApplicationContext()).inflate(R.layout.faxian_main, null);
            // The activity is handed to the sticky layout only when the inflated root really is a
            // StickyNavLayout and the activity is present.
            if (mNativeRootView instanceof StickyNavLayout && thisActivity!=null){
                ((StickyNavLayout) mNativeRootView).setThisActivity(thisActivity);
            }
            // 整体控件的布局背景为白色
            mNativeRootView.setBackgroundColor(Color.WHITE);

            //埋点曝光
            JDMtaUtils.sendExposureData(thisActivity, getClass().getSimpleName(),"DiscoverFollow", "", "DiscoverMainExpo","","","","");
        }

        //设置不使用基类的PV统计
        setIsUseBasePV(false);
        //标题
        ensureTitle(mNativeRootView);
        //TAB
        ensureTab(mNativeRootView);
        //获取频道参数
        readChannelFromIntent();

        //3D旋转屏
        if (mRootView == null)
            mRootView = ensureRotate3DView(mNativeRootView);

        //快报跨页面版本频道
        SharedPreferencesUtil.putString("faxian_kuaibao_source", getPageParam());
        // Returns the 3D manager's root view, which wraps the native content, not the content
        // itself.
        return mRootView;
    }

    /**
     * Releases view-bound objects while keeping mNativeRootView and mRootView. After this, the
     * next onCreateView builds a new tab strip and adapter and, on the next request, a new
     * Observable.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the Observable detaches the observers that reference views nulled below, and
        // setting it to null makes getObservable subscribe again.
        if (mObservable != null) {
            mObservable.clear();
            mObservable = null;
        }

        // Nulling the strip here makes handSlidingTab create a new one on the next view.
        if (navigationTabView != null) {
            RedPointManager.isClickFaxianTab = false;
            navigationTabView.toggleArrow(true);
            navigationTabView = null;
        }

        // Detaching the adapter before dropping the pager lets the pager release its child
        // fragments.
        if (mViewPager != null) {
            mViewPager.setAdapter(null);
            mViewPager = null;
        }

        mStickyNavLayout = null;
        mStatePagerAdapter = null;
        mJDProgressBar = null;
    }


    /**
     * 重复选中tab时刷新当前列表
     */
    public void clickNavigation(int position, int realIndex, String type) {
        // A repeat tap on the selected tab (position equals realIndex) pulls to refresh the
        // current page, but only when that fragment implements IDragPullRefresh. Any other tap
        // goes to isJumpFromNavigation.
        if (position == realIndex && mStatePagerAdapter != null && mViewPager != null) {
            //执行列表刷新动作
            Fragment fragment = mStatePagerAdapter.getItem(mViewPager.getCurrentItem());
            if (fragment instanceof IDragPullRefresh)
                ((IDragPullRefresh) fragment).dragPullRefresh();
        } else {
            isJumpFromNavigation();
        }
    }

    /**
     * 从Intent读取频道参数
     */
    private void readChannelFromIntent() {
        // Reads the activity's Intent directly, so thisActivity must be set before onCreateView
        // runs.
        Intent intent = thisActivity.getIntent();
        if (intent == null)
            return;
        String channelIntent = intent.getStringExtra("channel");
        if (channelIntent != null)
            channel = channelIntent;
    }

    /**
     * Returns the current channel: the Intent's value if one was given, else "1".
     */
    public String getPageParam() {
        return channel;
    }

    /**
     * Delegates to resume so the same steps can run from outside the lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The shared-preference write happens before the tab request so the channel is stored even
        // when the request is skipped.
        resume();
    }

    /**
     * 显示
     */
    public void resume() {

        //快报跨页面版本频道
        SharedPreferencesUtil.putString("faxian_kuaibao_source", getPageParam());

        //根据Intent指定Tab
        if (null != navigationTabView) {
            // The tab strip applies the current Intent on every resume, independently of the
            // one-time selectTabFromIntent on the first delivery.
            navigationTabView.handleIntent(thisActivity.getIntent());
        }

        // Not a forced refresh: the request happens only when the list is empty or the 10-minute
        // cache has expired.
        requestTab(false);

        // The overlay resumes only while the 3D view shows its front face, matching the pause that
        // showWebLayer applies when it does not.
        if (rotate3DViewManager != null && rotate3DViewManager.getRootView() != null && rotate3DViewManager.getRootView().isFront() && mXView != null)
            mXView.onResume();

        // Title visibility and tab colors are recomputed because the theme or deep-dark state may
        // have changed while the page was hidden.
        if (rotate3DViewManager != null)
            rotate3DViewManager.onResume();

        //沉浸适配
        handleInitStatusBar();
        handleControlTitleVisible();
        setStickyNavLayoutStyle();
    }

    /**
     * 控制标题不可见
     */
    final void setControlTitleInvisible() {
        // Hides the theme title's left icon, right icon and center layout with INVISIBLE, so they
        // keep their space; the plain title hides its whole title layout instead.
        if (isJDThemeTitleEffected()) {
            mThemeTitle.getLeft1ImageView().setVisibility(View.INVISIBLE);
            mThemeTitle.getRight1ImageView().setVisibility(View.INVISIBLE);
            mThemeTitle.getCenterLayout().setVisibility(View.INVISIBLE);
        } else {
            mFxTitleLayout.getTitleLayout().setVisibility(View.INVISIBLE);
        }

        if (mMessageRedPoint != null) {
            mMessageRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 控制标题可见
     */
    final void setControlTitleVisible() {
        // Mirror of setControlTitleInvisible; it restores the same views to VISIBLE.
        if (isJDThemeTitleEffected()) {
            mThemeTitle.getLeft1ImageView().setVisibility(View.VISIBLE);
            mThemeTitle.getRight1ImageView().setVisibility(View.VISIBLE);
            mThemeTitle.getCenterLayout().setVisibility(View.VISIBLE);
        } else {
            mFxTitleLayout.getTitleLayout().setVisibility(View.VISIBLE);
        }
        if (mMessageRedPoint != null) {
            mMessageRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 沉浸处理
     */
    private void handleControlTitleVisible() {
        // With no sticky layout the title stays visible; with one, its isCanSetStatusBarBg flag
        // decides.
        if (this.mStickyNavLayout != null && !this.mStickyNavLayout.isCanSetStatusBarBg()) {
            setControlTitleInvisible();
        } else {
            setControlTitleVisible();
        }
    }

    /**
     * 沉浸适配
     */
    final void handleInitStatusBar() {
        // Posted so the status bar change runs after the current pass, when the activity can apply
        // it. The theme title hides the tint and the plain title shows it.
        post(() -> {
            if (thisActivity != null && thisActivity.isEnableStatusBarTransparent()) {
                thisActivity.initStatusBar(0);
                if (isJDThemeTitleEffected()) {
                    UnStatusBarTintUtil.setStatusBarVisiable(thisActivity, false);
                    return;
                }
                UnStatusBarTintUtil.setStatusBarVisiable(thisActivity, true);
            }
        });
    }

    /**
     * True when the theme title is active for MODULE_ID; nearly every styling branch in this class
     * depends on it.
     */
    public static boolean isJDThemeTitleEffected() {
        return ThemeTitleHelper.isThemeTitleEffected(MODULE_ID);
    }

    /**
     * Light means the theme title is active and its style is anything other than "DARK". With no
     * theme title, this is always false.
     */
    public static boolean isLightModel() {
        String modelStyle = ThemeTitleHelper.getThemeTitleColorStyle(MODULE_ID);
        return ThemeTitleHelper.isThemeTitleEffected(MODULE_ID) && !"DARK".equals(modelStyle);
    }

    /**
     * 显示群服务消息小红点
     */
    private void handleTitleMessageRedPoint() {
        // The door view is added only when the host activity is not the main-frame activity named
        // in the string, or when the navigation bar does not display messages itself.
        if (!thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity") || !NavigationBase.getInstance().isMsgDisplayType()) {

            // Created once and reused, so repeated calls from theme reloads and "titleLogo"
            // updates only re-parent and restyle it.
            if (mMessageRedPoint == null) {
                mMessageRedPoint = new NoTitleMessageDoorView(thisActivity);
            }
            // Fixed 37 by 48 dp with a 5 dp right margin; at density 2 that is 74 by 96 px with a
            // 10 px margin.
            int dimenPix37 = DPIUtil.dip2px(thisActivity, 37.0f);
            int dimenPix48 = DPIUtil.dip2px(thisActivity, 48.0f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimenPix37, dimenPix48);
            layoutParams.rightMargin = DPIUtil.dip2px(thisActivity, 5.0f);
            mMessageRedPoint.setLayoutParams(layoutParams);

            // A view can have only one parent, so it is detached before being set into either
            // title.
            if (mMessageRedPoint.getParent() != null) {
                // 防止Parent非空，先移除
                ((ViewGroup) mMessageRedPoint.getParent()).removeView(mMessageRedPoint);
            }
            // The theme title's right layout is emptied first so only the door view sits there.
            if (isJDThemeTitleEffected()) {
                mThemeTitle.getRightLayout().removeAllViews();
                mThemeTitle.setRightView(mMessageRedPoint);
            } else {
                mFxTitleLayout.setRightView(mMessageRedPoint);
            }
            // Fetches the red-dot state using the activity's async request pool.
            mMessageRedPoint.getMessageDoorRedDot(thisActivity.getHttpGroupaAsynPool());

            mMessageRedPoint.setVisibility(View.VISIBLE);
            View messageButton = mMessageRedPoint.findViewById(com.jingdong.common.R.id.notitle_message_door_btn);
            View messageImage = mMessageRedPoint.findViewById(com.jingdong.common.R.id.notitle_message_door_img);
            setMessageClick(messageButton, messageImage);

            //群服务消息控件点击
            mMessageRedPoint.setMessageClickListener(new NoTitleMessageDoorView.onMessageClickListener() {
                @Override
                public void onMessageItemClick() {
                    if (mMessageRedPoint != null && thisActivity != null) {
                        if (isLightModel()) {
                            mMessageRedPoint.setMsgImgDrawable("MDChannelMiMe", thisActivity.getResources().getDrawable(thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity") ? R.drawable.discover_message_light_icon : R.drawable.faxian_white_more_click));

                        } else {
                            mMessageRedPoint.setMsgImgDrawable("MDChannelMiMe", thisActivity.getResources().getDrawable(thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity") ? R.drawable.discover_message_dark_icon : R.drawable.faxian_more_click));
                        }
                    }
                }
            });

        }
    }

    /**
     * 群服消息按钮设置
     */
    private void setMessageClick(View messageButton, View messageImage) {
        // In the main-frame activity, the door button keeps its own click handling; elsewhere it
        // is replaced below with a click log and a state update.
        if (thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity")) {
            return;
        }
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JDMtaUtils.onClick(thisActivity, NoTitleMessageDoorView.CLICK_MD_ELEMENT_NAME, thisActivity.getClass().getName(), NoTitleMessageDoorView.CLICK_MD_VAL_1_NEW);
                StateManager.setPlus("");
            }
        });
    }

    /**
     * Delegates to stop so the pause steps can also be called from outside the lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        stop();
    }

    /**
     * 隐藏
     */
    public void stop() {
        // The overlay is paused only if it was running, which needs the 3D view to be showing its
        // front face.
        if (rotate3DViewManager != null && rotate3DViewManager.getRootView() != null && rotate3DViewManager.getRootView().isFront() && mXView != null)
            mXView.onStop();

        if (rotate3DViewManager != null)
            rotate3DViewManager.onStop();
        // Reports exposure of the current tab each time the page stops.
        if (navigationTabView != null)
            navigationTabView.reportCurrentTabExposure();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the stored discover red-point count to 0 when the fragment is destroyed.
        SharedPreferencesUtil.putInt("NavigationBar_Discover_RedPoint", 0);
        if (null != mThemeChangeListener) {
            ThemeTitleHelper.removeThemeTitleChangeListener(mThemeChangeListener);
        }

        //移除夜间模式切换监听
        if (mOnUIModeChangeListener != null) {
            DeepDarkChangeManager.getInstance().removeDeepDarkChangeListener(mOnUIModeChangeListener);
        }

        //移除引导蒙层,如果存在
        if (FaxianGuideHelper.guideView != null && FaxianGuideHelper.guideParent != null) {
            FaxianGuideHelper.guideParent.removeView(FaxianGuideHelper.guideView);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Handles ids "left" and "search" the same way as handleTitleLeftClick and
        // handleTitleSearchClick, except that the follow page opens here without the login step.
        int id = v.getId();
        if (R.id.left == id) {
            if (thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity")) {
                DeepLinkFollowHelper.startMyFollowActivity(thisActivity, null);

                JDMtaUtils.onClickWithPageId(thisActivity, "Discover_FollowManagement", thisActivity.getClass().getName(), "DiscoverFollow");
            } else {
                thisActivity.finish();
            }
        } else if (R.id.search == id) {
            //唤醒搜索页
            if (null == mSearchJumpParam) {
                DeepLinkMemeHelper.startSearchActivity(thisActivity, null);
            } else {
                // A configured search jump wins over the default search page; the literal 4 is
                // passed to JumpUtil as given.
                JumpUtil.execJump(thisActivity, mSearchJumpParam, 4);
            }

            JDMtaUtils.onClickWithPageId(getContext(), "DiscoverFollow_Search", getClass().getSimpleName(), "DiscoverMain");
        }
    }

    /**
     * 3D旋转
     */
    private View ensureRotate3DView(View view) {
        // The manager wraps the native content view, and its root becomes the fragment's view. The
        // callback only records whether a 3D entity exists.
        rotate3DViewManager = new Rotate3DViewManager(getActivity(), view);
        rotate3DViewManager.setEventCallBack(new Rotate3DViewManager.Rotate3DViewEventCallBack() {
            @Override
            public void onSuccess(ImageUrlPair imageUrlPair, final boolean isLogin) {
                if (imageUrlPair.entity != null) {
                    hasRotate3DView = true;
                }
            }

            @Override
            public void onError() {
                hasRotate3DView = false;
            }
        });

        return rotate3DViewManager.getRootView();
    }


    /**
     * 初始化标题等
     */
    private void ensureTitle(View view) {

        // Both title variants live in the layout; handleTitleView shows one and hides the other.
        mThemeTitle = view.findViewById(R.id.top);
        mFxTitleLayout = view.findViewById(R.id.fx_top);

        // The first styling pass; it also creates the tab strip that ensureTab needs.
        handleTitleView(true);

        // On a theme reload, the title is restyled, the refresh-header observers get the new text
        // color, and header text already in the view is recolored.
        mThemeChangeListener = new IThemeChangeListener() {
            @Override
            public void onReload() {
                handleTitleView(true);
                CustomRefreshStyleObservableManager.getInstance().notifySkinObserver(getHeadViewTextColor());
                initHeaderView(view);
            }
        };
        ThemeTitleHelper.setThemeTitleChangeListener(MODULE_ID, mThemeChangeListener);

        //注册夜间模式切换监听
        // A new view of this fragment replaces the listener that its earlier view registered.
        if (mOnUIModeChangeListener != null) {
            DeepDarkChangeManager.getInstance().removeDeepDarkChangeListener(mOnUIModeChangeListener);
        }
        mOnUIModeChangeListener = new DeepDarkChangeManager.OnUIModeChangeListener() {
            @Override
            public void onClickSwitch(boolean isNightMode) {
                //刷新发现下列表相关控件样式和资源
                ContentCommonUtil.loadStyleResource(2);
            }
        };

        DeepDarkChangeManager.getInstance().addDeepDarkChangeListener(mOnUIModeChangeListener);

    }

    /**
     * 外层标题设置
     *
     * @param useThemeTitle 为false时使用普通标题样式
     */
    final void handleTitleView(boolean useThemeTitle) {
        //群服务按钮
        handleTitleMessageRedPoint();

        //标题
        if (useThemeTitle && isJDThemeTitleEffected()) {
            mFxTitleLayout.setVisibility(View.GONE);
            mThemeTitle.setVisibility(View.VISIBLE);

            ThemeTitleHelper.loadTitleBg(MODULE_ID, mThemeTitle.getTitleBgImageView(), getContext());
            CustomRefreshStyleObservableManager.getInstance().notifySkinObserver(getHeadViewTextColor());//通知下拉刷新控件字体颜色

            bindThemeTitleListener();

            if (isLightModel()) {//白Theme标题
                setLightModelTitle();
            } else {//黑Theme标题
                setDarkModelTitle();
            }
        } else {
            mFxTitleLayout.setVisibility(View.VISIBLE);
            mThemeTitle.setVisibility(View.GONE);
            setNormalModelTitle();//蓝色样式

            //正常及Dark模式标题Bg设置
            setNormalModelTitleBgIv();
        }

        // The tab strip, logo and tab colors are refreshed after the title choice, because they
        // attach to or depend on whichever title is visible.
        handSlidingTab();

        //Logo样式
        ensureLogoImage();

        //滑动样式适配
        setStickyNavLayoutStyle();
    }


    /**
     * 滑动tab导航
     */
    private void handSlidingTab() {
        // Created once per view and re-parented on every title pass, since the foot view it joins
        // depends on the current title variant.
        if (navigationTabView == null) {
            navigationTabView = new FxPagerSlidingTabStrip(thisActivity);
        }
        int slidingTabHeight;
        // The foot height is 221 or 197 dp, minus the status bar and 49 dp. At density 2 with a 48
        // px status bar, the 197 dp case gives 394 - 48 - 98 = 248 px.
        if (UnAndroidUtils.mateXEasyClient(thisActivity) && !UnStatusBarTintUtil.isEnable(thisActivity)) {
            slidingTabHeight = DPIUtil.dip2px(thisActivity, 221.0f) - UnStatusBarTintUtil.getStatusBarHeight(thisActivity) - DPIUtil.dip2px(thisActivity, 49.0f);
        } else {
            slidingTabHeight = DPIUtil.dip2px(thisActivity, 197.0f) - UnStatusBarTintUtil.getStatusBarHeight(thisActivity) - DPIUtil.dip2px(thisActivity, 49.0f);
        }
        if (navigationTabView.getParent() != null) {
            // 防止Parent非空，先移除
            ((ViewGroup) navigationTabView.getParent()).removeView(navigationTabView);
        }
        if (isJDThemeTitleEffected()) {
            mThemeTitle.addViewToFootView(navigationTabView);
            mThemeTitle.setFootViewHeight(slidingTabHeight);
        } else {
            mFxTitleLayout.addViewToFootView(navigationTabView);
            mFxTitleLayout.setFootViewHeight(slidingTabHeight);
        }
    }


    /**
     * Left icon opens the follow flow or finishes; right icon opens search.
     */
    private void bindThemeTitleListener() {

        mThemeTitle.getLeft1ImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTitleLeftClick();
            }
        });

        mThemeTitle.getRight1ImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTitleSearchClick();
            }
        });

    }

    private void bindDiscoveryTitleListener() {
        mFxTitleLayout.getLeftImg1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTitleLeftClick();
            }
        });

        mFxTitleLayout.getSearchBgIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTitleSearchClick();
            }
        });
    }


    private void setDarkModelTitle() {

        // In the main-frame activity the left icon is the follow icon; elsewhere it is the common
        // back arrow.
        if (thisActivity != null && thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity")) {
            mThemeTitle.setleft1Drawable(thisActivity.getResources().getDrawable(R.drawable.discovery_follow_normal_icon));
        } else {
            mThemeTitle.setleft1Drawable(thisActivity.getResources().getDrawable(com.jingdong.common.R.drawable.common_navigator_back));
        }

        if (thisActivity != null) {
            mThemeTitle.setRight1Drawable(thisActivity.getResources().getDrawable(R.drawable.discovery_search_normal_icon));
        }

        // The search icon shows only after a "searchJump" update has supplied a jump entity.
        if (null != mSearchJumpParam) {
            mThemeTitle.getRight1ImageView().setVisibility(View.VISIBLE);
        } else {
            mThemeTitle.getRight1ImageView().setVisibility(View.GONE);
        }

        //群服务图标
        if (mMessageRedPoint != null && thisActivity != null) {
            mMessageRedPoint.setMsgImgDrawable("MDChannelMiMe", thisActivity.getResources().getDrawable(thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity") ? R.drawable.discover_message_dark_icon : R.drawable.faxian_more_click));
        }
    }

    /**
     * Same layout as the dark variant, but with light icons and accessibility descriptions on the
     * left and right icons.
     */
    private void setLightModelTitle() {
        //群服务图标
        if (mMessageRedPoint != null && thisActivity != null) {
            mMessageRedPoint.setMsgImgDrawable("MDChannelMiMe", thisActivity.getResources().getDrawable(thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity") ? R.drawable.discover_message_light_icon : R.drawable.faxian_white_more_click));
        }

        String leftDescription;
        if (thisActivity != null && thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity")) {
            mThemeTitle.setleft1Drawable(thisActivity.getResources().getDrawable(R.drawable.discovery_follow_promotion_icon));
            leftDescription = "个人中心";
        } else {
            mThemeTitle.setleft1Drawable(thisActivity.getResources().getDrawable(R.drawable.white_back));
            leftDescription = "返回";
        }

        if (mThemeTitle.getLeft1ImageView() != null) {
            mThemeTitle.getLeft1ImageView().setContentDescription(leftDescription);
        }

        if (thisActivity != null) {
            mThemeTitle.setRight1Drawable(thisActivity.getResources().getDrawable(R.drawable.discovery_search_promotion_icon));

            if (mThemeTitle.getRight1ImageView() != null) {
                mThemeTitle.getRight1ImageView().setContentDescription("搜索");
            }
        }
        if (null != mSearchJumpParam) {
            mThemeTitle.getRight1ImageView().setVisibility(View.VISIBLE);
        } else {
            mThemeTitle.getRight1ImageView().setVisibility(View.GONE);
        }

    }

    /**
     * title样式适配
     */
    private void setStickyNavLayoutStyle() {

        // Nothing to style until the strip and its inner tab strip exist.
        if (navigationTabView == null || navigationTabView.getTabStrip() == null) {
            return;
        }

        // Styles are reset before colors are set, so a previous mode's styling does not remain.
        // Three outcomes: dark theme uses grey text, plain title in deep dark uses light grey, and
        // every other case uses white.
        navigationTabView.getTabStrip().resetStyle();
        if (isJDThemeTitleEffected()) {
            if (!isLightModel()) {
                //黑Theme
                navigationTabView.getTabStrip().setTabTextColor(Color.parseColor("#323232"));
                navigationTabView.getTabStrip().setSelectedTabTextColor(Color.parseColor("#4E4E4E"));
                return;
            }
        } else {
            if (DeepDarkHelper.getInstance().isDeepDark()) {
                navigationTabView.getTabStrip().setTabTextColor(Color.parseColor("#ECECEC"));
                navigationTabView.getTabStrip().setSelectedTabTextColor(Color.parseColor("#ECECEC"));
                return;
            }
        }

        //白Theme
        navigationTabView.getTabStrip().setTabTextColor(Color.parseColor("#FFFFFF"));
        navigationTabView.getTabStrip().setSelectedTabTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * 标题黑色情况
     */
    final void setNormalModelTitleBgIv() {
        // Plain-title background and root background both follow deep-dark mode.
        if (mFxTitleLayout != null) {
            if (DeepDarkHelper.getInstance().isDeepDark()) {
                mFxTitleLayout.setTitleBgIv(R.drawable.discover_title_deep_dark_bg_icon);
            } else {
                mFxTitleLayout.setTitleBgIv(R.drawable.discover_title_bg_icon);
            }
        }

        if (mNativeRootView != null) {
            if (DeepDarkHelper.getInstance().isDeepDark()) {
                mNativeRootView.setBackgroundColor(thisActivity.getResources().getColor(R.color.c_141212));
            } else {
                mNativeRootView.setBackgroundColor(thisActivity.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 蓝色样式
     */
    private void setNormalModelTitle() {
        //群服务图标
        if (mMessageRedPoint != null && thisActivity != null) {

            int messageIconRes;
            // Icon choice: in the main-frame activity, the deep-dark or light message icon;
            // elsewhere, always the white "more" icon.
            if (thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity")) {
                if (DeepDarkHelper.getInstance().isDeepDark()) {
                    messageIconRes = R.drawable.discover_message_deep_dark_icon;
                } else {
                    messageIconRes = R.drawable.discover_message_light_icon;
                }
            } else {
                messageIconRes = R.drawable.faxian_white_more_click;
            }
            mMessageRedPoint.setMsgImgDrawable("MDChannelMiMe", thisActivity.getResources().getDrawable(messageIconRes));
        }

        // The left icon is forced visible because the theme path may have left it in another
        // state.
        mFxTitleLayout.getLeftImg1().setVisibility(View.VISIBLE);

        if (thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity")) {
            if (DeepDarkHelper.getInstance().isDeepDark()) {
                mFxTitleLayout.setLeftImg1(R.drawable.discovery_follow_deep_dark_icon);
            } else {
                mFxTitleLayout.setLeftImg1(R.drawable.discovery_follow_promotion_icon);
            }
        } else {
            mFxTitleLayout.setLeftImg1(R.drawable.white_back);
        }

        if (DeepDarkHelper.getInstance().isDeepDark()) {
            mFxTitleLayout.setSearchBgIv(R.drawable.discovery_search_deep_dark_icon);
        } else {
            mFxTitleLayout.setSearchBgIv(R.drawable.discovery_search_promotion_icon);
        }

        if (null != mSearchJumpParam) {
            mFxTitleLayout.getSearchBgIv().setVisibility(View.VISIBLE);
        } else {
            mFxTitleLayout.getSearchBgIv().setVisibility(View.GONE);
        }

        // Listeners are bound on every pass so the current left and search views always have
        // handlers.
        bindDiscoveryTitleListener();

    }

    /**
     * Outside the main-frame activity the left icon closes the activity. Inside it, the follow
     * page opens, behind a login step on API 21 and above.
     */
    final void handleTitleLeftClick() {
        if (thisActivity.getClass().getName().equals("com.jingdong.app.mall.MainFrameActivity")) {
            if (Log.D) {
                Log.d(TAG, "SDK_INT = " + Build.VERSION.SDK_INT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //登录后进入关注页
                LoginUserHelper.getInstance().executeLoginRunnable(thisActivity, new Runnable() {
                    @Override
                    public void run() {
                        DeepLinkFollowHelper.startMyFollowActivity(thisActivity, null);

                        JDMtaUtils.onClickWithPageId(thisActivity, "Discover_FollowManagement", thisActivity.getClass().getName(), "DiscoverFollow");
                    }
                });

            } else {
                DeepLinkFollowHelper.startMyFollowActivity(thisActivity, null);

                JDMtaUtils.onClickWithPageId(thisActivity, "Discover_FollowManagement", thisActivity.getClass().getName(), "DiscoverFollow");
            }

        } else {
            thisActivity.finish();
        }
    }

    /**
     * Same behaviour as the search branch of onClick.
     */
    final void handleTitleSearchClick() {
        //唤醒搜索页
        if (null == mSearchJumpParam) {
            DeepLinkMemeHelper.startSearchActivity(thisActivity, null);
        } else {
            JumpUtil.execJump(thisActivity, mSearchJumpParam, 4);
        }

        JDMtaUtils.onClickWithPageId(getContext(), "DiscoverFollow_Search", getClass().getSimpleName(), "DiscoverMain");
    }


    /**
     * Needs navigationTabView to be created already by ensureTitle. It binds the sticky layout,
     * the pager, and the bottom and error layouts.
     */
    private void ensureTab(View view) {

        mStickyNavLayout = view.findViewById(R.id.root_view);

        navigationTabView.setBanners(mBannerList);

        mViewPager = view.findViewById(R.id.viewpager);

        initBottomLayout(view);
        initErrorLayout(view);

        mJDProgressBar = view.findViewById(R.id.progress_bar);
        // The progress bar stays visible until the first delivery, an error, or a skipped request
        // hides it.
        mJDProgressBar.setVisibility(View.VISIBLE);

        //TAB适配器
        mStatePagerAdapter = new FaxianPagerAdapter(getChildFragmentManager(), mBannerList, mFragments);

        mViewPager.setAdapter(mStatePagerAdapter);
        // On a recreated view the list may already hold banners, so tabs are bound at once instead
        // of waiting for a delivery.
        if (!ContentCommonUtil.isListEmpty(mBannerList)) {
            handNavigationTabView(mSelectTabFromIntent);
        }

        // The strip's inner tablayout is what the sticky layout keeps pinned.
        mStickyNavLayout.setTopView(navigationTabView.findViewById(R.id.tablayout));

        handleControlTitleCallBack();
    }

    /**
     * 沉浸事件处理回调
     */
    private void handleControlTitleCallBack() {
        // Registers a callback so that sticky-layout scrolling toggles title visibility directly.
        if (this.mStickyNavLayout == null) {
            return;
        }
        this.mStickyNavLayout.setControlTitleCallBack(new StickyNavLayout.ControlTitleCallBack() {
            @Override
            public void onStatusBarChange(boolean isCanSetStatusBarBg) {
                if (isCanSetStatusBarBg)
                    FaxianMainFragment.this.setControlTitleVisible();
                else
                    FaxianMainFragment.this.setControlTitleInvisible();
            }
        });
    }

    /**
     * listView头部刷新控件初始化
     */
    final void initHeaderView(View view) {
        // Finds the refresh header's text view by its tag; views that lack it are left unchanged.
        TextView head = view.findViewWithTag("com.jingdong.common.widget.LoadingHead.mTextView");
        if (null == head) {
            return;
        }
        // White text unless the theme title is active and dark, where it uses "#6a6a6a".
        if (!isJDThemeTitleEffected() || isLightModel()) {
            head.setTextColor(Color.parseColor("#ffffff"));
        } else {
            head.setTextColor(Color.parseColor("#6a6a6a"));
        }
    }

    /**
     * 返回刷新控件字体颜色
     */
    public static String getHeadViewTextColor() {
        String textColor;
        if (isJDThemeTitleEffected()) {
            if (isLightModel()) {
                textColor = "#ffffff";
            } else {
                textColor = "#6a6a6a";
            }
        } else {
            textColor = "#ffffff";
        }
        return textColor;
    }

    /**
     * The negative top margin pulls the bottom layout up by the foot height minus 40 dp. With a
     * foot of 248 px at density 2, the margin is -(248 - 80) = -168 px.
     */
    private void initBottomLayout(View view) {

        RelativeLayout bottomLayout = view.findViewById(R.id.bottom);
        //获取底部layout布局
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        if (layoutParams != null) {
            int slidingTabHeight = DPIUtil.dip2px(thisActivity, 197.0f) - UnStatusBarTintUtil.getStatusBarHeight(thisActivity) - DPIUtil.dip2px(thisActivity, 49.0f);
            int dimenPix40 = DPIUtil.dip2px(thisActivity, 40f);
            layoutParams.topMargin = -(slidingTabHeight - dimenPix40);
        }

        // The tab strip's inner strip is placed into this bottom layout.
        navigationTabView.attachTabStrip(bottomLayout);
    }

    /**
     * 加载失败异常图片
     */
    private void initErrorLayout(View view) {
        // Uses the same negative-margin pull-up as the bottom layout, so the error image lines up
        // with the tab area.
        mErrorLayout = view.findViewById(R.id.error_layout);
        //获取ErrorLayout布局
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mErrorLayout.getLayoutParams();
        if (layoutParams != null) {
            int slidingTabHeight = DPIUtil.dip2px(thisActivity, 197.0f) - UnStatusBarTintUtil.getStatusBarHeight(thisActivity) - DPIUtil.dip2px(thisActivity, 49.0f);
            int dimenPix40 = DPIUtil.dip2px(thisActivity, 40f);
            layoutParams.topMargin = -(slidingTabHeight - dimenPix40);
        }
    }

    /**
     * Tab相关处理
     *
     * @param selectTabFromIntent true时根据Intent选中tab
     */
    final void handNavigationTabView(boolean selectTabFromIntent) {
        // Shows the strip, sets its dark style for a dark theme title, binds it to the pager and,
        // when asked, selects the tab named in the Intent.
        if (navigationTabView != null) {
            navigationTabView.setVisibility(View.VISIBLE);

            if (navigationTabView.getTabStrip() != null) {
                //黑Theme样式
                navigationTabView.getTabStrip().setDarkTheme(isJDThemeTitleEffected() && !isLightModel());
            }

            if (mViewPager != null) {
                navigationTabView.setViewPager(mViewPager);
            }

            if (selectTabFromIntent) {
                //根据Intent选中tab
                navigationTabView.selectTabFromIntent(thisActivity.getIntent());
            }
        }
    }

    /**
     * A request runs when it is forced, when there are no banners yet, or when the last delivery
     * is older than mBannerCacheTime. Otherwise it only hides the progress bar.
     */
    final void requestTab(boolean isRefresh) {
        boolean shouldRefresh = isRefresh || mBannerList.size() == 0 || intervalTimeToRequest();
        if (shouldRefresh) {
            // 加载已读记录
            StateManager.loadReadedIds();

            if (navigationTabView != null) {
                navigationTabView.toggleArrow(true);
            }
            if (null != mStickyNavLayout) {
                mStickyNavLayout.scrollTo(0, 0);
            }

            //请求tab数据
            getBiz().loadTabs(thisActivity, getObservable());
        } else {
            if (mJDProgressBar != null)
                mJDProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * For example, with a last delivery 700000 ms ago, 700000 > 600000 and the request runs.
     */
    private boolean intervalTimeToRequest() {
        return System.currentTimeMillis() - s_last_tab_request_time_stamp > mBannerCacheTime;
    }

    /**
     * 获取数据请求类
     */
    private FaxianTabPresenter getBiz() {
        if (null == mPresenter) {
            mPresenter = new FaxianTabPresenter();
        }

        return mPresenter;
    }

    /**
     * 判断两个Banner是否一致,一致true,不一致false
     */
    final boolean checkBannerCoherence(List<FaxianEntity.Banner> newBanners) {
        // No current banners counts as changed (false), so the first delivery always fills the
        // list. An empty new list counts as unchanged (true).
        if (mBannerList == null || mBannerList.isEmpty()) {
            if (Log.D) {
                Log.d(TAG, "checkBannerCoherence: mBannerList 为空");
            }
            return false;
        } else if (newBanners == null || newBanners.isEmpty()) {
            if (Log.D) {
                Log.d(TAG, "checkBannerCoherence: banners 为空");
            }
            return true;
        }
        //Id字符串
        StringBuilder oldIds = new StringBuilder();
        oldIds.append(this.mLastDefaultTabId);
        for (int i = 0; i < mBannerList.size(); i++) {
            oldIds.append(mBannerList.get(i).id);
        }
        //Id字符串
        StringBuilder newIds = new StringBuilder();
        newIds.append(DiscoveryConfig.defaultTabId);
        for (int i = 0; i < newBanners.size(); i++) {
            newIds.append(newBanners.get(i).id);
        }

        boolean equals = oldIds.toString().equals(newIds.toString());
        if (Log.D) {
            Log.d(TAG, "checkBannerCoherence: equals = " + equals);
            Log.d(TAG, "checkBannerCoherence: oldIds = " + oldIds.toString());
            Log.d(TAG, "checkBannerCoherence: newIds = " + newIds.toString());
        }
        return equals;
    }

    /**
     * 剔除掉无用的Banner
     */
    final void checkBannerUseless(List<FaxianEntity.Banner> banners) {
        // Filters the given list in place; an empty or null list is left untouched.
        if (banners == null || banners.isEmpty()) {
            return;
        }

        // Loops over a copy so that removing from the given list does not shift the loop index.
        List<FaxianEntity.Banner> tempBanners = new ArrayList<>(banners);
        for (int i = 0; i < tempBanners.size(); i++) {
            FaxianEntity.Banner banner = tempBanners.get(i);
            // Container banners are dropped when their "android" extra is null, is an empty
            // string, or maps to no bundle name. Non-string values are kept.
            if (TextUtils.equals(banner.jump.des, "FindCommonContainer")) {
                //组件未配置或本地找不到对应bundle时剔除
                Object androidValue = banner.jump.getExtValue("android");
                if (androidValue == null) {
                    banners.remove(banner);
                } else if (androidValue instanceof String) {
                    String androidUrl = (String) androidValue;
                    if (TextUtils.isEmpty(androidUrl)) {
                        banners.remove(banner);
                    } else if (TextUtils.isEmpty(AuraBundleConfig.getInstance().getBundleNameForComponet(androidUrl))) {
                        banners.remove(banner);
                    }
                }
            }

            // Banners of this kind are dropped when the "url" param is null or an empty string.
            if (TextUtils.equals(banner.jump.des, "FindBabel")) {
                //没有url地址时剔除
                Object url = banner.jump.getParamValue("url");
                if (url == null) {
                    banners.remove(banner);
                } else if (url instanceof String) {
                    String strUrl = (String) url;
                    if (TextUtils.isEmpty(strUrl)) {
                        banners.remove(banner);
                    }
                }
            }
        }
    }

    /**
     * 创建观察者
     */
    private Observable getObservable() {
        if (mObservable != null) {
            return mObservable;
        }
        mObservable = new Observable().subscribe("indexBanner", new Observer() {
            @SuppressWarnings("unchecked")
            @Override
            public void onUpdate(String key, Object value) {
                // The cache timer restarts on every delivery, even an empty or non-list one,
                // before the value is checked.
                s_last_tab_request_time_stamp = System.currentTimeMillis();
                if (mJDProgressBar != null) {
                    mJDProgressBar.setVisibility(View.GONE);
                }
                if (!(value instanceof List) || ((List<?>) value).isEmpty()) {
                    return;
                }
                List<FaxianEntity.Banner> banners = (List<FaxianEntity.Banner>) value;

                // banner没有变化则不刷新
                if (!checkBannerCoherence(banners)) {
                    checkBannerUseless(banners);
                    mBannerList.clear();
                    mBannerList.addAll(banners);
                    mStatePagerAdapter.notifyDataSetChanged();
                    //设置banner数据
                    navigationTabView.setBanners(mBannerList);
                }

                // Stored after the comparison so the next delivery compares against this default
                // tab id.
                mLastDefaultTabId = DiscoveryConfig.defaultTabId;

                // The Intent selects a tab only on the first delivery; afterwards the flag is
                // false and tab selection is left to the user.
                handNavigationTabView(mSelectTabFromIntent);
                mSelectTabFromIntent = false;

                showGuide(mBannerList, false);
            }
        }).subscribe("error", new Observer() {
            @Override
            public void onUpdate(String key, Object value) {
                // Shows the error image. Tapping it hides the strip, clears the sticky top view,
                // forces a request and hides the image again.
                mJDProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
                mErrorLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigationTabView.setVisibility(View.GONE);
                        mStickyNavLayout.setTopView(null);
                        requestTab(true);
                        mNativeRootView.findViewById(R.id.error_layout).setVisibility(View.GONE);
                    }
                });
            }
        }).subscribe("webViews", new Observer() {
            @SuppressWarnings("unchecked")
            @Override
            public void onUpdate(String key, Object value) {
                // Casts the value straight to an ArrayList of web-view configs.
                handleWebViews((ArrayList<FaxianEntity.FXWebView>) value);
            }
        }).subscribe("titleLogo", new Observer() {
            @Override
            public void onUpdate(String key, Object value) {
                //处理群服务按钮
                handleTitleMessageRedPoint();
                //标题
                ensureLogoImage();
                //Tab样式
                setStickyNavLayoutStyle();
            }
        }).subscribe("searchJump", new Observer() {
            @Override
            public void onUpdate(String key, Object value) {
                // The title is styled again: the search icon shows for a jump and hides for null.
                mSearchJumpParam = (JumpEntity) value;
                handleTitleView(true);
            }
        });

        return mObservable;
    }

    /**
     * 标题中间的logo
     */
    final void ensureLogoImage() {
        // The theme title gets a new 100 by 30 dp logo view in its cleared center on each call;
        // the plain title just swaps its middle image for deep-dark mode.
        if (isJDThemeTitleEffected()) {
            int dimenPix100 = DPIUtil.dip2px(thisActivity, 100f);
            int dimenPix30 = DPIUtil.dip2px(thisActivity, 30f);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimenPix100, dimenPix30);
            ImageView imageView = new ImageView(thisActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);

            if (isLightModel()) {
                imageView.setImageResource(R.drawable.discover_logo_light_icon);
            } else {
                imageView.setImageResource(R.drawable.discover_logo_dark_icon);
            }

            mThemeTitle.getCenterLayout().removeAllViews();
            mThemeTitle.setCenterView(imageView);
        } else {
            if (DeepDarkHelper.getInstance().isDeepDark()) {
                mFxTitleLayout.setMiddleTitleBgIv(R.drawable.discover_logo_deep_dark_icon);
            } else {
                mFxTitleLayout.setMiddleTitleBgIv(R.drawable.discover_logo_light_icon);
            }

        }

    }

    /**
     * 处理webViews配置:3D旋转屏和XView浮层
     */
    final void handleWebViews(ArrayList<FaxianEntity.FXWebView> fxWebViews) {
        // Builds one 3D image pair and at most one overlay entity from the configs, then shows the
        // overlay and binds or resets the 3D view.
        final Rotate3DViewManager.ImageUrlPair imageUrlPair = new Rotate3DViewManager.ImageUrlPair();
        //webView
        XViewEntity xViewEntity = null;

        if (fxWebViews != null) {
            for (FaxianEntity.FXWebView fxWebView : fxWebViews) {
                if (fxWebView == null) {
                    continue;
                }

                if ("flipwebview".equals(fxWebView.type)) {// 3D老样式
                    if (fxWebView.content != null && fxWebView.content.size() > 0) {
                        for (FaxianEntity.WebViewContent webViewContent : fxWebView.content) {
                            if (webViewContent == null)
                                continue;
                            // Within a "flipwebview" config, each "m" entry whose window contains
                            // now (inclusive at both ends) overwrites the pair, so the last such
                            // entry wins.
                            if ("m".equals(webViewContent.jump.des)) {
                                long now = System.currentTimeMillis();
                                if (now <= webViewContent.endTime && now >= webViewContent.startTime) {
                                    // A missing param gives an empty url, which the isEmpty
                                    // checks further down catch.
                                    String url = Objects.toString(webViewContent.jump.getParamValue("url"), "");

                                    XViewEntity flipEntity = new XViewEntity();
                                    flipEntity.url = url;
                                    flipEntity.isIntercepted = true;//是否拦截
                                    flipEntity.needAutoDisplay = true;
                                    flipEntity.needNavi = true;//是否需要导航功能
                                    flipEntity.needAutoClose = false;
                                    flipEntity.needCloseButton = false;
                                    flipEntity.subPageToWebActivity = true;
                                    imageUrlPair.entity = flipEntity;
                                    imageUrlPair.webImgUrl = webViewContent.imgUrl;
                                    imageUrlPair.isInTime = true;
                                }

                                //显示时间控制
                                SharedPreferencesUtil.putLong("KEY_ROTATE3D_START_TIME", webViewContent.startTime);
                                SharedPreferencesUtil.putLong("KEY_ROTATE3D_END_TIME", webViewContent.endTime);

                            } else if ("Discovery".equals(webViewContent.jump.des)) {
                                imageUrlPair.discoveryImgUrl = webViewContent.imgUrl;
                            }
                        }
                    }

                    // Binding needs an in-window entry with a non-empty url and an existing
                    // manager; otherwise the 3D view is reset at the end.
                    if (imageUrlPair.isInTime && !TextUtils.isEmpty(imageUrlPair.entity.url) && rotate3DViewManager != null) {
                        hasRotate3DView = true;
                        rotate3DViewManager.bindImageUrlPair(imageUrlPair);
                    }

                } else if ("xview".equals(fxWebView.type)) {//红包雨 新样式
                    if (fxWebView.content != null && fxWebView.content.size() > 0) {
                        for (FaxianEntity.WebViewContent webViewContent : fxWebView.content) {
                            if (webViewContent == null)
                                continue;
                            // An "xview" entry qualifies when its des is "m", the daily count
                            // allows it, and no overlay has been shown yet. isShowWebLayer runs
                            // before the shown-flag check, so it may update its stored count even
                            // when the flag then blocks the entry.
                            if ("m".equals(webViewContent.jump.des) && isShowWebLayer(webViewContent.showTimes) &&
                                    !isHasShowXview()) {
                                this.setHasShowXview(true);
                                xViewEntity = new XViewEntity();
                                xViewEntity.url = String.valueOf(webViewContent.jump.getParamValue("url"));
                                // e.g. showSeconds 8 gives 8000 ms.
                                xViewEntity.autoRemoveDelayTime = webViewContent.showSeconds * DateUtils.SECOND_IN_MILLIS;
                                // A passThrough of 1 lets touches pass through; any other value
                                // makes the overlay intercept them.
                                xViewEntity.isIntercepted = 1 != webViewContent.passThrough;//为1穿透,不消费事件
                            }
                        }
                    }
                }
            }
        }

        if (xViewEntity != null) {
            showWebLayer(xViewEntity);
        }

        // A missing entity is never dereferenced here, because isInTime is true only when an
        // entity was set.
        if (!imageUrlPair.isInTime || TextUtils.isEmpty(imageUrlPair.entity.url)) {
            if (rotate3DViewManager != null
                    && rotate3DViewManager.getRootView() != null) {
                rotate3DViewManager.getRootView().reset();
            }
        }
    }


    /**
     * Counts shows per calendar day in shared preferences. A new day stores count 1 and shows. The
     * same day shows only while isAppKilled is true and the count is below showTimes. For example,
     * with showTimes 3 and a stored count of 1 today, a new instance shows and stores 2.
     */
    private boolean isShowWebLayer(int showTimes) {
        boolean isShow = true;
        // Day strings use a fixed "yyyy-MM-dd" format, so the comparison is by calendar date only.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = dateFormat.format(new Date());
        String lastShowDate = SharedPreferencesUtil.getString("FAXIANHONGBAOYULASTSHOWTIME", "");
        int lastShowTimes = SharedPreferencesUtil.getInt("FAXIANHONGBAOYULASTSHOWTIMES", 0);
        if (today.equals(lastShowDate)) { //今天展示过
            //判断上次展示次数与接口配置次数,如果展示次数小于配置次数,继续展示
            if (isAppKilled && lastShowTimes < showTimes) {
                isAppKilled = false;
                SharedPreferencesUtil.putString("FAXIANHONGBAOYULASTSHOWTIME", today);
                SharedPreferencesUtil.putInt("FAXIANHONGBAOYULASTSHOWTIMES", lastShowTimes + 1);

            } else {
                isShow = false;
            }
        } else {
            isAppKilled = false;
            SharedPreferencesUtil.putString("FAXIANHONGBAOYULASTSHOWTIME", today);
            SharedPreferencesUtil.putInt("FAXIANHONGBAOYULASTSHOWTIMES", 1);
        }

        return isShow;
    }


    /**
     * The overlay attaches to the first child of the content frame and does nothing when that
     * child is not a ViewGroup.
     */
    private void showWebLayer(XViewEntity xViewEntity) {
        //顶层FrameLayout
        ViewGroup rootView = ((ViewGroup) thisActivity.findViewById(android.R.id.content)).getChildAt(0) instanceof ViewGroup ? (ViewGroup) ((ViewGroup) thisActivity
                .findViewById(android.R.id.content)).getChildAt(0) : null;
        if (rootView == null) {
            return;
        }
        // Created once. onDismiss removes the overlay and nulls it, so a later call builds a new
        // one.
        if (mXView == null) {
            mXView = XViewHelper.createXView(
                    thisActivity,
                    rootView,
                    FaxianMainFragment.class.getSimpleName(),
                    xViewEntity,
                    new XViewHelper.Callback() {
                        @Override
                        public void onReady() {

                        }

                        @Override
                        public void onDismiss() {
                            if (mXView != null && mXView.getParent() != null) {
                                ((ViewGroup) mXView.getParent()).removeView(mXView);
                            }

                            mXView = null;
                        }
                    });
        }

        if (mXView != null) {
            mXView.autoShowXView();

            //沉浸式状态栏适配
            if (thisActivity.isStatusBarTintEnable()) {
                ViewGroup.LayoutParams xViewLayoutParams = mXView.getLayoutParams();
                if (xViewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) xViewLayoutParams).topMargin = UnStatusBarTintUtil.getStatusBarHeight(thisActivity);
                    mXView.setLayoutParams(xViewLayoutParams);
                }
            }
        }

        //3D视图未显示正面时暂停XView
        if (rotate3DViewManager != null && rotate3DViewManager.getRootView() != null && !rotate3DViewManager.getRootView().isFront()) {
            if (mXView != null) {
                mXView.onStop();
            }

        }
    }


    /**
     * 判断导航按钮是否需要引导
     */
    private boolean isNewGuide(List<FaxianEntity.Banner> banners) {
        // A guide is needed when any banner has des "rn" and the title literal given in the code;
        // null or empty lists never need one.
        if (null == banners || banners.size() == 0)
            return false;

        boolean newGuide = false;
        for (FaxianEntity.Banner banner : banners) {
            if (null != banner.jump && "rn".equals(banner.jump.des)
                    && "关注".equals(banner.title)) {
                newGuide = true;
                break;
            }
        }

        return newGuide;
    }

    /**
     * 显示引导蒙层
     *
     * @param force 为true时直接显示
     */
    final void showGuide(List<FaxianEntity.Banner> banners, boolean force) {
        // Forced guides skip the banner check.
        if (force) {
            FaxianGuideHelper.showForceGuide(thisActivity);
            return;
        }

        if (isNewGuide(banners)) {
            FaxianGuideHelper.showNewGuide(thisActivity);
        }
    }

    /**
     * 显示蒙层
     */
    final void showGuide() {
        // Shows the forced guide without any banners.
        showGuide(null, true);
    }

    /**
     * xView是否已展示
     */
    private boolean isHasShowXview;

    private void setHasShowXview(boolean isHasShowXview) {
        this.isHasShowXview = isHasShowXview;
    }

    public boolean isHasShowXview() {
        return this.isHasShowXview;
    }

    /**
     * The current page is refreshed before the base class handles the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //刷新当前页面
        if (mStatePagerAdapter != null && mViewPager != null) {
            mStatePagerAdapter.refreshItem(mViewPager.getCurrentItem());
        }
        super.onConfigurationChanged(newConfig);
    }

    public void checkRedPointUpdate() {
    }

    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
