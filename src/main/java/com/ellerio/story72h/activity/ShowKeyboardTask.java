/*
 * Runnable that shows the soft keyboard for SendStoryActivity2's description field. It skips the
 * request if the activity is no longer alive when it runs.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/*该类用于在程序界面之中，默认弹出键盘并且显示在键盘的用户输入的内容的TextEditView之中*/
class ShowKeyboardTask implements Runnable {
    // 当前类的调用类的引用
    final SendStoryActivity2 activity;

    // 构造函数
    ShowKeyboardTask(SendStoryActivity2 context) {
        this.activity = context;
    }

    @Override
    public void run() {
        if (activity.isAlive()) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getApplicationContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system
            // may decline to show the keyboard.
            imm.showSoftInput(activity.mDescEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
