/*
 * Keeps process-wide card state in public fields, reached through getInstance, which returns the
 * single CardCache built by CardCacheHolder. The remove and update methods change cardInfos keyed
 * by file id. They reject null or zero ids and null attributes by logging an error instead of
 * throwing. The id lists, the id map and the date-grouped map are not touched by any method here,
 * so callers read and write them directly.
 */
package com.ellerio.story72h;

import android.support.v4.util.LongSparseArray;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CardCache {
    public static final String TAG = "CardCache";
    /**
     * Holds cards keyed by file id. Every remove and update method in this class works on this
     * array.
     */
    public LongSparseArray<CardInfo> cardInfos = new LongSparseArray<>();
    public LongSparseArray<UserAttribute> userAttributes = new LongSparseArray<>();
    public List<Long> pendingDeleteIds = Collections.synchronizedList(new ArrayList<Long>());
    public Map<Long, Long> idMap = Collections.synchronizedMap(new HashMap<Long, Long>());
    public List<Long> loadedIds = Collections.synchronizedList(new ArrayList<Long>());
    public List<Long> cachedIds = Collections.synchronizedList(new ArrayList<Long>());
    public List<Long> fansIds = Collections.synchronizedList(new ArrayList<Long>());
    public List<Long> favoredIds = Collections.synchronizedList(new ArrayList<Long>());
    /**
     * The TreeMap keeps date keys in the natural order of their strings, so iterating it returns
     * the groups sorted by that text.
     */
    public Map<String, ArrayList<CardInfo>> cardsByDate = Collections
            .synchronizedMap(new TreeMap<String, ArrayList<CardInfo>>());

    /**
     * The constructor is package-private, and the shared instance is the one held by
     * CardCacheHolder.
     */
    CardCache() {
    }

    public static CardCache getInstance() {
        return CardCacheHolder.INSTANCE;
    }


    /**
     * 删除多个文件
     *
     * @param fileIds 文件列表
     */
    public void removeCards(List<Long> fileIds) {
        for (Long fileId : fileIds) {
            // A null or zero id is logged and skipped, and the loop carries on, so one bad id does
            // not stop the rest. A null list throws as soon as iteration starts.
            if (fileId == null || fileId == 0) {
                LogUtils.logError(TAG, "文件ID错误" + fileId);
            } else {
                // This writes through getInstance(), so it always changes the shared cache,
                // whichever CardCache the method is called on.
                getInstance().cardInfos.remove(fileId);
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileId 文件ID
     */
    public boolean removeCard(Long fileId) {
        // Returns false only for a null or zero id. A true result does not mean a card was
        // present, because removing a missing key changes nothing. Negative ids pass this check.
        if (fileId == null || fileId == 0) {
            LogUtils.logError(TAG, "文件ID错误" + fileId);
            return false;
        }
        getInstance().cardInfos.remove(fileId);
        return true;
    }

    /**
     * 更新或添加单个文件到缓存
     */
    public boolean updateCard(FileAttribute fileAttribute) {
        if (fileAttribute == null) {
            LogUtils.logError(TAG, "文件为空");
            return false;
        }

        // If a card already exists, it is updated in place, so any holder of that CardInfo sees
        // the new attributes. Otherwise a new CardInfo is built from the attributes and stored
        // under file_id.
        CardInfo cardItem = getInstance().cardInfos.get(fileAttribute.file_id);
        if (cardItem != null) {
            cardItem.update(fileAttribute);//文件属性更新
        } else {
            getInstance().cardInfos.put(fileAttribute.file_id, new CardInfo(fileAttribute));//添加到缓存
        }
        return true;
    }

    /**
     * 更新或者添加多个文件到缓存
     */
    public void updateCards(List<FileAttribute> fileAttributes) {
        // Null or empty input is logged and ignored. Null entries inside the list reach
        // updateCard, which logs each one and returns false.
        if (fileAttributes == null || fileAttributes.isEmpty()) {
            LogUtils.logError(TAG, "文件列表为空");
            return;
        }
        for (FileAttribute fileAttribute : fileAttributes) {
            updateCard(fileAttribute);
        }
    }

    /**
     * id大于0且缓存中没有该id时，添加至缓存
     *
     * @param id 文件id
     * @param cardInfo 文件
     */
    public void putCardIfAbsent(long id, CardInfo cardInfo) {
        // This accepts only positive ids: for example, id -5 is never stored, and an id that is
        // already present keeps its old card. A key stored with a null value counts as absent here
        // and can be filled. Unlike the other methods, this one writes to this instance's
        // cardInfos.
        if (id > 0 && cardInfos.get(id) == null) {
            cardInfos.put(id, cardInfo);
        }
    }
}
