/*
 * Drives the app's start screens under Robolectric against a StubServer that is started afresh for
 * each test; setUp writes the server's host into the host_ip preference before the URL cache is
 * reset. A test either launches StartActivity from the package's launcher intent or builds the
 * screen it needs directly. It then walks onward by pulling started intents off an activity's
 * shadow with awaitStarted and building the next activity from the returned intent.
 * registerAndLogin and postStory reach the server through the app's own engines, polling a
 * one-slot ResultMsg array with await while the main looper runs. tearDown drops the default
 * EventBus and the relogin state, so no test sees another's.
 */
package com.ellerio.story72h.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.resp.GetFollowListRespBean;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.GetFollowListEngine;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.engine.interaction.netbase.util.ReloginController;
import com.ellerio.story72h.fragments.NewestListFragment;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.PreferenceHolder;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * A new instance for each test, started in setUp and stopped in tearDown.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // Granted on the application's shadow, so runtime checks for these two permissions report
        // them as granted without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // AppCompat 23's TintResources loads drawable classes through the system class loader, which under
        // Robolectric is not the sandbox's: a first ProgressBar from the application's own resources puts the
        // sandbox's drawable class into DrawableInflater's constructor cache.
        new ProgressBar(RuntimeEnvironment.getApplication());
        // Port 0 is passed in, and the actual address is read back through host(); both
        // preferences below are built from it.
        server = StubServer.start(0);
        // CurrentSession is a singleton that outlives the test, so it is cleared before the app is
        // pointed at the new server.
        CurrentSession.getInstance().logout();
        // commit() writes synchronously, so both the API host and the image upload URL are in
        // place before the cache reset below.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        // Runs only after the commit, so whatever host ApiUrls had cached is dropped once host_ip
        // already names this test's server.
        ApiUrls.resetHostCache();
    }

    /**
     * Each test is a fresh process for the app: Story72hApp registers its dispatcher on a new default bus, and
     * no relogin of this test's requests is left in progress.
     */
    @After
    public void tearDown() throws Exception {
        // The server is stopped first, so no late response from it lands on the bus or the relogin
        // callbacks cleared below.
        server.stop();
        // defaultInstance is a private static field, reached by reflection; setting it to null
        // makes the next EventBus.getDefault() build a new bus, so neither subscribers nor sticky
        // events carry over.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The flag and the callback list are both static, so a relogin left pending by this test
        // would otherwise hold back or answer requests in the next one.
        ReloginController.reloginInProgress = false;
        Field callbacks = ReloginController.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        ((List<?>) callbacks.get(null)).clear();
    }

    /** Runs the main looper while the server answers, until an activity of the class is started. */
    static Intent awaitStarted(Activity from, Class<?> cls) throws InterruptedException {
        // The default of 100 tries means at least five seconds of real waiting (100 × 50 ms
        // sleeps) and ten seconds of main-looper time (100 × 100 ms).
        return awaitStarted(from, cls, 100);
    }

    /**
     * Each try first advances the main looper by 100 ms so that queued callbacks run. It then
     * drains every intent started from the given activity and returns the first one whose
     * component class is cls. The 50 ms sleep gives the server's threads time to answer before the
     * next try. When all tries pass without a match it returns null; the tests call it with tries
     * = 1 to check that nothing was started.
     */
    static Intent awaitStarted(Activity from, Class<?> cls, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            // Intents for other classes, and intents with no component, are consumed here, so a
            // later call can no longer find them.
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    return next;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    StartActivity launch() {
        // The launcher intent is resolved first, so the test fails if the manifest's launcher
        // activity is not StartActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before the test
        // looks at it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Advances the main looper's clock by three seconds, so work that start-up posted with a
        // delay has run before the views are checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return start;
    }

    @Test
    public void launchShowsStartPanelWithStrollOffUntilAgreementTicked() {
        StartActivity start = launch();
        // With the agreement box unticked, the control panel is shown and the stroll entry is
        // disabled; ticking the box enables the login entry.
        assertEquals(View.VISIBLE, start.findViewById(R.id.vg_control).getVisibility());
        assertFalse(start.findViewById(R.id.start_casual_stroll_view).isEnabled());
        ((CheckBox) start.findViewById(R.id.cb_access_protocol)).setChecked(true);
        assertTrue(start.findViewById(R.id.start_wx_login_view).isEnabled());
    }

    @Test
    public void loggedInStartLogsInAgainAndGoesHome() throws Exception {
        // Leaves a registered user logged in, which is the state this test starts StartActivity
        // from.
        registerAndLogin("again@example.com", "a");
        StartActivity start = launch();
        // With that session in place the control panel stays INVISIBLE, and HomeActivity must be
        // started without any click while the start screen finishes.
        assertEquals(View.INVISIBLE, start.findViewById(R.id.vg_control).getVisibility());
        assertNotNull(awaitStarted(start, HomeActivity.class));
        assertTrue(start.isFinishing());
        // A null latest toast means no toast was shown at all during the automatic login.
        assertNull("no timeout or network toast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRefusedWithoutAgreement() throws Exception {
        StartActivity start = launch();
        // The box is left unticked, so the click must be refused with a toast asking to accept the
        // user agreement first.
        start.findViewById(R.id.start_user_register_view).performClick();
        assertEquals("请先接受侃图用户协议", ShadowToast.getTextOfLatestToast());
        // A single try is enough to show that no UserRegisterActivity intent was started.
        assertNull(awaitStarted(start, UserRegisterActivity.class, 1));
    }

    @Test
    public void casualStrollOpensHomeWhoseMenusOpenTheirScreens() throws Exception {
        StartActivity start = launch();
        ((CheckBox) start.findViewById(R.id.cb_access_protocol)).setChecked(true);
        // Clicked only after the box is ticked, because the stroll entry starts out disabled.
        start.findViewById(R.id.start_casual_stroll_view).performClick();
        Intent home = awaitStarted(start, HomeActivity.class);
        assertNotNull(home);
        assertTrue(start.isFinishing());
        // awaitStarted only returns the intent, so HomeActivity is built from it here to check its
        // tabs and menu entries.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Home must have four tabs, the first titled "发现" (discover).
        assertEquals(4, tabs.getTabCount());
        assertEquals("发现", tabs.getTabAt(0).getText());
        // Each menu entry must start its screen at once, so one try of awaitStarted suffices.
        activity.findViewById(R.id.item_left_aboutUs).performClick();
        assertNotNull(awaitStarted(activity, AboutUsActivity.class, 1));
        activity.findViewById(R.id.fl_msg_show).performClick();
        assertNotNull(awaitStarted(activity, MessageListActivity.class, 1));
    }

    @Test
    public void wechatLoginSaysWechatIsNotInstalled() throws Exception {
        StartActivity start = launch();
        ((CheckBox) start.findViewById(R.id.cb_access_protocol)).setChecked(true);
        start.findViewById(R.id.start_wx_login_view).performClick();
        Intent wx = awaitStarted(start, WxAndStory72hLoginActivity.class);
        Robolectric.buildActivity(WxAndStory72hLoginActivity.class, wx).setup();
        // The latest dialog is expected to be an AlertDialog whose message says the needed app is
        // not installed on the phone and cannot be used for now.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到您的手机未安装微信，\n暂不可使用",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void registeredLoginRefusesEmptyPassword() throws Exception {
        // Built with no intent; only the email is filled in, so the empty password is what gets
        // refused.
        RegisteredUserLoginActivity login = Robolectric.buildActivity(RegisteredUserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("user@example.com");
        login.findViewById(R.id.btn_ok).performClick();
        // The toast reads "密码必填" (password required), and the OK button is still enabled
        // afterwards.
        assertEquals("密码必填", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.btn_ok).isEnabled());
    }

    /** Another user posts a story through the app's engines, so that the feeds have something to show. */
    static void postStory() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        registerAndLogin("poster@example.com", "p");
        // The one-element array lets the anonymous callback hand its message out to the polling
        // await. Both callbacks fill it, so await returns on success or failure alike, and the
        // state check tells the two apart.
        final ResultMsg[] done = new ResultMsg[1];
        // A temporary .jpg of 2000 zero bytes is the uploaded story.
        File file = File.createTempFile("story", ".jpg");
        Files.write(file.toPath(), new byte[2000]);
        done[0] = null;
        EngineFactory.getInstance().createEngine(app, SendFileEngine.class).upload(file, file.getName(), 0, "", null, new SendFileEngine.ProgressCallback() {
            @Override
            public void onSuccess(ResultMsg resultMsg, SendFileRespBean fileRespBean) {
                done[0] = resultMsg;
            }

            @Override
            public void onFailure(ResultMsg resultMsg) {
                done[0] = resultMsg;
            }
        });
        // State 1 is the success value; the logout that follows leaves the caller free to sign in
        // as someone else.
        assertEquals(1, await(done).state);
        CurrentSession.getInstance().logout();
    }

    /** Registers the account and logs it in through the app's engines. */
    static void registerAndLogin(String account, String password) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        final ResultMsg[] done = new ResultMsg[1];
        // One callback serves both the registration and the login, recording only the ResultMsg.
        BaseEngine.ResultCallback<Object> callback = new BaseEngine.ResultCallback<Object>() {
            @Override
            public void onResult(ResultMsg msg, Object resp) {
                done[0] = msg;
            }
        };
        // The raw cast lets the Object-typed callback be passed whatever generic type registerUser
        // declares.
        EngineFactory.getInstance().createEngine(app, UserRegisterEngine.class).registerUser(account, password, (BaseEngine.ResultCallback) callback);
        // The registration's result is only awaited and never checked, while the login below must
        // return state 1.
        await(done);
        // These three setters prepare CurrentSession for a registered-user login; the password is
        // the value passed to setAccountName.
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername(account);
        CurrentSession.getInstance().setAccountName(password);
        // The slot must be cleared, or await would return the registration's message at once
        // instead of the login's.
        done[0] = null;
        EngineFactory.getInstance().createEngine(app, LoginEngine.class).login(callback);
        assertEquals(1, await(done).state);
    }

    static ResultMsg await(ResultMsg[] done) throws InterruptedException {
        // Polls up to 400 times, running due main-looper tasks and then sleeping 50 ms, so about
        // 20 seconds in all. It returns whatever is in the slot, which is null if nothing arrived.
        for (int i = 0; i < 400 && done[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return done[0];
    }

    @Test
    public void registerThenLoginReachesHomeWithNewestFromServer() throws Exception {
        // postStory runs first, so the newest list has a story and the poster is the one user with
        // a story.
        postStory();
        // This account registers and logs in but posts nothing; the logout then makes the screens
        // below start with no session.
        registerAndLogin("quiet@example.com", "q");
        CurrentSession.getInstance().logout();
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.editText_email)).setText("reader@example.com");
        ((EditText) register.findViewById(R.id.editText_password)).setText("secret72");
        ((EditText) register.findViewById(R.id.editText_confirm_password)).setText("secret72");
        // Email, password and a matching confirmation are filled in. The latest toast text serves
        // as the assertion message, so a refusal shows its reason.
        register.findViewById(R.id.button_okBtn).performClick();
        Intent loginIntent = awaitStarted(register, RegisteredUserLoginActivity.class);
        assertNotNull(ShadowToast.getTextOfLatestToast(), loginIntent);

        // Built from the intent the register screen started, with no fields filled here, yet it
        // must still reach HomeActivity.
        RegisteredUserLoginActivity login = Robolectric.buildActivity(RegisteredUserLoginActivity.class, loginIntent).setup().get();
        Intent home = awaitStarted(login, HomeActivity.class);
        assertNotNull(ShadowToast.getTextOfLatestToast(), home);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        // Fragment index 2 is cast to the newest list. The loop waits up to 200 rounds of 100 ms
        // looper time plus a 50 ms sleep for its adapter to fill from the server.
        NewestListFragment newest = (NewestListFragment) activity.fragments.get(2);
        for (int i = 0; i < 200 && newest.adapter.getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(newest.adapter.getItemCount() > 0);

        // The new account's first home screen offers the recommended users; 确定 follows the one picked.
        Intent offer = awaitStarted(activity, RecommendedAttentionActivity.class);
        List<RecommendedAttentionBean> users = (List<RecommendedAttentionBean>) offer.getSerializableExtra(RecommendedAttentionActivity.EXTRA_ITEM_DATA);
        // Of the poster and the quiet account only the poster has a story, so exactly one user
        // must be offered.
        assertEquals("only users with stories", 1, users.size());
        int poster = 0;
        // Finds the poster's row by nickname; if no row matched, get() would throw once the index
        // passed the end of the list.
        while (!"poster@example.com".equals(users.get(poster).getNickname())) {
            poster++;
        }
        RecommendedAttentionActivity recommended = Robolectric.buildActivity(RecommendedAttentionActivity.class, offer).setup().get();
        RecyclerView list = (RecyclerView) recommended.findViewById(R.id.rv_recommended_attention);
        // Tapping the follow layout on the poster's row selects that user, and the sure button
        // must then finish the screen.
        CardServer.holder(list, poster).itemView.findViewById(R.id.recommended_follow_layout).performClick();
        recommended.findViewById(R.id.btn_recommended_attention_sure).performClick();
        assertTrue(recommended.isFinishing());
        // selectedUserIds is polled until it is empty, up to 400 × 50 ms, before the follow list
        // is queried.
        for (int i = 0; i < 400 && !recommended.selectedUserIds.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        final GetFollowListRespBean[] following = new GetFollowListRespBean[1];
        final ResultMsg[] done = new ResultMsg[1];
        // The follow list is fetched straight through the engine, with the home activity as the
        // context; the callback stores both the response and the message.
        EngineFactory.getInstance().createEngine(activity, GetFollowListEngine.class).getFollowList(null, 2, 0L, 0L, 50,
                new BaseEngine.ResultCallback<GetFollowListRespBean>() {
                    @Override
                    public void onResult(ResultMsg msg, GetFollowListRespBean resp) {
                        following[0] = resp;
                        done[0] = msg;
                    }
                });
        assertEquals(1, await(done).state);
        // The new account must follow exactly the poster, and the session must record the
        // recommended users as handled.
        assertEquals(1, following[0].resp_data.user_list.size());
        assertEquals("poster@example.com", following[0].resp_data.user_list.get(0).user_attribute.nickname);
        assertTrue(CurrentSession.getInstance().isHandledCommendUsers());
    }
}
