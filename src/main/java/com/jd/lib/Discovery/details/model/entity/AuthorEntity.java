/*
 * Public fields only; the publish time is kept as a string and hasfollowed as an int.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * The author line under the title.
 */
public class AuthorEntity implements IFloorEntity {
    public String authorName;
    public String articlePublishTime;
    public String authorPic;
    public String authorId;
    public JumpEntity authorJump;
    public int hasfollowed;
}
