/*
 * Makes the toolbar's navigation click behave like the system back button on the login screen.
 */
package com.ellerio.story72h.activity;

import android.view.View;

/*
     * 注册登录界面回退事件
     */
class RegisteredUserLoginBackListener implements View.OnClickListener {
    final RegisteredUserLoginActivity activity;

    RegisteredUserLoginBackListener(RegisteredUserLoginActivity registeredUserLoginActivity) {
        this.activity = registeredUserLoginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
