/*
 * Lets a message through only when it carries a non-null, non-empty spam_users list, so the flat
 * mapper downstream can read it without null checks.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.bean.net.Message;

import rx.functions.Func1;

class SpamUsersFilter implements Func1<Message, Boolean> {
    final WebSocketConnection owner;

    SpamUsersFilter(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public Boolean call(Message message) {
        return message != null && message.spam_list != null &&
                message.spam_list.spam_users != null && !message.spam_list.spam_users.isEmpty();
    }
}
