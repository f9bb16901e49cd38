/*
 * Builds the right-hand item ids of the more menu from the article model at construction; with the
 * switch off the list stays empty.
 */
package com.jd.lib.Discovery.details.view.article;

import java.util.ArrayList;

/**
 * The last items of the "more" menu: report (2) when the article has it switched on.
 */
final class RightTabIdList extends ArrayList<Integer> {
    RightTabIdList(ArticleFragment fragment) {
        if (fragment.articleModel.reportSwitch) {
            add(2);
        }
    }
}
