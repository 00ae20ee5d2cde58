/*
 * End of the tag-query pipeline: it takes the CardInfo list built from the response and posts it
 * as a CardListEvent on the default EventBus. The tag name, requester and load type come from the
 * triggering StringTripleEvent.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.filelist.CardListEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

class InsFileCardsSubscriber implements rx.functions.Action1<List<CardInfo>> {
    final QueryInsFileListByTagCallback outer;

    InsFileCardsSubscriber(QueryInsFileListByTagCallback outer) {
        this.outer = outer;
    }

    @Override
    public void call(List<CardInfo> list) {
        CardListEvent ev = new CardListEvent();
        ev.tagName = outer.listener.tagName;
        // The list can be empty when every attribute was null, because toList still emits once.
        ev.cards = list;
        ev.requester = outer.listener.requester;
        ev.loadType = outer.listener.loadType;
        EventBus.getDefault().post(ev);
    }
}
