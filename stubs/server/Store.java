// Stand-in for the app's backend (no real server can be had): the in-memory data all paths share.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Named tables of JSON-like rows (Map with a string "id"), settings, sign-in tokens, SMS codes and
 * uploaded files (the object storage the app's OSS uploads go to), all behind one lock. Rows handed out are copies: change them through update().
 * Seeded from seed.json: {"settings": {...}, "tables": {"users": [...], ...}}.
 */
public final class Store {
    public static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping()
            .create();

    /** Result of a token check. */
    public enum Auth { OK, EXPIRED, ELSEWHERE }

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<String, List<Map<String, Object>>>();
    private final Map<String, Object> settings = new LinkedHashMap<String, Object>();
    private final Map<String, String> tokenOwner = new HashMap<String, String>();
    private final Map<String, String> currentToken = new HashMap<String, String>();
    private final Map<String, String[]> smsCodes = new HashMap<String, String[]>();
    private final Map<String, StoredObject> objects = new HashMap<String, StoredObject>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    /** An empty store. */
    public Store() {
    }

    /**
     * The store seeded from server/seed.json on the class path, then from each module's own
     * seed file, server/seed/<ModuleClass>.json, where it has one.
     */
    public static Store fromSeed() {
        Store store = new Store();
        store.load("seed.json");
        for (Module m : BackendServer.modules()) {
            store.load("seed/" + m.getClass().getSimpleName() + ".json");
        }
        return store;
    }

    private void load(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            if ("seed.json".equals(resource)) {
                throw new IllegalStateException("server/seed.json not on the class path");
            }
            return;
        }
        try {
            load(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Adds the settings and table rows of a seed file: {"settings": {...}, "tables": {"name": [rows]}}. */
    @SuppressWarnings("unchecked")
    private void load(InputStream in) {
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        Map<String, Object> seed;
        try {
            seed = GSON.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (JsonParseException e) {
            throw new IllegalStateException("a seed file is not valid JSON", e);
        }
        if (seed == null) {
            return;
        }
        Object settings = seed.get("settings");
        if (settings instanceof Map) {
            this.settings.putAll((Map<String, Object>) settings);
        }
        Object tables = seed.get("tables");
        if (tables instanceof Map) {
            for (Map.Entry<String, Object> t : ((Map<String, Object>) tables).entrySet()) {
                table(t.getKey());
                if (t.getValue() instanceof List) {
                    for (Object row : (List<Object>) t.getValue()) {
                        if (row instanceof Map) {
                            add(t.getKey(), (Map<String, Object>) row);
                        }
                    }
                }
            }
        }
    }

    // ---- settings ----

    public synchronized Object setting(String key) {
        return copy(settings.get(key));
    }

    public synchronized String setting(String key, String fallback) {
        Object v = settings.get(key);
        return v == null ? fallback : text(v);
    }

    public synchronized void putSetting(String key, Object value) {
        settings.put(key, copy(value));
    }

    // ---- tables ----

    private List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<Map<String, Object>>();
            tables.put(name, t);
        }
        return t;
    }

    /** Adds a copy of row; gives it a new string "id" unless it has one. Returns the stored row (copy). */
    public synchronized Map<String, Object> add(String table, Map<String, Object> row) {
        Object id = row.get("id");
        String s = id == null || text(id).isEmpty() ? newId() : text(id);
        try {
            nextId = Math.max(nextId, Long.parseLong(s) + 1);
        } catch (NumberFormatException ignored) {
        }
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("id", s);
        r.putAll(copyMap(row));
        r.put("id", s);
        table(table).add(r);
        return copyMap(r);
    }

    /** A fresh id, unique across tables. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** All rows of a table, in insertion order (copies; empty for an unknown table). */
    public synchronized List<Map<String, Object>> list(String table) {
        return copyList(table(table));
    }

    /** Rows whose field equals value (compared as text). */
    public synchronized List<Map<String, Object>> find(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : table(table)) {
            if (same(r.get(field), value)) {
                out.add(copyMap(r));
            }
        }
        return out;
    }

    /** The first row whose field equals value, or null. */
    public synchronized Map<String, Object> first(String table, String field, Object value) {
        for (Map<String, Object> r : table(table)) {
            if (same(r.get(field), value)) {
                return copyMap(r);
            }
        }
        return null;
    }

    /** The row with this id, or null. */
    public synchronized Map<String, Object> get(String table, String id) {
        return first(table, "id", id);
    }

    /** Puts the changes into the row with this id; returns the updated row (copy) or null. */
    public synchronized Map<String, Object> update(String table, String id, Map<String, Object> changes) {
        for (Map<String, Object> r : table(table)) {
            if (same(r.get("id"), id)) {
                for (Map.Entry<String, Object> c : changes.entrySet()) {
                    if (!"id".equals(c.getKey())) {
                        r.put(c.getKey(), copy(c.getValue()));
                    }
                }
                return copyMap(r);
            }
        }
        return null;
    }

    /** Removes the row with this id; false when there was none. */
    public synchronized boolean delete(String table, String id) {
        return deleteWhere(table, "id", id) > 0;
    }

    /** Removes every row whose field equals value; returns how many went. */
    public synchronized int deleteWhere(String table, String field, Object value) {
        int n = 0;
        for (Iterator<Map<String, Object>> it = table(table).iterator(); it.hasNext(); ) {
            if (same(it.next().get(field), value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    // ---- users, tokens, sms codes ----

    /** The user whose id or phone is key, or null. */
    public synchronized Map<String, Object> user(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        Map<String, Object> u = get("users", key);
        return u != null ? u : first("users", "phone", key);
    }

    /** A new token for the account; an older token of that account then answers ELSEWHERE. */
    public synchronized String issueToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenOwner.put(token, account);
        currentToken.put(account, token);
        return token;
    }

    /** The account whose current token this is, or null. */
    public synchronized String tokenAccount(String token) {
        String account = tokenOwner.get(token);
        return account != null && token.equals(currentToken.get(account)) ? account : null;
    }

    public synchronized Auth checkToken(String token) {
        String account = token == null ? null : tokenOwner.get(token);
        if (account == null) {
            return Auth.EXPIRED;
        }
        return token.equals(currentToken.get(account)) ? Auth.OK : Auth.ELSEWHERE;
    }

    /** Forgets one token (logout). */
    public synchronized void revokeToken(String token) {
        String account = tokenOwner.remove(token);
        if (account != null && token.equals(currentToken.get(account))) {
            currentToken.remove(account);
        }
    }

    /** Forgets every token of the account (password changed or reset). */
    public synchronized void revokeAll(String account) {
        tokenOwner.values().removeIf(account::equals);
        currentToken.remove(account);
    }

    /** A new random 6-digit code for the phone, valid for the given minutes; replaces an older one. */
    public synchronized String newSmsCode(String phone, int minutes) {
        String code = String.format("%06d", random.nextInt(1000000));
        long until = System.currentTimeMillis() + minutes * 60000L;
        smsCodes.put(phone, new String[] {code, String.valueOf(until)});
        return code;
    }

    /** Checks and uses up the phone's code: null when fine, else the message to show. */
    public synchronized String useSmsCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code)) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            smsCodes.remove(phone);
            return "验证码已过期，请重新获取";
        }
        smsCodes.remove(phone);
        return null;
    }

    // ---- uploaded objects (the OSS stand-in) ----

    /** One uploaded file: its bytes and the Content-Type it was uploaded with. */
    public static final class StoredObject {
        public final byte[] data;
        public final String contentType;

        StoredObject(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    /** Keeps a copy of the file under its path ("/<bucket>/<key>"), replacing an older one. */
    public synchronized void putObject(String path, byte[] data, String contentType) {
        objects.put(path, new StoredObject(data.clone(),
                contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType));
    }

    /** The file uploaded under this path (a copy), or null. */
    public synchronized StoredObject object(String path) {
        StoredObject o = objects.get(path);
        return o == null ? null : new StoredObject(o.data.clone(), o.contentType);
    }

    // ---- values ----

    /** A value as text: numbers without a trailing ".0", other values by toString. */
    public static String text(Object v) {
        if (v == null) {
            return "";
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(v);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** A deep copy of maps and lists (other values are immutable). */
    @SuppressWarnings("unchecked")
    public static Object copy(Object v) {
        if (v instanceof Map) {
            return copyMap((Map<String, Object>) v);
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<Object>();
            for (Object o : (List<Object>) v) {
                out.add(copy(o));
            }
            return out;
        }
        return v;
    }

    public static Map<String, Object> copyMap(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    private static List<Map<String, Object>> copyList(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : rows) {
            out.add(copyMap(r));
        }
        return out;
    }

    /** A small map from key/value pairs: Store.map("a", 1, "b", "x"). */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return m;
    }
}
