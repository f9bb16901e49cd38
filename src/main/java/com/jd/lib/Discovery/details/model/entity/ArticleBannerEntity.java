/*
 * Public fields only: the slogan text and where a tap on it leads.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * The guiding banner above the title.
 */
public class ArticleBannerEntity implements IFloorEntity {
    public String slogan;
    public JumpEntity jump;
}
