// Stand-in for the host's JSON object: a fastjson JSONObject whose opt* getters give "", 0, false
// or null for a missing key, as their names say.
package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class JDJSONObject extends JSONObject {
    public JDJSONObject() {
    }

    public JDJSONObject(Map<String, Object> map) {
        super(map == null ? new JSONObject() : map);
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String def) {
        Object v = get(key);
        return v == null ? def : v.toString();
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int def) {
        try {
            Integer v = getInteger(key);
            return v == null ? def : v;
        } catch (RuntimeException e) {
            return def;
        }
    }

    public boolean optBoolean(String key) {
        try {
            return getBooleanValue(key);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public JDJSONObject getJSONObject(String key) {
        JSONObject v = super.getJSONObject(key);
        return v == null ? null : new JDJSONObject(v);
    }

    public JDJSONObject optJSONObject(String key) {
        return get(key) instanceof Map ? getJSONObject(key) : null;
    }

    public JDJSONArray optJSONArray(String key) {
        return get(key) instanceof java.util.List ? new JDJSONArray(super.getJSONArray(key)) : null;
    }

    @Override
    public JDJSONArray getJSONArray(String key) {
        JSONArray v = super.getJSONArray(key);
        return v == null ? null : new JDJSONArray(v);
    }
}
