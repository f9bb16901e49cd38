/*
 * Data holder for one feed video with public fields only; VideoIndexPresenter parses each element
 * of the answer's list into one of these.
 */
package com.jd.lib.Discovery.model.entity;

import com.jingdong.common.entity.JumpEntity;

/**
 * One video of the video feed, as the feed's answer lists it.
 */
public class RecommendEntity {
    public String id;
    /** Video id; items without one are not videos and are not reported as seen. */
    public String vid;
    public String authorId;
    public String authorName;
    public String title;
    public String imgUrl;
    public String videoUrl;
    /** Impression data the server wants back in the exposure report. */
    public String biimpr;
    /** 1 when the user likes the video. */
    public int hasFond;
    /**
     * Kept as a string; it is not parsed here.
     */
    public String fondNum;
    public int commentCount;
    /** Where a tap goes: the video page. */
    public JumpEntity jump;
}
