/*
 * Sends GET requests and JSON POST requests through HttpURLConnection and returns each response
 * body as a UTF-8 string. Both paths go through open, which sets the method, timeouts and Accept
 * header, and then through read, which picks the right stream, collects the body and disconnects.
 * One shared instance is reached through getInstance, and it holds no per-request state.
 */
package cn.ixvovel.bop.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Sends GET and JSON POST requests over http or https and returns the response body as text.
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();

    /**
     * Values are in milliseconds: 15 seconds to connect and 60 seconds to wait on a read before
     * the connection throws.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 60000;

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public String httpGet(String url) throws NoSuchAlgorithmException, KeyManagementException, NoSuchProviderException, IOException {
        HttpURLConnection connection = open(url, "GET");
        return read(connection);
    }

    public String httpPost(String url, String jsonBody) throws NoSuchAlgorithmException, KeyManagementException, NoSuchProviderException, IOException {
        HttpURLConnection connection = open(url, "POST");
        // Output must be enabled before getOutputStream is called. The body is written and its
        // stream closed before read asks for the response code.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setRequestProperty("Accept", "application/json");
        return connection;
    }

    /**
     * An error status still returns its body, which carries the server's error code.
     */
    private static String read(HttpURLConnection connection) throws IOException {
        // For status 400 and above the body comes from the error stream, so a 404 reply's JSON is
        // still returned as text. A null stream, as for an error with no body, becomes an
        // IOException naming the status.
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = body.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Releases the connection whether the body was read fully or reading threw.
            connection.disconnect();
        }
    }
}
