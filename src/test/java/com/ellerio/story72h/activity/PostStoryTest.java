/*
 * Walks a photo through the posting screens against a StubServer and checks both the Follow tab
 * and what the server stored. setUp logs out before anything else, starts the server, points the
 * host and upload URL at it, then registers and logs in a user, so every test starts signed in.
 * The helpers next and forResult drain Robolectric's queues of started intents and keep the last
 * match; open builds a screen from such an intent. pickTags runs a round trip through
 * SelectTagActivity, and publish sends the story and returns the Follow fragment of the
 * HomeActivity it opens. tearDown stops the server, logs out and clears the default EventBus.
 */
package com.ellerio.story72h.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.QueryUserFileListEngine;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.fragments.FollowFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Taking and posting a story against the stand-in server: capture or album, the editor, tags and
 * keep time, publishing, and the upload's rows in the Follow tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PostStoryTest {
    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As in StartFlowTest: a first ProgressBar from the application's resources puts the sandbox's
        // drawable class into DrawableInflater's cache before AppCompat's resources load it.
        new ProgressBar(app);
        // The session's first load wipes stored preferences: before the settings below.
        CurrentSession.getInstance().logout();
        server = StubServer.start(0);
        // Both the API host and the image upload URL go to the same server; the resend test swaps
        // the upload URL to make uploads fail, then swaps it back.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host()).putString("image_cloud_upload_url", cloudUrl()).commit();
        // Reset after the commit so URLs are built from the host just stored.
        ApiUrls.resetHostCache();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Result<Object> registered = new Result<>();
        // The raw cast lets the Result<Object> be passed whatever callback type the engine
        // declares.
        engine(UserRegisterEngine.class).registerUser("poster@example.com", "secret", (ResultCallback) registered);
        await(() -> registered.msg != null);
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername("poster@example.com");
        // The session is marked as a registered user with these values before login.
        CurrentSession.getInstance().setAccountName("secret");
        Result<Object> login = new Result<>();
        engine(LoginEngine.class).login(login);
        await(() -> login.msg != null);
        // State 1 is required; on failure the log message becomes the assertion text.
        assertEquals(login.msg.logMsg, 1, login.msg.state);
    }

    /** The app's dispatcher is a singleton on the default bus: the next test's app starts on a new bus. */
    @After
    public void tearDown() throws Exception {
        server.stop();
        CurrentSession.getInstance().logout();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static defaultInstance makes the next EventBus.getDefault() build a new
        // bus.
        bus.set(null, null);
    }

    String cloudUrl() {
        return "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/";
    }

    /**
     * Stores the last message and response; a non-null msg is what the await conditions take as
     * the request having answered.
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

    /**
     * Polls for up to 20 seconds. Each round fails once the deadline has passed, idles the main
     * looper so posted callbacks run, then sleeps 5 ms before checking again. A condition already
     * true on the first check returns at once without idling.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    <T extends BaseEngine> T engine(Class<T> type) {
        return EngineFactory.getInstance().createEngine(app, type);
    }

    /** The last start of the given screen. */
    static Intent next(android.content.Context from, Class<?> type) {
        // Every queued start is taken off the queue, so a later call sees only newer starts. The
        // last start whose component class matches wins, and null comes back if none does. For
        // starts of HomeActivity, SendStoryActivity2, HomeActivity, asking for HomeActivity gives
        // the third.
        Intent intent = null;
        for (Intent next; (next = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                intent = next;
            }
        }
        return intent;
    }

    static <T extends Activity> T open(Class<T> type, android.content.Context from) {
        return open(type, next(from, type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    File photo() throws Exception {
        // A seven-byte file in the cache directory, handed to the screens by path or file URI.
        File photo = new File(app.getCacheDir(), "album.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7});
        return photo;
    }

    /** The last screen the activity started for a result. */
    static ShadowActivity.IntentForResult forResult(Activity from) {
        // Drains the queue of starts for a result as next does, keeping the last with a
        // non-negative request code; null when there is none.
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode >= 0) {
                found = next;
            }
        }
        return found;
    }

    /** Types the words into the tag picker, adds them through its header, and hands the picker's result back. */
    SelectTagActivity pickTags(SendStoryActivity2 story, String words) {
        // The first child of the tag group opens the picker. When no start for a result follows,
        // the picker was not opened and null is returned, as happens after ten tags.
        story.mTagSelectShowGroupView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = forResult(story);
        if (picker == null) {
            return null;
        }
        SelectTagActivity select = open(SelectTagActivity.class, picker.intent);
        ((EditText) select.findViewById(R.id.et_tag_input)).setText(words);
        select.mAddTagTextView.performClick();
        select.findViewById(R.id.tv_add_or_cancel_tag).performClick();
        // The picker's result code and intent are delivered to the story screen as the answer to
        // its request.
        shadowOf(story).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return select;
    }

    FollowFragment publish(SendStoryActivity2 story) {
        story.findViewById(R.id.capture_send).performClick();
        // Sending starts HomeActivity; its second fragment is the Follow tab.
        HomeActivity home = open(HomeActivity.class, story);
        return (FollowFragment) home.fragments.get(1);
    }

    static CardInfo find(FollowFragment follow, int cardType) {
        // Iterates a copy, so changes to follow.cards during the loop don't affect it. In these
        // tests a card of type 1 is an upload still sending or failed, and type 0 is the posted
        // story.
        for (CardInfo card : new ArrayList<>(follow.cards)) {
            if (card.cardType == cardType) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void albumPhotoEditedTaggedAndKeptThirtyDaysIsPublished() throws Exception {
        File photo = photo();
        PictureCaptureActivity3.launch(app, null, true);
        PictureCaptureActivity3 capture = open(PictureCaptureActivity3.class, app);
        ShadowActivity.IntentForResult album = forResult(capture);
        // The album is asked for with ACTION_GET_CONTENT and answered with the photo's file URI.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(capture).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        PhotoConfirmActivity2 confirm = open(PhotoConfirmActivity2.class, capture);
        ShadowActivity.IntentForResult edit = forResult(confirm);
        // The confirm screen starts the editor for a result; saving in the editor is handed back
        // to confirm the same way pickTags does.
        Activity editor = open(us.renbenix.edit.sdk.PGEditActivity.class, edit.intent);
        editor.findViewById(R.id.save_photo).performClick();
        shadowOf(confirm).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Intent send = next(confirm, SendStoryActivity2.class);
        assertNotEquals(photo.getPath(), send.getStringExtra("extra_in_file_path"));
        // The story screen gets the editor's output file, not the album photo.
        assertEquals(edit.intent.getStringExtra("output_file"), send.getStringExtra("extra_in_file_path"));

        SendStoryActivity2 story = open(SendStoryActivity2.class, send);
        pickTags(story, "travel sunset");
        // The two words became two tags, in typed order.
        assertEquals(Arrays.asList("travel", "sunset"), story.mTagSelectShowGroupView.getTagList());
        story.findViewById(R.id.file_life_select).performClick();
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        assertEquals("30天", story.mFileLifeTextView.getText().toString());
        story.mDescEditText.setText("by the sea");
        assertEquals("130", story.mCharCountTextView.getText().toString());
        FollowFragment follow = publish(story);
        // The tag history file in the app's files directory now holds both tags.
        String history = new String(Files.readAllBytes(new File(app.getFilesDir(), SendStoryActivity2.tagListFileName).toPath()));
        assertTrue(history, history.contains("travel") && history.contains("sunset"));

        // Published once a posted card is in the Follow tab and no upload row remains.
        await(() -> find(follow, 0) != null && find(follow, 1) == null);
        assertEquals("by the sea", find(follow, 0).description);
        Result<QueryUserFileListRespBean> own = new Result<>();
        engine(QueryUserFileListEngine.class).queryUserFileList(null, null, 0L, 0L, 20, own);
        await(() -> own.msg != null);
        FileAttribute file = own.resp.resp_data.file_attributes.get(0);
        List<String> tags = new ArrayList<>();
        for (Tag tag : file.tag_list) {
            tags.add(tag.name);
        }
        assertEquals(Arrays.asList("travel", "sunset"), tags);
        // Thirty days in milliseconds is 30 × 24 × 3600 × 1000 = 2,592,000,000, above the int
        // maximum of 2,147,483,647. The long literal 30L keeps the product from overflowing.
        assertEquals(30L * 24 * 3600 * 1000, file.expiration - file.timestamp);
    }

    @Test
    public void failedUploadOffersResendAndResendSucceeds() throws Exception {
        // Uploads to this path fail, leaving a row that offers a resend.
        PreferenceHolder.getPrefs().edit().putString("image_cloud_upload_url", "http://" + server.host() + "/nowhere/").commit();
        SendStoryActivity2.start(app, photo().getPath(), null);
        FollowFragment follow = publish(open(SendStoryActivity2.class, app));
        // The upload row is done trying when it is present and no longer sending.
        await(() -> find(follow, 1) != null && !find(follow, 1).isSending);

        RecyclerView list = follow.recyclerView.getRecyclerView();
        list.measure(1080, 1920);
        // Measuring and laying out the list creates its row views;
        // findViewHolderForAdapterPosition only finds rows that are laid out.
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(follow.cards.indexOf(find(follow, 1)));
        // The working upload URL is restored before the resend so the retry can succeed.
        PreferenceHolder.getPrefs().edit().putString("image_cloud_upload_url", cloudUrl()).commit();
        row.itemView.findViewById(R.id.btn_resend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> find(follow, 0) != null && find(follow, 1) == null);
    }

    @Test
    public void editorBackReturnsToTheSameSource() throws Exception {
        PhotoConfirmActivity2.start(app, photo().getPath(), new String[]{"travel"}, true);
        PhotoConfirmActivity2 confirm = open(PhotoConfirmActivity2.class, app);
        // The editor's request is answered with result code 1 and no data. The confirm screen then
        // starts the album capture screen with its tags and finishes.
        shadowOf(confirm).receiveResult(forResult(confirm).intent, 1, null);
        Intent capture = next(confirm, PictureCaptureActivity3.class);
        assertTrue(capture.getBooleanExtra("extra_in_is_open_album", false));
        assertEquals("travel", capture.getStringArrayExtra("extra_in_background_tags")[0]);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void moreThanTenTagsAreRefused() throws Exception {
        SendStoryActivity2.start(app, photo().getPath(), null);
        SendStoryActivity2 story = open(SendStoryActivity2.class, app);
        // Eleven words, of which ten are kept.
        SelectTagActivity select = pickTags(story, "a1 a2 a3 a4 a5 a6 a7 a8 a9 a10 a11");
        assertEquals(10, select.selectedTags.size());
        assertEquals(10, story.mTagSelectShowGroupView.getTagList().size());

        // With ten tags already set, the tag group starts no picker and a toast appears.
        assertNull(pickTags(story, "a12"));
        assertEquals("最多只能加10个标签", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inAppCameraShotGoesToTheConfirmStep() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera at id 0 and the camera feature let the capture screen open a
        // camera.
        ShadowCamera.addCameraInfo(0, back);
        PictureCaptureActivity2.launch(app, new String[]{"travel"});
        PictureCaptureActivity2 capture = open(PictureCaptureActivity2.class, app);
        // Shooting waits until the camera is open and the preview runs.
        await(() -> capture.cameraOpen && !capture.previewStopped);

        capture.findViewById(R.id.button_picture_capture_shutter).performClick();
        Intent confirm = next(capture, PhotoConfirmActivity2.class);
        // The shutter saves a file and starts the confirm screen with its path and the same tags;
        // the capture screen then finishes.
        assertTrue(new File(confirm.getStringExtra("extra_in_file_path")).isFile());
        assertEquals("travel", confirm.getStringArrayExtra("extra_in_background_tags")[0]);
        assertTrue(capture.isFinishing());
    }
}
