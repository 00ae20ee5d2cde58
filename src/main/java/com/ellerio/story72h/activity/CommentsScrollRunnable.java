/*
 * Runs the comments activity's scrollToBottom, but only once both layoutManager and mList exist.
 */
package com.ellerio.story72h.activity;

class CommentsScrollRunnable implements Runnable {
    final CommentsActivity activity;

    CommentsScrollRunnable(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.layoutManager == null) return;
        if (activity.mList == null) return;

        // Halts any scroll in progress so it does not carry on after the jump.
        activity.mList.stopScroll();
        activity.scrollToBottom();
    }
}
