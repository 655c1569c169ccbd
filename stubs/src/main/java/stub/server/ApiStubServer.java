/*
 * Loads catalog.json once at construction, seeds per-wallpaper view and favorite counters from it,
 * then answers every request on one root context through handle, which dispatches on the path and
 * writes JSON or text via send. List routes filter wallpapers by content type and then select or
 * order them by op in list, and slice and page cut the result into pages; categories, hashtags and
 * server info reuse list to attach each entry's walls. Counters live only in memory and only
 * /api/count raises them, so trending order shifts as counts grow; any RuntimeException becomes a
 * 500 carrying its text.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's HTTP API (the real servers are not rebuilt): serves every endpoint
 * RemoteApi calls, computed from a data folder (catalog.json + media/). Listens on 127.0.0.1.
 *
 * Routes (query parameters: page (1-based, pages of {@value #PAGE}), gender):
 *   /api/{image|video|all}/{trending|top|search?q|hashtag?tag|category?id|related?id|page?hashtags}
 *                                   -> {"data":[wallpaper…],"hasNext":bool}
 *   /api/trending?type=image|video  -> the trending list of that type
 *   /api/image/serverinfo           -> {"ServerInfo":[{"country","pageId","wallpapers","listHashTags"}]}
 *   /api/categories?offset&limit    -> {"data":[category with walls…]}
 *   /api/hashtags?q                 -> {"data":[hashtag with walls…]}
 *   /api/apps                       -> {"data":[more app…]} (icons as full URLs)
 *   /api/notifications              -> [notification…]
 *   /api/count?kind=view|favorite&id -> the new count;  /api/count/downloads(-demo) -> totals
 *   /api/country -> country code;  /api/storage -> origin storage;  /api/request, /api/feedback -> "ok"
 *   /config/…, /configstorage…/…    -> {"commonInfo":{…}}, an empty endpointMnt given as this server;
 *                                      /remoteconfig -> remote config values
 *   POST /wallhashtag/restcache/putmetric -> "ok" (the usage-metrics upload, kept in metrics)
 *   /media/{image|video}/{min|thumb|full}/{file} -> the file (image: the .png of that name, video: .mp4)
 *
 * Command line: java -cp gson.jar ApiStubServer.java [port] [data folder]
 */
public final class ApiStubServer {
    public static final int PAGE = 6;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File dataDir;
    private final JsonObject catalog;
    private final List<JsonObject> wallpapers = new ArrayList<>();
    private final Map<String, AtomicInteger> views = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> favorites = new ConcurrentHashMap<>();
    /** Every request path with its query, in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The request and feedback forms received. */
    public final List<String> forms = new CopyOnWriteArrayList<>();
    /** The usage-metrics batches uploaded (lines "name tags value"). */
    public final List<String> metrics = new CopyOnWriteArrayList<>();
    private final Gson gson = new GsonBuilder().create();

