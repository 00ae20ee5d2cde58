/*
 * Java-WebSocket client bound to one WebSocketConnection. It connects with a User-Agent header and
 * a 10 000 ms connect timeout. Open and message events stamp owner.lastMessageTime, which
 * HeartbeatTask reads. Open and close are forwarded to the owner's listener only while the owner
 * has not called close().
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.util.LogUtils;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

class SocketClient extends WebSocketClient {
    final WebSocketConnection owner;

    public SocketClient(WebSocketConnection o, String url) throws URISyntaxException {
        // createHeaders is static because it must run inside the super call, before this object's
        // fields exist.
        super(new URI(url), new Draft_17(), WebSocketConnection.createHeaders(), 10000);
        this.owner = o;
    }

    @Override
    public void onOpen(ServerHandshake handshakeData) {
        LogUtils.logInfo(WebSocketConnection.TAG, "onOpen(); handshake:" + handshakeData);
        owner.lastMessageTime = System.currentTimeMillis();
        if (!owner.closedByUser && owner.listener != null) {
            owner.listener.onConnected();
        }
    }

    @Override
    public void onMessage(String message) {
        LogUtils.logInfo(WebSocketConnection.TAG, "onMessage(); message:" + message);
        owner.handleRawMessage(message);
        // The stamp comes after handling, so even a frame that fails to parse still counts as a
        // sign of life for the heartbeat check.
        owner.lastMessageTime = System.currentTimeMillis();
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.logInfo(WebSocketConnection.TAG, "onClose(); code:" + code + "; reason:" + reason + "; remote:"
                + remote);
        // Closes started by close() from stop() or connect() are swallowed here, so they never
        // trigger a retry.
        if (!owner.closedByUser && owner.listener != null) {
            owner.listener.onDisconnected();
        }
    }

    @Override
    public void onError(Exception ex) {
        // Errors are only logged; reconnecting is driven by onClose alone.
        LogUtils.logError(WebSocketConnection.TAG, "onError(); ex:" + ex);
    }
}
