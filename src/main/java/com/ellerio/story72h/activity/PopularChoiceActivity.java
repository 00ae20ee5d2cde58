/*
 * Shows the hot-story list as rows of up to three cards in a RecyclerView with pull-to-refresh.
 * Story ids collect in fileIds. loadLocalData turns the next page of ids into cards from the local
 * database. onFileAttributesLoaded stores server results and appends cards for the new ids.
 * onActivityResult can replace or extend the list with ids passed back by another screen. Cards
 * are shared through the CardCache map, rows backs the adapter, and updateViews must run on the UI
 * thread after rows change.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbHotFileIdsDao;
import com.ellerio.story72h.database.entity.ReadMark;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryHotFileEngine;
import com.ellerio.story72h.util.FileInfoSaver;
import com.ellerio.story72h.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PopularChoiceActivity extends BaseActivity {

    /**
     * requestPage calls this engine without a null check, so it must be set before the first page
     * request.
     */
    @EngineInject(QueryHotFileEngine.class)
    private QueryHotFileEngine queryHotFileEngine;

    /**
     * These four view fields are package-visible so that the generated ViewInjector can assign and
     * clear them; ButterKnife.inject in onCreate fills them.
     */
    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rv_popular_choice)
    RecyclerView mRecyclerViewPopularChoice;
    @InjectView(R.id.pb_load_more)
    ProgressBar loadMore;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Used both as the server page size and as the local paging step; 60 ids fill 20 rows of three
     * cards.
     */
    private static final int PAGE_SIZE = 60;
    // 加载数据的大小
    private static final int LOAD_PAGE_SIZE = PAGE_SIZE;
    /**
     * Backing list handed to the adapter; each group holds up to three cards, and only the last
     * group can be short, which both loaders reopen.
     */
    List<PopularChoiceCardGroup> rows;
    /**
     * Story ids in display order; loadLocalData pages through it using loadedCount, and
     * requestPage derives the next page number from its size.
     */
    List<Long> fileIds;
    /**
     * The same map instance as CardCache's, so cards put here can be read by
     * onFileAttributesLoaded and onActivityResult without another database read.
     */
    private LongSparseArray<CardInfo> cardInfos;
    PopularChoiceAdapter adapter;
    LinearLayoutManager layoutManager;
    private DbFileAttrsInfoDao fileAttrsDao;
    DbHotFileIdsDao hotFileIdsDao;
    /**
     * Single background thread for PopularChoiceInitTask, shut down in onDestroy.
     */
    ExecutorService executor;

    // 当前已加载数据的大小
    int loadedCount = 0;
    /**
     * Set by requestPage to block overlapping requests; nothing in this class sets it back to
     * false.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_choice);
        // Must run before initToolbar and setListeners, which dereference the injected views.
        ButterKnife.inject(this);
        initToolbar();
        // Both lists exist before initRecyclerView hands rows to the adapter and starts the
        // background load.
        rows = new ArrayList<PopularChoiceCardGroup>();
        fileIds = new ArrayList<Long>();
        cardInfos = CardCache.getInstance().cardInfos;
        // DAOs are assigned before initRecyclerView starts the load thread.
        initDaos();

        setListeners();

        initRecyclerView();
    }

    private void initDaos() {
        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        fileAttrsDao = daoSession.getDbFileAttrsInfoDao();
        hotFileIdsDao = daoSession.getDbHotFileIdsDao();
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new PopularChoiceRefreshListener(this));

        mRecyclerViewPopularChoice.addOnScrollListener(new PopularChoiceScrollListener(this));
    }

    private void initRecyclerView() {
        executor = Executors.newSingleThreadExecutor();
        adapter = new PopularChoiceAdapter(this, this, rows);
        layoutManager = new LinearLayoutManager(this);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        setRefreshColors(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRecyclerViewPopularChoice.setLayoutManager(layoutManager);
        mRecyclerViewPopularChoice.setItemAnimator(itemAnimator);
        mRecyclerViewPopularChoice.setAdapter(adapter);



        // The first load runs on a plain thread rather than on executor, so the shutdown in
        // onDestroy does not affect it.
        Thread thread = new Thread(new PopularChoiceLoadDataTask(this));
        thread.start();
    }

    /**
     * 加载本地数据
     */
    final void loadLocalData() {
        long timeStart = System.currentTimeMillis();
        List<CardInfo> cardList = new ArrayList<CardInfo>();
        // 加载本地数据库的分页数据
        List<Long> tempList = new ArrayList<Long>();
        // Takes the next page slice, clamped to the list end: with 130 ids and loadedCount 120, it
        // copies indexes 120 to 129, which is ten ids.
        tempList.addAll(fileIds.subList(loadedCount, (loadedCount + LOAD_PAGE_SIZE) > fileIds.size() ? fileIds.size()
                : loadedCount + LOAD_PAGE_SIZE));
        LogUtils.logDebug(className, "get获取:" + tempList.size() + "....." + fileIds.size() + "");
        // If the last row is short, it is dropped and its ids are put in front of the page, so
        // they regroup with the new cards. Walking backwards while inserting at index 0 keeps
        // their order: a last row holding ids a and b yields a, b, followed by the page.
        if (rows.size() > 0) {
            PopularChoiceCardGroup cardGroup = rows.get(rows.size() - 1);
            List<CardInfo> lastCards = cardGroup.getCards();
            if (lastCards.size() < 3) {
                rows.remove(rows.size() - 1);

                for (int i = lastCards.size() - 1; i >= 0; i--) {
                    CardInfo card = lastCards.get(i);
                    if (card != null) {
                        tempList.add(0, card.file_id);
                    }
                }
            }
        }
        if (tempList.size() > 0) {
            // A single IN query covers the whole page. The nested loop below then builds cards in
            // tempList order rather than result order, and it skips ids that have no stored story.
            List<Story> fileList = fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.fileId.in(tempList))
                    .list();
            int index = 1;
            for (Long file_id : tempList) {
                for (Story dbFileAttrsInfo : fileList) {
                    if (dbFileAttrsInfo != null && file_id != null && file_id.equals(dbFileAttrsInfo.getId())) {
                        CardInfo cardInfo = new CardInfo(dbFileAttrsInfo);
                        cardList.add(cardInfo);
                        cardInfos.put(dbFileAttrsInfo.getId(), cardInfo);

                        // Closes a row on every third matched story or on the last one: 7 stories
                        // give rows of 3, 3 and 1.
                        if (index % 3 == 0 || index == fileList.size()) {
                            PopularChoiceCardGroup cardGroup = new PopularChoiceCardGroup(this);
                            cardGroup.setCards(cardList);
                            rows.add(cardGroup);
                            cardList = new ArrayList<CardInfo>();
                        }
                        index++;
                    }
                }
            }

            // Advances by the full page size whatever the slice length, and only when there was at
            // least one id to load.
            loadedCount += LOAD_PAGE_SIZE;
        }
        LogUtils.logDebug(className, "获取本地数据所耗时间:" + (System.currentTimeMillis() - timeStart));
    }

    final void requestPage(final boolean freshData) {
        // Calls made while a request is in flight are dropped.
        if (!loading) {
            loading = true;
            int pageNo;
            if (freshData) {
                pageNo = 1;
            } else {
                // Requests the page after the ids already held: fileIds.size() / LOAD_PAGE_SIZE is
                // integer division, so 130 ids give 2, and page 3 is requested.
                pageNo = (int) Math.ceil(fileIds.size() / LOAD_PAGE_SIZE) + 1;
            }
            LogUtils.logDebug(className, "pageCount:" + pageNo);

            queryHotFileEngine.queryHotFile(null, pageNo, PAGE_SIZE, new PopularChoiceQueryCallback(this,
                    freshData));
        }
    }

    /**
     * 更新视图，如果在UI线程中可直接调用，如果在其它线程或者Runnable中要用 runOnUiThread().
     */
    final void updateViews() {
        if (mRecyclerViewPopularChoice.getVisibility() != View.VISIBLE) {
            mRecyclerViewPopularChoice.setVisibility(View.VISIBLE);
        }
        if (loadMore.getVisibility() != View.GONE) {
            loadMore.setVisibility(View.GONE);
        }
        if (adapter.hasMore) {
            adapter.hasMore = false;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Uses a full rebind because both loaders can remove and re-add the last row as well as
        // append to the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取Story后的回调
     */
    final void onFileAttributesLoaded(boolean isFreshData, List<FileAttribute> info) {
        long start = System.currentTimeMillis();
        List<Long> newMarks = new ArrayList<Long>();
        // Counts every returned entry, including nulls and ids already in fileIds.
        loadedCount += info.size();
        for (FileAttribute add : info) {

            if (add != null) {
                Long id = add.file_id;
                // Because fileIds grows inside the loop, repeats within the same page are skipped
                // too, and newMarks holds only ids seen for the first time.
                if (!fileIds.contains(id)) {
                    fileIds.add(id);
                    newMarks.add(id);
                }
            }
        }
        try {
            // Any exception while storing is logged and swallowed, so rows are still built from
            // whatever cards are cached.
            FileInfoSaver.saveFileInfos(info, true);

            if (isFreshData) {
                // On a refresh, the stored hot-id table is emptied before the new ids are
                // inserted.
                hotFileIdsDao.deleteAll();
            }
            if (newMarks.size() > 0) {
                List<ReadMark> readMarks = new ArrayList<ReadMark>();

                for (Long id : newMarks) {
                    // Each new id is stored as a ReadMark, with the id in chapterId and a null
                    // storyId.
                    ReadMark readMark = new ReadMark();
                    readMark.setStoryId(null);
                    readMark.setChapterId(id);
                    readMarks.add(readMark);
                }
                hotFileIdsDao.insertOrReplaceInTx(readMarks);
            }

        } catch (Exception e) {
            LogUtils.logDebug(className, "本地插入数据出错......");
        }
        LogUtils.logDebug(className, "数据库完毕-->耗时:" + (System.currentTimeMillis() - start));
        long s = System.currentTimeMillis();
        // Reopens a short last row in the same way as loadLocalData, but prepends its ids to
        // newMarks.
        if (rows.size() > 0) {
            PopularChoiceCardGroup cardGroup = rows.get(rows.size() - 1);
            List<CardInfo> lastCards = cardGroup.getCards();
            if (lastCards.size() < 3) {
                rows.remove(rows.size() - 1);

                for (int i = lastCards.size() - 1; i >= 0; i--) {
                    CardInfo card = lastCards.get(i);
                    if (card != null) {
                        newMarks.add(0, card.file_id);
                    }
                }
            }
        }

        List<CardInfo> cardList = new ArrayList<CardInfo>();
        int index = 1;
        for (Long file_id : newMarks) {
            // Cards come only from the shared map; an id without a cached CardInfo gets no card.
            CardInfo cardInfo = cardInfos.get(file_id);
            if (cardInfo != null) {
                cardList.add(cardInfo);
                if (index % 3 == 0 || index == newMarks.size()) {
                    PopularChoiceCardGroup cardGroup = new PopularChoiceCardGroup(this);
                    cardGroup.setCards(cardList);
                    rows.add(cardGroup);
                    cardList = new ArrayList<CardInfo>();
                }
                index++;
            }
        }
        LogUtils.logDebug(className, "所耗时间:" + (System.currentTimeMillis() - s));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 with extras is handled; any other result leaves the list unchanged.
        if (resultCode == 1 && data != null && data.getExtras() != null) {
            long[] array = data.getExtras().getLongArray("fildIdList");
            boolean load = data.getExtras().getBoolean("is_load_more_intent_data");
            // The flag chooses between replacing the whole list with the returned ids and merging
            // them into fileIds.
            if (load) {
                loadedCount = 0;
                fileIds.clear();
                rows.clear();

                if (array != null && array.length > 0) {
                    // The returned ids count as already loaded, so later local paging starts after
                    // them.
                    loadedCount = array.length;
                    for (long l : array) {
                        fileIds.add(l);
                    }
                    List<CardInfo> cardList = new ArrayList<CardInfo>();
                    int index = 1;
                    for (Long file_id : fileIds) {
                        CardInfo cardInfo = cardInfos.get(file_id);
                        if (cardInfo != null) {
                            cardList.add(cardInfo);
                            if (index % 3 == 0 || index == fileIds.size()) {
                                PopularChoiceCardGroup cardGroup = new PopularChoiceCardGroup(this);
                                cardGroup.setCards(cardList);
                                rows.add(cardGroup);
                                cardList = new ArrayList<CardInfo>();
                            }
                            index++;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // When no ids came back, the list is hidden, the progress bar is shown, and
                    // PopularChoiceInitTask runs on the executor.
                    mRecyclerViewPopularChoice.setVisibility(View.GONE);
                    loadMore.setVisibility(View.VISIBLE);
                    executor.execute(new PopularChoiceInitTask(this));
                }


            } else {
                // Only fileIds grows here; rows and the adapter are left untouched, so nothing new
                // is shown until a later load.
                if (array != null && array.length > 0) {
                    for (long l : array) {
                        if (!fileIds.contains(l)) {
                            fileIds.add(l);
                        }
                    }
                }
            }


        }
    }


    public void setRefreshColors(@ColorRes int colorRes1, @ColorRes int colorRes2, @ColorRes int colorRes3,
                                 @ColorRes int colorRes4) {
        swipeRefreshLayout.setColorSchemeResources(colorRes1, colorRes2, colorRes3, colorRes4);
    }


    private void initToolbar() {
        toolbar.setTitle("热门精选");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar is configured only when setSupportActionBar produced one.
        if (getSupportActionBar() != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like Back, and the item is still passed on to super.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (executor != null) {
            // shutdown stops new tasks from being accepted; a task that is already running is
            // allowed to finish.
            executor.shutdown();
        }
        super.onDestroy();
    }




}
