/*
 * Handles the reply to one message post. It marks the matching pending item as sent or failed and
 * updates its row. It then resends the first other pending item in state 1, so queued messages go
 * out one at a time.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.resp.PostPrivateMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class PrivateMessagePostCallback extends ResultCallback<PostPrivateMessageRespBean> {
    final PrivateMessageActivity activity;
    final PrivateMessage privateMessage;

    PrivateMessagePostCallback(PrivateMessageActivity activity, PrivateMessage privateMessage) {
        this.activity = activity;
        this.privateMessage = privateMessage;
    }

    @Override
    public void onResult(ResultMsg msg, PostPrivateMessageRespBean respBean) {
        // The posting flag is cleared even when the activity is gone, so a later post is not
        // blocked.
        this.activity.isPosting = false;
        if (this.activity.isAlive()) {
            boolean success;
            PrivateMessageItem sendNext = null;
            if (msg.state == 1) {
                success = true;
            } else {
                success = false;
            }
            // A reply with state 0 but HTTP status 200 also counts as success; for example, state
            // 0 with code 200 gives status 0, not 2.
            if (msg.state == 0 && msg.netStateCode == 200) {
                success = true;
            }
            for (PrivateMessageItem item : this.activity.pendingMessages) {
                if (item.getMessageId().equals(this.privateMessage.message_id)) {
                    item.setStatus(success ? 0 : 2);
                    // Failed posts, and posts that need no reorder, update only their own row. A
                    // reorder moves the item to the end of the list and rebinds everything.
                    if (!success || !item.isNeedsReorder()) {
                        this.activity.adapter.notifyItemChanged(this.activity.messages.indexOf(item));
                    } else {
                        this.activity.messages.remove(item);
                        this.activity.messages.add(item);
                        item.setNeedsReorder(false);
                        this.activity.adapter.notifyDataSetChanged();
                    }
                } else if (item.getStatus() == 1 && sendNext == null) {
                    sendNext = item;
                }
            }
            if (sendNext != null) {
                this.activity.resendMessage(sendNext);
            }
        }
    }
}
