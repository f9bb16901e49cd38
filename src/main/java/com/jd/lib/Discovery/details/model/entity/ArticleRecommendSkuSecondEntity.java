/*
 * Same shape as the first row: a list created empty, never null when built.
 */
package com.jd.lib.Discovery.details.model.entity;

import java.util.ArrayList;

/**
 * The second row of recommended skus (at most three).
 */
public class ArticleRecommendSkuSecondEntity implements IFloorEntity {
    public ArrayList<Article5Entity> skus = new ArrayList<>();
}
