/*
 * Plain holder that pairs a page index with the cards on that page.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.List;

public class CardPage {
    public int index;
    public List<CardInfo> cards;
}
