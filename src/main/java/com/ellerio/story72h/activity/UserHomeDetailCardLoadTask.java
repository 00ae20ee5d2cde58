/*
 * Turns a page of file attributes for UserHomeDetailActivity into cached cards on a worker thread.
 * It appends them to the activity's fragment, or calls the fragment's initDaos when the result is
 * null.
 */
package com.ellerio.story72h.activity;

import android.os.AsyncTask;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.ArrayList;
import java.util.List;

class UserHomeDetailCardLoadTask extends AsyncTask<List<FileAttribute>, Void, List<CardInfo>> {
    final UserHomeDetailFileRetryCallback callback;

    UserHomeDetailCardLoadTask(UserHomeDetailFileRetryCallback callback) {
        this.callback = callback;
    }

    @SafeVarargs
    @Override
    protected final List<CardInfo> doInBackground(List<FileAttribute>... params) {
        return loadCards(params);
    }

    @Override
    protected void onPostExecute(List<CardInfo> cardInfos) {
        showCards(cardInfos);
    }

    /**
     * Reads only params[0], and null or empty input gives null. Otherwise the file infos are saved
     * first, then cards are looked up in CardCache by file_id in response order, skipping ids with
     * no cached card. For example, ids 3 and 4 with only 4 cached give one card.
     */
    protected List<CardInfo> loadCards(List<FileAttribute>... params) {
        List<FileAttribute> fileAttributeList = params[0];
        List<CardInfo> cardInfoList;

        if (fileAttributeList == null || fileAttributeList.isEmpty()) {
            cardInfoList = null;
        } else {
            cardInfoList = new ArrayList<>();
            List<Long> fileIds = new ArrayList<>();

            FileInfoSaver.saveFileInfos(fileAttributeList, true);
            for (FileAttribute fileAttribute : fileAttributeList) {
                fileIds.add(fileAttribute.file_id);
            }

            for (Long id : fileIds) {
                CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id);
                if (cardInfo == null) continue;
                cardInfoList.add(cardInfo);
            }
        }

        return cardInfoList;
    }

    protected void showCards(List<CardInfo> cardInfoList) {
        if (callback.activity.isAlive()) {
            if (cardInfoList != null) {
                // Appending keeps the cards already in the fragment, unlike
                // UserHomeDetailCardTask, which replaces them.
                callback.activity.fragment.appendCards(cardInfoList);
            } else {
                if (!callback.activity.fragment.hasCards()) {

                }
                callback.activity.fragment.initDaos();
            }
        }
    }

}
