/*
 * Public fields only; the article and follower counts are kept as strings, and hasfollowed as an
 * int.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * The author card near the end of the article.
 */
public class Author2Entity implements IFloorEntity {
    public String authorName;
    public String roleTag;
    public String authorLevel;
    public String authorSynopsis;
    public String authorPic;
    public String authorId;
    public String authorArticleNum;
    public String followNums;
    public JumpEntity authorJump;
    public int hasfollowed;
}
