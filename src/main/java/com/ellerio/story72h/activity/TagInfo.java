/*
 * Holds a tag's id and name, two counts, and its list of cards.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.List;

public class TagInfo {

    public long tagId;

    public String tagName;

    public int count;
    public int total;

    public List<CardInfo> cards;

}
