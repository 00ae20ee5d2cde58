package com.ellerio.story72h.socket;

import com.ellerio.story72h.bean.net.Message;

import rx.c.aa;

/**
 * Relies on SpamUsersFilter having checked spam_list and spam_users for null. Emits only positive
 * ids.
 */
class SpamUserIdsFlatMapper implements aa<Message, rx.c_2<Long>> {
    final WebSocketConnection owner;

    SpamUserIdsFlatMapper(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.c_2<Long> a(Message message) {
        return rx.c_2.b(message.spam_list.spam_users).j(new PositiveUserIdFilter(SpamUserIdsFlatMapper.this));
    }
}
