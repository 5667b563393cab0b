package com.talrodor.anquantaida.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (test code). A small HTTP server on 127.0.0.1:8090 (the app's
 * base_url setting points there) answering the endpoints of ApiService by their relative paths, in
 * the app's envelope {status, message, data}, from an in-memory {@link Store} seeded from
 * stubs/server/seed.json. The routes come from the areas in {@link #AREAS}.
 *
 * Three routes are for the tests only, not the app: "_stub/reset" reloads the seed,
 * "_stub/rows?table=T[&field=value...]" answers the rows of a table that match (e.g. the SMS code
 * sent to a phone), so a test in any Robolectric sandbox can look into the store, and
 * "_stub/put?table=T[&key=field]" with a JSON row as body adds that row to the table (or, with key,
 * merges it into the row whose field matches): a state the seed does not hold (a paid exam, a card)
 * is set by the test, which holds the row's content.
 */
public final class BackendServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8090;

    /** The areas, one class each; later areas add their routes in their own class. */
    private static final Area[] AREAS = {
            new AccountArea(),
            new HomeArea(),
            new StudyArea(),
            new EnterpriseArea(),
            new MineArea(),
    };

    private static boolean started;

    private final Map<String, Routes.Handler> routes = new LinkedHashMap<>();
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final boolean log = Boolean.getBoolean("server.log");

    private BackendServer() {
        store.load();
        Routes table = (path, handler) -> {
            if (routes.put(path, handler) != null) throw new IllegalStateException("route registered twice: " + path);
        };
        for (Area a : AREAS) a.register(table);
    }

    /**
     * Starts the stand-in once per JVM. Robolectric sandboxes each load this class anew (own
     * statics), so a port already bound means it is running already.
     */
    public static synchronized void start() {
        if (started) return;
        final HttpServer[] made = new HttpServer[1];
        final Throwable[] failed = new Throwable[1];
        // Created and started from a daemon thread, so that the server's threads are daemons too
        // and never keep the JVM alive after the tests.
        Thread t = new Thread(() -> {
            HttpServer s = null;
            try {
                s = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
                BackendServer backend = new BackendServer();
                s.createContext("/", backend::serve);
                s.setExecutor(null); // one request at a time: handlers need no locking
                s.start();
                made[0] = s;
            } catch (BindException e) {
                // already running (started in another sandbox of this JVM)
            } catch (Throwable e) {
                if (s != null) s.stop(0);
                failed[0] = e;
            }
        }, "backend-stand-in-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failed[0] != null) throw new IllegalStateException("backend stand-in did not start", failed[0]);
        started = true;
    }

    /** Runs the stand-in alone (e.g. to try it with curl). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in on http://" + HOST + ":" + PORT + "/");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        Reply reply;
        Request rq = null;
        try {
            rq = new Request(ex, path);
            reply = dispatch(rq);
        } catch (Throwable e) {
            System.err.println("[backend stand-in] " + path + " failed: " + e);
            e.printStackTrace();
            reply = Reply.http(500, "stand-in error: " + e);
        }
        if (log || reply.httpCode != 200) {
            System.err.println("[backend stand-in] " + (rq != null ? rq : path) + " -> "
                    + (reply.envelope != null ? reply.status() + " " + reply.envelope.get("message") : "http " + reply.httpCode));
        }
        byte[] body = reply.envelope != null ? gson.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8) : reply.bytes;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.httpCode, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(Request rq) throws Exception {
        if (rq.path.equals("_stub/reset")) {
            store.load();
            return Reply.ok("reset");
        }
        if (rq.path.equals("_stub/rows")) {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, String> where = rq.paramMap();
            String table = where.remove("table");
            for (Map<String, Object> row : store.rows(table)) {
                boolean keep = true;
                for (Map.Entry<String, String> w : where.entrySet()) keep &= Store.same(row.get(w.getKey()), w.getValue());
                if (keep) out.add(row);
            }
            return Reply.ok(out);
        }
        if (rq.path.equals("_stub/put")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) Store.normalize(rq.body(Map.class));
            String key = rq.param("key");
            Map<String, Object> old = key == null ? null : store.find(rq.param("table"), key, row.get(key));
            if (old != null) old.putAll(row);
            else store.insert(rq.param("table"), row);
            return Reply.ok(row);
        }
        Routes.Handler h = route(rq);
        if (h == null) return Reply.http(404, "no stand-in route for " + rq.path);
        Object result = h.handle(rq, store);
        return result instanceof Reply ? (Reply) result : Reply.ok(result);
    }

    /** The handler of the exact path, else of the first pattern whose {name} segments take the request's segments. */
    private Routes.Handler route(Request rq) {
        Routes.Handler h = routes.get(rq.path);
        if (h != null) return h;
        String[] got = rq.path.split("/", -1);
        for (Map.Entry<String, Routes.Handler> e : routes.entrySet()) {
            String[] want = e.getKey().split("/", -1);
            if (want.length != got.length || !e.getKey().contains("{")) continue;
            boolean ok = true;
            for (int i = 0; i < want.length && ok; i++) {
                ok = want[i].startsWith("{") || want[i].equals(got[i]);
            }
            if (!ok) continue;
            for (int i = 0; i < want.length; i++) {
                if (want[i].startsWith("{")) rq.pathValues.put(want[i].substring(1, want[i].length() - 1), got[i]);
            }
            return e.getValue();
        }
        return null;
    }
}