    private ApiStubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        String text = new String(Files.readAllBytes(new File(dataDir, "catalog.json").toPath()), StandardCharsets.UTF_8);
        catalog = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement e : catalog.getAsJsonArray("wallpapers")) {
            JsonObject w = e.getAsJsonObject();
            wallpapers.add(w);
            views.put(str(w, "id"), new AtomicInteger(w.get("views").getAsInt()));
            favorites.put(str(w, "id"), new AtomicInteger(w.get("favorites").getAsInt()));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) over the given data folder. */
    public static ApiStubServer start(int port, File dataDir) throws IOException {
        return new ApiStubServer(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's URL builder takes as its setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server-data");
        ApiStubServer s = start(port, dir);
        System.out.println("API stand-in on " + s.baseUrl() + " (data " + dir + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> q = query(uri.getRawQuery());
            requests.add(uri.toString());
            String[] p = path.substring(1).split("/");
            if (path.startsWith("/media/") && p.length == 4) {
                media(ex, p[1], p[3]);
            } else if (path.startsWith("/config/") || path.startsWith("/configstorage")) {
                send(ex, 200, "application/json", config());
            } else if (path.equals("/wallhashtag/restcache/putmetric")) {
                metrics.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "text/plain", "ok");
            } else if (path.equals("/remoteconfig")) {
                send(ex, 200, "application/json", remoteConfig());
            } else if (path.equals("/api/country")) {
                send(ex, 200, "text/plain", catalog.get("country").getAsString());
            } else if (path.equals("/api/storage")) {
                send(ex, 200, "application/json", gson.toJson(catalog.get("storage")));
            } else if (path.equals("/api/request") || path.equals("/api/feedback")) {
                forms.add(uri.toString());
                send(ex, 200, "text/plain", "ok");
            } else if (path.equals("/api/count")) {
                Map<String, AtomicInteger> counter = "favorite".equals(q.get("kind")) ? favorites : views;
                AtomicInteger c = counter.get(q.getOrDefault("id", ""));
                if (c == null) {
                    send(ex, 404, "text/plain", "0");
                } else {
                    send(ex, 200, "text/plain", String.valueOf(c.incrementAndGet()));
                }
            } else if (path.equals("/api/count/downloads")) {
                int total = 0;
                for (JsonObject w : wallpapers) total += w.get("downloads").getAsInt();
                send(ex, 200, "text/plain", String.valueOf(total));
            } else if (path.equals("/api/count/downloads-demo")) {
                int max = 0;
                for (JsonObject w : wallpapers) max = Math.max(max, w.get("downloads").getAsInt());
                send(ex, 200, "text/plain", String.valueOf(max));
            } else if (path.equals("/api/categories")) {
                send(ex, 200, "application/json", categories(q));
            } else if (path.equals("/api/hashtags")) {
                send(ex, 200, "application/json", hashtags(q));
            } else if (path.equals("/api/apps")) {
                send(ex, 200, "application/json", moreApps());
            } else if (path.equals("/api/notifications")) {
                send(ex, 200, "application/json", gson.toJson(catalog.get("notifications")));
            } else if (path.equals("/api/trending")) {
                send(ex, 200, "application/json", page(list(q.getOrDefault("type", "image"), "trending", q), pageOf(q), PAGE));
            } else if (path.equals("/api/image/serverinfo")) {
                send(ex, 200, "application/json", serverInfo(q));
            } else if (path.startsWith("/api/") && p.length == 3) {
                List<JsonObject> list = list(p[1], p[2], q);
                if (list == null) {
                    send(ex, 404, "text/plain", "unknown list " + path);
                } else {
                    send(ex, 200, "application/json", page(list, pageOf(q), PAGE));
                }
            } else {
                send(ex, 404, "text/plain", "not found " + path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** The wallpapers of one list, ordered; null for an unknown list. */
    private List<JsonObject> list(String type, String op, Map<String, String> q) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject w : wallpapers) {
            if (type.equals("all") || type.equals(str(w, "contentType"))) of.add(w);
        }
        List<JsonObject> out = new ArrayList<>();
        switch (op) {
            case "trending":
                out.addAll(of);
                out.sort(Comparator.comparingInt((JsonObject w) -> -(views.get(str(w, "id")).get() + favorites.get(str(w, "id")).get())));
                return out;
            case "top":
                out.addAll(of);
                out.sort(Comparator.comparingInt((JsonObject w) -> -w.get("downloads").getAsInt()));
                return out;
            case "search": {
                String k = q.getOrDefault("q", "").toLowerCase(Locale.ENGLISH).trim();
                for (JsonObject w : of) {
                    String hay = (str(w, "name") + " " + str(w, "hashTag") + " " + str(w, "categories")).toLowerCase(Locale.ENGLISH);
                    if (!k.isEmpty() && hay.contains(k)) out.add(w);
                }
                return out;
            }
            case "hashtag":
            case "page": {
                String tags = q.getOrDefault(op.equals("page") ? "hashtags" : "tag", "");
                for (JsonObject w : of) {
                    if (hasAnyTag(w, tags)) out.add(w);
                }
                if (op.equals("page") && out.isEmpty()) out.addAll(of);
                return out;
            }
            case "category": {
                String id = q.getOrDefault("id", "");
                for (JsonObject w : of) {
                    if (id.equals("video") ? "video".equals(str(w, "contentType")) : tagsOf(str(w, "categories")).contains(id)) out.add(w);
                }
                return out;
            }
            case "related": {
                JsonObject of1 = null;
                for (JsonObject w : wallpapers) if (str(w, "id").equals(q.get("id"))) of1 = w;
                if (of1 == null) return out;
                for (JsonObject w : of) {
                    if (w != of1 && hasAnyTag(w, str(of1, "hashTag"))) out.add(w);
                }
                return out;
            }
            default:
                return null;
        }
    }

    private String serverInfo(Map<String, String> q) {
        int page = pageOf(q);
        List<JsonObject> images = list("image", "page", query("hashtags=" + enc(q.getOrDefault("hashtags", ""))));
        JsonObject entry = new JsonObject();
        String country = q.getOrDefault("country", catalog.get("country").getAsString()).toLowerCase(Locale.ENGLISH);
        entry.addProperty("country", country);
        entry.addProperty("pageId", String.valueOf(page + 1));
        entry.add("wallpapers", gson.toJsonTree(slice(images, page, PAGE)));
        JsonArray tags = new JsonArray();
        for (JsonObject t : toList(catalog.getAsJsonArray("hashtags"))) tags.add(withWalls(t));
        entry.add("listHashTags", tags);
        JsonArray info = new JsonArray();
        info.add(entry);
        JsonObject out = new JsonObject();
        out.add("ServerInfo", info);
        return gson.toJson(out);
    }

    private String categories(Map<String, String> q) {
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "100"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : toList(catalog.getAsJsonArray("categories"))) {
            JsonObject o = c.deepCopy();
            o.add("walls", gson.toJsonTree(list("image", "category", query("id=" + enc(str(c, "id"))))));
            out.add(o);
        }
        List<JsonObject> cut = out.subList(Math.min(offset, out.size()), Math.min(out.size(), offset + limit));
        return page(cut, 1, Integer.MAX_VALUE);
    }

    private String hashtags(Map<String, String> q) {
        String k = q.getOrDefault("q", "").toLowerCase(Locale.ENGLISH).trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : toList(catalog.getAsJsonArray("hashtags"))) {
            String hay = (str(t, "name") + " " + str(t, "hashTag")).toLowerCase(Locale.ENGLISH);
            if (hay.contains(k)) out.add(withWalls(t));
        }
        return page(out, 1, Integer.MAX_VALUE);
    }

    private JsonObject withWalls(JsonObject tag) {
        JsonObject o = tag.deepCopy();
        o.add("walls", gson.toJsonTree(list("all", "hashtag", query("tag=" + enc(str(tag, "hashTag"))))));
        return o;
    }

    /** The more-apps list with each icon as a full URL of this server. */
    private String moreApps() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject app : toList(catalog.getAsJsonArray("moreApps"))) {
            JsonObject o = app.deepCopy();
            o.addProperty("thumbnail", baseUrl() + "media/image/min/" + str(app, "thumbnail"));
            out.add(o);
        }
        return page(out, 1, Integer.MAX_VALUE);
    }

    /** The config; an empty metrics endpoint is this server, where the uploads land. */
    private String config() {
        JsonObject config = catalog.getAsJsonObject("config").deepCopy();
        JsonObject info = config.getAsJsonObject("commonInfo");
        if (str(info, "endpointMnt").isEmpty()) {
            info.addProperty("endpointMnt", "http://127.0.0.1:" + port());
        }
        return gson.toJson(config);
    }

    private String remoteConfig() {
        JsonObject out = catalog.getAsJsonObject("remoteConfig").deepCopy();
        out.addProperty("configs_com_hd_hdvideo_wallpaper", config());
        return gson.toJson(out);
    }

    private void media(HttpExchange ex, String kind, String name) throws IOException {
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        boolean video = kind.equals("video");
        File f = new File(new File(dataDir, "media"), stem + (video ? ".mp4" : ".png"));
        if (!f.isFile() || stem.contains("/") || stem.contains("..")) {
            send(ex, 404, "text/plain", "no media " + name);
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", video ? "video/mp4" : "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String page(List<JsonObject> list, int page, int size) {
        JsonObject out = new JsonObject();
        out.add("data", gson.toJsonTree(slice(list, page, size)));
        out.addProperty("hasNext", size != Integer.MAX_VALUE && (long) page * size < list.size());
        return gson.toJson(out);
    }

    private static List<JsonObject> slice(List<JsonObject> list, int page, int size) {
        if (size == Integer.MAX_VALUE) return list;
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static int pageOf(Map<String, String> q) {
        try {
            return Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static boolean hasAnyTag(JsonObject w, String tags) {
        List<String> own = tagsOf(str(w, "hashTag"));
        for (String t : tagsOf(tags)) {
            if (own.contains(t)) return true;
        }
        return false;
    }

    private static List<String> tagsOf(String s) {
        List<String> out = new ArrayList<>();
        for (String t : s.toLowerCase(Locale.ENGLISH).split(",")) {
            if (!t.trim().isEmpty()) out.add(t.trim());
        }
        return out;
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
