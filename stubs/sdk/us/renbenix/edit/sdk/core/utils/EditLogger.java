// Stand-in for the photo-edit SDK's EditLogger (not served by any registry): logs when enabled.
package us.renbenix.edit.sdk.core.utils;

import android.util.Log;

public class EditLogger {
    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }
}
