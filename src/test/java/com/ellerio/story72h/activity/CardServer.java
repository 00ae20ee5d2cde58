/*
 * Shared setup for this package's Robolectric activity tests; tests hold an instance for the
 * server's lifecycle and use the rest as static helpers. start() grants permissions, mounts
 * external storage, starts StubServer on port 0, points the preferences at it and logs in two
 * accounts. stop() logs out, stops the server, and empties CardCache and the default EventBus by
 * reflection. Asynchronous results are awaited by polling: await() runs the main looper in 50 ms
 * steps until a 20 s deadline, and call(), post() and awaitSocket() build on it. login() leaves
 * the device on the account just logged in, while as() lends another User's saved session to a
 * block of engine calls.
 */
package com.ellerio.story72h.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.fragments.NewestListFragment;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.socket.ConnectionManager;
import com.ellerio.story72h.socket.WebSocketConnection;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.PreferenceHolder;

import de.greenrobot.event.EventBus;

import org.java_websocket.client.WebSocketClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Setup shared by the card and comment tests: the stand-in server, accounts, a posted story, the newest cards. */
class CardServer {
    StubServer server;
    /**
     * Session snapshots taken in start(); when start() returns, the device session belongs to
     * reader, the last account logged in.
     */
    User poster, reader;

    void start() throws Exception {
        // Runtime permissions are granted on the shadow application before any engine or activity
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // appcompat 23's TintResources inflates drawables through the system class loader, where the host's android-all is
        // not Robolectric's: a progress bar drawn first through the application's resources is cached for them.
        new ProgressBar(RuntimeEnvironment.getApplication());
        // Port 0 is passed on; the host actually used is read back from server.host().
        server = StubServer.start(0);
        // Logs out before the writes, so the host settings below are not undone by the logout.
        CurrentSession.getInstance().logout();
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        ApiUrls.resetHostCache();
        // Order matters: reader logs in last, so tests run as reader unless they log in again.
        poster = login("poster@example.com");
        reader = login("reader@example.com");
    }

