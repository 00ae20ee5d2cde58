/*
 * Shows the current user's cards for one tag, given through arguments, and pages through them over
 * EventBus. setupList sets up the empty view and, only for a logged-in user, runs TagCardLoadTask,
 * which fills the shared cards list from the local database and then calls requestData. Replies
 * arrive as IdsPageEvent: a first-page reply replaces the list with the ids found in CardCache,
 * and a next-page reply appends them. requestMore asks for the page after the last card, and the
 * adapter and load task read cards, tagId and tagName straight from this fragment.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.eventbus.filelist.IdsPageEvent;
import com.ellerio.story72h.eventbus.filelist.LongPairEvent;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.LoginPrompts;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagCardFragment extends BaseRecyclerFragment3 {

    private static final String KEY_TAG_ID = "tagId";
    private static final String KEY_TAG_NAME = "tagName";
    DbTagDao tagDao;
    DbFileToTagDao fileToTagDao;
    long tagId;
    String tagName;
    DbFileAttrsInfoDao fileAttrsDao;

    /**
     * The tag goes into the arguments so onCreate can read tagId and tagName back when the system
     * recreates the fragment.
     */
    public static TagCardFragment newInstance(long tagId, String tagName) {
        TagCardFragment fragment = new TagCardFragment();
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
        initDaos();

    }


    private void initDaos() {
        tagDao = DbManager.getInstance().getDaoSession().getDbTagDao();
        fileAttrsDao = DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao();
        fileToTagDao = DbManager.getInstance().getDaoSession().getDbFileToTagDao();

    }

    public void onEventMainThread(IdsPageEvent event) {
        // Replies for another tag or another requester are ignored, so several fragments can
        // listen on the same bus.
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
                        // Ids missing from CardCache are dropped, so the list can be shorter than
                        // the id list.
                        CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id);
                        if (cardInfo != null) {
                            cardInfoList.add(cardInfo);
                        }
                    }
                    Collections.sort(cardInfoList, CardComparators.BY_TIMESTAMP);
                    cards.clear();
                    cards.addAll(cardInfoList);
                    // The footer shows only when at least 26 cards survive the cache lookup; e.g.
                    // 26 ids with 2 not cached give 24 cards and no footer.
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
                    // New cards are appended in event order without re-sorting; e.g. 26 cards plus
                    // 30 ids of which 28 are cached notify 28 inserts starting at index 26.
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
        // The first-page request sets no timestamp or loadType, unlike requestMore.
        LongPairEvent event = new LongPairEvent();
        event.requester = this;
        event.tagId = tagId;
        event.count = 26;
        EventBus.getDefault().post(event);
    }

    @Override
    public void requestMore() {
        // With no cards there is no last timestamp to page from, so nothing is requested.
        if (0 == cards.size()) {
            return;
        }
        CardInfo last = cards.get(cards.size() - 1);
        LongPairEvent event = new LongPairEvent();
        event.tagId = tagId;
        // The last card's timestamp is the paging cursor, and next pages ask for 30 items against
        // 26 for the first page.
        event.timestamp = last.timestamp;
        event.count = 30;
        event.requester = this;
        event.loadType = 2;
        EventBus.getDefault().post(event);
    }

    @Override
    public BaseGridCardAdapter createAdapter() {

        return new TagCardAdapter(this, getActivity(), cards);
    }

    @Override
    public void setupList() {
        setupEmptyView();
        // The empty view is set up for everyone, but local cards are loaded only for a logged-in
        // user.
        if (CurrentSession.getInstance().isLoggedIn()) {
            new TagCardLoadTask(this).execute();
        }
    }

    private void setupEmptyView() {
        list.setEmptyViewType(3);
        list.setEmptyImgClickListener(new EmptyViewClickListener(this));
    }

    /**
     * Returns true for a logged-in user; otherwise it shows the login dialog and returns false, so
     * the caller can stop.
     */
    public boolean setupRecyclerView() {
        if (CurrentSession.getInstance().isLoggedIn()) {
            return true;
        } else {
            LoginPrompts.showLoginRequiredDialog(getActivity());
            return false;
        }
    }


}
