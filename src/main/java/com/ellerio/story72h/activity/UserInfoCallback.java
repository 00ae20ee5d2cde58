/*
 * Handles one reply in a chain of user-profile queries for message rows. A successful reply writes
 * the user's icon and nickname into the matching message, refreshes its row and queues a copy for
 * storage. The activity's pendingUsers is a queue whose head is the query in flight. Each reply
 * removes that head and starts the next query, and when the queue empties, the queued copies are
 * saved in one transaction.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.QueryUserRespBean;
import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.session.CurrentSession;

class UserInfoCallback extends BaseEngine.ResultCallback<QueryUserRespBean> {

    final MessageListActivity activity;
    final FileTransferInfo messageItem;

    UserInfoCallback(MessageListActivity activity, FileTransferInfo messageItem) {
        this.activity = activity;
        this.messageItem = messageItem;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryUserRespBean queryUserRespBean) {
        if(resultMsg.state == 1 && queryUserRespBean != null && queryUserRespBean.resp_data != null){
            UserAttribute user_attribute = queryUserRespBean.resp_data.user_attribute;
            // The item is found by indexOf, so a message that has left the list in the meantime is
            // skipped rather than updated.
            int index = activity.messages.indexOf(messageItem);
            if(user_attribute != null && index >= 0){
                FileTransferInfo userInfo = activity.messages.get(index);
                userInfo.setUrl(user_attribute.icon);
                userInfo.setLocalPath(user_attribute.nickname);
                MessageListActivity.refreshItem(activity,index + 2);
                // A copy of the row that keeps the partner's icon and nickname: its count is 0, or the
                // unread messages would be counted twice.
                Resource userMessage = new Resource(null, userInfo.getMd5(), userInfo.getModifyTime(), 0, userInfo.getLocalPath(),userInfo.getUrl(), CurrentSession.getInstance().getUserId(),userInfo.getName(),userInfo.getFileSize(),userInfo.getModifyTime(),userInfo.getDownloaded(),userInfo.getStatus());
                activity.userInfoList.add(userMessage);
            }
        }

        // Runs for failed replies too, so one failed lookup does not stop the chain; the queue
        // must not be empty here.
        activity.pendingUsers.remove(0);
        if(activity.pendingUsers.size() > 0){
            MessageListActivity.queryNextUser(activity,activity.pendingUsers.get(0));
        }else{
            activity.loadingUsers = false;

            if (activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(false);
            }

            if (activity.userInfoList.size() > 0) {
                activity.messageDao.insertOrReplaceInTx(activity.userInfoList);
            }
            // Cleared after saving so the next chain starts without copies from this one.
            activity.userInfoList.clear();
        }
    }


}
