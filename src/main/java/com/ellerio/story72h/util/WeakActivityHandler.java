/*
 * Extends Handler with a weak reference to an Activity, so a handler that outlives the Activity
 * does not keep it from being garbage-collected.
 */
package com.ellerio.story72h.util;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 维护 Activity 弱引用的 Handler
 */
public class WeakActivityHandler extends Handler {
    WeakReference<Activity> activityRef;

    public WeakActivityHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
