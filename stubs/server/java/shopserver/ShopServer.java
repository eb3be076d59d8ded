/*
 * Stand-in for the shop's HTTP API (BaseConfig.ROOT_SERVER_API, the paths of AppService), for the tests and the
 * start command only. A loopback HTTP server (JDK com.sun.net.httpserver, daemon threads), one per JVM, that keeps
 * its state in memory, loaded from shop-seed.json and changed by what users do. Every reply is
 * {"code":"200","msg":"…","data":…}; an error is another code with a message ("401" for a request that needs a
 * login without an `authorization` header, "4002" when its token is no longer valid). Payments answer unpaid unless a test calls setPaymentsPaid(true).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ShopServer {

    /** One request: merged query/form/JSON fields, the caller (null if anonymous), uploaded parts. */
    static final class Q {
        JsonObject p = new JsonObject();
        JsonObject u;
        List<String[]> files = new ArrayList<>(); // {field, file name, content type, bytes as ISO-8859-1}
        String token; // set by login: sent back in the `authorization` header
    }

    interface H {
        Object run(Q q);
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, H> OPEN = new HashMap<>(), AUTH = new HashMap<>();
    private static final Map<String, Integer> TOKENS = new HashMap<>();
    private static final Map<String, String> SMS = new HashMap<>();
    private static final Map<String, String[]> UPLOADS = new HashMap<>(); // path → {content type, bytes}
    private static final Random RANDOM = new Random();
    private static HttpServer server;
    private static String base;
    private static JsonObject db;
    private static volatile boolean paid;

    static {
        ShopRoutes.register();
    }

    private ShopServer() {
    }

    // ------------------------------------------------------------------------------------------- public API

    /** Starts the server once per JVM; returns its base URL and sets the system property `shop.api` to it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "shop-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/", ShopServer::handle);
                // the dispatcher thread takes its daemon flag from the thread that starts the server
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            reset();
        }
        System.setProperty("shop.api", base);
        return base;
    }

    /** Runs the stand-in alone (a look with curl): prints the base URL and serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    /** Reloads the seed: every change, token, SMS code and upload is dropped; payments are unpaid again. */
    public static synchronized void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
            Matcher m = Pattern.compile("\\{now([+-]\\d+)([dhm])\\}").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                long unit = m.group(2).equals("d") ? 86400000L : m.group(2).equals("h") ? 3600000L : 60000L;
                m.appendReplacement(sb, time(System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit));
            }
            m.appendTail(sb);
            db = JsonParser.parseString(sb.toString()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-seed.json", e);
        }
        TOKENS.clear();
        SMS.clear();
        UPLOADS.clear();
        paid = false;
        for (JsonElement e : db.getAsJsonArray("orders")) normalise(e.getAsJsonObject());
    }

    /** Test switch: true makes payments (balance, WeChat, Alipay, recharge) go through; default false = unpaid. */
    public static void setPaymentsPaid(boolean value) {
        paid = value;
    }

    /** The last SMS code sent to a phone (also printed to the log), or null. */
    public static synchronized String smsCode(String phone) {
        return SMS.get(phone);
    }

    /** Logs a seeded user in without SMS, as the login path does; returns the token for the `authorization` header. */
    public static synchronized String login(String phone) {
        JsonObject u = find(users(), x -> s(x, "phone").equals(phone));
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return newToken(u);
    }

    /** The live state (the seed as changed since): tests may read or change it, under this class's lock. */
    public static synchronized JsonObject state() {
        return db;
    }

    static boolean paid() {
        return paid;
    }

    static String base() {
        return base;
    }

    static JsonObject db() {
        return db;
    }

    /** Registers a handler for paths ("a|b"); `login` = answers "401" without a valid token. Paths ignore case. */
    static void on(String paths, boolean login, H h) {
        for (String p : paths.split("\\|")) (login ? AUTH : OPEN).put(p.toLowerCase(Locale.ROOT), h);
    }

    static void sms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        SMS.put(phone, code);
        System.out.println("[shop-server] SMS code for " + phone + ": " + code);
    }

    static void dropTokens(int userId) {
        TOKENS.values().removeIf(v -> v == userId);
    }

    /** Keeps uploaded files and serves them back; returns their URLs. */
    static List<String> store(Q q) {
        List<String> urls = new ArrayList<>();
        for (String[] f : q.files) {
            String path = "upload/" + next("upload") + "/" + f[1].replaceAll("[^\\w.-]", "_");
            UPLOADS.put(path, new String[]{f[2], f[3]});
            urls.add(base + path);
        }
        return urls;
    }

    // ------------------------------------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.matches("(img|upload|video|download)/.*")) {
                serveFile(ex, path);
                return;
            }
            Q q = new Q();
            JsonObject reply;
            synchronized (ShopServer.class) {
                try {
                    parse(ex, q);
                    String key = path.toLowerCase(Locale.ROOT);
                    String token = ex.getRequestHeaders().getFirst("authorization");
                    Integer uid = TOKENS.get(String.valueOf(token));
                    q.u = uid == null ? null : user(uid);
                    H h = AUTH.get(key);
                    // a token that is no longer valid (logged out, account cancelled, server reset)
                    if (h != null && q.u == null && token != null && !token.isEmpty()) throw new Fail("4002", "登录已失效，请重新登录");
                    if (h != null && q.u == null) throw new Fail("401", "请先登录");
                    if (h == null) h = OPEN.get(key);
                    if (h == null) throw new Fail("404", "接口不存在：" + path);
                    Object data = h.run(q);
                    reply = o("code", "200", "msg", "成功", "data", data);
                } catch (Fail f) {
                    reply = o("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = o("code", "400", "msg", "请求参数有误");
                }
            }
            if (q.token != null) ex.getResponseHeaders().add("authorization", q.token);
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void parse(HttpExchange ex, Q q) throws Exception {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, q.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (fn.find()) q.files.add(new String[]{name, fn.group(1), ct.find() ? ct.group(1) : "application/octet-stream", content});
                else q.p.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) q.p.add(f.getKey(), f.getValue());
        } else {
            form(new String(body, StandardCharsets.UTF_8), q.p);
        }
    }

    private static void form(String text, JsonObject into) throws Exception {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void serveFile(HttpExchange ex, String path) throws Exception {
        String[] up;
        synchronized (ShopServer.class) {
            up = UPLOADS.get(path);
        }
        if (up != null) {
            send(ex, 200, up[0], up[1].getBytes(StandardCharsets.ISO_8859_1));
        } else if (path.startsWith("img/")) {
            // any /img/ path: a 96×96 PNG of one colour taken from the name, so pictures tell apart
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------------------------------- JSON helpers

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    static JsonObject o(Object... kv) {
        JsonObject x = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) x.add((String) kv[i], j(kv[i + 1]));
        return x;
    }

    static JsonObject copy(JsonObject x, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (x.has(k)) c.add(k, x.get(k).deepCopy());
        return c;
    }

    static String s(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject x, String k, int def) {
        String v = s(x, k).trim();
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double d(JsonObject x, String k) {
        String v = s(x, k).trim();
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static JsonArray arr(JsonObject x, String k) {
        if (!x.has(k) || !x.get(k).isJsonArray()) x.add(k, new JsonArray());
        return x.getAsJsonArray(k);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : list(a)) if (keep.test(x)) l.add(x);
        return l;
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> keep) {
        for (JsonObject x : list(a)) if (keep.test(x)) return x;
        return null;
    }

    static JsonArray ja(List<?> l) {
        JsonArray a = new JsonArray();
        for (Object x : l) a.add(j(x));
        return a;
    }

    static boolean contains(JsonArray a, JsonElement v) {
        for (JsonElement e : a) if (e.getAsString().equals(v.getAsString())) return true;
        return false;
    }

    static void remove(JsonArray a, JsonElement v) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(v.getAsString())) a.remove(i);
    }

    /** The `page`/`limit` slice of a list (page from 1, limit 20 by default). */
    static JsonArray slice(List<?> all, Q q) {
        int limit = Math.max(1, n(q.p, "limit", 20)), from = (Math.max(1, n(q.p, "page", 1)) - 1) * limit;
        return ja(from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** A PageBean: count, per_page, current_page, last_page, list, plus extra key/values. */
    static JsonObject page(List<?> all, Q q, Object... extra) {
        int limit = Math.max(1, n(q.p, "limit", 20));
        JsonObject pb = o("count", all.size(), "per_page", limit, "current_page", Math.max(1, n(q.p, "page", 1)),
                "last_page", Math.max(1, (all.size() + limit - 1) / limit), "list", slice(all, q));
        for (int i = 0; i < extra.length; i += 2) if (extra[i + 1] != null) pb.add((String) extra[i], j(extra[i + 1]));
        return pb;
    }

    static Fail fail(String msg) {
        return new Fail("400", msg);
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw fail(msg);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static int next(String kind) {
        JsonObject c = db.getAsJsonObject("next");
        int v = n(c, kind, 1);
        c.addProperty(kind, v + 1);
        return v;
    }

    static Set<String> ids(String csv) {
        Set<String> set = new HashSet<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) set.add(x.trim());
        return set;
    }

    // ------------------------------------------------------------------------------------------- lookups

    static JsonArray users() {
        return db.getAsJsonArray("users");
    }

    static JsonObject user(int id) {
        return find(users(), x -> n(x, "userId", 0) == id && n(x, "disabled", 0) == 0);
    }

    static JsonObject goods(int id) {
        return find(db.getAsJsonArray("goods"), g -> n(g, "id", 0) == id);
    }

    /** {goods, sku} of a SKU id, or a 400. */
    static JsonObject[] sku(int skuId) {
        for (JsonObject g : list(db.getAsJsonArray("goods")))
            for (JsonObject k : list(g.getAsJsonArray("sku"))) if (n(k, "id", 0) == skuId) return new JsonObject[]{g, k};
        throw fail("商品规格不存在");
    }

    static JsonObject order(Q q, String id) {
        JsonObject ord = find(db.getAsJsonArray("orders"), x -> s(x, "orderId").equals(id) && n(x, "userId", 0) == n(q.u, "userId", 0));
        if (ord == null) throw fail("订单不存在");
        return ord;
    }

    static List<JsonObject> myOrders(Q q) {
        List<JsonObject> l = filter(db.getAsJsonArray("orders"), x -> n(x, "userId", 0) == n(q.u, "userId", 0));
        l.sort(Comparator.comparing((JsonObject x) -> s(x, "createDate")).reversed());
        return l;
    }

    static JsonObject team(String teamOrderId) {
        return find(db.getAsJsonArray("openTeams"), t -> s(t, "teamOrderId").equals(teamOrderId));
    }

    static int uid(Q q) {
        return q.u == null ? 0 : n(q.u, "userId", 0);
    }

    static String newToken(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(t, n(u, "userId", 0));
        return t;
    }

    static void checkSms(String phone, String code) {
        need(!code.isEmpty() && code.equals(SMS.get(phone)), "验证码错误");
        SMS.remove(phone);
    }

    static void checkPayPassword(JsonObject u, String pwd) {
        need(n(u, "tradePassword", 0) == 1, "请先设置支付密码");
        need(pwd.equals(s(u, "payPassword")), "支付密码错误");
    }

    /** Changes a user's balance/interest (money strings), points (number) or group_ticket (count string), with a ledger line. */
    static void addMoney(JsonObject u, String field, double change, int ledgerType, String kind, String remark) {
        double v = d(u, field) + change;
        need(v >= -0.001, field.equals("points") ? "积分不足" : field.equals("group_ticket") ? "发团券不足" : "余额不足");
        if (field.equals("points")) u.addProperty(field, (int) Math.round(v));
        else u.addProperty(field, field.equals("group_ticket") ? String.valueOf((int) Math.round(v)) : money(v));
        if (ledgerType != 0)
            arr(u, "ledger").add(o("type", ledgerType, "query_type", kind, "remark", remark, "change", change, "createTime", now()));
    }

    // ------------------------------------------------------------------------------------------- views

    static JsonObject userView(JsonObject u) {
        JsonObject v = copy(u, "userId", "phone", "nickname", "headImg", "gradeId", "agentId", "invitedCode", "referUserId",
                "balance", "interest", "interestWait", "points", "group_ticket", "tradePassword", "prove_two", "prove_three");
        int[] sum = new int[5];
        for (JsonObject x : filter(db.getAsJsonArray("orders"), x -> n(x, "userId", 0) == n(u, "userId", 0))) {
            int st = n(x, "status", 0);
            if (st >= 1 && st <= 4) sum[st - 1]++;
            for (JsonObject r : list(arr(x, "refunds"))) if (n(r, "status", 0) == 6 || n(r, "status", 0) >= 9) sum[4]++;
        }
        v.add("order_sum", o("pending_payment", sum[0], "to_be_shipped", sum[1], "goods_to_be_received", sum[2],
                "to_be_evaluated", sum[3], "customer_service", sum[4]));
        return v;
    }

    static JsonObject brief(JsonObject g) {
        return copy(g, "id", "productName", "productImg", "salePrice", "marketPrice", "tagname", "color", "productType",
                "saleCounts", "showSaleCounts", "point", "stock");
    }

    static boolean listed(JsonObject g) {
        return n(g, "onSale", 1) == 1;
    }

    /** A cart line, order item or favourite as a GoodSkuBean. */
    static JsonObject skuView(JsonObject g, JsonObject k, int id, int qty) {
        JsonObject v = copy(k, "skuId", "skuName", "salePrice", "marketPrice", "skuImg", "sku_attribute", "point", "stock");
        v.addProperty("id", id);
        v.addProperty("skuId", n(k, "id", 0));
        v.addProperty("productId", n(g, "id", 0));
        v.addProperty("productName", s(g, "productName"));
        v.addProperty("productImg", s(g, "productImg"));
        v.addProperty("imgPath", s(k, "skuImg"));
        v.addProperty("productType", n(g, "productType", 1));
        v.addProperty("quantity", qty);
        v.addProperty("is_effective", listed(g) && d(k, "stock") > 0 ? 1 : 0);
        return v;
    }

    static JsonObject userBrief(int userId) {
        JsonObject u = find(users(), x -> n(x, "userId", 0) == userId);
        return u == null ? o("userId", userId, "nickname", "用户" + userId, "headImg", base + "img/avatar_9.png")
                : copy(u, "userId", "nickname", "headImg");
    }

    static JsonObject orderView(JsonObject x) {
        JsonObject v = copy(x, "orderId", "teamOrderId", "status", "refundOrderType", "payType", "payment", "originTotal",
                "shippingPrice", "discountDenomination", "receiverName", "receiverPhone", "addrProvince", "addrCity", "addrArea",
                "addrDetail", "leavimgMessage", "createDate", "payDate", "shippingDate", "receiveDate", "finishDate",
                "group_success", "isCaptain", "productType");
        v.addProperty("id", s(x, "orderId"));
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(x, "items")) {
            JsonArray pair = e.getAsJsonArray();
            JsonObject[] gk = sku(pair.get(0).getAsInt());
            JsonObject item = skuView(gk[0], gk[1], pair.get(0).getAsInt(), pair.get(1).getAsInt());
            JsonObject r = refund(x, pair.get(0).getAsInt());
            item.addProperty("isRefund", r == null ? 0 : 1);
            item.addProperty("refund_money", money(d(gk[1], "salePrice") * pair.get(1).getAsInt()));
            items.add(item);
        }
        v.add("ordersItem", items);
        int st = n(x, "status", 0);
        v.addProperty("is_aftermarket", (st == 2 || st == 4 || st == 8) && n(x, "refundOrderType", 0) != 4 ? 1 : 0);
        JsonObject t = team(s(x, "teamOrderId"));
        if (t != null) {
            JsonObject ticket = o("ticket_num", n(x, "ticket_num", 0));
            v.add("team", ticket);
            v.add("team_info", ticket);
            JsonArray members = new JsonArray();
            for (JsonElement m : arr(t, "members")) {
                JsonObject b = userBrief(m.getAsInt());
                b.addProperty("isCaptain", m.getAsInt() == n(t, "userId", 0) ? 1 : 0);
                members.add(b);
            }
            v.add("team_list", members);
        }
        return v;
    }

    static JsonObject refund(JsonObject ord, int itemId) {
        return find(arr(ord, "refunds"), r -> n(r, "itemId", 0) == itemId);
    }

    static JsonObject refundView(JsonObject ord, JsonObject r) {
        JsonObject[] gk = sku(n(r, "itemId", 0));
        int qty = 1;
        for (JsonElement e : arr(ord, "items")) if (e.getAsJsonArray().get(0).getAsInt() == n(r, "itemId", 0)) qty = e.getAsJsonArray().get(1).getAsInt();
        JsonObject v = copy(r, "refundway", "reason", "status", "createDate", "newTime", "refundno", "refund_end_time");
        v.addProperty("id", s(r, "id"));
        v.addProperty("orderId", s(ord, "orderId"));
        v.addProperty("productId", n(gk[0], "id", 0));
        v.addProperty("productName", s(gk[0], "productName"));
        v.addProperty("skuName", s(gk[1], "skuName"));
        v.addProperty("imgPath", s(gk[1], "skuImg"));
        v.addProperty("salePrice", s(gk[1], "salePrice"));
        v.addProperty("quantity", qty);
        v.addProperty("money", money(d(gk[1], "salePrice") * qty));
        return v;
    }

    /** Fills what a seeded order leaves out: totals, address, refund history. */
    static void normalise(JsonObject x) {
        JsonObject u = find(users(), y -> n(y, "userId", 0) == n(x, "userId", 0));
        if (!x.has("payment")) {
            double total = 0;
            for (JsonElement e : arr(x, "items")) total += d(sku(e.getAsJsonArray().get(0).getAsInt())[1], "salePrice") * e.getAsJsonArray().get(1).getAsInt();
            double freight = total >= 99 ? 0 : 8;
            x.addProperty("originTotal", total);
            x.addProperty("shippingPrice", money(freight));
            x.addProperty("payment", Math.round((total + freight) * 100) / 100.0);
        }
        if (!x.has("receiverName") && u != null) {
            JsonObject a = find(arr(u, "addresses"), y -> n(y, "id", 0) == n(x, "addressId", 0));
            if (a != null) for (String k : new String[]{"receiverName", "receiverPhone", "addrProvince", "addrCity", "addrArea", "addrDetail"}) x.add(k, a.get(k));
        }
        for (JsonObject r : list(arr(x, "refunds")))
            if (!r.has("history")) {
                JsonObject item = refundView(x, r);
                arr(r, "history").add(o("title", u == null ? "买家" : s(u, "nickname") + " 发起了" + (n(r, "refundway", 2) == 1 ? "退货退款" : "退款") + "申请",
                        "createDate", s(r, "createDate"), "content", ja(Arrays.asList(ja(Arrays.asList("退款原因", s(r, "reason"))),
                                ja(Arrays.asList("退款金额", s(item, "money"))), ja(Arrays.asList("退款说明", s(r, "desc"))))),
                        "imgs", arr(r, "imgs"), "personInfo", u == null ? null : copy(u, "nickname", "headImg")));
            }
    }
}
