/*
 * Posts a form-encoded request to the API server off the main thread and reports the result on the
 * main thread. handleCall copies the caller's map, adds the stored user id and starts a worker
 * thread that calls post. The reply body or the error text is handed to the listener through a
 * Handler bound to the main looper. post builds the body, sends it, rejects any status but 200 and
 * reads the whole reply as UTF-8.
 */
package add.Native.com.admodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.util.StoreUserData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the app's API server: the map, plus the stored user_id when there is one, is posted
 * form-encoded to the api_address setting followed by the call code. The request runs off the main
 * thread; the reply body of an HTTP 200 goes to onLoaded, anything else to onFailed, both on the
 * main thread.
 */
public class AddShow {

    public void handleCall(Context context, int code, HashMap<String, String> map, final ErrorListner listener) {
        // The call code is appended as text, so code 12 adds "12" right after the setting's value.
        final String address = context.getString(R.string.api_address) + code;
        // This is a copy, so adding user_id does not change the caller's map and the worker thread
        // gets its own map; a user_id already in the map is replaced.
        final HashMap<String, String> params = new HashMap<>(map);
        String userId = new StoreUserData(context).getString("user_id");
        if (!userId.isEmpty()) {
            params.put("user_id", userId);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error;
                try {
                    body = post(address, params);
                    error = null;
                } catch (Exception e) {
                    // error must be non-null on every failure, because a null message is what the
                    // main-thread callback takes as success; an exception with no message falls
                    // back to its toString.
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                final String response = body;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            listener.onLoaded(response);
                        } else {
                            listener.onFailed(message);
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String address, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // HashMap order is unspecified, so the field order in the body varies. A null value is
        // sent as an empty field; for example {a=null, b="x y"} may give "a=&b=x+y".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any other status, including other 2xx codes, becomes an exception with the code in
            // its text, and handleCall passes that text to onFailed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server error " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every throw.
            connection.disconnect();
        }
    }
}
