/*
 * Plain click listener that asks CommentsActivity to schedule its scroll task each time the bound
 * view is tapped.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class CommentsClickListener implements View.OnClickListener {

    final CommentsActivity activity;

    CommentsClickListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scheduleScrollTask();
    }
}
