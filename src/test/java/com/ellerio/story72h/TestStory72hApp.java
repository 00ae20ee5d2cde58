package com.ellerio.story72h;

import com.ellerio.story72h.eventbus.MainEventDispatcher;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of Story72hApp (its Test-prefixed name) and calls onCreate once per test,
 * while the app's dispatchers are made once per process: MainEventDispatcher would register on EventBus a
 * second time, and MessageDispatcher would keep the DAOs of the first test's database.
 */
public class TestStory72hApp extends Story72hApp {
    @Override
    public void onCreate() {
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
        super.onCreate();
        try {
            Constructor<MessageDispatcher> dispatcher = MessageDispatcher.class.getDeclaredConstructor();
            dispatcher.setAccessible(true);
            Field instance = MessageDispatcher.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, dispatcher.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
