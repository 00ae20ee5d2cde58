/*
 * Drives the photo editor end to end: startEdit launches PGEditActivity for a result. The activity
 * is built from the captured intent, and clicking save finishes it with RESULT_OK.
 * handleEditResult then reads the output path from the result intent.
 */
package us.renbenix.edit.sdk.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ellerio.story72h.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import us.renbenix.edit.sdk.PGEditActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PGEditSDKTest {
    @Test
    public void editorSavesThePhotoAsGivenAndTheResultNamesIt() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = {1, 2, 3};
        Files.write(photo.toPath(), bytes);
        File edited = new File(photo.getParent(), "edited.jpg");

        // The caller does not start the editor itself; the intent is taken from the shadow's
        // record of started activities.
        PGEditSDK.instance().startEdit(caller, PGEditActivity.class, photo.getPath(), edited.getPath());
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(PGEditSDK.PG_EDIT_SDK_REQUEST_CODE, started.requestCode);
        PGEditActivity editor = Robolectric.buildActivity(PGEditActivity.class, started.intent).setup().get();
        // Saving with no edits must copy the photo's three bytes unchanged to the output path.
        editor.findViewById(R.id.save_photo).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        PGEditResult result = PGEditSDK.instance().handleEditResult(shadowOf(editor).getResultIntent());
        assertEquals(edited.getPath(), result.getReturnPhotoPath());
        assertArrayEquals(bytes, Files.readAllBytes(edited.toPath()));
    }
}
