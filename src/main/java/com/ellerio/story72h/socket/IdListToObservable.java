/*
 * Turns the collected list of Story ids back into a stream of single ids so that each one can be
 * posted as an event.
 */
package com.ellerio.story72h.socket;

import java.util.List;

import rx.functions.Func1;

class IdListToObservable implements Func1<List<Long>, rx.Observable<Long>> {
    final WebSocketConnection owner;

    IdListToObservable(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.Observable<Long> call(List<Long> publisherUserIds) {
        return rx.Observable.from(publisherUserIds);
    }
}
