/*
 * Both fields are public strings that stay null until parsed.
 */
package com.jd.lib.Discovery.details.model.entity;

/**
 * The rich-text body: the page to load and the description array as JSON text.
 */
public class ArticleWebViewEntity implements IFloorEntity {
    public String richTextUrl;
    public String description;
}
