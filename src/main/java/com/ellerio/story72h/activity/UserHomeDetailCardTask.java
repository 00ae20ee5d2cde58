/*
 * Builds cards for UserHomeDetailActivity's first file list. On a worker thread it saves the file
 * infos and looks their cards up in CardCache; on the main thread it then replaces the fragment's
 * cards and initialises its list.
 */
package com.ellerio.story72h.activity;

import android.os.AsyncTask;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.ArrayList;
import java.util.List;

class UserHomeDetailCardTask extends AsyncTask<List<FileAttribute>, Void, List<CardInfo>> {
    final UserHomeDetailFileCallback callback;

    UserHomeDetailCardTask(UserHomeDetailFileCallback callback) {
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

    protected List<CardInfo> loadCards(List<FileAttribute>... params) {
        List<FileAttribute> fileAttributeList = params[0];
        List<CardInfo> cardInfoList;

        // Null or empty input gives null, and showCards then changes nothing on screen.
        if (fileAttributeList == null || fileAttributeList.isEmpty()) {
            cardInfoList = null;
        } else {
            List<Long> fileIds = new ArrayList<>();
            cardInfoList = new ArrayList<>();

            FileInfoSaver.saveFileInfos(fileAttributeList, true);
            for (FileAttribute fileAttribute : fileAttributeList) {
                fileIds.add(fileAttribute.file_id);
            }

            // Walks the ids in response order and leaves out any with no cached card, so non-empty
            // input can still produce an empty list.
            for (Long id : fileIds) {
                CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id);
                if (cardInfo == null) {
                    continue;
                }
                cardInfoList.add(cardInfo);
            }
        }

        return cardInfoList;
    }

    protected void showCards(List<CardInfo> cardInfoList) {
        if (callback.activity.isAlive()) {
            if (cardInfoList != null) {
                // Cards are replaced before initList runs, and an empty result still goes through
                // replaceCards.
                callback.activity.fragment.replaceCards(cardInfoList);
                callback.activity.fragment.initList();
            }
        }
    }

}
