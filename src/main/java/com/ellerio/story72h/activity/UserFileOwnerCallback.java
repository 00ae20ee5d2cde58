/*
 * Handles a user's file list for UserHomePageActivity. An empty list shows the no-files state;
 * otherwise cards are built on a background task, but only if the list belongs to the user
 * currently shown.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class UserFileOwnerCallback extends BaseEngine.ResultCallback<QueryUserFileListRespBean> {
    final UserHomePageActivity activity;

    UserFileOwnerCallback(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryUserFileListRespBean respBean) {

        switch (msg.state) {
            case 1:

                if (respBean == null || respBean.resp_data == null) return;
                if (!activity.isAlive()) return;

                List<FileAttribute> fileAttributeList = respBean.resp_data
                        .file_attributes;

                if (fileAttributeList == null || fileAttributeList.isEmpty()) {
                    activity.showNoFiles();
                    return;
                }

                // Only the first file's publisher is compared, so a late reply for a previously
                // shown user is ignored. A list whose first file has another publisher shows
                // nothing at all.
                if (fileAttributeList.get(0).publisher.user_id.equals(activity.userId)) {
                    //与当前显示的用户一致，则更新UI
                    UserFileOwnerTask task = new UserFileOwnerTask(this);
                    task.execute(fileAttributeList);
                }

                break;

            default:
                break;
        }

    }

}
