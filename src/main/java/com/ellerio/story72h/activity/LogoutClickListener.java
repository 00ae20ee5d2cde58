/*
 * Click handler for the logout control. It shows a cancelable confirmation dialog whose positive
 * button runs LogoutConfirmListener; the negative button just closes the dialog.
 */
package com.ellerio.story72h.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setCancelable(true);
        b.setMessage("退出登录后，诸多功能将不可用，坚持退出？");
        // Passing this listener lets the confirm handler reach the settings activity through
        // logoutClick.activity.
        b.setPositiveButton("残忍退出", new LogoutConfirmListener(this));
        b.setNegativeButton("取消", null);
        b.show();
    }
}
