/*
 * Handles the reply to one report request and drives the report queue: each reply, successful or
 * not, consumes the head of reportContents and starts the next report.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.InformPrivateMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class PrivateMessageInformCallback extends ResultCallback<InformPrivateMessageRespBean> {
    final PrivateMessageActivity activity;

    PrivateMessageInformCallback(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg msg, InformPrivateMessageRespBean respBean) {
        if (msg.state == 1) {
            Toast.makeText(this.activity.getApplicationContext(), "已处理", 0).show();
        }
        // Clearing the busy flag before calling submitReport lets it send the next queued item.
        // The queue must not be empty here, or remove(0) throws.
        this.activity.isInforming = false;
        this.activity.reportContents.remove(0);
        this.activity.submitReport();
    }
}
