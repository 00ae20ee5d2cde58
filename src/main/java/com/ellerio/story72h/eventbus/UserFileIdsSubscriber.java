package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.eventbus.filelist.IdsPageEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

class UserFileIdsSubscriber implements rx.Observer {

    final QueryUserFileListCallback outer;

    UserFileIdsSubscriber(QueryUserFileListCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object o) {
        // The pipeline ends in toList of Long, so the Object is that list.
        List<Long> ids = (List<Long>) o;
        postFileIds(ids);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * On error nothing is posted.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    public void postFileIds(List<Long> ids) {
        IdsPageEvent ev = new IdsPageEvent();
        ev.fileIds = ids;
        // tagId, requester and loadType are copied from the triggering event, so subscribers
        // can match the reply to their request.
        ev.tagId = outer.listener.tagId;

        ev.requester = outer.listener.requester;
        ev.loadType = outer.listener.loadType;
        EventBus.getDefault().post(ev);
    }

}
