/*
 * Builds the footer bar under a discovery article: a write-comment entry, a comment icon with a
 * count label, an enjoy button and a share icon. The constructor inflates the layout, caches its
 * children in a BottomViews holder, and routes taps on three of the layouts through onClick to one
 * BottomClickListener. The enjoy button reports to the same listener through onFollowClick.
 * commentCount drives the comment icon and label through setCommentCount. bindEnjoyData fills the
 * share icon and the enjoy button and records the count that getEnjoyCount returns.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.NumberFormatter;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.common.widget.custom.FXEnjoyBtn;
import com.jingdong.jdsdk.utils.DPIUtil;

public class FaxianBottomWidget extends LinearLayout implements View.OnClickListener
{
    private BottomViews views;
    /**
     * onClick calls this directly, so setClickListener has to run before the bar can be tapped.
     */
    BottomClickListener clickListener;
    private int         commentCount;
    private int         enjoyCount;
    private Context     context;

    public FaxianBottomWidget(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        // Inflating with a null root drops the layout root's own params, so the bar is added with
        // explicit ones: full width and 43 dp high.
        View view = LayoutInflater.from(context).inflate(R.layout.discover_article_footer, null);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DPIUtil.dip2px(43)));
        // This has to follow addView, because findViewById only searches views already attached
        // under this layout.
        initViews();
        // Sets the starting state: the plain comment icon with the count label hidden.
        setCommentCount(0);
        views.writeCommentLayout.setOnClickListener(this);
        views.commentLayout.setOnClickListener(this);
        views.shareLayout.setOnClickListener(this);
    }

    private void initViews()
    {
        if (views == null) {
            views = new BottomViews();
        }
        views.bottomRoot = findViewById(R.id.layout_bottom_root);
        views.writeCommentLayout = findViewById(R.id.layout_article_write_comment);
        views.commentLayout = findViewById(R.id.layout_article_comment);
        views.iconLayout = findViewById(R.id.rl_icon);
        views.commentsIcon = findViewById(R.id.iv_comments);
        views.commentCountText = findViewById(R.id.tv_article_comment_num);
        views.followButton = findViewById(R.id.layout_article_follow);
        views.shareLayout = findViewById(R.id.layout_article_share);
        views.shareIcon = findViewById(R.id.iv_article_share);
    }

    public final void setClickListener(BottomClickListener bottomClickListener)
    {
        this.clickListener = bottomClickListener;
    }

    public final void bindEnjoyData(int articleEnjoyCount, String enjoyId, int enjoyStatus, boolean enjoyShareButtonVisible, FXEnjoyBtn.ToastEntity toastEntity)
    {
        String uri;
        // The enjoy callback below never updates this field, so getEnjoyCount returns the count
        // from the latest bind.
        this.enjoyCount = articleEnjoyCount;
        if (enjoyShareButtonVisible) {
            uri = "res:///" + R.drawable.bottom_share_with_gift;
        } else {
            uri = "res:///" + R.drawable.faxian_article_share;
        }
        JDImageUtils.displayImage(uri, views.shareIcon);
        if (views != null && views.followButton != null) {
            // The count is passed as a string. The callback ignores the new status and count and
            // only tells the listener that a follow happened.
            views.followButton.setData(new FXEnjoyBtn.EnjoyEntity(enjoyStatus, enjoyId, articleEnjoyCount + ""), toastEntity, new FXEnjoyBtn.IEnjoyClickListener() {
                public void onStatusChange(int status,int count) {
                    if (clickListener != null) {
                        clickListener.onFollowClick();
                    }
                }
            });
        }
    }

    public final void setFollowVisible(boolean visible)
    {
        if (views != null && views.followButton != null) {
            // When the button is visible, the icon block gets a 30 dp left margin and a 20 dp
            // right margin; when it is hidden, it gets 40 dp on both sides.
            if (visible) {
                views.followButton.setVisibility(VISIBLE);
                if (views.iconLayout != null) {
                    // Inside a LinearLayout subclass, LayoutParams means
                    // LinearLayout.LayoutParams, so iconLayout's parent must be a LinearLayout or
                    // this cast throws.
                    LayoutParams params = (LayoutParams) views.iconLayout.getLayoutParams();
                    params.setMargins(com.jingdong.sdk.utils.DPIUtil.dip2px(30),0,com.jingdong.sdk.utils.DPIUtil.dip2px(20),0);
                }
            } else {
                views.followButton.setVisibility(GONE);
                if (views.iconLayout != null) {
                    LayoutParams params = (LayoutParams) views.iconLayout.getLayoutParams();
                    params.setMargins(com.jingdong.sdk.utils.DPIUtil.dip2px(40),0,com.jingdong.sdk.utils.DPIUtil.dip2px(40),0);
                }
            }
        }
    }

    public final BottomViews getViews()
    {
        // The constructor already fills the holder, so this lazy branch is only a fallback.
        if (views == null) {
            initViews();
        }
        return views;
    }

    @Override
    public void onClick(View v)
    {
        // Only the three ids registered in the constructor are dispatched; any other view is
        // ignored.
        int id = v.getId();
        if (R.id.layout_article_write_comment == id) {
            clickListener.onWriteCommentClick();
        } else if (R.id.layout_article_comment == id) {
            clickListener.onCommentClick();
        } else if (R.id.layout_article_share == id) {
            clickListener.onShareClick();
        }
    }

    public final void increaseCommentCount()
    {
        // No bounds are applied here. The new value goes through setCommentCount, which picks the
        // icon and the label.
        this.commentCount++;
        setCommentCount(this.commentCount);
    }

    public final void decreaseCommentCount()
    {
        this.commentCount--;
        setCommentCount(this.commentCount);
    }

    public final void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
        // A zero count makes the label INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (this.commentCount == 0) {
            JDImageUtils.displayImage("res:///" + R.drawable.faxian_article_comments, views.commentsIcon);
            views.commentCountText.setVisibility(View.INVISIBLE);
        } else {
            JDImageUtils.displayImage("res:///" + R.drawable.faxian_comments_icon_with_num, views.commentsIcon);
            views.commentCountText.setVisibility(View.VISIBLE);
            // Any nonzero count, for example 12, switches to the icon variant with a number and
            // shows NumberFormatter's text for 12.
            views.commentCountText.setText(NumberFormatter.format(this.commentCount, "0"));
        }
    }

    public final int getEnjoyCount()
    {
        return this.enjoyCount;
    }

    public final class BottomViews
    {
        public LinearLayout   bottomRoot;
        public LinearLayout   writeCommentLayout;
        public RelativeLayout commentLayout;
        public RelativeLayout iconLayout;
        public SimpleDraweeView commentsIcon;
        public TextView commentCountText;
        public FXEnjoyBtn followButton;
        public LinearLayout   shareLayout;
        public SimpleDraweeView shareIcon;
    }

    /**
     * onFollowClick comes from the enjoy button's status change; the other three callbacks come
     * from onClick.
     */
    public interface BottomClickListener
    {
        void onWriteCommentClick();

        void onCommentClick();

        void onFollowClick();

        void onShareClick();
    }
}
