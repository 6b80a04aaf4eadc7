// Stand-in for the IPTV panel server that PAL IPTV Elite talks to (the real one can't be had).
// It does the panel's work from the data files in panel/data/ (classpath; stubs/panel/panel/data in the repo):
//   POST /api (also / and /api/): body text/plain = Base64(XOR(request JSON, KEY)); the reply is XOR(reply JSON, KEY)
//        sent as text/plain; charset=utf-8, the way the app's RetroCallback reads it.
//   GET  /blue-android/config-api, /blue-android/update-api/?version_code=N: plain JSON.
//   GET  /media/<name>.wav (PCM WAV made here), /media/<name>.webm (a VP8 video track made here),
//        /img/... (a placeholder PNG), /update/app.apk (the update file).
// Every body goes out at a network's pace (1 MB a second), so the player's bandwidth meter has something to measure.
// The activation mode `active` is always refused: no valid code exists.
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers the app's panel requests on the loopback address from JSON files read once at
 * construction, in which every "{base}" is replaced by this server's own URL and every stream_url
 * under /media/ is recorded with its length in seconds. Each exchange goes through handle: an
 * encrypted POST is decoded in panelApi, answered by answer from the loaded data, and XORed back;
 * a GET gets the config or update JSON, a WAV or WebM built on first request and cached by length,
 * a fixed PNG, or the update bytes. Keys that start with "_" steer the server and are removed by
 * clean before any reply. Every body leaves through send, which writes it in paced chunks.
 */
public final class PanelServer {

    /** The XOR key the app shares with the panel (Utils.encryptDecrypt). */
    public static final String KEY = "paliptvelite";

    /** Where the data files are on the classpath. */
    static final String DATA = "/panel/data/";

    private static final int SAMPLE_RATE = 8000;
    private static final int DEFAULT_SECONDS = 30;
    private static final int CHUNK = 64 * 1024, BYTES_PER_SECOND = 1024 * 1024;

    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject movies;   // groups, categories, movies
    private final JsonObject series;   // categories, series
    private final JsonObject live;     // packages, channels
    private final JsonObject config;   // the config-api reply
    private final JsonObject update;   // the latest version
    private final Map<String, Integer> mediaSeconds = new HashMap<>();
    private final byte[] png = placeholderPng();
    private final Map<Integer, byte[]> wavs = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> webms = new ConcurrentHashMap<>();
    private final byte[] apk;

    private PanelServer(HttpServer http) throws IOException {
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        movies = load("movies.json");
        series = load("series.json");
        live = load("live.json");
        config = load("config.json");
        update = load("update.json");
        indexMedia(movies);
        indexMedia(series);
        indexMedia(live);
        apk = apkBytes(update.has("_apk_size") ? update.get("_apk_size").getAsInt() : 16384);
    }

