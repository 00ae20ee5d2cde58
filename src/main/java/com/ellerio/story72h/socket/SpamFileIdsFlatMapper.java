package com.ellerio.story72h.socket;

import com.ellerio.story72h.bean.net.Message;

import rx.c.aa;

/**
 * Relies on SpamFilesFilter having checked spam_list and spam_files for null. Emits only positive
 * ids.
 */
class SpamFileIdsFlatMapper implements aa<Message, rx.c_2<Long>> {
    final WebSocketConnection owner;

    SpamFileIdsFlatMapper(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.c_2<Long> a(Message message) {
        return rx.c_2.b(message.spam_list.spam_files).j(new PositiveFileIdFilter(SpamFileIdsFlatMapper.this));
    }
}
