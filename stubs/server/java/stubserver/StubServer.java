// Stand-in for the app's server (its API under /fzpx/), used by tests and the start command. State in memory, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * Serves the app's HTTP API from memory. start seeds tables of JSON rows from seed.json, registers
 * one handler per verb and path under /fzpx, and binds a port the system picks. Each request is
 * parsed into a Req, then, under the server's lock, it is routed, checked against failNext and the
 * Authorization token, and answered as a JSON envelope or as raw bytes. Handlers change the shared
 * tables, tokens, SMS codes, files and exam records, and tests reach the same state through the
 * public synchronized methods. Nothing is written to disk, so each start begins again from the
 * seed.
 */
public class StubServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String P = "/fzpx";
    /** Paths answered without a token: login, codes, the registration screen's checks, the certificate service (Glide sends no token) and the old upload service. */
    static final Set<String> OPEN = new HashSet<>(List.of("/certificate", "/legalseServer/action/legalse/uploadFile", P + "/login", P + "/loginPhone", P + "/userVerify/send",
            P + "/userVerify/phoneVerify", P + "/users/cardOnly", P + "/users/xy/phoneOnly", P + "/userAccountArrayEntity/check", P + "/users/xy"));

    interface H { Object on(Req r) throws Exception; }

    static class Req {
        String method, path; Map<String, String> p = new HashMap<>(); byte[] body; String ctype; JsonObject user;
        String s(String k) { String v = p.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (Exception e) { return d; } }
        float f(String k) { try { return Float.parseFloat(s(k)); } catch (Exception e) { return 0; } }
    }

    static class Raw { final int status; final String type; final byte[] b; Raw(int s, String t, byte[] b) { status = s; type = t; this.b = b; } }

    private HttpServer http;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> db = new HashMap<>();
    private final Map<String, String[]> tokens = new HashMap<>();          // token -> {userID, roleID}
    private final Map<String, String> codes = new HashMap<>();             // phone -> last SMS code
    private final Set<String> verified = new HashSet<>();                  // phones whose code was verified
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>(), anti = new ArrayList<>(), errReports = new ArrayList<>();
    private final AtomicInteger seq = new AtomicInteger(5000);
    private final Map<String, Integer> failNext = new HashMap<>();          // path -> code of its next answer
    private final Random rnd = new Random();
    private JsonArray accounts;

    public static StubServer start() {
        try {
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true"); // certificates are drawn with the JDK's imaging
            StubServer s = new StubServer();
            s.seed();
            // Port 0 lets the system choose a free port on each run, so callers read it back
            // through url(). Only the loopback address is bound.
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Marks an order paid, with what paying brings: a package bound and approved, a bank or course bought. */
    public synchronized void markOrderPaid(String orderId) {
        JsonObject o = t("orders").get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.addProperty("state", 2); o.addProperty("payTime", now()); // the version stays: the app checks with the one it opened the order with
        if (o.get("type").getAsInt() == 5) {
            JsonObject usp = usp(str(o, "userID"), str(o, "resourcesID"));
            if (usp == null) usp = newUsp(str(o, "userID"), str(o, "resourcesID"));
            usp.addProperty("submitState", 2); usp.addProperty("state", 2); inc(usp, "version");
        } else if (o.get("type").getAsInt() != 6) t("users").get(str(o, "userID")).getAsJsonArray("bought").add(str(o, "resourcesID"));
    }

    public synchronized String lastSmsCode(String phone) { return codes.get(phone); }

    /** A row of a table ("packages", "orders", ...), for tests to read or change. */
    public synchronized JsonObject row(String table, String id) { return t(table).get(id); }

    /** Exam records (testGrades) and question error reports, as stored. */
    public synchronized List<JsonObject> records() { return new ArrayList<>(records); }

    public synchronized List<JsonObject> errReports() { return new ArrayList<>(errReports); }

    /** Makes the next request to the path (under /fzpx) answer this error code and no data, as on a failure on the server. */
    public synchronized void failNext(String path, int code) { failNext.put(P + path, code); }

    public static void main(String[] a) throws Exception {
        StubServer s = start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing
    private void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.ctype = ex.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
            form(r.p, ex.getRequestURI().getRawQuery());
            if (r.ctype != null && r.ctype.startsWith("application/x-www-form-urlencoded")) form(r.p, new String(r.body, StandardCharsets.UTF_8));
            Object out;
            synchronized (this) {
                // Routes are keyed as "VERB /fzpx/path". A GET with no route falls back to stored
                // files, and an unknown route answers 404. A pending failNext code is used up by
                // the first routed request to that path, whatever its method, before any token
                // check.
                H h = routes.get(r.method + " " + r.path);
                if (h == null && r.method.equals("GET") && files.containsKey(r.path)) out = new Raw(200, type(r.path), files.get(r.path));
                else if (h == null) out = error(404, "无此接口");
                else if (failNext.containsKey(r.path)) out = env(failNext.remove(r.path), "系统繁忙", null);
                else {
                    // The header value is looked up as the bare token, with no scheme prefix. A
                    // missing header becomes the string "null", which matches no token. Paths in
                    // OPEN reach their handler with r.user null.
                    String[] tk = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
                    if (tk != null) { r.user = t("users").get(tk[0]); }
                    out = r.user == null && !OPEN.contains(r.path)
                            ? error(401, "未登录或登录已过期")
                            : h.on(r);
                }
            }
            // Any result that is not a Raw is serialised with nulls kept and sent with status 200.
            // So fail() answers still arrive as HTTP 200, and only their code field shows the
            // failure.
            Raw raw = out instanceof Raw ? (Raw) out : new Raw(200, "application/json;charset=UTF-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
            System.out.println("[stubserver] " + r.method + " " + r.path + " " + r.p + " -> " + raw.status);
            ex.getResponseHeaders().set("Content-Type", raw.type);
            // For HttpExchange, -1 means no body and 0 would mean a chunked body, so an empty
            // answer is announced as -1.
            ex.sendResponseHeaders(raw.status, raw.b.length == 0 ? -1 : raw.b.length);
            ex.getResponseBody().write(raw.b);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally { ex.close(); }
    }

    private static void form(Map<String, String> m, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            // Pairs without '=' or with an empty name are dropped. A repeated name keeps its last
            // value, so a form body overrides the same field in the query string.
            if (e > 0) m.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String type(String path) { return path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream"; }

    /**
     * Inserts the prefix after the verb, so "POST /login" becomes "POST /fzpx/login". The two
     * routes outside /fzpx are put into routes directly.
     */
    private void on(String verbPath, H h) { routes.put(verbPath.replaceFirst(" ", " " + P), h); }

    // ---------------------------------------------------------------- JSON helpers
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject env(int code, String msg, Object data) { return o("code", code, "message", msg, "data", data); }
    static JsonObject ok(Object data) { return env(200, "操作成功", data); }
    static JsonObject fail(String msg) { return env(400, msg, msg); }
    static JsonObject old(int errorCode, String msg) { return o("errorCode", errorCode, "errorMessage", msg); }
    /** An answer with an HTTP error status and the usual envelope. */
    static Raw error(int status, String msg) { return new Raw(status, "application/json", G.toJson(env(status, msg, null)).getBytes(StandardCharsets.UTF_8)); }

    static String str(JsonObject j, String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static int num(JsonObject j, String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    static double dbl(JsonObject j, String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
    static void inc(JsonObject j, String k) { j.addProperty(k, num(j, k) + 1); }
    static List<String> ids(JsonObject j, String k) {
        List<String> l = new ArrayList<>();
        if (j.has(k)) for (JsonElement e : j.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    /** One page of a list: honours pageNum and pageSize (all when absent) and answers total. */
    static JsonObject page(List<?> all, Req r) {
        // Example: with 7 rows, pageNum 2 and pageSize 3, from is 3, to is 6, pages is 3 and size
        // is 3. With pageNum 5 the page is empty, because from and to are both capped at 7.
        // Without pageSize, all rows come on one page.
        int n = Math.max(1, r.i("pageNum", 1)), size = r.i("pageSize", Math.max(1, all.size()));
        int from = Math.min(all.size(), (n - 1) * size), to = Math.min(all.size(), from + size), pages = (all.size() + size - 1) / size;
        return o("total", all.size(), "pageNum", n, "pageSize", size, "size", to - from, "pages", pages, "isFirstPage", n == 1,
                "isLastPage", n >= pages, "hasNextPage", n < pages, "hasPreviousPage", n > 1, "nextPage", n < pages ? n + 1 : 0,
                "prePage", n - 1, "list", all.subList(from, to));
    }

    private LinkedHashMap<String, JsonObject> t(String name) { return db.computeIfAbsent(name, k -> new LinkedHashMap<>()); }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : t(table).values()) if (p.test(j)) l.add(j);
        return l;
    }

    private String nid() { return String.valueOf(seq.incrementAndGet()); }

    static String now() { return at(0); }

    /**
     * days may be fractional or negative: at(-1.5) is a day and a half ago, in the JVM's default
     * time zone. millis parses the same pattern back.
     */
    static String at(double days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (long) (days * 86400000L)));
    }

    // ---------------------------------------------------------------- seed
    private void seed() throws Exception {
        JsonObject s;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            s = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String k : new String[]{"depts", "users", "teachers", "courses", "packages", "userPackages", "banks", "questions", "newsCategories", "news", "makeUpOrders"})
            for (JsonElement e : s.getAsJsonArray(k)) { JsonObject j = e.getAsJsonObject(); t(k).put(str(j, "id"), j); }
        accounts = s.getAsJsonArray("accounts");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (JsonObject p : t("packages").values()) {
            p.addProperty("year", year); p.addProperty("version", 1); p.addProperty("createTime", at(-60));
            JsonObject d = p.getAsJsonObject("days");
            // Package dates are kept as day offsets under "days" and become timestamps relative to
            // now. This keeps each window open or closed on any start date, as the seed sets it.
            for (String k : d.keySet()) p.addProperty(k, at(d.get(k).getAsDouble()));
        }
        for (JsonObject u : t("userPackages").values()) { u.addProperty("version", 1); u.addProperty("createTime", at(-20)); }
        for (JsonObject b : t("banks").values()) {
            b.addProperty("startTime", at(num(b, "startDays"))); b.addProperty("endTime", at(num(b, "endDays"))); b.addProperty("updateTime", at(-5));
        }
        for (JsonObject c : t("courses").values()) { c.addProperty("version", 1); c.addProperty("createTime", at(-40)); }
        for (JsonObject u : t("users").values()) { u.add("study", new JsonObject()); u.add("bought", new JsonArray()); u.addProperty("createTime", at(-400)); }
        for (JsonObject m : t("makeUpOrders").values()) m.addProperty("createTime", at(-1));
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, 0x2ABAFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        files.put("/files/img.png", png.toByteArray());
        // A few bytes that begin like an MP4 file: enough for a player to be handed a URL that answers.
        files.put("/files/video.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        routes();
    }

    // ---------------------------------------------------------------- domain helpers
    private JsonObject byField(String table, String k, String v) {
        for (JsonObject j : t(table).values()) if (v != null && v.equals(str(j, k))) return j;
        return null;
    }

    private JsonObject usp(String userID, String packageID) {
        for (JsonObject u : t("userPackages").values()) if (userID.equals(str(u, "userID")) && packageID.equals(str(u, "packageID"))) return u;
        return null;
    }

    private JsonObject newUsp(String userID, String packageID) {
        JsonObject u = o("id", nid(), "userID", userID, "packageID", packageID, "submitState", 1, "state", 4, "version", 1, "createTime", now(), "study", new JsonObject());
        t("userPackages").put(str(u, "id"), u);
        return u;
    }

    /** A user's package by package id or by user-package id. */
    private JsonObject uspOf(Req r, String id) {
        if (id == null) return null;
        JsonObject u = t("userPackages").get(id);
        if (u != null && str(u, "userID").equals(str(r.user, "id"))) return u;
        return usp(str(r.user, "id"), id);
    }

    private JsonObject study(Req r, JsonObject usp) { return usp != null ? usp.getAsJsonObject("study") : r.user.getAsJsonObject("study"); }

    private List<JsonObject> nodes(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement ch : c.getAsJsonArray("chapters")) for (JsonElement n : ch.getAsJsonObject().getAsJsonArray("nodes")) l.add(n.getAsJsonObject());
        return l;
    }

    /** Hours learned in a course: its hours times the share of its video time watched. */
    private double learned(JsonObject c, JsonObject study) {
        double tot = 0, seen = 0;
        for (JsonObject n : nodes(c)) {
            int sec = num(n, "seconds");
            tot += sec;
            seen += Math.min(sec, num(study, str(n, "id")));
        }
        // Each node counts at most its own length. Example: a 2-hour course has nodes of 600 and
        // 400 seconds, with 300 and 900 watched. That counts 300 + 400 = 700 of 1000 seconds, so 2
        // × 0.7 = 1.4 hours, rounded to two places.
        return tot == 0 ? 0 : Math.round(dbl(c, "hour") * seen / tot * 100) / 100.0;
    }

    private JsonObject openOrder(Req r, String resourceID) {
        for (JsonObject o : t("orders").values())
            if (resourceID.equals(str(o, "resourcesID")) && str(r.user, "id").equals(str(o, "userID")) && num(o, "state") == 1) return o;
        return null;
    }

    /** The user's favourite of a course, if any (one at most: a second is refused). */
    private JsonObject favorite(Req r, String courseID) {
        for (JsonObject f : t("favorites").values()) if (courseID.equals(str(f, "resourcesID")) && str(r.user, "id").equals(str(f, "userID"))) return f;
        return null;
    }

    private boolean bought(Req r, JsonObject c) { return r.user.getAsJsonArray("bought").contains(c.get("id")); }

    /** The user's package that holds the course: the given one if it does, else the first approved one that does, else null. */
    private JsonObject holder(Req r, JsonObject c, JsonObject usp) {
        for (JsonObject u : usp == null ? myUsps(r, 0, true) : List.of(usp)) {
            JsonObject p = t("packages").get(str(u, "packageID"));
            if (ids(p, "required").contains(str(c, "id")) || ids(p, "elective").contains(str(c, "id"))) return u;
        }
        // If a given package does not hold the course, the search repeats over the user's approved
        // packages, those with state 2 and submitState 2.
        return usp == null ? null : holder(r, c, null);
    }

    private JsonObject course(Req r, JsonObject c, JsonObject given) {
        JsonObject usp = holder(r, c, given);
        JsonObject tch = t("teachers").get(str(c, "teacherID")), dep = t("depts").get(str(c, "deptID")), ord = openOrder(r, str(c, "id")), fav = favorite(r, str(c, "id"));
        return o("id", str(c, "id"), "code", str(c, "id"), "name", str(c, "name"), "type", num(c, "type"), "hour", dbl(c, "hour"),
                "lisenceTime", learned(c, study(r, usp)), "cover", url() + "/files/img.png", "describes", str(c, "describes"),
                "price", dbl(c, "price"), "sell", num(c, "sell"), "hotspot", num(c, "hot"), "version", num(c, "version"), "createTime", str(c, "createTime"),
                "teacherID", str(c, "teacherID"), "teachName", tch == null ? null : str(tch, "name"), "teacherName", tch == null ? null : str(tch, "name"),
                "deptID", str(c, "deptID"), "depName", dep == null ? null : str(dep, "name"), "cnt", nodes(c).size(), "state", 1,
                "payState", bought(r, c) ? "2" : ord != null ? "1" : null, "orderID", ord == null ? null : str(ord, "id"),
                "ucID", fav == null ? null : str(fav, "id"), "uspID", usp == null ? null : str(usp, "id"), "userPackageID", usp == null ? null : str(usp, "id"));
    }

    private JsonObject courses(Req r, List<JsonObject> cs, JsonObject usp) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : cs) rows.add(course(r, c, usp));
        return ok(page(rows, r));
    }

    private List<JsonObject> courseList(List<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) if (t("courses").containsKey(id)) l.add(t("courses").get(id));
        return l;
    }

    /** Study summary of a user's package (LearnBean, LearnListBean and the rule's USP share it). */
    private JsonObject summary(Req r, JsonObject usp) {
        JsonObject p = t("packages").get(str(usp, "packageID")), st = usp.getAsJsonObject("study");
        double bxKS = 0, bxHour = 0, xxKS = 0, xxHour = 0;
        List<JsonObject> req = courseList(ids(p, "required")), el = courseList(ids(p, "elective"));
        for (JsonObject c : req) { bxKS += dbl(c, "hour"); bxHour += learned(c, st); }
        for (JsonObject c : el) { xxKS += dbl(c, "hour"); xxHour += learned(c, st); }
        double line = dbl(p, "hourLine"), got = Math.round((bxHour + xxHour) * 100) / 100.0;
        JsonObject j = o("id", str(p, "id"), "uspID", str(usp, "id"), "name", str(p, "name"), "type", num(p, "type"), "year", num(p, "year"),
                "startTime", str(p, "startTime"), "endTime", str(p, "endTime"), "testBeginTime", str(p, "testBeginTime"), "testEndTime", str(p, "testEndTime"),
                "hourLine", line, "bxCnt", req.size(), "bxKS", bxKS, "bxHour", bxHour, "xxCnt", el.size(), "xxKS", xxKS, "xxHour", xxHour,
                "cnt", req.size() + el.size(), "smHour", bxKS + xxKS, "yxHour", got, "isStudyComplete", got >= line ? 1 : 0,
                "isPractice", num(p, "isPractice"), "isPreventStudyCheat", num(p, "isPreventStudyCheat"), "isExams", num(p, "isExams"),
                "submitState", num(usp, "submitState"), "state", num(usp, "state"), "packageID", str(p, "id"));
        if (p.has("exam")) j.addProperty("isPreventExamsCheat", num(p.getAsJsonObject("exam"), "isPreventExamsCheat"));
        return j;
    }

    private List<JsonObject> myUsps(Req r, int type, boolean approved) {
        return where("userPackages", u -> str(u, "userID").equals(str(r.user, "id"))
                && (type == 0 || num(t("packages").get(str(u, "packageID")), "type") == type) && (!approved || num(u, "state") == 2 && num(u, "submitState") == 2));
    }

    private List<JsonObject> myRecords(Req r, String packageID) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : records) if (str(r.user, "id").equals(str(g, "userID")) && (packageID == null || packageID.equals(str(g, "TestLibraryPackageID")))) l.add(g);
        return l;
    }

    /** Count and best grade per exam type (0 mock, 1 formal, 2 make-up) for a user's package. */
    private int[][] tally(Req r, String packageID) {
        int[][] t = new int[3][2];
        // t[type][0] counts attempts and t[type][1] keeps the best grade, 0 when there are none.
        // Records whose Type is outside 0 to 2 are skipped.
        for (JsonObject g : myRecords(r, packageID)) { int ty = num(g, "Type"); if (ty >= 0 && ty < 3) { t[ty][0]++; t[ty][1] = Math.max(t[ty][1], num(g, "Grades")); } }
        return t;
    }

    private JsonObject question(JsonObject q) {
        return o("id", num(q, "id"), "name", str(q, "name"), "options", str(q, "options"), "answered", str(q, "answered"), "type", str(q, "type"), "tbName", str(q, "tbName"));
    }

    private List<JsonObject> paper(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        if (p != null && p.has("exam")) for (String id : ids(p.getAsJsonObject("exam"), "paper")) l.add(question(t("questions").get(id)));
        return l;
    }

    private JsonObject order(JsonObject o) {
        JsonObject u = t("users").get(str(o, "userID"));
        JsonObject j = o.deepCopy();
        j.addProperty("userName", u == null ? null : str(u, "name"));
        return j;
    }

    private JsonObject ownOrder(Req r, String id) {
        JsonObject o = id == null ? null : t("orders").get(id);
        return o != null && str(o, "userID").equals(str(r.user, "id")) ? o : null;
    }

    private JsonObject userBean(JsonObject u) {
        JsonObject users = o("id", str(u, "id"), "name", str(u, "name"), "phone", str(u, "phone"), "card", str(u, "card"), "sex", num(u, "sex"),
                "deptID", str(u, "deptID"), "deptUnit", str(u, "deptUnit"), "position", str(u, "position"), "originalAccount", str(u, "account"),
                "pictUrl", str(u, "pictUrl"), "cardFile", str(u, "cardFile"), "type", str(u, "type"), "version", num(u, "version"), "state", 1, "activatedState", "1", "createTime", str(u, "createTime"));
        JsonObject info = u.has("info") ? u.getAsJsonObject("info").deepCopy() : null;
        if (info != null) info.addProperty("userID", str(u, "id"));
        return ok(o("deptName", str(u, "deptName"), "users", users, "info", info));
    }

    private boolean taken(String field, String value, JsonObject self) {
        for (JsonObject u : t("users").values()) if (u != self && value != null && value.equals(str(u, field))) return true;
        return false;
    }

    private JsonObject login(Req r, JsonObject u, boolean okCred, String failMsg) {
        if (u == null || !okCred) return fail(failMsg);
        JsonArray roles = u.getAsJsonArray("roles");
        String role = r.s("roleID");
        if (role == null && roles.size() == 1) role = str(roles.get(0).getAsJsonObject(), "id");
        // A user with several roles gets no token until the request names a roleID. A token is
        // issued only for a role the user holds, and for the same userID if one is sent.
        if (role == null) return env(200, "请选择登录角色", o("userID", str(u, "id"), "token", null, "roles", roles));
        boolean has = false;
        for (JsonElement e : roles) has |= role.equals(str(e.getAsJsonObject(), "id"));
        if (!has || (r.s("userID") != null && !r.s("userID").equals(str(u, "id")))) return fail("角色不存在");
        String tk = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tk, new String[]{str(u, "id"), role});
        return env(200, "登录成功", o("token", tk, "userID", str(u, "id"), "id", str(u, "id"), "roleID", role, "name", str(u, "name"),
                "phone", str(u, "phone"), "deptName", str(u, "deptName"), "roles", roles));
    }

    private static byte[] multipartFile(Req r, String name, String[] fileName) {
        String b = r.ctype == null || !r.ctype.contains("boundary=") ? null : "--" + r.ctype.substring(r.ctype.indexOf("boundary=") + 9).replace("\"", "");
        // Reading the body as ISO-8859-1 maps each byte to one char and back unchanged, so binary
        // parts survive splitting on the boundary text. Without a boundary the whole body counts
        // as the file; with a boundary but no part of that name, the result is null.
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        if (b == null) return r.body;
        for (String part : all.split(java.util.regex.Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"" + name + "\"")) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            if (m.find()) fileName[0] = m.group(1);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private String store(String name, byte[] b) {
        // The sequence number keeps repeated uploads of one file name apart. Characters other than
        // letters, digits, dot, underscore and dash become underscores.
        String path = "/files/" + nid() + "-" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(path, b);
        return url() + path;
    }

    // ---------------------------------------------------------------- routes
    private void routes() {
        // --- login, SMS codes, registration
        on("POST /login", r -> {
            JsonObject u = byField("users", "account", r.s("account"));
            return login(r, u, u != null && str(u, "password").equals(r.s("password")), "账号或密码错误");
        });
        on("POST /loginPhone", r -> {
            JsonObject u = byField("users", "phone", r.s("phone"));
            return login(r, u, r.s("code") != null && r.s("code").equals(codes.get(r.s("phone"))), u == null ? "该手机号未注册" : "验证码错误");
        });
        on("PUT /userVerify/send", r -> {
            String ph = r.s("phone");
            if (ph == null || !ph.matches("1\\d{10}")) return fail("手机号格式不正确");
            // No SMS is sent: the six-digit code is kept per phone and printed, and tests read it
            // with lastSmsCode. Sending again replaces the code and clears the phone's
            // verification.
            String c = String.format("%06d", rnd.nextInt(1000000));
            codes.put(ph, c); verified.remove(ph);
            System.out.println("[stubserver] SMS code for " + ph + ": " + c + " (" + r.s("bz") + ")");
            return env(200, "发送成功", "验证码已发送");
        });
        on("PUT /userVerify/phoneVerify", r -> {
            if (r.s("code") == null || !r.s("code").equals(codes.get(r.s("phone")))) return fail("验证码错误");
            verified.add(r.s("phone"));
            return env(200, "验证成功", "验证成功");
        });
        on("PUT /users/xy/phoneOnly", r -> taken("phone", r.s("phone"), r.user) ? fail("该手机号已被使用") : env(200, "手机号可用", "手机号可用"));
        on("PUT /users/cardOnly", r -> env(200, "查询成功", taken("card", r.s("card"), r.user) ? "1" : "0")); // data: users holding the card
        on("GET /userAccountArrayEntity/check", r -> {
            String a = r.s("originalAccount");
            if (byField("users", "account", a) != null) return fail("该账号已注册");
            for (JsonElement e : accounts) if (str(e.getAsJsonObject(), "account").equals(a)) return ok(o("deptName", str(e.getAsJsonObject(), "deptName")));
            return fail("账号不存在");
        });
        on("POST /users/xy", r -> {
            String ph = r.s("phone");
            if (r.s("originalAccount") == null || r.s("name") == null) return fail("信息不完整");
            if (r.s("phoneCode") == null || !r.s("phoneCode").equals(codes.get(ph))) return fail("验证码错误");
            if (taken("account", r.s("originalAccount"), null)) return fail("该账号已注册");
            if (taken("phone", ph, null)) return fail("该手机号已被使用");
            if (taken("card", r.s("card"), null)) return fail("该身份证号已被使用");
            String id = nid();
            JsonObject u = o("id", id, "account", r.s("originalAccount"), "password", "123456", "phone", ph, "name", r.s("name"), "card", r.s("card"),
                    "sex", r.i("sex", 1), "deptUnit", r.s("deptUnit"), "deptName", r.s("deptUnit"), "position", r.s("position"), "type", "1", "version", 1, "createTime", now(),
                    "roles", List.of(o("id", "r1", "name", "学员", "deptName", r.s("deptUnit"))), "study", new JsonObject(), "bought", new JsonArray(),
                    "info", o("id", "i" + id, "version", 1, "lawState", r.i("lawState", 0), "lawType", r.i("lawType", 0), "lawNumber", r.s("lawNumber"),
                            "national", r.s("national"), "politicalLandscape", r.s("politicalLandscape"), "highestEducation", r.s("highestEducation"),
                            "educationMajor", r.s("educationMajor"), "organizationNature", r.i("organizationNature", 0), "isLegalQualification", r.i("isLegalQualification", 0),
                            "lawRoom", r.s("lawRoom"), "lawDomain", r.s("lawDomain"), "isLaw", r.i("isLaw", 0)));
            t("users").put(id, u);
            return env(200, "提交成功", "提交成功");
        });

        // --- user
        on("POST /selUsersInfo", r -> userBean(r.user));
        on("POST /users/xy/updateUsers", r -> {
            JsonObject u = r.user, info = u.has("info") ? u.getAsJsonObject("info") : null;
            if (r.s("id") != null && !r.s("id").equals(str(u, "id"))) return fail("用户不存在");
            if (r.i("version", -1) != num(u, "version")) return fail("数据已被修改，请刷新后重试");
            if (r.s("vs") != null && info != null && r.i("vs", -1) != num(info, "version")) return fail("数据已被修改，请刷新后重试");
            String ph = r.s("phone");
            if (ph != null && !ph.equals(str(u, "phone"))) {
                if (taken("phone", ph, u)) return fail("该手机号已被使用");
                // A new phone number needs a phoneVerify first. That verification is used up here,
                // so each change needs a fresh one.
                if (!verified.remove(ph)) return fail("请先验证新手机号");
                u.addProperty("phone", ph);
            }
            if (r.s("card") != null && taken("card", r.s("card"), u)) return fail("该身份证号已被使用");
            for (String k : new String[]{"card", "name", "deptUnit", "position", "password"}) if (r.s(k) != null) u.addProperty(k, r.s(k));
            boolean profile = r.s("name") != null; // a password-only change sends zeros for the profile numbers
            if (r.s("sex") != null && profile) u.addProperty("sex", r.i("sex", 1));
            inc(u, "version");
            if (r.s("vs") != null && info != null) {
                for (String k : new String[]{"lawNumber", "national", "politicalLandscape", "highestEducation", "educationMajor", "lawDomain", "lawRoom"})
                    if (r.s(k) != null) info.addProperty(k, r.s(k));
                for (String k : new String[]{"lawState", "lawType", "isLegalQualification", "organizationNature", "isLaw"}) if (r.s(k) != null && profile) info.addProperty(k, r.i(k, 0));
                inc(info, "version");
            }
            return env(200, "修改成功", "修改成功");
        });
        on("GET /users/xy/upPictUrl", r -> {
            if (r.i("version", -1) != num(r.user, "version")) return fail("数据已被修改，请刷新后重试");
            r.user.addProperty("pictUrl", r.s("pictUrl")); inc(r.user, "version");
            return env(200, "修改成功", r.s("pictUrl"));
        });
        on("POST /teachers/upTeachVideo", r -> {
            String[] n = {null};
            byte[] b = multipartFile(r, "mFile", n);
            return b == null ? fail("没有文件") : ok(o("objectUrl", store(n[0], b)));
        });
        on("POST /updateUserImg", r -> { r.user.addProperty("cardFile", r.s("card_file")); return old(1, "修改成功"); });
        routes.put("POST /legalseServer/action/legalse/uploadFile", r -> {
            String[] n = {r.s("image")};
            byte[] b = multipartFile(r, "file", n);
            if (b == null) b = multipartFile(r, "mFile", n);
            files.put("/upload/regusers/" + r.s("image"), b == null ? r.body : b);
            return o("result", old(1, "上传成功"));
        });

        // --- departments, news, teachers
        on("GET /dept/findAllDept", r -> ok(new ArrayList<>(t("depts").values())));
        on("POST /newsCategory/selNewsCategory", r -> ok(where("newsCategories", c -> r.s("type") == null || r.i("type", 0) == num(c, "type"))));
        on("POST /news/findAllNewsMap", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : t("news").values())
                if ((r.s("newsCategoryID") == null || r.s("newsCategoryID").equals(str(n, "categoryID"))) && (r.i("isHot", 0) != 1 || num(n, "hot") == 1))
                    l.add(o("id", str(n, "id"), "name", str(n, "name"), "categoryName", str(t("newsCategories").get(str(n, "categoryID")), "name"), "isHot", num(n, "hot")));
            return ok(page(l, r));
        });
        on("POST /teachers/findTeachersByMap", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : t("teachers").values()) { JsonObject y = x.deepCopy(); y.addProperty("path", url() + "/files/img.png"); l.add(y); }
            return ok(page(l, r));
        });
        on("POST /teachers/selTeachInfo", r -> {
            JsonObject x = t("teachers").get(r.s("id"));
            if (x == null) return fail("讲师不存在");
            JsonObject y = x.deepCopy(); y.addProperty("path", url() + "/files/img.png");
            return ok(page(List.of(y), r));
        });

        // --- courses, chapters, study, favourites
        on("POST /course/selAllCourseGZ", r -> {
            int type = r.i("type", 0);
            String dep = r.s("deptID");
            return courses(r, where("courses", c -> (type == 0 ? num(c, "type") == 3 : num(c, "type") == type) && (dep == null || dep.equals(str(c, "deptID")))), null);
        });
        on("POST /course/selAllCourseIsHotAPP", r -> {
            String name = r.s("name");
            int type = r.i("type", 0);
            return courses(r, where("courses", c -> name != null ? str(c, "name").contains(name) : num(c, "hot") == 1 && (type == 0 || num(c, "type") == type)), null);
        });
        on("POST /course/selBuyCourseByMap", r -> courses(r, where("courses", c -> bought(r, c) && (r.i("type", 0) == 0 || num(c, "type") == r.i("type", 0))), null));
        on("POST /course/selCourseByUSPID", r -> {
            JsonObject u = uspOf(r, r.s("packageID"));
            if (u == null) return fail("未绑定该套餐");
            JsonObject p = t("packages").get(str(u, "packageID"));
            return courses(r, courseList(ids(p, r.i("type", 2) == 2 ? "required" : "elective")), u);
        });
        on("POST /course/selAllCourseByTID", r -> courses(r, where("courses", c -> str(c, "teacherID").equals(r.s("teacherID"))), uspOf(r, r.s("packageID"))));
        on("GET /course", r -> { JsonObject c = t("courses").get(r.s("id")); return c == null ? fail("课程不存在") : courses(r, List.of(c), null); });
        on("POST /chaptersEntity/selAllZhangByCIDUID", r -> {
            JsonObject c = t("courses").get(r.s("courseID"));
            if (c == null) return fail("课程不存在");
            JsonObject st = study(r, uspOf(r, r.s("uspID")));
            List<JsonObject> chs = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("chapters")) {
                JsonObject ch = e.getAsJsonObject();
                List<JsonObject> ns = new ArrayList<>();
                int tot = 0;
                for (JsonElement ne : ch.getAsJsonArray("nodes")) {
                    JsonObject n = ne.getAsJsonObject();
                    tot += num(n, "seconds");
                    ns.add(o("id", str(n, "id"), "name", str(n, "name"), "resName", str(n, "name"), "path", str(n, "id"), "courseID", str(c, "id"),
                            "hours", String.valueOf(num(n, "seconds")), "lesTime", num(st, str(n, "id"))));
                }
                chs.add(o("id", str(ch, "id"), "name", str(ch, "name"), "resName", str(ch, "name"), "path", null, "courseID", str(c, "id"), "hours", String.valueOf(tot), "node", ns));
            }
            return ok(o("list", chs));
        });
        on("POST /resources/selVideoPlay", r -> {
            String vid = r.s("videoID");
            for (JsonObject c : t("courses").values()) for (JsonObject n : nodes(c)) if (str(n, "id").equals(vid)) {
                JsonObject play = o("PlayURL", url() + "/files/video.mp4", "Definition", "SD", "Duration", String.valueOf(num(n, "seconds")), "Format", "mp4", "Status", "Normal");
                return ok(o("PlayInfoList", o("PlayInfo", List.of(play)), "VideoBase", o("CoverURL", url() + "/files/img.png", "Title", str(n, "name"),
                        "VideoId", vid, "Duration", String.valueOf(num(n, "seconds")), "MediaType", "video", "Status", "Normal"), "RequestId", nid()));
            }
            return fail("视频不存在");
        });
        on("POST /userPackageChapters/saveStudy", r -> {
            JsonObject c = t("courses").get(r.s("courseID"));
            String node = r.s("chaptersID");
            if (c == null || nodes(c).stream().noneMatch(n -> str(n, "id").equals(node))) return fail("课时不存在");
            JsonObject st = study(r, uspOf(r, r.s("userPackageID")));
            // Progress only grows: a smaller lesTime keeps the stored seconds, and the kept value
            // is sent back.
            int sec = Math.max(r.i("lesTime", 0), num(st, node));
            st.addProperty(node, sec);
            return env(200, "保存成功", String.valueOf(sec));
        });
        on("GET /userCollect", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : t("favorites").values()) if (str(f, "userID").equals(str(r.user, "id")) && (r.s("type") == null || num(f, "type") == r.i("type", 0))) {
                JsonObject j = f.deepCopy(), c = t("courses").get(str(f, "resourcesID")), u = c == null ? null : holder(r, c, null);
                j.addProperty("userPackageID", u == null ? null : str(u, "id"));
                l.add(j);
            }
            return ok(page(l, r));
        });
        on("POST /userCollect", r -> {
            JsonObject c = t("courses").get(r.s("resourcesID"));
            if (c == null) return fail("课程不存在");
            if (favorite(r, str(c, "id")) != null) return fail("已收藏");
            JsonObject tch = t("teachers").get(str(c, "teacherID"));
            JsonObject f = o("id", nid(), "type", r.i("type", 3), "resourcesID", str(c, "id"), "userID", str(r.user, "id"), "userPackageID", null,
                    "reesName", str(c, "name"), "teachName", tch == null ? null : str(tch, "name"), "cover", url() + "/files/img.png", "createTime", now());
            t("favorites").put(str(f, "id"), f);
            return env(200, "收藏成功", str(f, "id"));
        });
        on("DELETE /userCollect", r -> {
            JsonObject f = t("favorites").get(r.s("userCollectID"));
            if (f == null || !str(f, "userID").equals(str(r.user, "id"))) return fail("收藏不存在");
            t("favorites").remove(str(f, "id"));
            return env(200, "取消收藏成功", "取消收藏成功");
        });

        // --- packages
        on("POST /packageEntity/selAllPackageByMapKX", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : t("packages").values()) {
                if (r.s("type") != null && num(p, "type") != r.i("type", 0) || r.s("year") != null && !r.s("year").equals(str(p, "year"))) continue;
                JsonObject u = usp(str(r.user, "id"), str(p, "id")), ord = openOrder(r, str(p, "id")), j = p.deepCopy();
                j.remove("days"); j.remove("exam"); j.remove("required"); j.remove("elective");
                j.addProperty("cnt", u == null ? 0 : 1); j.addProperty("uspState", u == null ? 0 : num(u, "state"));
                j.addProperty("orderID", ord == null ? null : str(ord, "id")); j.addProperty("payOrderState", ord == null ? null : "1");
                j.addProperty("version", ord == null ? num(p, "version") : num(ord, "version"));
                if (p.has("exam")) { JsonObject e = p.getAsJsonObject("exam"); j.addProperty("againNum", num(e, "againNum")); j.addProperty("testNum", num(e, "testNum")); }
                l.add(j);
            }
            return ok(page(l, r));
        });
        on("POST /userPackage/submitUSPAPP", r -> {
            JsonObject p = t("packages").get(r.s("id"));
            if (p == null) return fail("套餐不存在");
            if (now().compareTo(str(p, "endTime")) > 0) return fail("已过学习时间，不能提交");
            JsonObject u = usp(str(r.user, "id"), str(p, "id"));
            if (u != null && num(u, "state") != 3) return fail("已提交过该套餐");
            if (u == null) u = newUsp(str(r.user, "id"), str(p, "id"));
            u.addProperty("submitState", 2);
            // Packages with payType 2 wait in state 4 until markOrderPaid approves them; other
            // packages are approved at once.
            u.addProperty("state", num(p, "payType") == 2 ? 4 : 2);
            inc(u, "version");
            return env(200, "提交成功", str(u, "id"));
        });
        on("POST /userPackage/selIsPayUserPackage", r -> ok(myUsps(r, 0, false).stream().map(u -> summary(r, u)).toArray()));
        on("POST /packageEntity/selPackageByUSP", r -> ok(myUsps(r, r.i("type", 0), true).stream().map(u -> summary(r, u)).toArray()));
        on("POST /userPackage/selGZListTjByUSPID", r -> { JsonObject u = uspOf(r, r.s("packageID")); return u == null ? fail("未绑定该套餐") : ok(summary(r, u)); });
        on("POST /userPackage/findAllUSP", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : myUsps(r, r.i("type", 0), true)) {
                JsonObject p = t("packages").get(str(u, "packageID")), s = summary(r, u), best = null;
                for (JsonObject g : myRecords(r, str(p, "id"))) if (num(g, "Type") != 0 && (best == null || num(g, "Grades") > num(best, "Grades"))) best = g;
                boolean pass = best != null && num(best, "Grades") >= num(best, "PassLink");
                l.add(o("id", str(u, "id"), "userID", str(r.user, "id"), "userName", str(r.user, "name"), "card", str(r.user, "card"), "deptUnit", str(r.user, "deptUnit"),
                        "packageID", str(p, "id"), "packName", str(p, "name"), "deptName", str(p, "deptName"), "year", str(p, "year"), "type", num(p, "type"),
                        "state", num(u, "state"), "submitState", num(u, "submitState"), "hourLine", dbl(p, "hourLine"), "yx_ks", dbl(s, "yxHour"), "isExams", num(p, "isExams"),
                        "trainStart", str(p, "trainStart"), "trainEnd", str(p, "trainEnd"), "startTime", str(p, "startTime"), "endTime", str(p, "endTime"),
                        "result", pass ? 1 : 0, "sources", best == null ? null : String.valueOf(num(best, "Grades")), "examId", best == null ? null : str(best, "ID"),
                        "version", best == null ? num(u, "version") : num(best, "Version"), "certificate", pass ? str(best, "CertificatePath") : null,
                        "certificatePath", pass ? str(best, "CertificatePath") : null, "createTime", str(u, "createTime")));
            }
            return ok(page(l, r));
        });

        // --- exams
        on("POST /packageEntity/selUspInfoApp", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : myUsps(r, r.i("type", 0), true)) {
                JsonObject p = t("packages").get(str(u, "packageID"));
                if (num(p, "isExams") != 1 || !p.has("exam")) continue;
                JsonObject e = p.getAsJsonObject("exam"), s = summary(r, u);
                int[][] tl = tally(r, str(p, "id"));
                StringBuilder ty = new StringBuilder(), cnt = new StringBuilder(), max = new StringBuilder();
                for (int i = 0; i < 3; i++) if (tl[i][0] > 0) {
                    String sep = ty.length() == 0 ? "" : ",";
                    ty.append(sep).append(i); cnt.append(sep).append(tl[i][0]); max.append(sep).append(tl[i][1]);
                }
                l.add(o("id", str(p, "id"), "uspID", str(u, "id"), "name", str(p, "name"), "code", str(p, "code"), "type", num(p, "type"), "year", num(p, "year"),
                        "passLink", num(e, "passLink"), "testNum", num(e, "testNum"), "againNum", num(e, "againNum"), "isAgainExams", num(e, "againNum") > 0 ? 1 : 2,
                        "isExams", 1, "testBeginTime", str(p, "testBeginTime"), "testEndTime", str(p, "testEndTime"), "againStartTime", str(p, "againStartTime"),
                        "againEndTime", str(p, "againEndTime"), "startTime", str(p, "startTime"), "endTime", str(p, "endTime"), "hourLine", dbl(p, "hourLine"),
                        "isStudyComplete", num(s, "isStudyComplete"), "isPractice", num(p, "isPractice"), "isPreventStudyCheat", num(p, "isPreventStudyCheat"),
                        "payType", num(p, "payType"), "cnt", num(s, "cnt"), "state", num(u, "state"), "tgType", ty.toString(), "tgCnt", cnt.toString(), "maxGrades", max.toString()));
            }
            return ok(l);
        });
        on("GET /testLibraryPackage/byPackageID", r -> {
            JsonObject p = t("packages").get(r.s("packageID")), u = p == null ? null : uspOf(r, str(p, "id"));
            if (p == null || !p.has("exam") || u == null) return fail("暂无考试规则");
            JsonObject e = p.getAsJsonObject("exam");
            int[][] tl = tally(r, str(p, "id"));
            List<JsonObject> tgs = new ArrayList<>();
            for (int i = 0; i < 3; i++) tgs.add(o("Type", i, "gradesNum", tl[i][0], "maxGrades", tl[i][1]));
            JsonObject tlp = o("id", str(p, "id"), "name", str(p, "name"), "year", num(p, "year"), "passLink", num(e, "passLink"), "testNum", num(e, "testNum"),
                    "againNum", num(e, "againNum"), "testTotalScore", num(e, "testTotalScore"), "testLength", num(e, "testLength"),
                    "testBeginTime", str(p, "testBeginTime"), "testEndTime", str(p, "testEndTime"), "againStartTime", str(p, "againStartTime"),
                    "againEndTime", str(p, "againEndTime"), "isPreventExamsCheat", num(e, "isPreventExamsCheat"), "testCnt", paper(p).size());
            return ok(o("TLP", tlp, "TGS", tgs, "USP", o("id", str(u, "id"), "isStudyComplete", num(summary(r, u), "isStudyComplete"), "state", num(u, "state"))));
        });
        on("GET /testLibraryPackage/testPaper", r -> {
            JsonObject p = t("packages").get(r.s("packageID"));
            if (p == null || !p.has("exam") || uspOf(r, str(p, "id")) == null) return fail("暂无试卷");
            JsonObject e = p.getAsJsonObject("exam");
            return ok(o("testPaper", paper(p), "examsType", r.i("examsType", 1), "testLength", num(e, "testLength"), "testTotalScore", num(e, "testTotalScore"), "passLink", num(e, "passLink")));
        });
        on("PUT /testGrades", r -> {
            JsonObject p = t("packages").get(r.s("testLibraryPackageID"));
            if (p == null || !p.has("exam")) return fail("试卷不存在");
            JsonObject e = p.getAsJsonObject("exam"), u = uspOf(r, r.s("userPackageID") != null ? r.s("userPackageID") : str(p, "id"));
            // type is clamped to 0..2 for counting, so an out-of-range type is counted as mock or
            // make-up. Only formal (1) and make-up (2) attempts are limited, by testNum and
            // againNum.
            int type = r.i("type", 1), done = tally(r, str(p, "id"))[Math.max(0, Math.min(2, type))][0];
            if (type == 1 && done >= num(e, "testNum") || type == 2 && done >= num(e, "againNum")) return fail("已无考试次数");
            String id = nid();
            int g = r.i("grades", 0), pass = r.s("passLink") != null ? r.i("passLink", 0) : num(e, "passLink");
            JsonObject rec = o("ID", id, "CreateTime", now(), "UpdateTime", now(), "Version", 1, "IsDeleted", 0, "State", r.s("state"),
                    "BeginTime", r.s("beginTime") == null ? now() : r.s("beginTime"), "UserPackageID", u == null ? r.s("userPackageID") : str(u, "id"),
                    "TestLibraryPackageID", str(p, "id"), "Grades", g, "PassLink", pass, "Certificate", r.i("certificate", 0),
                    "CertificatePath", type != 0 && g >= pass ? url() + "/files/img.png" : null, "CertificateName", type != 0 && g >= pass ? str(p, "name") + "合格证书" : null,
                    "Answers", r.s("answers"), "Type", type, "TestEquipment", r.s("testEquipment"), "tlpYear", num(p, "year"), "tlpName", str(p, "name"),
                    "deptName", str(p, "deptName"), "tlpType", 6, "userID", str(r.user, "id"));
            records.add(rec);
            return env(200, "提交成功", id);
        });
        on("GET /testGrades/my/by", r -> {
            List<JsonObject> l = myRecords(r, r.s("packageID"));
            java.util.Collections.reverse(l);
            return ok(page(l, r));
        });
        on("DELETE /testGrades/cert", r -> {
            for (JsonObject g : myRecords(r, null)) if (str(g, "ID").equals(r.s("id"))) {
                if (r.i("version", -1) != num(g, "Version")) return env(400, "数据已被修改，请刷新后重试", null);
                g.add("CertificatePath", null); g.add("CertificateName", null); inc(g, "Version");
                return env(200, "删除成功", null);
            }
            return env(400, "记录不存在", null);
        });
        routes.put("GET /certificate", r -> { // the certificate service: draws the passed exam's certificate and records it as the record's certificate
            JsonObject g = null;
            // The last passed, non-mock record that matches the exam, the user and, if given, the
            // package is used.
            for (JsonObject x : records) if (str(x, "ID").equals(r.s("examId")) && str(x, "userID").equals(r.s("userId"))
                    && (r.s("packageId") == null || r.s("packageId").equals(str(x, "TestLibraryPackageID"))) && num(x, "Type") != 0 && num(x, "Grades") >= num(x, "PassLink")) g = x;
            if (g == null) return error(404, "无合格的考试记录");
            byte[] png = certificate(r.s("name"), r.s("testName"), r.s("year"));
            files.put("/files/certificate-" + str(g, "ID") + ".png", png);
            g.addProperty("CertificatePath", url() + "/files/certificate-" + str(g, "ID") + ".png");
            g.addProperty("CertificateName", (r.s("testName") == null ? str(g, "tlpName") : r.s("testName")) + "合格证书");
            return new Raw(200, "image/png", png); // the record's version stays: the details screen deletes, downloads and shares with the one it holds
        });
        on("POST /preventCheatRecords/insertPrevent", r -> {
            anti.add(o("id", nid(), "userID", str(r.user, "id"), "info", r.s("info"), "type", r.s("type"), "testGradesID", r.s("testGradesID"),
                    "testLibraryPackageID", r.s("testLibraryPackageID"), "createTime", now()));
            return env(200, "记录成功", String.valueOf(anti.size()));
        });
        on("GET /testLibraryPackage/tlps", r -> ok(paper(t("packages").get(r.s("testLibraryPackageID")))));
        on("GET /testLibrary", r -> {
            JsonObject q = t("questions").get(r.s("id"));
            return q == null ? fail("试题不存在") : ok(o("list", List.of(o("id", num(q, "id"), "explains", str(q, "explains"), "answered", str(q, "answered")))));
        });
        H practice = r -> ok(where("questions", q -> r.s("courseID") != null && r.s("courseID").equals(str(q, "courseID"))).stream().map(this::question).toArray());
        on("POST /testLibrary/selTlByCSIDAPP", practice);
        on("POST /testLibrary/selTlByST", practice);
        on("POST /savaWrongQues", r -> {
            if (r.s("content") == null) return o("errorCode", 0);
            errReports.add(o("userID", str(r.user, "id"), "content", r.s("content"), "testID", r.s("test_id"), "type", r.s("type"), "createTime", now()));
            return o("errorCode", 1);
        });

        // --- question banks
        on("POST /packageEntity/selOrderPackageByMapAPP", r -> ok(page(banks(r, false), r)));
        on("POST /packageEntity/selPayPackageByMapAPP", r -> ok(page(banks(r, true), r)));
        on("POST /course/selCourseByPCID", r -> { JsonObject b = t("banks").get(r.s("packageID")); return b == null ? fail("题库不存在") : courses(r, courseList(ids(b, "courses")), null); });

        // --- orders
        on("POST /userOrder/newPay", r -> {
            String res = r.s("resourcesID");
            int type = r.i("type", 0);
            boolean known = type == 5 ? t("packages").containsKey(res) : type == 6 ? t("banks").containsKey(res) : t("courses").containsKey(res);
            if (!known || r.s("name") == null) return fail("购买的资源不存在");
            if (openOrder(r, res) != null) return fail("已有未支付的订单");
            JsonObject ord = o("id", nid(), "code", r.s("code") == null ? "TZFL" + System.currentTimeMillis() : r.s("code"), "name", r.s("name"), "resourcesID", res,
                    "type", type, "price", r.f("price"), "state", 1, "version", 1, "createTime", now(), "updateTime", now(), "userID", str(r.user, "id"),
                    "payUrl", "", "payType", "1", "payTime", null, "isDeleted", false);
            t("orders").put(str(ord, "id"), ord);
            if (type == 5 && usp(str(r.user, "id"), res) == null) newUsp(str(r.user, "id"), res);
            return env(200, "下单成功", order(ord));
        });
        on("POST /userOrder/selOrderInfo", r -> { JsonObject ord = ownOrder(r, r.s("id")); return ord == null ? fail("订单不存在") : ok(order(ord)); });
        on("POST /userOrder/selOrderByMap", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : t("orders").values()) if (str(x, "userID").equals(str(r.user, "id")) && (r.i("type", 0) == 0 || num(x, "type") == r.i("type", 0))) l.add(0, order(x));
            return ok(page(l, r));
        });
        on("POST /userOrder/wxPay/app", r -> {
            JsonObject ord = ownOrder(r, r.s("orderID"));
            if (ord == null) return fail("订单不存在");
            if (num(ord, "state") != 1) return fail(num(ord, "state") == 2 ? "订单已支付" : "订单已取消");
            String ts = String.valueOf(System.currentTimeMillis() / 1000), nonce = UUID.randomUUID().toString().replace("-", "");
            // No payment provider is asked. The prepay fields are made up, and the sign is a Java
            // string hash, not a WeChat Pay signature, so the real WeChat SDK would reject it.
            return ok(o("appid", "wxstubappid", "partnerid", "1900000109", "prepayid", "wx" + str(ord, "id") + ts, "noncestr", nonce, "timestamp", ts,
                    "package", "Sign=WXPay", "sign", Integer.toHexString((str(ord, "id") + nonce + ts).hashCode()).toUpperCase()));
        });
        on("POST /userOrder/check", r -> {
            JsonObject ord = ownOrder(r, r.s("id"));
            if (ord == null) return env(400, "订单不存在", null);
            if (r.i("version", -1) != num(ord, "version")) return env(400, "订单已变更，请刷新后重试", null);
            if (num(ord, "state") != 2) return env(400, num(ord, "state") == 1 ? "订单未支付" : "订单已取消", null);
            JsonObject u = num(ord, "type") == 5 ? usp(str(r.user, "id"), str(ord, "resourcesID")) : null;
            return env(200, "支付成功", o("order", order(ord), "userPackage", u == null ? null : o("id", str(u, "id"), "packageID", str(u, "packageID"),
                    "state", num(u, "state"), "submitState", num(u, "submitState"), "version", num(u, "version"), "userID", str(u, "userID"))));
        });
        on("POST /userOrder/qxOrrder", r -> {
            JsonObject ord = ownOrder(r, r.s("id"));
            if (ord == null) return fail("订单不存在");
            if (r.i("version", -1) != num(ord, "version")) return fail("订单已变更，请刷新后重试");
            if (num(ord, "state") != 1) return fail("只能取消未支付的订单");
            ord.addProperty("state", 0); ord.addProperty("updateTime", now()); inc(ord, "version");
            return env(200, "取消成功", "取消成功");
        });
        H oldOrder = r -> old(ownOrder(r, r.s("id")) == null ? 0 : 1, "支付状态以服务端为准");
        on("POST /updateMealOrder", oldOrder);
        on("POST /updateTestOrder", r -> { // make-up exam orders: the app may only cancel (state 3); paying is the server's to record
            JsonObject m = t("makeUpOrders").get(r.s("id"));
            if (m == null || !str(m, "userID").equals(str(r.user, "id"))) return old(0, "订单不存在");
            if (r.i("state", 0) != 3) return old(1, "支付状态以服务端为准");
            if (num(m, "state") != 1) return old(0, "只能取消未支付的订单");
            m.addProperty("state", 3); m.addProperty("updateTime", now());
            return old(1, "取消成功");
        });
        on("POST /updateOrder", oldOrder);
        // The order string carries no signature, unlike the signed one that Alipay's app payment
        // needs.
        on("POST /getZPayInfo", r -> old(1, "app_id=stub&subject=" + r.s("subject") + "&total_amount=" + r.s("price") + "&out_trade_no=" + r.s("code")));
        on("POST /getTestOrder", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : t("makeUpOrders").values())
                if (str(x, "userID").equals(str(r.user, "id")))
                    l.add(0, o("id", Integer.parseInt(str(x, "id")), "state", num(x, "state"), "name", str(x, "name"), "price", dbl(x, "price"), "add_time", millis(str(x, "createTime"))));
            return o("result", old(1, "ok"), "test_orders", l);
        });
        on("POST /getOrderItem", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : t("orders").values())
                if (str(x, "userID").equals(str(r.user, "id")) && (r.i("order_id", 0) == 0 ? num(x, "type") == r.i("order_type", 0) : str(x, "id").equals(r.s("order_id"))))
                    l.add(o("order_code", str(x, "code"), "order_name", str(x, "name"), "order_price", dbl(x, "price"), "order_time", millis(str(x, "createTime")),
                            "buy_time", millis(str(x, "payTime") == null ? str(x, "createTime") : str(x, "payTime")), "order_state", num(x, "state") == 0 ? 3 : num(x, "state"),
                            "order_paytype", 1, "order_type", num(x, "type") == 6 ? 2 : 1));
            return o("result", old(1, "ok"), "buy_classes", l);
        });
    }

    /** A plain portrait certificate: a frame and, where the machine's fonts allow, its title, the name, the test and the year. */
    private static byte[] certificate(String name, String test, String year) throws Exception {
        int w = 600, h = 840;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE); g.fillRect(0, 0, w, h);
        g.setColor(new java.awt.Color(0x2ABAFF)); g.setStroke(new java.awt.BasicStroke(10)); g.drawRect(20, 20, w - 40, h - 40);
        try {
            g.setColor(new java.awt.Color(0x333333)); g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            String[] fams = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
            String[] lines = {"培训合格证书", name, test, year == null ? null : year + "年度"};
            for (int i = 0, y = 200; i < lines.length; i++, y += 120) {
                if (lines[i] == null) continue;
                String s = lines[i];
                java.awt.Font f = new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.BOLD, i == 0 ? 48 : 32);
                // DIALOG is tried first. If it cannot show the whole line, the first installed
                // family that can is used. Characters that the chosen font cannot show are
                // dropped, so without CJK fonts only the frame and any Latin text remain.
                if (f.canDisplayUpTo(s) >= 0) for (String fam : fams) {
                    java.awt.Font x = new java.awt.Font(fam, java.awt.Font.BOLD, f.getSize());
                    if (x.canDisplayUpTo(s) < 0) { f = x; break; }
                }
                java.awt.Font shown = f;
                s = s.codePoints().filter(shown::canDisplay).collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString(); // what no font here shows is left out
                g.setFont(f);
                g.drawString(s, (w - g.getFontMetrics().stringWidth(s)) / 2, y);
            }
        } catch (Throwable noFonts) { System.out.println("[stubserver] certificate without text: " + noFonts); }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static long millis(String time) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (Exception e) { return 0; }
    }

    private List<JsonObject> banks(Req r, boolean boughtOnly) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : t("banks").values()) {
            boolean has = false;
            for (JsonObject x : t("orders").values()) has |= str(x, "userID").equals(str(r.user, "id")) && str(b, "id").equals(str(x, "resourcesID")) && num(x, "state") == 2;
            // A bank counts as bought when the user has a paid order (state 2) for it, so each
            // bank appears in exactly one of the two lists.
            if (has != boughtOnly) continue;
            JsonObject ord = openOrder(r, str(b, "id")), j = b.deepCopy();
            j.remove("courses"); j.remove("startDays"); j.remove("endDays");
            j.addProperty("payOrderState", ord == null ? 0 : 1); j.addProperty("orderID", ord == null ? null : str(ord, "id"));
            j.addProperty("version", ord == null ? 1 : num(ord, "version"));
            l.add(j);
        }
        return l;
    }
}
