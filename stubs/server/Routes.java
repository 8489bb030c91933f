// Stand-in for the app's backend (no real server can be had): the table of paths modules fill.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Paths by "module/name.do"; each is open or needs a signed-in user (then req.user() is set). */
public final class Routes {
    /** One path: returns the payload for "response" (wrapped as code "0"), or a Reply, or throws Fail. */
    public interface Handler {
        Object handle(Req req);
    }

    static final class Entry {
        final Handler handler;
        final boolean signed;

        Entry(Handler handler, boolean signed) {
            this.handler = handler;
            this.signed = signed;
        }
    }

    private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();
    private String module = "";

    Routes in(String moduleName) {
        module = moduleName;
        return this;
    }

    /** A path anyone may call. */
    public void open(String name, Handler handler) {
        add(name, handler, false);
    }

    /** A path that needs a valid token (code 55/52 otherwise). */
    public void signed(String name, Handler handler) {
        add(name, handler, true);
    }

    private void add(String name, Handler handler, boolean signed) {
        String key = module + "/" + name;
        if (entries.containsKey(key)) {
            throw new IllegalStateException("path registered twice: " + key);
        }
        entries.put(key, new Entry(handler, signed));
    }

    Entry get(String key) {
        return entries.get(key);
    }

    int size() {
        return entries.size();
    }
}
