/*
 * Loads the cards for a page of fetched file attributes off the main thread and hands them to the
 * DiscoverFragment reached through the callback. In the background it saves the attributes, then
 * looks up each file id in the CardCache. On the main thread a non-null result is appended, while
 * a null result makes the fragment call initLayoutManager instead.
 */
package com.ellerio.story72h.fragments;

import android.os.AsyncTask;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.ArrayList;
import java.util.List;

class CardInfoLoadTask extends AsyncTask<List<FileAttribute>, Object, List<CardInfo>> {
    final FileListCallback callback;

    CardInfoLoadTask(FileListCallback callback) {
        super();
        this.callback = callback;
    }


    @Override
    protected List<CardInfo> doInBackground(List<FileAttribute>... params) {
        return loadCardInfos(params);
    }

    @Override
    protected void onPostExecute(List<CardInfo> cardInfos) {
        deliverCards(cardInfos);
    }

    /**
     * Only the first params list is read. Ids without a cached CardInfo are dropped, so the result
     * keeps response order but may be shorter. Null or empty input returns null, not an empty
     * list, which deliverCards treats differently.
     */
    protected List<CardInfo> loadCardInfos(List<FileAttribute>[] params) {
        List<CardInfo> list = null;
        List<FileAttribute> result = params[0];
        if (result != null && !result.isEmpty()) {
            List<Long> fileIds = new ArrayList<>();
            list = new ArrayList<>();
            // The attributes are saved before the cache lookups below.
            FileInfoSaver.saveFileInfos(result, true);
            for (FileAttribute fa : result) {
                fileIds.add(fa.file_id);
            }
            for (Long id : fileIds) {
                CardInfo cacheCard = CardCache.getInstance().cardInfos.get(id.longValue());
                if (cacheCard != null) {
                    list.add(cacheCard);
                }
            }
        }
        return list;
    }

    protected void deliverCards(List<CardInfo> cardInfos) {
        // Once the home activity is inactive, the fragment is left untouched and the result is
        // discarded.
        if (!callback.fragment.homeActivity.isActive()) {
            return;
        }
        if (cardInfos != null) {
            callback.fragment.appendCards(cardInfos);
        } else {
            callback.fragment.initLayoutManager();
        }
    }
}
