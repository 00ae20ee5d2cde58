/*
 * Posts, delays and cancels Runnables on one static Handler bound to the main Looper, and tells
 * whether the calling thread is the main thread.
 */
package com.ellerio.story72h.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper.
 */
public class MainThreadHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }

    public static void post(Runnable r) {
        handler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public static boolean isMainThread() {
        // A thread with no Looper gets null here, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
