/*
 * Handles the result of the start-up login request. It first resets the default HTTP client
 * timeout, then acts only if the session is logged in. With an openType, the activity goes home
 * and finishes at once. Otherwise every outcome goes home while the activity is alive, and network
 * errors also show a toast. startTime, supplied by the caller, enforces a minimum one-second wait
 * on success.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.util.HttpClientUtils;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

class StartLoginResultCallback extends BaseEngine.ResultCallback {

    final StartActivity activity;
    final long startTime;

    StartLoginResultCallback(StartActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, Object respBean) {

        // 30 * 1000 ms is 30 seconds, applied on every result before any branching.
        HttpClientUtils.getDefaultClient().setTimeout(30 * 1000);

        if (CurrentSession.getInstance().isLoggedIn()) {
            if (activity.openType != null) {
                activity.goHome();
                activity.finish();
            } else if (activity.isAlive()) {
                switch (msg.state) {
                    case 1:
                        long now = System.currentTimeMillis();
                        // 至少停留1秒后再进入首页
                        if (now - startTime < 1000) {
                            // For example, a result 300 ms after startTime posts the runnable with
                            // 1000 - 300 = 700 ms, so home opens at the one-second mark.
                            MainThreadHandler.postDelayed(new StartLoginDelayRunnable(this), 1000 - (now - startTime));
                            break;
                        }
                        activity.goHome();
                        break;
                    case 3:
                        LogUtils.logError(activity.tag, msg.logMsg);
                        // Net state code -200 gets the timeout message and any other state-3 code
                        // gets the generic network toast; both still go home.
                        if (msg.netStateCode == -200) {
                            Toast.makeText(activity, "网络连接超时，请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
                            activity.goHome();
                            break;
                        }
                        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
                        activity.goHome();
                        break;
                    default:
                        LogUtils.logError(activity.tag, msg.logMsg);
                        activity.goHome();
                        break;
                }
            }
        }
    }
}
