/*
 * tagList has no default and stays null until set.
 */
package com.jd.lib.Discovery.details.model.entity;

import java.util.List;

/**
 * The tag floor.
 */
public class ArticleTagEntity implements IFloorEntity {
    public List<ArticleTagItemEntity> tagList;
}
