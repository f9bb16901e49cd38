package com.jd.lib.Discovery.details.model.entity;

/**
 * One floor (row) of the article page or of its goods list.
 */
public interface IFloorEntity {
}
