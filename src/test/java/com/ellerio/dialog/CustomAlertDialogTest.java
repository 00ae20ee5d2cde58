/*
 * Builds CustomAlertDialog on a set-up Robolectric Activity, shows it, and inspects the dialog
 * that ShadowDialog recorded as the latest. The tests check that the texts land in the views with
 * the layout's ids. They also check that a button tap reaches its listener and closes the dialog,
 * and that a lone positive button hides the title, the cancel button and the divider between the
 * buttons. The last test checks that a custom view is still attached after the title changes and
 * the dialog is shown again.
 */
package com.ellerio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ellerio.story72h.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAlertDialogTest {

    /**
     * Looks the view up by id on the shown dialog; an id missing from its layout gives a
     * NullPointerException here, which fails the test.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The README's example. */
    @Test
    public void readmeExampleShowsTextsAndReportsPressedButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Listeners append tags in call order, so a final "[cancel]" proves that only the negative
        // listener ran, and ran once.
        final List<String> pressed = new ArrayList<>();
        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        dialog.setTitle("Title");
        dialog.setMessage("Message");
        dialog.setPositiveButton("OK", d -> pressed.add("ok"))
                .setNegativeButton("Cancel", d -> pressed.add("cancel"));
        dialog.show();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Title", text(shown, R.id.tv_title));
        assertEquals("Message", text(shown, R.id.tv_message));
        assertEquals("OK", text(shown, R.id.v_ok));
        assertEquals("Cancel", text(shown, R.id.v_cancel));
        // Tapping the cancel view must both call its listener and close the dialog, as the next
        // two asserts check.
        shown.findViewById(R.id.v_cancel).performClick();
        assertEquals("[cancel]", pressed.toString());
        assertFalse(shown.isShowing());
    }

    @Test
    public void oneButtonHidesTheOtherAndTheDivider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        dialog.setMessage("Message");
        // A null listener is enough here, because this test only checks which views are visible.
        dialog.setPositiveButton("OK", null);
        dialog.show();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, shown.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.v_cancel).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.v_vertical_divider).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.v_ok).getVisibility());
    }

    @Test
    public void customViewShowsAgainAfterTheTitleChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        TextView custom = new TextView(activity);
        dialog.setCustomView(custom);
        dialog.show();
        // Shown, retitled, then shown again; comparing root views below requires the custom view
        // to sit in the latest dialog's window after the second show.
        dialog.setTitle("Title");
        dialog.show();

        assertEquals(ShadowDialog.getLatestDialog().getWindow().getDecorView().getRootView(), custom.getRootView());
    }
}
