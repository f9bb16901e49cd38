// Stand-in for the host's crash/exception reporting: each report is recorded
// (com.jingdong.stub.Calls) and logged.
package com.jingdong.jdsdk.network.toolbox;

import com.jingdong.stub.Calls;

public class ExceptionReporter {
    public static void reportRichtextException(String type, String functionId, String url, String code, String message, String extra) {
        Calls.record("reportRichtextException", type, functionId, url, code, message, extra);
    }
}
