/*
 * Shows the newest stories in a three-column grid. initViews seeds the list from at most 35 stored
 * stories with no source, highest file id first. It uses CardCache entries where they exist and
 * converts and caches the rest, then sorts by timestamp, sets up the decorations and adapter,
 * posts a NEWEST feed request and schedules RefreshStarter. A later CardCacheUpdatedEvent rebuilds
 * the list through initAdapter, and onLoadMore posts an IdPairEvent for further pages.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.adapter.NewestCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.eventbus.ListActionEvent;
import com.ellerio.story72h.eventbus.IdPairEvent;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.eventbus.local.CardCacheUpdatedEvent;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.view.divider.ListDividerBuilder;
import com.ellerio.story72h.view.divider.ListSpacingBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 最新故事
 */
public class NewestListFragment extends BaseRecyclerFragment {


    /**
     * Created in initViews; initAdapter and the event handlers use it without a null check, so
     * they depend on initViews having run first.
     */
    public NewestCardAdapter adapter;

    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().post(FeedType.NEWEST);
    }

    @Override
    protected void initAdapter() {
        // Rebuilds the list in loadedIds order and, unlike initViews, does not sort it.
        cardList.clear();

        int ids = CardCache.getInstance().loadedIds.size();

        for (int i = 0; i < ids; i++) {
            Long id = CardCache.getInstance().loadedIds.get(i);
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id);
            if (cardInfo != null) {
                cardList.add(cardInfo);
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initViews() {


        cardList = new ArrayList<>();

        List<Story> allDbCardList = fileAttrsDao.queryBuilder()
                .where(DbFileAttrsInfoDao.Properties.Source.isNull())
                .orderDesc(DbFileAttrsInfoDao.Properties.FileId)
                .limit(35)
                .list();

        // Stories with no cached CardInfo are gathered here so they can be converted in one batch
        // below.
        List<Story> missingCardEntity = new ArrayList<>();
        for (Story eachFileAttr : allDbCardList) {
            CardInfo cardInfo = CardCache.getInstance().cardInfos
                    .get(eachFileAttr.getId());
            if (cardInfo == null) {
                missingCardEntity.add(eachFileAttr);
            } else {
                cardList.add(cardInfo);
            }
        }

        for (CardInfo eachCard : EntityConverter.toCardInfos(missingCardEntity)) {
            // Converted cards are put into CardCache, keyed by file_id, so later lookups by id
            // find them.
            CardCache.getInstance().cardInfos.put(eachCard.file_id, eachCard);
            cardList.add(eachCard);
        }

        Collections.sort(cardList, CardComparators.BY_TIMESTAMP);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new ListSpacingBuilder(getActivity()).sizeRes(R.dimen.list_bottom_margin_small).colorRes(R.color.list_bg).build());
        mList.addItemDecoration(new ListDividerBuilder(this.getActivity()).
                colorRes(R.color.list_bg)
                .spacingProvider(new GridSpacingProvider(this))
                .build());

        adapter = new NewestCardAdapter(getActivity(), cardList);
        mList.setNumberBeforeMoreIsCalled(21);
        mList.setAdapter(adapter);
        initData();

        // About 200 ms later, RefreshStarter turns on the swipe spinner unless it is already
        // showing.
        MainThreadHandler.postDelayed(new RefreshStarter(this), 200);
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemsCount, int listFlag) {
        // With no cards there is no last timestamp to send, so nothing is requested.
        if (cardList.size() == 0) {
            return;
        }
        IdPairEvent cardEvent = new IdPairEvent();
        cardEvent.x = currentPage;
        cardEvent.type = 1;
        // The request carries the page number in x and the last card's timestamp.
        cardEvent.time = cardList.get(cardList.size() - 1).timestamp;
        EventBus.getDefault().post(cardEvent);
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    public void onEventMainThread(ListActionEvent event) {
        if(event.type == 1) {
            // The count before the rebuild is kept so that the adapter is told only when the count
            // changes; for example, 30 cards before and 30 after means no notify.
            int pre = cardList.size();
            cardList.clear();

            for (Long id : CardCache.getInstance().loadedIds) {
                if (id == null) {
                    continue;
                }
                CardInfo card = CardCache.getInstance().cardInfos.get(id);
                if (card != null) {
                    cardList.add(card);
                }
            }

            if(pre != cardList.size()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(CardCacheUpdatedEvent event) {
        initAdapter();
        stopRefreshing();
    }
}