    /** Starts the stand-in on 127.0.0.1 at {@code port} (0: a free port). */
    public static PanelServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel-stand-in");
            t.setDaemon(true);
            return t;
        });
        PanelServer server = new PanelServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() { return base; }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("POST") && (path.equals("/") || path.equals("/api") || path.equals("/api/"))) {
                panelApi(ex);
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "text/plain; charset=utf-8", bytes("method not allowed"));
            } else if (path.equals("/blue-android/config-api") || path.equals("/blue-android/config-api/")) {
                sendJson(ex, 200, clean(config));
            } else if (path.equals("/blue-android/update-api") || path.equals("/blue-android/update-api/")) {
                updateApi(ex);
            } else if (path.startsWith("/media/")) {
                Integer seconds = mediaSeconds.get(path);
                if (seconds == null) send(ex, 404, "text/plain; charset=utf-8", bytes("no such stream"));
                else if (path.endsWith(".webm")) sendRanged(ex, "video/webm", webms.computeIfAbsent(seconds, PanelServer::webm));
                else sendRanged(ex, "audio/wav", wavs.computeIfAbsent(seconds, PanelServer::wav));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
            } else if (path.equals("/update/app.apk")) {
                sendRanged(ex, "application/vnd.android.package-archive", apk);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", bytes("not found"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", bytes("server error"));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void panelApi(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonElement reply;
        JsonObject request;
        try {
            String text = xor(new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8));
            request = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null) {
            reply = error(103, "Bad request");
        } else {
            String mode = str(request, "mode");
            reply = answer(mode == null ? "" : mode, request);
        }
        send(ex, 200, "text/plain; charset=utf-8", xor(gson.toJson(reply)).getBytes(StandardCharsets.UTF_8));
    }

    /** The reply to one panel request, from the data. */
    JsonElement answer(String mode, JsonObject req) {
        switch (mode) {
            case "active":
                return error(101, "Code unavailable");
            case "movie_groups":
                return groups("movies", false);
            case "movie_group_cats":
            case "movies_group": {
                String groupId = str(req, "group_id");
                if (groupId == null) return error(103, "Missing group_id");
                JsonArray cats = new JsonArray();
                for (JsonElement c : arr(movies, "categories")) {
                    if (groupId.equals(str(c.getAsJsonObject(), "group_id"))) cats.add(category(c.getAsJsonObject()));
                }
                return cats;
            }
            case "movies_home":
                return groups("movies", true);
            case "kids_home": {
                JsonArray rows = new JsonArray();
                for (JsonElement g : arr(movies, "groups")) {
                    if (!"kids".equals(str(g.getAsJsonObject(), "section"))) continue;
                    String groupId = str(g.getAsJsonObject(), "id");
                    for (JsonElement c : arr(movies, "categories")) {
                        JsonObject cat = c.getAsJsonObject();
                        if (!groupId.equals(str(cat, "group_id"))) continue;
                        JsonObject row = new JsonObject();
                        row.addProperty("id", str(cat, "cat_id"));
                        row.addProperty("name", str(cat, "cat_name"));
                        row.addProperty("icon", str(cat, "cat_icon"));
                        row.add("movies", moviesOf(str(cat, "cat_id")));
                        rows.add(row);
                    }
                }
                return rows;
            }
            case "movies_list": {
                String catId = str(req, "catid");
                if (catId == null) return error(103, "Missing catid");
                return moviesOf(catId);
            }
            case "series_home": {
                JsonArray cats = new JsonArray();
                for (JsonElement c : arr(series, "categories")) {
                    JsonObject cat = clean(c.getAsJsonObject());
                    cat.add("series", seriesOf(s -> Objects.equals(str(s, "catid"), str(cat, "cat_id"))));
                    cats.add(cat);
                }
                return cats;
            }
            case "series_list": {
                String catId = str(req, "catid");
                if (catId == null) return error(103, "Missing catid");
                return seriesOf(s -> catId.equals(str(s, "catid")));
            }
            case "series_info": {
                String id = str(req, "series_id");
                for (JsonElement s : arr(series, "series")) {
                    if (Objects.equals(str(s.getAsJsonObject(), "id"), id)) return clean(s.getAsJsonObject());
                }
                return error(104, "Series not found");
            }
            case "lite_packages": {
                JsonArray pkgs = new JsonArray();
                for (JsonElement p : arr(live, "packages")) pkgs.add(clean(p.getAsJsonObject()));
                return pkgs;
            }
            case "lite_channels": {
                String pkgId = str(req, "pkg_id");
                if (pkgId == null) return error(103, "Missing pkg_id");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement c : arr(live, "channels")) {
                    if (pkgId.equals(str(c.getAsJsonObject(), "stream_pkg_id"))) list.add(clean(c.getAsJsonObject()));
                }
                list.sort((a, b) -> Integer.compare(a.get("stream_order").getAsInt(), b.get("stream_order").getAsInt()));
                JsonArray out = new JsonArray();
                list.forEach(out::add);
                return out;
            }
            case "search_all":
                return search(str(req, "search"));
            default:
                return error(102, "Unknown mode: " + mode);
        }
    }

    private JsonObject search(String search) {
        String text = search == null ? "" : search;
        if (text.startsWith("base64:")) {
            try {
                text = new String(Base64.getMimeDecoder().decode(text.substring(7)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return error(103, "Bad search text");
            }
        }
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonObject out = new JsonObject();
        out.add("series", seriesOf(s -> matches(str(s, "title"), needle)));
        JsonArray ms = new JsonArray();
        for (JsonElement m : arr(movies, "movies")) {
            if (matches(str(m.getAsJsonObject(), "title"), needle)) ms.add(clean(m.getAsJsonObject()));
        }
        out.add("movies", ms);
        JsonArray cs = new JsonArray();
        for (JsonElement c : arr(live, "channels")) {
            if (matches(str(c.getAsJsonObject(), "stream_name"), needle)) cs.add(clean(c.getAsJsonObject()));
        }
        out.add("channels", cs);
        return out;
    }

    private static boolean matches(String name, String needle) {
        return !needle.isEmpty() && name != null && name.toLowerCase(Locale.ROOT).contains(needle);
    }

    /** The groups of a section; with their movies (newest first, up to the group's home_limit) when asked. */
    private JsonArray groups(String section, boolean withMovies) {
        JsonArray out = new JsonArray();
        for (JsonElement g : arr(movies, "groups")) {
            JsonObject group = g.getAsJsonObject();
            if (!section.equals(str(group, "section"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(group, "id"));
            row.addProperty("name", str(group, "name"));
            row.addProperty("icon", str(group, "icon"));
            if (withMovies) {
                int limit = group.has("_home_limit") ? group.get("_home_limit").getAsInt() : Integer.MAX_VALUE;
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement c : arr(movies, "categories")) {
                    if (!str(group, "id").equals(str(c.getAsJsonObject(), "group_id"))) continue;
                    for (JsonElement m : moviesOf(str(c.getAsJsonObject(), "cat_id"))) list.add(m.getAsJsonObject());
                }
                list.sort((a, b) -> String.valueOf(str(b, "date")).compareTo(String.valueOf(str(a, "date"))));
                JsonArray ms = new JsonArray();
                list.stream().limit(limit).forEach(ms::add);
                row.add("movies", ms);
            }
            out.add(row);
        }
        return out;
    }

    private JsonObject category(JsonObject cat) {
        JsonObject out = clean(cat);
        out.add("movies", moviesOf(str(cat, "cat_id")));
        return out;
    }

    private JsonArray moviesOf(String catId) {
        JsonArray out = new JsonArray();
        for (JsonElement m : arr(movies, "movies")) {
            if (catId.equals(str(m.getAsJsonObject(), "cat_id"))) out.add(clean(m.getAsJsonObject()));
        }
        return out;
    }

    /** Series without their seasons (lists); series_info gives the seasons. */
    private JsonArray seriesOf(Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement s : arr(series, "series")) {
            if (!filter.test(s.getAsJsonObject())) continue;
            JsonObject one = clean(s.getAsJsonObject());
            one.remove("seasons");
            out.add(one);
        }
        return out;
    }

    private void updateApi(HttpExchange ex) throws IOException {
        String versionCode = query(ex).get("version_code");
        int current;
        try {
            current = Integer.parseInt(versionCode == null ? "" : versionCode.trim());
        } catch (NumberFormatException e) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "version_code must be an integer");
            sendJson(ex, 400, err);
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("update_available", update.get("version_code").getAsInt() > current);
        out.add("latest_version", clean(update));
        sendJson(ex, 200, out);
    }

    // ------------------------------------------------------------------ data

    private JsonObject load(String name) throws IOException {
        String text;
        try (InputStream in = PanelServer.class.getResourceAsStream(DATA + name)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return rebase(JsonParser.parseString(text)).getAsJsonObject();
    }

    /** Replaces {base} in every string with this server's base URL. */
    private JsonElement rebase(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) out.add(en.getKey(), rebase(en.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(rebase(x));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        return e;
    }

    /** Records the length of every stream named in the data (its "_seconds", or the default). */
    private void indexMedia(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) indexMedia(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String url = str(o, "stream_url");
            if (url != null && url.startsWith(base + "/media/")) {
                int seconds = o.has("_seconds") ? o.get("_seconds").getAsInt() : DEFAULT_SECONDS;
                mediaSeconds.put(url.substring(base.length()), seconds);
            }
            for (Map.Entry<String, JsonElement> en : o.entrySet()) indexMedia(en.getValue());
        }
    }

    /** A copy without the server-only keys (those starting with "_"), at every depth. */
    private static JsonObject clean(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (en.getKey().startsWith("_")) continue;
            JsonElement v = en.getValue();
            if (v.isJsonObject()) v = clean(v.getAsJsonObject());
            else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(x.isJsonObject() ? clean(x.getAsJsonObject()) : x);
                v = a;
            }
            out.add(en.getKey(), v);
        }
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    // ------------------------------------------------------------------ encoding and media

    /** A request body as the app sends it: Base64(XOR(json, KEY)) of the UTF-8 text. */
    /** Character-by-character XOR with KEY, as the app's Utils.encryptDecrypt. */
    public static String xor(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) sb.append((char) (text.charAt(i) ^ KEY.charAt(i % KEY.length())));
        return sb.toString();
    }

    /** A mono 16-bit PCM WAV at 8 kHz: a quiet 440 Hz tone for {@code seconds}. */
    static byte[] wav(int seconds) {
        int samples = SAMPLE_RATE * seconds;
        int dataLen = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + dataLen).put(ascii("WAVE"));
        b.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put(ascii("data")).putInt(dataLen);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (1000 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        return b.array();
    }

    /**
     * A WebM of {@code seconds}: one VP8 track of 640x360 at 10 frames a second (about 40 kbps), one cluster a second.
     * Each frame holds only its number, zero-padded (no encoder is at hand; the player hands frames to the device's decoder).
     */
    static byte[] webm(int seconds) {
        ByteArrayOutputStream clusters = new ByteArrayOutputStream();
        for (int s = 0; s < seconds; s++) {
            ByteArrayOutputStream cluster = new ByteArrayOutputStream();
            cluster.writeBytes(element(0xE7, uint(s * 1000L)));                                   // Timecode (ms)
            for (int f = 0; f < 10; f++) {                                                         // SimpleBlock: track 1, +f*100 ms, key frame
                cluster.writeBytes(element(0xA3, ByteBuffer.allocate(4 + 480).put((byte) 0x81).putShort((short) (f * 100))
                        .put((byte) 0x80).putInt(s * 10 + f).array()));
            }
            clusters.writeBytes(element(0x1F43B675, cluster.toByteArray()));
        }
        ByteArrayOutputStream segment = new ByteArrayOutputStream();
        segment.writeBytes(element(0x1549A966, concat(element(0x2AD7B1, uint(1_000_000)),       // Info: TimecodeScale, Duration
                element(0x4489, ByteBuffer.allocate(4).putFloat(seconds * 1000f).array()))));
        segment.writeBytes(element(0x1654AE6B, element(0xAE, concat(element(0xD7, uint(1)),      // Tracks: TrackEntry
                element(0x73C5, uint(1)), element(0x83, uint(1)), element(0x86, ascii("V_VP8")),
                element(0xE0, concat(element(0xB0, uint(640)), element(0xBA, uint(360))))))));  // Video: PixelWidth, PixelHeight
        segment.writeBytes(clusters.toByteArray());
        return concat(element(0x1A45DFA3, concat(element(0x4282, ascii("webm")),                  // EBML header: DocType
                element(0x4287, uint(2)), element(0x4285, uint(2)))), element(0x18538067, segment.toByteArray()));
    }

    /** An EBML element: its id, its size as an 8-byte vint, its data. */
    private static byte[] element(int id, byte[] data) {
        ByteBuffer b = ByteBuffer.allocate(4 + 8 + data.length);
        for (int shift = 24; shift >= 0; shift -= 8) if ((id >>> shift) != 0) b.put((byte) (id >>> shift));
        b.putLong(0x0100000000000000L | data.length).put(data);
        return Arrays.copyOf(b.array(), b.position());
    }

    private static byte[] uint(long v) {
        int n = Math.max(1, (64 - Long.numberOfLeadingZeros(v) + 7) / 8);
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) out[i] = (byte) (v >>> (8 * (n - 1 - i)));
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** A valid 1x1 grey PNG. */
    static byte[] placeholderPng() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        Deflater d = new Deflater();
        d.setInput(new byte[]{0, (byte) 0x80, (byte) 0x80, (byte) 0x80}); // filter 0, one RGB pixel
        d.finish();
        byte[] buf = new byte[64];
        int n = d.deflate(buf);
        d.end();
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(ascii(type));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The update file: {@code size} bytes, the same each time. */
    static byte[] apkBytes(int size) {
        byte[] b = new byte[size];
        byte[] head = ascii("PAL IPTV Elite update (stand-in file)\n");
        for (int i = 0; i < size; i++) b[i] = i < head.length ? head[i] : (byte) (i * 31 + 7);
        return b;
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ HTTP

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", bytes(gson.toJson(json)));
    }

    /** Serves bytes, honouring a single "Range: bytes=a-b" (players seek with it). */
    private static void sendRanged(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        // A request naming more than one range, or one whose numbers fail to parse, falls through
        // to the whole file with status 200 rather than a multipart reply.
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ab = range.substring(6).trim().split("-", -1);
            try {
                long start, end;
                if (ab[0].isEmpty()) { // suffix: the last N bytes
                    long n = Long.parseLong(ab[1]);
                    start = Math.max(0, data.length - n);
                    end = data.length - 1;
                } else {
                    start = Long.parseLong(ab[0]);
                    end = ab[1].isEmpty() ? data.length - 1 : Math.min(Long.parseLong(ab[1]), data.length - 1);
                }
                if (start >= data.length || start > end) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                    send(ex, 416, type, new byte[0]);
                    return;
                }
                byte[] part = new byte[(int) (end - start + 1)];
                System.arraycopy(data, (int) start, part, 0, part.length);
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                send(ex, 206, type, part);
                return;
            } catch (NumberFormatException ignored) {
                // not a range we read: the whole file
            }
        }
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                for (int off = 0; off < body.length; off += CHUNK) { // at a network's pace, so a player can measure it
                    // With CHUNK at 64 KiB and 1 MiB a second, each chunk after the first waits 62
                    // ms, so a 1 MiB body takes about a second.
                    if (off > 0) Thread.sleep(1000L * CHUNK / BYTES_PER_SECOND);
                    os.write(body, off, Math.min(CHUNK, body.length - off));
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
