/*
 * Cancels the pending Dexter permission request whenever the rationale dialog is dismissed,
 * including dismissals made by its buttons.
 */
package com.ellerio.story72h.util;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

class DismissListener implements DialogInterface.OnDismissListener {

    final PermissionRequester owner;
    final PermissionToken callback;

    DismissListener(PermissionRequester owner, PermissionToken callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.cancelPermissionRequest();
    }

}
