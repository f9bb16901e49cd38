/*
 * A floor holding a list of related articles; itemList has no default and stays null until set.
 */
package com.jd.lib.Discovery.details.model.entity;

import java.util.List;

/**
 * The related-articles floor.
 */
public class RelatedArticleEntity implements IFloorEntity {
    public List<RelatedArticleItem> itemList;

    /**
     * One related article with public fields only; shown numbers such as pageViewStr are kept as
     * strings.
     */
    public static class RelatedArticleItem {
        public int style;
        public int videoFlag;
        public String title;
        public String authorName;
        public String srv;
        public String trace;
        public String source;
        public String brokerInfo;
        public String indexImage;
        public String authorPic;
        public String articleId;
        public String pageViewStr;
    }
}
