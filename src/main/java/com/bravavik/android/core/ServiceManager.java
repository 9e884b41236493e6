/*
 * Keeps one lazily created shared instance whose single-thread executor runs authorize and track
 * requests one at a time, in the order they were queued. Each request is a POST of a UTF-8 body to
 * a path appended to the service_url string, and the response body comes back as text. authorize
 * reports both an answer and an I/O failure through the callback, while track only logs a failure.
 * release stops the executor, dropping requests still queued, and clears the instance so the next
 * getInstance builds a new one.
 */
package com.bravavik.android.core;

import android.content.Context;
import android.util.Log;
import com.bravavik.android.bridge.AppIdentity;
import com.bravavik.android.bridge.ServiceBridge;
import com.ys.peaswalk.R;
import com.zm.common.Kue;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the authorization and tracking service that the service_url setting names. Each call
 * runs on one worker thread, off the main thread.
 */
public class ServiceManager {

    /**
     * Null until the first getInstance and again after release.
     */
    private static ServiceManager instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /**
     * Hands the service's answer to callback.send; timeout is "true" when the service could not be
     * reached, and data then says why.
     */
    public void authorize(final boolean isPu, Context context, final AppIdentity identity, final String code,
                          final ServiceBridge.ResultCallback callback) {
        // Both query values go through encode, so a null code or qid is sent empty and reserved
        // characters are escaped.
        final String url = context.getString(R.string.service_url) + "authorize?code=" + encode(code)
                + "&qid=" + encode(callback.getQid());
        worker.execute(() -> {
            try {
                // An HTTP status of 400 or more makes getInputStream throw, so such answers also
                // land in the catch below with timeout "true".
                callback.send(isPu, "false", code, post(url, identity.toJson()));
            } catch (IOException e) {
                callback.send(isPu, "true", code, e.toString());
            }
        });
    }

    public void track(final String content) {
        final String url = Kue.kue.getString(R.string.service_url) + "track";
        worker.execute(() -> {
            try {
                post(url, content);
            } catch (IOException e) {
                // The caller is never told that a track failed; the event is dropped.
                Log.w("ServiceManager", "track not sent", e);
            }
        });
    }

    public void release() {
        synchronized (ServiceManager.class) {
            worker.shutdownNow();
            instance = null;
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Five seconds to connect and per read, so an unreachable service ends in an
            // IOException instead of holding the one worker thread.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                in.transferTo(answer);
                return answer.toString(StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
