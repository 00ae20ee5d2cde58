/*
 * Timeout guard for start-up login. If it runs while the activity is alive and the session is
 * logged in, it cancels the pending request through its engine handler, shows a timeout toast and
 * goes home.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.session.CurrentSession;

class StartTimeoutRunnable implements Runnable {

    final StartActivity activity;
    final BaseEngine.EngineHandler handler;

    StartTimeoutRunnable(StartActivity activity, BaseEngine.EngineHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (activity.isAlive() && CurrentSession.getInstance().isLoggedIn()) {
            // The request is stopped through the handler before the toast and navigation.
            handler.cancel();

            Toast.makeText(activity, "网络连接超时，请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
            activity.goHome();
        }
    }
}
