/*
 * Exit button of the network-error dialog; finishing lets onDestroy send a cancel result to a
 * callback that is still set.
 */
package com.ellerio.story72h.wxapi;

import android.content.DialogInterface;

class ExitAuthClickListener implements DialogInterface.OnClickListener {

    final WXEntryActivity activity;

    ExitAuthClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
