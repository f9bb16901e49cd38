/*
 * Runs the discovery page's top tab row. It combines a DiscoveryPagerSlidingTabStrip, an arrow,
 * and an "all" button that open a TabStripController panel. setBanners supplies the tab titles and
 * ids. setViewPager binds the pager and sizes the tab padding from the tab count and the measured
 * width of the titles. selectTabFromIntent and handleIntent move the pager to a tab chosen by id.
 * The panel reports back through onItemSelected and onToggleRequested, and both lead to
 * toggleArrow. Tab exposure and panel expansion are sent as MtaManager/JDMtaUtils events. Call
 * setBanners first, because the selection and reporting methods read banners and setViewPager
 * measures tabTitles.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.config.DiscoveryConfig;
import com.jd.lib.Discovery.common.utils.TabIdCache;
import com.jd.lib.Discovery.common.utils.ViewRotator;
import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jd.lib.Discovery.view.fragment.FaxianMainFragment;
import com.jingdong.common.widget.custom.discovery.RedPointManager;
import com.jingdong.jdsdk.JdSdk;
import com.jingdong.jdsdk.mta.JDMtaUtils;
import com.jingdong.jdsdk.mta.MtaManager;
import com.jingdong.jdsdk.utils.DPIUtil;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class FxPagerSlidingTabStrip extends RelativeLayout implements TabStripController.TabStripListener
{
    /**
     * Stays true until the first selection by id. While it is true, selectTabFromIntent may fall
     * back to the cached tab id.
     */
    private boolean firstSelect                   = true;
    /**
     * Read as the selected tab by reportCurrentTabExposure and by toggleArrow when the panel
     * opens.
     */
    int     currentIndex;
    private ArrayList<String> tabTitles             = new ArrayList<String>();
    /**
     * Grows by 180 on each non-shrinking toggle and resets to 0 on shrink. Starting from 0, two
     * toggles give 360, so the arrow looks as it did at the start.
     */
    private float   arrowRotation                 = 0;
    protected NoPreLoadViewPager viewPager;
    private   TabStripController  tabController;
    private   View                allButton;
    private   View                arrowView;
    private   View                arrowLayout;
    List<FaxianEntity.Banner> banners;

    public final void setBanners(List<FaxianEntity.Banner> banners)
    {
        this.banners = banners;
        // Rebuilt from scratch, so the titles always follow the list order, one per banner.
        tabTitles.clear();
        for (FaxianEntity.Banner banner : banners) {
            tabTitles.add(banner.title);
        }
    }

    /**
     * Titles matched here return after sending their own events. The video title sends nothing,
     * and every other title sends the generic article exposure with the title plus "_".
     */
    private void sendTabExposure(String tabName) {
        if ("清单".equals(tabName)) {
            MtaManager.getInstance().onClickWithPageId(getContext(), "Discover_ListCardExpo", "com.jingdong.app.mall.inventory.view.activity.InventoryActivity", "DiscoverList");
            return;
        }
        if ("直播".equals(tabName)) {
            MtaManager.getInstance().onClickWithPageId(getContext(), "Live_DiscoverListLiveExpo", "SHVPFinderListViewController", "Live_DiscoverList");
            return;
        }
        if ("关注".equals(tabName)) {
            // The red-point count comes from shared preferences, defaults to 0, and is sent as a
            // string.
            MtaManager.getInstance().sendExposureData(getContext(), "DiscoverFollow_TopicWallExpo", "com.jd.lib.follow.view.fragment.FollowFragment.topic", SharedPreferencesUtil.getInt("NavigationBar_Discover_RedPoint", 0) + "", "DiscoverFollow", "");
            MtaManager.getInstance().sendExposureData(getContext(), "DiscoverFollow_ArticleExpo", "com.jd.lib.follow.view.fragment.FollowFragment", SharedPreferencesUtil.getInt("NavigationBar_Discover_RedPoint", 0) + "", "DiscoverFollow", String.format("%s#", tabName));
            return;
        }
        if (!"视频".equals(tabName)) {
            MtaManager.getInstance().sendExposureData(getContext(), "Discover_ArticleExpo", FaxianMainFragment.class.getSimpleName(), SharedPreferencesUtil.getString("faxian_kuaibao_source", "3"), "DiscoverMain", String.format("%s_", tabName));
        }
    }

    private DiscoveryPagerSlidingTabStrip tabStrip;

    public final DiscoveryPagerSlidingTabStrip getTabStrip()
    {
        return this.tabStrip;
    }

    public FxPagerSlidingTabStrip(Context context)
    {
        this(context, null);
    }

    public FxPagerSlidingTabStrip(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflates with the application context from JdSdk, not the constructor's context.
        inflate(JdSdk.getInstance().getApplicationContext(), R.layout.fx_smart_tablayout, this);
        tabController = new TabStripController(this);
        tabStrip = this.findViewById(R.id.tablayout);
        // 13 dp is only the starting size; setViewPager raises it to 15 dp.
        tabStrip.setTabTextSize(DPIUtil.dip2px(13));
        tabStrip.setTabTextColor(Color.parseColor("#727272"));
        arrowView = this.findViewById(R.id.arrow);
        allButton = this.findViewById(R.id.quanbu);
        allButton.setOnClickListener(new AllButtonClickListener(this));
        arrowLayout = this.findViewById(R.id.arrow_layout);
        arrowLayout.setOnClickListener(new ArrowLayoutClickListener(this));
        tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    public final void attachTabStrip(RelativeLayout layout)
    {
        if (layout != null && tabController != null && tabController.getContentView() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // A view can have only one parent, so the content view is detached from its current
            // one before it is added to the new layout.
            if (tabController.getContentView().getParent() instanceof  ViewGroup){
            ((ViewGroup) (tabController.getContentView().getParent())).removeView(tabController.getContentView());
            }

            layout.addView(tabController.getContentView(), params);
        }
    }

    public final void handleIntent(Intent intent)
    {
        // Set on every call, even when no intent is given.
        RedPointManager.isClickFaxianTab = true;
        if (intent != null) {
            String appointFollowTabId = intent.getStringExtra("FollowAppointTabID");
            if (!TextUtils.isEmpty(appointFollowTabId)) {
                // The extra is removed before selecting, so a redelivered intent does not select
                // the same tab again.
                intent.removeExtra("FollowAppointTabID");
                selectTabById(appointFollowTabId);
            }
        }
    }

    private int selectTabById(String appointId)
    {
        // This is a linear search by banner id. An id that matches nothing leaves position at 0,
        // so the first tab is selected. banners must be set.
        int position = 0;
        for(int i = 0; i<banners.size(); i++){
            if(TextUtils.equals(appointId, banners.get(i).id)){
                position = i;
                break;
            }

        }
        if (viewPager != null && position >= 0) {
            viewPager.setCurrentItem(position);
        }
        // Any selection by id ends the first-selection phase.
        firstSelect = false;
        return position;

    }


    public final synchronized void selectTabFromIntent(Intent intent)
    {
        // The id comes from the intent's "id" extra, which is consumed. If that is empty,
        // DiscoveryConfig.tabId is used. Only on the first selection is the TabIdCache id tried
        // next. For example, a first call with no extra and an empty config id uses the cached id,
        // and a later call like that goes to page 0.
        String id = intent != null ? intent.getStringExtra("id") : null;
        if (intent != null) {
            intent.removeExtra("id");
        }
        if (TextUtils.isEmpty(id)) {
            id = DiscoveryConfig.tabId;
        }
        if (firstSelect && TextUtils.isEmpty(id)) {
            firstSelect = false;
            id = TabIdCache.getInstance().getTabId();
        }
        if (!TextUtils.isEmpty(id)) {
            if(banners==null) return;
            int position = selectTabById(id);
            // The exposure event carries the selected banner's id, and it is only sent when a
            // pager is bound.
            if (viewPager != null&&banners.size() > position) {
                FaxianEntity.Banner tab = banners.get(position);
                if (tab != null) {
                    JDMtaUtils.sendExposureDataOverLoad(getContext(), "Discover_TabExpo", tab.id, "", "DiscoverFollow", FaxianMainFragment.class.getSimpleName());
                }
            }
        } else if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    public final void reportCurrentTabExposure()
    {
        // This bounds check keeps currentIndex inside the banner list.
        if (this.banners.size() > this.currentIndex) {
            sendTabExposure(banners.get(currentIndex).title);
        }
    }

    public final void setViewPager(NoPreLoadViewPager viewPager)
    {
        this.viewPager = viewPager;
        int tabCount;
        if (this.tabStrip != null) {
            if (this.viewPager != null) {
                // The adapter must be set on the pager before this call.
                tabCount = this.viewPager.getAdapter().getCount();
                arrowLayout.setVisibility(View.GONE);
                this.tabStrip.setPadding(0, 0, 0, 0);
                this.tabStrip.getTabsContainer().setGravity(Gravity.CENTER);
                // Tab padding shrinks as the count grows: 1 tab gets 0, 2 get 40 dp, 3 get 22 dp,
                // 4 get 16 dp, and 5 or more get 12 dp.
                switch (tabCount) {
                    case 1:
                        tabStrip.setTabPaddingLeftRight(0);
                        break;
                    case 2:
                        tabStrip.setTabPaddingLeftRight(DPIUtil.dip2px(40));
                        break;
                    case 3:
                        tabStrip.setTabPaddingLeftRight(DPIUtil.dip2px(22));
                        break;
                    case 4:
                        tabStrip.setTabPaddingLeftRight(DPIUtil.dip2px(16));
                        break;
                    default:
                        tabStrip.setTabPaddingLeftRight(DPIUtil.dip2px(12));
                }
                tabStrip.setTabTextSize(DPIUtil.dip2px(15));
                final int padding = DPIUtil.dip2px(24);
                TextPaint paint = new TextPaint();
                // The paint's text size is 15 scaled by density, which matches the 15 dp text size
                // set on the strip.
                paint.setTextSize(DPIUtil.getDensity() * 15);
                int totalWidth = 0;

                // Each tab adds its title width plus 24 dp. If tabTitles is shorter than the tab
                // count, the fallback text's width is used. At density 3 the padding is 72 px, so
                // if each title measures 90 px, six tabs total 972 px and fit a 1080 px screen,
                // while seven total 1134 px and take the branch below.
                for (int i = 0; i < tabCount; i++)
                {
					try {
						int textWidth = (int) paint.measureText(tabTitles.get(i));
						totalWidth += textWidth + padding;
					} catch (Exception ex){
						//防止对应索引不存在的情况，按默认文字宽度来计算
						int textWidth = (int) paint.measureText("默认");
						totalWidth += textWidth + padding;
					}
                }
                // When the row is wider than the screen, centering is dropped and the padding
                // narrows to 10 dp.
                if (totalWidth > DPIUtil.getWidth()) {
                    arrowLayout.setVisibility(View.GONE);
                    tabStrip.setTabTextSize(DPIUtil.dip2px(15));
                    tabStrip.getTabsContainer().setGravity(Gravity.CENTER_VERTICAL);
                    tabStrip.setTabPaddingLeftRight(DPIUtil.dip2px(10));
                }
            }
            // Runs even when viewPager is null, so the strip is always handed the current pager.
            this.tabStrip.setViewPager(this.viewPager);
        }
    }

    private void resetTabStyle(int position)
    {
        if (tabStrip != null && tabStrip.getTabsContainer() != null) {
            // The tab container's child at position is this tab's layout. Compound drawables are
            // cleared on each TextView inside it.
            LinearLayout tabLayout = (LinearLayout) tabStrip.getTabsContainer().getChildAt(position);
            for (int i = 0; i < tabLayout.getChildCount(); ++i) {
                View childView = tabLayout.getChildAt(i);
                if (childView instanceof TextView) {
                    TextView tab = (TextView) childView;
                    if (tab == null) {
                        return;
                    }

                    tab.setCompoundDrawables(null, null, null, null);
                }
            }
        }
        if (tabController != null) {
            tabController.selectItem(position, false);
        }
    }

    public final void toggleArrow(boolean shrink)
    {
        // A shrink always dismisses the panel. Otherwise the panel flips: it closes if it is
        // showing, or it opens at currentIndex and sends the expand event.
        if (shrink) {
            arrowRotation = 0.0F;
        } else {
            arrowRotation += 180.0F;
        }
        try {
            ViewRotator.rotate(arrowView, arrowRotation);
            if (tabController.isShowing() || shrink) {
                allButton.setVisibility(View.GONE);
                tabController.dismiss();
            } else {
                allButton.setVisibility(View.VISIBLE);
                tabController.show(currentIndex);
                JDMtaUtils.onClickWithPageId(getContext(), "Discover_ArticleClassExpand", FaxianMainFragment.class.getSimpleName(), "", SharedPreferencesUtil.getString("faxian_kuaibao_source", "3"), "DiscoverMain");
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public final void onItemSelected(int position) {
        // The tab style is reset and the pager moved before the panel is toggled. Because the
        // panel is normally showing at this point, the toggle closes it.
        resetTabStyle(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        toggleArrow(false);
    }

    @Override
    public final void onToggleRequested() {
        toggleArrow(false);
    }

}
