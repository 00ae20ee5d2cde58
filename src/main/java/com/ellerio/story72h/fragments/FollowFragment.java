/*
 * Shows the follow feed, kept in the inherited cards list and shared with a PublishCardAdapter.
 * The initial load reads stories published by related users and the current user from the
 * database, while later rebuilds come from CardCache.favoredIds; both add local Annotation cards
 * ahead of the sorted cards. Refreshing posts FeedType.FOLLOW, and load-more posts an IdPairEvent
 * carrying the oldest shown timestamp; adapter.showFooter gates load-more and is switched on by
 * the favored rebuild and off by an empty type 3 action.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.activity.HomeActivity;
import com.ellerio.story72h.adapter.CardListAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryRecord;
import com.ellerio.story72h.eventbus.FileSelectEvent;
import com.ellerio.story72h.eventbus.IdPairEvent;
import com.ellerio.story72h.eventbus.ListActionEvent;
import com.ellerio.story72h.eventbus.MarkerEvent;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.eventbus.local.FavoredCardsChangedEvent;
import com.ellerio.story72h.eventbus.common.ListStateEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FollowFragment extends BaseRecyclerFragment2 {
    HomeActivity homeActivity;

    public static FollowFragment newInstance() {
        FollowFragment dashboardFragment = new FollowFragment();
        return dashboardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = (HomeActivity) getActivity();
    }

    public void onEventMainThread(ListStateEvent listStateEvent) {
        switch (listStateEvent.type) {
            // Removes the first card of cardType 1 whose localDbId matches the event's userId;
            // nothing changes if none matches.
            case 0:
                int rIndex = -1;
                for (int i = 0; i < cards.size(); i++) {
                    CardInfo card = cards.get(i);
                    if (card.cardType == 1 && listStateEvent.userId != null && listStateEvent.userId.equals(card.localDbId)) {
                        rIndex = i;
                        break;
                    }
                }
                if (rIndex == -1) {
                    break;
                }
                cards.remove(rIndex);
                // A list emptied by the removal gets a full refresh; otherwise only that row's
                // removal is animated.
                if (cards.size() == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRemoved(rIndex);
                }
                break;
            case 1:
                FavoredCardsChangedEvent p = new FavoredCardsChangedEvent();
                onEventMainThread(p);
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(MarkerEvent scrollToTopEvent) {
        // Rebuilds from the favored cards first, then jumps to the top.
        FavoredCardsChangedEvent p = new FavoredCardsChangedEvent();
        onEventMainThread(p);
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    public void onEventMainThread(FavoredCardsChangedEvent favoredCardsChangedEvent) {
        int size = CardCache.getInstance().favoredIds.size();
        ArrayList<CardInfo> newCards = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Long id = CardCache.getInstance().favoredIds.get(i);
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id.longValue());
            if (cardInfo != null) {
                newCards.add(cardInfo);
            }
        }
        // Annotation cards are inserted afterwards at index 0 one by one, so rows A,B,C end up as
        // C,B,A ahead of the sorted cards.
        Collections.sort(newCards, CardComparators.BY_TIMESTAMP);
        List<Annotation> annotations = DbManager.getInstance().getDaoSession().getDbLocalCardInfoDao().queryBuilder().list();
        if (!annotations.isEmpty()) {
            for (Annotation annotation : annotations) {
                CardInfo cardInfo = new CardInfo(annotation);
                newCards.add(0, cardInfo);
            }
        }
        cards.clear();
        cards.addAll(newCards);
        adapter.notifyDataSetChanged();
        // Turns load-more back on after an empty type 3 action has switched it off.
        adapter.showFooter = true;
        stopRefresh();
    }


    public void onEventMainThread(ListActionEvent p) {
        // Only type 3 is handled. Unlike the favored rebuild, no Annotation cards are added, and
        // an empty result keeps the old cards but hides the footer.
        if (p.type == 3) {
            ArrayList<CardInfo> list = new ArrayList<>();
            for (Long id : CardCache.getInstance().favoredIds) {
                if (id == null) continue;
                CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id.longValue());
                if (cardInfo == null) continue;
                list.add(cardInfo);
            }
            if (!list.isEmpty()) {
                Collections.sort(list, CardComparators.BY_TIMESTAMP);
                cards.clear();
                cards.addAll(list);
                // The list is replaced, so a full refresh is done.
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }

            } else {
                // With showFooter false, loadMoreData returns without posting anything.
                adapter.showFooter = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadInitialData() {
        // The observer and scroll listener are registered before the login check, so they are in
        // place even when logged out.
        adapter.registerAdapterDataObserver(new FollowAdapterObserver(this));
        recyclerView.getRecyclerView().addOnScrollListener(new FollowScrollListener(this));
        // When logged out, no local cards are loaded and no refresh is posted.
        if (!CurrentSession.getInstance().isLoggedIn()) {
            return;
        }

        final ArrayList<CardInfo> list = new ArrayList<>();
        // Reads up to 100 StoryRecord rows with Relation 1 or 3 and collects their non-null
        // category ids as publisher ids.
        List<StoryRecord> StoryRecords = DbManager.getInstance().getDaoSession().getDbUserInfoDao().queryBuilder().whereOr(DbUserInfoDao.Properties.Relation.eq(1), DbUserInfoDao.Properties.Relation.eq(3)).limit(100).list();
        List<Story> fileAttrsInfos = new ArrayList<>();
        List<Long> createIds = new ArrayList<>();
        if (!StoryRecords.isEmpty()) {
            for (StoryRecord StoryRecord : StoryRecords) {
                Long id = StoryRecord.getCategoryId();
                if (id != null) {
                    createIds.add(id);
                }
            }
        }
        //我发布的
        createIds.add(CurrentSession.getInstance().getUserId());

        if (!createIds.isEmpty()) {
            // Takes the ten stories with the highest FileId published by any of the collected ids.
            fileAttrsInfos = DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao().queryBuilder().where(DbFileAttrsInfoDao.Properties.PublisherUserId.in(createIds)).orderDesc(DbFileAttrsInfoDao.Properties.FileId).limit(10).list();
        }

        for (Story fileAttrsInfo : fileAttrsInfos) {
            if (fileAttrsInfo == null || fileAttrsInfo.getId() == null) continue;
            // The cache is keyed by getId; on a miss the new card is cached so later lookups reuse
            // it.
            CardInfo card = CardCache.getInstance().cardInfos.get(fileAttrsInfo.getId().longValue());
            if (card == null) {
                card = new CardInfo(fileAttrsInfo);
                CardCache.getInstance().cardInfos.put(fileAttrsInfo.getId(), card);
            }
            list.add(card);
        }
        Collections.sort(list, CardComparators.BY_TIMESTAMP);
        List<Annotation> annotations = DbManager.getInstance().getDaoSession().getDbLocalCardInfoDao().queryBuilder().list();
        if (!annotations.isEmpty()) {
            for (Annotation annotation : annotations) {
                CardInfo cardInfo = new CardInfo(annotation);
                list.add(0, cardInfo);
            }
        }
        if (!list.isEmpty()) {
            // Appends to whatever cards already holds; the list is not cleared first.
            cards.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // After the local data is shown, a FOLLOW feed request is posted.
        onRefreshStarted();
    }


    @Override
    public void onRefreshStarted() {
        EventBus.getDefault().post(FeedType.FOLLOW);
        return;
    }

    @Override
    public void loadMoreData() {
        if (!adapter.showFooter) {
            return;
        }
        if (cards.size() != 0) {
            // The last card's timestamp is the cursor for older items; an empty list sends
            // nothing.
            IdPairEvent loadMoreEvent = new IdPairEvent();
            loadMoreEvent.type = 3;
            CardInfo cardInfo = cards.get(cards.size() - 1);
            loadMoreEvent.time = cardInfo.timestamp;
            EventBus.getDefault().post(loadMoreEvent);
        }
    }

    /**
     * Hands upload progress to the adapter, relying on createAdapter having built a
     * PublishCardAdapter.
     */
    public void onEventMainThread(FileSelectEvent progressEvent) {
        ((PublishCardAdapter) adapter).updateProgress(progressEvent);
    }


    @Override
    public CardListAdapter createAdapter() {
        // The adapter shares the cards list, so changing cards and notifying updates the view.
        return new PublishCardAdapter(this, getActivity(), cards);
    }
}
