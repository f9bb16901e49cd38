/*
 * EventBus finds onEventMainThread by its name and calls it on the main thread, so the handler may
 * touch views. onAttach registers and onDetach unregisters; they must pair, or the bus keeps
 * calling this presenter.
 */
package com.jd.lib.Discovery.details.mvp.presenter;

import android.text.TextUtils;

import com.jd.lib.Discovery.details.event.article.ArticleEvent;
import com.jd.lib.Discovery.details.mvp.navigator.ArticleNavigator;
import com.jd.lib.Discovery.details.mvp.view.ArticleView;
import com.jingdong.cleanmvp.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

/**
 * Hands the article events of its own page (eventSource == the view's unique tag) to the view,
 * and the request to close to the navigator. It listens on EventBus while attached.
 */
public class ArticlePresenter extends BasePresenter<ArticleView> {
    /** Whether the page is on screen (between resume and pause). */
    private boolean isShow;

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    protected void onAttach() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ArticleEvent event) {
        ArticleView view = getUI();
        // With no view attached, events are dropped, not queued.
        if (view == null || !TextUtils.equals(event.eventSource, view.getUniqueTag())) {
            return;
        }
        switch (event.type) {
            case "TYPE_ACTIVITY_UPDATE_FLOORS":
                // Floors go to the view before goods.
                view.onFloorsLoaded(event.floors);
                view.updateGoods(event.goods);
                break;
            case "TYPE_ACTIVITY_UPDATE_FOOTER":
                // The footer payload is not read; only the success is shown.
                view.showLikeSuccess();
                break;
            case "TYPE_ACTIVITY_SHOW_FAILED":
                view.showLoadError();
                break;
            case "TYPE_FINISH_SELF":
                ((ArticleNavigator) getNavigator()).finishSelf();
                break;
            // Unknown types are ignored.
            default:
                break;
        }
    }
}
