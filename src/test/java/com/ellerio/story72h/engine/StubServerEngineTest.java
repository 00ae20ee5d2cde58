/*
 * Tests the app's engines directly, with no activities, against one StubServer shared by all tests
 * in the class. The Robolectric application is a plain Application, so setUp builds a Story72hApp
 * by hand and attaches the Robolectric context to it by reflection. It then installs that object
 * as Story72hApp's static instance, runs the DbManager and RsaCipher set-up, and points host_ip at
 * the server. Helpers register accounts, log in, and upload files, each waiting through await on a
 * Result or an array slot that the engine's callback fills. The server keeps its state between
 * tests, so each test uses account names of its own.
 */
package com.ellerio.story72h.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.GroupChatEvent;
import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.crypto.RsaCipher;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.PostCommentEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListEngine;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.PreferenceHolder;

import de.greenrobot.event.EventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * The app's engines against the stand-in server (stubs/server) on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubServerEngineTest {
    static StubServer server;
    Context app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** What Story72hApp.onCreate does for the engines, and the host_ip setting pointing at the server. */
    @Before
    public void setUp() throws Exception {
        Story72hApp story72hApp = new Story72hApp();
        // attachBaseContext is protected in ContextWrapper, hence the reflection; afterwards the
        // new instance delegates to Robolectric's application.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(story72hApp, RuntimeEnvironment.getApplication());
        // Story72hApp's static instance field is set, so code that reaches the app through it gets
        // this object.
        Field instance = Story72hApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, story72hApp);
        app = story72hApp;
        DbManager.getInstance().init(story72hApp);
        RsaCipher.init(app);
        // Each test starts logged out, even though the server still holds the accounts of earlier
        // tests.
        CurrentSession.getInstance().logout();
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        // Runs after the commit, so the cached host is dropped only once host_ip names the server.
        ApiUrls.resetHostCache();
    }

    static class Result<T> extends ResultCallback<T> {
        ResultMsg msg;
        T resp;

        @Override
        public void onResult(ResultMsg msg, T resp) {
            this.msg = msg;
            this.resp = resp;
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked first; the loop then idles the main looper and sleeps 5 ms
        // until it holds, failing with "timed out" after twenty seconds.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    <T extends com.ellerio.story72h.engine.base.BaseEngine> T engine(Class<T> type) {
        return EngineFactory.getInstance().createEngine(app, type);
    }

    ResultMsg login() throws InterruptedException {
        // Logs in with whatever CurrentSession holds and returns the message unchecked, leaving
        // the verdict to the caller.
        Result<Object> r = new Result<>();
        engine(LoginEngine.class).login(r);
        await(() -> r.msg != null);
        return r.msg;
    }

    ResultMsg registeredLogin(String account, String password) throws InterruptedException {
        // As in the activity tests, the password is the value passed to setAccountName.
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername(account);
        CurrentSession.getInstance().setAccountName(password);
        return login();
    }

    void register(String account, String password) throws InterruptedException {
        Result<Object> r = new Result<>();
        // The raw cast fits the Object-typed Result to registerUser's parameter; registration must
        // return state 1.
        engine(UserRegisterEngine.class).registerUser(account, password, (ResultCallback) r);
        await(() -> r.msg != null);
        assertEquals(1, r.msg.state);
    }

    FileAttribute upload(byte[] bytes) throws Exception {
        // Writes the bytes to a temporary .jpg, uploads it, and waits for either callback, then
        // returns the file attribute from the success response.
        File file = File.createTempFile("story", ".jpg");
        Files.write(file.toPath(), bytes);
        SendFileRespBean[] sent = new SendFileRespBean[1];
        ResultMsg[] failed = new ResultMsg[1];
        engine(SendFileEngine.class).upload(file, file.getName(), 0, "", null, new SendFileEngine.ProgressCallback() {
            @Override
            public void onSuccess(ResultMsg resultMsg, SendFileRespBean fileRespBean) {
                sent[0] = fileRespBean;
            }

            @Override
            public void onFailure(ResultMsg resultMsg) {
                failed[0] = resultMsg;
            }
        });
        await(() -> sent[0] != null || failed[0] != null);
        return sent[0].fileAttribute;
    }

    @Test
    public void preloginThenDeviceLogin() throws Exception {
        // Starts from a preset session id; login must succeed, replace that id and yield a
        // positive user id.
        CurrentSession.getInstance().setClientSessionId("0000000000000000");
        ResultMsg msg = login();
        assertEquals(msg.logMsg, 1, msg.state);
        assertNotEquals("0000000000000000", CurrentSession.getInstance().getClientSessionId());
        assertTrue(CurrentSession.getInstance().getUserId() > 0);
    }

    /** The app's start: a request with no valid session gets HTTP 400, logs in again and is sent once more. */
    @Test
    public void unknownSessionLogsInAgainAndResends() throws Exception {
        // With the same preset id, the list query must still end in state 1 with a new session id.
        CurrentSession.getInstance().setClientSessionId("0000000000000000");
        Result<QueryFileListRespBean> list = new Result<>();
        engine(QueryFileListEngine.class).queryFileList(1, null, "", 0L, 0L, 20, list);
        await(() -> list.msg != null);
        assertEquals(1, list.msg.state);
        assertNotEquals("0000000000000000", CurrentSession.getInstance().getClientSessionId());
    }

    @Test
    public void registerThenRegisteredLogin() throws Exception {
        register("reg@example.com", "secret");
        // The wrong password gives state 0, the right one gives state 1 and a logged-in session.
        assertEquals(0, registeredLogin("reg@example.com", "wrong").state);
        assertEquals(1, registeredLogin("reg@example.com", "secret").state);
        assertTrue(CurrentSession.getInstance().isLoggedIn());
    }

    @Test
    public void postedFileAppearsForAnotherUserAndDownloads() throws Exception {
        register("poster@example.com", "p");
        register("reader@example.com", "r");
        registeredLogin("poster@example.com", "p");
        long poster = CurrentSession.getInstance().getUserId();
        byte[] bytes = new byte[3000];
        // Seed 7 gives the same 3000 bytes on every run; content that is not uniform lets the
        // comparison catch any changed byte.
        new Random(7).nextBytes(bytes);
        long fileId = upload(bytes).file_id;

        // Logging in as the reader replaces the poster's session, so the list is fetched as
        // another user.
        registeredLogin("reader@example.com", "r");
        Result<QueryFileListRespBean> list = new Result<>();
        engine(QueryFileListEngine.class).queryFileList(1, null, "", 0L, 0L, 20, list);
        await(() -> list.msg != null);
        // get() fails the test if no file has the uploaded id; the file's publisher must be the
        // poster.
        FileAttribute found = list.resp.resp_data.file_attributes.stream().filter(f -> f.file_id == fileId).findFirst().get();
        assertEquals(poster, (long) found.publisher.user_id);

        File target = File.createTempFile("download", ".jpg");
        File[] done = new File[1];
        // Downloads the original size into a temporary file; onError turns any failure into an
        // AssertionError.
        engine(DownloadFileEngine.class).download(found.file_transfer_url, DownloadFileEngine.ImageSizeType.origin, target,
                new DownloadFileEngine.ProgressCallback() {
                    @Override
                    public void onComplete(int completePos, File file) {
                        done[0] = file;
                    }

                    @Override
                    public void onError(int errorPos, Throwable error) {
                        throw new AssertionError(error);
                    }
                });
        await(() -> done[0] != null);
        // The downloaded bytes must equal the uploaded ones exactly.
        assertArrayEquals(bytes, Files.readAllBytes(done[0].toPath()));
    }

    /** The owner is the app's logged-in user; the commenter posts from its own session, as a second device would. */
    @Test
    public void commentReachesTheFileOwnerOverTheWebsocket() throws Exception {
        register("owner@example.com", "o");
        register("commenter@example.com", "c");
        registeredLogin("commenter@example.com", "c");
        // The commenter's id and key are saved before the owner's login replaces them; the owner
        // logs in last.
        String commenterSession = CurrentSession.getInstance().getClientSessionId();
        byte[] commenterKey = CurrentSession.getInstance().getSessionKey();
        registeredLogin("owner@example.com", "o");
        long fileId = upload(new byte[500]).file_id;

        // Only the session id and key are swapped, so the comment is sent with the commenter's
        // credentials.
        CurrentSession.getInstance().setClientSessionId(commenterSession);
        CurrentSession.getInstance().setSessionKey(commenterKey);
        Comment comment = Comment.obtainComment();
        comment.file_id = fileId;
        comment.text = "nice one";
        // The sticky event is removed first, so await only sees a push caused by this comment.
        EventBus.getDefault().removeStickyEvent(GroupChatEvent.class);
        engine(PostCommentEngine.class).postComment(comment, new Result<>());
        await(() -> EventBus.getDefault().getStickyEvent(GroupChatEvent.class) != null);
        // The first pushed message must be of type 1 and carry the comment's text and the
        // commenter's username.
        Message pushed = EventBus.getDefault().getStickyEvent(GroupChatEvent.class).messageList.get(0);
        assertEquals(1, pushed.type);
        assertEquals("nice one", pushed.comment.text);
        assertEquals("commenter@example.com", pushed.comment.from.username);
    }
}
