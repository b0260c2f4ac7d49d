// Stand-in for the app's API server, which cannot be had: a JDK-only HTTP server on 127.0.0.1 with an
// in-memory store. Each call code is a path (POST /10001, /10003, ...) taking a form-encoded body and
// answering JSON {"status":"1"|"0","msg":...,"data":...}; 10008 answers today's date as a bare body.
// Notifications, offers, ad settings and the referral bonus come from a data file, by default
// stubs/apiserver/data.txt relative to the working directory (system property apiserver.data, or the
// second argument of main, names another). Run: java stubs/apiserver/ApiServer.java [port [data file]]
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    public static final int DEFAULT_PORT = 18080;
    public static final String DATA_FILE = "stubs/apiserver/data.txt";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String UNKNOWN_USER = "Unknown user.";

    private final Map<String, String> settings = new HashMap<>();
    private final List<String[]> notifications = new ArrayList<>(); // created_date, text
    private final List<String[]> offers = new ArrayList<>();        // name, link, description, amount
    private final Map<String, User> users = new HashMap<>();        // by user_id
    private final Map<String, User> logins = new HashMap<>();       // by type + "\n" + social_id
    private final long bonus;
    private int nextId = 1;
    private static HttpServer running;

    private static class User {
        String id, socialId, name = "", email = "";
        long balance;
        boolean referred;
        final List<String[]> transactions = new ArrayList<>(); // title, amount, created_date
        final List<String[]> redeems = new ArrayList<>();      // number, amount, created_date, status
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        launch(port, args.length > 1 ? args[1] : System.getProperty("apiserver.data", DATA_FILE));
        System.out.println("API server stand-in listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join(); // the server threads are daemons: keep the JVM up
    }

    /** Starts a server on the port unless one (perhaps from another class loader) already answers there. */
    public static synchronized void start(int port) {
        try {
            launch(port, System.getProperty("apiserver.data", DATA_FILE));
        } catch (BindException e) {
            // the port is taken: a server already answers there
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops the server that start() made in this class loader, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
    }

    private static void launch(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); // binds
        try {
            server.createContext("/", new ApiServer(dataFile)::handle);
        } catch (IOException e) {
            server.stop(0);
            throw e;
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        running = server;
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Reads "key=value" lines; notification and offer values are fields split by "|". */
    ApiServer(String dataFile) throws IOException {
        int lineNo = 0;
        for (String line : Files.readAllLines(Paths.get(dataFile), UTF_8)) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            int eq = line.indexOf('=');
            if (eq < 0) throw new IOException(dataFile + ":" + lineNo + ": no '='");
            String key = line.substring(0, eq).trim(), value = line.substring(eq + 1).trim();
            String[] fields = value.split("\\s*\\|\\s*", -1);
            if (key.equals("notification") && fields.length == 2) notifications.add(fields);
            else if (key.equals("offer") && fields.length == 4) offers.add(fields);
            else if (key.equals("notification") || key.equals("offer")) {
                throw new IOException(dataFile + ":" + lineNo + ": wrong number of '|' fields");
            } else settings.put(key, value);
        }
        for (String key : new String[] {"banner", "fullscreen", "video", "bonus"}) {
            if (!settings.containsKey(key)) throw new IOException(dataFile + ": missing " + key);
        }
        bonus = amount(settings.get("bonus"));
        if (bonus < 0) throw new IOException(dataFile + ": bonus must be a positive whole number");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            String path = ex.getRequestURI().getPath();
            String reply;
            synchronized (this) {
                reply = answer(path.substring(1), p);
            }
            if (reply == null) send(ex, 404, "text/plain; charset=utf-8", "Not found: " + path);
            else if (path.equals("/10008")) send(ex, 200, "text/plain; charset=utf-8", reply);
            else send(ex, 200, "application/json; charset=utf-8", reply);
        } catch (IllegalArgumentException e) {
            send(ex, 400, "text/plain; charset=utf-8", "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", "Server error: " + e);
        }
    }

    /** The reply for a call code, or null for an unknown one. */
    private String answer(String code, Map<String, String> p) {
        User user = users.get(p.get("user_id"));
        switch (code) {
            case "10001": return login(p);
            case "10003": return user == null ? fail(UNKNOWN_USER) : addCoins(user, p);
            case "10004": return user == null ? fail(UNKNOWN_USER) : ok("Success.", balance(user));
            case "10005": return user == null ? fail(UNKNOWN_USER) : history(user, p);
            case "10006": return user == null ? fail(UNKNOWN_USER) : redeem(user, p);
            case "10008": return LocalDate.now().toString();
            case "10010": return ok("Success.", rows(notifications, "created_date", "text"));
            case "10011": return user == null ? fail(UNKNOWN_USER) : referral(user, trim(p.get("code")));
            case "10012": return ok("Success.", rows(offers, "name", "link", "description", "amount"));
            case "10013": return ok("Success.", obj("banner", settings.get("banner"),
                    "fullscreen", settings.get("fullscreen"), "video", settings.get("video")));
            default: return null;
        }
    }

    private String login(Map<String, String> p) {
        String socialId = trim(p.get("social_id")), type = trim(p.get("type"));
        if (socialId.isEmpty() || type.isEmpty()) return fail("Missing social_id or type.");
        User user = logins.get(type + "\n" + socialId);
        if (user == null) {
            User referrer = users.get(trim(p.get("code"))); // an invalid code is ignored here
            user = new User();
            user.id = String.valueOf(nextId++);
            user.socialId = socialId;
            users.put(user.id, user);
            logins.put(type + "\n" + socialId, user);
            if (referrer != null) credit(referrer, user);
        }
        user.name = p.getOrDefault("name", user.name);
        user.email = p.getOrDefault("email", user.email);
        return ok("Login successful.", obj("user_id", user.id, "name", user.name,
                "email", user.email, "social_id", user.socialId));
    }

    private String addCoins(User user, Map<String, String> p) {
        String title = trim(p.get("title"));
        long amount = amount(p.get("amount"));
        if (title.isEmpty()) return fail("Missing title.");
        if (amount < 0) return fail("Invalid amount.");
        user.transactions.add(new String[] {title, String.valueOf(amount), now()});
        user.balance += amount;
        return ok("Coins added.", balance(user));
    }

    private String history(User user, Map<String, String> p) {
        String type = p.getOrDefault("type", "0");
        if (!type.equals("0") && !type.equals("1")) return fail("Invalid type.");
        String pageText = trim(p.getOrDefault("page", "0"));
        if (!pageText.matches("[0-9]{1,6}")) return fail("Invalid page.");
        int page = Integer.parseInt(pageText);
        List<String[]> all = type.equals("0") ? user.transactions : user.redeems;
        List<String[]> out = new ArrayList<>();
        for (int i = all.size() - 1 - page * 10; i >= 0 && out.size() < 10; i--) out.add(all.get(i));
        String msg = out.isEmpty() ? "No more data." : "Success.";
        return type.equals("0") ? ok(msg, rows(out, "title", "amount", "created_date"))
                : ok(msg, rows(out, "number", "amount", "created_date", "status"));
    }

    private String redeem(User user, Map<String, String> p) {
        long amount = amount(p.get("amount"));
        String number = trim(p.get("number"));
        if (amount < 0) return fail("Invalid amount.");
        if (number.isEmpty()) return fail("Please enter paytm number.");
        if (amount > user.balance) return fail("Insufficient balance.");
        user.redeems.add(new String[] {number, String.valueOf(amount), now(), "0"});
        user.balance -= amount;
        return ok("Redeem request received.", balance(user));
    }

    private String referral(User user, String code) {
        if (user.referred) return fail("Referral code already applied.");
        User referrer = users.get(code);
        if (referrer == null || referrer == user) return fail("Invalid referral code.");
        credit(referrer, user);
        return ok("Referral code applied.", "{}");
    }

    private void credit(User referrer, User referred) {
        referrer.transactions.add(new String[] {"Referral Bonus", String.valueOf(bonus), now()});
        referrer.balance += bonus;
        referred.referred = true;
    }

    private static String balance(User user) {
        return obj("balance", String.valueOf(user.balance));
    }

    /** A positive whole number, or -1. */
    private static long amount(String s) {
        s = trim(s);
        return s.matches("[0-9]{1,12}") && Long.parseLong(s) > 0 ? Long.parseLong(s) : -1;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return map;
    }

    private static String ok(String msg, String data) {
        return "{\"status\":\"1\",\"msg\":" + str(msg) + ",\"data\":" + data + "}";
    }

    // No data on a refusal, so Gson leaves the pojo's data null instead of choking on a wrong shape.
    private static String fail(String msg) {
        return "{\"status\":\"0\",\"msg\":" + str(msg) + "}";
    }

    /** A JSON object of string values from alternating keys and values. */
    private static String obj(String... keysAndValues) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (i > 0) b.append(',');
            b.append(str(keysAndValues[i])).append(':').append(str(keysAndValues[i + 1]));
        }
        return b.append('}').toString();
    }

    /** A JSON array of objects, each row's fields named by keys in order. */
    private static String rows(List<String[]> rows, String... keys) {
        StringBuilder b = new StringBuilder("[");
        for (String[] row : rows) {
            b.append(b.length() > 1 ? ",{" : "{");
            for (int i = 0; i < keys.length; i++) {
                b.append(i > 0 ? "," : "").append(str(keys[i])).append(':').append(str(row[i]));
            }
            b.append('}');
        }
        return b.append(']').toString();
    }

    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c == '\r') b.append("\\r");
            else if (c == '\t') b.append("\\t");
            else if (c < 0x20 || c == 0x2028 || c == 0x2029) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
