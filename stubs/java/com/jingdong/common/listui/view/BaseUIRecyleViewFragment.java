// Stand-in for the host list framework's BaseUIRecyleViewFragment: a fragment holding a
// pull-to-refresh list page. The subclass loads pages through its presenter (pageLoad, loadMore
// near the end of the list, refresh on pull or a tap of the last-read row) and hands the
// presenter getObservable(), on which the presenter publishes:
//   KEY_LIST    List<AListItem>, the first page: replaces the list
//   KEY_APPEND  List<AListItem>, a further page: appended
//   KEY_REFRESH List<AListItem>, a refresh: put on top, the last-read row after them
//   KEY_STATUS  ReqStatus, the load ended; IDLE = more pages, END = none
//   KEY_ERROR   String, the load failed
// A load's end closes the pull header and calls loadCompleted (null or the error).
package com.jingdong.common.listui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jingdong.common.BaseActivity;
import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.IDragPullRefresh;
import com.jingdong.common.listui.Observable;
import com.jingdong.common.listui.ReqStatus;

import java.util.List;

public abstract class BaseUIRecyleViewFragment<P> extends Fragment implements IDragPullRefresh {
    public static final String KEY_LIST = "list";
    public static final String KEY_APPEND = "append";
    public static final String KEY_REFRESH = "refresh";
    public static final String KEY_STATUS = "status";
    public static final String KEY_ERROR = "error";
    public BaseActivity thisActivity;
    protected BaseUIRecyleView mBaseUIRecyleView;
    protected LoadMoreView mLoadMoreView;
    /** Tells how many items a refresh brought; a subclass that wants none sets it null. */
    protected TextView mHeadTipView;
    private P presenter;
    private LastReadHereItem lastReadHereItem;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        thisActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViews(inflater, savedInstanceState);
    }

    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        mBaseUIRecyleView = new BaseUIRecyleView(getContext());
        mLoadMoreView = mBaseUIRecyleView.getLoadMoreView();
        mHeadTipView = new TextView(getContext());
        mHeadTipView.setVisibility(View.GONE);
        mBaseUIRecyleView.addView(mHeadTipView, 0);
        mBaseUIRecyleView.getPullRecyclerView().setOnRefreshListener(this::refresh);
        mBaseUIRecyleView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int count = mBaseUIRecyleView.getItemCount();
                ReqStatus status = mLoadMoreView.getStatus();
                if (count > 0 && status != ReqStatus.LOADING && status != ReqStatus.END
                        && last >= count - mBaseUIRecyleView.getVisibleThreshold()) {
                    loadMore();
                }
            }
        });
        return mBaseUIRecyleView;
    }

    protected abstract P buildPresenter();

    public P getPresenter() {
        if (presenter == null) {
            presenter = buildPresenter();
        }
        return presenter;
    }

    public abstract void pageLoad();

    public abstract void loadMore();

    public abstract void refresh();

    /** Called when a load has ended; errorStr is null on success. */
    protected void loadCompleted(String errorStr) {
    }

    public void setLastReadHereItem(LastReadHereItem lastReadHereItem) {
        this.lastReadHereItem = lastReadHereItem;
    }

    /** Refreshes as a pull from the top would (the host's tab calls it when tapped again). */
    @Override
    public void dragPullRefresh() {
        mBaseUIRecyleView.gotoTop();
        refresh();
    }

    protected void clickLastReadHereItem() {
        mBaseUIRecyleView.gotoTop();
        refresh();
    }

    /** A new Observable for one load, subscribed to the list keys. */
    protected Observable getObservable() {
        return new Observable()
                .subscribe(KEY_LIST, (String key, Object value) -> {
                    mBaseUIRecyleView.clear();
                    mBaseUIRecyleView.addItems(0, (List<AListItem>) value);
                })
                .subscribe(KEY_APPEND, (String key, Object value) -> mBaseUIRecyleView.addItems(mBaseUIRecyleView.getItemCount(), (List<AListItem>) value))
                .subscribe(KEY_REFRESH, (String key, Object value) -> showRefreshed((List<AListItem>) value))
                .subscribe(KEY_STATUS, (String key, Object value) -> loadEnded((ReqStatus) value, null))
                .subscribe(KEY_ERROR, (String key, Object value) -> loadEnded(ReqStatus.ERROR, (String) value));
    }

    private void showRefreshed(List<AListItem> items) {
        if (items.isEmpty()) {
            return;
        }
        if (lastReadHereItem != null) {
            mBaseUIRecyleView.remove(lastReadHereItem);
            if (mBaseUIRecyleView.getItemCount() > 0) {
                mBaseUIRecyleView.addItems(0, java.util.Collections.singletonList(lastReadHereItem));
            }
        }
        mBaseUIRecyleView.addItems(0, items);
        if (mHeadTipView != null) {
            mHeadTipView.setText(String.valueOf(items.size()));
            mHeadTipView.setVisibility(View.VISIBLE);
        }
    }

    private void loadEnded(ReqStatus status, String errorStr) {
        mLoadMoreView.setStatus(status);
        mBaseUIRecyleView.getPullRecyclerView().onRefreshComplete();
        loadCompleted(errorStr);
    }
}
