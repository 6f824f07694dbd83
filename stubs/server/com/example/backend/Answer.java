// An answer of the backend stand-in.
package com.example.backend;

import java.nio.charset.StandardCharsets;

/**
 * An HTTP status and a JSON body. The usual shape is {"code":200,"msg":"...","data":...}.
 */
public final class Answer {
    public final int status;
    public final String body;

    private Answer(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /** {"code":200,"msg":"成功","data":data} */
    public static Answer ok(Object data) {
        return ok("成功", data);
    }

    /** {"code":200,"msg":msg,"data":data} */
    public static Answer ok(String msg, Object data) {
        return json(Json.map("code", 200, "msg", msg, "data", data));
    }

    /** {"code":code,"msg":msg} with HTTP 200: a refusal the app reads from the code. */
    public static Answer fail(int code, String msg) {
        return json(Json.map("code", code, "msg", msg));
    }

    /** {"code":code,"msg":msg,"data":data} */
    public static Answer of(int code, String msg, Object data) {
        return json(Json.map("code", code, "msg", msg, "data", data));
    }

    /** Any shape, for beans that read something else than code/msg/data. */
    public static Answer json(Object whole) {
        return new Answer(200, Json.toJson(whole));
    }

    /** A body sent as it is. */
    public static Answer raw(int status, String body) {
        return new Answer(status, body);
    }

    /** A status outside 2xx (the app's HttpUtil turns it into RequestException). */
    public static Answer httpError(int status, String msg) {
        return new Answer(status, Json.toJson(Json.map("code", status, "msg", msg)));
    }

    byte[] bytes() {
        return body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return status + " " + body;
    }
}
