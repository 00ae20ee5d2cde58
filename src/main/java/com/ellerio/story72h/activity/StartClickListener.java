/*
 * Dispatches clicks on the start screen by view id. Wx login proceeds directly. Casual browsing
 * goes home and finishes the start screen. Registration and registered-user login first require
 * the user-agreement checkbox to be ticked; otherwise they only show a toast. The agreement link
 * opens the agreement screen for a result.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ellerio.story72h.R;
import com.ellerio.story72h.session.CurrentSession;

class StartClickListener implements View.OnClickListener {

    final StartActivity activity;

    StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 微信登录
            case R.id.start_wx_login_view:
                activity.loginWithWx();
                break;

            // 随便逛逛进入首页
            case R.id.start_casual_stroll_view:
                activity.goHome();
                activity.finish();
                break;

            // 注册新用户
            case R.id.start_user_register_view:
                // The checkbox is read at click time, so unticking it later blocks both account
                // paths again.
                if (activity.mAccessProtocolCheckBox.isChecked()) {
                    UserRegisterActivity.start(activity);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "请先接受侃图用户协议", Toast.LENGTH_SHORT).show();
                }
                break;

            // 注册用户登陆
            case R.id.start_registered_user_login_view:
                if (activity.mAccessProtocolCheckBox.isChecked()) {
                    // The registered username stored in the session is passed on to the login
                    // screen.
                    String lastUserName = CurrentSession.getInstance().getRegisteredUsername();
                    RegisteredUserLoginActivity.start(activity, lastUserName);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "请先接受侃图用户协议", Toast.LENGTH_SHORT).show();
                }
                break;

            // 打开侃图用户协议
            case R.id.start_user_protocol_view:
                Intent intent = new Intent(activity, UserAgreementActivity.class);
                // Request code 2 identifies this launch when the agreement screen returns its
                // result to the start activity.
                activity.startActivityForResult(intent, 2);
                break;

            default:
                break;
        }
    }
}
