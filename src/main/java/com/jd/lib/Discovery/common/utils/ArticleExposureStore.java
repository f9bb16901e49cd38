/*
 * Static registry per key with two separate stores, ids and JSON objects, that share only their
 * keys. Callers record under a key, then read the ids joined or the objects as an array;
 * clear(key) drops both stores for that key, and reading never clears.
 */
package com.jd.lib.Discovery.common.utils;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 曝光: what the floors showed, by key, each entry once, as ids and as JSON objects (kept until
 * cleared; the page sends all of it on each pause).
 */
public final class ArticleExposureStore {

    private static final Map<String, Set<String>> IDS = new HashMap<>();
    private static final Map<String, Set<JsonObject>> OBJECTS = new HashMap<>();

    private ArticleExposureStore() {
    }

    public static void recordExposure(String key, String id) {
        if (!IDS.containsKey(key)) {
            IDS.put(key, new LinkedHashSet<String>());
        }
        // Each key's set keeps first-recorded order and ignores repeats: ids "a", "b", "a" later
        // join as "a_b".
        IDS.get(key).add(id);
    }

    public static void recordExposure(String key, JsonObject object) {
        if (!OBJECTS.containsKey(key)) {
            OBJECTS.put(key, new LinkedHashSet<JsonObject>());
        }
        // Gson's JsonObject compares members, so two objects with the same content count once.
        OBJECTS.get(key).add(object);
    }

    /** The ids joined with "_", or def when there are none. */
    public static String getExposureIds(String key, String def) {
        Set<String> ids = IDS.get(key);
        return ids == null || ids.isEmpty() ? def : TextUtils.join("_", ids);
    }

    public static void clear(String key) {
        IDS.remove(key);
        OBJECTS.remove(key);
    }

    public static JsonArray getExposureArray(String key) {
        // A new array on every call, empty for a key never recorded or already cleared.
        JsonArray array = new JsonArray();
        if (OBJECTS.containsKey(key)) {
            for (JsonObject object : OBJECTS.get(key)) {
                array.add(object);
            }
        }
        return array;
    }
}
