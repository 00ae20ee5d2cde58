/*
 * Rebuilds CardCache's record of which file ids the latest file list loaded, and drops cached
 * cards that fall in the gaps between them. The list is then handed to
 * MainEventDispatcher.dispatchFileList, which saves the files and notifies listeners. Nothing runs
 * unless the state is 1 and the list is non-empty.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

class FileListCallback2 extends BaseEngine.ResultCallback<QueryFileListRespBean> {
    final MainEventDispatcher dispatcher;

    FileListCallback2(MainEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryFileListRespBean respBean) {
        switch (resultMsg.state) {
            case 1:
                List<FileAttribute> fileAttributes = respBean.resp_data.file_attributes;
                if (fileAttributes != null && !fileAttributes.isEmpty()) {
                    // loadedIds is cleared before the loop, so afterwards it holds exactly this
                    // response's ids, in response order.
                    CardCache.getInstance().loadedIds.clear();
                    // Seeding lastId with the first id makes the first pass remove nothing. For
                    // ids 10, 7, 6, the pass for 7 removes 8 and 9, and the pass for 6 has the
                    // empty range 7 to 5.
                    long lastId = fileAttributes.get(0).file_id;
                    for (FileAttribute fileAttribute : fileAttributes) {
                        // The pruning only works on descending ids. For an ascending pair such as
                        // 5 then 9, the range 10 to 4 is empty and nothing is removed.
                        long currentId = fileAttribute.file_id;
                        // drop cached cards whose ids lie between two consecutive returned ids
                        for (long i = currentId + 1; i < lastId; i++) {
                            CardCache.getInstance().cardInfos.remove(i);
                        }
                        CardCache.getInstance().loadedIds.add(currentId);
                        lastId = currentId;
                    }
                    // Type 1 without notifyList saves the files and posts CardCacheUpdatedEvent.
                    this.dispatcher.dispatchFileList(fileAttributes, 1, false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
