// Stand-in for the host list framework's load-more row (the type of
// BaseUIRecyleViewFragment.mLoadMoreView): the last row of the list, showing the next-page state.
package com.jingdong.common.listui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jingdong.common.listui.ReqStatus;

public class LoadMoreView extends TextView {
    private ReqStatus status = ReqStatus.IDLE;

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setStatus(ReqStatus status) {
        this.status = status;
        setText(status == ReqStatus.LOADING ? "加载中..." : status == ReqStatus.END ? "没有更多了"
                : status == ReqStatus.ERROR ? "加载失败" : "");
    }

    public ReqStatus getStatus() {
        return status;
    }
}
