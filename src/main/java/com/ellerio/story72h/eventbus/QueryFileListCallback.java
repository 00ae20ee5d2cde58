/*
 * Handles a general file-list reply by replacing the cached and stored world file ids with the ids
 * from this reply, then asking the dispatcher to send the list on. The in-memory CardCache id list
 * and the DbWorldFileIdsDao table are both cleared. They are then refilled in the same order as
 * the response. Non-success states and empty lists change nothing.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.database.dao.DbWorldFileIdsDao;
import com.ellerio.story72h.database.entity.IdPair2;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.DbManager;

import java.util.ArrayList;
import java.util.List;

class QueryFileListCallback extends ResultCallback<QueryFileListRespBean> {

    final MainEventDispatcher outer;

    QueryFileListCallback(MainEventDispatcher outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(ResultMsg resultMsg, QueryFileListRespBean result) {
        switch (resultMsg.state) {
            case 1: {
                // A null result, a missing resp_data or a missing list all reduce to null, so one
                // check below covers each case.
                List<FileAttribute> fileList = result != null && result.resp_data != null
                        ? result.resp_data.file_attributes : null;
                // Leaving before the clear keeps the previous ids when the server returns an empty
                // or missing list.
                if (fileList == null || fileList.isEmpty()) {
                    break;
                }

                CardCache.getInstance().cachedIds.clear();
                List<IdPair2> idPairs = new ArrayList<>();
                for (FileAttribute fa : fileList) {
                    long fileId = fa.file_id;
                    // The first IdPair2 value is left null; only the file id is set.
                    IdPair2 idPair = new IdPair2(
                            null,
                            fa.file_id);
                    idPairs.add(idPair);
                    CardCache.getInstance().cachedIds.add(fileId);
                }
                DbWorldFileIdsDao dao = DbManager.getInstance().getDaoSession().getDbWorldFileIdsDao();
                // deleteAll followed by insertOrReplaceInTx makes the table hold exactly this
                // reply's ids; the insert runs as one transaction.
                dao.deleteAll();
                dao.insertOrReplaceInTx(idPairs);
                //通知更新卡片列表.
                outer.dispatchFileList(fileList, 13, false);
            }
            break;
        }
    }
}
