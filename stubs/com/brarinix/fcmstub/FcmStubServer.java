// Stand-in for the FCM send API (the HTTP endpoint NotificationController posts to): a server on
// 127.0.0.1 that accepts each POST, keeps its body and answers {"message_id": n}.
package com.brarinix.fcmstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FcmStubServer {
    private static FcmStubServer running;

    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();

    private FcmStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = ("{\"message_id\": " + received.size() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** Starts the one server of this process (once) and points the system property "fcm.api" at it. */
    public static synchronized FcmStubServer start() throws IOException {
        if (running == null)
            running = new FcmStubServer();
        System.setProperty("fcm.api", "http://127.0.0.1:" + running.server.getAddress().getPort() + "/fcm/send");
        return running;
    }

    /** The bodies of the POSTs received so far, oldest first. */
    public List<String> received() {
        return received;
    }
}
