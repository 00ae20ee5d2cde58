/*
 * Runs two Robolectric tests against a StubServer started fresh for each test. setUp rebuilds the
 * app's singletons around a Story72hApp attached by reflection and points the host preferences at
 * the server. Each test logs users in through the engines, registers itself on the default
 * EventBus, posts one request event and waits for reply events. The onEventMainThread handlers
 * copy what arrives into fields, and await spins the main looper until a condition on those fields
 * holds. tearDown takes both this test and the dispatcher off the process-wide bus and stops the
 * connection manager and the server.
 */
package com.ellerio.story72h.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.crypto.RsaCipher;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.engine.interaction.netbase.util.ReloginController;
import com.ellerio.story72h.eventbus.common.TagListEvent;
import com.ellerio.story72h.eventbus.local.CardCacheUpdatedEvent;
import com.ellerio.story72h.eventbus.user.UserInfoEvent;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.socket.ConnectionManager;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.PreferenceHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * Requests posted on EventBus go through MainEventDispatcher to the stand-in server, and the result events
 * come back on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainEventDispatcherTest {
    StubServer server;
    /**
     * Holds the id from the latest ItemIdEvent; zero means none has arrived yet, which is what the
     * upload test waits past.
     */
    long savedFileId;
    boolean newestReloaded;
    /**
     * Boxed so that null means no UserPageEvent yet, which keeps a relation of 0 apart from no
     * reply.
     */
    Integer relation;

    /**
     * EventBus finds subscriber methods by the onEventMainThread name and runs them on the main
     * thread, so a reply posted from a background thread is only handled while await idles the
     * main looper.
     */
    public void onEventMainThread(ItemIdEvent event) {
        savedFileId = event.itemId;
    }

    public void onEventMainThread(UserPageEvent event) {
        relation = event.relation;
    }

    public void onEventMainThread(CardCacheUpdatedEvent event) {
        newestReloaded = true;
    }

    /** What Story72hApp.onCreate does for the dispatcher, with host_ip pointing at the stand-in server. */
    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        Story72hApp app = new Story72hApp();
        // The app is made with new, so no base context has been attached yet; the protected
        // ContextWrapper.attachBaseContext is called reflectively with Robolectric's application
        // so DbManager and RsaCipher below get a working context.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        // Overwrites the private static instance field with this app object, replacing whatever an
        // earlier test left there.
        Field instance = Story72hApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);
        DbManager.getInstance().init(app);
        RsaCipher.init(app);
        // Clears the session and the relogin flag that an earlier test may have left set, so
        // registration and login start from logged out.
        CurrentSession.getInstance().logout();
        ReloginController.reloginInProgress = false;
        // commit is synchronous, unlike apply, so the new host is stored before resetHostCache and
        // before the first request is built.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        // Drops any host cached for an earlier server, so URLs are built again from the host_ip
        // just written.
        ApiUrls.resetHostCache();
        // The dispatcher is one per process: an earlier test's Story72hApp.onCreate may have registered it.
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
        MainEventDispatcher.getInstance().init(app);
    }

    @After
    public void tearDown() throws Exception {
        // The default bus outlives the test, so this test is unregistered here; a stale subscriber
        // would otherwise receive the next test's events.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
        // The connection manager is stopped before the server it connects to.
        ConnectionManager.stop();
        server.stop();
    }

    /**
     * Checks done first and then, until it holds, fails once 20 s have passed, idles the
     * Robolectric main looper so queued callbacks and main-thread events run on this thread, and
     * sleeps 5 ms.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A lambda can't assign a local, so the callback stores the ResultMsg in a one-element array;
     * the response object is ignored and only the message is returned once it is set.
     */
    static ResultMsg call(java.util.function.Consumer<ResultCallback> request) throws InterruptedException {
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

    /** Registers and logs in through the app's engines; returns the new user's id. */
    static long registerAndLogin(String account, String password) throws InterruptedException {
        Context app = Story72hApp.getAppContext();
        // Registration must give state 1, the same value login is held to below.
        assertEquals(1, call(r -> EngineFactory.getInstance().createEngine(app, UserRegisterEngine.class)
                .registerUser(account, password, r)).state);
        // Login is called with only a callback, so the credentials go into CurrentSession first:
        // the account as registered username and the password as account name.
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername(account);
        CurrentSession.getInstance().setAccountName(password);
        assertEquals(1, call(r -> EngineFactory.getInstance().createEngine(app, LoginEngine.class).login(r)).state);
        // The id is read after login, so each call leaves the session on the user it just logged
        // in.
        return CurrentSession.getInstance().getUserId();
    }

    /** The upload request (as SendStoryActivity2 posts it) saves the server's file and reloads the newest feed with it. */
    @Test
    public void postedStoryIsUploadedAndTheNewestFeedReloadsWithIt() throws Exception {
        registerAndLogin("feed@example.com", "f");

        // A five-byte temp file serves as the photo; the card carries its path in extra and the
        // story text in url.
        File photo = File.createTempFile("story", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        Annotation card = new Annotation();
        card.setExtra(photo.getAbsolutePath());
        card.setUrl("first story");
        card.setTimestamp(0L);
        TagListEvent upload = new TagListEvent();
        upload.fileAttr = card;
        // Registers before posting so neither ItemIdEvent nor CardCacheUpdatedEvent can arrive
        // unseen.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(upload);
        // Waits for both replies, since either one may come first.
        await(() -> savedFileId != 0 && newestReloaded);

        // The saved id must be among CardCache's loaded ids, and that card's publish_id must be
        // the logged-in user.
        assertTrue(CardCache.getInstance().loadedIds.contains(savedFileId));
        assertEquals(CurrentSession.getInstance().getUserId(), CardCache.getInstance().cardInfos.get(savedFileId).publish_id);
    }

    /** A follow (as a card's follow button posts it) is sent with its followType; the new relation comes back. */
    @Test
    public void postedFollowReturnsTheNewRelation() throws Exception {
        // Star's id is kept; the second registration leaves fan logged in, so the follow goes out
        // from fan to star.
        long star = registerAndLogin("star@example.com", "s");
        registerAndLogin("fan@example.com", "f");
        UserInfoEvent follow = new UserInfoEvent();
        follow.userId = star;
        // followType 1 is sent, and relation 1 is expected back.
        follow.followType = 1;
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(follow);
        await(() -> relation != null);
        assertEquals(Integer.valueOf(1), relation);
    }
}
