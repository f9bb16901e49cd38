/*
 * Public fields only; profileUrls and jump stay null until set, while type and endTime default to
 * zero.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

import java.util.List;

/**
 * The vote floor, parsed from its JSON. endTime is in epoch milliseconds.
 */
public class VoteEntity implements IFloorEntity {
    public int type;
    public String id;
    public String name;
    public String slogan;
    public String icon;
    public long endTime;
    public List<String> profileUrls;
    public JumpEntity jump;
}
