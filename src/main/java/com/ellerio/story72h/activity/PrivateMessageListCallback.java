/*
 * Merges one page of server history into the chat screen. Each returned message becomes both a
 * list item and a Folder database row. The list is sorted, deduplicated and re-timed, the scroll
 * position is kept on a remembered item, and then a rebind is scheduled that also drops the
 * loading header. The rows are written off the main thread by a save task on the activity's
 * executor. Nothing runs once the activity is no longer alive.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.resp.GetPrivateMessageListRespBean;
import com.ellerio.story72h.database.entity.Folder;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

class PrivateMessageListCallback extends ResultCallback<GetPrivateMessageListRespBean> {
    final PrivateMessageActivity activity;

    PrivateMessageListCallback(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg msg, GetPrivateMessageListRespBean respBean) {
        if (this.activity.isAlive()) {
            this.activity.isLoadingHistory = false;
            // The rebind is delayed unless a non-empty page arrives. A failed request or an empty
            // page waits 1000 ms, a page with messages waits 0 ms.
            int shouldWait = msg.state != 1 ? 1 : 0;
            List<Folder> contents = new ArrayList();
            if (msg.state == 1) {
                List<PrivateMessage> messages = respBean.resp_data.private_message_list;
                if (messages != null && messages.size() > 0) {
                    // A page shorter than 30 sets hasMoreHistory, which is the flag that stops the
                    // scroll listener from requesting further pages.
                    if (messages.size() < 30) {
                        this.activity.hasMoreHistory = true;
                    }
                    long currentTime = System.currentTimeMillis();
                    // One less than the last fully visible adapter position is used as an index
                    // into messages. If position 10 is the last fully visible one, the item at
                    // index 9 becomes the anchor.
                    int oldPosition = this.activity.layoutManager.findLastCompletelyVisibleItemPosition() - 1;
                    PrivateMessageItem topItem = null;
                    // Scrolling is stopped before the list contents change under it.
                    this.activity.mList.stopScroll();
                    // This checks the size before the new page is added. With fewer than 30
                    // existing messages there is no anchor, and the view jumps to the last message
                    // instead.
                    if (this.activity.messages.size() < 30) {
                        oldPosition = -1;
                    }
                    if (oldPosition >= 0 && oldPosition < this.activity.messages.size()) {
                        topItem = (PrivateMessageItem) this.activity.messages.get(oldPosition);
                    }
                    for (PrivateMessage privateMessage : messages) {
                        PrivateMessageItem privateMessageItem = new PrivateMessageItem(this.activity);
                        privateMessageItem.setSenderId(privateMessage.from);
                        // The flag named sending stores whether a time label should be shown for
                        // this timestamp.
                        privateMessageItem.setSending(this.activity.shouldShowTime(privateMessage.timestamp));
                        privateMessageItem.setMessageId(privateMessage.message_id);
                        privateMessageItem.setText(privateMessage.text);
                        privateMessageItem.setReceiverId(privateMessage.to);
                        privateMessageItem.setTimestamp(privateMessage.timestamp);
                        privateMessageItem.setStatus(0);
                        this.activity.messages.add(privateMessageItem);
                        // The Folder row packs the message: ownerId holds the timestamp, groupId
                        // the sender, createTime the receiver, title the message id and remark the
                        // text.
                        Folder content = new Folder();
                        content.setOwnerId(privateMessage.timestamp);
                        content.setGroupId(privateMessage.from);
                        content.setCreateTime(privateMessage.to);
                        content.setTitle(privateMessage.message_id);
                        content.setRemark(privateMessage.text);
                        // updateTime holds the other party: the receiver when the current user
                        // sent the message, otherwise the sender.
                        content.setUpdateTime(CurrentSession.getInstance().getUserId() == privateMessage.from ? privateMessage.to : privateMessage.from);
                        content.setLevel(0);
                        contents.add(content);
                    }
                    // Sorting and removing duplicates must come before the anchor lookup, because
                    // both change indexes. The lookup then finds the anchor by message id.
                    this.activity.sortAndDeduplicate();
                    this.activity.refreshMessageTimes();
                    // If the anchor survived, the view returns to its new index. For example, if
                    // 30 older messages were inserted above it, index 9 becomes 39.
                    if (topItem != null) {
                        oldPosition = this.activity.messages.indexOf(topItem);
                        if (oldPosition != -1) {
                            this.activity.mList.scrollToPosition(oldPosition);
                        }
                    } else if (this.activity.messages.size() > 0) {
                        this.activity.mList.scrollToPosition(this.activity.messages.size() - 1);
                    }
                    LogUtils.logDebug(this.activity.className, "time:" + (System.currentTimeMillis() - currentTime));
                    shouldWait = 0;
                } else {
                    // An empty page counts like a failure for the delay, and also stops further
                    // history requests.
                    shouldWait = 1;
                    this.activity.hasMoreHistory = true;
                }
            }
            MainThreadHandler.postDelayed(new PrivateMessageAdapterRefreshTask(this), (long) (shouldWait != 0 ? 1000 : 0));
            // Rows are saved only when the page had messages, and the save runs on the executor so
            // the database write stays off the main thread.
            if (contents.size() > 0) {
                this.activity.executor.execute(new PrivateMessageSaveTask(this, contents));
            }
        }
    }
}
