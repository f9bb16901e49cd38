package com.jd.lib.Discovery.details.model.entity;

/**
 * A divider between floors.
 */
public class ArticleHuiDivEntity implements IFloorEntity {
}
