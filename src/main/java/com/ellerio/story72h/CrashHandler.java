/*
 * Handles an uncaught exception by logging the thread name, id and exception, printing the stack
 * trace and passing it to CrashReporter. It then tells MobclickAgent the process is being killed,
 * and has KillProcessTask kill the current process 300 ms later. An exception from the analytics
 * call is caught, so the kill is still scheduled.
 */
package com.ellerio.story72h;

import android.os.Process;

import com.ellerio.story72h.util.CrashReporter;
import com.ellerio.story72h.util.LogUtils;

import java.util.Timer;

/**
 * 拦截未捕获的异常，上报后结束进程
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    final Story72hApp app;

    CrashHandler(Story72hApp app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        LogUtils.logError(Story72hApp.TAG,
                "UncaughtException occured; " +
                " Thread name: " + thread.getName() + "; " +
                " Thread ID: " + thread.getId() + "; " +
                " E: " + e
        );
        e.printStackTrace();
        final Exception exception = new Exception();
        CrashReporter.reportStackTrace(exception, Story72hApp.TAG, "UncaughtException", e);
        try {
            com.umeng.analytics.MobclickAgent.onKillProcess(Story72hApp.context());
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        int pid = Process.myPid();
        Timer timer = new Timer();
        // The kill runs on the Timer's own thread after 300 ms, so this method returns before the
        // process ends.
        timer.schedule(new KillProcessTask(this, pid), 300L);
    }
}
