package com.ellerio.story72h.eventbus;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The empty overrides post nothing, so an event is sent only through a_.
 */
class FileIdListSubscriber implements rx.ba {
    final HotFileCallback owner;
    FileIdListSubscriber(HotFileCallback owner) { this.owner = owner; }
    @Override public void m_() {}
    @Override public void a(Throwable throwable) {}

    @Override
    public void a_(Object value) {
        // The value is cast to List<Long>, and any other type throws ClassCastException here.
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
