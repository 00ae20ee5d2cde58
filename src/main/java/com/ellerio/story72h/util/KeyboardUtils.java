/*
 * Shows and hides the soft keyboard through the system input method manager, either at once or
 * after a delay. showKeyboardDelayed runs a ShowKeyboardTask on a new Timer's thread after 998 ms
 * and then cancels that timer so its thread ends. The delayed show is therefore requested from the
 * timer thread, not the main thread.
 */
package com.ellerio.story72h.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {

    public static void showKeyboard(@NonNull Activity activity){
        InputMethodManager imm = getInputMethodManager(activity);
        // toggleSoftInput flips the keyboard's visibility, so this hides the keyboard if it is
        // already showing.
        imm.toggleSoftInput(/* flags: */0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void forceShowKeyboard(@NonNull Context context,@NonNull EditText editText){
        // The field is made focusable and given focus first, since showSoftInput works on a
        // focused view. SHOW_IMPLICIT marks the request as not explicitly made by the user.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboardDelayed(@NonNull EditText editText){
        final Timer timer = new Timer();
        final TimerTask showTask = new ShowKeyboardTask(editText);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    showTask.run();
                } finally {
                    // Cancelling in finally stops this one-shot timer's thread even if showing the
                    // keyboard throws.
                    timer.cancel();
                }
            }
        },998);
    }

    public static void hideKeyboard(@NonNull Activity activity){
        View focusView = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide from, so nothing happens.
        if (focusView == null) return;

        InputMethodManager imm = getInputMethodManager(activity);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private static InputMethodManager getInputMethodManager(@NonNull Activity activity){
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
