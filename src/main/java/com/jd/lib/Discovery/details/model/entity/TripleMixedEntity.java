/*
 * One public field, title, null until set.
 */
package com.jd.lib.Discovery.details.model.entity;

/**
 * The title floor.
 */
public class TripleMixedEntity implements IFloorEntity {
    public String title;
}
