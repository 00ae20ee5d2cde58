/*
 * Handles the reply to one file query in the favour activity's queue of ids. On success it stores
 * the FileAttribute and copies its transfer URLs into each item whose modifyTime equals the file
 * id and that has no URLs yet. If the activity is alive, it removes commentId from fileIds and
 * clears requesting. It then queries the next id, or redraws and stops the spinner when none are
 * left. A failed reply still moves the queue on.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.FileTransferInfo;

import java.util.ArrayList;

class FavourFileQueryCallback extends BaseEngine.ResultCallback<QueryIdRespBean> {

    final long commentId;
    final FavourAndFansActivity activity;

    FavourFileQueryCallback(FavourAndFansActivity activity, long commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, final QueryIdRespBean resp) {
        if (resultMsg.state == 1) {
            final FileAttribute fileAttribute = resp.resp_data.file_attribute;
            activity.fileAttributes.add(fileAttribute);

            long fileId = fileAttribute.file_id;
            for (FileTransferInfo fInfo : activity.items) {
                // getModifyTime returns a Long that is unboxed for the compare, so the null check
                // must come first.
                if (fInfo.getModifyTime() != null && fInfo.getModifyTime() == fileId) {
                    // Items that already have URLs keep them.
                    if (fInfo.getFileUrls() == null) {
                        // The cast needs file_transfer_url to be an ArrayList at run time.
                        fInfo.setFileUrls((ArrayList<FileTransferUrl>) fileAttribute.file_transfer_url);
                    }
                }
            }
        }
        if (activity.isAlive()) {
            // Only the first match is removed, so an id listed twice stays queued once more.
            if (activity.fileIds.contains(commentId)) {
                int index = activity.fileIds.indexOf(commentId);
                if (index != -1) {
                    activity.fileIds.remove(index);
                }
            }
            activity.requesting = false;

            if (activity.fileIds.size() > 0) {
                activity.adapter.notifyDataSetChanged();
                // Always the head of the list, so ids are queried one at a time in list order.
                activity.queryFileId(activity.fileIds.get(0));
            } else { // 刷新结束
                activity.adapter.notifyDataSetChanged();
                if (activity.swipeRefreshLayout.isRefreshing()) {
                    activity.swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }
}
