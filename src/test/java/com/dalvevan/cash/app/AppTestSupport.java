package com.dalvevan.cash.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the tests: the API server stand-in (one per JVM, loaded by the system class loader so
 * that every Robolectric sandbox talks to the same one), a fake server for failing replies, direct
 * calls that set up server data, and waiting for replies on the main looper.
 */
public final class AppTestSupport {
    private static HttpServer fake;

    private AppTestSupport() {
    }

    static String address() {
        return RuntimeEnvironment.getApplication().getString(R.string.api_address);
    }

    private static void server(String method) {
        try {
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass("apiserver.ApiServer");
            if (method.equals("start")) {
                server.getMethod("start", int.class).invoke(null, Uri.parse(address()).getPort());
            } else {
                server.getMethod("stop").invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void startServer() {
        server("start");
    }

    /** Stops the API server: calls then meet a refused connection. */
    public static void stopServer() {
        server("stop");
    }

    /** Replaces the API server by one that answers each code with the given body (HTTP 500 otherwise). */
    public static void fakeServer(Map<String, String> bodies) throws Exception {
        stopServer();
        fake = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(address()).getPort()), 0);
        fake.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath().substring(1));
            byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fake.start();
    }

    /** Stops a fake server and starts the API server again. */
    public static void restoreServer() {
        if (fake != null) {
            fake.stop(0);
            fake = null;
        }
        startServer();
    }

    /** Posts a form straight to the API server, as the app does, and parses the JSON reply. */
    public static JSONObject call(int code, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address() + code).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }

    /** Makes a new user on the server and returns its user_id. */
    public static String newUser(String socialId) throws Exception {
        return call(10001, "type=g&name=Test&email=t@example.com&code=&social_id=" + socialId + System.nanoTime())
                .getJSONObject("data").getString("user_id");
    }

    public static int balance(String userId) {
        try {
            return call(10004, "user_id=" + userId).getJSONObject("data").getInt("balance");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, while replies come in from other threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting");
    }
}
