/*
 * Expands a message into its spam file ids, keeping only positive ones; it relies on
 * SpamFilesFilter having checked that spam_list and spam_files are non-null.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.bean.net.Message;

import rx.functions.Func1;

class SpamFileIdsFlatMapper implements Func1<Message, rx.Observable<Long>> {
    final WebSocketConnection owner;

    SpamFileIdsFlatMapper(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.Observable<Long> call(Message message) {
        return rx.Observable.from(message.spam_list.spam_files).filter(new PositiveFileIdFilter(SpamFileIdsFlatMapper.this));
    }
}
