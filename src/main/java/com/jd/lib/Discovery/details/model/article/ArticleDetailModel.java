/*
 * A mutable holder of public fields with no checks of its own, so readers must allow for nulls and
 * zero or false defaults until parsing fills them.
 */
package com.jd.lib.Discovery.details.model.article;

import com.jingdong.common.entity.JumpEntity;
import com.jingdong.common.entity.ShareInfo;

/**
 * What the article page knows of the article beside its floors: share, report and author fields
 * set while parsing, and the like and comment state the page reads.
 */
public class ArticleDetailModel {
    /**
     * Final, so the same ShareInfo is filled in place, never replaced.
     */
    public final ShareInfo shareInfo = new ShareInfo();
    public String id;
    public String authorId;
    public String unionId;
    public String pin;
    public String sourceValue;
    public String imageHost = "";
    public int style;
    public int subPosition;
    public int itemCount;
    public boolean hasShare;
    public boolean hasStore;
    public boolean reportSwitch;
    public JumpEntity reportJump;
    public boolean hasLottery;
    public int enjoyCount;
    public boolean isEnjoyed;
    public String commentBizType;
    public String commentBizId;
}
