/*
 * A CardListAdapter2 created with editMode and highlighted already switched on. Its layout type is
 * -1, so it never matches the type-10 branch in UserAvatarClickListener.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

public class UnrestrictedCardAdapter extends CardListAdapter2 {
    public UnrestrictedCardAdapter(Context context, ArrayList<CardInfo> cards) {
        super(context, cards);
        this.editMode = true;
        this.highlighted = true;
    }

    @Override
    int getLayoutType() {
        return -1;
    }
}
