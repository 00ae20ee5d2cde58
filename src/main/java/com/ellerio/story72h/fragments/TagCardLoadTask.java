/*
 * Loads the current user's cards for a tag from the local database off the main thread and hands
 * them to the fragment. queryCards reads up to 26 newest tag relations, limited to stories the
 * user published. It takes cards already in CardCache and fetches the rest in one query, caching
 * them. onCardsLoaded then appends the sorted result to the fragment's list and calls requestData
 * for the event-driven refresh.
 */
package com.ellerio.story72h.fragments;

import android.os.AsyncTask;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.EntityConverter;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TagCardLoadTask extends AsyncTask<Void, Void, List<CardInfo>> {
    final TagCardFragment owner;

    TagCardLoadTask(TagCardFragment owner) {
        this.owner = owner;
    }

    @Override
    protected List<CardInfo> doInBackground(Void... params) {
        // Runs on the AsyncTask worker thread; the fragment's DAOs must already be set by
        // onCreate.
        List<CardInfo> cards = queryCards(params);
        return cards;
    }

    @Override
    protected void onPostExecute(List<CardInfo> cards) {
        onCardsLoaded(cards);
    }

    protected List<CardInfo> queryCards(Void... params) {
        List<CardInfo> cards = new ArrayList<>();
        QueryBuilder<StoryTag> queryBuilder = owner.fileToTagDao.queryBuilder();
        queryBuilder.where(DbFileToTagDao.Properties.tagId.eq(owner.tagId))
                .join(DbFileAttrsInfoDao.Properties.fileId, Story.class)
                .where(DbFileAttrsInfoDao.Properties.publisherUserId.eq(CurrentSession.getInstance().getUserId()));
        List<StoryTag> relations = queryBuilder
                .orderDesc(DbFileToTagDao.Properties.timestamp)
                .limit(26)
                .list();
        List<Long> storyIds = new ArrayList<>();
        for (StoryTag relation : relations) {
            Long storyId = relation.getStoryId();
            if (storyId == null) {
                continue;
            }
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(storyId);
            if (cardInfo != null) {
                cards.add(cardInfo);
            } else {
                storyIds.add(storyId);
            }
        }
        List<Story> storyList = owner.fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.fileId.in(storyIds)).list();
        List<CardInfo> queryCards = EntityConverter.toCardInfos(storyList);
        for (CardInfo queryCard : queryCards) {
            // Converted cards are put into CardCache by file_id so the fragment's event handler
            // can later find them by id.
            CardCache.getInstance().cardInfos.put(queryCard.file_id, queryCard);
            cards.add(queryCard);
        }
        Collections.sort(cards, CardComparators.BY_TIMESTAMP);
        return cards;
    }

    protected void onCardsLoaded(List<CardInfo> cards) {
        // Runs on the main thread; cards are appended, not replaced, and the footer stays hidden
        // until a first-page reply decides it.
        owner.cards.addAll(cards);
        owner.adapter.showFooter = false;
        owner.adapter.notifyDataSetChanged();
        owner.requestData();
    }
}
