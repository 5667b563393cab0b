package com.talrodor.anquantaida.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (test code): an answer. Either the app's envelope
 * {status, message, data} (entity.BaseEntity, read by network.BaseObserver: 20000 success, 0 or
 * another code with a message for a refusal, 10002 where a login is needed) or raw bytes (for
 * ResponseBody endpoints such as images).
 */
public final class Reply {
    public static final int OK = 20000;
    public static final int REFUSED = 0;
    public static final int NEED_LOGIN = 10002;

    final int httpCode;
    final Map<String, Object> envelope;
    final byte[] bytes;
    final String contentType;

    private Reply(int httpCode, Map<String, Object> envelope, byte[] bytes, String contentType) {
        this.httpCode = httpCode;
        this.envelope = envelope;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static Reply status(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return new Reply(200, m, null, "application/json; charset=utf-8");
    }

    public static Reply ok(Object data) {
        return status(OK, "成功", data);
    }

    public static Reply ok(Object data, String message) {
        return status(OK, message, data);
    }

    /** A refusal with status 0: BaseObserver toasts the message. */
    public static Reply fail(String message) {
        return status(REFUSED, message, null);
    }

    public static Reply needLogin() {
        return status(NEED_LOGIN, "此功能需要您的账号信息，请先登录!", null);
    }

    /** A raw body (e.g. an image for a ResponseBody endpoint). */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, null, body, contentType);
    }

    /** A plain HTTP error, outside the envelope. */
    public static Reply http(int code, String text) {
        return new Reply(code, null, text.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    public int status() {
        return envelope == null ? -1 : ((Number) envelope.get("status")).intValue();
    }
}
