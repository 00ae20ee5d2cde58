/*
 * Follows an upload for a locally stored Annotation. Progress is forwarded as a FileSelectEvent.
 * Success swaps the local card for the server's attribute and reloads two lists. Failure shows a
 * toast chosen by state, stores the annotation again with hidden and starred false, and posts a
 * MarkerEvent.
 */
package com.ellerio.story72h.eventbus;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.engine.SendFileEngine.ProgressCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.common.TagListEvent;

import de.greenrobot.event.EventBus;

class SendFileCallback extends ProgressCallback {

    final MainEventDispatcher owner;
    final TagListEvent request;
    final Annotation event;

    SendFileCallback(MainEventDispatcher owner, TagListEvent request, Annotation event) {
        this.owner = owner;
        this.request = request;
        this.event = event;
    }

    @Override
    public void onSuccess(ResultMsg msg, SendFileRespBean bean) {
        // Drops the local card, saves the attribute the server returns, then reloads the newest
        // and followed lists.
        owner.deleteLocalCard(event);
        owner.saveFileAttribute(bean.fileAttribute);
        owner.loadNewestFiles();
        owner.loadFollowFiles();
    }

    @Override
    public void onFailure(ResultMsg msg) {
        // A null msg skips only the toast; the annotation is still restored and the marker event
        // still posted.
        if (null != msg) {
            String errorTip;
            // States 0 and 2 share one message and 3 and -200 share another, while any other state
            // gets the plain message; for example, -200 yields the network-connection message.
            switch (msg.state) {
                case 0:
                case 2:
                    errorTip = "发表失败，请求异常";
                    break;
                case 3:
                case -200:
                    errorTip = "发表失败，请检查网络连接";
                    break;
                default:
                    errorTip = "发表失败";
                    break;
            }
            Toast.makeText(owner.application, errorTip, Toast.LENGTH_SHORT).show();
        }
        event.setHidden(false);
        event.setStarred(false);
        // insertOrReplace writes the annotation back even if a row for it already exists.
        owner.localCardInfoDao.insertOrReplace(event);
        EventBus.getDefault().post(new MarkerEvent());
    }

    @Override
    public void onProgressTotal(long start, long end) {
        FileSelectEvent fileSelectEvent = new FileSelectEvent();
        fileSelectEvent.start = start;
        fileSelectEvent.end = end;
        fileSelectEvent.folder = request.fileAttr;
        EventBus.getDefault().post(fileSelectEvent);
    }

}
