/*
 * Handles a file-list query reply by replacing CardCache.favoredIds with the returned ids and
 * passing the list to the owning dispatcher under code 3 with merge flag false. Only state 1 with
 * a non-empty list has any effect.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

class ClearAndLoadFileListCallback extends ResultCallback<QueryFileListRespBean> {

    final MainEventDispatcher owner;

    ClearAndLoadFileListCallback(MainEventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultMsg msg, QueryFileListRespBean bean) {
        switch (msg.state) {
            case 1:
                final List<FileAttribute> fileAttributes = bean != null && bean.resp_data != null
                        ? bean.resp_data.file_attributes : null;
                // An empty or missing list is ignored rather than clearing favoredIds, so the
                // previous set survives an empty reply.
                if (null != fileAttributes && fileAttributes.size() > 0) {
                    CardCache.getInstance().favoredIds.clear();
                    for (FileAttribute attribute : fileAttributes) {
                        CardCache.getInstance().favoredIds.add(attribute.file_id);
                    }
                    owner.dispatchFileList(fileAttributes, 3, false);
                }
                break;
            default:
                break;
        }
    }
}
