/*
 * Handles the file-list query result. On state 1 with a non-null attribute list, it rebuilds
 * CardCache's fansIds from the attributes' file ids, then passes the list to the dispatcher with
 * 12 and false.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class FileListCallback extends BaseEngine.ResultCallback<QueryFileListRespBean> {

    final MainEventDispatcher engine;

    FileListCallback(MainEventDispatcher engine) {
        this.engine = engine;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryFileListRespBean bean) {
        switch (msg.state) {
            case 1:
                // A null bean or a null resp_data both yield null here, and null skips the whole
                // update.
                List<FileAttribute> file_attributes = bean != null && bean.resp_data != null
                        ? bean.resp_data.file_attributes : null;
                if(file_attributes != null) {
                    // Clearing first makes fansIds hold only this response's ids rather than
                    // adding to earlier ones.
                    CardCache.getInstance().fansIds.clear();
                    for(FileAttribute attribute : file_attributes) {
                        CardCache.getInstance().fansIds.add(attribute.file_id);
                    }
                    engine.dispatchFileList(file_attributes, 12,false);
                }
                break;
            default:
                break;
        }
    }
}
