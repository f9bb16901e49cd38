// Stand-in for the host's request description: function id, JSON params, host and listener.
// Attempts, effect and cache mode are kept but have no effect here.
package com.jingdong.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSONObject;

public class HttpSetting {
    String functionId;
    String host;
    final JSONObject params = new JSONObject(true);
    HttpGroup.OnAllListener listener;
    boolean post = true;

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void putJsonParam(String key, Object value) {
        params.put(key, value);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setAttempts(int attempts) {
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public void setUseFastJsonParser(boolean use) {
    }

    public void setEffect(int effect) {
    }

    public void setCacheMode(int mode) {
    }

    public void setListener(HttpGroup.OnAllListener listener) {
        this.listener = listener;
    }
}
