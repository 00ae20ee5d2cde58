/*
 * Handles the login reply. It re-enables the form, goes home on success, and on any failure clears
 * the saved login and shows a toast for the kind of error.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.RegisteredOrWeChatUserLoginRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.LogUtils;

/*
     * 注册登录回调
     */
class RegisteredUserLoginCallback extends ResultCallback<RegisteredOrWeChatUserLoginRespBean> {
    final RegisteredUserLoginActivity activity;

    RegisteredUserLoginCallback(RegisteredUserLoginActivity registeredUserLoginActivity) {
        this.activity = registeredUserLoginActivity;
    }

    @Override
    public void onResult(ResultMsg msg, RegisteredOrWeChatUserLoginRespBean respBean) {
        if (this.activity.isAlive()) {
            // The inputs and button are re-enabled before branching, so every outcome leaves the
            // form usable again.
            this.activity.mEmailEditText.setEnabled(true);
            this.activity.mPasswordEditText.setEnabled(true);
            this.activity.mOkButton.setEnabled(true);
            // State 1 is success and state 3 a network failure; any other state is treated as
            // wrong email or password.
            switch (msg.state) {
                case 1:
                    this.activity.goHome();
                    return;
                case 3:
                    this.activity.clearSavedLogin();
                    LogUtils.logError(this.activity.className, msg.logMsg);
                    // A code of -200 is reported as a connection timeout, any other code as a
                    // general network error.
                    if (msg.netStateCode == -200) {
                        Toast.makeText(this.activity, "网络连接超时，请检查网络连接是否正常", 0).show();
                        return;
                    } else {
                        Toast.makeText(this.activity, "网络异常", 0).show();
                        return;
                    }
                default:
                    this.activity.clearSavedLogin();
                    LogUtils.logError(this.activity.className, msg.logMsg);
                    Toast.makeText(this.activity, "邮箱地址或密码不正确", 0).show();
                    return;
            }
        }
    }
}
