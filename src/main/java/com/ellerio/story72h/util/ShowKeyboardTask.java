/*
 * A TimerTask that asks the input method manager, obtained from the field's own context, to show
 * the keyboard for one EditText.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
    final EditText editText;

    ShowKeyboardTask(EditText editText){
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 makes this a plain request, with neither the implicit nor the forced flag set.
        imm.showSoftInput(editText,0);
    }
}
