// Stand-in for the host's comment entity: one comment, the page tag it was written under
// (soleTag), its id and the id of the first-level comment it belongs to (its own id when it is
// one).
package com.jingdong.common.widget.custom.comment;

public class CommentEntity {
    public String soleTag;
    public String id;
    public String firstLevelCommentId;
}
