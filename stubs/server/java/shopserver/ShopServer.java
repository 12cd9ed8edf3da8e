package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's own server (plus the Google Places/Directions and WeChat OAuth web calls
 * the app makes by full URL): one plain JDK HTTP server, state in memory seeded from shop.json.
 * Every reply is {"status","message","data"} (200 success, 401 bad token, other codes with a
 * message). Uploaded files are served back under /upload/, seeded image paths (img/...) as plain
 * placeholder PNGs, the update packages a version row's url names from apk/ beside shop.json (HTTP
 * 404 for one that isn't there), and small share pages under /share/. The shop's own side (accepting,
 * dispatching, delivering orders, ending group-buys, messages, the last SMS
 * code) is offered as back-office calls under /backoffice/ and as the methods below.
 */
public class ShopServer {

    /** One endpoint: returns the reply's data, a {@link Raw} reply, or throws {@link Req.Fail}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply sent as is (third-party JSON, a page, a file) instead of the envelope. */
    static class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Raw json(Object o) {
            return new Raw("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store = Store.load();
    final Path uploads;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final BackOffice backOffice;

    private ShopServer(int port) throws IOException {
        uploads = Files.createTempDirectory("shopserver-uploads");
        AccountApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        SpellApi.register(this);
        OutsideApi.register(this);
        backOffice = new BackOffice(store);
        backOffice.register(this);
        route("GET", "share/goods", r -> page("打开商品", "goodsdetail://?id=" + enc(r.param("id"))));
        route("GET", "share/pay", r -> page("帮好友付款", "payfriend://?id=" + enc(r.param("id"))));
        route("GET", "share/spell", r -> {
            Store.Spell s = store.spell(String.valueOf(r.param("id")));
            String nick = r.param("nickName") != null ? r.param("nickName") : s == null ? "" : store.user(s.userId1).name;
            return page("一起拼单", "openspellorder://?id=" + enc(r.param("id")) + "&nickName=" + enc(nick));
        });
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on the port (0 = any free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("shop server could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        ShopServer s = start(Integer.getInteger("shop.server.port", 8765));
        System.out.println("[shopserver] listening on http://localhost:" + s.port() + "/");
    }

    void route(String verb, String path, Handler h) {
        routes.put(verb + " " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Raw raw;
        try {
            Req r = new Req(ex, store);
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null && r.method.equals("GET") && r.path.startsWith("upload/")) {
                raw = upload(r.path.substring("upload/".length()));
            } else if (h == null && r.method.equals("GET") && r.path.startsWith("img/")) {
                raw = placeholder(r.path);
            } else if (h == null && r.method.equals("GET") && r.path.startsWith("apk/")) {
                raw = updatePackage(r.path);
                if (raw == null) {
                    code = 404;
                    raw = envelope(404, "文件不存在", null);
                }
            } else if (h == null) {
                code = 404;
                raw = envelope(404, "接口不存在: " + r.method + " " + r.path, null);
            } else {
                Object data;
                synchronized (store) {
                    store.tick();
                    data = h.handle(r);
                }
                raw = data instanceof Raw ? (Raw) data : envelope(200, "success", data);
            }
        } catch (Req.Fail f) {
            raw = envelope(f.status, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            raw = envelope(500, "服务器错误", null);
        }
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static Raw envelope(int status, String message, Object data) {
        Map<String, Object> m = Store.map("status", status, "message", message, "data", data);
        return Raw.json(m);
    }

    private Raw upload(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.exists(uploads.resolve(name))) {
            throw new Req.Fail(404, "文件不存在");
        }
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        return new Raw(type, Files.readAllBytes(uploads.resolve(name)));
    }

    /** An update package from apk/ beside shop.json, or null when there is none. */
    private static Raw updatePackage(String path) throws IOException {
        try (InputStream in = path.matches("apk/[A-Za-z0-9._-]+") ? ShopServer.class.getResourceAsStream("/shopserver/" + path) : null) {
            return in == null ? null : new Raw("application/vnd.android.package-archive", in.readAllBytes());
        }
    }

    /** A seeded image path: a small PNG square of one colour picked from the path. */
    private static Raw placeholder(String path) throws IOException {
        int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0xA1887F};
        int rgb = palette[Math.floorMod(path.hashCode(), palette.length)];
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Raw("image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static Raw page(String title, String link) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<p><a href=\"" + link.replace("&", "&amp;") + "\">" + title + "</a></p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- the shop's side, for in-process tests (same moves as /backoffice/...) ----

    /** The shop accepts a paid (or cash-on-delivery) order: NOACCEPT -> NOSHIP. */
    public void acceptOrder(String orderId) {
        synchronized (store) {
            backOffice.accept(orderId);
        }
    }

    /** A courier takes the order (-> DELIVERYING) or, when already on the way, reports a new position. */
    public void dispatchOrder(String orderId, String courierName, String courierPhone, double lat, double lng) {
        synchronized (store) {
            backOffice.dispatch(orderId, courierName, courierPhone, null, false, lat, lng);
        }
    }

    /** Delivered (-> DELIVERYED); img is an optional photo path for the order message. */
    public void deliverOrder(String orderId, String img) {
        synchronized (store) {
            backOffice.deliver(orderId, img);
        }
    }

    /** Delivery failed (-> NOREACH). */
    public void failDelivery(String orderId, String reason) {
        synchronized (store) {
            backOffice.noReach(orderId, reason);
        }
    }

    /** Ends an open group-buy as succeeded (ENABLE) or failed (DELETE). */
    public void endSpell(String spellId, boolean success) {
        synchronized (store) {
            backOffice.endSpell(spellId, success);
        }
    }

    /** A system message to one user, or to everyone when userId is null. Returns its id. */
    public String sendSystemMessage(String userId, String title, String content) {
        synchronized (store) {
            return backOffice.systemMessage(userId, title, content);
        }
    }

    /** An order message to the order's owner (img optional). Returns its id. */
    public String sendOrderMessage(String orderId, String title, String content, String img) {
        synchronized (store) {
            return backOffice.orderMessage(orderId, title, content, img);
        }
    }

    /** A token for the user with this phone, as a login by SMS code gives (the start and tests log in with it). */
    public String tokenFor(String phone) {
        synchronized (store) {
            return AccountApi.token(store, AccountApi.byPhone(store, phone, null));
        }
    }

    /** The last SMS code sent to a phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Captcha c = store.lastSms.get(phone);
            return c == null ? null : c.code;
        }
    }
}
