/*
 * Delayed retry that starts another autofocus pass on the activity, reached through the callback
 * that posted it.
 */
package com.ellerio.story72h.activity;

class ReAutoFocusRunnable implements Runnable {

    final ReAutoFocusCallback callback;

    ReAutoFocusRunnable(ReAutoFocusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.triggerAutoFocus();
    }

}
