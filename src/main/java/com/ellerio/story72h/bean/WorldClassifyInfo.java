package com.ellerio.story72h.bean;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.Category;

/**
 * 把一个类别Category以及一个内容CardInfo绑定在一起
 */
public class WorldClassifyInfo {

    public Category category;
    public CardInfo cardInfo;

    /**
     * Package-private, so outside code gets instances only from the builder, which validates
     * first.
     */
    WorldClassifyInfo(Category category, CardInfo cardInfo) {
        this.category = category;
        this.cardInfo = cardInfo;
    }
}
