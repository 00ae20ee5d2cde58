/*
 * Posts one UserIdEvent per id from IdListToObservable; those ids are Story row ids found for spam
 * users, and each goes into userId.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.eventbus.common.UserIdEvent;

import de.greenrobot.event.EventBus;

class SpamUserIdPoster implements rx.functions.Action1<Long> {

    final WebSocketConnection owner;

    SpamUserIdPoster(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public void call(Long userId) {
        UserIdEvent event = new UserIdEvent();
        event.userId = userId;
        EventBus.getDefault().post(event);
    }
}
