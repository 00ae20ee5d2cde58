/*
 * Plain holder that carries a single CardInfo reference in its public card field.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.card.CardInfo;

public class CardHolder {

    public CardInfo card;
}
