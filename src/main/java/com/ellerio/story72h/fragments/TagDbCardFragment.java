/*
 * Shows one tag's cards, first from the local database and then from a network request made
 * through the EventBus. setupList starts TagDbCardLoadTask, which reads the stored cards off the
 * main thread, shows them and then calls requestData. The FollowIdsEvent reply for this tag and
 * requester then replaces the list or extends it. Paging uses a page counter that requestData
 * resets to 1 and requestMore increments. The footer flag reflects whether a full page of 30 ids
 * came back.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.eventbus.filelist.FollowIdsEvent;
import com.ellerio.story72h.eventbus.filelist.PageSizeEvent;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagDbCardFragment extends BaseRecyclerFragment3 {
    private static final String KEY_TAG_ID = "tagId";
    private static final String KEY_TAG_NAME = "tagName";
    /**
     * TagDbCardLoadTask reads these DAOs and tagId, so onCreate must have run before setupList.
     */
    DbFileAttrsInfoDao fileAttrsDao;
    DbFileToTagDao fileToTagDao;
    /**
     * Page number for PageSizeEvent requests. It is 1 after requestData, and each requestMore adds
     * one.
     */
    int page = 1;
    DbTagDao tagDao;
    long tagId;
    String tagName;

    public static TagDbCardFragment newInstance(long tagId, String tagName) {
        TagDbCardFragment fragment = new TagDbCardFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("tagId", tagId);
        bundle.putString("tagName", tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.tagId = bundle.getLong("tagId");
        this.tagName = bundle.getString("tagName");
        setupRecyclerView();
    }

    /**
     * Takes the three DAOs from DbManager's shared session.
     */
    private void setupRecyclerView() {
        this.tagDao = DbManager.getInstance().getDaoSession().getDbTagDao();
        this.fileAttrsDao = DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao();
        this.fileToTagDao = DbManager.getInstance().getDaoSession().getDbFileToTagDao();
    }

    public void onEventMainThread(FollowIdsEvent followIdsEvent) {
        // Replies are broadcast, so both the tag id and the requester identity must match this
        // fragment.
        if (followIdsEvent.tagId == this.tagId && followIdsEvent.requester == this) {
            List<Long> idList = followIdsEvent.fileIds;
            switch (followIdsEvent.loadType) {
                case 1:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList<CardInfo> cardInfos = new ArrayList();
                        // Ids with no card in CardCache are skipped, so the number of cards can be
                        // lower than the number of ids.
                        for (Long id : idList) {
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id.longValue());
                            if (cardInfo != null) {
                                cardInfos.add(cardInfo);
                            }
                        }
                        // Refresh results are sorted by timestamp; appended pages are not.
                        Collections.sort(cardInfos, CardComparators.BY_TIMESTAMP);
                        this.cards.clear();
                        this.cards.addAll(cardInfos);
                        // The footer shows only when the page returned at least 30 ids. Example:
                        // 30 ids with one not cached gives 29 cards, and the footer still shows.
                        this.adapter.showFooter = idList.size() >= 30;
                        this.adapter.notifyDataSetChanged();
                        stopRefreshing();
                        return;
                    }
                    // A null or empty refresh reply empties the list, including the cards loaded
                    // from the database, and hides the footer.
                    this.cards.clear();
                    this.adapter.showFooter = false;
                    this.adapter.notifyDataSetChanged();
                    stopRefreshing();
                    return;
                case 2:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList<CardInfo> cardInfos = new ArrayList();
                        for (Long id : idList) {
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id.longValue());
                            if (cardInfo != null) {
                                cardInfos.add(cardInfo);
                            }
                        }
                        // startPos is the old size. Example: 30 cards are shown and 30 ids come
                        // back with 29 cached, so range (30, 29) is inserted and the footer stays
                        // on.
                        int startPos = this.cards.size();
                        this.cards.addAll(cardInfos);
                        // A page of any size other than 30 ends paging: the footer is switched off
                        // and the whole list is redrawn.
                        if (idList.size() != 30) {
                            this.adapter.showFooter = false;
                            this.adapter.notifyDataSetChanged();
                        } else {
                            try {
                                this.adapter.notifyItemRangeInserted(startPos, this.cards.size() - startPos);
                            } catch (Exception e) {
                                this.adapter.notifyDataSetChanged();
                            }
                        }
                        stopRefreshing();
                        return;
                    }
                    // An empty appended page switches the footer off so no more pages are
                    // requested.
                    this.adapter.showFooter = false;
                    this.adapter.notifyDataSetChanged();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public BaseGridCardAdapter createAdapter() {
        return new TagDbCardAdapter(this, getActivity(), this.cards);
    }

    @Override
    public void setupList() {
        // Loads the stored cards in the background. The task's main-thread step calls requestData,
        // so the network request follows the local fill.
        new TagDbCardLoadTask(this).execute(new Void[0]);
    }

    @Override
    public void requestData() {
        // The first request is page 1 with a page size of 30, the size the FollowIdsEvent handler
        // checks. Its load type is not set here.
        PageSizeEvent pageSizeEvent = new PageSizeEvent();
        pageSizeEvent.requester = this;
        pageSizeEvent.tagId = this.tagId;
        this.page = 1;
        pageSizeEvent.page = this.page;
        pageSizeEvent.pageSize = 30;
        EventBus.getDefault().post(pageSizeEvent);
    }

    @Override
    public void requestMore() {
        // Does nothing while the list is empty. Otherwise it asks for the next page with load type
        // 2, so the reply is appended. pageSize is not set on this request.
        if (this.cards.size() != 0) {
            this.page++;
            PageSizeEvent pageSizeEvent = new PageSizeEvent();
            pageSizeEvent.tagId = this.tagId;
            pageSizeEvent.page = this.page;
            pageSizeEvent.requester = this;
            pageSizeEvent.loadType = 2;
            EventBus.getDefault().post(pageSizeEvent);
        }
    }
}
