/*
 * The HealthServer stand-in: a small server for the app's backend, which can't be had here.
 * It listens on 127.0.0.1:7001 and answers /HealthServer/NAME.do form POSTs from the modules
 * below, each computing its reply from the request and from the in-memory store (seeded from
 * stubs/data). Modules may also serve other paths on the same port (the *.example hosts all
 * map to 127.0.0.1 through stubs/hosts).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class HealthServer {
    /** One endpoint: its reply is a JSON object, or a Raw reply for pages and images. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** One area's endpoints. */
    public interface Module {
        void register(HealthServer server);
    }

    /** A reply that is not JSON. */
    public static class Raw {
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final Module[] MODULES = {
        new AccountApi(),
        new AppsApi(),
        new AccountMoreApi(),
        new MapApi(),
        new AreaApi(),
        new VaccineApi(),
        new IndexApi(),
        new WeatherApi(),
        new PhotoApi(),
        new BookingApi(),
        new EvaluationApi(),
    };

    private static HealthServer running;

    public final Store store;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<String, Endpoint>();
    private final Map<String, Endpoint> paths = new LinkedHashMap<String, Endpoint>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public HealthServer(Store store) {
        this.store = store;
        for (Module m : MODULES) {
            m.register(this);
        }
    }

    /** The server on 127.0.0.1:7001 for this JVM, started on first use with a fresh store. */
    public static synchronized HealthServer shared() throws IOException {
        if (running == null) {
            running = new HealthServer(new Store(Store.dataDir()));
            running.start(7001);
        }
        return running;
    }

    /** Answers POST /HealthServer/NAME. */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Answers any request whose path starts with the prefix. */
    public void onPath(String prefix, Endpoint endpoint) {
        paths.put(prefix, endpoint);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            Request req = new Request(ex, store);
            String path = ex.getRequestURI().getPath();
            Endpoint e = null;
            if (path.startsWith("/HealthServer/")) {
                e = endpoints.get(path.substring("/HealthServer/".length()));
            }
            for (Map.Entry<String, Endpoint> p : paths.entrySet()) {
                if (e == null && path.startsWith(p.getKey())) {
                    e = p.getValue();
                }
            }
            if (e == null) {
                status = 404;
                reply = new Raw("text/plain", ("no such path " + path).getBytes("UTF-8"));
            } else {
                reply = e.handle(req);
            }
        } catch (Exception e) {
            status = 500;
            reply = new Raw("text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json; charset=utf-8", gson.toJson(reply).getBytes("UTF-8"));
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(status, raw.body.length == 0 ? -1 : raw.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(raw.body);
        out.close();
    }

    /** A success reply to fill in. */
    public static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        return o;
    }

    /** An error reply with the app's error code, e.g. "error-018". */
    public static JsonObject error(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", code);
        return o;
    }

    public static void main(String[] args) throws Exception {
        HealthServer s = new HealthServer(new Store(Store.dataDir()));
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 7001);
        System.out.println("HealthServer stand-in on 127.0.0.1:" + (args.length > 0 ? args[0] : "7001"));
    }
}
