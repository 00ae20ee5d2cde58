/*
 * Receives DiscoverFragment's load-more reply from the query engine. In state 1, a non-empty file
 * list starts a new CardInfoLoadTask, and an empty one calls initLayoutManager; any other state
 * only stops refreshing.
 */
package com.ellerio.story72h.fragments;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class FileListCallback extends BaseEngine.ResultCallback<QueryFileListRespBean> {
    final DiscoverFragment fragment;

    FileListCallback(DiscoverFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryFileListRespBean respBean) {
        switch (resultMsg.state) {
            case 1:
                List<FileAttribute> newFileAttrs = respBean.resp_data.file_attributes;
                // An empty or null page ends paging right here, without starting a background
                // task.
                if (newFileAttrs == null || newFileAttrs.isEmpty()) {
                    fragment.initLayoutManager();
                    return;
                }
                new CardInfoLoadTask(FileListCallback.this).execute(newFileAttrs);
                break;
            default:
                fragment.stopRefreshing();
                break;
        }
    }
}
