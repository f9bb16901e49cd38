// Stand-in for the host's theme title bar: a background image under a 49dp bar (left and right
// icons, a centre area, a right area) and a foot area below it for a tab row.
package com.jingdong.common.unification.title.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jingdong.jdsdk.utils.DPIUtil;

public class JdThemeTitle extends FrameLayout {
    private final ImageView titleBg;
    private final ImageView left1;
    private final ImageView right1;
    private final FrameLayout center;
    private final FrameLayout right;
    private final FrameLayout foot;

    public JdThemeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        int bar = DPIUtil.dip2px(context, 49);
        titleBg = new ImageView(context);
        titleBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(titleBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, bar));
        left1 = new ImageView(context);
        row.addView(left1, new LinearLayout.LayoutParams(DPIUtil.dip2px(context, 44), bar));
        center = new FrameLayout(context);
        row.addView(center, new LinearLayout.LayoutParams(0, bar, 1));
        right1 = new ImageView(context);
        row.addView(right1, new LinearLayout.LayoutParams(DPIUtil.dip2px(context, 44), bar));
        right = new FrameLayout(context);
        row.addView(right, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, bar));
        foot = new FrameLayout(context);
        column.addView(foot, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public ImageView getLeft1ImageView() {
        return left1;
    }

    public ImageView getRight1ImageView() {
        return right1;
    }

    public ViewGroup getCenterLayout() {
        return center;
    }

    public ViewGroup getRightLayout() {
        return right;
    }

    public ImageView getTitleBgImageView() {
        return titleBg;
    }

    public void setleft1Drawable(Drawable drawable) {
        left1.setImageDrawable(drawable);
    }

    public void setRight1Drawable(Drawable drawable) {
        right1.setImageDrawable(drawable);
    }

    public void setCenterView(View view) {
        center.addView(view);
    }

    public void setRightView(View view) {
        right.addView(view);
    }

    public void addViewToFootView(View view) {
        foot.removeAllViews();
        foot.addView(view);
    }

    public void setFootViewHeight(int height) {
        foot.getLayoutParams().height = height;
        foot.requestLayout();
    }

    /** The title is drawn under the status bar. */
    public boolean isStatusBarHint() {
        return true;
    }
}
