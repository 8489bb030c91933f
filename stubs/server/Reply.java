// Stand-in for the app's backend (no real server can be had): the answer envelope the app parses.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * VolleyUtil's envelope {"code":"0","errorMessage":"","response":...}. A path returns its payload and
 * the server wraps it with ok(); a path returns a Reply itself only to set another code or add
 * top-level fields some screen reads beside "response".
 */
public final class Reply {
    private final Map<String, Object> body = new LinkedHashMap<String, Object>();
    private String page;

    private Reply(String code, String message, Object response) {
        body.put("code", code);
        body.put("errorMessage", message == null ? "" : message);
        if (response != null) {
            body.put("response", response);
        }
    }

    public static Reply ok(Object response) {
        return new Reply("0", "", response == null ? new LinkedHashMap<String, Object>() : response);
    }

    public static Reply fail(String code, String message) {
        return new Reply(code, message, null);
    }

    /** An HTML page instead of the envelope, for the paths a screen loads in a web view: its title (text) and body (HTML). */
    public static Reply page(String title, String body) {
        Reply reply = ok(null);
        reply.page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>";
        return reply;
    }

    /** Text from the store as HTML (also inside an attribute's quotes). */
    static String escape(Object text) {
        return Store.text(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Adds a top-level field beside code/errorMessage/response. */
    public Reply with(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public String code() {
        return (String) body.get("code");
    }

    /** The HTML page, or null for an envelope. */
    public String page() {
        return page;
    }

    public Map<String, Object> body() {
        return body;
    }
}
