// Stand-in for the app's backend (no real server can be had): one request, its params and its user.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One call: params merged from the query string and the body (form fields or a JSON object; later
 * sources win), the account/token headers VolleyUtil's JSON requests send, and the store.
 */
public final class Req {
    private final String path;
    private final Map<String, Object> params;
    private final Map<String, String> headers;
    private final String host;
    private final Store store;
    private Map<String, Object> user;

    Req(String path, Map<String, Object> params, Map<String, String> headers, String host, Store store) {
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.host = host;
        this.store = store;
    }

    public String path() {
        return path;
    }

    public Store store() {
        return store;
    }

    /** All params as parsed (JSON values keep their lists and objects). */
    public Map<String, Object> params() {
        return Collections.unmodifiableMap(params);
    }

    public boolean has(String name) {
        return params.containsKey(name) && params.get(name) != null;
    }

    public Object value(String name) {
        return params.get(name);
    }

    /** A param as text, trimmed (JSON numbers without a trailing ".0"); null when absent. */
    public String str(String name) {
        Object v = params.get(name);
        return v == null ? null : Store.text(v).trim();
    }

    public String str(String name, String fallback) {
        String s = str(name);
        return s == null || s.isEmpty() ? fallback : s;
    }

    /** A param that must not be empty; otherwise the call fails with the given message. */
    public String need(String name, String message) {
        String s = str(name);
        if (s == null || s.isEmpty()) {
            throw new Fail(message);
        }
        return s;
    }

    public int integer(String name, int fallback) {
        String s = str(name);
        try {
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A JSON array param (a form field gives a one-element list; absent gives an empty list). */
    @SuppressWarnings("unchecked")
    public List<Object> list(String name) {
        Object v = params.get(name);
        if (v instanceof List) {
            return (List<Object>) v;
        }
        List<Object> out = new ArrayList<Object>();
        if (v != null) {
            out.add(v);
        }
        return out;
    }

    /** A request header, case-insensitive; null when absent. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The caller's account: the "account" param (form posts), else the "account" header. */
    public String account() {
        String a = str("account");
        if (a == null || a.isEmpty()) {
            a = header("account");
        }
        return a == null ? "" : a.trim();
    }

    /** The caller's token: the "token" param, else the "token" header. */
    public String token() {
        String t = str("token");
        if (t == null || t.isEmpty()) {
            t = header("token");
        }
        return t == null ? "" : t.trim();
    }

    /** The signed-in user (a copy of the users row) on signed paths; null on open ones. */
    public Map<String, Object> user() {
        return user;
    }

    /** The signed-in user's id, which the app keeps as "account" and sends as "userId". */
    public String userId() {
        return user == null ? null : Store.text(user.get("id"));
    }

    void signIn(Map<String, Object> user) {
        this.user = user;
    }

    /** "http://host:port" as the app reached this server (for URLs handed back to the app). */
    public String baseUrl() {
        return "http://" + host;
    }
}
