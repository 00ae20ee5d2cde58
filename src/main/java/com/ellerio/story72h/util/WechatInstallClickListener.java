package com.ellerio.story72h.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "前往安装": 打开应用市场的微信页面
 */
final class WechatInstallClickListener implements DialogInterface.OnClickListener {
    final Context context;

    WechatInstallClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.mm"));
        // NEW_TASK lets the stored Context start the activity even when it is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
