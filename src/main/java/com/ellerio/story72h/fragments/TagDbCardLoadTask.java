/*
 * Loads up to 29 of one tag's stored cards off the main thread and hands them to
 * TagDbCardFragment. Card ids come from the file-to-tag table, newest first. Cards already in
 * CardCache are reused. onPostExecute appends the sorted cards, hides the footer and starts the
 * fragment's network request.
 */
package com.ellerio.story72h.fragments;

import android.os.AsyncTask;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.EntityConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class TagDbCardLoadTask extends AsyncTask<Void, Void, List<CardInfo>> {
    final TagDbCardFragment owner;

    TagDbCardLoadTask(TagDbCardFragment owner) {
        this.owner = owner;
    }

    /**
     * Runs on the background thread through doInBackground.
     */
    protected List<CardInfo> queryCards(Void... params) {
        ArrayList fileIdList = new ArrayList();
        // Fetches the 29 most recent tag links by timestamp. Links whose story id is null are
        // skipped further down.
        List<StoryTag> fileInfoList = this.owner.fileToTagDao.queryBuilder().where(DbFileToTagDao.Properties.tagId.eq(this.owner.tagId)).orderDesc(DbFileToTagDao.Properties.timestamp).limit(29).list();
        ArrayList missedFileId = new ArrayList();

        Long fileId;
        CardInfo cardInfo;
        for (StoryTag fileInfo : fileInfoList) {
            fileId = fileInfo.getStoryId();
            if(fileId != null) {
                cardInfo = CardCache.getInstance().cardInfos.get(fileId.longValue());
                if (cardInfo != null) {
                    fileIdList.add(cardInfo);
                } else {
                    missedFileId.add(fileId);
                }
            }
        }

        // Cards not in the cache are loaded from the file attributes table
        List missedFileAttrInfoList = this.owner.fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.fileId.in(missedFileId)).list();
        // The converted cards are also put into the shared CardCache, so later id replies handled
        // by the fragment can find them.
        Iterator iterator = EntityConverter.toCardInfos(missedFileAttrInfoList).iterator();
        while (iterator.hasNext()) {
            cardInfo = (CardInfo) iterator.next();
            CardCache.getInstance().cardInfos.put(cardInfo.file_id, cardInfo);
            fileIdList.add(cardInfo);
        }
        // Cached cards and newly built cards are merged in one list, so this sort alone sets the
        // final order.
        Collections.sort(fileIdList, CardComparators.BY_TIMESTAMP);
        return fileIdList;
    }

    protected void publishCards(List<CardInfo> cardInfos) {
        // Runs on the main thread. The cards are appended and the footer stays hidden until the
        // network reply decides. requestData is then called, and its refresh reply replaces these
        // cards.
        this.owner.cards.addAll(cardInfos);
        this.owner.adapter.showFooter = false;
        this.owner.adapter.notifyDataSetChanged();
        this.owner.requestData();
    }

    protected List<CardInfo> doInBackground(Void... object) {
        return this.queryCards(object);
    }

    protected void onPostExecute(List<CardInfo> object) {
        this.publishCards(object);
    }
}
