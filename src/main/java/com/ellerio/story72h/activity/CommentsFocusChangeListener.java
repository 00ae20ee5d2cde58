/*
 * Focus listener that asks the comments screen to schedule its scroll task each time the watched
 * view gains focus; losing focus does nothing.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class CommentsFocusChangeListener implements View.OnFocusChangeListener {
  final CommentsActivity activity;

  CommentsFocusChangeListener(CommentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      activity.scheduleScrollTask();
    }
  }
}
