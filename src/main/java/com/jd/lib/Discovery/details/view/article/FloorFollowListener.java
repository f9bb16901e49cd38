/*
 * Works in the opposite direction to FollowSubmitListener. It writes 1 or 0 into the fragment's
 * authorEntity, then redraws the title-bar button from that value, leaving the floors as they are.
 */
package com.jd.lib.Discovery.details.view.article;

import com.jingdong.common.widget.custom.FaXianFollowBtn;

/**
 * A follow submitted from the author card shows on the title bar's follow button too.
 */
final class FloorFollowListener implements FaXianFollowBtn.SubmitListener {
    private final ArticleFragment fragment;

    FloorFollowListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(boolean doFollow) {
        fragment.authorEntity.hasfollowed = doFollow ? 1 : 0;
        fragment.followButton.setFollow(fragment.thisActivity, fragment.authorEntity.hasfollowed, fragment.authorEntity.authorId);
    }
}
