/*
 * Loads DiscoverFragment2's first cards for its tag from the local database on a background
 * thread, then shows them and asks for fresh data. loadCards runs in doInBackground and showCards
 * in onPostExecute on the main thread. Only showCards touches the fragment's cards list and
 * adapter.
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

class LoadCardsTask extends AsyncTask<Void, Void, List<CardInfo>> {

    final DiscoverFragment2 fragment;

    LoadCardsTask(DiscoverFragment2 df) {
        this.fragment = df;
    }

    @Override
    protected List<CardInfo> doInBackground(Void... params) {
        // query ids of the tag.
        return loadCards(params);
    }

    @Override
    protected void onPostExecute(List<CardInfo> cards) {
        showCards(cards);
    }

    protected List<CardInfo> loadCards(Void[] params) {
        List<CardInfo> cards = new ArrayList<>();
        // Reads the 29 newest tag links for fragment.tagId, newest first. Links with a null story
        // id are dropped.
        List<StoryTag> ftts = fragment.fileToTagDao.queryBuilder().where(DbFileToTagDao.Properties.tagId.eq(fragment.tagId)).orderDesc(DbFileToTagDao.Properties.timestamp).limit(29).list();
        ArrayList<Long> storyIds = new ArrayList<>();
        for (StoryTag ftt : ftts) {
            Long storyId = ftt.getStoryId();
            if (storyId != null) {
                storyIds.add(storyId);
            }
        }
        // Keeps only stories whose source is null. The query gives no ordering, so the result is
        // sorted by timestamp at the end.
        List<Story> infos = fragment.fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.id.in(storyIds), DbFileAttrsInfoDao.Properties.source.isNull()).list();
        ArrayList<Story> remainedInfos = new ArrayList<>();
        for (Story info : infos) {
            // Cards already in CardCache are reused; only the rest are converted, and each
            // converted card is stored in the cache under its file_id. Example: 29 stories with 20
            // cached gives 9 conversions.
            CardInfo c = CardCache.getInstance().cardInfos.get(info.getId());
            if (c != null) {
                cards.add(c);
            } else {
                remainedInfos.add(info);
            }
        }
        List<CardInfo> cardInfos = EntityConverter.toCardInfos(remainedInfos);
        for (CardInfo ci : cardInfos) {
            CardCache.getInstance().cardInfos.put(ci.file_id, ci);
            cards.add(ci);
        }
        Collections.sort(cards, CardComparators.BY_TIMESTAMP);
        return cards;
    }

    protected void showCards(List<CardInfo> cards) {
        fragment.cards.addAll(cards);
        // The footer stays hidden until requestData's reply, an IdListEvent with loadType 1, sets
        // showFooter from the reply's size.
        fragment.adapter.showFooter = false;
        fragment.adapter.notifyDataSetChanged();
        // The network request is only sent after the local cards are on screen.
        fragment.requestData();
    }
}
