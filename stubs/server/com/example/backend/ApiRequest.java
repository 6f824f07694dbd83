// A request as the backend stand-in received it.
package com.example.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: method, path below /sx/api, the params from the query string and from a form,
 * multipart or JSON object body (body wins over query), a JSON body as it came, uploaded files
 * and the x-auth-token. The backend keeps every request (Backend.requests()).
 */
public final class ApiRequest {
    public final String method;
    /** Below /sx/api, e.g. "/consignor/listallorder". */
    public final String path;
    /** For a prefix route: what follows the prefix, e.g. "42"; "" for an exact route. */
    public final String rest;
    /** The x-auth-token header, or "" if none was sent. */
    public final String token;
    public final String contentType;
    /** The body as text (JSON or form), "" for multipart or none. */
    public final String body;
    private final Map<String, String> params;
    private final Map<String, UploadedFile> files;
    private final long time = System.currentTimeMillis();
    private JsonElement json;

    ApiRequest(String method, String path, String rest, String token, String contentType, String body,
               Map<String, String> params, Map<String, UploadedFile> files) {
        this.method = method;
        this.path = path;
        this.rest = rest;
        this.token = token;
        this.contentType = contentType;
        this.body = body;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.files = Collections.unmodifiableMap(new LinkedHashMap<>(files));
    }

    /** A param, or null if it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A param, or def if it was not sent or is empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    /** A param as int, or def if it was not sent, empty or not a number. */
    public int paramInt(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** All params in the order they came. */
    public Map<String, String> params() {
        return params;
    }

    public UploadedFile file(String field) {
        return files.get(field);
    }

    public Map<String, UploadedFile> files() {
        return files;
    }

    /** The JSON body, or JsonNull if the body is not JSON. */
    public synchronized JsonElement json() {
        if (json == null) {
            try {
                json = body.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                json = com.google.gson.JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The JSON body read into a type, e.g. new TypeToken<List<Integer>>(){}.getType(). */
    public <T> T json(Type type) {
        return Json.GSON.fromJson(json(), type);
    }

    public long time() {
        return time;
    }

    /** Primitive fields of a JSON object body, as params. */
    static void putJsonFields(String body, Map<String, String> params) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: the body stays as text only
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(method).append(' ').append(path).append(' ').append(params);
        if (!files.isEmpty()) {
            s.append(" files=").append(files.values());
        }
        if (!body.isEmpty() && params.isEmpty()) {
            s.append(" body=").append(body);
        }
        return s.toString();
    }
}
