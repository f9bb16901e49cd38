/*
 * Hooks a scroll listener on one list and, on each scroll, page show or finished load, walks the
 * visible rows to pick a video row, then asks VideoManager to play it or nothing. It holds no
 * choice of its own: VideoManager remembers the current video and drops requests from a page that
 * may not play, so picks made while hidden do nothing. onDestroy must be called to take the
 * listener off the RecyclerView.
 */
package com.jd.lib.Discovery.common.video;

import android.text.TextUtils;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.model.entity.RecommendEntity;
import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.view.BaseUIRecyleView;

import java.util.List;

/**
 * Decides which floor (list row) of one list page holds the playing video: the first video row
 * whose middle is on screen, chosen again whenever the list scrolls or a load's new rows are laid
 * out. When videos may play is VideoPlayController's part.
 */
public class FloorVideoController {
    private final BaseUIRecyleView listView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            pickFloor();
        }
    };

    public FloorVideoController(BaseUIRecyleView listView) {
        this.listView = listView;
        listView.getRecyclerView().addOnScrollListener(scrollListener);
    }

    public void onPageVisible() {
        pickFloor();
    }

    public void onDestroy() {
        listView.getRecyclerView().removeOnScrollListener(scrollListener);
    }

    /** Visibility, stops and the start of a load change no floor. */
    public void setUserVisible(boolean visible) {
    }

    public void onStop() {
    }

    public void onLoadMore() {
    }

    /** Picks again once the new rows are laid out: a refresh may leave the visible range as it was. */
    public void onLoadCompleted(String errorStr) {
        listView.getRecyclerView().post(this::pickFloor);
    }

    private void pickFloor() {
        RecyclerView recyclerView = listView.getRecyclerView();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        List<AListItem> list = listView.getList();
        // Both are -1 when nothing is laid out; the start is raised to 0 and the end bounded by
        // the list size, so an empty list plays nothing.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = Math.max(first, 0); i <= last && i < list.size(); i++) {
            Object data = list.get(i).getData();
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            // A row without a bound holder gets -1 and never qualifies. Example: top 300 and
            // bottom 900 give middle 600, chosen only if the list is at least 600 tall.
            int middle = holder == null ? -1 : (holder.itemView.getTop() + holder.itemView.getBottom()) / 2;
            if (data instanceof RecommendEntity && !TextUtils.isEmpty(((RecommendEntity) data).videoUrl)
                    && middle >= 0 && middle <= recyclerView.getHeight()) {
                // A holder exists here because middle passed; a row layout without the video view
                // passes null, which only stops.
                VideoManager.getInstance().play(listView, (VideoView) holder.itemView.findViewById(R.id.item_video_view),
                        ((RecommendEntity) data).videoUrl);
                return;
            }
        }
        // No video row qualifies: a null view stops whatever this page was playing.
        VideoManager.getInstance().play(listView, null, null);
    }
}
