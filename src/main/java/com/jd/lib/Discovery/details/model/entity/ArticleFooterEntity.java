package com.jd.lib.Discovery.details.model.entity;

/**
 * The footer of the article page, posted after the floors.
 */
public class ArticleFooterEntity {
}
