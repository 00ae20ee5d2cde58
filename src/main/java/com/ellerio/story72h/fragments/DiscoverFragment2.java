/*
 * Shows the cards of one tag (tagId) in the three-column grid through a HomeFeedAdapter, which
 * also receives the banners and hot tags. setupList makes position 0 span the full row and starts
 * LoadCardsTask. That task shows cards from the local database, then calls requestData. Replies
 * come back as IdListEvents: loadType 1 replaces the list and loadType 2, sent by requestMore,
 * appends to it. A BannerListEvent refills the banners and restarts the adapter's auto-scroll.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;
import com.ellerio.story72h.bean.net.Banner;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.eventbus.content.banner.BannerListEvent;
import com.ellerio.story72h.eventbus.filelist.IdListEvent;
import com.ellerio.story72h.eventbus.filelist.LongPairPageEvent;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoverFragment2 extends BaseRecyclerFragment3 {
    /**
     * The three DAOs are set in onCreate and later queried by LoadCardsTask on a background
     * thread.
     */
    DbTagDao tagDao;
    DbFileAttrsInfoDao fileAttrsDao;
    DbFileToTagDao fileToTagDao;
    /**
     * Tag used to filter IdListEvents, build page requests and query LoadCardsTask's local tag
     * links.
     */
    long tagId = 111;
    String tagName = "侃图精选";
    /**
     * Both lists are handed to the adapter in createAdapter. banners is cleared and refilled in
     * place, never reassigned, so the object given to createAdapter stays the one that is filled.
     */
    ArrayList<DiscoverHotTag> hotTags = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();

    public static DiscoverFragment2 newInstance() {
        return new DiscoverFragment2();
    }

    private void initDaos() {
        tagDao = DbManager.getInstance().getDaoSession().getDbTagDao();
        fileAttrsDao = DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao();
        fileToTagDao = DbManager.getInstance().getDaoSession().getDbFileToTagDao();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDaos();
    }

    public void onEventMainThread(IdListEvent event) {
        // Events for other tags, or sent on behalf of other senders, are ignored; both request
        // methods set sender to this.
        if (event.tagId == tagId && event.sender == this) {
            List<Long> ids = event.ids;
            switch (event.loadType) {
                case 1:
                    // Ids with no cached card are skipped. The footer, and with it paging, stays
                    // on only if at least 26 cards came back, the page size requestData asks for.
                    // Example: a reply of 20 cards hides the footer, so onLoadMore will not call
                    // requestMore.
                    if (ids != null && !ids.isEmpty()) {
                        final ArrayList<CardInfo> cs = new ArrayList<>();
                        for (Long id : ids) {
                            CardInfo ce = CardCache.getInstance().cardInfos.get(id);
                            if (ce != null) {
                                cs.add(ce);
                            }
                        }
                        Collections.sort(cs, CardComparators.BY_TIMESTAMP);
                        cards.clear();
                        cards.addAll(cs);
                        adapter.showFooter = cards.size() >= 26;
                        adapter.notifyDataSetChanged();
                        stopRefreshing();
                    } else {
                        cards.clear();
                        adapter.notifyDataSetChanged();
                        stopRefreshing();
                    }
                    break;
                case 2:
                    if (ids != null && !ids.isEmpty()) {
                        // new data!
                        final ArrayList<CardInfo> cs = new ArrayList<>();
                        for (Long id : ids) {
                            CardInfo ce = CardCache.getInstance().cardInfos.get(id);
                            if (ce != null) {
                                cs.add(ce);
                            }
                        }
                        // time1 is the count before the append. New cards are not sorted; they
                        // follow the existing ones. If the insert notification throws, the adapter
                        // redraws in full.
                        int time1 = cards.size();
                        cards.addAll(cs);
                        try {
                            adapter.notifyItemRangeInserted(time1 + 1, cards.size() - time1);
                        } catch (Exception e) {
                            adapter.notifyDataSetChanged();
                        }
                        stopRefreshing();
                    } else {
                        // An empty next page hides the footer, which stops onLoadMore from calling
                        // requestMore.
                        adapter.showFooter = false;
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    public void onEventMainThread(BannerListEvent event) {
        final List<Banner> raw = event.banners;
        // A null or empty banner list is ignored, so the current banners stay.
        if (raw != null && !raw.isEmpty()) {
            ((HomeFeedAdapter) adapter).stopAutoScroll();
            banners.clear();
            banners.addAll(raw);
            adapter.notifyDataSetChanged();
            ((HomeFeedAdapter) adapter).startAutoScroll();
        }
    }

    @Override
    public void requestData() {
        // First page: 26 ids for tagId, with no timestamp set.
        LongPairPageEvent event = new LongPairPageEvent();
        event.sender = this;
        event.tagId = tagId;
        event.pageSize = 26;
        EventBus.getDefault().post(event);
    }

    @Override
    public void requestMore() {
        // Pages from the last card's timestamp with page size 30 and loadType 2, so the reply is
        // appended by case 2. With no cards, nothing is posted.
        if (cards.size() != 0) {
            CardInfo cardInfo = cards.get(cards.size() - 1);
            LongPairPageEvent event = new LongPairPageEvent();
            event.tagId = tagId;
            event.timestamp = cardInfo.timestamp;
            event.pageSize = 30;
            event.sender = this;
            event.loadType = 2;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public BaseGridCardAdapter createAdapter() {
        return new HomeFeedAdapter(this, getActivity(), cards, banners, hotTags);
    }

    @Override
    public void setupList() {
        // layoutManager already exists because onCreateView built it before onActivityCreated
        // called setupList.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        // Local cards appear first. LoadCardsTask.showCards then calls requestData for fresh data.
        new LoadCardsTask(this).execute();
    }
}
