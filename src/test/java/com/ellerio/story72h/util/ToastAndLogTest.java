/*
 * Checks that ToastUtil shows both of two toasts sent at once, and that LogUtils writes info and
 * error entries to the Android log under the given tag.
 */
package com.ellerio.story72h.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastAndLogTest {

    @Test
    public void secondToastWithinThreeSecondsIsShown() {
        ToastUtil.show(RuntimeEnvironment.getApplication(), "first");
        // The second toast follows the first at once, yet both are counted, and the latest text is
        // "second".
        ToastUtil.show(RuntimeEnvironment.getApplication(), "second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void logsGoToTheSystemLog() {
        LogUtils.logInfo("T", "hello");
        LogUtils.logError("T", "broken");
        ShadowLog.LogItem info = ShadowLog.getLogsForTag("T").get(0);
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("T").get(1);
        assertEquals(Log.INFO, info.type);
        assertEquals("hello", info.msg);
        assertEquals(Log.ERROR, error.type);
        // The error text starts with the message and two tabs; only that prefix is checked, and
        // anything appended after it is ignored.
        assertTrue(error.msg, error.msg.startsWith("broken\t\t"));
    }
}
