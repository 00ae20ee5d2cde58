/*
 * Tests the settings screen, logout, the about page, forced upgrade and a story deep link against
 * a StubServer. setUp points the app at the server by storing its host under "host_ip" and
 * clearing ApiUrls' cached host, so every engine built afterwards talks to it. Replies are handled
 * while the test thread pumps the main looper in idleUntil, which alternates looper idling with
 * short sleeps until a condition holds; awaitStarted, logIn and serverReceiveMessage all wait
 * through it. Most tests log in first through LoginEngine with the Wx session fields set on
 * CurrentSession, and some then read state back from the server to check what a screen sent.
 */
package com.ellerio.story72h.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.resp.GetUserSettingsRespBean;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.GetUserSettingsEngine;
import com.ellerio.story72h.eventbus.MainEventDispatcher;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.PreferenceHolder;
import com.ellerio.story72h.eventbus.feed.FeedType;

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

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {

    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so that code checking them does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Port 0 lets the system choose a free port; host() then reports the address in use.
        server = StubServer.start(0);
        // commit writes synchronously, so the host is stored before the cached host is cleared on
        // the next line.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host()).commit();
        // Without this reset a host cached during an earlier test could still be used.
        ApiUrls.resetHostCache();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server started in setUp; the EventBus cleanup after it is explained in the
        // existing comment.
        server.stop();
        // Story72hApp.onCreate registers this singleton again for the next test's application.
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
    }

    /** Runs the main looper while the server answers, until done says so. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        // Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 50 ms of real
        // time so server replies can arrive; when every round fails the test fails with "timed
        // out".
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The condition is checked after idling, so callbacks posted during that idle are
            // already visible.
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /**
     * Each round drains every started intent and keeps the last one aimed at cls; intents for
     * other activities are discarded and cannot be checked later.
     */
    static Intent awaitStarted(Activity from, Class<?> cls) throws Exception {
        final Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    void logIn() throws Exception {
        CurrentSession.getInstance().setUseWxLogin(true);
        CurrentSession.getInstance().setWxUnionId("union_settings");
        CurrentSession.getInstance().setUserName("settings");
        // Any result counts as done; success is checked afterwards through isLoggedIn.
        final Object[] done = new Object[1];
        EngineFactory.getInstance().createEngine(app, LoginEngine.class).login(new BaseEngine.ResultCallback() {
            @Override
            public void onResult(BaseEngine.ResultMsg msg, Object o) {
                done[0] = msg;
            }
        });
        idleUntil(() -> done[0] != null);
        assertTrue(CurrentSession.getInstance().isLoggedIn());
    }

    /**
     * Asks the server for the user's settings and returns receive_message, which is how the tests
     * see what the server has stored for push.
     */
    int serverReceiveMessage() throws Exception {
        final GetUserSettingsRespBean[] got = new GetUserSettingsRespBean[1];
        EngineFactory.getInstance().createEngine(app, GetUserSettingsEngine.class).getUserSettings(
                new BaseEngine.ResultCallback<GetUserSettingsRespBean>() {
                    @Override
                    public void onResult(BaseEngine.ResultMsg msg, GetUserSettingsRespBean bean) {
                        got[0] = bean;
                    }
                });
        idleUntil(() -> got[0] != null);
        return got[0].resp_data.user_settings.receive_message;
    }

    @Test
    public void pushSwitchOffReachesServer() throws Exception {
        logIn();
        // Push is on at the server before the switch is touched.
        assertEquals(1, serverReceiveMessage());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CompoundButton push = (CompoundButton) activity.findViewById(R.id.push_switch);
        assertTrue(push.isChecked());
        push.performClick();
        // The local setting changes at once on click, while the server update arrives later.
        assertFalse(CurrentSession.getInstance().getUserSettings().isPushEnabled());
        // Every poll issues a full settings request with its own nested idleUntil, so a slow reply
        // can fail with the inner timeout.
        idleUntil(() -> serverReceiveMessage() == 0);
    }

    @Test
    public void logoutLandsOnStartWithSessionCleared() throws Exception {
        logIn();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = activity.findViewById(R.id.logout_btn);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(CurrentSession.getInstance().isLoggedIn());
        // After logout the session reports user id -1.
        assertEquals(-1, CurrentSession.getInstance().getUserId());
    }

    @Test
    public void aboutShowsTheVersionAndATapGoesBack() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("2.5.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Tapping the about text finishes the page.
        about.findViewById(R.id.tv_about_us).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void upgradeReplyOpensTheUpgradeDialog() throws Exception {
        server.offerUpgrade("1.4.0.0", "http://download.example/story72h.apk");
        logIn();
        EventBus.getDefault().post(FeedType.NEWEST);
        final Intent[] found = new Intent[1];
        // Watches the application's started activities rather than an activity's, since no
        // activity has been built when the upgrade screen is launched.
        idleUntil(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(ForceUpgradeActivity.class.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        Intent started = found[0];
        ForceUpgradeActivity upgrade = Robolectric.buildActivity(ForceUpgradeActivity.class, started).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message ends with the version the server offered.
        assertEquals("需要升级到新版本才能继续浏览 新版版: 1.4.0.0",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting the dialog starts an activity whose data is the offered download URL.
        assertEquals("http://download.example/story72h.apk", shadowOf(upgrade).getNextStartedActivity().getDataString());
    }

    @Test
    public void upgradeWithoutHttpUrlOnlyToasts() {
        // A URL without the http scheme only shows a toast and finishes the upgrade screen.
        ForceUpgradeActivity.launch(app, "1.4.0.0", "ftp://download.example/story72h.apk");
        ForceUpgradeActivity upgrade = Robolectric.buildActivity(ForceUpgradeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("URL格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void storyLinkOpensTheStoryAfterTheStartScreen() throws Exception {
        logIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("story72h://view_story?file_id=42"));
        // The manifest must route this scheme to ExternalActivity.
        assertEquals(ExternalActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ExternalActivity external = Robolectric.buildActivity(ExternalActivity.class, link).setup().get();
        // ExternalActivity first hands off to the start screen.
        Intent start = shadowOf(external).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());

        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        Intent home = awaitStarted(startActivity, HomeActivity.class);
        // The file id from the link travels as a long extra; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(42L, home.getLongExtra(StartActivity.EXTRA_OPEN_FILE_DETAIL, 0));
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The home screen then opens the story details for that id.
        assertNotNull(awaitStarted(homeActivity, StoryDetailsActivity.class));
    }
}
