package com.ellerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Stands in for the backend's message websocket (the ws_url that login returns): a client connects to
 * /ws/SESSION_ID and gets {"message_list":[...]} pushed whenever a message is made for its user;
 * every frame it sends (the heartbeat) is answered with the same text.
 */
class PushSocket extends WebSocketServer {
    private final Backend backend;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<WebSocket, Backend.Session> sessions = new ConcurrentHashMap<>();

    PushSocket(Backend backend, InetSocketAddress address) {
        super(address);
        this.backend = backend;
    }

    void awaitStart() throws InterruptedException {
        started.await();
    }

    String url(String sessionId) {
        return "ws://" + getAddress().getAddress().getHostAddress() + ":" + getPort() + "/ws/" + sessionId;
    }

    /**
     * Pushes the messages to every open socket whose session belongs to userId. A socket that closes meanwhile
     * is passed over: the messages stay in the inbox for the next fetch.
     */
    void push(long userId, JsonArray messages) {
        JsonObject frame = new JsonObject();
        frame.add("message_list", messages);
        for (Map.Entry<WebSocket, Backend.Session> e : sessions.entrySet()) {
            if (e.getValue().userId == userId && e.getKey().isOpen()) {
                try {
                    e.getKey().send(frame.toString());
                } catch (WebsocketNotConnectedException closedMeanwhile) {
                }
            }
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        Backend.Session s;
        synchronized (backend) {
            s = backend.server.sessions.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (s != null) {
            sessions.put(conn, s);
        } else {
            conn.close();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        conn.send(message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sessions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
