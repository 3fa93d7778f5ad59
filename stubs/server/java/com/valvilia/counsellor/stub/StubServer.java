package com.valvilia.counsellor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend replacement: the real backend behind RequestAPI can't be had, so this small server answers
 * the app's form POSTs (and multipart uploads) with JSON computed from the in-memory {@link State}.
 * Each area of the API registers its paths in its own class (UserApi, ...). Run on its own with
 * {@code mvn -q test-compile exec:java -Dexec.mainClass=com.valvilia.counsellor.stub.StubServer}.
 */
public class StubServer {

    /** One API path: the request in, the object to send as JSON out. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final State state;
    /** Requests being answered, and when the last answer went out: tests wait for the app's calls. */
    public final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    public volatile long lastAnswer;

    public StubServer(int port) throws IOException {
        state = State.seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // every class of this package named *Api registers its paths: static void register(StubServer)
        for (String file : resources("com/valvilia/counsellor/stub", "Api.class")) {
            try {
                Class.forName("com.valvilia.counsellor.stub." + file.replace(".class", ""))
                        .getDeclaredMethod("register", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(file, e);
            }
        }
    }

    /** The names of the files in a class path folder that end with the suffix, sorted. */
    static java.util.List<String> resources(String folder, String suffix) {
        try {
            java.io.File dir = new java.io.File(StubServer.class.getResource("/" + folder).toURI());
            String[] names = dir.list((d, name) -> name.endsWith(suffix) && !name.contains("$"));
            java.util.List<String> list = new java.util.ArrayList<>(java.util.Arrays.asList(names));
            java.util.Collections.sort(list);
            return list;
        } catch (Exception e) {
            throw new IllegalStateException(folder, e);
        }
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's "baseUrl" setting takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Handler handler = routes.get(path);
            Object answer;
            if (handler == null) {
                status = 404;
                answer = fail("no such path: " + path);
            } else {
                Req req = new Req(path, readParams(exchange), state);
                synchronized (state) {
                    answer = handler.handle(req);
                }
            }
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/octet-stream";
            } else {
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Req.Refused e) {
            body = GSON.toJson(fail(e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form fields of a urlencoded or multipart POST, and the query string of a GET. */
    static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query, params);
        }
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            String boundary = contentType.replaceFirst(".*boundary=", "").replace("\"", "");
            parseMultipart(new String(raw, StandardCharsets.UTF_8), boundary, params);
        } else if (raw.length > 0) {
            parseUrlEncoded(new String(raw, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseUrlEncoded(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String text, String boundary, Map<String, String> params) {
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (m.find()) {
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                params.put(m.group(1), value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** {result:1, message, response}. */
    public static Map<String, Object> ok(String message, Object response) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("message", message);
        m.put("response", response);
        return m;
    }

    public static Map<String, Object> ok(Object response) {
        return ok("成功", response);
    }

    /** {result:0, message}: what the app shows when a call is refused. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 0);
        m.put("message", message);
        return m;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        StubServer server = start(port);
        System.out.println("stub server on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
