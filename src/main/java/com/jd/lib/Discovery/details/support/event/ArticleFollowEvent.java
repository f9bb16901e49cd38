/*
 * Immutable: all three fields are final and set once in the constructor, so one instance can go to
 * every subscriber unchanged.
 */
package com.jd.lib.Discovery.details.support.event;

/**
 * Posted on EventBus when the user changed the article's like ("enjoy") on its page: type
 * "TYPE_ACTION_FOLLOW" or "TYPE_ACTION_CANCEL_FOLLOW", the article and its like count.
 */
public class ArticleFollowEvent {
    public final String type;
    public final String articleId;
    public final int enjoyCount;

    public ArticleFollowEvent(String type, String articleId, int enjoyCount) {
        this.type = type;
        this.articleId = articleId;
        this.enjoyCount = enjoyCount;
    }
}
