/*
 * The values are indexes into ShareMenuClickListener's item texts. hasShare is read once, when the
 * list is built, so an article without sharing gives just [1].
 */
package com.jd.lib.Discovery.details.view.article;

import java.util.ArrayList;

/**
 * The first items of the "more" menu: share (0) when the article may be shared, then back to
 * channel (1).
 */
final class LeftTabIdList extends ArrayList<Integer> {
    LeftTabIdList(ArticleFragment fragment) {
        if (fragment.articleModel.hasShare) {
            add(0);
        }
        add(1);
    }
}
