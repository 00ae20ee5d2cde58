/*
 * Builds a fresh CardInfo for each ins file attribute on a worker thread. On the main thread it
 * then replaces the cards in UserHomeDetailActivity's fragment, or calls initDaos if there were
 * none.
 */
package com.ellerio.story72h.activity;

import android.os.AsyncTask;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.ArrayList;
import java.util.List;

class UserHomeInsCardTask extends AsyncTask<List<FileAttribute>, Void, List<CardInfo>> {
    final UserHomeInsFileCallback callback;

    UserHomeInsCardTask(UserHomeInsFileCallback callback) {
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

        // Only params[0] is used; null or empty input gives null, which steers showCards to
        // initDaos.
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
        // Results arriving after the activity is no longer alive are dropped.
        if (callback.activity.isAlive()) {
            if (cardInfoList != null) {
                // Replacing rather than appending is what separates this task from
                // UserHomeInsCardBuildTask.
                callback.activity.fragment.replaceCards(cardInfoList);
            } else {
                callback.activity.fragment.initDaos();
            }
        }
    }

}
