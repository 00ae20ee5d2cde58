/*
 * Expands a message into its spam user ids, keeping only positive ones; it relies on
 * SpamUsersFilter having checked that spam_list and spam_users are non-null.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.bean.net.Message;

import rx.functions.Func1;

class SpamUserIdsFlatMapper implements Func1<Message, rx.Observable<Long>> {
    final WebSocketConnection owner;

    SpamUserIdsFlatMapper(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.Observable<Long> call(Message message) {
        return rx.Observable.from(message.spam_list.spam_users).filter(new PositiveUserIdFilter(SpamUserIdsFlatMapper.this));
    }
}
