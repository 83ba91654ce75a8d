// Stands in for the app's own backend (its API, chain, mall and PAP hosts), which can't be had here.
// A plain JDK HTTP server on this machine's loopback that speaks the app's protocol: it checks the
// gateway sign, decrypts the params with the app's keys and AES scheme, keeps all state in memory
// (State) and answers in the envelopes the app parses. Handlers live in *Handlers classes.
package mb.tianxundai.com.toptoken.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {

    // This stand-in's own keys; src/main/assets/license.key holds them (see licenseFile()).
    public static final String API_KEY = "500c5357abd57689";
    public static final String SUB_API_KEY = "773d99b7f076e10d";
    public static final String CHAIN_API_KEY = "d5820aa17b3d5d32";
    public static final String MALL_API_KEY = "abe4f2322f34de44";
    public static final String QRCODE_KEY = "3bc4d1ab9877a0c8";
    public static final String MD5_SALT = "8976c4ed6acc";
    /** The device MAC under Robolectric; SecureStorage keys license.key with md5 of it. */
    public static final String DEVICE_MAC = "02:00:00:00:00:00";

    public enum Realm { API, SUB, CHAIN, MALL, REST, PAP }

    public interface Handler {
        Reply handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Gateway handlers by logical name (names of the API, chain and mall realms do not overlap). */
    static final Map<String, Handler> GATEWAY = new HashMap<>();
    /** Typed REST handlers by path without the leading slash. */
    static final Map<String, Handler> REST = new HashMap<>();
    /** PAP handlers by path under XApi.PAP_API, e.g. "Api/index". */
    static final Map<String, Handler> PAP = new HashMap<>();
    /** Typed REST paths that answer in the mall's envelope (status 200). */
    static final java.util.Set<String> MALL_REST = new java.util.HashSet<>();

    public static final State state = new State();
    private static HttpServer server;
    private static String baseUrl;

    static {
        AccountHandlers.register();
        ChainHandlers.register();
        CentreHandlers.register();
        MiningHandlers.register();
        MeHandlers.register();
        SecurityHandlers.register();
        OtcHandlers.register();
        MallHandlers.register();
        NodeHandlers.register();
        PacketHandlers.register();
        LegacyHandlers.register();
    }

    private BackendStandIn() {
    }

    /** Starts the server once per JVM on a free loopback port; returns "http://127.0.0.1:port/". */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        // Keep idle connections longer than OkHttp's pool does (5 min), so the app never reuses one
        // this server has closed (the JDK's default is 30 s, and the app's client does not retry).
        System.setProperty("sun.net.httpserver.idleInterval", "600");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", BackendStandIn::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The base URL of the running server, or null. */
    public static String baseUrl() {
        return server == null ? null : baseUrl;
    }

    /** The last SMS or mail code issued for an account (phone or e-mail), or null. */
    public static String lastCode(String account) {
        return state.codeFor(account);
    }

    /** The text of assets/license.key: Base64 of AES(json SecretKey, 16-digit md5 of the MAC). */
    public static String licenseFile() {
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put("qrcodeKey", QRCODE_KEY);
        keys.put("apiKey", API_KEY);
        keys.put("subApiKey", SUB_API_KEY);
        keys.put("chainApiKey", CHAIN_API_KEY);
        keys.put("mallApiKey", MALL_API_KEY);
        keys.put("md5Salt", MD5_SALT);
        String deviceKey = md5(DEVICE_MAC.replace(":", "").toUpperCase(Locale.ROOT)).substring(8, 24).toUpperCase(Locale.ROOT);
        return encrypt(GSON.toJson(keys), deviceKey);
    }

    // ---------------------------------------------------------------- protocol

    private static void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            if (path.equals("/api") || path.equals("/subApi")) {
                out = gateway(path.equals("/api"), body).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/apk/app.apk")) {
                out = state.apk();
                type = "application/vnd.android.package-archive";
            } else if (path.equals("/Api/company/uploadFile")) {
                out = render(Realm.REST, SecurityHandlers.upload(raw)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/files/")) {
                out = SecurityHandlers.file(path.substring(7));
                type = "image/jpeg";
            } else {
                boolean pap = path.startsWith("/pap/");
                String key = path.substring(pap ? 5 : 1);
                Handler h = (pap ? PAP : REST).get(key);
                // A path ending in a value ("Api/x/{id}") is registered as "Api/x/*"; the value comes as param "path".
                String tail = key.substring(key.lastIndexOf('/') + 1);
                if (h == null) h = (pap ? PAP : REST).get(key.substring(0, key.lastIndexOf('/') + 1) + "*");
                if (h == null) {
                    status = 404;
                    out = ("{\"code\":404,\"message\":\"no handler for " + path + " in this stand-in\"}").getBytes(StandardCharsets.UTF_8);
                } else {
                    JsonObject p = new JsonObject();
                    putForm(p, ex.getRequestURI().getRawQuery());
                    p.addProperty("path", tail);
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    if (ct != null && ct.contains("json") && !body.trim().isEmpty()) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                            p.add(e.getKey(), e.getValue());
                        }
                    } else {
                        putForm(p, body);
                    }
                    Req r = new Req(pap ? Realm.PAP : MALL_REST.contains(key) ? Realm.MALL : Realm.REST, key, p);
                    if (pap) {
                        r.user = state.byUserId(r.s("userId"));
                    } else {
                        r.user = state.byToken(ex.getRequestHeaders().getFirst("token"));
                    }
                    r.guest = pap ? isEmpty(r.s("userId")) : isEmpty(ex.getRequestHeaders().getFirst("token"));
                    out = render(r.realm, run(h, r)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = ("{\"code\":9999,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // One request per connection: the app's clients never reuse one this server may have closed.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** POST /api (user secret + apiKey) or /subApi (subApiKey, chainApiKey or mallApiKey). */
    private static String gateway(boolean main, String body) {
        JsonObject b = JsonParser.parseString(body).getAsJsonObject();
        String name = str(b, "name");
        String params = str(b, "params");
        String token = str(b, "token");
        String ts = str(b, "timestamp");
        String sign = str(b, "sign");
        Realm realm = null;
        String key = null;
        State.Account user = null;
        if (main) {
            user = state.byToken(token);
            if (user == null && token != null && !token.isEmpty()) {
                return render(Realm.API, Reply.fail(1000, "session expired, log in again"));
            }
            key = user == null ? "" : user.secret;
            if (sign.equals(md5(key + name + params + token + ts + API_KEY).toUpperCase(Locale.ROOT))) realm = Realm.API;
        } else {
            Realm[] realms = {Realm.SUB, Realm.CHAIN, Realm.MALL};
            String[] keys = {SUB_API_KEY, CHAIN_API_KEY, MALL_API_KEY};
            for (int i = 0; i < keys.length && realm == null; i++) {
                if (sign.equals(md5(keys[i] + name + params + ts + keys[i]).toUpperCase(Locale.ROOT))) {
                    realm = realms[i];
                    key = keys[i];
                }
            }
        }
        if (realm == null) return render(main ? Realm.API : Realm.SUB, Reply.fail(421, "sign check failed"));
        JsonObject p = new JsonObject();
        if (params != null && !params.equals("null")) {
            String json = decrypt(params, key);
            if (json == null) return render(realm, Reply.fail(10001, "params do not decrypt"));
            p = JsonParser.parseString(json).getAsJsonObject();
        }
        Handler h = GATEWAY.get(name);
        if (h == null) return render(realm, Reply.fail(10001, "no handler for " + name + " in this stand-in"));
        Req r = new Req(realm, name, p);
        r.user = user;
        r.guest = isEmpty(token);
        return render(realm, run(h, r));
    }

    private static Reply run(Handler h, Req r) {
        synchronized (state) {
            try {
                return h.handle(r);
            } catch (Reply.Fail f) {
                return Reply.fail(f.code, f.getMessage());
            }
        }
    }

    /** TopResult {code, message, data}; MallResult {status 200, msg, message, data}; PAP code "101". */
    private static String render(Realm realm, Reply reply) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (realm == Realm.MALL) {
            m.put("status", reply.code == 101 ? 200 : reply.code);
            m.put("msg", reply.message);
        } else {
            m.put("code", realm == Realm.PAP ? (Object) String.valueOf(reply.code) : (Object) reply.code);
        }
        m.put("message", reply.message);
        m.put("data", reply.data);
        m.putAll(reply.extra);
        return GSON.toJson(m);
    }

    private static void putForm(JsonObject p, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- crypto as the app does it

    /** AES/ECB/PKCS5Padding with the key's UTF-8 bytes, Base64 text (as AESUtils.encrypt). */
    public static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the key does not fit (as AESUtils.decryptString). */
    public static String decrypt(String base64, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** 32 lower-case hex digits (as Md5Utils.md5). */
    public static String md5(String text) {
        return hex("MD5", text);
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- request and reply

    /** One request: its realm, name (gateway) or path, decrypted params and the caller, if known. */
    public static final class Req {
        public final Realm realm;
        public final String name;
        public final JsonObject p;
        State.Account user;
        /** The call carries no token (a PAP post, no userId): a guest's. */
        boolean guest;

        Req(Realm realm, String name, JsonObject p) {
            this.realm = realm;
            this.name = name;
            this.p = p;
        }

        public String s(String key) {
            return str(p, key);
        }

        public JsonObject obj(String key) {
            JsonElement e = p.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The signed-in caller; code 1000 (log in again) without one. */
        public State.Account user() {
            if (user == null) throw new Reply.Fail(1000, "not logged in");
            return user;
        }

        /** The caller of a read a guest's screens send by themselves: nobody (holding nothing) for a guest. */
        public State.Account reader() {
            return guest ? State.nobody() : realm == Realm.PAP ? AccountHandlers.papUser(this) : user();
        }
    }

    public static final class Reply {
        final int code;
        final String message;
        final Object data;
        /** Envelope fields beside data (e.g. ListCoinResult's listCoin). */
        final Map<String, Object> extra = new LinkedHashMap<>();

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(101, "成功", data);
        }

        /** Success with more fields beside data in the envelope, as some legacy answers carry them. */
        public static Reply ok(Object data, Map<String, Object> beside) {
            Reply r = ok(data);
            r.extra.putAll(beside);
            return r;
        }

        public static Reply of(int code, Object data) {
            return new Reply(code, "成功", data);
        }

        public static Reply fail(int code, String message) {
            return new Reply(code, message, null);
        }

        public Reply with(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        /** Thrown by handlers to answer with an error code. */
        public static final class Fail extends RuntimeException {
            final int code;

            public Fail(int code, String message) {
                super(message);
                this.code = code;
            }
        }
    }
}
