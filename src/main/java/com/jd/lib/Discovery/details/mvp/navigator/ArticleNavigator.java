/*
 * finishSelf closes the activity held by BaseNavigator; ArticlePresenter calls it on a
 * "TYPE_FINISH_SELF" event.
 */
package com.jd.lib.Discovery.details.mvp.navigator;

import com.jingdong.cleanmvp.presenter.BaseNavigator;

/**
 * Leaves the article page for its presenter.
 */
public class ArticleNavigator extends BaseNavigator {
    public void finishSelf() {
        activity.finish();
    }
}
