/*
 * Inflates the title-bar layout into itself and exposes its image views and containers, so callers
 * can swap icons, add a right-side view or fill a footer area. The status-bar spacer is sized at
 * construction. The root height is recomputed only when setFootViewHeight is called, as a 49 dp
 * bar plus the status bar height (when tinting is enabled) plus the footer height.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jd.lib.Discovery.R;
import com.jingdong.common.DpiUtil;
import com.jingdong.common.unification.statusbar.UnStatusBarTintUtil;

public class DiscoveryThemeTitle extends RelativeLayout {

    private ImageView mLeftImg1, mSearchImg,mTitleBgIv, mMiddleTitle;
    private View mStatusBar;
    private FrameLayout mFootView;
    private FrameLayout mRightView;
    private RelativeLayout mTitleLayout;
    private RelativeLayout mRootView;

    private int mFootViewHeight;

    public DiscoveryThemeTitle(Context context) {
        this(context,null);
    }

    public DiscoveryThemeTitle(Context context, AttributeSet attrs){
        super(context,attrs);
        // The inflated views are attached directly to this layout, so every findViewById below
        // searches them.
        LayoutInflater.from(context).inflate(R.layout.fx_main_title,this,true);


        mLeftImg1 = findViewById(R.id.left);
        mTitleBgIv = findViewById(R.id.title_layout_bg);
        mMiddleTitle = findViewById(R.id.middle_title);
        mStatusBar = findViewById(R.id.status_bar);
        mFootView = findViewById(R.id.footView);
        mRootView = findViewById(R.id.fx_top);
        mSearchImg = findViewById(R.id.search);
        mRightView = findViewById(R.id.rightLayout);
        mTitleLayout = findViewById(R.id.title_layout);
        loadTheme();
    }

    private void loadTheme() {
        setStatusBarView();
    }

    public RelativeLayout getTitleLayout()
    {
        return mTitleLayout;
    }


    public ImageView getLeftImg1() {
        return mLeftImg1;
    }

    public void setLeftImg1(int id) {
        mLeftImg1.setImageResource(id) ;
    }

    public ImageView getTitleBgIv() {
        return mTitleBgIv;
    }

    public void setTitleBgIv(int id) {
        mTitleBgIv.setImageResource(id);
    }

    public ImageView getSearchBgIv() {
        return mSearchImg;
    }

    public ImageView getMiddleTitle() {
        return mMiddleTitle;
    }

    public void setMiddleTitleBgIv(int id) {
        mMiddleTitle.setImageResource(id) ;
    }

    public void setSearchBgIv(int id) {
        mSearchImg.setImageResource(id);
    }

    private void setStatusBarView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStatusBar.getLayoutParams();

        if (layoutParams != null) {
            // The existing params are changed in place without calling setLayoutParams. Nothing
            // happens if the spacer has no params.
            layoutParams.height = UnStatusBarTintUtil.getStatusBarHeight(getContext());
        }
    }

    private void setRootViewHeight() {
        // The cast requires the fx_top view's params to be FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();

        if (UnStatusBarTintUtil.isEnable(getContext())) {
            // Example: at 3x density, 49 dp is 147 px. With a 72 px status bar and a 100 px
            // footer, the root becomes 319 px.
            layoutParams.height = DpiUtil.dip2px(getContext(), 49) + UnStatusBarTintUtil.getStatusBarHeight(getContext()) + mFootViewHeight;
        } else {
            layoutParams.height = DpiUtil.dip2px(getContext(), 49) + mFootViewHeight;
        }

        mRootView.setLayoutParams(layoutParams);
    }

    public void setFootViewHeight(int height) {
        // The height is stored before the root is resized, because setRootViewHeight reads
        // mFootViewHeight.
        mFootViewHeight = height;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFootView.getLayoutParams();
        layoutParams.height = height;
        mFootView.setLayoutParams(layoutParams);
        setRootViewHeight();
    }

    public void addViewToFootView(View view) {
        if (mFootView != null) {
            // Any earlier footer content is replaced, so only one view is kept.
            mFootView.removeAllViews();
            mFootView.addView(view);
        }
    }

    public void setRightView(View rightView) {

        // Null is ignored, which leaves the current right view and its visibility unchanged.
        if (rightView != null) {
            mRightView.removeAllViews();
            mRightView.addView(rightView);
            mRightView.setVisibility(View.VISIBLE);
        }
    }
}
