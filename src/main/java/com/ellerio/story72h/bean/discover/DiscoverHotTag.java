/*
 * Pairs a tag id and name with one card shown for that tag.
 */
package com.ellerio.story72h.bean.discover;

import com.ellerio.story72h.bean.card.CardInfo;

/**
 * 话题标签
 */

public class DiscoverHotTag {



    public Long tagId;
    public String name;
    public CardInfo cardInfo;

}
