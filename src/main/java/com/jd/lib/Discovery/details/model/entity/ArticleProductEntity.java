/*
 * Public fields only; the price stays a string, which ArticleImageLoader.formatPrice can show with
 * two decimals.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * A product of the article's goods list.
 */
public class ArticleProductEntity implements IFloorEntity {
    public String title;
    public String img;
    public String skuId;
    public String price;
    public String desc;
    public JumpEntity jump;
}
