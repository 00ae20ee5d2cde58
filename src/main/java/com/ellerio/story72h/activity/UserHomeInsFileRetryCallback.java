/*
 * Makes the same checks as UserHomeInsFileCallback, but a non-empty ins file list goes to
 * UserHomeInsCardBuildTask, which appends the cards instead of replacing them.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryInsUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class UserHomeInsFileRetryCallback extends BaseEngine.ResultCallback<QueryInsUserFileListRespBean> {
    final UserHomeDetailActivity activity;

    UserHomeInsFileRetryCallback(UserHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryInsUserFileListRespBean respBean) {

        switch (msg.state) {
            case 1:

                if (!activity.isAlive()) return;

                if (respBean == null || respBean.resp_data == null) return;

                List<FileAttribute> fileAttributeList = respBean.resp_data
                        .file_attributes;

                // A present but empty list calls initDaos; a null reply or missing resp_data
                // returns without it.
                if (fileAttributeList == null || fileAttributeList.isEmpty()) {
                    activity.fragment.initDaos();
                    return;
                }

                // The task gets this callback so it can reach the activity once its work is done.
                UserHomeInsCardBuildTask task = new UserHomeInsCardBuildTask(this);
                task.execute(fileAttributeList);
                break;

            default:
                break;
        }

    }

}
