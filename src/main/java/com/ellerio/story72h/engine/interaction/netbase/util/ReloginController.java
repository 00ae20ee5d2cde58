/*
 * Holds a global relogin flag and a static list of Runnables. Callers queue Runnables with
 * addCallback; runCallbacks runs them in insertion order and then empties the list.
 */
package com.ellerio.story72h.engine.interaction.netbase.util;

import java.util.ArrayList;

/**
 * 重新登录的控制。
 */
public class ReloginController
{
    // 重新登录的状态。
    public static boolean reloginInProgress = false;

    // 重新登录后调用的callback列表。
    private static final ArrayList<Runnable> callbacks = new ArrayList<Runnable>();

    public static void addCallback(Runnable callback) {
        callbacks.add(callback);
    }

    /**
     * Callbacks run on the calling thread, and the list is cleared only after every one has
     * returned, so a throwing callback leaves the whole list queued.
     */
    public static void runCallbacks() {
        Runnable runnable;
        for (Runnable callback : callbacks) {
            runnable = (Runnable) callback;
            runnable.run();
        }

        // 清理callback
        callbacks.clear();
    }
}
