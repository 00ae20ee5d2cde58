/*
 * Card list adapter that returns a fixed value from the layout type hook and tracks whether a
 * load-more request is in flight.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;

import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

public class CardAdapter extends CardListAdapter2 {

    public CardAdapter(Context context, ArrayList<CardInfo> infos) {
        super(context, infos);
    }

    @Override
    int getLayoutType() {
        return 11;
    }

    // 加载更多的状态
    private boolean loadingMore;

    /**
     * Clears the in-flight flag and redraws every row.
     */
    public void init() {
        loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Callers check this before startLoadMore; it stays false from startLoadMore until
     * finishLoadMore or init is called.
     */
    public boolean canLoadMore() {
        return !loadingMore;
    }

    public void startLoadMore() {
        loadingMore = true;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }
}
