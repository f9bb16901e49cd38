// Stand-in for the host's comment request description: which article's comments to fetch and the
// page tag (soleTag) that the counts are reported under. Parcelable, so it travels in a Bundle to
// the host's all-comments screen.
package com.jingdong.common.widget.custom.comment;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentNetEntity implements Parcelable {
    public String sourceType;
    public String articleId;
    public String bizType;
    public String bizId;
    public String soleTag;
    public int page;
    public String authorId;
    public String style;

    public static CommentNetEntity getCommentNetEntity(String sourceType, String articleId, String bizType, String bizId,
                                                       String soleTag, int page, String authorId, String style) {
        CommentNetEntity entity = new CommentNetEntity();
        entity.sourceType = sourceType;
        entity.articleId = articleId;
        entity.bizType = bizType;
        entity.bizId = bizId;
        entity.soleTag = soleTag;
        entity.page = page;
        entity.authorId = authorId;
        entity.style = style;
        return entity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{sourceType, articleId, bizType, bizId, soleTag, authorId, style});
        dest.writeInt(page);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentNetEntity> CREATOR = new Creator<CommentNetEntity>() {
        @Override
        public CommentNetEntity createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            return getCommentNetEntity(s[0], s[1], s[2], s[3], s[4], in.readInt(), s[5], s[6]);
        }

        @Override
        public CommentNetEntity[] newArray(int size) {
            return new CommentNetEntity[size];
        }
    };
}
