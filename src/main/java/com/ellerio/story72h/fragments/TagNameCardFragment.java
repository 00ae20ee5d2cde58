/*
 * Lists the cards that carry one tag name, fetched by name through the EventBus rather than by tag
 * id. setupList turns on the refresh spinner and posts a first request for 26 cards. Later pages
 * of 30 use the last card's insParam as the cursor. CardListEvent replies for this requester and
 * tag name replace the list on load type 1 and append to it on load type 2.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.widget.Toast;

import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.filelist.CardListEvent;
import com.ellerio.story72h.eventbus.filelist.StringTripleEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TagNameCardFragment extends BaseRecyclerFragment3 {
    private static final String KEY_TAG_NAME = "tagName";
    String tagName;

    public static TagNameCardFragment newInstance(String tagName) {
        TagNameCardFragment fragment = new TagNameCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagName", tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tagName = getArguments().getString("tagName");
    }

    public void onEventMainThread(CardListEvent cardListEvent) {
        // Replies are broadcast, so both the requester identity and the tag name must match.
        if (cardListEvent.requester == this && cardListEvent.tagName.equals(this.tagName)) {
            List<CardInfo> cardList = cardListEvent.cards;
            switch (cardListEvent.loadType) {
                case 1:
                    if (cardList != null && !cardList.isEmpty()) {
                        stopRefreshing();
                        cards.clear();
                        cards.addAll(cardList);
                        // The footer shows only if the first reply reached the 26 requested.
                        // Example: 20 cards means no further pages are offered.
                        this.adapter.showFooter = this.cards.size() >= 26;
                        this.adapter.notifyDataSetChanged();
                        stopRefreshing();
                        return;
                    }
                    // A null or empty first reply empties the list and leaves the footer flag
                    // unchanged.
                    cards.clear();
                    adapter.notifyDataSetChanged();
                    stopRefreshing();
                    return;
                case 2:
                    if (cardList != null && !cardList.isEmpty()) {
                        // start is the old size. Example: 26 cards are shown and 30 arrive, so
                        // range (26, 30) is inserted.
                        int start = cards.size();
                        cards.addAll(cardList);
                        try {
                            adapter.notifyItemRangeInserted(start, cards.size() - start);
                        } catch (Exception e) {
                            adapter.notifyDataSetChanged();
                        }
                        stopRefreshing();
                        return;
                    }
                    // An empty later page switches the footer off and ends paging.
                    this.adapter.showFooter = false;
                    this.adapter.notifyDataSetChanged();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void setupList() {
        // The spinner is turned on before the request and stays on until a reply handler calls
        // stopRefreshing.
        list.getSwipeToRefresh().setRefreshing(true);
        requestData();
    }

    @Override
    public BaseGridCardAdapter createAdapter() {
        return new TagNameCardAdapter(this, getActivity(), cards);
    }

    @Override
    public void requestData() {
        StringTripleEvent stringTripleEvent = new StringTripleEvent();
        stringTripleEvent.requester = this;
        stringTripleEvent.tagName = tagName;
        stringTripleEvent.count = 26;
        stringTripleEvent.loadType = 1;
        EventBus.getDefault().post(stringTripleEvent);
    }

    @Override
    public void requestMore() {
        // A cursor needs at least one card. If the last card has no insParam, paging stops: the
        // footer is hidden and a short toast is shown.
        if (this.cards.size() != 0) {
            StringTripleEvent stringTripleEvent;
            CardInfo cardInfo = cards.get(cards.size() - 1);
            if (cardInfo.insParam == null) {
                this.adapter.showFooter = false;
                this.adapter.notifyDataSetChanged();
                Toast.makeText(getActivity(), "获取文件MaxId失败", 0).show();
                return;
            }
            stringTripleEvent = new StringTripleEvent();
            // The last card's insParam is sent as the cursor for the next page of 30, with load
            // type 2 so the reply is appended.
            stringTripleEvent.insParam = cardInfo.insParam;
            stringTripleEvent.requester = this;
            stringTripleEvent.tagName = tagName;
            stringTripleEvent.count = 30;
            stringTripleEvent.loadType = 2;
            EventBus.getDefault().post(stringTripleEvent);
        }
    }
}
