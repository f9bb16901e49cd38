// Stand-in for the host's follow button (com.jingdong.common.widget.custom.FaXianFollowBtn): a
// text button showing "+ 关注" or "已关注". A tap (when enabled by setFollow) toggles the state and
// reports it: the observable of customFollowUtil gets click(old state), stateChanged and
// stateChangedWithResult (no follower count is known here, so it is null), then the submit listener.
package com.jingdong.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jingdong.common.BaseActivity;

public class FaXianFollowBtn extends TextView implements View.OnClickListener {
    public CustomFollowUtil customFollowUtil = new CustomFollowUtil();
    private int hasfollowed;
    private String authorId;
    private boolean clickEnabled;
    private SubmitListener listener;

    public FaXianFollowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setFollow(BaseActivity activity, int hasfollowed, String authorId, boolean clickEnabled, SubmitListener listener) {
        this.clickEnabled = clickEnabled;
        this.listener = listener;
        setFollow(activity, hasfollowed, authorId);
    }

    public void setFollow(BaseActivity activity, int hasfollowed, String authorId) {
        this.hasfollowed = hasfollowed;
        this.authorId = authorId;
        setText(hasfollowed == 1 ? "已关注" : "+ 关注");
    }

    @Override
    public void onClick(View v) {
        if (!clickEnabled) {
            return;
        }
        CustomFollowUtil.FollowStateChangeObservable observable = customFollowUtil.observable;
        if (observable != null) {
            observable.click(hasfollowed);
        }
        boolean doFollow = hasfollowed != 1;
        setFollow(null, doFollow ? 1 : 0, authorId);
        if (observable != null) {
            observable.stateChanged(hasfollowed, doFollow);
            observable.stateChangedWithResult(hasfollowed, doFollow, null);
        }
        if (listener != null) {
            listener.onSubmit(doFollow);
        }
    }

    /** Hears that a tap submitted a follow (true) or an unfollow (false). */
    public interface SubmitListener {
        void onSubmit(boolean doFollow);
    }
}
