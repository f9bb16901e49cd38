/*
 * Plain public fields of one sku; the two recommended-sku row floors each keep a list of these.
 */
package com.jd.lib.Discovery.details.model.entity;

/**
 * One recommended sku cell.
 */
public class Article5Entity implements IFloorEntity {
    public String skuId;
    public String img;
    public String price;
    public String desc;
    public String trace;
    public String source;
    public String brokerInfo;
}
