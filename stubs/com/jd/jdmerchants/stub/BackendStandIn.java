/*
 * Stand-in for the vendor back office server (not part of the app; no such server can be had
 * here). Every Api of the app posts to client/ under R.string.server_url with an "Action" header
 * naming the operation and reads {"result":...,"rtninfo":...}. This server listens on loopback,
 * answers each Action from "<Action>.json" in the data folder it is given (a file holding an
 * object with "result" is sent as the whole envelope, any other content is the rtninfo of a 1000
 * envelope; no file gives {"result":1000,"rtninfo":{}}), and keeps every request it got (Action,
 * headers, JSON body) in memory and, one JSON object a line, in requests.log.
 * Start from a test with start(dataDir) / stop(), or from the command line with main().
 */
package com.jd.jdmerchants.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStandIn {

    /** The port of R.string.server_url (src/main/res/values/datalayer.xml). */
    public static final int DEFAULT_PORT = 18080;

    private static final String EMPTY_ANSWER = "{\"result\":1000,\"rtninfo\":{}}";

    /** One request as the server got it. */
    public static final class Request {
        public final String action;
        public final Map<String, String> headers;
        public final String body;

        Request(String action, Map<String, String> headers, String body) {
            this.action = action;
            this.headers = headers;
            this.body = body;
        }

        /** Header value by name, whatever its case; null when absent. */
        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        /** The JSON body as an object (an empty object when there was no body). */
        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final File logFile;
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private BackendStandIn(File dataDir, int port, File logDir) throws IOException {
        this.dataDir = dataDir;
        this.logFile = new File(logDir, "requests.log");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/client/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static BackendStandIn start(File dataDir) throws IOException {
        return start(dataDir, DEFAULT_PORT, dataDir.getAbsoluteFile().getParentFile());
    }

    public static BackendStandIn start(File dataDir, int port, File logDir) throws IOException {
        return new BackendStandIn(dataDir, port, logDir);
    }

    public void stop() {
        server.stop(0);
    }

    /** The port it listens on (useful when started on port 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The last request that carried this Action, or null. */
    public Request lastRequest(String action) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (action.equals(requests.get(i).action)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestHeaders().getFirst("Action"), headers, body);
        // the answer is read before the request is kept, so a request seen has its answer chosen
        byte[] out = envelope(request.action).getBytes(StandardCharsets.UTF_8);
        requests.add(request);
        log(request);

        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private String envelope(String action) throws IOException {
        File file = new File(dataDir, action + ".json");
        if (action == null || !file.isFile()) {
            return EMPTY_ANSWER;
        }
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        JsonElement element = new JsonParser().parse(content);
        if (element.isJsonObject() && element.getAsJsonObject().has("result")) {
            return content;
        }
        return "{\"result\":1000,\"rtninfo\":" + content + "}";
    }

    private synchronized void log(Request request) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("action", request.action);
        line.put("headers", request.headers);
        line.put("body", request.body);
        try (FileOutputStream os = new FileOutputStream(logFile, true)) {
            os.write((new Gson().toJson(line) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("BackendStandIn: cannot write " + logFile + ": " + e.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** Arguments: [dataDir (default stubs/backend-data)] [port (default 18080)]. */
    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/backend-data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        BackendStandIn standIn = start(dataDir, port, dataDir.getAbsoluteFile().getParentFile());
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/client/ answering from "
                + dataDir.getAbsolutePath() + ", requests in " + standIn.logFile.getAbsolutePath());
    }
}
