// Stand-in for the institute's backend (the app's REST hosts, reached through the JVM's HTTP proxy setting).
package apistandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A small HTTP server on a loopback port that answers the app's calls from an in-memory {@link Store}.
 * The app's hosts are names only: the JVM's http.proxyHost/http.proxyPort point at this server, so each
 * request line carries an absolute URI (POST http://api.coaching.example/api/X HTTP/1.1). An endpoint is
 * found by method, host and path; it computes its reply from the store and the request.
 */
public final class ApiServer {

    /** The REST host of CommonUtils.REST_API, as "host/path-prefix" for endpoint keys. */
    public static final String API = "api.coaching.example/api/";

    /** Computes a reply (a Map for a JSON object, a List for a JSON array, byte[] for raw bytes) from the store and the call. */
    public interface Endpoint {
        Object answer(Call call, Store store) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Key "METHOD host/path", host and path lower-cased. Each endpoint group adds its own endpoints here. */
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();

    static {
        AccountEndpoints.register();
        QodEndpoints.register();
        DashboardEndpoints.register();
        FeedbackEndpoints.register();
        ProfileEndpoints.register();
        StoreEndpoints.register();
        CommonEndpoints.register();
        TestEndpoints.register();
        NotificationEndpoints.register();
        LiveEndpoints.register();
        ResultEndpoints.register();
        SubjectiveEndpoints.register();
        StudyEndpoints.register();
        QuestionBankEndpoints.register();
        VideoEndpoints.register();
        ForumEndpoints.register();
        ChatEndpoints.register();
    }

    static void add(String method, String hostAndPath, Endpoint endpoint) {
        ENDPOINTS.put(method + " " + hostAndPath.toLowerCase(Locale.ROOT), endpoint);
    }

    private static ApiServer shared;

    private final HttpServer http;
    private final Store store;
    private HttpsFront https;

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on a free loopback port, seeded from the data file (see {@link Store#seedFile()}). */
    public static ApiServer start() {
        return start(0, Store.seedFile());
    }

    public static ApiServer start(int port, Path seed) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer server = new ApiServer(http, Store.load(seed));
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("api stand-in did not start", e);
        }
    }

    /** One server for every caller of this class (per class loader): started on first use. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The https proxy port (for https.proxyPort), started on first use. */
    public synchronized int httpsPort() throws Exception {
        if (https == null) {
            https = new HttpsFront(this::handle);
        }
        return https.port();
    }

    /** A socket factory that trusts the https side's certificate. */
    public javax.net.ssl.SSLSocketFactory httpsClientFactory() throws Exception {
        httpsPort();
        return https.clientFactory();
    }

    public Store store() {
        return store;
    }

    /** The store's tables in plain JDK types, for a caller that sees this class through another class loader. */
    public Map<String, List<Map<String, Object>>> tables() {
        return store.tables;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            Call call = Call.of(ex);
            Endpoint endpoint = ENDPOINTS.get(call.method + " " + (call.host + call.path).toLowerCase(Locale.ROOT));
            if (endpoint == null) { // a file host: "host/folder/*" answers every file of the folder
                String folder = call.path.substring(0, call.path.lastIndexOf('/') + 1);
                endpoint = ENDPOINTS.get(call.method + " " + (call.host + folder + "*").toLowerCase(Locale.ROOT));
            }
            if (endpoint == null) {
                code = 404;
                reply = Map.of("Message", "No endpoint " + call.method + " " + call.host + call.path);
            } else {
                synchronized (store.tables) {
                    reply = endpoint.answer(call, store);
                }
                if (reply == null) {
                    code = 404;
                    reply = Map.of("Message", "No file " + call.host + call.path);
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = Map.of("Message", String.valueOf(e));
        }
        boolean file = reply instanceof byte[]; // a file host's bytes go out as they are
        byte[] body = file ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: method, host, path, query parameters and JSON body fields (names case-insensitive). */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, Object> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        private Call(String method, String host, String path) {
            this.method = method;
            this.host = host;
            this.path = path;
        }

        @SuppressWarnings("unchecked")
        static Call of(HttpExchange ex) throws IOException {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            }
            Call call = new Call(ex.getRequestMethod(), host.toLowerCase(Locale.ROOT), uri.getRawPath());
            String query = uri.getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    call.params.put(decode(name), decode(value));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                byte[] raw = in.readAllBytes();
                String body = new String(raw, StandardCharsets.UTF_8).trim();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (body.startsWith("{")) {
                    call.params.putAll(GSON.fromJson(body, Map.class));
                } else if (type.startsWith("multipart/form-data")) {
                    call.multipart(raw, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
                }
            }
            return call;
        }

        /** The uploaded files of a multipart form by field name; the form's other fields go to params. */
        public final Map<String, byte[]> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        private void multipart(byte[] raw, String boundary) {
            String all = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) {
                    continue;
                }
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)); // less the CRLF
                if (part.substring(0, head).contains("filename=")) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        /** A parameter from the query or the body, as text; "" when it is missing. */
        public String get(String name) {
            Object v = params.get(name);
            return v == null ? "" : Store.text(v);
        }
    }

    /** Starts the server on the port given (0 or none: a free one) and prints the port. */
    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Paths.get(args[1]) : Store.seedFile());
        System.out.println(server.port());
    }
}
