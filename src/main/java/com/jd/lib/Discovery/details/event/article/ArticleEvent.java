/*
 * Plain carrier posted on EventBus; ArticlePresenter first matches eventSource, then switches on
 * type. Each constructor fills only its own payload and leaves the rest null.
 */
package com.jd.lib.Discovery.details.event.article;

import com.jd.lib.Discovery.details.model.entity.ArticleFooterEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

import java.util.List;

/**
 * What the article interactor posts: a type ("TYPE_ACTIVITY_UPDATE_FLOORS", ...), what goes with
 * it, and eventSource, the unique tag of the page that asked.
 */
public class ArticleEvent {
    public final String type;
    public List<IFloorEntity> floors;
    public List<IFloorEntity> goods;
    public ArticleFooterEntity footer;
    /**
     * No constructor sets it: the poster must, and a null source matches only a page whose tag is
     * also null.
     */
    public String eventSource;

    public ArticleEvent(String type) {
        this.type = type;
    }

    public ArticleEvent(String type, List<IFloorEntity> floors, List<IFloorEntity> goods) {
        this.type = type;
        this.floors = floors;
        this.goods = goods;
    }

    public ArticleEvent(String type, ArticleFooterEntity footer) {
        this.type = type;
        this.footer = footer;
    }
}
