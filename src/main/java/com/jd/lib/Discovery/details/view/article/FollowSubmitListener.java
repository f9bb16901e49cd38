/*
 * Holds an author id fixed at construction. On each submit it writes the new state into every
 * author floor with that id, then refreshes the list.
 */
package com.jd.lib.Discovery.details.view.article;

import com.jd.lib.Discovery.details.model.entity.Author2Entity;
import com.jd.lib.Discovery.details.model.entity.AuthorEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.widget.custom.FaXianFollowBtn;

/**
 * A follow submitted from the title bar shows on every author floor of that author.
 */
final class FollowSubmitListener implements FaXianFollowBtn.SubmitListener {
    private final ArticleFragment fragment;
    private final String authorId;

    FollowSubmitListener(ArticleFragment fragment, String authorId) {
        this.fragment = fragment;
        this.authorId = authorId;
    }

    @Override
    public void onSubmit(boolean doFollow) {
        // Floors store follow state as 1 or 0, so true becomes 1.
        int hasfollowed = doFollow ? 1 : 0;
        for (IFloorEntity floor : fragment.floorAdapter.getData()) {
            // equals is called on the stored authorId, so a null id here throws; floors of other
            // authors stay as they are.
            if (floor instanceof AuthorEntity && authorId.equals(((AuthorEntity) floor).authorId)) {
                ((AuthorEntity) floor).hasfollowed = hasfollowed;
            } else if (floor instanceof Author2Entity && authorId.equals(((Author2Entity) floor).authorId)) {
                ((Author2Entity) floor).hasfollowed = hasfollowed;
            }
        }
        // One full refresh after the loop redraws every changed floor at once.
        fragment.floorAdapter.notifyDataSetChanged();
    }
}
