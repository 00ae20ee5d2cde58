/*
 * Shows two cancelable dialogs: one asking the user to log in and one reporting that WeChat isn't
 * installed. Each positive button passes the Context to its own listener, and the cancel button
 * only dismisses the dialog.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class LoginPrompts {
    public static void showLoginRequiredDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("您当前处于未登录状态，执行此操作需要先登录");
        builder.setPositiveButton("前往登录", new LoginRedirectListener(context));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public static void showWechatNotInstalledDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("检测到您的手机未安装微信，\n暂不可使用");
        builder.setPositiveButton("前往安装", new WechatInstallClickListener(context));
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
