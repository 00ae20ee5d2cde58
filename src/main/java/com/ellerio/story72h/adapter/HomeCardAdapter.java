/*
 * A CardListAdapter2 with layout type 10. UserAvatarClickListener checks for this value so it can
 * close the current user detail screen when the tapped avatar belongs to that same user.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

public class HomeCardAdapter extends CardListAdapter2 {
    public HomeCardAdapter(Context context, ArrayList<CardInfo> cards) {
        super(context, cards);
    }

    @Override
    int getLayoutType() {
        return 10;
    }
}
