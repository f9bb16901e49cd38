/*
 * The list is created empty, so callers can add to it without a null check.
 */
package com.jd.lib.Discovery.details.model.entity;

import java.util.ArrayList;

/**
 * The first row of recommended skus (at most three).
 */
public class ArticleRecommendSkuEntity implements IFloorEntity {
    public ArrayList<Article5Entity> skus = new ArrayList<>();
}
