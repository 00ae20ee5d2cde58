/*
 * On a worker thread, saves the user's file infos and collects their cards from CardCache. It then
 * shows them on UserHomePageActivity, or shows the empty state.
 */
package com.ellerio.story72h.activity;

import android.os.AsyncTask;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.ArrayList;
import java.util.List;

class UserFileOwnerTask extends AsyncTask<List<FileAttribute>, Void, List<CardInfo>> {
    final UserFileOwnerCallback callback;

    UserFileOwnerTask(UserFileOwnerCallback callback) {
        this.callback = callback;
    }

    @SafeVarargs
    @Override
    protected final List<CardInfo> doInBackground(List<FileAttribute>... params) {
        return loadCards(params);
    }

    @Override
    protected void onPostExecute(List<CardInfo> cardInfoList) {
        showCards(cardInfoList);
    }

    /**
     * Only params[0] is read; null or empty input returns null, which showCards turns into
     * showNoFiles.
     */
    protected List<CardInfo> loadCards(List<FileAttribute>... params) {
        List<FileAttribute> fileAttributeList = params[0];
        List<CardInfo> cardInfoList;

        if (fileAttributeList == null || fileAttributeList.isEmpty()) {
            cardInfoList = null;
        } else {
            List<Long> fileIds = new ArrayList<>();
            cardInfoList = new ArrayList<>();

            // Runs before the cache lookup, so the lookup sees CardCache as this call leaves it.
            FileInfoSaver.saveFileInfos(fileAttributeList, true);
            for (FileAttribute fileAttribute : fileAttributeList) {
                fileIds.add(fileAttribute.file_id);
            }

            // Cards keep the response order, and ids missing from the cache are skipped: files 5,
            // 7 and 9 with only 5 and 9 cached give two cards. If none are cached, the empty
            // non-null list still goes to showFileCards.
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
                callback.activity.showFileCards(cardInfoList);
            } else {
                callback.activity.showNoFiles();
            }
        }
    }

}
