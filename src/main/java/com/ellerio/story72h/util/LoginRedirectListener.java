/*
 * Dialog button handler that opens the login screen. The context passed in must be an Activity,
 * because it is cast to one.
 */
package com.ellerio.story72h.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ellerio.story72h.activity.WxAndStory72hLoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    final Context context;

    LoginRedirectListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WxAndStory72hLoginActivity.start((Activity) context);
    }
}
