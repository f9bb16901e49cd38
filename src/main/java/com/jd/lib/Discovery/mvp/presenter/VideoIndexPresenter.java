/*
 * Sends one feed-page request per loadData call through the activity's async HTTP pool and turns
 * the answer into Observable publications. Only an answer with code "0" reaches onPage. Any other
 * code, or a network error, publishes KEY_ERROR and nothing else, so no status is published then.
 * pageInfo is the only state kept: onPage records the page answered, so getNextPage gives the page
 * to ask for next.
 */
package com.jd.lib.Discovery.mvp.presenter;

import android.os.Bundle;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.Discovery.model.entity.RecommendEntity;
import com.jd.lib.Discovery.view.item.RecommendItem;
import com.jd.lib.Discovery.view.widget.callback.LoadCallback;
import com.jingdong.common.BaseActivity;
import com.jingdong.common.listui.Observable;
import com.jingdong.common.listui.ReqStatus;
import com.jingdong.common.listui.view.BaseUIRecyleViewFragment;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.jdsdk.network.toolbox.HttpError;
import com.jingdong.jdsdk.network.toolbox.HttpGroup;
import com.jingdong.jdsdk.network.toolbox.HttpResponse;
import com.jingdong.jdsdk.network.toolbox.HttpSetting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads pages of the video feed. Each answer's "list" becomes RecommendItems published on the
 * page's Observable (first page, further page or refresh), every object of the answer is handed
 * to the Subscribes of its key, and the load word goes to the LoadCallback.
 */
public class VideoIndexPresenter {
    /**
     * Set with setFunctionId before loadData; every request uses it.
     */
    private String functionId;
    private final PageInfo pageInfo = new PageInfo();

    /** Where the feed is: the last page answered. */
    public static class PageInfo {
        /**
         * 0 until the first answer arrives, so getNextPage starts at 1.
         */
        int page;

        public int getNextPage() {
            return page + 1;
        }
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void loadData(BaseActivity activity, final Observable observable, JSONObject params, boolean isJingXun,
                         final int page, final boolean refresh, String typeName, final LoadCallback callback) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(functionId);
        setting.setHost(Configuration.getPortalHost());
        // Every top-level key of params becomes a JSON param of the request; page, refresh and
        // isJingXun are put after them.
        for (Map.Entry<String, Object> entry : JDJSON.parseObject(params.toString()).entrySet()) {
            setting.putJsonParam(entry.getKey(), entry.getValue());
        }
        setting.putJsonParam("page", page);
        setting.putJsonParam("refresh", refresh);
        setting.putJsonParam("isJingXun", isJingXun);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(HttpResponse response) {
                JDJSONObject json = response.getFastJsonObject();
                if (!"0".equals(json.optString("code"))) {
                    observable.publish(BaseUIRecyleViewFragment.KEY_ERROR, json.optString("message"));
                    return;
                }
                onPage(json, observable, page, refresh, callback);
            }

            @Override
            public void onError(HttpError error) {
                observable.publish(BaseUIRecyleViewFragment.KEY_ERROR, String.valueOf(error));
            }

            @Override
            public void onProgress(int max, int progress) {
            }
        });
        activity.getHttpGroupaAsynPool().add(setting);
    }

    private void onPage(JDJSONObject json, Observable observable, int page, boolean refresh, LoadCallback callback) {
        List<RecommendItem> items = new ArrayList<>();
        JDJSONArray list = json.optJSONArray("list");
        // A missing list leaves items empty, and the empty list is still published.
        for (int i = 0; list != null && i < list.size(); i++) {
            items.add(new RecommendItem(JDJSON.parseObject(list.optJSONObject(i).toString(), RecommendEntity.class)));
        }
        // Recorded before publishing, so subscribers reading getPageInfo during the publish
        // already see the new page.
        pageInfo.page = page;
        // Refresh wins over the page number: a refresh publishes KEY_REFRESH whether its page is 1
        // or 3. Otherwise page 1 publishes KEY_LIST and page 3 KEY_APPEND.
        observable.publish(refresh ? BaseUIRecyleViewFragment.KEY_REFRESH
                : page == 1 ? BaseUIRecyleViewFragment.KEY_LIST : BaseUIRecyleViewFragment.KEY_APPEND, items);
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putBoolean("refresh", refresh);
        // Every top-level value that is a JSON object is published under its own key, with page
        // and refresh in the bundle; arrays and plain values are skipped.
        for (String key : json.keySet()) {
            if (json.get(key) instanceof Map) {
                observable.publish(key, json.optJSONObject(key), bundle);
            }
        }
        // The callback is optional and hears the answer's word before the status is published.
        if (callback != null) {
            callback.onLoadFinish(json.optString("word"));
        }
        // Published last, after the items and the keyed objects: hasMore true leaves the list IDLE
        // for further loading, while false marks it END.
        observable.publish(BaseUIRecyleViewFragment.KEY_STATUS, json.optBoolean("hasMore") ? ReqStatus.IDLE : ReqStatus.END);
    }
}
