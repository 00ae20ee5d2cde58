/*
 * Handles one response in the activity's sequential file-info queue. On success it records the
 * file attribute and copies its transfer URLs into each notice that has a matching media id and no
 * URLs yet. If the activity is still alive, it then drops the answered id from the head of
 * pendingFileIds, clears loadingFileInfo and refreshes the list. Finally it requests the next id,
 * or stops the refresh spinner when the queue is empty.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

class SystemNoticeFileCallback extends BaseEngine.ResultCallback<QueryIdRespBean> {

    final SytemNoticeActivity activity;

    SystemNoticeFileCallback(SytemNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryIdRespBean respBean) {
        FileAttribute fileAttribute;
        if (msg.state == 1) {
            fileAttribute = respBean.resp_data.file_attribute;
            if (fileAttribute != null) {
                activity.fileAttributes.add(fileAttribute);
                long fileId = fileAttribute.file_id;
                for (SystemNoticeItem item : activity.notices) {
                    // Comparing the Long with a long unboxes mediaId into a value match; the
                    // preceding null check prevents an unboxing NullPointerException.
                    if (item.getMediaId() != null && item.getMediaId() == fileId
                            && item.getTransferUrls() == null) {
                        item.setTransferUrls(fileAttribute.file_transfer_url);
                    }
                }
            }
        }

        if (!activity.isAlive()) {
            return;
        }

        // The head of pendingFileIds is taken as the id this response answers, so the queue must
        // be non-empty here.
        activity.pendingFileIds.remove(0);
        activity.loadingFileInfo = false;

        activity.noticeAdapter.notifyDataSetChanged();

        // 继续查询下一个文件
        if (activity.pendingFileIds.size() > 0) {
            activity.requestFileInfo(activity.pendingFileIds.get(0));
        } else {
            if (activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
