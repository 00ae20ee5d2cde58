/*
 * Network callback for a tag-list request. On success with tags, it sets scrollCount to the first
 * row to redraw and queues TagFileLoadTask. On failure or an empty list, it calls finishLoading.
 * loading is cleared in every case.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.TagFile;
import com.ellerio.story72h.bean.net.resp.GetTagListWithFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class TagFileCallback extends BaseEngine.ResultCallback<GetTagListWithFileRespBean> {
    final LookAtAllActivity activity;
    final boolean fromTop;

    TagFileCallback(LookAtAllActivity activity, boolean fromTop) {
        this.activity = activity;
        this.fromTop = fromTop;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetTagListWithFileRespBean result) {
        if (resultMsg.state == 1) {
            List<TagFile> tagFiles = result.resp_data.tag_file_list;
            if (tagFiles != null && tagFiles.size() > 0) {
                // With 8 groups scrollCount becomes 7, so the refresh later redraws the old last
                // row, clearing its footer, and every new row. fromTop starts the redraw at 0.
                activity.scrollCount = activity.tagGroups.size() - 1;
                if (fromTop) {
                    activity.scrollCount = 0;
                }
                // If the executor is shut down, the results are dropped and neither finishLoading
                // nor a refresh runs.
                if (!activity.executor.isShutdown()) {
                    activity.executor.execute(new TagFileLoadTask(this, tagFiles));
                }
            } else {
                activity.finishLoading();
            }
        } else {
            activity.finishLoading();
        }
        activity.loading = false;
    }
}
