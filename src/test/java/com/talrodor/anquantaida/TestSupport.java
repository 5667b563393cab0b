package com.talrodor.anquantaida;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrodor.anquantaida.server.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared test support: the backend stand-in (stubs/server) and waiting on the main looper.
 * The stand-in may run in another Robolectric sandbox of this JVM, so its store is reached over
 * HTTP (the stand-in's test-only "_stub/..." routes), never through statics.
 */
public final class TestSupport {
    private static final String BASE = "http://" + BackendServer.HOST + ":" + BackendServer.PORT + "/";

    private TestSupport() {
    }

    /** Starts the stand-in (once per JVM) and puts its store back to the seed. Call in @Before. */
    public static void startBackend() {
        BackendServer.start();
        get("_stub/reset");
    }

    /**
     * The rows of a stand-in table whose fields equal the given values, e.g.
     * rows("smsCodes", "mobile", "13800000001", "used", "false").
     */
    public static List<Map<String, Object>> rows(String table, String... fieldValue) {
        StringBuilder q = new StringBuilder("_stub/rows?table=").append(enc(table));
        for (int i = 0; i + 1 < fieldValue.length; i += 2) {
            q.append('&').append(enc(fieldValue[i])).append('=').append(enc(fieldValue[i + 1]));
        }
        Map<String, Object> envelope = new Gson().fromJson(get(q.toString()),
                new TypeToken<Map<String, Object>>() {}.getType());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> data = (List<Map<String, Object>>) envelope.get("data");
        return data;
    }

    /**
     * Puts a row whose content the test holds into a stand-in table (a state the seed does not hold,
     * e.g. a paid exam): merged into the row whose keyField matches, else added (keyField null: added).
     */
    public static void put(String table, String keyField, Map<String, Object> row) {
        send("_stub/put?table=" + enc(table) + (keyField == null ? "" : "&key=" + enc(keyField)), new Gson().toJson(row));
    }

    /** The SMS code the stand-in last sent to a phone (and has not used up), or null. */
    public static String smsCode(String mobile) {
        List<Map<String, Object>> codes = rows("smsCodes", "mobile", mobile, "used", "false");
        return codes.isEmpty() ? null : String.valueOf(codes.get(codes.size() - 1).get("code"));
    }

    /**
     * Idles the main looper (where Rx results and Glide loads arrive) with short sleeps until the
     * condition holds; fails after the given seconds.
     */
    public static void waitUntil(BooleanSupplier condition, double seconds) {
        long deadline = System.nanoTime() + (long) (seconds * 1e9);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("condition not met within " + seconds + " s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    private static String get(String pathAndQuery) {
        return send(pathAndQuery, null);
    }

    /** GET, or POST of a JSON body when one is given; answers the reply's text. */
    private static String send(String pathAndQuery, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + pathAndQuery).openConnection();
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                c.getOutputStream().write(json.getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return out.toString("UTF-8");
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError("backend stand-in: " + pathAndQuery, e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
