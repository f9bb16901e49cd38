// Stand-in for the host's follow helper (com.jingdong.common.widget.custom.CustomFollowUtil): it
// holds the observable that hears about a follow button's taps and follow-state changes
// (FaXianFollowBtn reports them through it).
package com.jingdong.common.widget.custom;

public class CustomFollowUtil {
    FollowStateChangeObservable observable;

    public void setOnFollowStateChangeObservable(FollowStateChangeObservable observable) {
        this.observable = observable;
    }

    /** Hears a follow button: the tap, then the new state (and the follower count, if known). */
    public static class FollowStateChangeObservable {
        public void stateChanged(int hasfollowed, boolean doFollow) {
        }

        public void stateChangedWithResult(int hasfollowed, boolean doFollow, String followCount) {
        }

        public void click(int floorId) {
        }
    }
}
