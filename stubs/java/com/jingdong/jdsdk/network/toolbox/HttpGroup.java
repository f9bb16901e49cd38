// Stand-in for the host's request pool: a real HTTP POST to
// http://<host>/client.action?functionId=<id> with the JSON params as the form field "body"; the
// listener hears onStart, then onEnd with the parsed answer or onError, on the main thread.
package com.jingdong.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.jd.framework.json.JDJSON;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpGroup {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface OnAllListener {
        void onStart();

        void onEnd(HttpResponse response);

        void onError(HttpError error);

        void onProgress(int max, int progress);
    }

    public void add(final HttpSetting setting) {
        final OnAllListener listener = setting.listener;
        if (listener != null) {
            main.post(listener::onStart);
        }
        POOL.execute(() -> {
            Runnable done;
            try {
                HttpResponse response = new HttpResponse(JDJSON.parseObject(request(setting)));
                done = () -> listener.onEnd(response);
            } catch (Exception e) {
                HttpError error = new HttpError(e.toString());
                done = () -> listener.onError(error);
            }
            if (listener != null) {
                main.post(done);
            }
        });
    }

    private static String request(HttpSetting setting) throws Exception {
        String body = "body=" + URLEncoder.encode(setting.params.toJSONString(), "UTF-8");
        String url = "http://" + setting.host + "/client.action?functionId=" + URLEncoder.encode(setting.functionId, "UTF-8");
        if (!setting.post) {
            url += "&" + body;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        if (setting.post) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new java.io.IOException("HTTP " + code);
        }
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
