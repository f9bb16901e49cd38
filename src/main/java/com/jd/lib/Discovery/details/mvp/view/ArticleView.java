/*
 * ArticlePresenter asks getUniqueTag to filter events, then calls onFloorsLoaded, updateGoods,
 * showLikeSuccess or showLoadError; it never calls the offline or progress methods.
 */
package com.jd.lib.Discovery.details.mvp.view;

import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

import java.util.List;

/**
 * The article page as its presenter sees it.
 */
public interface ArticleView {
    /** The tag that the page's loader puts on the events it posts. */
    String getUniqueTag();

    void onFloorsLoaded(List<IFloorEntity> floors);

    void updateGoods(List<IFloorEntity> goods);

    void showLikeSuccess();

    void showLoadError();

    void showOffLine();

    void showProgress();

    void hideProgress();
}
