package com.ellerio.story72h.activity;

/**
 * Refreshes the comment list on the main thread.
 */
class RefreshAdapterRunnable implements Runnable {

    final CommentsActivity activity;

    RefreshAdapterRunnable(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshAdapter();
    }
}
