/*
 * Confirm button of the auth error dialog; while the activity is alive it calls cancelAuth, which
 * reports a state-0 result and finishes.
 */
package com.ellerio.story72h.wxapi;

import android.content.DialogInterface;

class AuthConfirmClickListener implements DialogInterface.OnClickListener {

    final WXEntryActivity activity;

    AuthConfirmClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.isAlive()) {
            activity.cancelAuth();
        }
    }

}
