/*
 * Parses one HTTP exchange into its method, path, Authorization token and parameters, taken from
 * the query string and from a URL-encoded or multipart body, and its helpers turn bad input into
 * Req.Fail with status 400 or 401.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server: one request (query, form or JSON body, multipart file,
 * Authorization token) and the error a handler throws to answer with a status and message.
 */
class Req {

    /** Answers {"status": status, "message": message}; 401 makes the app drop its token. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final String token;
    final byte[] body;
    private final String contentType;
    private final Store store;
    byte[] fileBytes;
    String fileName;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String t = ex.getRequestHeaders().getFirst("Authorization");
        token = t == null ? "" : t.trim();
        contentType = ex.getRequestHeaders().getFirst("Content-Type") == null ? "" : ex.getRequestHeaders().getFirst("Content-Type");
        body = read(ex.getRequestBody());
        decode(ex.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8));
        } else if (contentType.startsWith("multipart/form-data")) {
            multipart();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void decode(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        // non-ASCII bytes sent unencoded arrive as ISO-8859-1 characters
        query = new String(query.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    /** Keeps the part named "file" (its bytes and file name) and any plain fields. */
    private void multipart() {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = field(head, "[; ]name");
            if (head.contains("filename=\"")) {
                if ("file".equals(name)) {
                    fileName = field(head, "filename");
                    fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                }
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String field(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : "";
    }

    String param(String name) {
        String v = params.get(name);
        return v == null ? null : v.trim();
    }

    /** A parameter that must be present and not blank. */
    String need(String name, String message) {
        String v = param(name);
        check(v != null && !v.isEmpty(), message);
        return v;
    }

    JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求格式错误");
        }
    }

    JsonElement jsonAny() {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Fail(400, "请求格式错误");
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The caller, or 401 when the token is missing or unknown. */
    Store.User user() {
        check401(!token.isEmpty(), "请先登录");
        Store.User u = userOrNull();
        check401(u != null, "登录已失效,请重新登录");
        return u;
    }

    /** The caller on screens open to visitors: null without a valid token. */
    Store.User userOrNull() {
        String id = store.tokens.get(token);
        return id == null ? null : store.user(id);
    }

    static int num(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Double dbl(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static void check(boolean ok, String message) {
        if (!ok) {
            throw new Fail(400, message);
        }
    }

    private static void check401(boolean ok, String message) {
        if (!ok) {
            throw new Fail(401, message);
        }
    }
}
