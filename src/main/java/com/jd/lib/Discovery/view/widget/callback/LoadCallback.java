/*
 * Single-method callback; implementers get the word string once per finished load.
 */
package com.jd.lib.Discovery.view.widget.callback;

/**
 * Told the load word of the feed's answer when a load ends.
 */
public interface LoadCallback {
    void onLoadFinish(String word);
}
