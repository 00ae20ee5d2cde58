/*
 * Hides the soft keyboard on every touch of the watched view.
 */
package com.ellerio.story72h.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ellerio.story72h.util.KeyboardUtils;

/*
     * 触摸时收起键盘
     */
class PrivateMessageTouchListener implements View.OnTouchListener {
    final PrivateMessageActivity activity;

    PrivateMessageTouchListener(PrivateMessageActivity privateMessageActivity) {
        this.activity = privateMessageActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.hideKeyboard(this.activity);
        // Returning false leaves the event unconsumed, so the view still scrolls and handles
        // clicks normally.
        return false;
    }
}
