/*
 * Builds the discover screen from the local database and CardCache: a banner pager, up to four hot
 * tags and a sorted card list, all shown by one HomeBannerAdapter. The adapter holds the same
 * cardList, hotTags and banners instances, so handlers mutate these lists in place and then notify
 * the adapter. Call order matters: onCreate runs showNetworkError to fetch the DAOs that initViews
 * queries, and initViews creates the adapter and hotTags that every event handler and appendCards
 * dereference. Load-more asks QueryFileListEngine for older files, and the reply flows through
 * FileListCallback and CardInfoLoadTask back into appendCards or initLayoutManager.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.HomeActivity;
import com.ellerio.story72h.adapter.HomeBannerAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;
import com.ellerio.story72h.bean.net.Banner;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.database.entity.Bookmark;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.database.entity.Tag2;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryFileListEngine;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.eventbus.local.DiscoverCardsChangedEvent;
import com.ellerio.story72h.eventbus.local.HotTagsChangedEvent;
import com.ellerio.story72h.eventbus.content.banner.BannerListEvent;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.EntityConverter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoverFragment extends BaseRecyclerFragment {
    public HomeBannerAdapter adapter;
    HomeActivity homeActivity;

    /**
     * Never grows past four entries, because both fill paths cap their tag queries at four.
     */
    ArrayList<DiscoverHotTag> hotTags;
    DbTagDao tagDao;
    @EngineInject(QueryFileListEngine.class)
    private QueryFileListEngine queryFileListEngine;
    DbFileAttrsInfoDao fileAttrsDao2;
    private DbFileToTagDao fileToTagDao;
    /**
     * The adapter keeps this same instance, so the banner handler clears and refills it rather
     * than assigning a new list.
     */
    List<Banner> banners = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = (HomeActivity) getActivity();
        showNetworkError();
    }

    @Override
    protected int getListType() {
        return 1;
    }

    /**
     * Fetches the three DAOs from the app's DAO session; this must run before initViews, which
     * queries all three.
     */
    private void showNetworkError() {
        tagDao = Story72hApp.getInstance().getDaoSession().getDbTagDao();
        fileAttrsDao2 = Story72hApp.getInstance().getDaoSession().getDbFileAttrsInfoDao();
        fileToTagDao = Story72hApp.getInstance().getDaoSession().getDbFileToTagDao();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().post(FeedType.DISCOVER);
    }

    public void onEventMainThread(HotTagsChangedEvent hotTagsChangedEvent) {
        // Hot tags are rebuilt only while pendingDeleteIds has entries; otherwise the current ones
        // stay on screen.
        if (!CardCache.getInstance().pendingDeleteIds.isEmpty()) {
            hotTags.clear();
            // Loads at most four Tag2 rows whose ids are among the first four pendingDeleteIds;
            // the rows may come back in any order, so the loop below restores list order.
            List<Tag2> tags = tagDao.queryBuilder().where(DbTagDao.Properties.tagId.in(CardCache.getInstance().pendingDeleteIds.subList(0, Math.min(4, CardCache.getInstance().pendingDeleteIds.size())))).limit(4).list();
            List<Tag2> showTags = new ArrayList<>();
            int size = CardCache.getInstance().pendingDeleteIds.size();
            size = size > 4 ? 4 : size;
            // Example: ids [7,3,9,5,2] and rows for 3,5,7,9 in any order give showTags 7,3,9,5; an
            // id with no row is skipped.
            for (int i = 0; i < size; i++) {
                Long tagId = CardCache.getInstance().pendingDeleteIds.get(i);
                for (Tag2 tag : tags) {
                    if (tag.getId().equals(tagId)) {
                        showTags.add(tag);
                        break;
                    }
                }
            }
            for (int i = 0; i < showTags.size(); i++) {
                Tag2 tag = showTags.get(i);
                // idMap gives the file whose card represents the tag; a tag with no mapping is
                // left out.
                Long fileId = CardCache.getInstance().idMap.get(tag.getId());
                if (fileId == null) {
                    continue;
                }
                DiscoverHotTag hotTag = new DiscoverHotTag();
                hotTag.tagId = tag.getId();
                hotTag.name = tag.getName();
                CardInfo cardInfo = CardCache.getInstance().cardInfos.get(fileId.longValue());
                if (cardInfo != null) {
                    hotTag.cardInfo = cardInfo;
                    hotTags.add(hotTag);
                    continue;
                }
                // On a cache miss the Story row is loaded, wrapped and cached so later lookups
                // hit; if it is missing here too, the tag is dropped.
                Story t = fileAttrsDao2.queryBuilder().where(DbFileAttrsInfoDao.Properties.FileId.eq(fileId)).unique();

                if (t != null) {
                    CardInfo fInfo = new CardInfo(t);
                    CardCache.getInstance().cardInfos.put(fileId, fInfo);
                    hotTag.cardInfo = fInfo;
                    hotTags.add(hotTag);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }


    public void onEventMainThread(DiscoverCardsChangedEvent discoverCardsChangedEvent) {
        // Replaces the list with the cached cards for fansIds in that order, skipping ids without
        // a cached card; no sort is applied here.
        cardList.clear();
        int size = CardCache.getInstance().fansIds.size();
        for (int i = 0; i < size; i++) {
            Long id = CardCache.getInstance().fansIds.get(i);
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id.longValue());
            if (cardInfo != null) {
                cardList.add(cardInfo);
            }
        }
        adapter.notifyDataSetChanged();
        stopRefreshing();
    }


    public void onEventMainThread(BannerListEvent event) {
        List<Banner> list = event.banners;
        // A null or empty banner list leaves the current banners and auto-scroll untouched.
        if (list != null && !list.isEmpty()) {
            adapter.refreshCardIds();

            banners.clear();
            banners.addAll(list);
            adapter.notifyDataSetChanged();
            adapter.startAutoScroll();
        }
    }

    /**
     * Left empty because initViews builds the adapter, which needs cardList, hotTags and banners.
     */
    @Override
    protected void initAdapter() {
    }

    @Override
    protected void initViews() {
        // An existing cardList is cleared and reused instead of being replaced.
        if (cardList == null) {
            cardList = new ArrayList<>();
        } else {
            cardList.clear();
        }

        // Takes the 29 newest StoryTag rows for tag id 111, newest timestamp first.
        List<StoryTag> storyTags = fileToTagDao.queryBuilder().where(DbFileToTagDao.Properties.TagId.eq(111)).orderDesc(DbFileToTagDao.Properties.Timestamp).limit(29).list();
        List<Long> notExistFileIds = new ArrayList<>();
        for (StoryTag ft : storyTags) {
            Long fId = ft.getStoryId();
            if (fId == null) {
                continue;
            }
            CardInfo card = CardCache.getInstance().cardInfos.get(fId.longValue());
            // Cache hits go straight into the list; misses are gathered for one batched IN query.
            if (card == null) {
                notExistFileIds.add(fId);
            } else {
                cardList.add(card);
            }
        }
        List<Story> files = fileAttrsDao2.queryBuilder().where(DbFileAttrsInfoDao.Properties.FileId.in(notExistFileIds)).list();
        List<CardInfo> cards = EntityConverter.toCardInfos(files);
        for (CardInfo cardInfo : cards) {
            CardCache.getInstance().cardInfos.put(cardInfo.file_id, cardInfo);
            cardList.add(cardInfo);
        }
        // Sorting is needed because cache hits and database loads are appended as two separate
        // groups.
        Collections.sort(cardList, CardComparators.BY_TIMESTAMP);

        hotTags = new ArrayList<>(4);
        List tags = new ArrayList();
        // Tag ids come from pendingDeleteIds when it has entries, else from the story ids of up to
        // four Bookmark rows, skipping null ones.
        if (!(CardCache.getInstance().pendingDeleteIds.isEmpty())) {
            tags.addAll(CardCache.getInstance().pendingDeleteIds);
        } else {
            //查询标签
            List<Bookmark> tagList = Story72hApp.getInstance().getDaoSession().getDbHotTagIdsDao().queryBuilder().limit(4).list();
            for (Bookmark tag : tagList) {
                if (tag.getStoryId() != null) {
                    tags.add(tag.getStoryId());
                }
            }
        }
        List<Tag2> tagList = tagDao.queryBuilder().where(DbTagDao.Properties.tagId.in(tags)).limit(4).list();
        for (Tag2 tag : tagList) {
            // The first StoryTag of each tag supplies its cover card; a tag with none, or with a
            // null story id, is skipped.
            List<StoryTag> tagFacs = tag.getStoryTags();
            if (tagFacs == null || tagFacs.isEmpty()) {
                continue;
            }
            DiscoverHotTag hotTag = new DiscoverHotTag();
            hotTag.tagId = tag.getId();
            hotTag.name = tag.getName();
            Long fId = tagFacs.get(0).getStoryId();
            if (fId == null) {
                continue;
            }
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(fId.longValue());
            if (cardInfo != null) {
                hotTag.cardInfo = cardInfo;
                hotTags.add(hotTag);
                continue;
            }
            // Same cache-miss fallback as in the hot-tag handler: load, wrap, cache, or drop the
            // tag.
            Story t = fileAttrsDao2.queryBuilder().where(DbFileAttrsInfoDao.Properties.FileId.eq(fId)).unique();
            if (t != null) {
                CardInfo fInfo = new CardInfo(t);
                CardCache.getInstance().cardInfos.put(fId, fInfo);
                hotTag.cardInfo = fInfo;
                hotTags.add(hotTag);
            }
        }

        adapter = new HomeBannerAdapter(getActivity(), cardList, hotTags, banners);
        mList.setNumberBeforeMoreIsCalled(21);
        mList.setAdapter(adapter);
        mList.getRecyclerView().addOnScrollListener(new HomeScrollListener(this));
        // Keeps up to 15 recycled views of view type 2 instead of RecyclerView's default of 5.
        mList.getRecyclerView().getRecycledViewPool().setMaxRecycledViews(2, 15);
        EventBus.getDefault().post(FeedType.DISCOVER);
    }

    @Override
    public void onLoadMore(int page, int pageSize, int totalCount) {

        // The last card after sorting provides the time cursor; an empty list or a null timestamp
        // requests nothing.
        if (cardList.size() != 0) {
            Long time = cardList.get(cardList.size() - 1).timestamp;
            if (time == null) {
                return;
            }
            loadCardsBefore(time);
        }
    }

    private void loadCardsBefore(Long time) {
        // Queries with the same 111 as the local tag query and the given time; the reply goes to a
        // new FileListCallback bound to this fragment.
        queryFileListEngine.queryFileList(1, 111L, "", time, 0L, 36, new FileListCallback(this));
    }

    /**
     * Only turns off the swipe-refresh indicator, and only when the list and its refresh layout
     * exist and it is spinning.
     */
    public void initList() {
        if (mList != null) {
            SwipeRefreshLayout refreshLayout = mList.getSwipeToRefresh();
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    public void setCards(List<CardInfo> cards) {
        cardList.clear();
        cardList.addAll(cards);
        Collections.sort(cardList, CardComparators.BY_TIMESTAMP);
        adapter.notifyDataSetChanged();
        initList();
    }

    public void appendCards(List<CardInfo> dataList) {
        for (CardInfo item : dataList) {
            // Uses CardInfo.equals, so cards already shown, such as a page overlapping cached
            // ones, are not added twice.
            if (cardList.contains(item)) {
                continue;
            }
            cardList.add(item);
        }
        Collections.sort(cardList, CardComparators.BY_TIMESTAMP);
        adapter.notifyDataSetChanged();
        initList();
    }

    /**
     * Called when a load-more page comes back empty or null: the adapter enters edit mode and the
     * spinner stops.
     */
    public void initLayoutManager() {
        adapter.enterEditMode();
        initList();
    }

    public boolean initDaos() {
        return adapter.isEditMode();
    }

    public void hideNetworkError() {
        adapter.exitEditMode();
    }

}
