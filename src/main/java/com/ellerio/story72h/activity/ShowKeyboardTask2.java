/*
 * Timer task scheduled by the reply option of CommentItemClickListener: it asks the input method
 * service to force the soft keyboard up for the activity's comment input box, then posts the
 * activity's task to run on the main thread 400 ms later.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ellerio.story72h.util.MainThreadHandler;

import java.util.TimerTask;

class ShowKeyboardTask2 extends TimerTask {

    final CommentItemClickListener listener;

    ShowKeyboardTask2(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 显示键盘
        InputMethodManager imm = (InputMethodManager) listener.activity.mEtTeasing.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(listener.activity.mEtTeasing, InputMethodManager.SHOW_FORCED);

        // 400ms之后执行task
        MainThreadHandler.postDelayed(listener.activity.task, 400);
    }
}
