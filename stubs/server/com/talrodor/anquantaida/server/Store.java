package com.talrodor.anquantaida.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend (test code): the in-memory store, seeded from one data file
 * (stubs/server/seed.json). Its top-level keys are the tables ("users", "classes", ...): each a
 * list of rows (generic maps as Gson reads them; whole numbers become Long). A top-level value that
 * is not a list (a settings object) is read with {@link #value}. Requests are served one at a time,
 * so handlers may read and change rows directly.
 */
public final class Store {
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Random random = new Random();

    /** (Re)loads the seed file, dropping every change made since. */
    public synchronized void load() {
        File f = seedFile();
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            Map<String, Object> data = new Gson().fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
            root.clear();
            for (Map.Entry<String, Object> e : data.entrySet()) root.put(e.getKey(), normalize(e.getValue()));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in seed " + f.getAbsolutePath(), e);
        }
    }

    /** The seed: -Dserver.seed=path, else stubs/server/seed.json under the working directory (the project). */
    static File seedFile() {
        String p = System.getProperty("server.seed");
        if (p != null) return new File(p);
        File f = new File("stubs/server/seed.json");
        if (!f.exists()) f = new File(System.getProperty("user.dir"), "main/stubs/server/seed.json");
        return f;
    }

    // ---- tables ----

    /** The rows of a table (created empty when the seed has none). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> rows(String table) {
        Object t = root.get(table);
        if (!(t instanceof List)) {
            t = new ArrayList<Map<String, Object>>();
            root.put(table, t);
        }
        return (List<Map<String, Object>>) t;
    }

    /** A top-level value of the seed that is not a table (e.g. a settings object), or null. */
    public Object value(String key) {
        return root.get(key);
    }

    public void setValue(String key, Object value) {
        root.put(key, value);
    }

    /** The first row whose field equals value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> r : rows(table)) {
            if (same(r.get(field), value)) return r;
        }
        return null;
    }

    /** The rows whose field equals value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) {
            if (same(r.get(field), value)) out.add(r);
        }
        return out;
    }

    public List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) {
            if (keep.test(r)) out.add(r);
        }
        return out;
    }

    /** Adds a row; gives it an "id" (next number as text) when it has none. Returns the row. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null) row.put("id", nextId(table, "id"));
        rows(table).add(row);
        return row;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public int delete(String table, String field, Object value) {
        int n = 0;
        for (java.util.Iterator<Map<String, Object>> it = rows(table).iterator(); it.hasNext(); ) {
            if (same(it.next().get(field), value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** One more than the largest numeric value of field in the table, as text. */
    public String nextId(String table, String field) {
        long max = 0;
        for (Map<String, Object> r : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(r.get(field))));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** A fresh 32-hex-digit id (the form of the backend's member ids). */
    public String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** n random digits. */
    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- paging and row helpers ----

    /** Page pageNo (1-based; below 1 counts as 1) of size pageSize (below 1: everything). */
    public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        if (pageSize < 1) return new ArrayList<>(list);
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** Equality by text form ("1", 1L and 1.0 are the same; null equals only null or ""). */
    public static boolean same(Object a, Object b) {
        return Objects.equals(text(a), text(b));
    }

    /** Text form of a value: whole numbers without ".0"; null and "" give null. */
    public static String text(Object v) {
        if (v == null) return null;
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) v = ((Double) v).longValue();
        String s = String.valueOf(v);
        return s.isEmpty() ? null : s;
    }

    /** A field of a JSON request body as text, or null when absent or null. */
    public static String text(JsonElement obj, String name) {
        JsonElement v = obj.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    public static String str(Map<String, Object> row, String field) {
        return row == null ? null : text(row.get(field));
    }

    public static long num(Map<String, Object> row, String field) {
        Object v = row == null ? null : row.get(field);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : (long) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean bool(Map<String, Object> row, String field) {
        Object v = row == null ? null : row.get(field);
        return v instanceof Boolean ? (Boolean) v : v != null && ("true".equals(String.valueOf(v)) || "1".equals(text(v)));
    }

    /** A shallow copy of a row with only the given fields (all fields when none are given). */
    public static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (fields.length == 0) {
            m.putAll(row);
        } else {
            for (String f : fields) m.put(f, row.get(f));
        }
        return m;
    }

    /** Builds a map from key, value, key, value ... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** Everything as loaded/changed, for the test-support inspection route. */
    Map<String, Object> all() {
        return Collections.unmodifiableMap(root);
    }

    /** Gson reads every number as Double: whole ones become Long, recursively; maps and lists stay mutable. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : v;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), normalize(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(normalize(o));
            return l;
        }
        return v;
    }
}