    /** Each test is a fresh start of the app: the cards cached and the dispatcher's bus go with the server. */
    void stop() throws Exception {
        CurrentSession.getInstance().logout();
        server.stop();
        // getFields returns only public fields, inherited ones included; among them, only
        // Collections, Maps and LongSparseArrays are emptied, and any other field type is left as
        // it is.
        for (Field f : CardCache.class.getFields()) {
            Object v = f.get(CardCache.getInstance());
            if (v instanceof Collection) ((Collection<?>) v).clear();
            if (v instanceof Map) ((Map<?, ?>) v).clear();
            if (v instanceof LongSparseArray) ((LongSparseArray<?>) v).clear();
        }
        // Setting EventBus's private static defaultInstance to null makes the next getDefault()
        // build a new bus, which drops every registration made during the test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A user logged in elsewhere: the server's session for them. */
    static class User {
        /**
         * Field initialisers read CurrentSession when the object is built, so each new User() is a
         * snapshot of whoever is logged in at that moment.
         */
        final String sid = CurrentSession.getInstance().getClientSessionId();
        final byte[] key = CurrentSession.getInstance().getSessionKey();
        final long id = CurrentSession.getInstance().getUserId();
    }

    /** Runs engine calls as that user, with this device's session kept. */
    static void as(User user, Callable<?> calls) throws Exception {
        // Snapshot of the device's own session, put back in finally even if a call throws.
        User mine = new User();
        CurrentSession session = CurrentSession.getInstance();
        session.setClientSessionId(user.sid);
        session.setSessionKey(user.key);
        session.setUserId(user.id);
        try {
            calls.call();
        } finally {
            session.setClientSessionId(mine.sid);
            session.setSessionKey(mine.key);
            session.setUserId(mine.id);
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked first, so one that is already true returns without running the
        // looper; otherwise each round asserts the 20 s deadline, runs 50 ms of looper time and
        // sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static <T extends BaseEngine> T engine(Class<T> type) {
        return EngineFactory.getInstance().createEngine(RuntimeEnvironment.getApplication(), type);
    }

    static ResultMsg call(java.util.function.Consumer<ResultCallback<Object>> request) throws InterruptedException {
        // A one-element array lets the anonymous callback hand its result back to this method.
        ResultMsg[] done = new ResultMsg[1];
        request.accept(new ResultCallback<Object>() {
            @Override
            public void onResult(ResultMsg msg, Object resp) {
                done[0] = msg;
            }
        });
        // Returns once any ResultMsg has arrived; a later callback overwrites done[0], but only
        // the value seen at that moment is returned.
        await(() -> done[0] != null);
        return done[0];
    }

    /** Registers the account if new and logs in with it, as a user switching accounts does, on a session of its own. */
    static User login(String account) throws Exception {
        CurrentSession.getInstance().logout();
        CurrentSession.getInstance().setClientSessionId("0000000000000000");
        // Registration is not checked by itself, so an account that already exists goes on to log
        // in; the result's log message only appears in the assert text.
        ResultMsg registered = call(r -> engine(UserRegisterEngine.class).registerUser(account, "secret", (ResultCallback) r));
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername(account);
        CurrentSession.getInstance().setAccountName("secret");
        ResultMsg login = call(r -> engine(LoginEngine.class).login(r));
        // The failure message joins both log messages, so a failed registration shows up when
        // login.state is not 1.
        assertEquals(registered.logMsg + " / " + login.logMsg, 1, login.state);
        return new User();
    }

    /** The logged-in user posts a story with these image bytes; returns its file id. */
    static long post(byte[] image) throws Exception {
        // The upload engine takes a File, so the bytes go to a temporary file first; on failure
        // the callback throws, and on success it records the response that await polls for.
        File file = File.createTempFile("story", ".jpg");
        Files.write(file.toPath(), image);
        SendFileRespBean[] sent = new SendFileRespBean[1];
        engine(SendFileEngine.class).upload(file, file.getName(), 0, "", null, new SendFileEngine.ProgressCallback() {
            @Override
            public void onSuccess(ResultMsg resultMsg, SendFileRespBean fileRespBean) {
                sent[0] = fileRespBean;
            }

            @Override
            public void onFailure(ResultMsg resultMsg) {
                throw new AssertionError(resultMsg.logMsg);
            }
        });
        await(() -> sent[0] != null);
        return sent[0].fileAttribute.file_id;
    }

    /** Home's newest tab, as it loads from the server; a tap on its one story opens the newest cards. */
    static NewestCardActivity newestCards() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 2 of HomeActivity's fragments is expected to be the newest list; the cast throws
        // otherwise.
        NewestListFragment newest = (NewestListFragment) home.fragments.get(2);
        // Waits until the list has loaded from the server; the next line then taps the single
        // image of row 0.
        await(() -> newest.adapter.getItemCount() > 0);
        ((TypedViewHolder) holder(newest.mList.getRecyclerView(), 0)).singleImage.performClick();
        // started() finds the intent that home launched for NewestCardActivity, and open() checks
        // its class before building the activity.
        return open(NewestCardActivity.class, started(home, NewestCardActivity.class));
    }

    /** The controller of the activity that open() started last. */
    static ActivityController<? extends Activity> opened;

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the activity to resumed, and the controller is kept in opened so that a
        // test can recreate it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened = controller;
        T activity = controller.get();
        // 100 ms of looper time lets work posted during setup run before the activity is returned.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    /** Waits until the app's websocket (started at login) is open. */
    static void awaitSocket() throws Exception {
        // Both fields are private; connection is read with get(null) below, so it is a static
        // field of ConnectionManager.
        Field connection = ConnectionManager.class.getDeclaredField("connection");
        Field client = WebSocketConnection.class.getDeclaredField("client");
        connection.setAccessible(true);
        client.setAccessible(true);
        await(() -> {
            try {
                Object open = connection.get(null);
                return open != null && ((WebSocketClient) client.get(open)).isOpen();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Whether a row of the list, after a layout pass, shows the text. */
    static boolean shows(RecyclerView list, String text) {
        // measure and layout on a 1080 by 1920 frame make the RecyclerView bind its rows; without
        // a layout pass it has no children to search.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return contains(list, text);
    }

    /**
     * Depth-first search that matches a TextView's whole text exactly, not a substring.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (contains(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The view holder showing the adapter position, after a layout pass. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Null when that position is not laid out within the 1080 by 1920 frame.
        return list.findViewHolderForAdapterPosition(position);
    }

    static Intent started(Activity from, Class<?> type) {
        // Each getNextStartedActivity call uses up one intent, so intents skipped here are gone
        // for later calls; returns null when none matches.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }
}
