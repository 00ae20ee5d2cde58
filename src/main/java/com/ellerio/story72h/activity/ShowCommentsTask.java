/*
 * Runnable whose only work, when run, is to call saveSentComments on the given activity.
 */
package com.ellerio.story72h.activity;

class ShowCommentsTask implements Runnable {

    final CommentsActivity activity;

    ShowCommentsTask(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveSentComments();
    }
}
