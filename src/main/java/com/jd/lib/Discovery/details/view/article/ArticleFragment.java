/*
 * Shows one article as a vertical list of floors and ties it to a title bar, bottom toolbar,
 * comment list, goods panel and many tracking events. onCreate turns the launch arguments into
 * article fields and tracking page parameters, and builds the loader. onCreateView builds the
 * views, stacks a loading view over the content and starts the load. The ArticleView methods such
 * as onFloorsLoaded, updateGoods, showLoadError and showOffLine then fill or replace the content,
 * with articleModel as the state shared by the toolbar, share, comment and tracking code. Static
 * helpers that take the fragment, guarded by once-only flags, send scroll-driven exposure events
 * and update the title bar, while the lifecycle methods forward to the article web view and
 * release the comment observers.
 */
package com.jd.lib.Discovery.details.view.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleExposureStore;
import com.jd.lib.Discovery.common.utils.ArticleImageLoader;
import com.jd.lib.Discovery.details.support.event.ArticleFollowEvent;
import com.jd.lib.Discovery.details.support.helper.ArticleDataHelper;
import com.jd.lib.Discovery.details.support.helper.ArticleTrackerManager;
import com.jd.lib.Discovery.details.support.helper.ExposureHelper;
import com.jd.lib.Discovery.details.support.helper.ShareMenuClickListener;
import com.jd.lib.Discovery.details.article.ArticleInteractor;
import com.jd.lib.Discovery.details.mvp.navigator.ArticleNavigator;
import com.jd.lib.Discovery.details.mvp.presenter.ArticlePresenter;
import com.jd.lib.Discovery.details.mvp.view.ArticleView;
import com.jd.lib.Discovery.details.model.article.ArticleDetailModel;
import com.jd.lib.Discovery.details.model.entity.ArticleWebViewEntity;
import com.jd.lib.Discovery.details.model.entity.Author2Entity;
import com.jd.lib.Discovery.details.model.entity.AuthorEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.RelatedArticleEntity;
import com.jd.lib.Discovery.details.view.adapter.FloorAdapter;
import com.jd.lib.Discovery.details.view.adapter.GoodsAdapter;
import com.jd.lib.Discovery.details.view.activity.DiscoverArticleActivity2;
import com.jd.lib.Discovery.details.view.viewholder.ArticleWebViewHolder;
import com.jd.lib.Discovery.details.view.widget.MovableView;
import com.jd.lib.Discovery.express.view.activity.ExpressNewsActivity;
import com.jd.lib.Discovery.view.widget.FaxianBottomWidget;
import com.jd.lib.Discovery.view.widget.RichTextProgressBar;
import com.jd.lib.Discovery.view.widget.RichtextWebView;
import com.jingdong.cleanmvp.ui.MvpBaseFragment;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.helper.PDHelper;
import com.jingdong.common.jump.JumpUtil;
import com.jingdong.common.utils.ImageUtil;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.common.utils.ShareUtil;
import com.jingdong.common.widget.custom.CustomFollowUtil;
import com.jingdong.common.widget.custom.CustomMtaUtil;
import com.jingdong.common.widget.custom.FXEnjoyBtn;
import com.jingdong.common.widget.custom.FaXianFollowBtn;
import com.jingdong.common.widget.custom.comment.CommentEntity;
import com.jingdong.common.widget.custom.comment.CommentListView;
import com.jingdong.common.widget.custom.comment.CommentMtaListener;
import com.jingdong.common.widget.custom.comment.CommentNetEntity;
import com.jingdong.common.widget.custom.comment.CommentObservableManager;
import com.jingdong.jdsdk.mta.JDMtaUtils;
import com.jingdong.jdsdk.mta.MtaManager;
import com.jingdong.jdsdk.utils.DPIUtil;
import com.jingdong.jdsdk.utils.SharedPreferencesUtil;
import com.jingdong.sdk.jdtoast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The presenter and navigator come from createPresenter and createNavigator. The fragment is also
 * the touch listener for overlay views, where onTouch swallows every touch, and the click listener
 * of the bottom toolbar.
 */
