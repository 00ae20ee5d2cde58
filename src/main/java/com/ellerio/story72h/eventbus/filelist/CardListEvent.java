/*
 * File-list event carrying a list of cards and a type string beside the inherited fields.
 */
package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.BaseFileListEvent;

import java.util.List;

public class CardListEvent extends BaseFileListEvent {
    public String type;
    public List<CardInfo> cards;
}
