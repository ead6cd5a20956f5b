/*
 * Stands in for the app's PHP server (.../api/*.php): a small working replacement, not the real
 * server. It answers the endpoints the app calls from the seed data in data.json (beside this
 * file), keeps every change in memory (reset() reloads the seed) and serves the PDFs beside it
 * under /files/. Start: java -cp <classes>:gson-2.10.1.jar com.valvalia.stub.StubServer <port>
 * (0 = any free port); it prints its base URL http://127.0.0.1:<port>/api/.
 * Errors are {"status":"error","message":...} with HTTP 200 (404 for an unknown path).
 * Requests are answered side by side, as a web server does; hold() lets tests delay one endpoint.
 * Scoring (submit_test.php: chapter tests; submit_paid_test.php: paid tests the student may open):
 * score = sum of the marks of the correctly answered questions, correct = their number,
 * wrong = answered ("A".."D") but incorrect, total = number of questions; blank answers count in
 * neither correct nor wrong.
 * Payments: create_order.php takes the price from the data, not from the request, and answers
 * amount in paise; verify_payment.php records the ordered item as bought only for a recorded order
 * whose signature is lowercase hex HMAC-SHA256(payment_secret, order_id + "|" + payment_id).
 * A free course (price 0) counts as purchased in course_details.php; get_my_courses.php,
 * get_my_tests.php and get_my_live_classes.php list only bought items.
 */
package com.valvalia.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each request runs on a pooled thread through handle, which first waits on any latch hold() set
 * for its path, then either sends a matching PDF resource or passes the endpoint name and the
 * merged query and JSON-body parameters to route. Route, reset and most test helpers are
 * synchronized on the server, so reads and changes of the db tree and the orders map happen one at
 * a time, while held requests wait before taking that lock. A RuntimeException during handling
 * becomes HTTP 400 with a "Bad request" error, and a route that returns null becomes 404.
 */
public class StubServer {
    private final HttpServer http;
    private JsonObject db;
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        reset();
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() { http.stop(0); }

    /** Drops every change (users, purchases, orders, settings) and reloads data.json. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        orders.clear();
        release();
    }

    /** For tests: answers of this endpoint (e.g. "get_paid_tests") wait until release(); the others go on. */
    public void hold(String endpoint) { held.put("/api/" + endpoint + ".php", new CountDownLatch(1)); }

    /** For tests: lets the held answers go. */
    public void release() {
        held.values().forEach(CountDownLatch::countDown);
        held.clear();
    }

    /** For tests: 1 turns maintenance on (get_app_status.php), 0 off. */
    public synchronized void setMaintenance(int mode) { db.getAsJsonObject("settings").addProperty("maintenance_mode", mode); }

    /** For tests: whether the user bought the item; type is "course", "test" or "note". */
    public synchronized boolean owns(int userId, String type, int itemId) {
        JsonObject u = byId(arr("users"), userId);
        return u != null && has(u.getAsJsonArray(type + "s"), itemId);
    }

    /** For tests: the stored user (id, name, email, password, phone, role, bought ids), null when there is none. */
    public synchronized JsonObject user(int id) { return byId(arr("users"), id); }

    /** For tests: the id of the user with this email, 0 when there is none. */
    public synchronized int userId(String email) {
        JsonObject u = find(arr("users"), "email", email);
        return u == null ? 0 : i(u, "id");
    }

