// Stand-in for the host's response: the parsed JSON answer.
package com.jingdong.jdsdk.network.toolbox;

import com.jd.framework.json.JDJSONObject;

public class HttpResponse {
    private final JDJSONObject json;

    HttpResponse(JDJSONObject json) {
        this.json = json;
    }

    public JDJSONObject getFastJsonObject() {
        return json;
    }
}
