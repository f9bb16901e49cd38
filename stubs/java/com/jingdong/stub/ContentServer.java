// Part of the host stand-ins: a small replacement for the host's content API, which cannot be
// had. It answers POST/GET /client.action?functionId=<id> with body=<json> from a content folder:
//   <folder>/<functionId>/<body.id>.json   when the body names an id (unknown id: code "1"),
//   <folder>/<functionId>/index.json       otherwise;
// "{host}" in an answer becomes the server's host:port, and /static/<name> serves
// <folder>/static/<name> (the images that answers point at).
// It listens on a free port of localhost; getHost() is what Configuration.getPortalHost() wants.
package com.jingdong.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class ContentServer {
    private final File folder;
    private final HttpServer server;

    public ContentServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/client.action", this::handle);
        server.createContext("/static/", this::serveStatic);
        server.start();
    }

    public String getHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String functionId = param(query, "functionId");
        String body = param(form, "body");
        if (body == null) {
            body = param(query, "body");
        }
        String answer;
        try {
            answer = answer(functionId, body == null ? new JSONObject() : JSON.parseObject(body));
        } catch (RuntimeException | IOException e) {
            answer = error("bad request: " + e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to one request; functionIds that compute their answer are handled here. */
    protected String answer(String functionId, JSONObject body) throws IOException {
        if ("discVideoIndex".equals(functionId)) {
            return videoPage(body);
        }
        File dir = new File(folder, functionId == null ? "" : functionId);
        String id = body.getString("id");
        File file = new File(dir, (id == null ? "index" : id) + ".json");
        if (functionId == null || !file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator) || !file.isFile()) {
            return error("no content for " + functionId + " " + id);
        }
        return read(file);
    }

    /**
     * discVideoIndex: page body.page (8 videos a page) of the "list" of discVideoIndex/index.json,
     * with "page" and "hasMore"; the file's other objects come with page 1 only. Each request
     * body is recorded (Calls, "discVideoIndex") so that a test can read what the feed sent.
     */
    private String videoPage(JSONObject body) throws IOException {
        Calls.record("discVideoIndex", body.toJSONString());
        JSONObject feed = JSON.parseObject(read(new File(folder, "discVideoIndex/index.json")));
        List<Object> all = feed.getJSONArray("list");
        int page = Math.max(1, body.getIntValue("page"));
        int from = Math.min((page - 1) * 8, all.size());
        int to = Math.min(from + 8, all.size());
        if (page > 1) {
            feed.values().removeIf(value -> value instanceof Map);
        }
        feed.put("list", all.subList(from, to));
        feed.put("page", page);
        feed.put("hasMore", to < all.size());
        return feed.toJSONString();
    }

    /** /static/<name>: the file <folder>/static/<name> (images the answers point at), or 404. */
    private void serveStatic(HttpExchange exchange) throws IOException {
        File dir = new File(folder, "static");
        File file = new File(dir, exchange.getRequestURI().getPath().substring("/static/".length()));
        boolean found = file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator) && file.isFile();
        byte[] bytes = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, found ? bytes.length : -1);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** A content file, with "{host}" made this server's host:port. */
    private String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{host}", getHost());
    }

    static String error(String message) {
        JSONObject json = new JSONObject();
        json.put("code", "1");
        json.put("message", message);
        return json.toJSONString();
    }

    private static String param(String query, String name) throws IOException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
