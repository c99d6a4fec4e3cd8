// Stands in for the app's backend: the one server that HttpClient.mspInstance() calls for news
// articles, content pages, cold cases, locations, most wanted, the offender registry, tips,
// thanks and attachment uploads. The real one can't be had here, so this serves the same API
// from the made-up files in stubs/backend/data, and keeps uploads in stubs/backend/uploads.
package com.gw.som.msp.stub;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start in-process with {@link #start(int)} (0 picks a free port) and point the app at
 * {@link #baseUrl()}; {@link #stop()} ends it. {@link #main} starts it on the port setting.
 */
@SuppressWarnings("unchecked")
public final class BackendServer {
    /** The port that the app's base-URL setting (http://localhost:8765/) points at. */
    public static final int DEFAULT_PORT = 8765;
    private static final Pattern PART_NAME = Pattern.compile("(?i)\\bname=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final BackendData data;
    private final Path home;
    private final List<Map<String, Object>> tips = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> thanks = new CopyOnWriteArrayList<>();
    private final Map<String, Path> uploads = new ConcurrentHashMap<>();

    private BackendServer(int port, Path home) throws IOException {
        this.home = home;
        this.data = new BackendData(home.resolve("data"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on the port (0: any free one), serving the data of stubs/backend (or -Dbackend.home). */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.home", "stubs/backend")));
    }

    public static BackendServer start(int port, Path home) throws IOException {
        return new BackendServer(port, home);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://localhost:PORT/ (with the slash the app's relative paths need). */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The tips posted so far, as parsed JSON objects. */
    public List<Map<String, Object>> tips() {
        return Collections.unmodifiableList(tips);
    }

    public List<Map<String, Object>> thanks() {
        return Collections.unmodifiableList(thanks);
    }

    /** The files uploaded so far, by the id each upload was answered with. */
    public Map<String, Path> uploads() {
        return Collections.unmodifiableMap(uploads);
    }

    /** Port: the first argument, else -Dbackend.port, else 8765. Blocks until the JVM ends. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendServer backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        log("stand-in backend listening on " + backend.baseUrl() + " (data in "
                + backend.home.toAbsolutePath().normalize() + ")");
        new CountDownLatch(1).await();
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** An answer other than 200 with a JSON body. */
    private static final class Status extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            List<String> seg = new ArrayList<>();
            for (String s : path.split("/")) {
                if (!s.isEmpty()) {
                    seg.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
                }
            }
            if (seg.size() == 2 && seg.get(0).equals("files") && method.equals("GET")) {
                Path file = home.resolve("data/files").resolve(seg.get(1)).normalize();
                if (!file.startsWith(home.resolve("data/files").normalize()) || !Files.isRegularFile(file)) {
                    throw new Status(404, "No file " + seg.get(1));
                }
                body = Files.readAllBytes(file);
                type = Json.mimeType(file.getFileName().toString());
            } else {
                Object reply = route(method, seg, query(ex.getRequestURI().getRawQuery()), ex);
                if (reply == null) {
                    throw new Status(404, "Not found: " + method + " " + path);
                }
                body = Json.write(Json.render(reply, base)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Status s) {
            code = s.code;
            body = Json.write(Collections.singletonMap("error", s.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = Json.write(Collections.singletonMap("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        log(method + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String method, List<String> seg, Map<String, String> query, HttpExchange ex)
            throws Exception {
        if (seg.size() < 3 || !seg.get(0).equals("api") || !seg.get(1).equals("v1")) {
            return null;
        }
        List<String> rest = seg.subList(3, seg.size());
        String one = rest.size() == 1 ? rest.get(0) : null;
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        switch (seg.get(2)) {
            case "Articles":
                if (post && "Search".equals(one)) {
                    return data.articlePage(updatedAfter(ex));
                }
                if (get && one != null) {
                    Map<String, Object> a = BackendData.byKey(data.articles, "id", one);
                    return a == null ? null : data.article(a);
                }
                break;
            case "Content":
                // refs=true is always sent; every page is given whole either way.
                if (get && rest.isEmpty()) {
                    return BackendData.list(data.pages, true);
                }
                if (get && rest.size() == 2 && rest.get(0).equals("Identifier")) {
                    return BackendData.byKey(data.pages, "identifier", rest.get(1));
                }
                if (get && one != null) {
                    return BackendData.byKey(data.pages, "id", one);
                }
                break;
            case "ColdCases":
                if (post && "Search".equals(one)) {
                    return BackendData.page(data.coldCases, updatedAfter(ex), BackendData.COLD_CASE_PAGE_SIZE);
                }
                if (get && rest.isEmpty()) {
                    return BackendData.list(data.coldCases, true);
                }
                if (get && one != null) {
                    return BackendData.byKey(data.coldCases, "id", one);
                }
                break;
            case "Locations":
                if (get && rest.isEmpty()) {
                    return data.locations("true".equalsIgnoreCase(query.get("hq")), coord(query.get("coord")));
                }
                if (get && one != null) {
                    return data.locationDetail(one);
                }
                break;
            case "MostWanted":
                if (get && rest.isEmpty()) {
                    return BackendData.list(data.mostWanted, null);
                }
                if (get && one != null) {
                    return BackendData.byKey(data.mostWanted, "id", one);
                }
                break;
            case "Offenders":
                if (post && "NameSearch".equals(one)) {
                    Map<String, Object> q = jsonBody(ex);
                    return data.nameSearch((String) q.get("firstName"), (String) q.get("lastName"));
                }
                if (post && "AddressSearch".equals(one)) {
                    Map<String, Object> q = jsonBody(ex);
                    if (q.get("range") == null) {
                        throw new Status(400, "range missing");
                    }
                    return data.addressSearch((String) q.get("address"), (String) q.get("city"),
                            (String) q.get("zip"), BackendData.number(q.get("range")));
                }
                if (get && one != null) {
                    return BackendData.byKey(data.offenders, "peopleKey", one);
                }
                break;
            case "Tips":
                if (post && rest.isEmpty()) {
                    return keep("tip", tips, ex);
                }
                if (post && rest.size() == 2 && rest.get(1).equals("Upload")) {
                    return upload("tip", rest.get(0), ex);
                }
                break;
            case "Thanks":
                if (post && rest.isEmpty()) {
                    return keep("thanks", thanks, ex);
                }
                break;
            case "ThanksAttachments":
                if (post && rest.size() == 2 && rest.get(0).equals("Upload")) {
                    return upload("thanks", rest.get(1), ex);
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    /** "lat,lng" as the app sends it, or null. */
    private static double[] coord(String coord) throws Status {
        if (coord == null || coord.isEmpty()) {
            return null;
        }
        String[] parts = coord.split(",");
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw new Status(400, "coord must be latitude,longitude: " + coord);
        }
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static Map<String, Object> jsonBody(HttpExchange ex) throws Exception {
        Object json;
        try {
            json = Json.parse(new String(read(ex), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new Status(400, "Unreadable JSON: " + e.getMessage());
        }
        if (!(json instanceof Map)) {
            throw new Status(400, "A JSON object body is expected");
        }
        return (Map<String, Object>) json;
    }

    private static Instant updatedAfter(HttpExchange ex) throws Exception {
        Object after = jsonBody(ex).get("updatedAfter");
        try {
            return Json.parseDate(after);
        } catch (RuntimeException e) {
            throw new Status(400, "Unreadable updatedAfter: " + after);
        }
    }

    /** A posted tip or thanks: kept, written to the log, answered with a new id. */
    private static Object keep(String kind, List<Map<String, Object>> into, HttpExchange ex) throws Exception {
        Map<String, Object> json = jsonBody(ex);
        String id = UUID.randomUUID().toString();
        into.add(json);
        log(kind + " " + id + ": " + Json.write(json));
        return Collections.singletonMap("id", id);
    }

    /** Saves the file part of a multipart upload under uploads/ and answers with its new id. */
    private Object upload(String flow, String kind, HttpExchange ex) throws Exception {
        if (!kind.equals("Image") && !kind.equals("Video")) {
            return null;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find()) {
            throw new Status(400, "multipart/form-data with a boundary expected");
        }
        byte[] body = read(ex);
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // Parts start after each delimiter; the first one has no CRLF before it.
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (at >= 0) {
            int start = at + delimiter.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher file = PART_FILE.matcher(headers);
            if (file.find()) {
                Matcher name = PART_NAME.matcher(headers);
                String id = UUID.randomUUID().toString();
                String fileName = file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                Path dir = Files.createDirectories(home.resolve("uploads"));
                Path saved = dir.resolve(id + "-" + fileName);
                Files.write(saved, Arrays.copyOfRange(body, headersEnd + 4, next));
                uploads.put(id, saved);
                log(flow + " " + kind.toLowerCase() + " upload " + id + " (part " + (name.find() ? name.group(1) : "?")
                        + ", " + (next - headersEnd - 4) + " bytes) saved to " + saved);
                return Collections.singletonMap("id", id);
            }
            at = next + 2;
        }
        throw new Status(400, "No file part in the upload");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
