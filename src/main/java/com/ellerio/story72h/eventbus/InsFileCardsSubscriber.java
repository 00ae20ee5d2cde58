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
        ev.queryKey = outer.listener.queryKey;
        ev.cards = list;
        ev.requestId = outer.listener.requestId;
        ev.eventType = outer.listener.eventType;
        EventBus.getDefault().post(ev);
    }
}
