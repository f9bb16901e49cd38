/*
 * Sends the discovery tabs request and turns the reply into Observable events plus two static ids
 * in DiscoveryConfig. loadTabs only builds the POST setting and queues it on the activity's
 * asynchronous pool; the listener runs later, where onEnd handles any reply body and onError a
 * failed transfer. Each request ends in either the four data events or one "error" event, never
 * both.
 */
package com.jd.lib.Discovery.biz.presenter;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.Discovery.common.config.DiscoveryConfig;
import com.jd.lib.Discovery.model.entity.FaxianEntity;
import com.jingdong.common.frame.IMyActivity;
import com.jingdong.common.listui.Observable;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.jdsdk.network.toolbox.HttpError;
import com.jingdong.jdsdk.network.toolbox.HttpGroup;
import com.jingdong.jdsdk.network.toolbox.HttpResponse;
import com.jingdong.jdsdk.network.toolbox.HttpSetting;

/**
 * Asks the server for the discovery tabs and publishes the answer on the page's Observable:
 * "indexBanner" (List of Banner), "webViews" (ArrayList of FXWebView), "searchJump" (JumpEntity
 * or null) and "titleLogo" (String), or "error" (the reason) when the request fails or the answer
 * is not code "0".
 */
public class FaxianTabPresenter {
    /**
     * Returns at once; nothing is published until the pool delivers the reply. Each call sends a
     * new request, and each reply publishes its own events.
     */
    public void loadTabs(IMyActivity activity, final Observable observable) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("discTabIndex");
        setting.setHost(Configuration.getPortalHost());
        setting.setPost(true);
        setting.setUseFastJsonParser(true);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(HttpResponse response) {
                JDJSONObject json = response.getFastJsonObject();
                // No parsed body publishes "error" with a null reason; a body whose code is not
                // exactly the string "0" publishes its "message" field.
                if (json == null || !"0".equals(json.optString("code"))) {
                    observable.publish("error", json == null ? null : json.optString("message"));
                    return;
                }
                FaxianEntity entity = JDJSON.parseObject(json.toString(), FaxianEntity.class);
                // Written before "indexBanner": the page compares the banners with this id.
                DiscoveryConfig.defaultTabId = entity.defaultTabId;
                // tabId is reset to the server default on every good answer, replacing any tab
                // stored there before.
                DiscoveryConfig.tabId = entity.defaultTabId;
                observable.publish("indexBanner", entity.indexBanner);
                observable.publish("webViews", entity.webViews);
                // The page restyles the title, and with it the search icon, on "searchJump".
                observable.publish("searchJump", entity.searchJump);
                observable.publish("titleLogo", entity.titleLogo);
            }

            @Override
            public void onError(HttpError error) {
                // String.valueOf turns a null error into the text "null".
                observable.publish("error", String.valueOf(error));
            }

            @Override
            public void onProgress(int max, int progress) {
            }
        });
        activity.getHttpGroupaAsynPool().add(setting);
    }
}
