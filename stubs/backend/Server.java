// Stands in for the app's HTTP back ends (main API, Sunseed, Dorsalin, LuigisBox, chatbot, Naytrolabs):
// one local JDK HttpServer with in-memory data seeded from the class-path resource /backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Server {
    /** The payment processor is not rebuilt: braintree verify reports a payment only when a test sets this. */
    public static volatile boolean paymentsSucceed;
    static final Gson GSON = new Gson();

    interface H { Object run(Req r) throws Exception; }
    record Route(String method, Pattern path, H h) {}
    record Raw(String type, byte[] bytes) {}

    static final class Http extends RuntimeException {
        final int code;
        Http(int code, String msg) { super(msg); this.code = code; }
    }

    static Http err(int code, String msg) { return new Http(code, msg); }

    static final class Req {
        final HttpExchange ex;
        final Matcher m;
        final JsonObject body;
        final Map<String, List<String>> query = new HashMap<>();

        Req(HttpExchange ex, Matcher m, JsonObject body) {
            this.ex = ex; this.m = m; this.body = body;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                query.computeIfAbsent(dec(p[0]), k -> new ArrayList<>()).add(p.length > 1 ? dec(p[1]) : "");
            }
        }

        String p(int i) { return m.group(i) == null ? null : URLDecoder.decode(m.group(i).replace("+", "%2B"), UTF_8); }
        String q(String k) { List<String> v = query.get(k); return v == null ? null : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        String s(String k) { return Server.s(body, k); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswer = System.nanoTime();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(this);
        MainApi.register(this);
        OtherApis.register(this);
        ClaimsApi.register(this);
        route("GET", "/stub/last-sms", r -> store.lastSms);
        route("GET", "/img/[^/]+", r -> new Raw("image/png", png(r.ex.getRequestURI().getPath())));
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A stored user's field (user by e-mail or card number), so tests can check what the app sent. */
    public String userField(String login, String key) {
        synchronized (store) { JsonObject u = store.userByLogin(login); return u == null ? null : s(u, key); }
    }

    /** For tests: whether no request is open and none was answered in the last given milliseconds. */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.nanoTime() - lastAnswer > millis * 1_000_000;
    }

    /** Ends every signed-in session, as when tokens expire on the back end. */
    public void expireSessions() {
        synchronized (store) { store.sessions.clear(); }
    }

    /** For tests: a user's push tokens as the main API and the subscription API hold them, and every token the tracking SDK reported. */
    public List<Set<String>> pushTokens(String drsId) {
        synchronized (store) {
            return List.of(Set.copyOf(store.fcm.getOrDefault(drsId, Set.of())), Set.copyOf(store.nay.getOrDefault(drsId, Map.of()).keySet()),
                    Set.copyOf(store.trackedPushTokens));
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    void route(String method, String regex, H h) { routes.add(new Route(method, Pattern.compile(regex), h)); }

    private void handle(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.nanoTime();
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
            Route hit = null;
            Matcher m = null;
            for (Route r : routes) {
                m = r.path.matcher(path);
                if (m.matches() && (r.method.equals("*") || r.method.equals(method))) { hit = r; break; }
            }
            if (hit == null) throw err(404, "No route for " + method + " " + path);
            String text = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
            Req req = new Req(ex, m, text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject());
            synchronized (store) { out = hit.h.run(req); }
        } catch (Http e) {
            code = e.code;
            out = msg(e.getMessage());
        } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException | NumberFormatException e) {
            code = 400;
            out = msg("Bad request: " + e.getMessage());
        } catch (Exception e) {
            code = 500;
            out = msg(String.valueOf(e));
        }
        byte[] b = out instanceof Raw raw ? raw.bytes() : GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof Raw raw ? raw.type() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    // ---- small JSON and text helpers shared by the handlers

    static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) { String v = s(o, k); return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); }

    static boolean b(JsonObject o, String k) { return "true".equals(s(o, k)); }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(GSON.toJsonTree(o));
        return a;
    }

    static JsonObject msg(String m) { return obj("message", m); }

    static JsonObject page(String key, List<?> all, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), all.size()), to = Math.min(from + Math.max(limit, 0), all.size());
        return obj(key, all.subList(from, to), "totalCount", all.size());
    }

    /** Lower case without diacritics, so "Slúchadlá" and "sluchadla" compare equal. */
    static String norm(String s) { return plain(s).toLowerCase(Locale.ROOT); }

    static String plain(String s) { return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", ""); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()); }

    static String ean13(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + (10 - sum % 10) % 10;
    }

    /** A one-page PDF (Helvetica, WinAnsi) showing the given lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String l : lines) text.append('(').append(plain(l).replaceAll("([\\\\()])", "\\\\$1")).append(") '\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.toString().getBytes(ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            at.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) pdf.append(String.format("%010d 00000 n \n", a));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(ISO_8859_1);
    }

    /** A small square PNG whose colour comes from the name, standing in for product and banner images. */
    static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
