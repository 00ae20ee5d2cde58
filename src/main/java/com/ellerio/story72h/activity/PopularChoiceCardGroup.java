/*
 * Holds the cards shown together in one row of the popular-choice grid. cards stays null until
 * setCards is called, and the adapter calls size() on it while binding, so it must be set before
 * the row is bound.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.List;

public class PopularChoiceCardGroup {

    final PopularChoiceActivity activity;

    private List<CardInfo> cards;


    public PopularChoiceCardGroup(PopularChoiceActivity activity) {
        this.activity = activity;
    }


    public List<CardInfo> getCards() {
        return cards;
    }

    public void setCards(List<CardInfo> cards) {
        this.cards = cards;
    }

}
