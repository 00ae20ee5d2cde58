/*
 * Adds the phone-state and external-storage read permissions to a PermissionRequester, each paired
 * with a description string loaded from resources. It then runs checkPermissions with a callback
 * that ignores the results, so a false return only produces a warning log.
 */
package com.ellerio.story72h;

import android.Manifest;
import android.content.Context;
import android.util.Log;

public class AppPermissionRequester {
    public static void requestPermissions(Context context) {
        final com.ellerio.story72h.util.PermissionRequester pr =
                com.ellerio.story72h.util.PermissionRequester.create();
        pr.addPermission(Manifest.permission.READ_PHONE_STATE, context.getString(R.string.permission_desc_read_phone_state));
        pr.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getString(R.string.permission_desc_read_external_storage));
        if (!pr.checkPermissions(context, new EmptyPermissionCallback())) {
            Log.w("AppPermissionRequester", "checkPermissions failed...");
        }
    }
}
