/*
 * Reacts to the end of an icon upload. On state 1 it stores the returned icon in the session,
 * shows a success toast and sets RESULT_OK. Otherwise it logs the message and shows a failure
 * toast, with a network hint for state 3. Both callbacks then dismiss a showing progress dialog
 * and finish the activity, but only while the activity is alive. onSuccess shows its toast before
 * the liveness check, while onFailure shows it only after that check.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.SendUserIconRespBean;
import com.ellerio.story72h.engine.SendUserIconEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.LogUtils;

class SetUserIconProgressCallback extends SendUserIconEngine.ProgressCallback {

    final SetUserIconActivity activity;

    SetUserIconProgressCallback(SetUserIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEngine.ResultMsg msg, SendUserIconRespBean bean) {
        // 根据Engine响应结果返回用户提示消息
        String resultMsg;
        // State 1 is the only value treated as success; any other state that reaches onSuccess is
        // reported as a failure.
        if (msg.state == 1) {
            CurrentSession.getInstance().setUserIcon(bean.resp_data.user_icon);
            resultMsg = "头像设置成功";
            Toast.makeText(activity, resultMsg, Toast.LENGTH_SHORT).show();
            // The result code is set only on this success branch of the callback.
            activity.setResult(Activity.RESULT_OK);
        } else {
            LogUtils.logWarn(activity.tag, "" + msg);

            if (msg.state == 3) {
                resultMsg = "头像设置失败" + ", 请检查网络";
            } else {
                resultMsg = "头像设置失败" + "";
            }
            Toast.makeText(activity, resultMsg, Toast.LENGTH_SHORT).show();
        }

        if (activity.isAlive()) {
            // The null and isShowing checks mean an absent or already closed dialog is left alone
            // before finishing.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            activity.finish();
        }
    }

    @Override
    public void onFailure(BaseEngine.ResultMsg msg) {
        LogUtils.logWarn(activity.tag, "" + msg);
        if (activity.isAlive()) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            String resultMsg;
            // State 3 adds the network hint; for example, state 2 shows only the plain failure
            // text.
            if (msg.state == 3) {
                resultMsg = "头像设置失败" + "，请检查网络";
            } else {
                resultMsg = "头像设置失败" + "";
            }
            Toast.makeText(activity, resultMsg, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
