// StubServer: a stand-in for the servers the app calls (recipe content, contact, notification,
// licence and image hosts), which can't be reached from here. JDK 17 only, run from the repo root
// as its own process:  java stubs/server/StubServer.java
// It listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, keystore stubs/server/keystore.p12,
// password stubpass) and answers from the data files beside it (*.tsv, images/); see
// the project's shared/SERVERS.md for what each server receives and answers. The licence server always
// refuses. stubs/hosts points the app's host names here.
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Path DIR = Path.of("stubs/server");
    static final Path CONTACT_LOG = Path.of("target/stub-server/contact-messages.txt");
    static final String JSON = "application/json; charset=utf-8", TEXT = "text/plain; charset=utf-8";

    record Reply(int status, String type, byte[] body) {
        Reply(int status, String type, String body) { this(status, type, body.getBytes(UTF_8)); }
    }

    public static void main(String[] args) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        http.createContext("/", ex -> serve(ex, false));
        https.createContext("/", ex -> serve(ex, true));
        http.setExecutor(Executors.newCachedThreadPool());
        https.setExecutor(Executors.newCachedThreadPool());
        http.start();
        https.start();
        System.out.println("StubServer listening on 127.0.0.1:80 (http) and 127.0.0.1:443 (https)");
    }

    static SSLContext sslContext() throws Exception {
        char[] pw = "stubpass".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(DIR.resolve("keystore.p12"))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void serve(HttpExchange ex, boolean secure) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Reply r;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            r = route(method, (secure ? "https:" : "http:") + path, parseForm(body), ex.getRequestURI().getRawQuery());
        } catch (IllegalArgumentException e) {
            r = new Reply(400, TEXT, "bad request: " + e.getMessage() + "\n");
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, TEXT, "error: " + e + "\n");
        }
        System.out.printf("%s %s %s%s -> %d (%d bytes)%n", method, secure ? "https" : "http",
                ex.getRequestHeaders().getFirst("Host"), path, r.status(), r.body().length);
        ex.getResponseHeaders().set("Content-Type", r.type());
        boolean head = method.equals("HEAD");
        ex.sendResponseHeaders(r.status(), head ? -1 : r.body().length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(r.body()); }
        ex.close();
    }

    static Reply route(String method, String where, Map<String, String> form, String query) throws IOException {
        boolean post = method.equals("POST"), get = method.equals("GET") || method.equals("HEAD");
        switch (where) {
            case "https:/app/getNum":
            case "https:/app/getArticles": {
                if (!post) break;
                need(form, "action", "update");
                boolean num = where.endsWith("getNum");
                List<Object> out = new ArrayList<>();
                Map<String, Object> all = null;
                int sum = 0;
                for (String pair : need(form, "list", null).split(",")) {
                    String[] p = pair.split(":");
                    if (p.length != 2) throw new IllegalArgumentException("list item " + pair);
                    int group = Integer.parseInt(p[0].trim()), last = Integer.parseInt(p[1].trim());
                    List<Map<String, Object>> items = above(items(group), last);
                    if (!num) { out.addAll(items); continue; }
                    Map<String, Object> row = obj("id", group, "num", items.size(), "title", groupName(group), "last", last);
                    if (group == 0) all = row; else sum += items.size();
                    out.add(row);
                }
                // the all-items row counts what every other group of the request has new
                if (all != null) all.put("num", sum);
                return new Reply(200, JSON, json(out));
            }
            case "https:/notification/get": {
                if (!post) break;
                need(form, "action", "notifi");
                int lastId = Integer.parseInt(need(form, "lastid", null).trim());
                List<Map<String, Object>> list = new ArrayList<>();
                for (String[] c : rows("notifications.tsv"))
                    list.add(obj("id", Integer.parseInt(c[0]), "title", c[2], "text", c[4], "desc", c[3], "dateStart", c[1]));
                return new Reply(200, JSON, json(above(list, lastId)));
            }
            case "https:/contactus/sendEmail": {
                if (!post) break;
                need(form, "action", "sEmail");
                String line = String.join("\t", flat(form.get("email")), flat(form.get("subject")), flat(form.get("msg"))) + "\n";
                synchronized (StubServer.class) {
                    Files.createDirectories(CONTACT_LOG.getParent());
                    Files.writeString(CONTACT_LOG, line, UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                return new Reply(200, TEXT, "sent\n");
            }
            case "http:/license/activition":
            case "http:/license/checkActivition":
                return new Reply(200, TEXT, "false");
            case "http:/serialgen/items-check/dbdmrs":
                return new Reply(200, JSON, "{\"maintenance_status\":false,\"result_status\":false}");
            case "http:/imageCrop.php":
                if (get) return image(parseForm(query == null ? "" : query).get("src"));
                break;
            default:
                if (get && where.startsWith("http:/assets/images/")) return image(where.substring(5));
        }
        return new Reply(404, TEXT, "not found\n");
    }

    /** The stored image for /assets/images/<folder>/<name>, or 404. */
    static Reply image(String src) throws IOException {
        if (src == null) return new Reply(404, TEXT, "not found\n");
        if (src.contains("..")) throw new IllegalArgumentException("path with ..");
        String[] p = src.split("/", -1); // "", assets, images, folder, name
        if (p.length != 5 || !p[0].isEmpty() || !p[1].equals("assets") || !p[2].equals("images")
                || !List.of("ashpazi", "ashpaziarticle", "sofreharaii").contains(p[3]) || p[4].isEmpty())
            return new Reply(404, TEXT, "not found\n");
        Path file = DIR.resolve("images").resolve(p[3]).resolve(p[4]);
        if (!Files.isRegularFile(file)) return new Reply(404, TEXT, "not found\n");
        String n = p[4].toLowerCase(Locale.ROOT);
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : "image/jpeg";
        return new Reply(200, type, Files.readAllBytes(file));
    }

    /** The items of an update group: 0 all recipes, -1 table settings, -2 diets, else the recipes of that category. */
    static List<Map<String, Object>> items(int group) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        if (group == -1) {
            for (String[] c : rows("sofrearaii.tsv")) {
                Map<String, Object> m = obj("id", Integer.parseInt(c[0]), "parent", -1, "title", c[1], "text", c[11], "mainPic", c[2]);
                for (int i = 1; i <= 8; i++) m.put("pic" + i, c[2 + i]);
                list.add(m);
            }
        } else if (group == -2) {
            for (String[] c : rows("diets.tsv"))
                list.add(obj("id", Integer.parseInt(c[0]), "parent", -2, "title", c[1], "text", c[3], "mainPic", c[2]));
        } else {
            for (String[] c : rows("recipes.tsv")) {
                int parent = Integer.parseInt(c[1]);
                if (group == 0 || parent == group)
                    list.add(obj("id", Integer.parseInt(c[0]), "parent", parent, "title", c[2], "text", c[8], "image", c[3],
                            "ingredients", c[4], "preparation_time", Integer.parseInt(c[5]),
                            "cooking_time", Integer.parseInt(c[6]), "person", Integer.parseInt(c[7])));
            }
        }
        return list;
    }

    static List<Map<String, Object>> above(List<Map<String, Object>> items, int last) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items) if ((Integer) m.get("id") > last) out.add(m);
        out.sort(Comparator.comparing(m -> (Integer) m.get("id")));
        return out;
    }

    static String groupName(int group) throws IOException {
        for (String[] c : rows(group <= 0 ? "groups.tsv" : "categories.tsv"))
            if (Integer.parseInt(c[0]) == group) return c[group <= 0 ? 1 : 2];
        return "";
    }

    /** The tab-separated rows of a data file, without blank and # comment lines. */
    static List<String[]> rows(String name) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve(name), UTF_8))
            if (!line.isBlank() && !line.startsWith("#")) out.add(line.split("\t", -1));
        return out;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    /** The form field, which must be present (and equal to want when want is given). */
    static String need(Map<String, String> form, String key, String want) {
        String v = form.get(key);
        if (v == null || (want != null && !want.equals(v)))
            throw new IllegalArgumentException(key + (want == null ? " missing" : " must be " + want));
        return v;
    }

    static String flat(String s) { return s == null ? "" : s.replaceAll("[\t\r\n]+", " "); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        if (v instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, x) -> j.add(json(k) + ":" + json(x)));
            return j.toString();
        }
        if (v instanceof List<?> l) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            l.forEach(x -> j.add(json(x)));
            return j.toString();
        }
        if (!(v instanceof String s)) return String.valueOf(v);
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
