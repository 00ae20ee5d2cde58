/*
 * Adapts Dexter's multiple-permission listener to PermissionRequester. It forwards the final
 * report with the caller's callback, and rationale requests with the caller's context.
 */
package com.ellerio.story72h.util;

import android.content.Context;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionResultAdapter implements MultiplePermissionsListener {

    final PermissionRequester owner;

    final PermissionCallback callback;

    final Context context;

    PermissionResultAdapter(PermissionRequester owner, PermissionCallback callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        owner.notifyPermissionsChecked(report, callback);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> p, PermissionToken token) {
        // The context must be able to host an AlertDialog, because showRationale builds one from
        // it.
        owner.showRationale(context, p, token);
    }

}
