/*
 * Shows a video feed in a pull-to-refresh list. It reads JSON request params and flags from its
 * arguments, asks VideoIndexPresenter to load pages, and passes lifecycle, paging and load results
 * to two video controllers. Visibility comes from two flags, viewCreated and userVisible, and only
 * when both are set does dispatchVisible run onBecomeVisible, which makes the first page load
 * lazily. While the user scrolls, video items in view are collected in an ExposureTracker, and
 * that data is sent when the page is hidden or paused. An EventBus subscription patches like and
 * comment counts in place, and a refresh-style observer recolours the pull-down header text.
 */
package com.jd.lib.Discovery.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.Discovery.common.exposure.ExposureTracker;
import com.jd.lib.Discovery.common.video.FloorVideoController;
import com.jd.lib.Discovery.common.video.VideoPlayController;
import com.jd.lib.Discovery.model.entity.RecommendEntity;
import com.jd.lib.Discovery.model.event.VideoZanEvent;
import com.jd.lib.Discovery.mvp.presenter.VideoIndexPresenter;
import com.jd.lib.Discovery.view.item.RecommendItem;
import com.jd.lib.Discovery.view.widget.callback.LoadCallback;
import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.AModel;
import com.jingdong.common.listui.AView;
import com.jingdong.common.listui.ItemExtraHook;
import com.jingdong.common.listui.Observable;
import com.jingdong.common.listui.ReqStatus;
import com.jingdong.common.listui.Subscribe;
import com.jingdong.common.listui.WrapBundle;
import com.jingdong.common.listui.view.BaseUIRecyleViewFragment;
import com.jingdong.common.listui.view.LastReadHereItem;
import com.jingdong.common.unification.statusbar.UnStatusBarTintUtil;
import com.jingdong.common.utils.JsonParser;
import com.jingdong.common.utils.ToastUtil;
import com.jingdong.common.widget.LoadingHead;
import com.jingdong.common.widget.custom.CustomRefreshStyleObservableManager;
import com.jingdong.jdsdk.mta.JDMtaUtils;
import com.jingdong.jdsdk.utils.DPIUtil;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoveryVideoFragment extends BaseUIRecyleViewFragment<VideoIndexPresenter> implements
        CustomRefreshStyleObservableManager.RefreshStyleListener {
    /**
     * Parsed once by initArguments and shared by every load; pageLoad may add an "innerLink" entry
     * and later remove it.
     */
    private JSONObject params;
    private boolean isJingXun;
    private String typeName;
    private LoadingHead loadingHead;
    private VideoPlayController videoController;
    private FloorVideoController floorVideoController;
    private LoadCallback loadCallback;
    ExposureTracker exposureTracker;
    /**
     * Set to the current time at the start of each loadMore.
     */
    long lastLoadTime;
    /**
     * Set true by onBecomeVisible and cleared by reportExposure.
     */
    boolean exposed = false;
    /**
     * Set between onCreateView and onDestroyView; dispatchVisible acts only when both this and
     * userVisible are true.
     */
    private boolean viewCreated;
    private boolean userVisible;
    /**
     * Set by pageLoad, so only the first time the page becomes visible starts a load by default.
     */
    private boolean pageLoaded;
    /**
     * Cleared once a jump-in load has consumed the intent's innerLink.
     */
    private boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateViews; userVisible is reset so a rebuilt view waits
        // for a new visible hint before loading.
        CustomRefreshStyleObservableManager.getInstance().unregisterObserver(this);
        viewCreated = false;
        userVisible = false;
    }

    @Override
    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        // Runs first so typeName and params exist before any load or tracking call reads them.
        initArguments();
        // Registered until onDestroy, so a view built again does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        View rootView = super.onCreateViews(inflater, savedInstanceState);
        final Bundle arguments = getArguments();
        // The custom header is built only when the arguments ask for it, so loadingHead stays null
        // otherwise and refreshStyleModel then does nothing.
        if (arguments.getBoolean("loadingHead", false)) {
            loadingHead = new LoadingHead(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingHead.setLayoutParams(layoutParams);
            String loadingHeadColor = arguments.getString("loadingHead_color", "#3d3d3d");
            int textColor;
            // Color.parseColor throws on an unknown string, and that case falls back to the
            // default grey.
            try {
                textColor = Color.parseColor(loadingHeadColor);
            } catch (Exception e) {
                textColor = Color.parseColor("#3d3d3d");
            }
            // The label is found by its tag; refreshStyleModel looks it up with the same tag.
            TextView headTextView = loadingHead.findViewWithTag("com.jingdong.common.widget.LoadingHead.mTextView");
            headTextView.setTextColor(textColor);
            mBaseUIRecyleView.getPullRecyclerView().setHeaderLayout(loadingHead);
            mBaseUIRecyleView.getPullRecyclerView().updateUIForMode();
        }
        mHeadTipView = null;
        videoController = new VideoPlayController(mBaseUIRecyleView);
        floorVideoController = new FloorVideoController(mBaseUIRecyleView);
        mBaseUIRecyleView.setVisibleThreshold(6);
        LastReadHereItem lastReadHereItem = new LastReadHereItem();
        // Tapping the last-read marker goes through clickLastReadHereItem, which also sends a
        // click event.
        lastReadHereItem.injectData(new WrapBundle().setItemHook(new ItemExtraHook() {
            @Override
            public void beforeOnClick(AView aView, AModel aModel, AListItem aListItem) {
                clickLastReadHereItem();
            }
        }));
        lastReadHereItem.setData("上次阅读到这里");
        lastReadHereItem.setRefreshStr("点击刷新");
        lastReadHereItem.setRefreshIconVisibility(false);
        setLastReadHereItem(lastReadHereItem);
        //曝光用
        exposureTracker = new ExposureTracker();
        // Each scroll event collects the video items in view again; duplicates are left to
        // ExposureTracker.
        mBaseUIRecyleView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                trackVisibleItems();
            }
        });
        CustomRefreshStyleObservableManager.getInstance().registerObserver(this);
        return rootView;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        if (videoController != null) videoController.setUserVisible(isVisibleToUser);
        if (floorVideoController != null) floorVideoController.setUserVisible(isVisibleToUser);
        // Scroll depth is reported only when the page is hidden and the list has items. For
        // example, with contentHeight 1800 px and a scroll offset of 4000, the page is 4000 / 1800
        // + 1 = 3, sent as "typeName_3".
        if (!isVisibleToUser && mBaseUIRecyleView != null && mBaseUIRecyleView.getItemCount() != 0) {
            int contentHeight = DPIUtil.getHeight() - DPIUtil.dip2px(50.0F) - UnStatusBarTintUtil.getStatusBarHeight(thisActivity);
            int currentPage = mBaseUIRecyleView.getRecyclerView().computeVerticalScrollOffset() / contentHeight + 1;
            JDMtaUtils.sendExposureDataOverLoad(thisActivity, "Discover_ScrollDepth",
                    String.format("%s_%d", typeName, currentPage), SharedPreferencesUtil.getString("faxian_kuaibao_source", "3"), "DiscoverMain", this.getClass().getSimpleName());
        }
        // If the hint is true, this may start the lazy load; if false, exposure data is flushed
        // below once the view exists.
        dispatchVisible();
        if (!userVisible && viewCreated) {
            reportExposure();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoController != null) videoController.onStop();
        if (floorVideoController != null) floorVideoController.onStop();
    }

    private void onBecomeVisible() {
        // The first time the page is visible it always loads. After that it reloads only for a
        // JingXun page whose jump-in load has not happened yet and whose intent carries jumpFrom
        // 1.
        if (!pageLoaded) {
            pageLoad();
        } else {
            if (isJingXun && firstLoad && isJumpFrom()) {
                pageLoad();
            }
        }
        if (videoController != null) videoController.onPageVisible();
        if (floorVideoController != null) floorVideoController.onPageVisible();
        // A page view is sent only when the stored source is "1"; the default is "3".
        if ("1".equals(SharedPreferencesUtil.getString("faxian_kuaibao_source", "3"))) {
            JDMtaUtils.sendPagePv(getContext(), this.getClass().getSimpleName(), "", "Discover_Video", "");
        }

        exposed = true;
    }

    private void dispatchVisible() {
        if (userVisible && viewCreated) {
            onBecomeVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (userVisible && viewCreated) {
            reportExposure();
        }
    }

    /**
     * Clears the exposed flag and any toast, then sends the collected data only when it is
     * non-empty.
     */
    private void reportExposure() {
        exposed = false;
        ToastUtil.cancelToast();
        if (exposureTracker != null) {
            String data = exposureTracker.getExposureData();
            if (!TextUtils.isEmpty(data)) {
                JDMtaUtils.onClickWithPageId(thisActivity, "Discover_VideoExpo", "RecommendFragment", data, "Discover_Video");
            }
        }
    }

    /**
     * 判断是否从 jumpFrom 为 1 的来源跳转而来
     */
    private boolean isJumpFrom() {
        return thisActivity.getIntent() != null && thisActivity.getIntent().getIntExtra("jumpFrom", 0) == 1;
    }


    /**
     * Later calls return the cached params. If parsing gives null, the next call parses again.
     * typeName is normalised to "" so the format strings never print null.
     */
    private JSONObject initArguments() {
        if (params == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String paramsString = arguments.getString("params");
                params = JsonParser.parseParamsJsonFromString(paramsString);
                isJingXun = arguments.getBoolean("isJingXun");
                typeName = arguments.getString("typeName");
            }
        }
        if (typeName == null) {
            typeName = "";
        }
        return params;
    }

    @Override
    public void loadMore() {
        lastLoadTime = System.currentTimeMillis();
        if (videoController != null) videoController.onLoadMore();
        if (floorVideoController != null) floorVideoController.onLoadMore();
        if (mLoadMoreView != null) {
            mLoadMoreView.setStatus(ReqStatus.LOADING);
        }
        // The page number comes from the presenter's page info; for page 3 the BI event label is
        // "3_".
        int page = getPresenter().getPageInfo().getNextPage();
        getPresenter().loadData(thisActivity, getObservable(), initArguments(), isJingXun, page, false, typeName, loadCallback);
        JDMtaUtils.sendExposureDataOverLoad(getContext(), "Discover_BIInfo",
                String.format("%d_%s", page, ""), SharedPreferencesUtil.getString("faxian_kuaibao_source", "3"), "DiscoverMain", this.getClass().getSimpleName());
    }

    @Override
    public void pageLoad() {
        // Only JingXun pages get a callback, and it hands the load word to exposureTracker.
        // Otherwise loadCallback keeps its earlier value, which starts as null.
        if (isJingXun) {
            loadCallback = new LoadCallback() {
                @Override
                public void onLoadFinish(String word) {
                    exposureTracker.setLoadWord(word);
                }
            };
        }
        // Without the list view there is nothing to show, so no request is made and pageLoaded
        // stays false.
        if (mBaseUIRecyleView == null) return;
        mBaseUIRecyleView.gotoTop();
        initArguments();
        // A jump-in is handled once: firstLoad is cleared and the intent's innerLink extra is
        // parsed as a JSON array into params. A parse failure is only logged, and the load goes on
        // without it.
        if (isJingXun && firstLoad && isJumpFrom()) {
            firstLoad = false;
            //如果是跳过来的
            String innerLink = null;
            try {
                innerLink = thisActivity.getIntent().getStringExtra("innerLink");
                if (innerLink != null) {
                    params.putOpt("innerLink", new JSONArray(innerLink));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fresh load always asks for page 1.
        getPresenter().loadData(thisActivity, getObservable(), params, isJingXun, 1, isJingXun, typeName, loadCallback);
        pageLoaded = true;
        // After the jump-in request is issued, innerLink is dropped from params so later loads
        // built from params do not carry it.
        if (!firstLoad) {
            params.remove("innerLink");
        }
    }

    @Override
    protected void clickLastReadHereItem() {
        super.clickLastReadHereItem();
        JDMtaUtils.onClickWithPageId(getContext(), "Discover_BrowseRefresh", this.getClass().getSimpleName(), "", SharedPreferencesUtil.getString("faxian_kuaibao_source", "3"), "DiscoverMain");
    }

    @Override
    public void refresh() {
        // Like loadMore, this takes the next page from the presenter, but it passes true as the
        // sixth argument instead of false.
        getPresenter().loadData(thisActivity, getObservable(),
                initArguments(), isJingXun, getPresenter().getPageInfo().getNextPage(), true, typeName, loadCallback);
        JDMtaUtils.onClickWithPageId(getContext(), "Discover_DiscoverRefresh", this.getClass().getSimpleName(), typeName, "DiscoverMain");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBaseUIRecyleView != null) {
            mBaseUIRecyleView.clear();
        }
        // Ends the EventBus registration made in onCreateViews, which is kept across view
        // rebuilds.
        EventBus.getDefault().unregister(this);
        if (videoController != null) videoController.onDestroy();
        if (floorVideoController != null) floorVideoController.onDestroy();

    }


    public void onEventMainThread(VideoZanEvent event) {
        // Finds the first RecommendItem whose data id matches the event id and stops there. Type 0
        // updates the like state (hasFond 1 means liked) and its count text, type 1 updates the
        // comment count, and any other type changes nothing.
        if (mBaseUIRecyleView == null || event == null) return;
        for (AListItem item : mBaseUIRecyleView.getList()) {
            if (item == null) continue;
            if (item instanceof RecommendItem) {
                if (((RecommendItem) item).getData() != null && ((RecommendItem) item).getData().id.equals(event.id)) {
                    if (event.type == 0) {
                        ((RecommendItem) item).updateFond(event.hasFond == 1, event.fondNumStr);
                    } else if (event.type == 1) {
                        ((RecommendItem) item).updateCommentCount(event.commentCount);
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected Observable getObservable() {
        // Adds two handlers to the base subscriptions: "bannerConfig" goes to BannerSubscribe, and
        // "showToast" shows the payload's "message" field.
        return super.getObservable()
                .subscribe("bannerConfig", new BannerSubscribe(this))
                .subscribe("showToast", new Subscribe() {
                    @Override
                    public void onEvent(JDJSONObject object, Bundle bundle) {
                        ToastUtil.showToast(object.optString("message"));
                    }
                });
    }

    @Override
    protected void loadCompleted(String errorStr) {
        // Both controllers get the same error string when a load finishes.
        if (videoController != null) videoController.onLoadCompleted(errorStr);
        if (floorVideoController != null) floorVideoController.onLoadCompleted(errorStr);
    }

    //设置loadingHead颜色
    @Override
    public void refreshStyleModel(String data) {
        // Empty data, or a colour string that fails to parse, resets the label to the default grey.
        int headTextColor;
        try {
            // Data may be null or empty when no colour is configured.
            headTextColor = TextUtils.isEmpty(data) ? Color.parseColor("#3d3d3d") : Color.parseColor(data);
        } catch (Exception e) {
            headTextColor = Color.parseColor("#3d3d3d");
        }
        // The header and its tagged label may be absent, so the colour is applied only when both
        // exist.
        if (loadingHead != null && loadingHead.findViewWithTag("com.jingdong.common.widget.LoadingHead.mTextView") != null) {
            TextView headTextView = loadingHead.findViewWithTag("com.jingdong.common.widget.LoadingHead.mTextView");
            headTextView.setTextColor(headTextColor);
        }
    }

    @Override
    protected VideoIndexPresenter buildPresenter() {
        VideoIndexPresenter videoIndexPresenter = new VideoIndexPresenter();
        // Sets the function id this presenter is built with.
        videoIndexPresenter.setFunctionId("discVideoIndex");
        return videoIndexPresenter;
    }

    // 记录当前可见条目中带视频的内容，用于曝光上报
    private void trackVisibleItems() {
        if (exposureTracker != null) {
            // The cast expects the list to use a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBaseUIRecyleView.getRecyclerView()
                    .getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            // Both positions are -1 when nothing is laid out, so there is nothing to record.
            if (firstVisible < 0 || lastVisible < 0) {
                return;
            }
            List list = mBaseUIRecyleView.getList();
            for (; firstVisible <= lastVisible; firstVisible++) {
                // Positions past the end of the item list are skipped.
                if (firstVisible < list.size()) {
                    Object data = ((AListItem) list.get(firstVisible)).getData();
                    if (data != null && data instanceof RecommendEntity) {
                        RecommendEntity entity = (RecommendEntity) data;
                        // Only entries with a non-empty vid count as video exposures, and each is
                        // recorded with its adapter position as a string, for example "4".
                        if (!TextUtils.isEmpty(entity.vid)) {
                            exposureTracker.addExposure(entity.vid, entity.id, entity.authorId,
                                    Integer.toString(firstVisible), entity.biimpr);
                        }
                    }
                }
            }
        }
    }
}
