// Stand-in for the airline's servers (config, session, encryption key, loyalty, OTP, order and check-in API,
// bag journeys, timetable...): one small HTTP server on this machine, over the data files in stubs/server/data.
// Each endpoint computes its answer from the request and that data.
package standin;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;
import java.time.ZoneOffset;
import java.time.LocalDate;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final Pattern DAY = Pattern.compile("\\{day([+-]\\d+)\\}");

    /** One endpoint: the request in, the reply out. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    public record Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
    }

    public record Reply(int status, String contentType, String body) {
        public static Reply json(int status, String body) {
            return new Reply(status, "application/json", body);
        }
    }

    private final Path data;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private HttpServer server;

    public StandInServer(Path data) {
        this.data = data;
        Endpoints.register(this);
    }

    public Path data() {
        return data;
    }

    public String readData(String name) throws IOException {
        // "{day+N}" in a data file is the date N days from today (UTC), for data that must stay near the day of the run.
        return DAY.matcher(Files.readString(data.resolve(name), StandardCharsets.UTF_8))
                .replaceAll(m -> LocalDate.now(ZoneOffset.UTC).plusDays(Integer.parseInt(m.group(1))).toString());
    }

    /** Routes requests whose path starts with [prefix] to [handler]; the longest prefix wins. */
    public void route(String prefix, Handler handler) {
        handlers.put(prefix, handler);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = null;
        String best = "";
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            if (path.startsWith(e.getKey()) && e.getKey().length() > best.length()) {
                best = e.getKey();
                handler = e.getValue();
            }
        }
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            Request request = new Request(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()), headers, body);
            reply = handler == null ? Reply.json(404, "{\"message\":\"No endpoint " + path + "\"}") : handler.handle(request);
        } catch (RuntimeException | IOException e) {
            reply = Reply.json(500, "{\"message\":\"" + e.getMessage() + "\"}");
        }
        // An image reply carries its bytes one per char.
        byte[] bytes = reply.body().getBytes(reply.contentType().startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /**
     * The parameters the app's web view posts to a page: its JSON request (an object) followed by the
     * form parameters the web view adds (&LANGUAGE=...&COUNTRY_SITE=...); null when no JSON object leads.
     */
    static Map<String, String> webForm(String body) {
        int end = body.lastIndexOf('}') + 1;
        Map<String, String> out = new LinkedHashMap<>();
        try {
            JsonParser.parseString(body.substring(0, end)).getAsJsonObject().entrySet()
                .forEach(e -> out.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        } catch (RuntimeException e) {
            return null;
        }
        out.putAll(query(body.substring(end).replaceFirst("^&", "")));
        return out;
    }

    /** java standin.StandInServer [port] [data folder] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        int bound = new StandInServer(data).start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + bound);
    }
}
