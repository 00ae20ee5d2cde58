/*
 * Turns each FileAttribute from the tag query into a CardInfo by passing it to the CardInfo
 * constructor. It runs after nulls are filtered out and before the cards are collected into one
 * list.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;

class FileAttributeToCardFunc implements rx.functions.Func1<FileAttribute, CardInfo> {
    final QueryInsFileListByTagCallback outer;

    FileAttributeToCardFunc(QueryInsFileListByTagCallback outer) {
        this.outer = outer;
    }

    @Override
    public CardInfo call(FileAttribute fileAttribute) {
        CardInfo cardInfo = new CardInfo(fileAttribute);
        return cardInfo;
    }
}
