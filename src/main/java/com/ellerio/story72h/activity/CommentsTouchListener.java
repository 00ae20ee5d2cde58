/*
 * Touch listener that hides the soft keyboard on the comments screen at the start of each touch.
 * It returns false, so the touch is not consumed and the view still handles it normally.
 */
package com.ellerio.story72h.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ellerio.story72h.util.KeyboardUtils;

class CommentsTouchListener implements View.OnTouchListener {
  final CommentsActivity activity;

  CommentsTouchListener(CommentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        KeyboardUtils.hideKeyboard(activity);
        break;
    }
    return false;
  }
}
