package com.ellerio.story72h.activity;

import android.view.View;

/**
 * 注册界面确定按钮: 提交注册信息
 */
class RegisterOkClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterOkClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
