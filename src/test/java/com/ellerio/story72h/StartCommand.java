/*
 * Runs as a Robolectric test but asserts nothing and writes its results to standard output.
 * start() takes its port from the start.port system property, which is 0 when that property is
 * unset. It writes the server's host into the preferences, builds the launcher activity from the
 * package manager's launch intent, and lets the main looper run before printing. screenText and
 * the recursive collect walk the view tree depth first, printing toolbars, texts and checkable
 * buttons one line each. The server is stopped in a finally block, whatever the run throws.
 */
package com.ellerio.story72h;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.PreferenceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README), not a test: starts the stand-in server (stubs/server), points the
 * host_ip preference at it, starts the manifest's launcher activity in the Story72hApp that
 * Robolectric created, and prints what the screen shows. With -Dstart.stroll=true it then ticks the
 * agreement, taps casual stroll and prints the screen that opens. Last it prints the app's own host_ip.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    @Test
    public void start() throws Exception {
        // Integer.getInteger returns 0 when start.port is missing or not a number.
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        try {
            // The first start's wipe of every preference (CurrentSession) comes before the settings.
            CurrentSession.getInstance().logout();
            // commit() writes synchronously, so both values are stored before the host cache is
            // reset and the activity starts.
            PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                    .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
            // Called after the write, so that ApiUrls reads the host_ip just stored instead of an
            // earlier one.
            ApiUrls.resetHostCache();
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName() + ", host_ip=" + server.host());
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher's class is loaded by name and must be an Activity subclass, or
            // asSubclass throws ClassCastException; setup() drives it through create, start and
            // resume.
            Activity start = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            // Runs main-looper tasks due within 3 seconds of simulated time, so work posted during
            // startup has run before the screen is read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            System.out.println(screenText(start));
            if (Boolean.getBoolean("start.stroll")) {
                ((CompoundButton) start.findViewById(R.id.cb_access_protocol)).setChecked(true);
                start.findViewById(R.id.start_casual_stroll_view).performClick();
                Intent next = shadowOf(start).getNextStartedActivity();
                // Skips started intents with no component until an explicit one appears; if none
                // is found, next is null and the next line throws.
                while (next != null && next.getComponent() == null) {
                    next = shadowOf(start).getNextStartedActivity();
                }
                Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // 30 rounds of 100 ms looper time and 100 ms real sleep, about 3 seconds in all,
                // so background work can post results to the main thread between rounds.
                for (int i = 0; i < 30; i++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(100);
                }
                System.out.println(screenText(home));
            }
            // Printed last, so the host the app reads at the end can be compared with the one
            // printed at the start.
            System.out.println("host_ip: " + ApiUrls.getHostIp());
        } finally {
            server.stop();
        }
    }

    /** The activity's name and the texts of its visible views, one per line, then the last toast. */
    public static String screenText(Activity activity) {
        // The first line names the activity class, e.g. "== StartActivity".
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        collect(activity.getWindow().getDecorView(), sb);
        // The latest toast is tracked for the whole application, so it may come from an earlier
        // screen in the same run.
        if (ShadowToast.getTextOfLatestToast() != null) {
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Returning here skips the whole subtree, so the children of a GONE or INVISIBLE group are
        // never printed, even when they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            sb.append("title: ").append(((Toolbar) view).getTitle()).append('\n');
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Falls back to the hint when the text is empty, so an empty input field still shows
            // what it asks for.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                // Checkable views get a "[x] " or "[ ] " prefix and disabled views a " (disabled)"
                // suffix; an unchecked, enabled checkbox labelled Agree prints "[ ] Agree".
                sb.append(view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "")
                        .append(text).append(view.isEnabled() ? "" : " (disabled)").append('\n');
            }
        }
        // A Toolbar is also a ViewGroup, so its child text views are visited here as well and may
        // print after its "title:" line.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
