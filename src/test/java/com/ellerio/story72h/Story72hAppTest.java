/*
 * Checks what Story72hApp.onCreate leaves in the application that Robolectric created. The process
 * name must equal the application id. The DAO session and the WxSession instance must exist,
 * ImageLoader must be initialised, and MainEventDispatcher must be registered on the default
 * EventBus.
 */
package com.ellerio.story72h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellerio.story72h.eventbus.MainEventDispatcher;
import com.ellerio.story72h.session.WxSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class Story72hAppTest {
    @Test
    public void onCreateInitialisesEverythingInTheAppsOwnProcess() {
        // The cast requires Robolectric's application to be a Story72hApp or a subclass of it.
        Story72hApp app = (Story72hApp) RuntimeEnvironment.getApplication();
        assertEquals(BuildConfig.APPLICATION_ID, Story72hApp.getProcessName());
        assertNotNull(app.getDaoSession());
        assertNotNull(WxSession.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(EventBus.getDefault().isRegistered(MainEventDispatcher.getInstance()));
    }
}
