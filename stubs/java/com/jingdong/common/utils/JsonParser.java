// Stand-in for the host's JsonParser: turns a page's "params" argument into a JSON object; no
// text or text that is not a JSON object gives an empty object.
package com.jingdong.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static JSONObject parseParamsJsonFromString(String text) {
        try {
            return text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
