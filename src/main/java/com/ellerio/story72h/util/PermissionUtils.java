package com.ellerio.story72h.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import lombok.NonNull;

/**
 * Each method throws NullPointerException naming the null argument before calling the support
 * library.
 */
public class PermissionUtils {

    /**
     * Check given permission is granted or not
     *
     * @param permission permission to be checked
     * @return {@code true} if permission is granted, otherwise {@code false}
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (permission == null) {
            throw new NullPointerException("permission");
        }

        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Is Given permission granted or not
     *
     * @param permissions  permission array
     * @param grantResults grant result array
     * @param permission   permission to be checked
     * @return {@code true} if permission is granted, otherwise {@code false}
     */
    public static boolean isPermissionGranted(@NonNull String[] permissions, @NonNull int[] grantResults, @NonNull String permission) {
        if (permissions == null) {
            throw new NullPointerException("permissions");
        }
        if (grantResults == null) {
            throw new NullPointerException("grantResults");
        }
        if (permission == null) {
            throw new NullPointerException("permission");
        }

        // Only the first matching name counts, and a name that isn't found gives false.
        // grantResults must be at least as long as permissions. For example, {A, B} with {GRANTED,
        // DENIED} gives false for B.
        boolean granted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.equals(permissions[i], permission)) {
                granted = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                break;
            }
        }
        return granted;
    }

    /**
     * Request some permission, called from activity
     * @param activity activity
     * @param permission permission
     * @param requestCode request code
     */
    public static void requestPermission(@NonNull Activity activity, @NonNull String permission, int requestCode) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
        if (permission == null) {
            throw new NullPointerException("permission");
        }

        // The result arrives later in the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Request some permission, called from fragment
     * @param fragment fragment
     * @param permission permission
     * @param requestCode request code
     */
    public static void requestPermissionFromFragment(@NonNull Fragment fragment, @NonNull String permission, int requestCode) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        if (permission == null) {
            throw new NullPointerException("permission");
        }

        // The result goes to the fragment's onRequestPermissionsResult, not the activity's.
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

}
