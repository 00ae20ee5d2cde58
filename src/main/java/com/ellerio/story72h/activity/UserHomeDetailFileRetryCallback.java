/*
 * Handles a further user file list reply for UserHomeDetailActivity. With no files it calls the
 * fragment's initDaos; otherwise UserHomeDetailCardLoadTask appends the new cards.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class UserHomeDetailFileRetryCallback extends BaseEngine.ResultCallback<QueryUserFileListRespBean> {
    final UserHomeDetailActivity activity;

    UserHomeDetailFileRetryCallback(UserHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryUserFileListRespBean respBean) {

        switch (msg.state) {
            case 1:

                // A null reply or missing resp_data returns silently, while a present but empty
                // file list still reaches initDaos.
                if (respBean == null || respBean.resp_data == null) return;
                if (!activity.isAlive()) return;

                List<FileAttribute> fileAttributeList = respBean.resp_data
                        .file_attributes;

                if (fileAttributeList == null || fileAttributeList.isEmpty()) {
                    activity.fragment.initDaos();
                    return;
                }

                UserHomeDetailCardLoadTask task = new UserHomeDetailCardLoadTask(this);
                task.execute(fileAttributeList);
                break;

            // Failed states leave the fragment as it is.
            default:
                break;
        }

    }

}
