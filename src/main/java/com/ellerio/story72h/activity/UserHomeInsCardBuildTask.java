/*
 * On a worker thread, turns a further page of ins file attributes into new CardInfo objects. It
 * appends them to UserHomeDetailActivity's fragment, or calls initDaos instead when the result is
 * null.
 */
package com.ellerio.story72h.activity;

import android.os.AsyncTask;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.ArrayList;
import java.util.List;

class UserHomeInsCardBuildTask extends AsyncTask<List<FileAttribute>, Void, List<CardInfo>> {
    final UserHomeInsFileRetryCallback callback;

    UserHomeInsCardBuildTask(UserHomeInsFileRetryCallback callback) {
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
     * Unlike the user file tasks, nothing is saved to or read from CardCache. Each attribute gets
     * a fresh CardInfo in input order, and null or empty input returns null.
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
        if (callback.activity.isAlive()) {
            if (cardInfoList != null) {
                // Appends to the existing cards; UserHomeInsCardTask is the counterpart that
                // replaces them.
                callback.activity.fragment.appendCards(cardInfoList);
            } else {
                callback.activity.fragment.initDaos();
            }
        }
    }

}
