// Stand-in for the host's list-framework Observer: a callback that a page registers on an
// Observable under a key; the presenter's value for that key is handed to onUpdate.
package com.jingdong.common.listui;

public interface Observer {
    void onUpdate(String key, Object value);
}
