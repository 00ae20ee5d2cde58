/*
 * Pairs a Category with a CardInfo; outside the package, instances come only from Builder, whose
 * build returns null unless validation passes.
 */
package com.ellerio.story72h.bean;

import android.text.TextUtils;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.Category;

/**
 * 把一个类别Category以及一个内容CardInfo绑定在一起
 */
public class WorldClassifyInfo {

    public Category category;
    public CardInfo cardInfo;

    WorldClassifyInfo(Category category, CardInfo cardInfo) {
        this.category = category;
        this.cardInfo = cardInfo;
    }

    public static class Builder {

        Category category;
        CardInfo cardInfo;

        public Builder setCategory(Category category) {
            this.category = category;
            return this;
        }

        public Builder setCardInfo(CardInfo cardInfo) {
            this.cardInfo = cardInfo;
            return this;
        }

        public WorldClassifyInfo build() {
            // Callers must handle a null result when the data is incomplete.
            return correct() ? new WorldClassifyInfo(category, cardInfo) : null;
        }

        // 校验并补全默认值，数据不完整时返回false
        private boolean correct() {
            // A category_id of 0 is rejected just like a missing category or card.
            if (category == null || cardInfo == null || category.category_id == 0) {
                return false;
            }
            // Defaults are written into the passed Category itself, and they stay there even if
            // the card check below then fails.
            if (TextUtils.isEmpty(category.name)) {
                category.name = "?";
            }
            if (TextUtils.isEmpty(category.source)) {
                category.source = "";
            }
            if (cardInfo.correct()) {
                return true;
            }
            return false;
        }
    }
}
