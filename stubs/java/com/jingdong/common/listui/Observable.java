// Stand-in for the host's list-framework Observable: keyed callbacks between a page and its
// presenter. The page subscribes Observers and Subscribes under keys (chained); the presenter
// publishes a value (to the key's Observers) or a JSON object and Bundle (to its Subscribes).
package com.jingdong.common.listui;

import android.os.Bundle;

import com.jd.framework.json.JDJSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Observable {
    private final Map<String, List<Observer>> observers = new HashMap<>();
    private final Map<String, List<Subscribe>> subscribes = new HashMap<>();

    public Observable subscribe(String key, Observer observer) {
        add(observers, key, observer);
        return this;
    }

    public Observable subscribe(String key, Subscribe subscribe) {
        add(subscribes, key, subscribe);
        return this;
    }

    /** Hands value to every Observer subscribed under key. */
    public void publish(String key, Object value) {
        for (Observer observer : copy(observers, key)) {
            observer.onUpdate(key, value);
        }
    }

    /** Hands object and bundle to every Subscribe subscribed under key. */
    public void publish(String key, JDJSONObject object, Bundle bundle) {
        for (Subscribe subscribe : copy(subscribes, key)) {
            subscribe.onEvent(object, bundle);
        }
    }

    public void clear() {
        observers.clear();
        subscribes.clear();
    }

    private static <T> void add(Map<String, List<T>> map, String key, T value) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(value);
    }

    private static <T> List<T> copy(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
}
