/*
 * Parses one HttpExchange in full in the constructor. Headers are kept with lower-case names and
 * their first value, and the raw query string is decoded into params. The body is then read once
 * and, chosen by Content-Type, decoded as a form, split into multipart text params and file Parts,
 * or parsed as JSON whose top-level primitive members are also added as params. Query values are
 * added before body values, so param, which returns the first value, prefers the query string. In
 * multipart bodies a later file part with the same name replaces an earlier one.
 */
package com.talrodor.anquantaida.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend (test code): one request, with every parameter however Retrofit
 * sent it. {@link #param} looks in the query string (@Query), the form body (@Field/@FieldMap), the
 * text parts of a multipart body (@Part/@PartMap) and the top-level members of a JSON body (@Body),
 * in that order. File parts are kept as bytes ({@link #file}); the JSON body as a whole is
 * {@link #json()} / {@link #body(Class)}; headers (@Header/@Headers) are {@link #header}.
 */
public final class Request {
    private static final Gson GSON = new Gson();

    public final String method;
    /** ApiService's relative path, e.g. "user/login.do". */
    public final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    /** The values of the route's {name} segments. */
    final Map<String, String> pathValues = new LinkedHashMap<>();
    private final Map<String, Part> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final byte[] raw;
    private JsonElement json;

    /** A file part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Request(HttpExchange ex, String path) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = path;
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        raw = readAll(ex.getRequestBody());
        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(raw, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(boundaryOf(type));
        } else if (raw.length > 0 && (lower.contains("json") || raw[0] == '{' || raw[0] == '[')) {
            json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonPrimitive()) add(e.getKey(), v.getAsString());
                }
            }
        }
    }

    // ---- parameters ----

    /** The value of a {name} segment of the route's path (@Path), or null. */
    public String path(String name) {
        return pathValues.get(name);
    }

    /** The first value of a parameter, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value, or def when absent or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.<String>emptyList() : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double doubleParam(String name, double def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    /** All parameter names with their first values. */
    public Map<String, String> paramMap() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : params.keySet()) m.put(k, param(k));
        return m;
    }

    /** A file part by its part name, or null. */
    public Part file(String name) {
        return files.get(name);
    }

    public Map<String, Part> files() {
        return files;
    }

    /** A header by name (case-insensitive), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The JSON body, or null when the body was not JSON. */
    public JsonElement json() {
        return json;
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body read into a class (e.g. a Map or one of the app's entity classes). */
    public <T> T body(Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    public byte[] rawBody() {
        return raw;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + paramMap() + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    // ---- parsing ----

    private void add(String name, String value) {
        List<String> v = params.get(name);
        if (v == null) params.put(name, v = new ArrayList<>());
        v.add(value);
    }

    private void parseUrlEncoded(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary: " + contentType);
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break; // closing delimiter
            start = skipCrlf(start);
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && raw[end - 2] == '\r' && raw[end - 1] == '\n') end -= 2;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String head = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[end - (headerEnd + 4)];
            System.arraycopy(raw, headerEnd + 4, content, 0, content.length);
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String hv = line.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    name = dispositionValue(hv, "name");
                    filename = dispositionValue(hv, "filename");
                } else if (hn.equals("content-type")) {
                    type = hv;
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Part(name, filename, type, content));
                } else {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** Reads name="..." (or filename="...") out of a Content-Disposition value. */
    private static String dispositionValue(String disposition, String key) {
        String needle = key + "=\"";
        int i = 0;
        while ((i = disposition.indexOf(needle, i)) >= 0) {
            // "name=" must not match the tail of "filename="
            if (i == 0 || disposition.charAt(i - 1) == ' ' || disposition.charAt(i - 1) == ';') {
                int from = i + needle.length();
                int to = disposition.indexOf('"', from);
                return to < 0 ? disposition.substring(from) : disposition.substring(from, to);
            }
            i += needle.length();
        }
        return null;
    }

    private int skipCrlf(int i) {
        if (i + 1 < raw.length && raw[i] == '\r' && raw[i + 1] == '\n') return i + 2;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
