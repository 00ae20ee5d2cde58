/*
 * Last stage of the hot-file pipeline: it posts the collected id list as a FollowIdsEvent tagged
 * from the owning request.
 */
package com.ellerio.story72h.eventbus;

import de.greenrobot.event.EventBus;

import java.util.List;

class FileIdListSubscriber implements rx.Observer {
    final HotFileCallback owner;
    FileIdListSubscriber(HotFileCallback owner) { this.owner = owner; }
    /**
     * Completion and errors are ignored, so a failed pipeline posts nothing.
     */
    @Override public void onCompleted() {}
    @Override public void onError(Throwable throwable) {}

    @Override
    public void onNext(Object value) {
        // The cast relies on the upstream emitting a List of Long, as HotFileCallback's final
        // toList stage does.
        postFileIds((List<Long>) value);
    }

    public void postFileIds(List<Long> ids) {
        com.ellerio.story72h.eventbus.filelist.FollowIdsEvent event = new com.ellerio.story72h.eventbus.filelist.FollowIdsEvent();
        event.fileIds = ids;
        // Identifiers are copied from the request's listener so the subscriber can match this list.
        event.tagId = this.owner.listener.tagId;
        event.requester = this.owner.listener.requester;
        event.loadType = this.owner.listener.loadType;
        EventBus.getDefault().post(event);
    }
}