public final class ArticleFragment
        extends
        MvpBaseFragment<ArticlePresenter, ArticleNavigator>
        implements
        ArticleView,
        View.OnTouchListener,
        FaxianBottomWidget.BottomClickListener {
    /**
     * Built in onCreate around articleModel and uniqueTag. onCreateView calls loadArticle on it,
     * so loading starts only after the views exist.
     */
    ArticleInteractor articleLoader;
    private ExposureHelper exposureHelper;
    private CommentChangeListener commentChangeListener;
    /**
     * Article state shared across the page: style, authorId, shareInfo, hasLottery, enjoyCount,
     * isEnjoyed, comment ids and itemCount are all read from here by toolbar, comment and tracking
     * code.
     */
    ArticleDetailModel articleModel = new ArticleDetailModel();
    /**
     * A new random value per fragment instance. It tags this page's comments, comment count events
     * and comment MTA listener, so two open articles don't update each other's counters.
     */
    private String uniqueTag = UUID.randomUUID().toString();
    /**
     * Read once when the fragment is built. updateScrollToTop compares the list's scroll offset
     * against it.
     */
    private int screenHeight = DPIUtil.getHeight();
    private ArticleDataHelper articleDataHelper;
    /**
     * Always passed as the first argument of the CommentNetEntity built in buildCommentEntity.
     */
    private String sourceType = "4";

    /**
     * Type 0 instance, attached to the title bar follow button. The floor adapter gets its own
     * type 1 instance, and click() reports a different event for each type.
     */
    private FollowStateObservable followStateObservable = new FollowStateObservable(0);

    /**
     * onCreate overwrites this with the "id" argument, or "" if that key is absent, whenever
     * arguments exist.
     */
    public String articleId = "0";
    public String testId = "";
    /**
     * Tracking parameters keyed by name. The same map is handed to floorAdapter, so entries added
     * later, such as the richtext keys in onFloorsLoaded, reach the adapter too.
     */
    Map<String, String> pageParams = new HashMap<>();
    String channel;
    String kuaibaoSource;
    private int stationType;
    private String category;
    private int index;
    private boolean anchorToComment;
    private String keyword;
    FloorAdapter floorAdapter;
    RecyclerView recyclerView;
    private View contentView;
    private FrameLayout contentFrame;
    View loadingView;
    View errorView;
    View contentCover;
    private RichtextWebView.StateListener richTextListener;
    private TextView goodsNumView;
    private ImageView errorImageView;
    private Button errorRetryButton;
    RelativeLayout titleBar;
    private View titleAuthorView;
    private TextView titleView;
    private TextView authorNameView;
    private SimpleDraweeView authorAvatarView;
    FaXianFollowBtn followButton;
    SimpleDraweeView moreButton;
    FaxianBottomWidget bottomWidget;
    private View gradientLine;
    private CommentListView commentListView;
    private SimpleDraweeView snapToTopView;
    LinearLayout goodsContainer;
    private final int typeLeft = 1;
    private final int typeRight = 2;
    int typeDefault = 3;
    private RelativeLayout goodsLayout;
    private RecyclerView goodsRecyclerView;
    GoodsAdapter goodsAdapter;
    MovableView movableView;
    RichTextProgressBar progressBar;
    /**
     * Once-only flags: sendFloorExposure, sendActivityExposure and sendAllDetailExposure each
     * return early after their first send, for the whole life of the fragment.
     */
    private boolean exposureSent = false;
    boolean activityExposureSent = false;
    /**
     * Set by sendVirtualExposure, which first runs when floors load. onResume uses it to resend
     * the virtual exposure only once the article has content.
     */
    private boolean virtualExposureSent = false;
    boolean allDetailExposureSent = false;
    String richTextUrl;
    /**
     * 从‘我的’列表中是否加载快报资讯,默认false
     */
    boolean isFromMine = false;

    /**
     * Recomputed in onCreate from the arguments, the channel prefix and a stored preference. It is
     * passed to both ArticleDataHelper and the article loader.
     */
    boolean isFromKuaibao = false;
    AuthorEntity authorEntity;
    Author2Entity author2Entity;
    /**
     * Both tab lists are created in initShareMenu and handed to the share menu listener together
     * with a ToolbarClickListener.
     */
    List<Integer> leftTabIds;
    List<Integer> rightTabIds;
    ShareMenuClickListener shareMenuListener;

    /* ------------ init methods ------------ */

    public static ArticleFragment newInstance(Bundle bundle) {
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page views are sent by sendPageView, from onResume and setUserVisibleHint, rather than
        // by the base class.
        isUseBasePV = false;

        Bundle arguments = getArguments();

        if (arguments != null) {
            articleId = arguments.getString("id", "");
            testId = arguments.getString("testId", "");
            channel = arguments.getString("channel", "");
            // "isInstation" defaults to true, so stationType is 0 unless the caller passes false,
            // which gives 1. The value only goes into the page view string.
            stationType = arguments.getBoolean("isInstation", true) ? 0 : 1;
            category = arguments.getString("categoryIII", "");
            index = arguments.getInt("index");
            anchorToComment = arguments.getBoolean("anchorToComment");
            isFromMine = arguments.getBoolean("isFromMine", false);
            // Bundle传递的是否资讯快报KuaibaoBar
            if (arguments.getBoolean("isFromKuaibao", false) || channel.startsWith("kuaibao") || (TextUtils.isEmpty(channel) && SharedPreferencesUtil.getString("faxian_kuaibao_source", "3").equals("2"))) {
                isFromKuaibao = true;
            } else {
                isFromKuaibao = false;
            }
            // getPageParam later reads these six keys in a fixed order, so a key must be present
            // here for it to reach the tracking string.
            pageParams.put("articleId", articleId);
            pageParams.put("testId", testId);
            // mta-精细化标签put埋点参数
            pageParams.put("articleChannel", channel);
            pageParams.put("logId", arguments.getString("logId", ""));
            keyword = arguments.getString("keyword", "");
            pageParams.put("keyword", keyword);
            pageParams.put("mtestId", arguments.getString("mtestId", ""));
        }

        // Created even without arguments. sendPageView and showOffLine still null-check it.
        exposureHelper = new ExposureHelper(getContext());

        // Without arguments the helper stays null, and every later use checks for null. In that
        // case floors aren't dispatched and no comment list is attached or requested.
        if(null != arguments){
            articleDataHelper = new ArticleDataHelper(arguments, isFromKuaibao);
        }

        // The click URL is null when there are no arguments. Results come back through an
        // ArticleLoadCallback that wraps this fragment.
        articleLoader = new ArticleInteractor(articleModel, uniqueTag, null == arguments ? null : arguments.getString("clickUrl"), new ArticleLoadCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root.
        View rootView = inflater.inflate(R.layout.fragment_discover_article, null);

        titleBar = rootView.findViewById(R.id.rl_article_title);
        /* ---------------------header--------------------- */
        // 工具栏
        titleView = rootView.findViewById(R.id.tv_discover_article_title);
        titleAuthorView = rootView.findViewById(R.id.discover_article_title_author);
        authorNameView = titleAuthorView.findViewById(R.id.tv_author_name);
        authorAvatarView = titleAuthorView.findViewById(R.id.iv_author);
        followButton = titleAuthorView.findViewById(R.id.author_follow);
        // Links the title bar follow button to the type 0 observable, so follow changes and clicks
        // from it reach FollowStateObservable.
        followButton.customFollowUtil.setOnFollowStateChangeObservable(followStateObservable);
        moreButton = rootView.findViewById(R.id.iv_title_more);

        /* ---------------------center content --------------------- */
        contentCover = rootView.findViewById(R.id.article_content_ceng);
        // The cover consumes all touches through onTouch, which always returns true, so views
        // under it get none.
        contentCover.setOnTouchListener(this);
        contentFrame = rootView.findViewById(R.id.article_content);
        contentView = ImageUtil.inflate(R.layout.discover_article_content, null);
        contentFrame.addView(contentView);

        // Added after the content, so the FrameLayout draws it on top. It also swallows touches
        // until swapContentView or showOffLine removes it.
        loadingView = LayoutInflater.from(thisActivity).inflate(R.layout.article_loading_view, null);
        progressBar = loadingView.findViewById(R.id.pb_article_loading);
        loadingView.setOnTouchListener(this);
        contentFrame.addView(loadingView);

        // 底部栏
        bottomWidget = contentView.findViewById(R.id.article_bottom_widget);
        bottomWidget.setClickListener(this);

        //recycler view
        gradientLine = contentView.findViewById(R.id.view_gradient_line);
        snapToTopView = contentView.findViewById(R.id.snap_to_top);

        //adapter
        floorAdapter = new FloorAdapter(thisActivity);
        floorAdapter.setPageParams(pageParams);
        floorAdapter.setFloorClickListener(new FloorClickListener(this));
        floorAdapter.setFollowListener(new FloorFollowListener(this));
        floorAdapter.setExpandListener(new FloorExpandListener(this));
        floorAdapter.setCommentListener(new FloorCommentListener(this));
        floorAdapter.setFollowStateObservable(new FollowStateObservable(1));
        floorAdapter.setReportListener(new FloorReportListener(this));

        // 监听webview回调，对相关数据进行处理
        richTextListener = new RichTextHandler(this);
        floorAdapter.setRichTextListener(richTextListener);

        //评论
        commentListView = new CommentListView(thisActivity);
        commentListView.setCommentJumpClickListener(new CommentJumpListener(this));
        // In the alternate style the comment list is not placed in the floor list. onFloorsLoaded
        // then also skips setting its data and requesting comments, but applyStyle still runs.
        if (articleDataHelper != null) {
            if (!articleDataHelper.isAlternateStyle()) {
                floorAdapter.setCommentListView(commentListView);
            }
            articleDataHelper.applyStyle(commentListView, bottomWidget.getViews(), gradientLine);
        }

        recyclerView = contentView.findViewById(R.id.discover_article_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));

        recyclerView.setAdapter(floorAdapter);
        // The comment list's scroll listener is registered before the fragment's own one, so it is
        // called first on each scroll.
        recyclerView.addOnScrollListener(commentListView.getScrollListener());
        recyclerView.addOnScrollListener(new ScrollListener(this));

        rootView.findViewById(R.id.bn_discover_article_back).setOnClickListener(new BackClickListener(this));
        View closeButton = rootView.findViewById(R.id.article_close);

        // In the alternate style the close button is hidden and gets no listener. Otherwise,
        // inside DiscoverArticleActivity2, it shows only for the "xiangguanzixun" channel or an
        // index above 0; in other activities the layout's visibility stays as it is.
        if (articleDataHelper != null && articleDataHelper.isAlternateStyle()) {
            closeButton.setVisibility(View.GONE);
        } else {
            if (getActivity() instanceof DiscoverArticleActivity2) {
                boolean showClose = "xiangguanzixun".equals(channel) || index > 0;
                closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
            }
            closeButton.setOnClickListener(new CloseClickListener(this));
        }

        snapToTopView.setOnClickListener(new SnapToTopClickListener(this));

        goodsContainer = rootView.findViewById(R.id.ll_article_goods);
        goodsLayout = rootView.findViewById(R.id.rl_article_goods);
        goodsRecyclerView = rootView.findViewById(R.id.rv_article_goods);
        movableView = rootView.findViewById(R.id.view_movable);
        goodsNumView = rootView.findViewById(R.id.tv_goods_num);
        //商品菜单
        goodsAdapter = new GoodsAdapter(thisActivity);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setItemListener(new GoodsItemListener(this));
        // Touches on the goods container are consumed so they don't fall through to the article
        // list beneath.
        goodsContainer.setOnTouchListener(this);
        goodsLayout.setOnClickListener(new GoodsClickListener(this));
        movableView.setMoveListener(new MovableDragListener(this));
        movableView.setOnClickListener(new MovableClickListener(this));

        //评论数变化监听
        commentChangeListener = new CommentChangeListener();
        // Registered here and deregistered in onDestroy. Both comment hooks are tied to the view
        // setup and must be released together.
        CommentObservableManager.getManager().registerCommentObserver(commentChangeListener);

        CommentMtaListener.getInstance().register(uniqueTag, new ArticleMtaListener());
        // Loading starts last, after every view and listener it may touch has been created.
        articleLoader.loadArticle(thisActivity, articleId, testId, channel, isFromKuaibao);

        return rootView;
    }

    /**
     * Shows either the plain title or the author block at the given alpha. Out-of-range values
     * become fully opaque: 1.3 and -0.2 both give 1. The two views swap visibility only when the
     * wanted one is currently INVISIBLE; otherwise only its alpha changes.
     */
    private void setTitleAlpha(float alpha, boolean showAuthor) {
        alpha = alpha > 1 || alpha < 0 ? 1f : alpha;

        if (showAuthor) {
            if (titleAuthorView.getVisibility() == View.INVISIBLE) {
                titleView.setVisibility(View.INVISIBLE);
                titleAuthorView.setVisibility(View.VISIBLE);
            }
            titleAuthorView.setAlpha(alpha);
        } else {
            if (titleView.getVisibility() == View.INVISIBLE) {
                titleView.setVisibility(View.VISIBLE);
                titleAuthorView.setVisibility(View.INVISIBLE);
            }
            titleView.setAlpha(alpha);
        }
    }

    /**
     * 加载错误/加载等待/列表切换
     *
     * @param remove 被移除View
     * @param add    被添加View
     */
    void swapContentView(View remove, View add) {
        // The new view is added before the old one is removed and also gets this fragment as touch
        // listener, whose onTouch consumes every touch. A null on either side is skipped.
        if (add != null) {
            add.setOnTouchListener(this);
            contentFrame.addView(add);
        }
        if (remove != null) {
            contentFrame.removeView(remove);
        }
    }

    @Override
    public void showLoadError() {
        // The error page is built only on the first failure and kept in errorView for later calls.
        if (errorView == null) {
            errorView = ImageUtil.inflate(com.jingdong.common.R.layout.jd_common_state_page_01, null);
            errorRetryButton = errorView.findViewById(com.jingdong.common.R.id.jd_tip_button);
            errorRetryButton.setText(R.string.loading_error_again);
            errorImageView = errorView.findViewById(com.jingdong.common.R.id.jd_tip_image);
            errorImageView.setBackgroundResource(com.jingdong.common.R.drawable.y_03);
            TextView textView1 = errorView.findViewById(com.jingdong.common.R.id.jd_tip_tv1);
            textView1.setText(R.string.cart_error_fail);
            TextView textView = errorView.findViewById(com.jingdong.common.R.id.jd_tip_tv2);
            textView.setText(R.string.cart_error_fail_check);
            // The retry button's behaviour lives in ErrorRetryListener, which wraps this fragment.
            errorRetryButton.setOnClickListener(new ErrorRetryListener(this));
        }

        // Swaps the loading overlay for the error page and then stops the loading animation.
        swapContentView(loadingView, errorView);
        progressBar.stopLoading();
    }

    /**
     * 设置tag用于标记评论所属文章
     */
    @Override
    public String getUniqueTag() {
        return uniqueTag;
    }


    @Override
    public void updateGoods(List<IFloorEntity> data) {
        // Empty or null data leaves the panel unchanged, as does calling this before the goods
        // list has its adapter. Otherwise the counter shows the list size, so 4 goods show "4".
        if (data == null || data.isEmpty() || goodsRecyclerView == null || goodsRecyclerView.getAdapter() == null) {
            return;
        }
        goodsAdapter.setData(data);
        goodsNumView.setText(data.size() + "");
    }


    @Override
    public void onFloorsLoaded(List<IFloorEntity> floors) {
        // Null or empty floors change nothing: no state report, no exposure and no adapter update.
        if (floors == null || floors.isEmpty()) {
            return;
        }

        // Reported through the same handler the adapter uses for its web view, before any floor is
        // bound.
        richTextListener.onStateChanged(4);
        // Also sets virtualExposureSent, which makes later onResume calls resend this event.
        sendVirtualExposure();
        // These two keys reach the adapter through the shared pageParams map; getPageParam does
        // not read them.
        pageParams.put("richtext_style", "" + articleModel.style);
        pageParams.put("richtext_authorid", articleModel.authorId);
        //分发文章内容
        if (articleDataHelper != null) {
            articleDataHelper.dispatchFloors(floors);
            if (!articleDataHelper.isAlternateStyle()) {
                commentListView.setData(articleId, buildCommentEntity());
                requestComments();
            }
        }
        // The comment floor comes after every floor the page shows, the added zan floor included.
        articleModel.itemCount = floors.size();

        //处理内容数据
        if (null == recyclerView || recyclerView.getAdapter() == null) {
            return;
        }

        floorAdapter.setData(floors);

        // Scans every floor, so if several floors share a type, the last one wins. Only an
        // AuthorEntity wires up the title bar; Author2Entity and the web view URL are just stored.
        for (IFloorEntity floor : floors) {
            if (floor instanceof AuthorEntity) {
                authorEntity = (AuthorEntity) floor;

                if (authorEntity != null) {
                    titleAuthorView.setOnClickListener(new AuthorClickListener(this));

                    //关注
                    authorNameView.setText(authorEntity.authorName);
                    ArticleImageLoader.displayAvatar(authorEntity.authorPic, authorAvatarView);
                    // Sets the title follow button from the author's follow state and id, with a
                    // submit listener that carries the same author id.
                    followButton.setFollow((BaseActivity) getActivity(), authorEntity.hasfollowed, authorEntity.authorId,
                            true, new FollowSubmitListener(this, authorEntity.authorId));
                }

            } else if (floor instanceof Author2Entity) {
                author2Entity = (Author2Entity) floor;

            } else if (floor instanceof ArticleWebViewEntity) {
                richTextUrl = ((ArticleWebViewEntity) floor).richTextUrl;
            }
        }
    }

    /**
     * The anchor listener is passed only when the page was opened with anchorToComment; otherwise
     * null is passed. This runs after floors load and again on every resume.
     */
    private void requestComments() {
        commentListView.requestCommentWithResponseReset(anchorToComment ? new CommentAnchorListener(this) : null);
    }

    @Nullable
    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter();
    }

    @Override
    protected ArticleNavigator createNavigator() {
        return new ArticleNavigator();
    }

    /**
     * Passes the six pageParams values to CustomMtaUtil.zuhe in a fixed order: articleId, testId,
     * articleChannel, logId, keyword, mtestId. Keys never put return null.
     */
    public String getPageParam() {
        return CustomMtaUtil.zuhe(new Object[]{pageParams.get("articleId"), pageParams.get("testId"), pageParams.get("articleChannel"),
                pageParams.get("logId"), pageParams.get("keyword"), pageParams.get("mtestId")});
    }

    /**
     * Used by the comment-related click events. It is built from the article id and style only,
     * not from pageParams.
     */
    public String getExposureParam() {
        return CustomMtaUtil.zuhe(new Object[]{articleId, articleModel.style});
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tells the presenter the page is shown. onPause sets it back to false.
        getPresenter().setIsShow(true);
        // A page view is sent only if the fragment is also visible to the user. setUserVisibleHint
        // covers the case where visibility arrives after resume.
        if (getUserVisibleHint()) {
            sendPageView();
            if (virtualExposureSent) {
                sendVirtualExposure();
            }
        }
        // The article web view lives inside an adapter view holder, so its lifecycle calls are
        // forwarded by hand here and in onStop and onDestroy.
        if (null != floorAdapter) {
            ArticleWebViewHolder webViewHolder = floorAdapter.getWebViewHolder();
            if (webViewHolder != null && webViewHolder.getWebView() != null) {
                webViewHolder.getWebView().onResume();
            }
        }
        requestComments();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().setIsShow(false);
        // Each pause sends the guess-you-like exposure with the current page parameters.
        MtaManager.getInstance().sendExposureData(thisActivity,
                "Discover_ContentGuessYouLikeExpo",
                "ArticleFragmentExpo",
                getPageParam(),
                "DiscoverContent",
                "");

        // The extended event is sent only when the exposure store holds entries under this key.
        // Its payload is {"mainarticleid": articleId, "sku": [stored entries]}.
        String extParam = ArticleExposureStore.getExposureIds("ArticleFragmentExpo", "");
        JsonArray jsonArray = ArticleExposureStore.getExposureArray("ArticleFragmentExpo");
        if (jsonArray.size() > 0) {
            JsonObject jsonOb = new JsonObject();
            jsonOb.addProperty("mainarticleid", articleId);// 主文章id
            jsonOb.add("sku", jsonArray);
            JDMtaUtils.sendExposureDataWithExt(thisActivity, "Discover_ContentGuessYouLikeExpo", extParam, "DiscoverContent", "ArticleFragmentExpo", getPageParam(), jsonOb.toString(), null);
        }
        // Reports the related-article floor at most once per fragment, and only if it is on screen
        // at this pause.
        sendFloorExposure();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Returns false for every key, so the fragment handles none and the key goes on to normal
     * processing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Returning true consumes every touch on views that use this listener: the cover, the loading
     * view, the goods container and views added by swapContentView.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


    /**
     * 底部工具栏 - 写评论
     */
    @Override
    public void onWriteCommentClick() {
        // Opens the full comment page with this article's comment entity and asks it to show the
        // soft keyboard at once.
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_COMMENT_NETE_ENTITY", buildCommentEntity());
        bundle.putBoolean("isSoftInputVisible", true);
        bundle.putString("articleId", articleId);
        JumpUtil.execJumpByDes("finder_all_comment", getContext(), bundle);
    }

    /**
     * 底部工具栏 - 滚动到评论
     */
    @Override
    public void onCommentClick() {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(articleModel.itemCount, 0);

        // The scroll above moves the floor list so that position articleModel.itemCount, the first
        // one after all floors, is at the top.
        JDMtaUtils.onClickWithPageId(thisActivity,
                "Discover_ContentComment",
                "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2",
                "",
                getExposureParam(),
                "DiscoverContent");
    }

    @Override
    public void onFollowClick() {
        // The click is reported only once an AuthorEntity floor has been found. Without one,
        // nothing is sent.
        if (null != authorEntity) {
            JDMtaUtils.onClickWithPageId(thisActivity,
                    "Discover_ContentContentConcern",
                    getClass().getName(),
                    CustomMtaUtil.zuhe(new Object[]{bottomWidget.getEnjoyCount(), articleId, testId, authorEntity.authorId, articleModel.style}),
                    getPageParam(),
                    "DiscoverContent");
        }
    }

    /**
     * 底部工具栏 - 分享
     */
    @Override
    public void onShareClick() {
        // Without share info the tap does nothing, not even tracking.
        if (articleModel.shareInfo == null) {
            return;
        }

        // Articles with a lottery open the lottery share flow, passing "5" and the article id; all
        // others open the plain share panel.
        if (articleModel.hasLottery) {
            ShareUtil.lottery(thisActivity, articleModel.shareInfo, "5", articleId);
        } else {
            ShareUtil.panel(thisActivity, articleModel.shareInfo);
        }
        // 注入MTA分享
        JDMtaUtils.onClickWithPageId(thisActivity,
                "Discover_ContentShare",
                "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2",
                "",
                getPageParam(),
                "DiscoverContent");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Sends a page view when the fragment becomes visible while already resumed. Becoming
        // visible before resume is covered by onResume.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            sendPageView();
        }
    }

    private void sendPageView() {
        // Records the article with the tracker, then sends a page view whose parameter joins six
        // fields with "_". For example id "123", channel "abc", station 0 and empty testId,
        // keyword and category give "123_abc_0___".
        ArticleTrackerManager.getInstance().track(getActivity(), articleId);
        JDMtaUtils.sendPagePv(thisActivity,
                "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2",
                articleId + "_" + channel + "_" + stationType + "_" + testId + "_" + keyword + "_" + category,
                "DiscoverContent",
                "");

        if (null != exposureHelper) {
            exposureHelper.onPageView();
        }
    }

    @Override
    public void showOffLine() {
        // Tells the exposure helper the article is offline, then clears the whole content frame,
        // loading overlay included, and shows the offline message.
        if (null != exposureHelper) {
            exposureHelper.onOffline();
        }
        contentFrame.removeAllViews();
        contentFrame.addView(createEmptyView(getString(R.string.article_off_line)));
    }

    View createEmptyView(String message) {
        // Inflated against contentFrame for its layout params but not attached; the caller adds
        // it.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_article_empty, contentFrame, false);
        ((TextView) emptyView.findViewById(R.id.tv_failed)).setText(message);
        return emptyView;
    }


    /**
     * 喜欢成功后刷新底部栏
     */
    @Override
    public void showLikeSuccess() {
        // After a like, the bottom toolbar is rebound from articleModel: isEnjoyed becomes 1 or 0,
        // and the toast entity carries the success message.
        FXEnjoyBtn.ToastEntity entity = new FXEnjoyBtn.ToastEntity(true, true, "喜欢成功\n可在【我的-喜欢的内容】查看~", "", false, true, "", "");
        bottomWidget.bindEnjoyData(articleModel.enjoyCount,
                articleId,
                articleModel.isEnjoyed ? 1 : 0,
                articleModel.hasLottery,
                entity);
        // The follow control shows only for a non-negative enjoy count.
        bottomWidget.setFollowVisible(articleModel.enjoyCount >= 0);
        // The share icon follows hasLottery: the gift icon for lottery articles, the plain share
        // icon otherwise.
        JDImageUtils.displayImage((articleModel.hasLottery ? "res:///" + R.drawable.share_with_gift : "res:///" + R.drawable.faxian_article_share), bottomWidget.getViews().shareIcon);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards onStop to the article web view when its holder exists.
        if (null != floorAdapter) {
            ArticleWebViewHolder webViewHolder = floorAdapter.getWebViewHolder();
            if (webViewHolder != null && webViewHolder.getWebView() != null) {
                webViewHolder.getWebView().onStop();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != floorAdapter) {
            ArticleWebViewHolder webViewHolder = floorAdapter.getWebViewHolder();
            if (webViewHolder != null && webViewHolder.getWebView() != null) {
                // The web view's teardown method is named onDestory on RichtextWebView.
                webViewHolder.getWebView().onDestory();
            }
        }

        // An ArticleFollowEvent carrying the article id and enjoy count is posted only when the
        // bottom follow button reports a change. Each link in the chain is null-checked because
        // the views may never have been built.
        if (bottomWidget != null && bottomWidget.getViews() != null && bottomWidget.getViews().followButton != null && bottomWidget.getViews().followButton.hasChanged()) {
            EventBus.getDefault().post(new ArticleFollowEvent(articleModel.isEnjoyed ? "TYPE_ACTION_CANCEL_FOLLOW" : "TYPE_ACTION_FOLLOW", articleId, articleModel.enjoyCount));
        }

        // Releases the comment list, then removes the comment observer and the comment MTA
        // listener, undoing what onCreateView registered.
        if (commentListView != null) {
            commentListView.destroy();
        }

        CommentObservableManager.getManager().deregisterCommentObserver(commentChangeListener);
        CommentMtaListener.getInstance().unregister(uniqueTag);
    }

    /**
     * json字符串拼接
     */
    private String buildRelatedJson(List<IFloorEntity> floors) {
        // Builds the related-article payload from the first RelatedArticleEntity only, taking at
        // most 3 items. Empty articleId, source or brokerInfo become "-100". Two items give
        // {"mainarticleid": id, "article": [{...},{...}]}.
        JsonArray jsonArray = new JsonArray();

        if (floors != null) {
            for (IFloorEntity floor : floors) {
                if (floor instanceof RelatedArticleEntity) {

                    List<RelatedArticleEntity.RelatedArticleItem> itemList = ((RelatedArticleEntity) floor).itemList;
                    if (itemList != null && itemList.size() > 0) {
                        int itemSize = Math.min(itemList.size(), 3);
                        for (int i = 0; i < itemSize; i++) {
                            JsonObject jsonObject = new JsonObject();
                            // 关联文章id
                            jsonObject.addProperty("articleid", TextUtils.isEmpty(itemList.get(i).articleId) ? "-100" : itemList.get(i).articleId);
                            jsonObject.addProperty("style", itemList.get(i).style);
                            // 文章来源
                            jsonObject.addProperty("source", TextUtils.isEmpty(itemList.get(i).source) ? "-100" : itemList.get(i).source);
                            jsonObject.addProperty("broker_info", TextUtils.isEmpty(itemList.get(i).brokerInfo) ? "-100" : itemList.get(i).brokerInfo);
                            jsonArray.add(jsonObject);
                        }
                    }

                    // Stops at the first related floor, even if its item list was empty.
                    break;
                }


            }
        }

        // Returns "" when no related items were found, so the caller's exposure carries no JSON.
        String json = "";
        if (jsonArray.size() > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mainarticleid", articleId);// 主文章id
            jsonObject.add("article", jsonArray);
            json = jsonObject.toString();
        }

        return json;

    }

    /**
     * 更新文章内容列表置顶按钮显示状态
     */
    public void updateScrollToTop() {
        // Nothing happens until the list, its layout manager and its adapter exist.
        if (recyclerView == null ||
                recyclerView.getLayoutManager() == null ||
                recyclerView.getAdapter() == null) {
            return;
        }

        //计算滚动的距离
        int scrolledY = recyclerView.computeVerticalScrollOffset();
        // The button shows once the scroll offset exceeds one screen height. With a 1920 px
        // screen, 2000 shows it and 1900 hides it; INVISIBLE keeps its space in the layout.
        if (scrolledY > screenHeight) {
            if (snapToTopView != null) snapToTopView.setVisibility(View.VISIBLE);
        } else {
            if (snapToTopView != null) snapToTopView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the related-article exposure once, and only when a related floor is among the visible
     * children.
     */
    private void sendFloorExposure() {
        if (exposureSent) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // 遍历所有可见item
        for (int i = 0; i <= lastItem - firstItem; i++) {
            // Child index i is taken as the view at adapter position firstItem + i among the
            // visible items.
            View view = layoutManager.getChildAt(i);
            // 判断第i个可见item是否是相关文章楼层
            if (floorAdapter != null && view != null && layoutManager.getItemViewType(view) == FloorAdapter.TYPE_RELATED) {
                // 拿到相关文章的数据列表
                List<IFloorEntity> floors = floorAdapter.getData();
                // The trace is built from the adapter's first RelatedArticleEntity, up to 3 items,
                // each added as "_id$style$trace".
                String trace = "";
                if (floors != null) {
                    for (IFloorEntity entity : floors) {
                        // 拿到相关文章的item列表
                        if (entity instanceof RelatedArticleEntity) {
                            List<RelatedArticleEntity.RelatedArticleItem> itemList = ((RelatedArticleEntity) entity).itemList;
                            if (itemList != null && itemList.size() > 0) {
                                int itemSize = Math.min(itemList.size(), 3);
                                // Reset for each related floor, but the break below ends the scan
                                // after the first one.
                                trace = "";
                                for (int j = 0; j < itemSize; j++) {
                                    //(关联文章ID$关联文章style$埋点上传的trace)
                                    trace += String.format("_%s$%s$%s", itemList.get(j).articleId, itemList.get(j).style, itemList.get(j).trace);
                                }
                            }
                            break;
                        }
                    }
                }
                // Drops the leading "_". Items (a1,2,t1) and (a2,3,t2) give "a1$2$t1_a2$3$t2".
                if (!TextUtils.isEmpty(trace)) {
                    trace = trace.substring(1);
                }

                JDMtaUtils.sendExposureDataWithExt(thisActivity, "Discover_ContentArticleExpo", trace, "DiscoverContent", "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2", getPageParam(), buildRelatedJson(floorAdapter.getData()), null);
                // The flag is set right after the send, so later calls return at the top.
                exposureSent = true;
            }
        }
    }

    private void sendVirtualExposure() {
        // The flag is set before sending, so onResume resends from then on. The style is sent as a
        // string.
        virtualExposureSent = true;
        JDMtaUtils.sendExposureDataOverLoad(thisActivity,
                "Discover_ContentVirtual",
                "" + articleModel.style,
                getPageParam(),
                "DiscoverContent",
                "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2");
    }

    private CommentNetEntity buildCommentEntity() {
        // Built from the current articleModel each time, so comment ids and the author loaded
        // later are included. The 0 argument is passed as is.
        return CommentNetEntity.getCommentNetEntity(sourceType, articleId, articleModel.commentBizType, articleModel.commentBizId, uniqueTag, 0, articleModel.authorId, String.valueOf(articleModel.style));
    }

    static void sendAllDetailExposure(ArticleFragment fragment) {
        // Sent once, the first time the last visible position is above 2, that is when position 3,
        // the fourth item, is on screen.
        if (!fragment.allDetailExposureSent && ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findLastVisibleItemPosition() > 2) {
            JDMtaUtils.sendExposureDataOverLoad(fragment.thisActivity,
                    "Discover_ArticleAllDetailExpo",
                    CustomMtaUtil.zuhe(new Object[]{fragment.articleId, fragment.testId}),
                    fragment.getPageParam(),
                    "DiscoverContent",
                    "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2");
            fragment.allDetailExposureSent = true;
        }
    }

    static void sendActivityExposure(ArticleFragment fragment) {
        // Checks the visible children for vote floors and sends one event per vote floor found,
        // using the type and id stored as view tags. The flag set afterwards only stops later
        // calls, so several vote floors visible in the same pass are each reported.
        if (fragment.activityExposureSent) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        for (int i = 0; i <= lastItem - firstItem; i++) {
            View view = layoutManager.getChildAt(i);
            // 投票活动楼层
            if (view != null && layoutManager.getItemViewType(view) == FloorAdapter.TYPE_VOTE) {
                JDMtaUtils.sendExposureDataOverLoad(fragment.thisActivity,
                        "Discover_ContentActivityExpo",
                        CustomMtaUtil.zuhe(new Object[]{view.getTag(R.id.article_vote_type), view.getTag(R.id.article_vote_id)}),
                        fragment.getPageParam(),
                        "DiscoverContent",
                        "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2");
                fragment.activityExposureSent = true;
            }
        }
    }

    /**
     * 根据第二个楼层的滚动位置切换标题栏显示标题或作者，并渐变透明度
     */
    static void updateTitleAlpha(ArticleFragment fragment) {
        // Uses the second floor (position 1) as the switch point between showing the title and
        // showing the author.
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        // At the top, or with no visible items (-1), the plain title is fully opaque.
        if (firstItem <= 0) {
            fragment.setTitleAlpha(1.0F, false);
            return;
        }
        if (firstItem == 1) {
            // With firstItem at 1, child 0 is the second floor.
            View view = layoutManager.getChildAt(1 - firstItem);
            if (view != null) {
                float y = view.getY();
                float halfHeight = view.getMeasuredHeight() / 2.0F;
                float center = y + halfHeight;
                // While the floor's centre is still on screen, the title fades as it rises. For
                // height 200 and y -50, the centre is 50 and the title alpha is 0.5.
                if (center >= 0.0F) {
                    fragment.setTitleAlpha(center / halfHeight, false);
                    return;
                }
                // Past its centre the author block fades in. With y -150, the centre is -50 and
                // the author alpha is 0.5; at the floor's bottom it reaches 1.
                fragment.setTitleAlpha(-center / halfHeight, true);
            }
            return;
        }
        // Once the list is beyond the second floor, the author block stays fully opaque.
        fragment.setTitleAlpha(1.0F, true);
    }

    /**
     * 初始化标题栏“更多”菜单
     */
    static void initShareMenu(ArticleFragment fragment) {
        // Reads the kuaibao source preference (default "3"). ToolbarClickListener reads this field
        // when handling the back-to-channel item.
        fragment.kuaibaoSource = SharedPreferencesUtil.getString("faxian_kuaibao_source", "3");
        fragment.leftTabIds = new LeftTabIdList(fragment);
        fragment.rightTabIds = new RightTabIdList(fragment);
        // The popup listener gets both tab lists and a new ToolbarClickListener, then becomes the
        // click handler of the more button.
        fragment.shareMenuListener = new ShareMenuClickListener(fragment.thisActivity, fragment.moreButton, fragment.leftTabIds, fragment.rightTabIds, fragment.new ToolbarClickListener());
        fragment.moreButton.setOnClickListener(fragment.shareMenuListener);
    }

    /**
     * Handles the more-menu items, each identified by an Integer tag on the view. Every click,
     * handled or not, ends by dismissing the popup.
     */
    final class ToolbarClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ignores clicks that PDHelper rejects; the popup then stays open.
            if (!PDHelper.canClick()) {
                return;
            }
            int type = (Integer) v.getTag();

            switch (type) {
                case 0:// 分享
                    onShareClick();
                    break;
                case 1: // 返回频道
                    // For the wodejingdong or xinpinshoufa channels, or for pages opened from the
                    // user's own list, with an enjoyCount of exactly 1, this opens the express
                    // news page. Otherwise it uses the kuaibao source or the hosting activity to
                    // go back.
                    if (("wodejingdong".equals(channel) || "xinpinshoufa".equals(channel) || isFromMine) && articleModel.enjoyCount == 1) {
                        startActivity(new Intent(thisActivity, ExpressNewsActivity.class));
                    } else {
                        // 快报引流返回首页处理
                        if ("1".equals(kuaibaoSource)) {
                            // With kuaibao source "1" the user goes to the home page with
                            // navigation id 2. Otherwise, only inside DiscoverArticleActivity2,
                            // the activity goes back to its channel; in other activities nothing
                            // is opened.
                            Bundle bundle = new Bundle();
                            bundle.putInt("com.360buy:navigationId", 2);
                            bundle.putInt("to", 2);
                            JumpUtil.execJumpByDes("HomePage", thisActivity, bundle);
                        } else if (getActivity() instanceof DiscoverArticleActivity2) {
                            ((DiscoverArticleActivity2) getActivity()).backToChannel();
                        }
                    }
                    JDMtaUtils.onClickWithPageId(thisActivity,
                            "Discover_ContentBackChannel",
                            getClass().getName(),
                            articleId + "_" + testId,
                            getPageParam(),
                            "DiscoverContent");
                    break;
                case 2: // 反馈
                    // Opens articleModel.reportJump with the value 4, then reports the click.
                    JumpUtil.execJump(thisActivity, articleModel.reportJump, 4);
                    JDMtaUtils.onClickWithPageId(thisActivity,
                            "Discover_ContentReport",
                            getClass().getName(),
                            articleId + "_" + testId,
                            getPageParam(),
                            "DiscoverContent");
                    break;
                default:
                    break;
            }
            // The listener field is null-checked before its popup is dismissed.
            if (shareMenuListener != null) {
                shareMenuListener.getPopupWindow().dismiss();
            }
        }
    }

    /**
     * Callback that delivers a related article id as a string.
     */
    public interface ResultCallback {
        void onResult(String relatedArticleId);
    }

    /**
     * Registered under uniqueTag in onCreateView. Each hook reports one comment action as a click,
     * with getExposureParam as the page parameter.
     */
    private final class ArticleMtaListener extends CommentMtaListener.MtaListener {
        @Override
        public void send() {
            JDMtaUtils.onClickWithPageId(getContext(),
                    "Discover_ContentCommentSend",
                    DiscoverArticleActivity2.class.getSimpleName(),
                    "",
                    getExposureParam(),
                    "DiscoverContent");
        }

        @Override
        public void reply() {
            JDMtaUtils.onClickWithPageId(getContext(),
                    "Discover_ContentReply",
                    DiscoverArticleActivity2.class.getSimpleName(),
                    "",
                    getExposureParam(),
                    "DiscoverContent");
        }

        @Override
        public void zan(String key) {
            JDMtaUtils.onClickWithPageId(getContext(),
                    "Discover_ContentCommentLike",
                    DiscoverArticleActivity2.class.getSimpleName(),
                    key,
                    getExposureParam(),
                    "DiscoverContent");
        }

        @Override
        public void expand() {
            JDMtaUtils.onClickWithPageId(getContext(),
                    "Discover_ContentCommentUnfold",
                    DiscoverArticleActivity2.class.getSimpleName(),
                    "",
                    getExposureParam(),
                    "DiscoverContent");
        }

        @Override
        public void delete(String key) {
            // The delete and author events join the article's author id with the key passed in.
            JDMtaUtils.onClickWithPageId(getContext(),
                    "Discover_ContentCommentDelete",
                    DiscoverArticleActivity2.class.getSimpleName(),
                    CustomMtaUtil.zuhe(new Object[]{articleModel.authorId, key}),
                    getExposureParam(),
                    "DiscoverContent");
        }

        @Override
        public void author(String key) {
            JDMtaUtils.onClickWithPageId(getContext(),
                    "Discover_ContentCommentPublisher",
                    DiscoverArticleActivity2.class.getSimpleName(),
                    CustomMtaUtil.zuhe(new Object[]{articleModel.authorId, key}),
                    getExposureParam(),
                    "DiscoverContent");
        }
    }

    /**
     * Receives comment count changes from the shared manager and applies only those tagged with
     * this page's uniqueTag to the bottom toolbar.
     */
    private final class CommentChangeListener extends CommentObservableManager.CommentListener {
        @Override
        public void SyncCommentNum(int num, String tag) {
            super.SyncCommentNum(num, tag);
            // A sync sets the toolbar count directly, but only for this page's tag.
            if (TextUtils.equals(uniqueTag, tag) && bottomWidget != null) {
                bottomWidget.setCommentCount(num);
            }
        }

        @Override
        public void changeCommentNum(boolean plus, CommentEntity commentEntity) {
            super.changeCommentNum(plus, commentEntity);

            // Only top-level comments change the count: a comment counts when its id equals its
            // firstLevelCommentId, so replies leave the toolbar number unchanged.
            if (commentEntity != null
                    && TextUtils.equals(uniqueTag, commentEntity.soleTag)
                    && TextUtils.equals(commentEntity.id, commentEntity.firstLevelCommentId)
                    && bottomWidget != null) {
                if (plus) {
                    bottomWidget.increaseCommentCount();
                } else {
                    bottomWidget.decreaseCommentCount();
                }
            }
        }
    }

    /**
     * The author fields start null and are filled in click() from the adapter's floors. Before the
     * first click, stateChanged and stateChangedWithResult update no floor data.
     */
    private final class FollowStateObservable extends CustomFollowUtil.FollowStateChangeObservable {
        private int type;
        private AuthorEntity author;
        private Author2Entity author2;

        public FollowStateObservable(int type) {
            this.type = type;
        }

        @Override
        public void stateChanged(int hasfollowed, boolean doFollow) {
            // Writes the new state into the cached author, rebinds the title follow button and
            // refreshes all floors. This happens for either observer type, once an author was
            // cached.
            if (floorAdapter != null && author != null) {
                author.hasfollowed = hasfollowed;
                followButton.setFollow((BaseActivity) getActivity(), author.hasfollowed, author.authorId);
                floorAdapter.notifyDataSetChanged();
            }

            // The success toast shows whenever the new state is 1, even before any author was
            // cached.
            if (hasfollowed == 1) {
                ToastUtils.showToast(thisActivity, "关注成功\n可在【发现-关注】查看他的动态~");
            }
        }

        @Override
        public void stateChangedWithResult(int hasfollowed, boolean doFollow, String followCount) {
            // Updates the follower count and state of the Author2Entity floor, then refreshes the
            // list.
            if (floorAdapter != null && author2 != null) {
                author2.followNums = followCount;
                author2.hasfollowed = hasfollowed;
                floorAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void click(int floorId) {
            // Rescans the floors whenever either author is still missing; the last matching floor
            // of each type wins.
            if ((author == null || author2 == null) && floorAdapter != null) {
                List<IFloorEntity> floors = floorAdapter.getData();
                for (IFloorEntity floor : floors) {
                    if (floor instanceof AuthorEntity) {
                        author = (AuthorEntity) floor;
                    } else if (floor instanceof Author2Entity) {
                        author2 = (Author2Entity) floor;
                    }
                }
            }

            // Type 0, the title bar button, reports the top talent subscribe event with floor id,
            // author id and article id. Type 1, the floor buttons, reports the bottom follow event
            // with floor id and author2 id.
            if (type == 0 && author != null) {
                JDMtaUtils.onClickWithPageId(thisActivity,
                        "DiscoverContent_TopTalentSubscibe",
                        "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2",
                        (floorId + "_" + author.authorId + "_" + articleId),
                        getPageParam(),
                        "DiscoverContent");
            } else if (type == 1 && author2 != null) {
                JDMtaUtils.onClickWithPageId(thisActivity,
                        "Discover_ContentBottomFollow",
                        "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2",
                        (floorId + "_" + author2.authorId),
                        getPageParam(),
                        "DiscoverContent");
            }
        }
    }
}
