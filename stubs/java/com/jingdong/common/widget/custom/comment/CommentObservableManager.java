// Stand-in for the host's comment-count bus: comment widgets report the count they loaded
// (syncCommentNum) and comments written or deleted (changeCommentNum); every registered
// CommentListener hears each report and picks those of its own page by tag.
package com.jingdong.common.widget.custom.comment;

import java.util.ArrayList;
import java.util.List;

public class CommentObservableManager {
    private static final CommentObservableManager MANAGER = new CommentObservableManager();
    private final List<CommentListener> listeners = new ArrayList<>();

    public static CommentObservableManager getManager() {
        return MANAGER;
    }

    public void registerCommentObserver(CommentListener listener) {
        listeners.add(listener);
    }

    public void deregisterCommentObserver(CommentListener listener) {
        listeners.remove(listener);
    }

    public void syncCommentNum(int num, String tag) {
        for (CommentListener listener : new ArrayList<>(listeners)) {
            listener.SyncCommentNum(num, tag);
        }
    }

    public void changeCommentNum(boolean plus, CommentEntity entity) {
        for (CommentListener listener : new ArrayList<>(listeners)) {
            listener.changeCommentNum(plus, entity);
        }
    }

    public static class CommentListener {
        public void SyncCommentNum(int num, String tag) {
        }

        public void changeCommentNum(boolean plus, CommentEntity entity) {
        }
    }
}
