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
        // The paging values are copied unchanged from the request's listener.
        event.timestamp = this.owner.listener.timestamp;
        event.page = this.owner.listener.page;
        event.pageSize = this.owner.listener.pageSize;
        EventBus.getDefault().post(event);
    }
}
