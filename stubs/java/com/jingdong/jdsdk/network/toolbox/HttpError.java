// Stand-in for the host's request error: what went wrong (an exception or an HTTP status).
package com.jingdong.jdsdk.network.toolbox;

public class HttpError {
    private final String message;

    HttpError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
