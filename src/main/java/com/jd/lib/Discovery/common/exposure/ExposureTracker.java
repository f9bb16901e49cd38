/*
 * Gathers one JSON record per item id as items come on screen, then drains them all at once:
 * addExposure fills the map and getExposureData empties it. setLoadWord must come before the adds
 * it should tag, since the word is copied into each record when it is added.
 */
package com.jd.lib.Discovery.common.exposure;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the video items seen on screen since the last report, once per id, with the load
 * word of the feed, and hands them out as a JSON array for the exposure report.
 */
public class ExposureTracker {
    /**
     * Keyed by id in insertion order, so the report lists items as first seen.
     */
    private final Map<String, JSONObject> seen = new LinkedHashMap<>();
    private String loadWord;

    public void setLoadWord(String word) {
        loadWord = word;
    }

    public void addExposure(String vid, String id, String authorId, String position, String biimpr) {
        // A repeated id keeps its first record, position and word included.
        if (seen.containsKey(id)) {
            return;
        }
        JSONObject item = new JSONObject(true);
        item.put("vid", vid);
        item.put("id", id);
        item.put("authorId", authorId);
        item.put("position", position);
        item.put("biimpr", biimpr);
        item.put("word", loadWord);
        seen.put(id, item);
    }

    /** The collected items as JSON array text, "" when none; they are forgotten after. */
    public String getExposureData() {
        if (seen.isEmpty()) {
            return "";
        }
        String data = new JSONArray(new java.util.ArrayList<Object>(seen.values())).toJSONString();
        seen.clear();
        return data;
    }
}
