/*
 * Processes one page of the message-list reply. It may clear the local message table, records the
 * last message's timestamp as the next paging point, hands the page to the message cache, and sets
 * loadState from the page size. Whatever the result, it then clears loadingMessages, rebuilds the
 * list and refreshes the footer row.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.resp.GetMessageListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

import java.util.List;

class MessageListCallback extends BaseEngine.ResultCallback<GetMessageListRespBean> {

    final MessageListActivity activity;

    MessageListCallback(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetMessageListRespBean getMessageListRespBean) {
        if (resultMsg.state == 1) {

            List<Message> messageList = getMessageListRespBean.resp_data.message_list;

            if (messageList != null && messageList.size() > 0) {

                // A page of more than 25 messages deletes every stored message row before the
                // cache is filled.
                if (messageList.size() > 25) {
                    activity.messageDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
                }

                if (activity.loadState != 1) {

                    Message lastMessage = messageList.get(messageList.size() - 1);

                    // Each type keeps its timestamp in a different nested object; a type outside 1
                    // to 5 leaves lastTimestamp unchanged and is not dispatched.
                    switch (lastMessage.type) {
                        case 1:
                            activity.lastTimestamp = lastMessage.comment.timestamp;
                            break;
                        case 2:
                            activity.lastTimestamp = lastMessage.favored.timestamp;
                            break;
                        case 3:
                            activity.lastTimestamp = lastMessage.private_message.timestamp;
                            break;
                        case 4:
                            activity.lastTimestamp = lastMessage.fans.timestamp;
                            break;
                        case 5:
                            activity.lastTimestamp = lastMessage.system_notice.timestamp;
                            break;
                    }

                    if (lastMessage.type == 1 || lastMessage.type == 3 || lastMessage.type == 2 
                            || lastMessage.type == 4|| lastMessage.type == 5) {
                        long oldTime = System.currentTimeMillis();
                        activity.messageCache.dispatch(messageList, false);
                        LogUtils.logDebug(activity.className, "初始化时间:" + (System.currentTimeMillis() - oldTime));
                    }


                }

                // A page under 25 items sets loadState to 1, and a full page sets it to 0; for
                // example, 10 items gives 1 and 25 gives 0.
                if (messageList.size() < 25) {
                    activity.loadState = 1;
                } else {
                    activity.loadState = 0;
                }
            } else {
                activity.loadState = 1;
            }

        } else {
            // A failed request sets loadState to 2 only when messages are already shown; with an
            // empty list, loadState keeps its value.
            if (activity.messages.size() != 0) {
                activity.loadState = 2;
            }
        }

        activity.loadingMessages = false;
        activity.updateMessageList();
        MessageListActivity.updateStatus(activity, 1);

        // The footer row sits after the two header rows and all the messages.
        MessageListActivity.refreshItem(activity, activity.messages.size() + 2);

    }

}
