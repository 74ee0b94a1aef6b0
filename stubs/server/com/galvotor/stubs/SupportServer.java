/*
 * Stand-in for the support issue tracker the app files debug reports in
 * (https://support.eventapp.example). A stand-in for tests, not part of the app. BackendServer's
 * tunnel hands it every request for that host: it stores uploads, answers each with a token, and
 * creates an issue only when every upload token it names is known.
 */
package com.galvotor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class SupportServer {
    public static final String HOST = "support.eventapp.example";

    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<JsonObject> issues = new ArrayList<>();
    private boolean refusing;

    synchronized void reset() {
        uploads.clear();
        issues.clear();
        refusing = false;
    }

    /** While true, every request gets 503. */
    public synchronized void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    public synchronized byte[] upload(String token) {
        return uploads.get(token);
    }

    public synchronized List<JsonObject> issues() {
        return new ArrayList<>(issues);
    }

    synchronized MockResponse handle(RecordedRequest request) {
        if (refusing) return reply(503, "{\"errors\":[\"Service unavailable\"]}");
        String path = request.getPath() == null ? "" : request.getPath().replaceFirst("\\?.*", "");
        if ("POST".equals(request.getMethod()) && path.equals("/uploads.json")) {
            String token = uploads.size() + 1 + "." + Long.toHexString(Double.doubleToLongBits(Math.random()));
            uploads.put(token, request.getBody().readByteArray());
            return reply(201, "{\"upload\":{\"token\":\"" + token + "\"}}");
        }
        if ("POST".equals(request.getMethod()) && path.equals("/issues.json")) {
            JsonObject issue;
            try {
                issue = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().getAsJsonObject("issue");
            } catch (RuntimeException e) {
                issue = null;
            }
            if (issue == null || !issue.has("subject")) return reply(422, "{\"errors\":[\"Subject cannot be blank\"]}");
            JsonArray attached = issue.has("uploads") ? issue.getAsJsonArray("uploads") : new JsonArray();
            for (JsonElement u : attached) {
                JsonElement token = u.getAsJsonObject().get("token");
                if (token == null || !uploads.containsKey(token.getAsString())) {
                    return reply(422, "{\"errors\":[\"Attachment token is invalid\"]}");
                }
            }
            issue.addProperty("id", issues.size() + 1);
            issues.add(issue);
            JsonObject body = new JsonObject();
            body.add("issue", issue);
            return reply(201, body.toString());
        }
        return reply(404, "{\"errors\":[\"Not found\"]}");
    }

    private static MockResponse reply(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
