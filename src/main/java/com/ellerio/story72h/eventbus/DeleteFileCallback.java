/*
 * Reacts to the server's reply to a deletion requested through a PagedIdEvent. On state 1 it
 * removes the card from the in-memory cache and the local database, shows a success toast and
 * posts two events carrying the file id. Any other state shows a retry toast and posts a sticky
 * TimedFlagEvent holding the file id with enabled false.
 */
package com.ellerio.story72h.eventbus;

import android.widget.Toast;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.resp.DeleteRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.common.PagedIdEvent;
import com.ellerio.story72h.eventbus.common.UserIdEvent;
import com.ellerio.story72h.eventbus.notice.OtherLongValueBean;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

class DeleteFileCallback extends ResultCallback<DeleteRespBean> {

    final MainEventDispatcher owner;
    final PagedIdEvent request;

    DeleteFileCallback(MainEventDispatcher owner, PagedIdEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, DeleteRespBean bean) {
        switch (msg.state) {
            case 1:
                // Cache and database are both cleared before either event is posted, so a
                // subscriber that reads them while handling the events no longer finds the file.
                CardCache.getInstance().removeCard(request.fileId);
                DbManager.getInstance().deleteFile(request.fileId);
                Toast.makeText(owner.application, "删除成功", Toast.LENGTH_SHORT).show();
                UserIdEvent userIdEvent = new UserIdEvent();
                // The UserIdEvent carries the deleted file id in its userId field.
                userIdEvent.userId = request.fileId;
                EventBus.getDefault().post(userIdEvent);

                OtherLongValueBean otherLongValueBean = new OtherLongValueBean();
                otherLongValueBean.setId(request.fileId);
                EventBus.getDefault().post(otherLongValueBean);
                break;
            // State 3 and every other non-1 state take identical steps; the sticky post keeps the
            // last event for subscribers that register later.
            case 3:
                Toast.makeText(owner.application, "删除失败,请重试", Toast.LENGTH_SHORT).show();
                TimedFlagEvent event = new TimedFlagEvent();
                event.timestamp = request.fileId;
                event.enabled = false;
                EventBus.getDefault().postSticky(event);
                break;
            default:
                Toast.makeText(owner.application, "删除失败,请重试", Toast.LENGTH_SHORT).show();
                TimedFlagEvent timedFlagEvent2 = new TimedFlagEvent();
                timedFlagEvent2.timestamp = request.fileId;
                timedFlagEvent2.enabled = false;
                EventBus.getDefault().postSticky(timedFlagEvent2);
                break;
        }
    }
}
