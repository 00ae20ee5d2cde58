/*
 * Background service that runs chat login, logout and room joins on a two-thread pool in response
 * to event bus messages. Each start command queues a login, and a LOGIN_SUCCESS event then joins a
 * private group room named by a hash of the user's id. Room joins are queued only while the
 * connection reports logged-in state and are otherwise dropped, while login and logout are always
 * queued. Messages go out directly through the connection's chat manager on the calling thread.
 */
package com.ellerio.story72h.xmpp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.dao.GroupChatLastJoinDao;
import com.ellerio.story72h.log.LogTag;
import com.ellerio.story72h.log.Logger;
import com.ellerio.story72h.util.HashUtils;
import com.ellerio.story72h.xmpp.XmppManager;
import com.ellerio.story72h.xmpp.connection.ChatManager;
import com.ellerio.story72h.xmpp.connection.XmppConnection;
import com.ellerio.story72h.xmpp.event.XmppEvent;
import com.ellerio.story72h.xmpp.event.XmppLoginEvent;
import com.ellerio.story72h.xmpp.event.room.RoomInviteEvent;
import com.ellerio.story72h.xmpp.event.room.RoomMessageEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smackx.muc.MultiUserChat;

public class XmppService extends Service {

    XmppConnection connection;
    ChatManager chatManager;
    HashMap<String, MultiUserChat> chatRooms;
    protected GroupChatLastJoinDao groupChatLastJoinDao;
    private ExecutorService executor;

    @Override
    public void onCreate() {
        super.onCreate();
        initDao();

        // Two threads keep network work off the main thread that delivers events, and let a slow
        // task run beside another.
        executor = Executors.newFixedThreadPool(2);

        connection = XmppConnection.getInstance(this);
        chatManager = connection.getChatManager();
        chatRooms = new HashMap<String, MultiUserChat>();

        EventBus.getDefault().register(this);
    }

    private void initDao() {
        groupChatLastJoinDao = Story72hApp.getInstance().getDaoManager().getGroupChatLastJoinDao();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start, including repeated startService calls, queues a fresh login.
        login();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistering first stops new submissions. shutdown then lets queued tasks finish but
        // rejects new ones.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service works only through starts and bus
        // events.
        return null;
    }

    private boolean isLoggedIn() {
        boolean result = true;

        // Only state value 1 counts as logged in, and a missing connection counts as not logged
        // in.
        if (connection == null
                || connection.getState() != 1) {
            result = false;
        }

        return result;
    }

    final void joinRoom(String room, String nickName) {
        if (isLoggedIn()) {
            executor.execute(new JoinRoomTask(this, room, nickName));
        }
    }

    private void login() {
        executor.execute(new LoginTask(this));
    }

    private void joinGroupRoom(String roomName, String nickName) {
        if (isLoggedIn()) {
            executor.execute(new JoinGroupTask(this, roomName, nickName));
        }
    }

    private void logout() {
        executor.execute(new LogoutTask(this));
    }

    public void onEventMainThread(XmppEvent event) {
        switch (event) {
            case LOGIN:
                login();
                break;
            case LOGOUT:
                logout();
                break;
        }
    }

    public void onEventMainThread(RoomInviteEvent event) {
        joinGroupRoom(event.roomName, XmppManager.getInstance().loginRoomName);
    }

    public void onEventMainThread(RoomMessageEvent event) {
        // Unlike the other actions, sending runs on the main thread that delivers this event, not
        // on the executor.
        sendMessage(event.message);
    }

    private void sendMessage(String message) {
        chatManager.sendMessage(message);
    }

    public void onEventMainThread(XmppLoginEvent event) {
        switch (event) {
            case LOGIN_SUCCESS:
                // The private room name comes from hashing the user's id, so the same user always
                // gets the same room.
                String groupChatName = HashUtils.hash(XmppManager.getInstance().getStory72hId());
                Logger.log(LogTag.XMPP, "登录成功,尝试登录私人房间 %s", groupChatName);
                joinGroupRoom(groupChatName, XmppManager.getInstance().loginRoomName);
                break;
            default:
                break;
        }
    }
}
