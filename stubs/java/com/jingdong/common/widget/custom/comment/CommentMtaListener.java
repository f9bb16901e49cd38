// Stand-in for the host's registry of comment click loggers: the host's comment screens look up
// the MtaListener of a page by its tag and tell it what the user did there.
package com.jingdong.common.widget.custom.comment;

import java.util.HashMap;
import java.util.Map;

public class CommentMtaListener {
    private static final CommentMtaListener INSTANCE = new CommentMtaListener();
    private final Map<String, MtaListener> listeners = new HashMap<>();

    public static CommentMtaListener getInstance() {
        return INSTANCE;
    }

    public void register(String tag, MtaListener listener) {
        listeners.put(tag, listener);
    }

    public void unregister(String tag) {
        listeners.remove(tag);
    }

    public static class MtaListener {
        public void send() {
        }

        public void reply() {
        }

        public void zan(String key) {
        }

        public void expand() {
        }

        public void delete(String key) {
        }

        public void author(String key) {
        }
    }
}
