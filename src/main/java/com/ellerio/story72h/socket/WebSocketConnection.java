/*
 * Wraps one SocketClient for a single connect and close, and turns raw text frames into app
 * messages. connect() may run once per instance; close() marks closedByUser so SocketClient stops
 * forwarding open and close events to the listener. Incoming frames are parsed as JSON into
 * WebSocketMessage, and a non-empty message_list goes through two RxJava pipelines that remove
 * spam data and post events. The list is then posted as a sticky GroupChatEvent and handed to
 * MessageDispatcher. lastMessageTime, closedByUser and listener are package-visible so
 * SocketClient can read and write them.
 */
package com.ellerio.story72h.socket;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellerio.story72h.MessageDispatcher;
import com.ellerio.story72h.bean.GroupChatEvent;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.websocket.WebSocketMessage;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebSocketConnection {
    static final String TAG = WebSocketConnection.class.getSimpleName();
    /**
     * One Gson instance shared by all connections.
     */
    static final private Gson gson = new Gson();
    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    private MessageDispatcher app;
    /**
     * Guards the single-use rule that connect() enforces.
     */
    private boolean started = false;
    long lastMessageTime;
    boolean closedByUser;
    ConnectionListener listener;
    private SocketClient client;

    static Map<String, String> createHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", DeviceInfo.userAgent);
        return headers;
    }

    /**
     * A malformed URL makes the SocketClient constructor throw URISyntaxException, which reaches
     * ConnectionManager.connect and leads to a delayed restart.
     */
    public WebSocketConnection(String wsUrl) throws URISyntaxException {
        client = new SocketClient(this, wsUrl);
        app = MessageDispatcher.getInstance();
    }

    /**
     * A second call throws IllegalStateException, so ConnectionManager builds a new instance for
     * each attempt. client.connect() returns before the handshake completes; the result arrives
     * through onOpen or onClose.
     */
    public void connect() {
        if (started) {
            throw new IllegalStateException("The instance has started.");
        }
        started = true;
        closedByUser = false;
        client.connect();
        LogUtils.logInfo(TAG, "Start connect to WebSocketURL: " + client.getURI());
    }

    public void close() {
        closedByUser = true;
        client.close();
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    /**
     * When the socket is not open, the data is dropped and the caller is not told.
     */
    public void send(String data) {
        if (client.isOpen() && !client.isClosed()) {
            client.send(data);
        }
    }

    /**
     * Null or empty frames are ignored, malformed JSON is discarded without a log, and any other
     * exception is logged; only a list with at least one message is dispatched.
     */
    final void handleRawMessage(final String rawData) {
        if (!TextUtils.isEmpty(rawData)) {
            try {
                WebSocketMessage wsMsg = gson.fromJson(rawData, WebSocketMessage.class);
                if (wsMsg != null && wsMsg.message_list != null && wsMsg.message_list.size() > 0) {
                    dispatchMessages(wsMsg.message_list);
                }
            } catch (JsonSyntaxException ignored) {
            } catch (Exception e) {
                LogUtils.logWarn(TAG, "E:" + e);
            }
        }
    }

    /**
     * In the spam-user pipeline, buffer(100) splits the ids into batches: 250 spam users become
     * batches of 100, 100 and 50, each queried separately, and toList then joins every Story id
     * found into one list.
     */
    private void dispatchMessages(List<Message> messages) {
        // Spam files: announce each id, then delete them locally.
        rx.Observable.from(messages)
                .filter(new SpamFilesFilter(WebSocketConnection.this))
                .flatMap(new SpamFileIdsFlatMapper(WebSocketConnection.this))
                .doOnNext(new SpamFileIdPoster(WebSocketConnection.this))
                .toList()
                .subscribe(new SpamFileIdsCleaner(WebSocketConnection.this));
        // Spam users: look up their stored files in batches of 100, delete them and announce each id.
        rx.Observable.from(messages)
                .filter(new SpamUsersFilter(WebSocketConnection.this))
                .flatMap(new SpamUserIdsFlatMapper(WebSocketConnection.this))
                .buffer(100)
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new DbFileQueryFlatMapper(WebSocketConnection.this))
                .toList()
                .doOnNext(new SpamUserIdsCleaner(WebSocketConnection.this))
                .flatMap(new IdListToObservable(WebSocketConnection.this))
                .subscribe(new SpamUserIdPoster(WebSocketConnection.this));
        // The spam-file pipeline has already finished on the calling thread at this point, but the
        // spam-user pipeline moves to Schedulers.io() after buffering, so its lookup, delete and
        // events may still be running when the sticky event and the dispatch below happen.
        GroupChatEvent event = new GroupChatEvent();
        event.messageList = messages;
        // A sticky post keeps this batch on the EventBus, so a subscriber that registers later
        // still receives it.
        EventBus.getDefault().postSticky(event);
        LogUtils.logDebug(TAG, "Send new message event; Size: " + messages.size());
        app.dispatch(messages, true);
    }
}
