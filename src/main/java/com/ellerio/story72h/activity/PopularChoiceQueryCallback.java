/*
 * Applies a page of popular files from the server to the popular-choice grid. A refresh replaces
 * the stored rows and ids only when the newest file differs from the first known id, while a
 * next-page reply is appended. Views are updated and loading is cleared on every outcome.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryHotFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

class PopularChoiceQueryCallback extends ResultCallback<QueryHotFileRespBean> {

    final PopularChoiceActivity activity;
    final boolean refresh;


    PopularChoiceQueryCallback(PopularChoiceActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }


    @Override
    public void onResult(ResultMsg msg, QueryHotFileRespBean respBean) {

        if (msg.state == 1) {
            List<FileAttribute> fileAttributes = respBean.resp_data.file_attributes;
            if (fileAttributes != null && fileAttributes.size() > 0) {
                if (refresh) {
                    FileAttribute fileAttribute = fileAttributes.get(0);
                    // With no known ids the comparison uses -1, so the reply counts as new.
                    Long lastFileId = -1L;
                    if (activity.fileIds.size() > 0) {
                        lastFileId = activity.fileIds.get(0);
                    }
                    // Example: if the first known id is 42, a reply starting with 42 keeps the old
                    // rows, while a reply starting with 50 clears rows and ids and reloads them.
                    if (fileAttribute.file_id != lastFileId) {
                        activity.rows.clear();
                        activity.fileIds.clear();
                        activity.onFileAttributesLoaded(true, fileAttributes);
                    }
                } else {
                    activity.onFileAttributesLoaded(false, fileAttributes);
                }
            }
        }

        activity.updateViews();
        // Cleared last, after the views are updated, so another page request can start.
        activity.loading = false;

    }

}
