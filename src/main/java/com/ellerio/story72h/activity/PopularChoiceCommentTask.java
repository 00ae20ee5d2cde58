/*
 * Runs saveComments on a plain background thread, so saving one file's comments and spam list
 * stays off the UI thread. position is the row index from the callback and may be -1.
 */
package com.ellerio.story72h.activity;

import java.util.List;

class PopularChoiceCommentTask implements Runnable {

    final PopularChoiceCommentCallback callback;
    final List comments;
    final List spamList;
    final int position;


    PopularChoiceCommentTask(PopularChoiceCommentCallback callback, List comments, List spamList, int position) {
        this.callback = callback;
        this.comments = comments;
        this.spamList = spamList;
        this.position = position;
    }


    @Override
    public void run() {
        callback.activity.saveComments(comments, spamList, position);
    }

}
