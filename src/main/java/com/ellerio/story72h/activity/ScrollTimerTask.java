package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.MainThreadHandler;

import java.util.TimerTask;

/**
 * Hands the activity's scroll task to the main thread when the timer fires.
 */
class ScrollTimerTask extends TimerTask {

    final CommentsActivity activity;

    ScrollTimerTask(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainThreadHandler.post(activity.task);
    }
}
