/*
 * Runs tasks on a shared pool of three threads and accepts submissions only from the Android main
 * thread.
 */
package com.ellerio.story72h.imagecache.loader.cachepath;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @brief 执行器（实际上是一个线程池）
 */
public class CacheExecutor {

    private static final ExecutorService threadPool = Executors.newFixedThreadPool(3);

    public static void execute(Runnable task) {
        Thread currThread = Thread.currentThread();
        Thread mainThread = Looper.getMainLooper().getThread();
        // Any other caller gets IllegalStateException before the task is queued.
        if (currThread != mainThread) {
            throw new IllegalStateException("Must call this method on the UI thread.");
        }

        threadPool.submit(task);
    }


}
