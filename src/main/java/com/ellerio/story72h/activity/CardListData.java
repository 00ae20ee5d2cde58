package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

/**
 * The cards WorldCardActivity2 pages through and the one to open first, handed over through
 * DataCache.
 */
public class CardListData {
    public ArrayList<CardInfo> cards;
    public int cardIndex;
}
