package com.ellerio.story72h.socket;

import java.util.List;

import rx.c.aa;

/**
 * Turns one id list back into individual ids.
 */
class IdListToObservable implements aa<List<Long>, rx.c_2<Long>> {
    final WebSocketConnection owner;

    IdListToObservable(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.c_2<Long> a(List<Long> publisherUserIds) {
        return rx.c_2.b(publisherUserIds);
    }
}
