package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.UserRegisterRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.LogUtils;

/**
 * 注册回调: 成功后用同一账号和已散列的密码登录
 */
class RegisterResultCallback extends ResultCallback<UserRegisterRespBean> {
    final UserRegisterActivity activity;
    final String email;
    final String password;

    RegisterResultCallback(UserRegisterActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onResult(ResultMsg msg, UserRegisterRespBean respBean) {
        if (!activity.isAlive()) {
            return;
        }
        if (msg.state == 1) {
            RegisteredUserLoginActivity.startWithCredentials(activity, email, password);
            activity.finish();
            return;
        }
        activity.mEmailEditText.setEnabled(true);
        activity.mPasswordEditText.setEnabled(true);
        activity.mConfirmPasswordEditText.setEnabled(true);
        activity.mOkButton.setEnabled(true);
        LogUtils.logError(activity.className, msg.logMsg);
        if (msg.state == 3) {
            if (msg.netStateCode == -200) {
                Toast.makeText(activity, "网络连接超时，请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请求出错，错误码: " + msg.errCode, Toast.LENGTH_SHORT).show();
        }
    }
}
