/*
 * Each test starts a StubServer on a free port, installs a new Story72hApp and a new
 * MessageDispatcher into their static singletons by reflection, and points the host preference at
 * the server. It then registers and logs in through the real engines. The call helper turns a
 * callback-style engine request into a blocking one by way of await. await polls and drains
 * Robolectric's main looper, so results posted to the main thread get delivered. Statics such as
 * CurrentSession, ReloginController and ConnectionManager outlive a test, so setUp resets them and
 * tearDown stops the connection before the server.
 */
package com.ellerio.story72h.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.MessageDispatcher;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.crypto.RsaCipher;
import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.PostPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.engine.interaction.netbase.util.ReloginController;
import com.ellerio.story72h.eventbus.RefreshEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.PreferenceHolder;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * Login opens the app's websocket (ConnectionManager) on the ws_url the stand-in server returns; a message
 * the server pushes there is handed to MessageDispatcher, which stores it; a socket of the same user that is
 * closing meanwhile fails neither the post nor the push to the open one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebSocketConnectionTest {
    StubServer server;
    Context app;
    /**
     * Volatile because onEvent writes it on whatever thread EventBus delivers on, while await
     * reads it on the test thread.
     */
    volatile boolean refreshed;

    /**
     * EventBus 2 finds handlers by the method name onEvent, so renaming this method silently stops
     * delivery. The handler is only registered inside pushedPrivateMessageIsStored.
     */
    public void onEvent(RefreshEvent event) {
        refreshed = true;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port. The server's host() is later written into the
        // host_ip preference.
        server = StubServer.start(0);
        Story72hApp story72hApp = new Story72hApp();
        // attachBaseContext is protected, so reflection gives the app the Robolectric application
        // as its base context; onCreate is not run here.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(story72hApp, RuntimeEnvironment.getApplication());
        // The static singleton field is set with a null target, so app code that reaches the
        // application through it gets this instance.
        Field instance = Story72hApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, story72hApp);
        app = story72hApp;
        // The database must exist before the dispatcher below is built, because the dispatcher
        // takes its DAOs from the database it first meets.
        DbManager.getInstance().init(story72hApp);
        // MessageDispatcher keeps the DAOs of the database it first met; this test's database is a new one.
        Constructor<MessageDispatcher> dispatcher = MessageDispatcher.class.getDeclaredConstructor();
        dispatcher.setAccessible(true);
        Field dispatcherInstance = MessageDispatcher.class.getDeclaredField("instance");
        dispatcherInstance.setAccessible(true);
        dispatcherInstance.set(null, dispatcher.newInstance());
        RsaCipher.init(app);
        // These statics survive from earlier tests; a leftover session or relogin flag would
        // change how the login engine behaves.
        CurrentSession.getInstance().logout();
        ReloginController.reloginInProgress = false;
        // commit writes synchronously, and the host cache is reset afterwards so URLs are rebuilt
        // from this test's server and not an earlier one.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host()).commit();
        ApiUrls.resetHostCache();
    }

    @After
    public void tearDown() throws Exception {
        ConnectionManager.stop();
        server.stop();
    }

    /**
     * Checks done first, then the 20 s deadline, then idles the main looper and sleeps 5 ms. A
     * slow condition therefore fails with "timed out" instead of hanging.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The one-element array lets the anonymous callback hand its ResultMsg back; await returns as
     * soon as onResult has run once.
     */
    ResultMsg call(java.util.function.Consumer<ResultCallback> request) throws InterruptedException {
        ResultMsg[] msg = new ResultMsg[1];
        request.accept(new ResultCallback<Object>() {
            @Override
            public void onResult(ResultMsg m, Object resp) {
                msg[0] = m;
            }
        });
        await(() -> msg[0] != null);
        return msg[0];
    }

    <T extends BaseEngine> T engine(Class<T> type) {
        return EngineFactory.getInstance().createEngine(app, type);
    }

    void login(String account) throws InterruptedException {
        // State 1 is the success value expected from both registration and login.
        // LoginEngine.login takes no credentials, so the session fields are filled in before it
        // runs.
        assertEquals(1, call(r -> engine(UserRegisterEngine.class).registerUser(account, "w", r)).state);
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername(account);
        CurrentSession.getInstance().setAccountName("w");
        assertEquals(1, call(r -> engine(LoginEngine.class).login(r)).state);
        // The login itself started the connection; wait until it is open before the server pushes.
        await(() -> ConnectionManager.connection != null && ConnectionManager.connection.getLastMessageTime() > 0);
    }

    @Test
    public void startAfterAMalformedSocketUrlConnects() throws Exception {
        // The second URL contains spaces, so it cannot be used to connect. A later start with the
        // good URL must still open a connection; a last-message time above zero is the sign that
        // it is open.
        login("url@example.com");
        String url = CurrentSession.getInstance().getWebSocketUrl();
        ConnectionManager.stop();
        CurrentSession.getInstance().setWebSocketUrl("ws://no such host");
        ConnectionManager.start();
        CurrentSession.getInstance().setWebSocketUrl(url);
        ConnectionManager.start();
        await(() -> ConnectionManager.connection != null && ConnectionManager.connection.getLastMessageTime() > 0);
    }

    @Test
    public void pushedPrivateMessageIsStored() throws Exception {
        login("ws@example.com");

        // A second socket of this user stops reading until the server's queue to it is full, then closes, so that
        // the server holds it closing while the message is posted.
        CountDownLatch stalled = new CountDownLatch(1);
        WebSocketClient closing = new WebSocketClient(new URI(CurrentSession.getInstance().getWebSocketUrl())) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            // Blocking the client's read thread here stops it reading, so the socket receive
            // buffer and the server's send queue back up.
            @Override
            public void onMessage(String message) {
                try {
                    stalled.await();
                } catch (InterruptedException e) {
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        Socket socket = new Socket();
        // A 4 KiB receive buffer fills after little data, so the backlog forms quickly.
        socket.setReceiveBufferSize(4096);
        closing.setSocket(socket);
        EventBus.getDefault().register(this);
        try {
            assertTrue(closing.connectBlocking());
            // 1 << 20 gives a 1,048,576-character string of NUL characters; 64 sends push about 64
            // M characters at the server.
            String heartbeat = new String(new char[1 << 20]);
            for (int i = 0; i < 64; i++) {
                closing.send(heartbeat);
            }
            closing.close();
            // push is a private field of StubServer, read by reflection to reach its
            // WebSocketServer and list its connections.
            Field push = StubServer.class.getDeclaredField("push");
            push.setAccessible(true);
            WebSocketServer sockets = (WebSocketServer) push.get(server);
            // The post happens only after some connection is seen closing, so the dispatch runs
            // while that state holds.
            await(() -> sockets.connections().stream().anyMatch(WebSocket::isClosing));

            PrivateMessage pm = PrivateMessage.obtainPrivateMessage();
            pm.to = CurrentSession.getInstance().getUserId();
            pm.text = "note to self";
            // A message to the user's own id comes back as a push on the open socket; refreshed
            // turns true once the dispatcher has handled it.
            assertEquals(1, call(r -> engine(PostPrivateMessageEngine.class).postPrivateMessage(pm, r)).state);
            await(() -> refreshed);
        } finally {
            // Releasing the latch lets the stalled client thread finish; unregistering keeps later
            // events away from this instance.
            stalled.countDown();
            EventBus.getDefault().unregister(this);
        }
        List<Resource> stored = DbManager.getInstance().getDaoSession().getDbNewMyMsgDao().loadAll();
        // Exactly one stored row shows the push was stored once despite the closing socket. The
        // text is read back from the md5 column, and order 3 is checked too.
        assertEquals(1, stored.size());
        assertEquals("note to self", stored.get(0).getMd5());
        assertEquals(Integer.valueOf(3), stored.get(0).getOrder());
    }
}
