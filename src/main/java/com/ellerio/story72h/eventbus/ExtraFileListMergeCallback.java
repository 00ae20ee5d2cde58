/*
 * Merges a file-list query reply into CardCache.cachedIds and hands the list to the dispatcher
 * under code 13 with merge flag true. Only state 1 with a non-empty list does anything.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

class ExtraFileListMergeCallback extends ResultCallback<QueryFileListRespBean> {

    final MainEventDispatcher owner;

    ExtraFileListMergeCallback(MainEventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultMsg msg, QueryFileListRespBean bean) {
        switch (msg.state) {
            case 1:
                final List<FileAttribute> fileAttributes = bean != null && bean.resp_data != null
                        ? bean.resp_data.file_attributes : null;
                if (null != fileAttributes && !fileAttributes.isEmpty()) {
                    for (FileAttribute fileAttribute : fileAttributes) {
                        // The contains check keeps cachedIds free of duplicates: if it already
                        // holds id 7 and the reply lists 7 and 9, only 9 is added.
                        if (!CardCache.getInstance().cachedIds.contains(fileAttribute.file_id)) {
                            CardCache.getInstance().cachedIds.add(fileAttribute.file_id);
                        }
                    }
                    // The whole reply is dispatched, including ids that were already cached.
                    owner.dispatchFileList(fileAttributes, 13, true);
                }
                break;
            default:
                break;
        }
    }
}