    /** The signature verify_payment.php accepts for this order and payment. */
    public String sign(String orderId, String paymentId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s(db, "payment_secret").getBytes(UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((orderId + "|" + paymentId).getBytes(UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0])).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        CountDownLatch gate = held.get(path);
        if (gate != null) try { gate.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try (InputStream pdf = path.matches("/files/[a-z0-9_]+\\.pdf") ? StubServer.class.getResourceAsStream(path.substring(7)) : null) {
            JsonElement r = pdf == null && path.matches("/api/[a-z_]+\\.php") ? route(path.substring(5, path.length() - 4), params(ex)) : null;
            if (pdf != null) {
                out = pdf.readAllBytes();
                type = "application/pdf";
            } else {
                if (r == null) code = 404;
                out = new Gson().toJson(r == null ? err("Not found") : r).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            code = 400;
            out = new Gson().toJson(err("Bad request")).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Query string and JSON body merged into one object. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            String[] a = kv.split("=", 2);
            p.addProperty(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
        }
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (!body.isEmpty()) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        return p;
    }

    private synchronized JsonElement route(String name, JsonObject p) {
        JsonObject user = byId(arr("users"), i(p, "student_id") > 0 ? i(p, "student_id") : i(p, "user_id"));
        String files = "http://127.0.0.1:" + port() + "/files/";
        JsonArray list = new JsonArray();
        JsonObject r = ok(null);
        switch (name) {
            case "login": {
                JsonObject u = find(arr("users"), "email", s(p, "email"));
                if (u == null || !s(u, "password").equals(s(p, "password"))) return err("Invalid email or password");
                r = ok("Login successful");
                r.addProperty("token", UUID.randomUUID().toString());
                r.add("user", pick(u, "id", "name", "email", "role"));
                return r;
            }
            case "register": {
                for (String k : new String[] {"name", "email", "password"}) if (s(p, k).isEmpty()) return err("Please fill " + k);
                if (find(arr("users"), "email", s(p, "email")) != null) return err("Email already registered");
                JsonObject u = pick(p, "name", "email", "password", "phone");
                int id = 0;
                for (JsonElement e : arr("users")) id = Math.max(id, i(e.getAsJsonObject(), "id"));
                u.addProperty("id", id + 1);
                u.addProperty("role", "student");
                for (String k : new String[] {"courses", "tests", "notes"}) u.add(k, new JsonArray());
                arr("users").add(u);
                return ok("Registration successful, please sign in");
            }
            case "get_profile":
                return user == null ? err("User not found") : data(pick(user, "id", "name", "email", "phone"));
            case "delete_my_account":
                if (user == null) return err("User not found");
                arr("users").remove(user);
                return ok("Account deleted");
            case "get_app_status":
                r.add("maintenance_mode", db.getAsJsonObject("settings").get("maintenance_mode"));
                return r;
            case "get_app_settings":
                return data(pick(db.getAsJsonObject("settings"), "app_name", "app_tagline", "logo_url", "theme_color", "splash_bg_color"));
            case "courses":
            case "get_my_courses":
                for (JsonElement c : arr("courses"))
                    if (name.equals("courses") || owns(user, "courses", c)) list.add(course(c.getAsJsonObject()));
                r = data(list);
                if (name.equals("courses")) r.addProperty("count", list.size());
                return r;
            case "course_details": {
                JsonObject c = byId(arr("courses"), i(p, "course_id"));
                if (c == null) return err("Course not found");
                JsonObject cd = course(c);
                cd.addProperty("is_purchased", d(c, "price") <= 0 || owns(user, "courses", c));
                r.add("course", cd);
                for (JsonElement ch : c.getAsJsonArray("chapters")) list.add(pick(ch.getAsJsonObject(), "id", "title", "lectures"));
                r.add("chapters", list);
                return r;
            }
            case "lectures":
            case "materials": {
                JsonObject ch = chapter(i(p, "chapter_id"));
                if (ch == null) return err("Chapter not found");
                if (name.equals("lectures")) return data(ch.get("lectures"));
                for (JsonElement m : ch.getAsJsonArray("materials")) {
                    JsonObject o = pick(m.getAsJsonObject(), "id", "title");
                    o.addProperty("file_url", files + s(m.getAsJsonObject(), "file"));
                    list.add(o);
                }
                return data(list);
            }
            case "get_tests":
                for (JsonElement t : arr("tests"))
                    if (i(t.getAsJsonObject(), "chapter_id") == i(p, "chapter_id")) list.add(summary(t.getAsJsonObject(), "id", "title", "duration_minutes"));
                return data(list);
            case "get_test": {
                JsonObject t = byId(arr("tests"), i(p, "test_id"));
                if (t == null) return err("Test not found");
                r.add("test", summary(t, "id", "title", "duration_minutes"));
                r.add("questions", questions(t));
                return r;
            }
            case "get_my_live_classes":
                for (JsonElement e : arr("live_classes")) {
                    JsonObject lc = e.getAsJsonObject().deepCopy();
                    JsonObject c = byId(arr("courses"), i(lc, "course_id"));
                    lc.add("course_title", c.get("title"));
                    if (owns(user, "courses", c)) list.add(lc);
                }
                return data(list);
            case "get_banners":
            case "get_notifications":
                return data(arr(name.substring(4)));
            case "submit_test":
                return score(byId(arr("tests"), i(p, "test_id")), p);
            case "submit_paid_test": {
                JsonObject t = byId(arr("paid_tests"), i(p, "test_id"));
                return t != null && !canOpen(user, t) ? err("Test not purchased") : score(t, p);
            }
            case "get_paid_tests":
            case "get_my_tests":
                for (JsonElement e : arr("paid_tests"))
                    if (name.equals("get_paid_tests") || owns(user, "tests", e)) list.add(paidTest(e.getAsJsonObject(), user));
                return data(list);
            case "get_paid_test_details":
            case "get_paid_test_questions": {
                JsonObject t = byId(arr("paid_tests"), i(p, "test_id"));
                if (t == null) return err("Test not found");
                if (!canOpen(user, t)) return err("Buy this test to see its questions");
                if (name.equals("get_paid_test_questions")) return data(questions(t));
                r.add("test", paidTest(t, user));
                r.add("questions", questions(t));
                r.addProperty("is_purchased", owns(user, "tests", t));
                return r;
            }
            case "get_notes":
            case "get_my_notes":
                for (JsonElement e : arr("notes")) {
                    JsonObject n = e.getAsJsonObject();
                    if (!name.equals("get_notes") && !owns(user, "notes", n)) continue;
                    JsonObject o = n.deepCopy();
                    o.remove("file");
                    o.addProperty("is_purchased", owns(user, "notes", n));
                    if (free(n) || owns(user, "notes", n)) o.addProperty("pdf_url", files + s(n, "file"));
                    list.add(o);
                }
                return data(list);
            case "buy_note": {
                JsonObject n = byId(arr("notes"), i(p, "note_id"));
                if (user == null || n == null) return err("Unknown student or note");
                if (!free(n)) return err("This note is sold through payment only");
                if (!owns(user, "notes", n)) user.getAsJsonArray("notes").add(i(n, "id"));
                return ok("Note added to your library");
            }
            case "create_order": {
                JsonObject item = item(s(p, "type"), i(p, "item_id"));
                if (user == null || item == null) return err("Unknown student or item");
                String id = "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                JsonObject o = pick(p, "type", "item_id");
                o.addProperty("student_id", i(user, "id"));
                orders.put(id, o);
                r.addProperty("order_id", id);
                r.addProperty("amount", Math.round(d(item, "price") * 100));
                r.addProperty("currency", "INR");
                r.addProperty("key", s(db, "payment_key"));
                return r;
            }
            case "verify_payment": {
                JsonObject o = orders.get(s(p, "razorpay_order_id"));
                if (o == null || user == null || i(o, "student_id") != i(user, "id")) return err("Unknown order");
                if (!sign(s(p, "razorpay_order_id"), s(p, "razorpay_payment_id")).equals(s(p, "razorpay_signature")))
                    return err("Payment could not be verified");
                if (!owns(user, s(o, "type") + "s", o.get("item_id"))) user.getAsJsonArray(s(o, "type") + "s").add(i(o, "item_id"));
                r = ok("Payment verified");
                r.add("data", list);
                return r;
            }
            default:
                return null;
        }
    }

    private JsonArray arr(String key) { return db.getAsJsonArray(key); }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static JsonObject err(String message) {
        JsonObject o = ok(message);
        o.addProperty("status", "error");
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = ok(null);
        o.add("data", data);
        return o;
    }

    private static int i(JsonObject o, String key) {
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double d(JsonObject o, String key) { return o.get(key).getAsDouble(); }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    private static JsonObject byId(JsonArray a, int id) { return find(a, "id", String.valueOf(id)); }

    private static JsonObject find(JsonArray a, String key, String value) {
        if (a != null) for (JsonElement e : a) if (s(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    private static boolean has(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsInt() == id) return true;
        return false;
    }

    /** Whether the user bought the item (an item object or a bare id); list is "courses", "tests" or "notes". */
    private static boolean owns(JsonObject user, String list, JsonElement item) {
        int id = item.isJsonObject() ? i(item.getAsJsonObject(), "id") : item.getAsInt();
        return user != null && has(user.getAsJsonArray(list), id);
    }

    private static boolean free(JsonObject item) { return "free".equals(s(item, "type")) || d(item, "price") <= 0; }

    private static boolean canOpen(JsonObject user, JsonObject test) { return free(test) || owns(user, "tests", test); }

    private JsonObject item(String type, int id) {
        return type.matches("course|test|note") ? byId(arr(type.equals("test") ? "paid_tests" : type + "s"), id) : null;
    }

    private JsonObject chapter(int id) {
        for (JsonElement c : arr("courses")) {
            JsonObject ch = byId(c.getAsJsonObject().getAsJsonArray("chapters"), id);
            if (ch != null) return ch;
        }
        return null;
    }

    private static JsonObject course(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("chapters");
        return o;
    }

    private static JsonObject summary(JsonObject t, String... keys) {
        JsonObject o = pick(t, keys);
        o.addProperty("total_questions", t.getAsJsonArray("questions").size());
        return o;
    }

    private static JsonObject paidTest(JsonObject t, JsonObject user) {
        JsonObject o = summary(t, "id", "title", "description", "thumbnail", "type", "price", "mrp", "discount_percent",
                "duration_minutes", "class", "subject");
        o.addProperty("is_purchased", owns(user, "tests", t));
        return o;
    }

    /** The questions without their answers. */
    private static JsonArray questions(JsonObject t) {
        JsonArray a = new JsonArray();
        for (JsonElement q : t.getAsJsonArray("questions")) {
            JsonObject o = q.getAsJsonObject().deepCopy();
            o.remove("answer");
            a.add(o);
        }
        return a;
    }

    private static JsonObject score(JsonObject t, JsonObject p) {
        if (t == null) return err("Test not found");
        Map<Integer, String> given = new HashMap<>();
        if (p.has("answers")) for (JsonElement e : p.getAsJsonArray("answers")) given.put(i(e.getAsJsonObject(), "question_id"), s(e.getAsJsonObject(), "selected"));
        int score = 0, correct = 0, wrong = 0;
        JsonArray qs = t.getAsJsonArray("questions");
        for (JsonElement e : qs) {
            JsonObject q = e.getAsJsonObject();
            String sel = given.getOrDefault(i(q, "id"), "");
            if (sel.isEmpty()) continue;
            if (sel.equalsIgnoreCase(s(q, "answer"))) {
                correct++;
                score += i(q, "marks");
            } else wrong++;
        }
        JsonObject r = ok(null);
        r.addProperty("score", score);
        r.addProperty("correct", correct);
        r.addProperty("wrong", wrong);
        r.addProperty("total", qs.size());
        return r;
    }
}
