/*
 * Shows the outcome of a report request as a short toast on the owner's application context: a
 * success message for state 1 and a retry message for every other state. It changes no cache or
 * database and posts no event.
 */
package com.ellerio.story72h.eventbus;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.InformRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class InformCallback extends ResultCallback<InformRespBean> {

    final MainEventDispatcher owner;

    InformCallback(MainEventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultMsg msg, InformRespBean bean) {
        switch (msg.state) {
            case 1:
                Toast.makeText(owner.application, "举报成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(owner.application, "举报失败，请重试", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
