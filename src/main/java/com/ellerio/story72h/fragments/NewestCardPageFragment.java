/*
 * Shows the newest cards as pages in NewestCardActivity's list. Initial cards come from the
 * activity, scrolled to the page index given as an argument; if the activity has none, the NEWEST
 * feed type is posted on the event bus. A CardCacheUpdatedEvent, or a ListActionEvent of type 1,
 * rebuilds the list from CardCache's loaded ids sorted by timestamp. Paging posts an IdPairEvent
 * carrying the last card's timestamp.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.activity.NewestCardActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.IdPairEvent;
import com.ellerio.story72h.eventbus.ListActionEvent;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.eventbus.local.CardCacheUpdatedEvent;
import com.ellerio.story72h.util.CardComparators;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 最新故事卡片界面
 */
public class NewestCardPageFragment extends BaseRecyclerFragment2 {

    /**
     * Set in onCreate by a cast, so a host that is not a NewestCardActivity throws
     * ClassCastException there.
     */
    NewestCardActivity activity;

    /**
     * The index scrolled to in loadInitialData.
     */
    protected int position;

    private static final String ARG_POSITION = "position";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the bundle set by newInstance; without arguments, getArguments() returns null and
        // the next line throws.
        Bundle args = getArguments();
        position = args.getInt(ARG_POSITION);

       activity =(NewestCardActivity) getActivity();
    }

    public static NewestCardPageFragment newInstance(int position) {
        NewestCardPageFragment f = new NewestCardPageFragment();

        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }


    public void onEventMainThread(CardCacheUpdatedEvent event) {

        int ids = CardCache.getInstance().loadedIds.size();

        ArrayList<CardInfo> tmp = new ArrayList<>();

        // Ids whose CardInfo is missing from cardInfos are skipped rather than added as null.
        for (int i = 0; i < ids; i++) {
            Long id = CardCache.getInstance().loadedIds.get(i);
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id);
            if (cardInfo != null) {
                tmp.add(cardInfo);
            }
        }

        Collections.sort(tmp, CardComparators.BY_TIMESTAMP);

        cards.clear();
        cards.addAll(tmp);
        adapter.notifyDataSetChanged();

        stopRefresh();

        // Runs only after the fragment's own list holds the rebuilt cache contents.
        activity.clearCards();
    }

    public void onEventMainThread(ListActionEvent event) {
        if (event.type == 1) {
            ArrayList<CardInfo> tmp = new ArrayList<>();

            for (Long id : CardCache.getInstance().loadedIds) {
                if (id == null) {
                    continue;
                }
                CardInfo card = CardCache.getInstance().cardInfos.get(id);
                if (card != null) {
                    tmp.add(card);
                }
            }
            // An empty rebuild keeps the cards already shown and only hides the footer, which
            // makes loadMoreData return early from then on.
            if (!tmp.isEmpty()) {

                Collections.sort(tmp, CardComparators.BY_TIMESTAMP);
                cards.clear();
                cards.addAll(tmp);
                // The rebuilt list may reorder or drop cards, so the adapter redraws in full.
                try {
                    adapter.notifyDataSetChanged();
                }catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.showFooter = false;
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void loadInitialData() {
        // Null means the activity passed no cards, so a refresh is started instead.
        List<CardInfo> datas = activity.getCards();
        if(datas != null) {
            cards.addAll(datas);
            adapter.showFooter = true;
            adapter.notifyDataSetChanged();
            try {
                // If scrolling to the stored index throws, the list falls back to the top.
                layoutManager.scrollToPositionWithOffset(position, 0);
            } catch (Exception e) {
                layoutManager.scrollToPosition(0);
            }
        } else {
            onRefreshStarted();
        }
    }

    @Override
    public void onRefreshStarted() {
        // Only posts the request; stopRefresh is called later, in the CardCacheUpdatedEvent
        // handler.
        EventBus.getDefault().post(FeedType.NEWEST);
    }

    @Override
    public void loadMoreData() {
        // No request is made without a footer or without cards. The next page is asked for with type
        // = 1 and the last card's timestamp.
        if(!adapter.showFooter || cards.size() == 0) {
            return;
        }
        IdPairEvent event = new IdPairEvent();
        event.type = 1;
        event.time = cards.get(cards.size() - 1).timestamp;
        EventBus.getDefault().post(event);
    }

    // 下一张卡片
    public void nextCard() {
        // Aligns the item after the first visible one with the top edge.
        layoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition() + 1, 0);
    }
}
