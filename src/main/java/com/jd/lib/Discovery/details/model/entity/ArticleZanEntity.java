/*
 * ArticleDataHelper builds these with only articleId set; the rest keep their defaults.
 */
package com.jd.lib.Discovery.details.model.entity;

/**
 * The like (zan) floor of an article.
 */
public class ArticleZanEntity implements IFloorEntity {
    public String articleId;
    public int hasLiked;
    public String likeNumStr;
}
