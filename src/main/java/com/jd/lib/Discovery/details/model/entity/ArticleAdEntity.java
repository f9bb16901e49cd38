/*
 * Public fields only: the picture, where a tap leads and the author it belongs to.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * The advertising picture at the end of the article.
 */
public class ArticleAdEntity implements IFloorEntity {
    public String authorId;
    public String img;
    public JumpEntity jump;
}
