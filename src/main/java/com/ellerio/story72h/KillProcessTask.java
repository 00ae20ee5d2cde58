/*
 * Timer task that kills the process whose pid it was given; any Throwable from the kill is logged,
 * not rethrown.
 */
package com.ellerio.story72h;

import android.os.Process;

import com.ellerio.story72h.util.LogUtils;

import java.util.TimerTask;

/**
 * 杀死指定进程，退出
 */
class KillProcessTask extends TimerTask {
    final CrashHandler handler;
    final int pid;

    KillProcessTask(CrashHandler handler, int pid) {
        this.handler = handler;
        this.pid = pid;
    }

    @Override
    public void run() {
        try {
            Process.killProcess(pid);
        } catch (Throwable e) {
            LogUtils.logError(Story72hApp.TAG, e + "");
        }
    }
}
