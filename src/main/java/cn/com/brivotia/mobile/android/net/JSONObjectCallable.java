/*
 * Builds an application/x-www-form-urlencoded body from the parameter map, posts it to the URL
 * over HttpURLConnection, reads the whole answer and parses it as one JSON object. The connection
 * is disconnected whether this succeeds or throws.
 */
package cn.com.brivotia.mobile.android.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the platform: posts params as a form to url and reads the answer as a JSON
 * object. Submitted to IMSSdk.mExecutorService; a failure reaches the caller as an
 * ExecutionException.
 */
public class JSONObjectCallable implements Callable<JSONObject> {

    private final String url;
    private final Map<String, String> params;

    public JSONObjectCallable(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public JSONObject call() throws IOException, JSONException {
        StringBuilder form = new StringBuilder();
        // Pairs are joined with & in the map's iteration order; for example {a: "x y", b: null}
        // gives "a=x+y&b=", since URLEncoder turns a space into + and a null value is sent as
        // empty.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            String value = param.getValue() == null ? "" : param.getValue();
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Up to 15 s to connect and 30 s between reads; running out throws a
            // SocketTimeoutException out of call.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an HTTP error status getInputStream throws an IOException, so only a successful
            // answer is read.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // A body that is not a single JSON object throws JSONException.
            return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
