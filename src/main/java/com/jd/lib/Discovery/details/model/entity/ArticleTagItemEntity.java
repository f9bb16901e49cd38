/*
 * getTagName hands the name to CustomTagList through its Tag interface, so the tag widget can show
 * it; jump is the click target.
 */
package com.jd.lib.Discovery.details.model.entity;

import com.jingdong.common.entity.JumpEntity;
import com.jingdong.common.widget.custom.CustomTagList;

/**
 * One tag, parsed from its JSON: the name shown and where a click goes.
 */
public class ArticleTagItemEntity implements IFloorEntity, CustomTagList.Tag {
    public String name;
    public JumpEntity jump;

    @Override
    public String getTagName() {
        return name;
    }
}
