/*
 * Takes the first user file list reply for UserHomeDetailActivity. While the activity is alive, it
 * hands a non-empty list to UserHomeDetailCardTask, which replaces the fragment's cards.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class UserHomeDetailFileCallback extends BaseEngine.ResultCallback<QueryUserFileListRespBean> {
    final UserHomeDetailActivity activity;

    UserHomeDetailFileCallback(UserHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryUserFileListRespBean respBean) {

        switch (msg.state) {
            case 1:

                if (!activity.isAlive()) return;

                // A missing or empty list returns without touching the fragment; the retry
                // callback calls initDaos in that case instead.
                if (respBean.resp_data == null ||
                        respBean.resp_data.file_attributes == null ||
                        respBean.resp_data.file_attributes.isEmpty()) {
                    return;
                }

                List<FileAttribute> fileAttributeList = respBean.resp_data
                        .file_attributes;

                UserHomeDetailCardTask task = new UserHomeDetailCardTask(this);
                task.execute(fileAttributeList);
                break;

            // Non-success states are ignored, and the fragment keeps whatever it showed.
            default:
                break;
        }

    }

}
