// Stand-in for the host list framework's list view (the type of
// BaseUIRecyleViewFragment.mBaseUIRecyleView): a pull-to-refresh RecyclerView showing the items
// of its AModel, with the load-more row last. A tap on a row goes to its item.
package com.jingdong.common.listui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.AModel;
import com.jingdong.common.listui.AView;

import java.util.ArrayList;
import java.util.List;

public class BaseUIRecyleView extends LinearLayout {
    private static final int TYPE_LOAD_MORE = -1;
    private final PullRecyclerView pullRecyclerView;
    private final AModel model = new AModel();
    private final List<Class<?>> itemTypes = new ArrayList<>();
    private final LoadMoreView loadMoreView;
    private int visibleThreshold;

    public BaseUIRecyleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        pullRecyclerView = new PullRecyclerView(context);
        addView(pullRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadMoreView = new LoadMoreView(context);
        loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(new Adapter());
    }

    public PullRecyclerView getPullRecyclerView() {
        return pullRecyclerView;
    }

    public RecyclerView getRecyclerView() {
        return pullRecyclerView.getRecyclerView();
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public int getVisibleThreshold() {
        return visibleThreshold;
    }

    public List<AListItem> getList() {
        return model.getList();
    }

    public int getItemCount() {
        return model.getList().size();
    }

    /** Puts items at index of the list (the end when index is the count). */
    public void addItems(int index, List<? extends AListItem> items) {
        model.getList().addAll(index, items);
        getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    public void remove(AListItem item) {
        model.getList().remove(item);
        getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    public void clear() {
        model.getList().clear();
        getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    public void gotoTop() {
        getRecyclerView().scrollToPosition(0);
    }

    private class Adapter extends RecyclerView.Adapter<AView> {
        @Override
        public int getItemCount() {
            return model.getList().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == model.getList().size()) {
                return TYPE_LOAD_MORE;
            }
            Class<?> type = model.getList().get(position).getClass();
            if (!itemTypes.contains(type)) {
                itemTypes.add(type);
            }
            return itemTypes.indexOf(type);
        }

        @NonNull
        @Override
        public AView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_MORE) {
                return new AView(loadMoreView);
            }
            for (AListItem item : model.getList()) {
                if (item.getClass() == itemTypes.get(viewType)) {
                    return new AView(item.createView(parent));
                }
            }
            throw new IllegalStateException("no item of type " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final AView holder, int position) {
            if (position < model.getList().size()) {
                final AListItem item = model.getList().get(position);
                item.bind(holder);
                holder.itemView.setOnClickListener(v -> item.click(holder, model));
            }
        }
    }
}
