package com.ellerio.story72h;

import com.ellerio.story72h.eventbus.MainEventDispatcher;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerInstallTest {

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
    }

    /** The app's start installs the crash handler for every thread, not only the main one. */
    @Test
    public void crashHandlerIsTheDefaultForAllThreads() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
