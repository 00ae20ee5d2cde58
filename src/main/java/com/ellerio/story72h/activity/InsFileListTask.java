/*
 * Builds one CardInfo per ins FileAttribute off the main thread. Then, on the main thread, it
 * shows the cards or the empty state on UserHomePageActivity.
 */
package com.ellerio.story72h.activity;

import android.os.AsyncTask;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.ArrayList;
import java.util.List;

class InsFileListTask extends AsyncTask<List<FileAttribute>, Void, List<CardInfo>> {
    final InsFileListCallback callback;

    InsFileListTask(InsFileListCallback callback) {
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
     * Only params[0] is read, and a null or empty list yields null rather than an empty list;
     * showCards maps that null to showNoFiles. Output order follows the input, so three files give
     * three cards in the same order.
     */
    protected List<CardInfo> loadCards(List<FileAttribute>... params) {
        List<FileAttribute> fileAttributeList = params[0];
        List<CardInfo> cardInfoList;

        if (fileAttributeList == null || fileAttributeList.isEmpty()) {
            cardInfoList = null;
        } else {
            cardInfoList = new ArrayList<>();

            for (FileAttribute fileAttribute : fileAttributeList) {
                cardInfoList.add(new CardInfo(fileAttribute));
            }
        }

        return cardInfoList;
    }

    protected void showCards(List<CardInfo> cardInfoList) {
        // Rechecked here because userType may become 0 while the task ran, for example after
        // FollowInsUserCallback handles a follow.
        if (callback.activity.userType == 0) return;//非insta，则返回
        if (callback.activity.isAlive()) {
            if (cardInfoList != null) {
                callback.activity.showFileCards(cardInfoList);
            } else {
                callback.activity.showNoFiles();
            }
        }
    }

}
