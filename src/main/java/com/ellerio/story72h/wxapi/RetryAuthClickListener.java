/*
 * Retry button of the network-error dialog: requests the access token again using the code saved
 * from the last successful WeChat auth response.
 */
package com.ellerio.story72h.wxapi;

import android.content.DialogInterface;

class RetryAuthClickListener implements DialogInterface.OnClickListener {

    final WXEntryActivity activity;

    RetryAuthClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestAccessToken(activity.authCode);
    }

}
