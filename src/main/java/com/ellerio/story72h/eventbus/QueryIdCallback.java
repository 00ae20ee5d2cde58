/*
 * Checks whether the file identified by ElapsedTimeEvent.elapsed is still available on the server.
 * On state 1, an unavailable or empty reply deletes the local file record and posts a sticky
 * TimedFlagEvent with enabled true; an available reply with an attribute is saved through the
 * owner. Other states are ignored.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

class QueryIdCallback extends ResultCallback<QueryIdRespBean> {

    final MainEventDispatcher owner;
    final ElapsedTimeEvent request;

    QueryIdCallback(MainEventDispatcher owner, ElapsedTimeEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, QueryIdRespBean bean) {
        if (1 == msg.state) {
            // A null resp_data is treated like available != 1, for example available 0, so the
            // local record is removed.
            if (bean.resp_data == null || bean.resp_data.available != 1) {
                // 不可用时删除本地记录并通知
                DbManager.getInstance().deleteFile(request.elapsed);
                TimedFlagEvent timedFlagEvent = new TimedFlagEvent();
                timedFlagEvent.timestamp = request.elapsed;
                timedFlagEvent.enabled = true;
                EventBus.getDefault().postSticky(timedFlagEvent);
            } else {
                if (bean.resp_data.file_attribute != null) {
                    final FileAttribute fileAttribute = bean.resp_data.file_attribute;
                    owner.saveFileAttribute(fileAttribute);
                }
            }
        }
    }

}
