// Stand-in for the app's backend (no real server can be had): a loopback HTTP server answering
// /telephone-operator-personal/<module>/<name>.do from an in-memory store seeded by seed.json, and
// every other path as the object storage the app uploads files to (ObjectStorage).
package server;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: BackendServer.start(0) (any free port) or start(port, store); then port(), url(), store(),
 * stop(). From a shell: java -cp ... server.BackendServer [port] (8080 by default).
 */
public final class BackendServer {
    public static final String PREFIX = "/telephone-operator-personal/";
    public static final String EXPIRED_MESSAGE = "登录已失效，请重新登录";
    public static final String ELSEWHERE_MESSAGE = "此账号在其他设备登录，请重新登录";

    /** Every backend module, registered here and nowhere else. */
    static List<Module> modules() {
        return Arrays.<Module>asList(
                new UloginModule(),
                new UserModule(),
                new QuestionModule(),
                new RecordingModule(),
                new SecondTopicModule(),
                new MealModule(),
                new ThreeOrderModule(),
                new OrderModule(),
                new ReviewModule(),
                new DeedModule(),
                new UserDataModule(),
                new FriendModule(),
                new ChainModule(),
                new RecruitModule(),
                new StudyScheduleModule(),
                new TeamModule(),
                new CommentModule(),
                new CollectionModule(),
                new ConsultationModule(),
                new TrackModule(),
                new AiTopicModule(),
                new AiUserTopicModule(),
                new AnalogTopicModule(),
                new GuideModule(),
                new ExamModule(),
                new ConferenceModule(),
                new CalendarModule(),
                new WorklogModule(),
                new TargetModule(),
                new ProformanceModule(),
                new H5Module());
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes = new Routes();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        for (Module m : modules()) {
            m.register(routes.in(m.name()));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) with the store seeded from seed.json. */
    public static BackendServer start(int port) {
        return start(port, Store.fromSeed());
    }

    /** Starts on 127.0.0.1 at the port with the given store. */
    public static BackendServer start(int port, Store store) {
        try {
            return new BackendServer(port, store);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>", the host part that replaces the app's fixed hosts. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("Stand-in backend listening on " + server.url() + PREFIX
                + " (" + server.routes.size() + " paths)");
        Thread.currentThread().join();
    }

    // ---- one exchange ----

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            ObjectStorage.exchange(ex, store);
            return;
        }
        try {
            reply = answer(ex, path);
        } catch (Fail f) {
            reply = Reply.fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            System.out.println("[backend] " + path + " failed:");
            e.printStackTrace(System.out);
            reply = Reply.fail(Fail.ERROR, "服务器错误");
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + reply.code());
        boolean html = reply.page() != null;
        byte[] out = (html ? reply.page() : Store.GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + ";charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private Reply answer(HttpExchange ex, String path) throws IOException {
        Routes.Entry entry = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
        if (entry == null) {
            System.out.println("[backend] unknown path " + path);
            return Reply.fail(Fail.ERROR, "未知接口: " + path);
        }
        Map<String, String> headers = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        String type = headers.containsKey("content-type") ? headers.get("content-type").toLowerCase() : "";
        if (body.startsWith("{") || type.contains("json")) {
            if (!body.isEmpty()) {
                params.putAll(parseJson(body));
            }
        } else {
            parseForm(body, params);
        }
        String host = headers.containsKey("host") ? headers.get("host") : "127.0.0.1:" + port();
        Req req = new Req(path, params, headers, host, store);
        if (entry.signed) {
            signIn(req);
        }
        Object result = entry.handler.handle(req);
        return result instanceof Reply ? (Reply) result : Reply.ok(result);
    }

    /** Sets req.user() from the token, or fails with 55 (bad or missing token) / 52 (newer token). */
    private void signIn(Req req) {
        String token = req.token();
        Store.Auth auth = token.isEmpty() ? Store.Auth.EXPIRED : store.checkToken(token);
        if (auth == Store.Auth.ELSEWHERE) {
            throw new Fail(Fail.SIGNED_IN_ELSEWHERE, ELSEWHERE_MESSAGE);
        }
        String account = auth == Store.Auth.OK ? store.tokenAccount(token) : null;
        Map<String, Object> user = account == null ? null : store.get("users", account);
        if (user == null) {
            throw new Fail(Fail.SESSION_EXPIRED, EXPIRED_MESSAGE);
        }
        req.signIn(user);
    }

    private static Map<String, Object> parseJson(String body) {
        try {
            Object v = Store.GSON.fromJson(body, Object.class);
            if (v instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) v;
                return m;
            }
        } catch (JsonParseException e) {
            // falls through
        }
        throw new Fail("请求格式错误");
    }

    private static void parseForm(String raw, Map<String, Object> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
