// Stand-in for the app's backend, written for this project: the HTTP server.
package backend;

import com.google.gson.GsonBuilder;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wellalia.Common;

/**
 * A small replacement for the app's backend on the loopback interface. Every app call is a POST
 * of a protobuf message (application/octet-stream) answered with the protobuf response the app
 * expects; errors come back in base.errCode / base.errMag. Besides those it serves GET /file/...
 * (uploads and seed pictures), GET /h5/ (one page for every H5 route) and
 * GET /app/android_update.json.
 *
 * <pre>
 * BackendServer server = BackendServer.start(18086);   // reads stubs/server/data.json
 * String code = server.getStore().lastSmsCode("13800000001");
 * server.stop();
 * </pre>
 */
public final class BackendServer {

    /** Builds the answer to one call; throw ApiException to answer with an error code. */
    public interface Handler {
        Message handle(Call call) throws Exception;
    }

    private static final class Route {
        final Message prototype;
        final Handler handler;

        Route(Message prototype, Handler handler) {
            this.prototype = prototype;
            this.handler = handler;
        }
    }

    private final int requestedPort;
    private final Store store;
    private final Map<String, Route> routes = new TreeMap<>();
    private HttpServer http;
    private ModelSyncSocket door;
    private ExecutorService executor;
    private boolean quiet;

    /** A server on the given port (0 picks a free one) seeded from stubs/server/data.json. */
    public BackendServer(int port) {
        this(port, Store.findDataFile());
    }

    /** A server on the given port (0 picks a free one) seeded from the given data file. */
    public BackendServer(int port, Path dataFile) {
        this.requestedPort = port;
        this.store = Store.load(dataFile);
        AccountRoutes.register(this);
        MemberRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        AppointRoutes.register(this);
        WikiRoutes.register(this);
        FileRoutes.register(this);
    }

    /** Creates and starts a server seeded from stubs/server/data.json. */
    public static BackendServer start(int port) {
        return new BackendServer(port).start();
    }

    /** Creates and starts a server seeded from the given data file. */
    public static BackendServer start(int port, Path dataFile) {
        return new BackendServer(port, dataFile).start();
    }

    /** Starts listening on 127.0.0.1. */
    public synchronized BackendServer start() {
        if (http != null) {
            return this;
        }
        try {
            // the port itself is ModelSyncSocket's: /ws upgrades there, the rest passes through to http
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            door = new ModelSyncSocket(store, requestedPort, http.getAddress().getPort());
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + requestedPort, e);
        }
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        log("backend stand-in listening on " + getUrl() + " (" + routes.size() + " protobuf paths)");
        return this;
    }

    /** Stops listening and frees the port. */
    public synchronized void stop() {
        if (http != null) {
            door.close();
            http.stop(0);
            executor.shutdownNow();
            http = null;
            door = null;
            executor = null;
        }
    }

    /** The port listened on (the real one when 0 was asked for). */
    public synchronized int getPort() {
        return http == null ? requestedPort : door.getPort();
    }

    /** http://127.0.0.1:port, the app's server_url. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The WebSocket of the 3D-model sync during video calls (ws://.../ws?token=...). */
    public ModelSyncSocket getModelSync() {
        return door;
    }

    /** The in-memory store: seed data, SMS codes, orders, files... */
    public Store getStore() {
        return store;
    }

    /** The SMS code last "sent" to a phone (also printed on the console), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Stops printing one line per request. */
    public BackendServer setQuiet(boolean quiet) {
        this.quiet = quiet;
        return this;
    }

    /** The paths answered with protobuf, sorted. */
    public Set<String> getRoutePaths() {
        return Collections.unmodifiableSet(routes.keySet());
    }

    void route(String path, Message prototype, Handler handler) {
        if (routes.put(path, new Route(prototype, handler)) != null) {
            throw new IllegalStateException("two routes for " + path);
        }
    }

    void log(String line) {
        if (!quiet) {
            System.out.println("[backend] " + line);
        }
    }

    /** Prints a line even when quiet: the SMS codes stand in for the phone. */
    void console(String line) {
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            Route route = routes.get(path);
            if (route != null && "POST".equals(method)) {
                answerProtobuf(exchange, path, route, body);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                FileRoutes.serveGet(this, exchange, path);
            } else {
                log(method + " " + path + " -> 404");
                send(exchange, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answerProtobuf(HttpExchange exchange, String path, Route route, byte[] body) throws IOException {
        Call call = new Call(this, path, exchange.getRequestHeaders(), body, store);
        Message answer;
        String outcome;
        synchronized (store) {
            try {
                answer = route.handler.handle(call);
                outcome = "0";
            } catch (ApiException e) {
                answer = error(route.prototype, e.getCode(), e.getMessage());
                outcome = e.getCode() + " " + e.getMessage();
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                answer = error(route.prototype, ApiException.BAD_REQUEST, "请求格式错误");
                outcome = ApiException.BAD_REQUEST + " unreadable body";
            } catch (Exception e) {
                e.printStackTrace();
                answer = error(route.prototype, ApiException.SERVER_ERROR, "服务器错误: " + e);
                outcome = ApiException.SERVER_ERROR + " " + e;
            }
        }
        log("POST " + path + " -> " + outcome);
        send(exchange, 200, "application/octet-stream", answer.toByteArray());
    }

    /** The route's response type with only its base (or upload's status) field filled in. */
    static Message error(Message prototype, int code, String message) {
        Message.Builder builder = prototype.newBuilderForType();
        Descriptors.FieldDescriptor field = builder.getDescriptorForType().findFieldByName("base");
        if (field == null) {
            field = builder.getDescriptorForType().findFieldByName("status");
        }
        if (field != null && field.getJavaType() == Descriptors.FieldDescriptor.JavaType.MESSAGE) {
            Message.Builder base = builder.newBuilderForField(field);
            Descriptors.Descriptor type = base.getDescriptorForType();
            base.setField(type.findFieldByName("err_code"), code);
            base.setField(type.findFieldByName("err_mag"), message == null ? "" : message);
            builder.setField(field, base.build());
        }
        return builder.build();
    }

    static Common.BaseResponse ok() {
        return Common.BaseResponse.newBuilder().setErrCode(0).setErrMag("成功").build();
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static String json(Object value) {
        return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(value);
    }

    /**
     * Runs the server until the process is stopped.
     * Arguments: port [data.json path]. The port defaults to 18086 (the app's server_url).
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18086;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : Store.findDataFile();
        BackendServer server = start(port, dataFile);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
