/*
 * Retry button of the user-info error dialog: sends the user-info request again with the access
 * token and openid held in WxSession, without fetching a new token.
 */
package com.ellerio.story72h.wxapi;

import android.content.DialogInterface;

import com.ellerio.story72h.session.WxSession;

class AuthRetryClickListener implements DialogInterface.OnClickListener {

    final WXEntryActivity activity;

    AuthRetryClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestUserInfo(WxSession.getInstance().getAccessToken(), WxSession.getInstance().getOpenid());
    }

}
