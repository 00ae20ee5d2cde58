/*
 * Handles one reply in a chain of file-attribute queries for the message list. A successful reply
 * is stored, its transfer URLs are attached to the matching messages, and their rows are
 * refreshed. The activity's pendingFileIds works as a queue whose head is the id in flight, so the
 * chain stops and loading is cleared only when the queue empties.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.FileTransferInfo;

import java.util.ArrayList;

class FileAttributeCallback extends  BaseEngine.ResultCallback<QueryIdRespBean> {

    final MessageListActivity activity;
    final long userId;

    FileAttributeCallback(MessageListActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryIdRespBean queryIdRespBean) {
        if(resultMsg.state == 1){
            FileAttribute file_attribute = queryIdRespBean.resp_data.file_attribute;
            if(file_attribute != null){
                if (activity.fileAttributeList == null){
                    activity.fileAttributeList = new ArrayList<FileAttribute>();
                }
                activity.fileAttributeList.add(file_attribute);

                for (FileTransferInfo userInfo : activity.messages) {
                    // Matches messages whose getModifyTime equals this callback's userId and that
                    // have no URLs yet, so a message that is already filled is not overwritten.
                    if(userInfo.getModifyTime() != null && userInfo.getModifyTime() == userId && userInfo.getFileUrls() == null){
                        userInfo.setFileUrls((ArrayList<FileTransferUrl>) file_attribute.file_transfer_url);
                        int index = activity.messages.indexOf(userInfo);
                        if(index >= 0) {
                            // Adapter rows are offset by two for the fixed header entries, so
                            // message 0 is row 2.
                            MessageListActivity.refreshItem(activity,index + 2);
                        }
                    }
                }
            }
        }

        if(activity.isAlive()) {

            // Runs for failed replies too and drops the finished head id, so this step needs a
            // non-empty queue.
            activity.pendingFileIds.remove(0);
            if (activity.pendingFileIds.size() > 0) {
                MessageListActivity.queryNextFileId(activity, activity.pendingFileIds.get(0));
            } else {
                activity.loadingFiles = false;

                if (activity.swipeRefreshLayout.isRefreshing()) {
                    activity.swipeRefreshLayout.setRefreshing(false);
                }
            }
        }

    }


}
