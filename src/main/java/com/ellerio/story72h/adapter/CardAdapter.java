package com.ellerio.story72h.adapter;

import android.content.Context;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

public class CardAdapter extends CardListAdapter2 {

    public CardAdapter(Context context, ArrayList<CardInfo> infos) {
        super(context, infos);
    }

    /**
     * Supplies layout type 11 to the CardListAdapter2 base.
     */
    @Override
    int getLayoutType() {
        return 11;
    }
}
