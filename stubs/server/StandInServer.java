/*
 * Stand-in for the app's servers: one small HTTP(S) server that answers for all the *.example host
 * names the app calls (they can't be reached here). Run in-process by the tests and by the start
 * command (StandInServer.start(), port 0), or alone: java server.StandInServer [port] (default
 * 8089). The app is pointed at it through the JVM proxy properties http(s).proxyHost=127.0.0.1 /
 * http(s).proxyPort=<port>. A plain request carries the absolute URL; an https one first sends
 * "CONNECT host:443", and the front socket then pipes the tunnel to an internal HttpsServer whose
 * self-signed certificate (made by keytool at start) names every host routed here: the app's JVM
 * trusts it through javax.net.ssl.trustStore=trustStore() (password "stand-in", type JKS).
 * Either way a request is routed on host (the URL's or the Host header) + path; requests() lists
 * the URLs asked, with the scheme they came over.
 *
 * Data: an in-memory store (plain Gson JsonObject of tables = JsonArrays of records) seeded from
 * stubs/server/seed.json at every start. Handlers read, filter, page and change it.
 * Replies: HTTP 200 with {"code":..., "data":..., "msg":..., "message":...} (the app reads either
 * name for the text); 200 = data, 202 = empty/none, other
 * codes carry a message. Any GET of a .png/.jpg/.jpeg/.gif path answers a small solid-colour PNG.
 *
 * Adding an endpoint: one line in a register(...) method, e.g. in PracticeEndpoints:
 *     s.route("api.practice.example", "/vol/isVol", PracticeEndpoints::isVol);
 * with a handler  static JsonObject isVol(StandInServer.Request r) { ... return ok(data); }
 * Each area's endpoints class (register below) may add its own seed file: s.seed("seed-x.json").
 *
 * DESede-encrypted endpoints (the app's postByte + DeCodeGenericsCallback): declare the address
 * once with sealed(host, path, keyOf), keyOf giving the key for the request's ?timestamp= value
 * (e.g. t -> "MP" + t + "S0064"). The body (Base64 of DESede/ECB/PKCS5 ciphertext, key = first 24
 * UTF-8 bytes of the key string) is decrypted; a JSON object's fields or a=b&c=d pairs (URL-decoded
 * as a form body) become parameters; the reply goes back encrypted with the same key.
 * Addresses that carry the operation in a "name" or "method" parameter (sealed or not) can take one
 * handler per operation: s.route(host, path + "#" + operation, handler); host + path answers the rest.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Base64;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {

    /** One endpoint: gets the parsed request, returns the reply (see ok/none/error; a bare array for the few that answer one). */
    public interface Handler {
        JsonElement handle(Request r) throws Exception;
    }

    /** A parsed request: host, path, query + form parameters (decoded), raw body, the store. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final JsonObject store;

        Request(String method, String host, String path, Map<String, String> params, String body, JsonObject store) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.body = body;
            this.store = store;
        }

        /** Parameter value, trimmed; "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The table (JSON array) of that name in the store; created empty if absent. */
        public JsonArray table(String name) {
            return StandInServer.table(store, name);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static final char[] PASSWORD = "stand-in".toCharArray();

    private final HttpServer http;
    private final JsonObject store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<Function<String, String>>> sealed = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer https;
    private ServerSocket front;
    private File trustStore;

    private StandInServer(HttpServer http, JsonObject store) {
        this.http = http;
        this.store = store;
    }

    /** Binds 127.0.0.1 on a free port, seeds a fresh store and starts serving. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StandInServer s = new StandInServer(http, loadSeed("seed.json"));
        PracticeEndpoints.register(s);
        UploadEndpoints.register(s);
        ProjectEndpoints.register(s);
        VolunteerEndpoints.register(s);
        StreetEndpoints.register(s);
        OrderEndpoints.register(s);
        ScoreEndpoints.register(s);
        HomeEndpoints.register(s);
        NewsEndpoints.register(s);
        CircleEndpoints.register(s);
        CampaignEndpoints.register(s);
        WalletEndpoints.register(s);
        UserEndpoints.register(s);
        http.createContext("/", s::serve);
        http.start();
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(s.certificate()));
        s.https.createContext("/", s::serve);
        s.https.start();
        s.front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(s::accept);
        return s;
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() throws IOException {
        front.close();
        http.stop(0);
        https.stop(0);
    }

    /** JKS file (password "stand-in") holding the certificate the https addresses answer with. */
    public String trustStore() {
        return trustStore.getPath();
    }

    /** The URLs asked so far, oldest first, each with the scheme it came over (e.g. "https://host/path"). */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The live store (tables of records), for assertions after the app acted. */
    public JsonObject store() {
        return store;
    }

    /** Registers a handler for host + path (path as in the URL, starting with "/"); returns the one it replaces, if any. */
    public Handler route(String host, String path, Handler handler) {
        return routes.put(host + path, handler);
    }

    /**
     * Requests to host + path are DESede-encrypted with the key keyOf gives for their timestamp.
     * Several keys may be declared for one address (apps' files use different keys there): the
     * first that decrypts the body to text is used.
     */
    public void sealed(String host, String path, Function<String, String> keyOf) {
        sealed.computeIfAbsent(host + path, k -> new ArrayList<>()).add(keyOf);
    }

    /** Appends the records of each table in that seed file (beside seed.json) to the store. */
    public void seed(String file) {
        try {
            JsonObject more = loadSeed(file);
            for (Map.Entry<String, JsonElement> t : more.entrySet()) {
                table(store, t.getKey()).addAll(t.getValue().getAsJsonArray());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer s = start(port);
        System.out.println("stand-in server on 127.0.0.1:" + s.port());
    }

    // ---------------------------------------------------------------- replies

    public static JsonObject ok(JsonElement data) {
        return reply(200, data, "");
    }

    public static JsonObject none() {
        return reply(202, JsonNull.INSTANCE, "暂无数据");
    }

    public static JsonObject error(int code, String msg) {
        return reply(code, JsonNull.INSTANCE, msg);
    }

    private static JsonObject reply(int code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    // ---------------------------------------------------------------- store helpers

    public static JsonArray table(JsonObject store, String name) {
        if (!store.has(name) || !store.get(name).isJsonArray()) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** Text of a record's field ("" when absent or null); numbers as written, e.g. "1". */
    public static String str(JsonObject rec, String field) {
        JsonElement e = rec.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    public static int num(JsonObject rec, String field) {
        try {
            return (int) Double.parseDouble(str(rec, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Records whose field, as text, equals value. */
    public static List<JsonObject> where(JsonArray table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), field).equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** First record whose field, as text, equals value; null if none. */
    public static JsonObject find(JsonArray table, String field, String value) {
        List<JsonObject> all = where(table, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Largest id in the table plus one. */
    public static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    /** A copy of the named fields of a record (absent fields left out). */
    public static JsonObject pick(JsonObject rec, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (rec.has(f)) {
                o.add(f, rec.get(f).deepCopy());
            }
        }
        return o;
    }

    /** The named fields of each record, as a JSON array. */
    public static JsonArray rows(List<JsonObject> records, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : records) {
            out.add(pick(rec, fields));
        }
        return out;
    }

    /** Page (1-based, lenient: bad or missing → 1) of rows as a JSON array. */
    public static JsonArray page(List<JsonObject> rows, String page, int size) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            p = 1;
        }
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < rows.size() && i < p * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            }
            String path = uri.getRawPath() == null ? "/" : decode(uri.getRawPath(), false);
            String method = ex.getRequestMethod();
            requests.add((ex instanceof HttpsExchange ? "https://" : "http://") + host + path);

            if (method.equals("GET") && path.toLowerCase().matches(".*\\.(png|jpe?g|gif)$")) {
                send(ex, 200, "image/png", png(path.hashCode()));
                return;
            }

            byte[] raw = readAll(ex.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            parseParams(uri.getRawQuery(), false, params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseParams(body, true, params);
            }

            String key = null;
            for (Function<String, String> keyOf : sealed.getOrDefault(host + path, new ArrayList<>())) {
                String k = keyOf.apply(params.containsKey("timestamp") ? params.get("timestamp") : "");
                try {
                    if (!decrypt(k, body).matches("(?s).*[\\x00-\\x08\\x0e-\\x1f\\ufffd].*")) {
                        key = k;
                        break;
                    }
                } catch (Exception e) {
                    // not this key
                }
            }
            if (key == null && sealed.containsKey(host + path)) {
                throw new IllegalStateException("no key of " + host + path + " decrypts the body");
            }
            if (key != null) {
                body = decrypt(key, body);
                JsonElement fields = body.trim().startsWith("{") ? new JsonParser().parse(body) : null;
                if (fields != null && fields.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : fields.getAsJsonObject().entrySet()) {
                        params.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
                    }
                } else {
                    parseParams(body, true, params);
                }
            }
            Handler h = routes.get(host + path + "#" + params.get("name"));
            h = h != null ? h : routes.get(host + path + "#" + params.get("method"));
            h = h != null ? h : routes.get(host + path);
            if (h == null) {
                System.err.println("stand-in server: no route for " + method + " " + host + path);
                send(ex, 404, "application/json; charset=utf-8",
                        GSON.toJson(error(404, "no route: " + host + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement reply;
            synchronized (store) {
                reply = h.handle(new Request(method, host, path, params, body, store));
            }
            String json = GSON.toJson(reply);
            send(ex, 200, "application/json; charset=utf-8",
                    (key == null ? json : encrypt(key, json)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A key pair whose self-signed certificate names every routed host; its certificate alone goes to trustStore. */
    private SSLContext certificate() throws IOException {
        try {
            File dir = Files.createTempDirectory("stand-in").toFile();
            File keys = new File(dir, "keys.jks");
            for (String name : new String[]{"", "keys.jks", "keytool.txt", "trust.jks"}) {
                new File(dir, name).deleteOnExit(); // the directory last
            }
            TreeSet<String> hosts = new TreeSet<>();
            for (String hostPath : routes.keySet()) {
                hosts.add("dns:" + hostPath.substring(0, hostPath.indexOf('/')));
            }
            String password = new String(PASSWORD);
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", keys.getPath(), "-storetype", "JKS", "-storepass", password, "-keypass", password,
                    "-alias", "stand-in", "-keyalg", "EC", "-validity", "3650", "-dname", "CN=stand-in",
                    "-ext", "SAN=" + String.join(",", hosts))
                    .redirectErrorStream(true).redirectOutput(new File(dir, "keytool.txt")).start();
            keytool.getOutputStream().close(); // it asks nothing
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + keytool.exitValue());
            }
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = Files.newInputStream(keys.toPath())) {
                ks.load(in, PASSWORD);
            }
            KeyStore trust = KeyStore.getInstance("JKS");
            trust.load(null, null);
            trust.setCertificateEntry("stand-in", ks.getCertificate("stand-in"));
            trustStore = new File(dir, "trust.jks");
            try (OutputStream out = Files.newOutputStream(trustStore.toPath())) {
                trust.store(out, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Front socket: "CONNECT host:443" gets "200 Connection established" and a tunnel to the https server, the rest the http server. */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                daemon(() -> tunnel(client));
            } catch (IOException e) {
                // stopped
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String line = line(in);
            boolean connect = line.startsWith("CONNECT ");
            while (connect && !line(in).isEmpty()) {
                // the CONNECT request's headers
            }
            if (connect) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            try (Socket s = new Socket("127.0.0.1", (connect ? https : http).getAddress().getPort())) {
                if (!connect) {
                    s.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                }
                daemon(() -> pipe(in, s));
                pipe(s.getInputStream(), c);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** One line read byte by byte (nothing past it), without its CR LF. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            b.write(c);
        }
        return new String(b.toByteArray(), StandardCharsets.ISO_8859_1).replaceFirst("\r$", "");
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                to.getOutputStream().write(buf, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in server");
        t.setDaemon(true);
        t.start();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=2 into params (later values win). */
    private static void parseParams(String text, boolean plusIsSpace, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k, plusIsSpace), decode(v, plusIsSpace));
        }
    }

    /**
     * Lenient percent-decoding (UTF-8): a '%' not followed by two hex digits stays as it is, so
     * the app's unencoded GET values come through unchanged. '+' means space only in form bodies (sealed
     * a=b&c=d bodies included).
     */
    static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int hi = i + 2 < s.length() ? Character.digit(s.charAt(i + 1), 16) : -1;
            int lo = i + 2 < s.length() ? Character.digit(s.charAt(i + 2), 16) : -1;
            if (c == '%' && hi >= 0 && lo >= 0) {
                flush(text, out);
                out.write(hi * 16 + lo);
                i += 2;
            } else {
                text.append(plusIsSpace && c == '+' ? ' ' : c);
            }
        }
        flush(text, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void flush(StringBuilder text, ByteArrayOutputStream out) {
        byte[] b = text.toString().getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
        text.setLength(0);
    }

    // ---------------------------------------------------------------- DESede (the app's transport encryption)

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = new byte[24];
        byte[] src = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(src, 0, k, 0, Math.min(src.length, k.length));
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "DESede"));
        return c;
    }

    static String decrypt(String key, String base64) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(base64.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }

    static String encrypt(String key, String text) throws Exception {
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(sealed);
    }

    // ---------------------------------------------------------------- seed

    /** stubs/server/<name> from the working directory (the Maven project root), else the class path. */
    private static JsonObject loadSeed(String name) throws IOException {
        File file = new File("stubs/server/" + name);
        InputStream in = file.isFile() ? Files.newInputStream(file.toPath())
                : StandInServer.class.getResourceAsStream("/server/" + name);
        if (in == null) {
            throw new IOException("seed not found: " + file.getAbsolutePath() + " (nor server/" + name + " on the class path)");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- images

    private static final int[] COLOURS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC};

    /** A 16x16 solid-colour RGB PNG, colour picked from the seed. */
    static byte[] png(int seed) throws IOException {
        int rgb = COLOURS[Math.abs(seed % COLOURS.length)];
        int size = 16;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            pixels.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                pixels.write(rgb >> 16);
                pixels.write(rgb >> 8 & 0xFF);
                pixels.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(pixels.toByteArray());
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
