/*
 * Handles the answer to the report at the head of CommentsActivity's reportContents queue, then
 * sends the next report.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.InformCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

/**
 * The answer to one comment report; the next queued report goes out.
 */
class InformCallback extends ResultCallback<InformCommentRespBean> {

    final CommentsActivity activity;

    InformCallback(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg msg, InformCommentRespBean respBean) {
        // The toast appears only on success, but the queue moves on either way.
        if (msg.state == 1) {
            Toast.makeText(activity.getApplicationContext(), "已处理", Toast.LENGTH_SHORT).show();
        }
        // Cleared before reportNext so that reportNext is free to send the next report.
        activity.isReporting = false;
        // The head is taken as the report just answered; the reports are sent in queue order.
        activity.reportContents.remove(0);
        activity.reportNext();
    }
}
