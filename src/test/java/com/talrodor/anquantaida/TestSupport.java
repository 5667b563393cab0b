package com.talrodor.anquantaida;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrodor.anquantaida.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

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
 * Shared test support: the backend stand-in (stubs/server), waiting on the main looper, and the
 * screen steps the job tests share (their bases extend this class).
 * The stand-in may run in another Robolectric sandbox of this JVM, so its store is reached over
 * HTTP (the stand-in's test-only "_stub/..." routes), never through statics.
 */
public class TestSupport {
    private static final String BASE = "http://" + BackendServer.HOST + ":" + BackendServer.PORT + "/";

    protected TestSupport() {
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

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The fragment, added to a plain activity. */
    public static <T extends Fragment> T host(T fragment) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static int count(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    public static void waitCount(View root, int rvId, int n) {
        waitUntil(() -> count(root, rvId) == n, 10);
    }

    /** The row of a list, laid out. */
    public static View row(View root, int rvId, int position) {
        RecyclerView rv = root.findViewById(rvId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(View root, int rvId, int position) {
        click(row(root, rvId, position));
    }

    public static void click(View v) {
        v.performClick();
        waitUntil(() -> true, 1);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the next activity the app starts (skipping others; cls null: any) and returns its intent. */
    public static Intent started(Class<? extends Activity> cls) {
        waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i != null && cls != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return i != null;
        }, 10);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10);
    }

    /** The newest alert dialog, once it shows. */
    public static AlertDialog dialog() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The shown dialog (android.app.DialogFragment) of a class on the activity, once it has its view. */
    public static <T extends android.app.Fragment> T dialog(Activity a, Class<T> cls) {
        waitUntil(() -> shownDialog(a, cls) != null, 10);
        return shownDialog(a, cls);
    }

    private static <T extends android.app.Fragment> T shownDialog(Activity a, Class<T> cls) {
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
        }
        return null;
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
