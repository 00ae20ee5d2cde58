/*
 * Loads a tag's cards from the local database on a worker thread and gives them to
 * TagPublicCardFragment. queryCards takes the 29 newest tag relations and fetches their stories
 * whose source is null. It reuses cards already in CardCache and converts and caches the rest.
 * onCardsLoaded appends the sorted cards on the main thread and then calls requestData.
 */
package com.ellerio.story72h.fragments;

import android.os.AsyncTask;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.EntityConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TagPublicCardLoadTask extends AsyncTask<Void, Void, List<CardInfo>> {
    final TagPublicCardFragment owner;

    TagPublicCardLoadTask(TagPublicCardFragment owner) {
        this.owner = owner;
    }

    @Override
    protected List<CardInfo> doInBackground(Void... params) {
        List<CardInfo> cards = queryCards(params);
        return cards;
    }

    @Override
    protected void onPostExecute(List<CardInfo> cards) {
        onCardsLoaded(cards);
    }

    protected List<CardInfo> queryCards(Void... params) {
        List<CardInfo> cards = new ArrayList<>();
        // No user filter applies here, unlike TagCardLoadTask, and the limit is 29 rather than 26.
        List<StoryTag> relations = owner.fileToTagDao.queryBuilder()
                .where(DbFileToTagDao.Properties.tagId.eq(owner.tagId))
                .orderDesc(DbFileToTagDao.Properties.timestamp)
                .limit(29)
                .list();
        List<Long> storyIds = new ArrayList<>();
        for (StoryTag relation : relations) {
            Long storyId = relation.getStoryId();
            if (storyId != null) {
                storyIds.add(storyId);
            }
        }
        // Both conditions must hold, so a story with a source set is left out even when it is
        // cached.
        List<Story> storyList = owner.fileAttrsDao.queryBuilder().where(
                DbFileAttrsInfoDao.Properties.fileId.in(storyIds),
                DbFileAttrsInfoDao.Properties.source.isNull()
        ).list();
        List<Story> querys = new ArrayList<>();
        for (Story story : storyList) {
            // The cache is checked after the database filter, so a cached card appears only if its
            // story passed that filter.
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(story.getId().longValue());
            if (cardInfo != null) {
                cards.add(cardInfo);
            } else {
                querys.add(story);
            }
        }
        List<CardInfo> cardInfoList = EntityConverter.toCardInfos(querys);
        for (CardInfo queryCard : cardInfoList) {
            // New cards go into CardCache under file_id, where the fragment's event handler later
            // looks ids up.
            CardCache.getInstance().cardInfos.put(queryCard.file_id, queryCard);
            cards.add(queryCard);
        }
        Collections.sort(cards, CardComparators.BY_TIMESTAMP);
        return cards;
    }

    protected void onCardsLoaded(List<CardInfo> cards) {
        // Appends rather than replaces; a later first-page reply clears and refills the list.
        owner.cards.addAll(cards);
        owner.adapter.showFooter = false;
        owner.adapter.notifyDataSetChanged();
        owner.requestData();
    }
}
