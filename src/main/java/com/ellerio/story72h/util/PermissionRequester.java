/*
 * Collects permission names with explanatory messages, asks Dexter to check them all at once, and
 * relays the outcome as plain name lists. checkPermissions gives Dexter a PermissionResultAdapter,
 * which calls back into showRationale and into notifyPermissionsChecked. showRationale builds a
 * dialog from the stored messages, and its buttons continue or cancel the request. Permissions
 * must be added before checkPermissions, because the names are read at that moment.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.R;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    /**
     * Kept in insertion order. Duplicate names are allowed, and message lookup uses the first
     * match.
     */
    private List<PermissionItem> items = new ArrayList<>();

    private PermissionRequester() {
    }

    public static PermissionRequester create() {
        return new PermissionRequester();
    }

    public void addPermission(String permissionName, String permissionMsg) {
        items.add(new PermissionItem(permissionName, permissionMsg));
    }

    public List<String> getPermissionNames() {
        List<String> names = new ArrayList<>();
        for (PermissionItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    /**
     * Joins each permission's message with newlines. For example, CAMERA→"take photos" and
     * STORAGE→"save files" give "take photos\nsave files". An unknown name contributes an empty
     * line.
     */
    public String buildMessage(List<String> permissions) {
        StringBuilder msgBuilder = new StringBuilder();
        for (String permission : permissions) {
            String msg = findMessage(items, permission);
            if (msgBuilder.length() > 0) {
                msgBuilder.append('\n');
            }
            msgBuilder.append(msg);
        }
        return msgBuilder.toString();
    }

    final void showRationale(Context context, List<PermissionRequest> permission, PermissionToken token) {
        String originMsg = context.getString(R.string.permission_rationale);
        List<String> permissions = new ArrayList<>();
        for (PermissionRequest per : permission) {
            permissions.add(per.getName());
        }
        // The text is the rationale string, a colon and a newline, then one message per
        // permission.
        String msg = originMsg + ":\n" + buildMessage(permissions);
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(android.R.string.cancel, new NegativeClickListener(this, token))
                .setPositiveButton(android.R.string.ok, new PositiveClickListener(this, token))
                .setOnDismissListener(new DismissListener(this, token))
                .show();
    }

    void notifyPermissionsChecked(MultiplePermissionsReport report, PermissionCallback callback) {
        // A partial grant is only logged. The callback still receives both lists.
        if (!report.areAllPermissionsGranted()) {
            Log.w("onPermissionsChecked", "areAllPermissionsGranted failed!");
        }
        if (callback != null) {
            List<PermissionGrantedResponse> grantedItems = report.getGrantedPermissionResponses();
            List<PermissionDeniedResponse> deniedItems = report.getDeniedPermissionResponses();
            List<String> grantedPermissions = new ArrayList<>();
            // Null lists from the report are treated as empty.
            if (grantedItems != null) {
                for (PermissionGrantedResponse item : grantedItems) {
                    grantedPermissions.add(item.getPermissionName());
                }
            }
            List<String> deniedPermissions = new ArrayList<>();
            if (deniedItems != null) {
                for (PermissionDeniedResponse item : deniedItems) {
                    deniedPermissions.add(item.getPermissionName());
                }
            }
            callback.onPermissionsResult(grantedPermissions, deniedPermissions);
        }
    }

    public boolean checkPermissions(final Context context, final PermissionCallback callback) {
        boolean result = false;
        // Only one Dexter request may run at a time. While one is ongoing nothing is requested,
        // the callback is never invoked and false is returned.
        if (!Dexter.isRequestOngoing()) {
            Dexter.checkPermissions(new PermissionResultAdapter(this, callback, context), getPermissionNames());
            result = true;
        }
        return result;
    }

    private String findMessage(List<PermissionItem> items, String permissionName) {
        // Empty string when no item matches.
        String msg = "";
        for (PermissionItem item : items) {
            if (item.name.equals(permissionName)) {
                msg = item.message;
                break;
            }
        }
        return msg;
    }

}
