/*
 * Closes the icon-setting activity whenever its dialog is cancelled, for example by a back press
 * once the dialog has been made cancelable.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;

class SetUserIconCancelListener implements DialogInterface.OnCancelListener {

    final SetUserIconActivity activity;

    SetUserIconCancelListener(SetUserIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
