/*
 * End of the by-user pipeline: it receives the collected list of file ids and posts an IdListEvent
 * on the default EventBus. The event carries the tag id, requester and load type of the triggering
 * LongPairPageEvent.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.eventbus.filelist.IdListEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

class FileIdsSubscriber implements rx.Observer {

    final QueryFileListByUserCallback outer;

    FileIdsSubscriber(QueryFileListByUserCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object o) {
        // The raw Observer interface hands over an Object; the upstream toList means it is a List
        // of Long.
        List<Long> ids = (List<Long>) o;
        postFileIds(ids);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    public void postFileIds(List<Long> ids) {
        IdListEvent e = new IdListEvent();
        e.fileIds = ids;
        // These values are copied from the triggering event so subscribers can tell which request
        // the ids answer.
        e.tagId = outer.listener.tagId;

        e.requester = outer.listener.requester;
        e.loadType = outer.listener.loadType;
        EventBus.getDefault().post(e);
    }

}
