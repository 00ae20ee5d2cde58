package com.ellerio.story72h.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.eventbus.MainEventDispatcher;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeveloperScreenTest {

    @After
    public void tearDown() {
        // Story72hApp.onCreate registers this singleton again for the next test's application.
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
    }

    @Test
    public void customDialogButtonShowsTheDialogAndConfirmToasts() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.findViewById(R.id.test_showCustomDialog).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Dialog test message.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("确定", ShadowToast.getTextOfLatestToast());
    }
}
