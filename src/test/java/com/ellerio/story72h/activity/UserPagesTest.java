/*
 * Exercises user pages, user lists and profile editing under Robolectric, against a StubServer
 * started for each test. setUp registers and logs in two accounts through the engines, bea first
 * and then me. It keeps bea's session id, session key and user id in fields, so a test can act as
 * her by swapping them into CurrentSession with use() and swapping its own back afterwards.
 * Requests made that way reach the server as the other user, while the app's screens keep
 * belonging to the logged-in user. Every wait goes through await, which runs the main looper until
 * a condition holds or twenty seconds pass.
 */
package com.ellerio.story72h.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.FindUserRespBean;
import com.ellerio.story72h.bean.net.resp.GetBlockListRespBean;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.FindUserEngine;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.GetBlockListEngine;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.PreferenceHolder;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * User pages against the stand-in server: another user's page, follow, the fans list, the likes
 * and fans list, editing the own nickname and avatar, blocking, and recommended users.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    StubServer server;
    /**
     * The Robolectric application, used as the context for engines and for starting
     * UserHomePageActivity.
     */
    Application app;
    /**
     * These three fields are captured right after bea's login, before the second login replaces
     * them in CurrentSession.
     */
    String otherSession;
    byte[] otherKey;
    /**
     * me is the user id of the account that logs in last, the one whose screens are under test.
     */
    long otherId, me;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As in PostStoryTest: a first ProgressBar puts the sandbox's drawable class into DrawableInflater's cache.
        new ProgressBar(app);
        // A new server for each test; login asserts that registration succeeds, so the two
        // accounts are registered afresh on every run.
        server = StubServer.start(0);
        // The stale session of an earlier test's server makes the engine sign in again: as nobody.
        CurrentSession.getInstance().logout();
        // Only host_ip is set here; the upload URL is set by the one test that posts a story.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host()).commit();
        ApiUrls.resetHostCache();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("bea@example.com");
        otherSession = CurrentSession.getInstance().getClientSessionId();
        otherKey = CurrentSession.getInstance().getSessionKey();
        otherId = CurrentSession.getInstance().getUserId();
        // A login while the last one's websocket is still connecting keeps that socket.
        CardServer.awaitSocket();
        // Logging in as me last leaves my session in CurrentSession when the test body starts.
        login("me@example.com");
        me = CurrentSession.getInstance().getUserId();
    }

    /** As in PostStoryTest: the app's dispatcher is a singleton on the default bus, so the next test starts a new bus. */
    @After
    public void tearDown() throws Exception {
        server.stop();
        // Logs out here as well as in the next setUp, then nulls the default bus, so the next
        // getDefault() builds a fresh one.
        CurrentSession.getInstance().logout();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Registers the account with the fixed password "secret", then signs in as a registered user.
     * Each step must return state 1, with the server's logMsg as the failure message. Afterwards
     * CurrentSession holds this account's session, replacing whatever was there before.
     */
    void login(String account) throws Exception {
        Result<Object> registered = new Result<>();
        // The raw cast lets the Object-typed Result be passed whatever generic type registerUser
        // declares.
        engine(UserRegisterEngine.class).registerUser(account, "secret", (ResultCallback) registered);
        await(() -> registered.msg != null);
        assertEquals(registered.msg.logMsg, 1, registered.msg.state);
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername(account);
        CurrentSession.getInstance().setAccountName("secret");
        Result<Object> login = new Result<>();
        engine(LoginEngine.class).login(login);
        await(() -> login.msg != null);
        assertEquals(login.msg.logMsg, 1, login.msg.state);
    }

    /**
     * Keeps the latest message and response; tests wait for msg to become non-null, so each Result
     * serves a single request.
     */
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
        // The condition is checked before each round, so a condition that already holds returns
        // without idling. Otherwise due main-looper tasks run and a 5 ms sleep lets server threads
        // progress, until twenty seconds after the call, when the assertion fails with "timed
        // out".
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    <T extends BaseEngine> T engine(Class<T> type) {
        return EngineFactory.getInstance().createEngine(app, type);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected class before building it, so an unexpected
        // started activity fails here with a clear message instead of a wrong cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    UserAttribute otherUser() throws Exception {
        // Searches through the current session for bea's email and takes the first returned
        // attribute; the today-list test reads its relation field.
        Result<FindUserRespBean> found = new Result<>();
        engine(FindUserEngine.class).findUser("bea@example.com", 20, found);
        await(() -> found.msg != null);
        return found.resp.resp_data.user_attributes.get(0);
    }

    /** Opens a user's page as a card's publisher link does: id, nickname and icon of the card. */
    UserHomePageActivity page(UserAttribute user) {
        // Only id, nickname and icon are copied into a new attribute, so counts and relation on
        // the page must come from the page's own requests.
        UserHomeArgs args = new UserHomeArgs();
        args.userAttribute = new UserAttribute();
        args.userAttribute.user_id = user.user_id;
        args.userAttribute.nickname = user.nickname;
        args.userAttribute.icon = user.icon;
        // Started from the application context, so the intent is read back from the application's
        // shadow.
        UserHomePageActivity.start(app, args);
        return open(UserHomePageActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void followFromAnotherUsersPageCountsAndShowsInTheirFansList() throws Exception {
        UserHomePageActivity page = page(otherUser());
        assertEquals("bea@example.com", page.tvUserNickname.getText().toString());
        // On another user's page the left bottom action follows that user. The fans count reading
        // "1" shows the server counted the follow, and the button then reads "已关注" (following).
        page.findViewById(R.id.bottom_action_left).performClick();
        await(() -> "1".equals(page.tvFansCount.getText().toString()));
        assertEquals("已关注", page.tvFollowUser.getText().toString());

        page.findViewById(R.id.head_rl_fans).performClick();
        // The fans header opens AttentionActivity, whose only user must be me.
        AttentionActivity fans = open(AttentionActivity.class, shadowOf(page).getNextStartedActivity());
        await(() -> fans.users.size() == 1);
        assertEquals(Long.valueOf(me), fans.users.get(0).user_attribute.user_id);
    }

    void follow(long user) throws Exception {
        Result<Object> followed = new Result<>();
        // Sent as whichever account CurrentSession holds at the moment; the result is awaited but
        // not checked.
        engine(FollowUserEngine.class).followUser(user, 1, (ResultCallback) followed);
        await(() -> followed.msg != null);
    }

    void use(String session, byte[] key, long userId) {
        // Swaps in another account's session id, key and user id without a login, so the following
        // requests are sent as that account.
        CurrentSession.getInstance().setClientSessionId(session);
        CurrentSession.getInstance().setSessionKey(key);
        CurrentSession.getInstance().setUserId(userId);
    }

    @Test
    public void ownFollowingAndFansListsShowEveryUser() throws Exception {
        // My session is saved first, because logging in as cy replaces it.
        String mine = CurrentSession.getInstance().getClientSessionId();
        byte[] myKey = CurrentSession.getInstance().getSessionKey();
        login("cy@example.com");
        long cy = CurrentSession.getInstance().getUserId();
        follow(me);
        use(otherSession, otherKey, otherId);
        follow(me);
        use(mine, myKey, me);
        follow(otherId);
        follow(cy);

        UserAttribute self = new UserAttribute();
        self.user_id = me;
        // My own page, opened with only the id set.
        UserHomePageActivity page = page(self);
        // Each header click starts a new AttentionActivity, whose list is checked once it is no
        // longer empty.
        for (int list : new int[]{R.id.head_rl_follow, R.id.head_rl_fans}) {
            page.findViewById(list).performClick();
            AttentionActivity users = open(AttentionActivity.class, shadowOf(page).getNextStartedActivity());
            await(() -> !users.users.isEmpty());
            assertEquals(2, users.users.size());
        }
    }

    @Test
    public void todayListRowShowsTheFollowAfterItsButton() throws Exception {
        TodayListActivity today = Robolectric.buildActivity(TodayListActivity.class).setup().get();
        // Waits until bea appears among the entries, then finds her row by user id.
        await(() -> today.todayEntries.stream().anyMatch(e -> e.getUserAttribute().user_id == otherId));
        int bea = 0;
        while (today.todayEntries.get(bea).getUserAttribute().user_id != otherId) {
            bea++;
        }
        // Copied into a final local so the lambda below can use it.
        final int row = bea;
        // The row's follow control must be visible, and its first child must read "加关注" (add
        // follow).
        View follow = CardServer.holder(today.recyclerViewTodayList, row).itemView.findViewById(R.id.rank_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("加关注", ((TextView) ((ViewGroup) follow).getChildAt(0)).getText().toString());
        follow.performClick();
        // Waits for the entry's relation to turn 1, then fetches the row's holder again to read
        // the relation text. otherUser() then confirms the follow on the server.
        await(() -> today.todayEntries.get(row).getUserAttribute().relation == 1);
        TextView relation = (TextView) CardServer.holder(today.recyclerViewTodayList, row)
                .itemView.findViewById(R.id.rank_relation_text);
        assertTrue(relation.isShown());
        assertEquals("已关注", relation.getText().toString());
        assertEquals(1, otherUser().relation);
    }

    @Test
    public void followByAnotherUserReachesTheLikesAndFansListThroughTheWebsocket() throws Exception {
        // The list is opened and the socket awaited before the follow, so the push arrives over an
        // open websocket.
        FavourAndFansActivity list = Robolectric.buildActivity(FavourAndFansActivity.class).setup().get();
        CardServer.awaitSocket();
        // The other user's session follows me while my websocket stays open.
        CurrentSession session = CurrentSession.getInstance();
        String mine = session.getClientSessionId();
        byte[] myKey = session.getSessionKey();
        // The same swap as use(), written out field by field.
        session.setClientSessionId(otherSession);
        session.setSessionKey(otherKey);
        session.setUserId(otherId);
        Result<Object> followed = new Result<>();
        engine(FollowUserEngine.class).followUser(me, 1, (ResultCallback) followed);
        await(() -> followed.msg != null);
        session.setClientSessionId(mine);
        session.setSessionKey(myKey);
        session.setUserId(me);

        // The first item carries bea's nickname in getLocalPath and her user id in getFileId.
        await(() -> !list.items.isEmpty());
        FileTransferInfo fan = list.items.get(0);
        assertEquals("bea@example.com", fan.getLocalPath());
        assertEquals(Long.valueOf(otherId), fan.getFileId());
    }

    @Test
    public void changedNicknameAndAvatarShowOnTheOwnPage() throws Exception {
        // A 300×200 PNG in the cache directory stands as the image picked from the album.
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        edit.findViewById(R.id.edit_data_name_item).performClick();
        // Each step takes the next intent started for a result, opens its activity, and hands that
        // activity's result code back to the caller with receiveResult. This chains edit to
        // nickname, and then edit to icon to album to crop.
        ShadowActivity.IntentForResult rename = shadowOf(edit).getNextStartedActivityForResult();
        ModifyNicknameActivity nickname = open(ModifyNicknameActivity.class, rename.intent);
        nickname.modifyNickName.setText("Neo");
        nickname.mSaveNickName.performClick();
        shadowOf(edit).receiveResult(rename.intent, shadowOf(nickname).getResultCode(), null);

        // Picker option 1 is expected to start SetUserIconActivity, which open() checks.
        edit.pickerListener.onOptionSelected(1);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        SetUserIconActivity icon = open(SetUserIconActivity.class, pick.intent);
        ShadowActivity.IntentForResult album = shadowOf(icon).getNextStartedActivityForResult();
        // The album request is answered with RESULT_OK and the photo's file URI.
        shadowOf(icon).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(icon).getNextStartedActivityForResult();
        CropImageActivity cropper = open(CropImageActivity.class, crop.intent);
        // The crop screen loads its image asynchronously, so OK is pressed only once the first
        // child ImageView has a drawable.
        await(() -> ((android.widget.ImageView) cropper.mClipImageLayout.getChildAt(0)).getDrawable() != null);
        cropper.findViewById(R.id.btn_ok).performClick();
        shadowOf(icon).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
        // After the crop result, SetUserIconActivity must finish itself with RESULT_OK.
        await(icon::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(icon).getResultCode());

        UserAttribute self = new UserAttribute();
        self.user_id = me;
        UserHomePageActivity page = page(self);
        // The own page must show the new nickname and an icon equal to the session's icon, and it
        // hides the bottom action bar.
        await(() -> "Neo".equals(page.tvUserNickname.getText().toString()) && page.userAttribute.icon != null);
        assertEquals(CurrentSession.getInstance().getUserIcon(), page.userAttribute.icon);
        assertEquals(android.view.View.GONE, page.llBottomAction.getVisibility());
    }

    @Test
    public void blockingFromTheMenuReachesTheServerAndTheLocalBlacklist() throws Exception {
        UserAttribute bea = otherUser();
        UserHomePageActivity page = page(bea);
        // The menu item goes straight to onOptionsItemSelected without an inflated menu.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.add_to_blacklist));
        // The local blacklist row keyed by bea's id is awaited first; the server's block list must
        // then start with her.
        await(() -> DbManager.getInstance().getDaoSession().getDbBlackListDao().load(bea.user_id) != null);
        Result<GetBlockListRespBean> blocked = new Result<>();
        engine(GetBlockListEngine.class).getBlockList(0, 0, 20, blocked);
        await(() -> blocked.msg != null);
        UserInfo first = blocked.resp.resp_data.user_list.get(0);
        assertEquals(bea.user_id, first.user_attribute.user_id);
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        ModifyNicknameActivity nickname = open(ModifyNicknameActivity.class, new Intent(app, ModifyNicknameActivity.class));
        // A nickname of spaces only is refused, so the screen does not finish.
        nickname.modifyNickName.setText("   ");
        nickname.mSaveNickName.performClick();
        assertFalse(nickname.isFinishing());

        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        // An empty nickname passed to submitNickname must leave the submitting flag false.
        edit.submitNickname("");
        assertFalse(edit.submitting);
    }

    @Test
    public void recommendedUsersFillTheAddAttentionList() throws Exception {
        // The stand-in recommends users with stories: bea posts one.
        String mine = CurrentSession.getInstance().getClientSessionId();
        byte[] myKey = CurrentSession.getInstance().getSessionKey();
        // The upload URL is set only in this test, because posting needs it.
        PreferenceHolder.getPrefs().edit().putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        use(otherSession, otherKey, otherId);
        // Posts 2000 zero bytes as bea, then restores my session before the screen opens.
        CardServer.post(new byte[2000]);
        use(mine, myKey, me);
        AddAttentionActivity add = Robolectric.buildActivity(AddAttentionActivity.class).setup().get();
        await(() -> !add.recommendedList.isEmpty());
        List<String> names = new ArrayList<>();
        for (RecommendedAttentionBean bean : add.recommendedList) {
            names.add(bean.getNickname());
        }
        // The names joined into the message show what was recommended when bea is missing.
        assertTrue(names.toString(), names.contains("bea@example.com"));
    }
}
