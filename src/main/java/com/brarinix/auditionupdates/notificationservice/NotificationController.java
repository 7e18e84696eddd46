/*
 * Builds the JSON body {"to": topic, "data": {"title", "message"}}, POSTs it with
 * HttpURLConnection and hands the response body or an error text to a NotificationView. All
 * instances share one static single-thread executor, so sends run one at a time in the order they
 * were called. Each send ends in exactly one callback, either onNotificationSend or
 * onNotificationFail.
 */
package com.brarinix.auditionupdates.notificationservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brarinix.auditionupdates.utils.Utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a data message to the FCM send endpoint off the main thread and reports the outcome to the
 * view on the main thread. The endpoint is Utils.FCM_API unless the system property "fcm.api"
 * names another.
 */
public class NotificationController {

    /**
     * A daemon thread, so a pending send does not keep the process alive. With a single thread, a
     * slow request delays every later send.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "NotificationController");
        thread.setDaemon(true);
        return thread;
    });

    private final NotificationView view;
    /**
     * Bound to the main looper, so the view callbacks it posts may touch UI widgets.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NotificationController(Context context, NotificationView view) {
        this.view = view;
    }

    public void sendNotification(String title, String message, String topic) {
        executor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                JSONObject data = new JSONObject();
                data.put("title", title);
                data.put("message", message);
                JSONObject body = new JSONObject();
                body.put("to", topic);
                body.put("data", data);

                // The system property is read on every send, so changing it affects the next call.
                connection = (HttpURLConnection) new URL(System.getProperty("fcm.api", Utils.FCM_API)).openConnection();
                connection.setRequestMethod("POST");
                // Limits of 15 seconds for connecting and for each read. Exceeding either throws,
                // and the catch below reports that as a failure.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Authorization", Utils.SERVERKEY);
                connection.setRequestProperty("Content-Type", Utils.contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }

                int code = connection.getResponseCode();
                // getInputStream throws for 4xx and 5xx codes, so those read the error stream
                // instead. That stream may be null, which read() turns into an empty string.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String response = read(in);
                // Only 2xx counts as success. For example, a 401 reaches the view as "HTTP 401: "
                // followed by the body, and a 3xx that was not followed fails the same way.
                if (code >= 200 && code < 300) {
                    mainHandler.post(() -> view.onNotificationSend(response));
                } else {
                    mainHandler.post(() -> view.onNotificationFail("HTTP " + code + ": " + response));
                }
            } catch (Exception e) {
                // Concatenating with "" turns a null exception message into the text "null", so
                // the view never receives null.
                String msg = "" + e.getMessage();
                mainHandler.post(() -> view.onNotificationFail(msg));
            } finally {
                // Runs after success or failure. connection is still null only when the failure
                // came before openConnection returned.
                if (connection != null)
                    connection.disconnect();
            }
        });
    }

    /**
     * Reads the whole stream in 4096-byte chunks and decodes it as UTF-8. The try-with-resources
     * closes whichever stream was passed in, input or error.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null)
            return "";
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1)
                buffer.write(chunk, 0, n);
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * On success the view gets the raw response body. On failure it gets either "HTTP <code>:
     * <body>" or an exception message.
     */
    public interface NotificationView {
        void onNotificationSend(String msg);

        void onNotificationFail(String msg);
    }
}
