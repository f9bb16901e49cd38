// Stand-in for the host list framework's pull-to-refresh view (the type of
// BaseUIRecyleView.getPullRecyclerView()): a header above a RecyclerView. Pulling down while
// the list is at its top opens the header; released past 60dp it stays open and the refresh
// listener runs, until onRefreshComplete.
package com.jingdong.common.listui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jingdong.common.widget.LoadingHead;
import com.jingdong.jdsdk.utils.DPIUtil;

public class PullRecyclerView extends LinearLayout {
    private final RecyclerView recyclerView;
    private final int refreshHeight = DPIUtil.dip2px(60);
    private View header;
    private Runnable onRefresh;
    private float downY;

    public PullRecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setHeaderLayout(new LoadingHead(context));
        updateUIForMode();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setHeaderLayout(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
    }

    /** Puts the current header in place, closed. */
    public void updateUIForMode() {
        if (header.getParent() == null) {
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        setHeaderHeight(0);
    }

    public void setOnRefreshListener(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void onRefreshComplete() {
        setHeaderHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && !recyclerView.canScrollVertically(-1)
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            setHeaderHeight(pulled);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            boolean refresh = pulled >= refreshHeight;
            setHeaderHeight(refresh ? refreshHeight : 0);
            if (refresh && onRefresh != null) {
                onRefresh.run();
            }
        }
        return true;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = height;
        header.setLayoutParams(params);
    }
}
