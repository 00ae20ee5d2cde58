/*
 * Receives an ins user's file list for UserHomePageActivity, acting only while the page is alive
 * and its user type is non-zero. It shows the empty state when there are no files, and otherwise
 * converts the files into cards on a background AsyncTask.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryInsUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class InsFileListCallback extends BaseEngine.ResultCallback<QueryInsUserFileListRespBean> {
    final UserHomePageActivity activity;

    InsFileListCallback(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryInsUserFileListRespBean respBean) {

        // Only state 1 is handled; any other state leaves the page unchanged.
        switch (msg.state) {
            case 1:
                if (!activity.isAlive()) return;
                if (activity.userType == 0) return;//非insta，则返回

                if (respBean == null || respBean.resp_data == null) {
                    return;
                }

                List<FileAttribute> fileAttributeList = respBean.resp_data
                        .file_attributes;

                if (fileAttributeList == null || fileAttributeList.isEmpty()) {
                    activity.showNoFiles();
                    return;
                }

                // The task receives this callback so it can reach the activity after the
                // background work.
                InsFileListTask task = new InsFileListTask(this);
                task.execute(fileAttributeList);
                break;
        }

    }

}
