/*
 * Public fields only: the text shown, the author and where a tap on the line leads.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * The source line of the article, parsed from its JSON.
 */
public class ArticleFromEntity implements IFloorEntity {
    public String text;
    public JumpEntity jump;
    public String authorId;
}
