/*
 * Receives the first ins file list reply for UserHomeDetailActivity. While the activity is alive,
 * it calls the fragment's initDaos for an empty list or starts UserHomeInsCardTask to replace the
 * cards.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryInsUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class UserHomeInsFileCallback extends BaseEngine.ResultCallback<QueryInsUserFileListRespBean> {
    final UserHomeDetailActivity activity;

    UserHomeInsFileCallback(UserHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryInsUserFileListRespBean respBean) {

        switch (msg.state) {
            case 1:

                // Liveness is checked before the response, so a reply for an activity that is gone
                // is dropped whatever it holds.
                if (!activity.isAlive()) return;

                if (respBean == null || respBean.resp_data == null) return;

                List<FileAttribute> fileAttributeList = respBean.resp_data
                        .file_attributes;

                if (fileAttributeList == null || fileAttributeList.isEmpty()) {
                    activity.fragment.initDaos();
                    return;
                }

                UserHomeInsCardTask task = new UserHomeInsCardTask(this);
                task.execute(fileAttributeList);
                break;

            // Non-success states are ignored.
            default:
                break;
        }

    }

}
