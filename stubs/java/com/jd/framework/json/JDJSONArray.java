// Stand-in for the host's JSON array: a fastjson JSONArray whose elements come out as
// JDJSONObject.
package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;

public class JDJSONArray extends JSONArray {
    public JDJSONArray(List<Object> list) {
        super(list);
    }

    public JDJSONObject optJSONObject(int index) {
        Object v = index >= 0 && index < size() ? get(index) : null;
        return v instanceof Map ? new JDJSONObject(getJSONObject(index)) : null;
    }
}
