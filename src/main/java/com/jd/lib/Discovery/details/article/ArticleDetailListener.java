/*
 * Receives the result of the article-detail request and turns it into events posted through the
 * interactor, each tagged with the interactor's eventSource. The interactor parses the response
 * into floor lists, and the listener then posts one of three things: a floor update followed by a
 * footer update, a finish event, or a failure event. The footer event reads interactor.footer,
 * which the same parse call assigns, so parsing must run before that event is built.
 */
package com.jd.lib.Discovery.details.article;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.Discovery.details.event.article.ArticleEvent;
import com.jingdong.common.frame.IMyActivity;
import com.jingdong.jdsdk.network.toolbox.ExceptionReporter;
import com.jingdong.jdsdk.network.toolbox.HttpError;
import com.jingdong.jdsdk.network.toolbox.HttpGroup;
import com.jingdong.jdsdk.network.toolbox.HttpResponse;

import java.util.List;
import java.util.Map;

final class ArticleDetailListener implements HttpGroup.OnAllListener {

    /**
     * Parser and event poster shared with the request that created this listener; the request
     * values below are captured so failure reports can name the article and channel.
     */
    final ArticleInteractor interactor;
    final IMyActivity activity;
    final String articleId;
    final String testId;
    final boolean isFromKuaibao;
    final String channel;

    ArticleDetailListener(ArticleInteractor interactor, IMyActivity activity, String articleId,
                          String testId, boolean isFromKuaibao, String channel) {

        this.interactor = interactor;
        this.activity = activity;
        this.articleId = articleId;
        this.testId = testId;
        this.isFromKuaibao = isFromKuaibao;
        this.channel = channel;
    }

    @Override
    public final void onEnd(HttpResponse httpResponse) {
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        try {
            // Parsing returns an empty map when the JSON is null, its code is not "0" or it lacks
            // data; the content-list lookup is then null and the else branch closes the article.
            Map resultMap = interactor.parseArticle(jsonObject, isFromKuaibao);

            List contentItemList = (List) resultMap.get("article_content_list");
            if (contentItemList != null && !contentItemList.isEmpty()) {
                // 更新列表数据
                ArticleEvent event = new ArticleEvent("TYPE_ACTIVITY_UPDATE_FLOORS", contentItemList,
                        (List) resultMap.get("article_goods_list"));
                event.eventSource = interactor.eventSource;
                interactor.postEvent(event);
                // 文章底部信息
                ArticleEvent footerEvent = new ArticleEvent("TYPE_ACTIVITY_UPDATE_FOOTER", interactor.footer);
                footerEvent.eventSource = interactor.eventSource;
                interactor.postEvent(footerEvent);
            } else {
                // 返回空数据，则直接关闭这篇文章
                ArticleEvent event = new ArticleEvent("TYPE_FINISH_SELF");
                event.eventSource = interactor.eventSource;
                interactor.postEvent(event);
                ExceptionReporter.reportRichtextException("DiscoverArticleInvalidArticle", "", articleId, channel, "", "");
            }

        } catch (Exception e) {
            // Any exception while parsing or posting is handled like an empty article: the page is
            // closed and the article is reported as invalid.
            ArticleEvent event = new ArticleEvent("TYPE_FINISH_SELF");
            event.eventSource = interactor.eventSource;
            interactor.postEvent(event);

            ExceptionReporter.reportRichtextException("DiscoverArticleInvalidArticle", "", articleId, channel, "", "");
        }
    }

    @Override
    public final void onError(HttpError httpError) {
        // A network failure shows the failed state instead of closing the page, and is reported
        // under a different key from parse failures.
        ArticleEvent event = new ArticleEvent("TYPE_ACTIVITY_SHOW_FAILED");
        event.eventSource = interactor.eventSource;
        interactor.postEvent(event);

        ExceptionReporter.reportRichtextException("DiscoverArticleNetError", "", articleId, channel, "", "");
    }

    /**
     * Start and progress callbacks need no handling here.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int max, int progress) {
    }
}
