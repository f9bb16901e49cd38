// Stand-in for the host's jump (deep link) description: a destination name and its parameters,
// parsed from the server's JSON.
package com.jingdong.common.entity;

import java.util.Map;

public class JumpEntity {
    public String des;
    public Map<String, Object> params;
    public Map<String, Object> ext;

    public Object getParamValue(String key) {
        return params == null ? null : params.get(key);
    }

    public Object getExtValue(String key) {
        return ext == null ? null : ext.get(key);
    }
}
