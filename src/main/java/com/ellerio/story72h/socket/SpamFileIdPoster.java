/*
 * For each spam file id, posts a UserIdEvent on the default EventBus carrying that id in userId,
 * before the collected ids are deleted.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.eventbus.common.UserIdEvent;

import de.greenrobot.event.EventBus;

class SpamFileIdPoster implements rx.functions.Action1<Long> {

    final WebSocketConnection owner;

    SpamFileIdPoster(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public void call(Long attrsId) {
        UserIdEvent event = new UserIdEvent();
        event.userId = attrsId;
        EventBus.getDefault().post(event);
    }
}
