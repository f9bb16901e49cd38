/*
 * Plain event holder: hasFond and fondNumStr go with type 0, commentCount with type 1.
 */
package com.jd.lib.Discovery.model.event;

/**
 * Posted on EventBus when the like state (type 0) or the comment count (type 1) of a video
 * changes elsewhere, so that the feed shows the new value.
 */
public class VideoZanEvent {
    public String id;
    public int type;
    public int hasFond;
    public String fondNumStr;
    public int commentCount;
}
