/*
 * Delayed step posted by StartLoginResultCallback that opens the home screen once the minimum wait
 * has passed, unless the start activity is no longer alive.
 */
package com.ellerio.story72h.activity;

class StartLoginDelayRunnable implements Runnable {

    final StartLoginResultCallback callback;

    StartLoginDelayRunnable(StartLoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.isAlive()) {
            callback.activity.goHome();
        }
    }
}
