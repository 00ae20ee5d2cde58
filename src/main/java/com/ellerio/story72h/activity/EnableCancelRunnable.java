/*
 * Deferred task that makes the icon-upload progress dialog cancelable, so the user can dismiss it
 * only after this task has run.
 */
package com.ellerio.story72h.activity;

class EnableCancelRunnable implements Runnable {

    final SetUserIconActivity activity;

    EnableCancelRunnable(SetUserIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips the work when the activity is no longer alive or no dialog exists, so a dead
        // window is never touched.
        if (activity.isAlive() && activity.progressDialog != null) {
            activity.progressDialog.setCancelable(true);
        }
    }
}
