/*
 * OK button of the permission rationale dialog. It closes the dialog and tells Dexter to continue
 * the pending permission request.
 */
package com.ellerio.story72h.util;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

class PositiveClickListener implements DialogInterface.OnClickListener {

    final PermissionRequester owner;
    final PermissionToken callback;

    PositiveClickListener(PermissionRequester owner, PermissionToken callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        // The token belongs to the request that triggered the rationale, so continuing it resumes
        // that same request.
        callback.continuePermissionRequest();
    }

}
