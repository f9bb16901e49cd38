/*
 * Public fields only: the channel name, its image and where a tap leads.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * The channel the article belongs to, parsed from its JSON.
 */
public class ArticlePinDaoEntity implements IFloorEntity {
    public String tabName;
    public String image;
    public JumpEntity jump;
}
