package com.ellerio.story72h.activity;

import android.view.View;

/**
 * 注册界面回退事件: 与系统返回键相同
 */
class RegisterBackListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterBackListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
