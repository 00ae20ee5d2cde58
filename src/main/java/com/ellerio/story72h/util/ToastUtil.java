package com.ellerio.story72h.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {
    static Toast toast;
    private static Handler handler = new Handler();

    private static Runnable hideTask= new ToastHideTask();

    /**
     * If a toast is still pending, this cancels the scheduled hide task and shows the new message
     * in the current toast.
     */
    public static void show(Context context, String message){
        if(toast != null) {
            handler.removeCallbacks(hideTask);
            toast.setText(message);
        }else {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        // After 3000 ms the hide task cancels this toast and clears the field, so the next
        // call builds a fresh one.
        handler.postDelayed(hideTask, 3000);
        toast.show();
    }
}
