/*
 * Cancel button of the permission rationale dialog. It closes the dialog and tells Dexter to
 * abandon the pending permission request.
 */
package com.ellerio.story72h.util;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

class NegativeClickListener implements DialogInterface.OnClickListener {

    final PermissionRequester owner;
    final PermissionToken callback;

    NegativeClickListener(PermissionRequester owner, PermissionToken callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing here also triggers the dialog's DismissListener, which cancels on the same
        // token.
        dialog.dismiss();
        callback.cancelPermissionRequest();
    }

}
