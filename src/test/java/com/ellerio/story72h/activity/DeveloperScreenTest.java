/*
 * Exercises two developer screens against a StubServer. setUp stores the server's host and an
 * image upload URL on it in the preferences, then resets the cached host so engines build URLs
 * from it. One test opens the custom dialog, checks its message, and checks the toast raised by
 * its positive button. The other logs in, uploads a 64 by 48 red JPEG through SendFileEngine, then
 * loads the returned file id in TestProcessBarDemoActivity. tearDown stops the server and takes
 * MainEventDispatcher off the default bus.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.eventbus.MainEventDispatcher;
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
import java.io.FileOutputStream;

import static com.ellerio.story72h.activity.SettingsFlowTest.idleUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeveloperScreenTest {

    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        // Done after the commit, so the next URL is built from the host just stored rather than
        // one cached earlier.
        ApiUrls.resetHostCache();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Story72hApp.onCreate registers this singleton again for the next test's application.
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
    }

    @Test
    public void customDialogButtonShowsTheDialogAndConfirmToasts() {
        // setup() takes the activity through create, start and resume so its views are ready to
        // click.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.findViewById(R.id.test_showCustomDialog).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Dialog test message.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the click posted has run before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("确定", ShadowToast.getTextOfLatestToast());
    }

    /** A story posted on the server, then loaded by its id in the process-bar demo. */
    @Test
    public void processBarDemoLoadsAStoryById() throws Exception {
        // Array slots carry the callbacks' results out. idleUntil waits on them, so login finishes
        // before the upload and the upload before the demo opens.
        final Object[] login = new Object[1];
        EngineFactory.getInstance().createEngine(RuntimeEnvironment.getApplication(), LoginEngine.class)
                .login(new BaseEngine.ResultCallback() {
                    @Override
                    public void onResult(BaseEngine.ResultMsg msg, Object o) {
                        login[0] = msg;
                    }
                });
        idleUntil(() -> login[0] != null);
        // The width of 64 is what the demo's image is checked against at the end, tying the shown
        // bitmap to this upload.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("story", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final SendFileRespBean[] sent = new SendFileRespBean[1];
        EngineFactory.getInstance().createEngine(RuntimeEnvironment.getApplication(), SendFileEngine.class)
                .upload(file, file.getName(), file.length(), "", null, new SendFileEngine.ProgressCallback() {
                    @Override
                    public void onSuccess(BaseEngine.ResultMsg resultMsg, SendFileRespBean fileRespBean) {
                        sent[0] = fileRespBean;
                    }

                    @Override
                    public void onFailure(BaseEngine.ResultMsg resultMsg) {
                        // A failed upload throws an AssertionError carrying the response's log
                        // message.
                        throw new AssertionError(resultMsg.logMsg);
                    }
                });
        idleUntil(() -> sent[0] != null);

        // visible() also attaches the activity's window, beyond what setup() does.
        TestProcessBarDemoActivity demo = Robolectric.buildActivity(TestProcessBarDemoActivity.class).setup().visible().get();
        demo.findViewById(R.id.test_load).performClick();
        ((EditText) demo.findViewById(R.id.et_query)).setText("" + sent[0].fileAttribute.file_id);
        // The second load runs with the uploaded file's id in the query field; the first ran
        // before any id was entered.
        demo.findViewById(R.id.test_load).performClick();
        // Done once the image view holds a bitmap 64 pixels wide, the width of the uploaded
        // picture.
        idleUntil(() -> demo.imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) demo.imageView.getDrawable()).getBitmap().getWidth() == 64);
    }
}
