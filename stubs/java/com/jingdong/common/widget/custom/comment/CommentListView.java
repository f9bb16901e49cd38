// Stand-in for the host's comment section under an article: it asks the content server for the
// article's comments (functionId "discCommentList", body id = the article id), shows one line per
// comment and a "view all" line that calls the jump listener, and reports the count to
// CommentObservableManager under the page's tag.
package com.jingdong.common.widget.custom.comment;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.jdsdk.network.toolbox.HttpError;
import com.jingdong.jdsdk.network.toolbox.HttpGroup;
import com.jingdong.jdsdk.network.toolbox.HttpResponse;
import com.jingdong.jdsdk.network.toolbox.HttpSetting;

public class CommentListView extends LinearLayout {
    private final HttpGroup httpGroup = new HttpGroup();
    private CommentJumpClickListener jumpListener;
    private String articleId;
    private CommentNetEntity entity;
    private boolean destroyed;

    public CommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setCommentJumpClickListener(CommentJumpClickListener listener) {
        jumpListener = listener;
    }

    /** The stand-in loads all comments at once, so scrolling asks for nothing more. */
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
        };
    }

    public void setData(String articleId, CommentNetEntity entity) {
        this.articleId = articleId;
        this.entity = entity;
    }

    /** Loads the comments again; the listener (may be null) hears when they are shown. */
    public void requestCommentWithResponseReset(final ResponseListener listener) {
        if (entity == null) {
            return;
        }
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("discCommentList");
        setting.putJsonParam("id", articleId);
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(HttpResponse response) {
                if (!destroyed) {
                    show(response.getFastJsonObject());
                    if (listener != null) {
                        listener.onResponse();
                    }
                }
            }

            @Override
            public void onError(HttpError error) {
            }

            @Override
            public void onProgress(int max, int progress) {
            }
        });
        httpGroup.add(setting);
    }

    private void show(JDJSONObject json) {
        removeAllViews();
        JDJSONArray list = json.optJSONArray("list");
        int total = json.optInt("total");
        addLine("评论 " + total).setTextSize(16);
        for (int i = 0; list != null && i < list.size(); i++) {
            JDJSONObject comment = list.optJSONObject(i);
            addLine(comment.optString("userName") + ": " + comment.optString("content"));
        }
        addLine("查看全部评论").setOnClickListener(v -> {
            if (jumpListener != null) {
                jumpListener.onCommentJump();
            }
        });
        CommentObservableManager.getManager().syncCommentNum(total, entity.soleTag);
    }

    private TextView addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setPadding(30, 12, 30, 12);
        addView(line);
        return line;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public interface CommentJumpClickListener {
        void onCommentJump();
    }

    public interface ResponseListener {
        void onResponse();
    }
}
