/*
 * Shows world cards for WorldCardActivity2 and opens at a start position given to newInstance. The
 * first cards come from the activity. After that, DismissEvent and ListActionEvent type 13 rebuild
 * cards from CardCache's cached ids, sorted by timestamp. loadMoreData asks for later pages with
 * an IdPairEvent of the same type 13, so its reply reaches the ListActionEvent handler.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.activity.WorldCardActivity2;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.DismissEvent;
import com.ellerio.story72h.eventbus.IdPairEvent;
import com.ellerio.story72h.eventbus.ListActionEvent;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.util.CardComparators;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardPageFragment extends BaseRecyclerFragment2 {
    /**
     * Bundle key for the start position. newInstance writes it and onCreate reads it.
     */
    private static final String POSITION_ARG = "position";
    protected int position;

    WorldCardActivity2 activity;

    /**
     * The position is stored in the arguments Bundle so it survives when the framework recreates
     * the fragment.
     */
    public static CardPageFragment newInstance(int position) {
        CardPageFragment f = new CardPageFragment();
        Bundle b = new Bundle();
        b.putInt(POSITION_ARG, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // getArguments() is only non-null when the fragment was made through newInstance;
        // otherwise this call throws.
        position = b.getInt(POSITION_ARG);
        // The cast fails if another activity hosts this fragment. The fragment needs the activity
        // for getCards and clearCards.
        activity = (WorldCardActivity2) getActivity();
    }

    /**
     * Rebuilds cards from CardCache in cachedIds order, skipping ids that have no CardInfo, then
     * sorts by timestamp. Example: with cachedIds [5, 9] and only 9 cached, the list becomes [card
     * 9]. The handler then stops the spinner and clears the activity's cards.
     */
    public void onEventMainThread(DismissEvent event) {
        int len2 = CardCache.getInstance().cachedIds.size();
        final ArrayList<CardInfo> cs = new ArrayList<>();
        for (int i = 0; i < len2; i++) {
            Long id = CardCache.getInstance().cachedIds.get(i);
            CardInfo ce = CardCache.getInstance().cardInfos.get(id);
            if (ce != null) {
                cs.add(ce);
            }
        }
        Collections.sort(cs, CardComparators.BY_TIMESTAMP);
        cards.clear();
        cards.addAll(cs);
        adapter.notifyDataSetChanged();
        stopRefresh();
        activity.clearCards();
    }

    public void onEventMainThread(ListActionEvent event) {
        // 13 is the type loadMoreData puts on its IdPairEvent.
        if (event.type == 13) {
            // new data!
            final ArrayList<CardInfo> cs = new ArrayList<>();
            // Unlike the DismissEvent handler, this skips null ids before looking them up.
            for (Long id : CardCache.getInstance().cachedIds) {
                if (id != null) {
                    CardInfo ce = CardCache.getInstance().cardInfos.get(id);
                    if (ce != null) {
                        cs.add(ce);
                    }
                }
            }
            if (!cs.isEmpty()) {
                Collections.sort(cs, CardComparators.BY_TIMESTAMP);
                cards.clear();
                cards.addAll(cs);
                try {
                    // The rebuilt list may reorder or drop cards, so the adapter redraws in full.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty reply clears showFooter, so loadMoreData stops posting requests.
                adapter.showFooter = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadInitialData() {
        // Null from the activity means it has no cards yet, so a WORLD_CARD feed request is posted
        // instead.
        List<CardInfo> raw = activity.getCards();
        // Example: position 4 puts card 4 at the top. If that scroll throws, the list falls back
        // to position 0.
        if (raw != null) {
            cards.addAll(raw);
            // Setting showFooter to true is what lets loadMoreData post its first page request.
            adapter.showFooter = true;
            adapter.notifyDataSetChanged();
            try {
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
        EventBus.getDefault().post(FeedType.WORLD_CARD);
    }

    @Override
    public void loadMoreData() {
        // The last card's timestamp marks where the next page starts. Nothing is posted once
        // showFooter is false or the list is empty.
        if (adapter.showFooter && cards.size() != 0) {
            CardInfo cardInfo = cards.get(cards.size() - 1);
            IdPairEvent event = new IdPairEvent();
            event.type = 13;
            event.time = cardInfo.timestamp;
            EventBus.getDefault().post(event);
        }
    }
}
