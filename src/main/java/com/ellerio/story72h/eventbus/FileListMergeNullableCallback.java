/*
 * Adds the ids of a file-list query reply to CardCache.favoredIds, skipping ids already present,
 * and forwards the list to the dispatcher under code 3 with merge flag true. Unlike the
 * clear-and-load path, existing favoured ids are kept.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

class FileListMergeNullableCallback extends ResultCallback<QueryFileListRespBean> {

    final MainEventDispatcher owner;

    FileListMergeNullableCallback(MainEventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultMsg msg, QueryFileListRespBean bean) {
        switch (msg.state) {
            case 1:
                final List<FileAttribute> fileAttributes = bean != null && bean.resp_data != null
                        ? bean.resp_data.file_attributes : null;
                // Only a null list is filtered out; an empty list still reaches dispatchFileList,
                // so the dispatcher is told about an empty page.
                if (null != fileAttributes) {
                    for (FileAttribute fileAttribute : fileAttributes) {
                        if (!CardCache.getInstance().favoredIds.contains(fileAttribute.file_id)) {
                            CardCache.getInstance().favoredIds.add(fileAttribute.file_id);
                        }
                    }
                    owner.dispatchFileList(fileAttributes, 3, true);
                }
                break;
            default:
                break;
        }
    }
}
