/*
 * Event carrying a card and a Context, alongside the inherited payload field.
 */
package com.ellerio.story72h.eventbus;

import android.content.Context;

import com.ellerio.story72h.bean.card.CardInfo;

/**
 * 卡片信息事件类
 */
public class CardEvent extends EventPayload {
    public CardInfo card;
    public Context activity;
}
