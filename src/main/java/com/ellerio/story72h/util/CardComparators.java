package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.Comparator;

/**
 * Card orders of the lists: newest first, as the lists page on towards older cards.
 */
public class CardComparators {

    public static final Comparator<CardInfo> BY_TIMESTAMP = new Comparator<CardInfo>() {
        @Override
        public int compare(CardInfo a, CardInfo b) {
            return a.timestamp < b.timestamp ? 1 : a.timestamp > b.timestamp ? -1 : 0;
        }
    };
}
