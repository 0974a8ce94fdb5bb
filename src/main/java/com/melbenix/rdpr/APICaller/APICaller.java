package com.melbenix.rdpr.APICaller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melbenix.rdpr.constants.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Small HTTP helper. Each request runs on a worker thread and its outcome is handed to the
 * registered APICallBack on the main thread, so callbacks may touch views and dialogs.
 * <p>
 * The body is read for every status code, error codes included, and the code is passed on as
 * text ("200", "500", ...). Only I/O failures (no connection, timeout, ...) reach
 * apiResponseFail. Without a callback the request is still sent and its result dropped.
 */
public class APICaller {
    private static final String TAG = "APICaller";
    private static final int CONNECT_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 60000;

    /** Shared by all instances; threads end on their own when idle. */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private APICallBack apiCallBack;

    public APICaller() {
    }

    /**
     * Registers the receiver of the results. While activity is finishing or destroyed, results
     * are dropped instead of delivered.
     */
    public void setApiCallBack(Activity activity, APICallBack apiCallBack) {
        this.activity = activity;
        this.apiCallBack = apiCallBack;
    }

    /**
     * GET url. The result arrives in apiResponse(hint, body, statusCode).
     */
    public void getData(final String hint, final String url) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Result result = execute("GET", url, null);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.apiResponse(hint, result.body, String.valueOf(result.code));
                        }
                    });
                } catch (final IOException e) {
                    deliverFailure(hint, e);
                }
            }
        });
    }

    /**
     * POST body as JSON to url. The result arrives in apiResponse(hint, body, key, statusCode),
     * with key handed back unchanged so the caller can tell its requests apart.
     */
    public void postData(final String hint, final String url, final JSONObject body, final String key) {
        final String json = body == null ? "{}" : body.toString();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Result result = execute("POST", url, json);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.apiResponse(hint, result.body, key, String.valueOf(result.code));
                        }
                    });
                } catch (final IOException e) {
                    deliverFailure(hint, e);
                }
            }
        });
    }

    private Result execute(String method, String url, String json) throws IOException {
        HttpURLConnection connection = null;
        try {
            String target = Constants.serverUrl(url);
            Log.d(TAG, method + " " + target);
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setUseCaches(false);
            connection.setRequestProperty("Accept", "application/json");
            if (json != null) {
                byte[] payload = json.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setFixedLengthStreamingMode(payload.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(payload);
                    out.flush();
                } finally {
                    out.close();
                }
            }

            int code = connection.getResponseCode();
            InputStream in;
            if (code >= 400) {
                in = connection.getErrorStream();
            } else {
                try {
                    in = connection.getInputStream();
                } catch (IOException e) {
                    in = connection.getErrorStream();
                }
            }
            String body = in == null ? "" : readAll(in, charsetOf(connection.getContentType()));
            Log.d(TAG, "response " + code + ": " + body);
            return new Result(code, body);
        } catch (IOException e) {
            throw e;
        } catch (RuntimeException e) {
            // e.g. a missing permission or a malformed address reported as an unchecked exception
            throw new IOException(e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in, Charset charset) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), charset);
        } finally {
            in.close();
        }
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        // unknown charset: fall back to UTF-8
                    }
                }
            }
        }
        return Charset.forName("UTF-8");
    }

    private void deliverFailure(final String hint, final IOException e) {
        Log.e(TAG, "request failed: " + hint, e);
        deliver(new Runnable() {
            @Override
            public void run() {
                apiCallBack.apiResponseFail(hint, e);
            }
        });
    }

    private void deliver(final Runnable action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apiCallBack == null) {
                    return;
                }
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                action.run();
            }
        });
    }

    private static final class Result {
        final int code;
        final String body;

        Result(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface APICallBack {
        /** Answer to getData: body as text, HTTP status code as text. */
        void apiResponse(String hint, String body, String statusCode);

        /** Answer to postData: body as text, the caller's key, HTTP status code as text. */
        void apiResponse(String hint, String body, String key, String statusCode);

        /** The request could not be completed. */
        void apiResponseFail(String hint, IOException e);
    }
}
