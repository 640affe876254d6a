// Stands in for the app's backend (the "gate" HTTP API that HttpService and UploadingPicAsynTask
// call): a small working replacement on 127.0.0.1, seeded from seed.json, its state in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Every request is a POST of a JSON body to /gate/ plus a method path; the reply is the common frame
 * {success, msg, data}. Pictures (seeded ones and uploaded ones) are served back with GET under
 * /gate/pic/, the pages that ads link to under /gate/ad/.
 */
public class BackendServer {

    /** A handler answers one method path; it returns the reply frame or throws a refusal. */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** A refused request: the reply says success false with this message. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** One request: its JSON body and the base address its pictures are served from. */
    class Req {
        final JsonObject body;
        final String base;

        Req(JsonObject body, String base) {
            this.body = body;
            this.base = base;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        double num(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int integer(String key) {
            return (int) num(key);
        }

        /** The user the request's token belongs to. */
        Store.User user() {
            Store.User u = store.tokens.get(str("token"));
            if (u == null) {
                throw new Refused("登录已失效，请重新登录");
            }
            return u;
        }

        String pic(String name) {
            return name == null || name.isEmpty() ? "" : base + "pic/" + name;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.store = Store.load();
        Accounts.register(this);
        Shop.register(this);
        Orders.register(this);
        http.createContext("/gate/", this::serve);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address the app's server setting (pellarix.server) takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/gate/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code "sent by SMS" to a phone, as its owner would read it; null when none was sent. */
    public synchronized String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Sends a code to a phone: it is recorded for the phone and printed, as an SMS would show it. */
    String sendSms(String phone) {
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        store.smsCodes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return code;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/gate/".length());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/gate/";
            byte[] in = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
            } else if (path.equals("app/user/upload")) {
                reply(ex, upload(ex, in, base));
            } else {
                Handler h = routes.get(path);
                if (h == null) {
                    send(ex, 404, "text/plain", "no such method".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String text = new String(in, StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
                JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                JsonObject answer;
                try {
                    answer = h.handle(new Req(body, base));
                } catch (Refused r) {
                    answer = frame(false, r.getMessage(), new JsonArray());
                }
                reply(ex, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("pic/")) {
            String name = path.substring(4);
            byte[] bytes = store.uploads.get(name);
            if (bytes == null) {
                bytes = pictures.computeIfAbsent(name, BackendServer::drawPicture);
            }
            send(ex, 200, "image/png", bytes);
        } else if (path.startsWith("ad/")) {
            int i = Integer.parseInt(path.substring(3)) - 1;
            if (i < 0 || i >= store.ads.size()) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Store.Ad ad = store.ads.get(i);
            String html = "<html><head><meta charset=\"utf-8\"><title>" + ad.title + "</title></head><body><h3>"
                    + ad.title + "</h3><p>" + ad.content + "</p></body></html>";
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** A seeded picture is a plain square in a colour of its own, so that each name shows differently. */
    private static byte[] drawPicture(String name) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.WHITE);
        g.fillOval(30, 30, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The head-picture upload: the "imagefile" part of a multipart POST is kept and served back. */
    private JsonObject upload(HttpExchange ex, byte[] in, String base) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        byte[] file = b < 0 ? null : part(in, type.substring(b + 9).replace("\"", ""), "imagefile");
        if (file == null || file.length == 0) {
            return frame(false, "上传失败", new JsonArray());
        }
        String name = "head" + store.id() + ".png";
        store.uploads.put(name, file);
        return ok(obj("site", base + "pic/", "image", name));
    }

    /** The bytes of the named part of a multipart body, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, dash, 0);
        while (at >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(body, dash, at + dash.length);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(body, at, headEnd - at, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"" + name + "\"")) {
                int from = headEnd + 4;
                int to = next - 2;
                byte[] out = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, out, 0, out.length);
                return out;
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void reply(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // Reply helpers used by the handlers.

    static JsonObject frame(boolean success, String msg, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** A success with these items as data. */
    static JsonObject ok(Object... items) {
        return okMsg("", items);
    }

    static JsonObject okMsg(String msg, Object... items) {
        JsonArray data = new JsonArray();
        for (Object item : items) {
            data.add(json(item));
        }
        return frame(true, msg, data);
    }

    /** A success with a list as data. */
    static JsonObject okList(Collection<?> items) {
        return okMsg("", items.toArray());
    }

    static Refused refuse(String msg) {
        return new Refused(msg);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], json(pairs[i + 1]));
        }
        return o;
    }

    private static JsonElement json(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                a.add(json(item));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** One page of a list; pages count from 1. */
    static <T> List<T> page(List<T> all, int page, int rows) {
        int size = rows > 0 ? rows : 10;
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
