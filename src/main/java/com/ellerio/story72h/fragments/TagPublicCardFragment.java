/*
 * Shows all cards for one tag, with no login check and no user filter, and pages through them over
 * EventBus. setupList runs TagPublicCardLoadTask, which fills the shared cards list from the
 * database and then calls requestData. Replies arrive as IdListEvent: a first-page reply replaces
 * the list with the ids found in CardCache, a next-page reply appends them, and requestMore asks
 * for the page after the last card.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.eventbus.filelist.IdListEvent;
import com.ellerio.story72h.eventbus.filelist.LongPairPageEvent;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagPublicCardFragment extends BaseRecyclerFragment3 {

    private static final String KEY_TAG_ID = "tagId";
    private static final String KEY_TAG_NAME = "tagName";
    DbTagDao tagDao;
    DbFileToTagDao fileToTagDao;
    long tagId;
    String tagName;
    DbFileAttrsInfoDao fileAttrsDao;

    public static TagPublicCardFragment newInstance(long tagId, String tagName) {
        TagPublicCardFragment fragment = new TagPublicCardFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TAG_ID, tagId);
        args.putString(KEY_TAG_NAME, tagName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        tagId = args.getLong(KEY_TAG_ID);
        tagName = args.getString(KEY_TAG_NAME);
        // The method called here only fetches the three DAOs; it must run before
        // TagPublicCardLoadTask, which reads them.
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        tagDao = DbManager.getInstance().getDaoSession().getDbTagDao();
        fileAttrsDao = DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao();
        fileToTagDao = DbManager.getInstance().getDaoSession().getDbFileToTagDao();

    }

    public void onEventMainThread(IdListEvent event) {
        // Replies for another tag or another requester are ignored, so fragments sharing the bus
        // take only their own.
        if (event.tagId != this.tagId || event.requester != this) return;
        // 1: first page, 2: next page
        switch (event.loadType) {
            case 1:
                List<Long> ids = event.fileIds;
                if (ids == null || ids.isEmpty()) {
                    cards.clear();
                    adapter.notifyDataSetChanged();
                    stopRefreshing();
                } else {
                    List<CardInfo> cardInfoList = new ArrayList<>();
                    for (long id : ids) {
                        CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id);
                        // Ids not held in CardCache are dropped.
                        if (cardInfo != null) {
                            cardInfoList.add(cardInfo);
                        }
                    }
                    Collections.sort(cardInfoList, CardComparators.BY_TIMESTAMP);
                    cards.clear();
                    cards.addAll(cardInfoList);
                    // A footer appears only when at least 26 cached cards come back; e.g. 30 ids
                    // of which 25 are cached hide it.
                    adapter.showFooter = cards.size() >= 26;
                    adapter.notifyDataSetChanged();
                    stopRefreshing();
                }
                break;
            case 2:
                List<Long> moreIds = event.fileIds;
                // An empty next page hides the footer and leaves the cards unchanged.
                if (moreIds == null || moreIds.isEmpty()) {
                    adapter.showFooter = false;
                    adapter.notifyDataSetChanged();
                } else {
                    List<CardInfo> cardInfoList = new ArrayList<>();
                    for (long id : moreIds) {
                        CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id);
                        if (cardInfo != null) {
                            cardInfoList.add(cardInfo);
                        }
                    }
                    // Example: 26 cards plus 10 cached new ids notify 10 inserts starting at index
                    // 26; the new cards are not re-sorted.
                    int startIndex = cards.size();
                    cards.addAll(cardInfoList);
                    try {
                        adapter.notifyItemRangeInserted(startIndex, cards.size() - startIndex);
                    } catch (Exception ex) {
                        adapter.notifyDataSetChanged();
                    }
                    stopRefreshing();
                }
                break;
        }
    }

    @Override
    public void requestData() {
        // The first page asks for 26 items and sets no timestamp or loadType.
        LongPairPageEvent event = new LongPairPageEvent();
        event.requester = this;
        event.tagId = tagId;
        event.count = 26;
        EventBus.getDefault().post(event);
    }

    @Override
    public void requestMore() {
        // An empty list has no last card to page from, so no request is made.
        if (0 == cards.size()) {
            return;
        }
        CardInfo last = cards.get(cards.size() - 1);
        LongPairPageEvent event = new LongPairPageEvent();
        event.tagId = tagId;
        // The last card's timestamp is the cursor for the next 30 items.
        event.timestamp = last.timestamp;
        event.count = 30;
        event.requester = this;
        event.loadType = 2;
        EventBus.getDefault().post(event);
    }

    @Override
    public BaseGridCardAdapter createAdapter() {

        return new TagPublicCardAdapter(this, getActivity(), cards);
    }

    @Override
    public void setupList() {
        // Unlike TagCardFragment, the load runs without a login check and without setting up an
        // empty view.
        new TagPublicCardLoadTask(this).execute();
    }
}
