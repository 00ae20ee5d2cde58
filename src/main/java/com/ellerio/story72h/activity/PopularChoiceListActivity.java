/*
 * Shows a list of popular stories as cards and keeps it in step with a server list, a local
 * database and a shared in-memory card cache. On creation it reads saved file ids from the hot-id
 * table, works out from the requested scroll position how many ids to cover, and fills cards from
 * the cache; loadNextPageFromDb and appendFiles add more cards later. Each scroll position adds a
 * FileScrollEntry, and queryFirstPendingUpdate sends an update query for the first entry still
 * marked loading. Boolean flags stop a new hot-list, update or comment request from starting while
 * the previous flag is still set. On back or home, the ids fetched on this screen are returned to
 * the caller.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.CardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbHotFileIdsDao;
import com.ellerio.story72h.database.entity.ReadMark;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryDetail;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetCommentEngine;
import com.ellerio.story72h.engine.interaction.QueryFileUpdateEngine;
import com.ellerio.story72h.engine.interaction.QueryHotFileEngine;
import com.ellerio.story72h.eventbus.CardEvent;
import com.ellerio.story72h.eventbus.ItemIdEvent;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.FileInfoSaver;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.util.ShareDialogs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 精选列表
 */
public class PopularChoiceListActivity extends BaseActivity {

    public static final String EXTRA_SCROLL_TO_POSITION = "ScrollToPoition";    //滚动指定位置
    public static final String EXTRA_FILE_ID_LIST = "fildIdList";               //返回的FileId列表
    public static final String EXTRA_IS_LOAD_MORE = "is_load_more_intent_data"; //是否加载更多的标记
    private static final int PAGE_SIZE = 60;
    /**
     * Number of file ids per page, used for server page requests and for how far cycleFileIdCount
     * advances on each database page.
     */
    private static final int CYCLE_SIZE = 60;
    private static final int INITIAL_INDEX = 0;
    /**
     * Page size passed to the comment engine in fetchComments.
     */
    private static final int COMMENT_PAGE_SIZE = 49;
    /**
     * Two minutes (120000 ms). refreshScrollEntry re-marks an entry for an update query only when
     * its stored time is at least this old. It is not final, so it can be changed at run time.
     */
    private static long REFRESH_INTERVAL_MS = 2 * 60 * 1000;
    /**
     * Result code sent back with the fetched ids. Its value 1 equals Activity.RESULT_FIRST_USER,
     * so callers must compare against it rather than RESULT_OK.
     */
    private static final int RESULT_SELECTED = 1;
    @InjectView(R.id.mRecyclerViewPopularChoice)
    RecyclerView mRecyclerViewPopularChoice;
    LinearLayoutManager layoutManager;
    CardAdapter adapter;
    /**
     * The same list object is handed to CardAdapter, so any change here needs an adapter notify
     * before it shows.
     */
    List<CardInfo> cards;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Ordered ids of the list, restored from the hot-id table and extended by appendFiles;
     * onPositionScrolled indexes it by scroll position.
     */
    List<Long> fileIds = null;
    /**
     * Ids first added by appendFiles on this screen; they are returned to the caller on back or
     * home.
     */
    private List<Long> newFileIds = null; //  上拉获取更多
    /**
     * Set when appendFiles finds a changed list head and restarts the lists; sent back as
     * EXTRA_IS_LOAD_MORE.
     */
    private boolean loadedMore = false;
    //已加载的FileId数量
    int cycleFileIdCount = 0;
    //判断热门是否正在加载数据
    boolean hotLoading = false;
    //判断更新是否正在加载数据
    boolean updateLoading = false;
    //判断评论是否正在加载数据
    boolean commentLoading = false;
    //滑动到指定第几个
    private int scrollPosition;
    @EngineInject(QueryHotFileEngine.class)
    private QueryHotFileEngine hotFileEngine;
    @EngineInject(QueryFileUpdateEngine.class)
    private QueryFileUpdateEngine fileUpdateEngine;
    @EngineInject(GetCommentEngine.class)
    private GetCommentEngine commentEngine;
    private DbFileAttrsInfoDao fileAttrsDao;
    private DbCommentDao commentDao;
    private DbHotFileIdsDao hotFileIdsDao;
    /**
     * Scratch list for saveComments; it is created on demand and set back to null after each batch
     * insert.
     */
    private List<StoryDetail> pendingComments;
    //遍历过的Id
    private Set<FileScrollEntry> scrollEntries;
    ExecutorService executor;
    /**
     * Card waiting for the user to pick a share way; set by the CardEvent handler and cleared in
     * onActivityResult.
     */
    private CardInfo pendingShareCard;
    /**
     * Taken from the CardCache singleton by reference, so cards read from it are the cached
     * objects themselves.
     */
    private LongSparseArray<CardInfo> cardCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featchoice_list);
        // Registers the onEventMainThread handlers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Views must be bound before setupToolbar and setupViews touch them.
        ButterKnife.inject(this);
        setupToolbar();
        // The cache and DAOs must exist before setupViews, which reads the hot-id table and fills
        // cards from this cache.
        cardCache = CardCache.getInstance().cardInfos;
        initDaos();
        bindListeners();
        setupViews();
        // setupViews filled cards after the adapter was attached, so the list is redrawn once
        // here.
        adapter.notifyDataSetChanged();
        //滑动到指定位置
        if (scrollPosition >= 0) {
            // Jumps to the requested card and records it as visited so that an update check
            // starts. After setupViews, scrollPosition is never negative, because negative values
            // are reset to zero.
            mRecyclerViewPopularChoice.scrollToPosition(scrollPosition);
            onPositionScrolled(scrollPosition);
        }
    }

    private void initDaos() {
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        fileAttrsDao = session.getDbFileAttrsInfoDao();
        commentDao = session.getDbCommentDao();
        hotFileIdsDao = session.getDbHotFileIdsDao();
    }

    /**
     * Redraws the whole list once, and only when the event's id belongs to a card shown here.
     */
    public void onEventMainThread(ItemIdEvent event) {
        for (CardInfo info : cards) {
            if (info.file_id == event.itemId) {
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void bindListeners() {
        // Both listeners receive this activity; refresh and scroll handling live in those classes.
        swipeRefreshLayout.setOnRefreshListener(new PopularChoiceListRefreshListener(this));
        mRecyclerViewPopularChoice.addOnScrollListener(new PopularChoiceListScrollListener(this));
    }

    /**
     * 判断滑到的位置是否需要更新
     *
     * @param position position
     */
    void onPositionScrolled(int position) { //在合适的位置更新
        // Positions outside fileIds are ignored; for example, position 60 with 60 ids does
        // nothing.
        if (position >= 0 && fileIds.size() != 0 && position < fileIds.size()) {
            // 将更新时间存到map
            long start4 = System.currentTimeMillis();
            Long currentId = fileIds.get(position);
            // setLastId stores a timestamp here, not an id; refreshScrollEntry compares it with
            // the current time.
            FileScrollEntry entry = new FileScrollEntry(this);
            entry.setCurrentId(currentId);
            entry.setLastId(System.currentTimeMillis());
            entry.setLoading(true);
            scrollEntries.add(entry);
            refreshScrollEntry(currentId);
            // A LinkedHashSet iterates in insertion order, so re-adding a sorted copy makes
            // queryFirstPendingUpdate walk the entries in PopularChoiceDescendingComparator order.
            List<FileScrollEntry> entries = new ArrayList<>(scrollEntries);
            Collections.sort(entries, new PopularChoiceDescendingComparator(this));
            scrollEntries.clear();
            scrollEntries.addAll(entries);
            queryFirstPendingUpdate();
            long end4 = System.currentTimeMillis();
            LogUtils.logDebug(className, "插入MAP集合所耗时间:" + (end4 - start4) + "   size:" + scrollEntries.size());
        }
    }

    private void setupViews() {
        cards = new ArrayList<>();
        fileIds = new ArrayList<>();
        newFileIds = new ArrayList<>();
        scrollEntries = new LinkedHashSet<>();
        executor = Executors.newSingleThreadExecutor();
        // Restores the saved list order: each ReadMark row in the hot-id table carries a file id
        // in its chapter id.
        List<ReadMark> fileList = hotFileIdsDao.queryBuilder().list();
        if (fileList != null && fileList.size() > 0) {
            for (ReadMark readMark : fileList) {
                fileIds.add(readMark.getChapterId());
            }
            LogUtils.logDebug(className, "fileIDS:" + fileList.size());
        }
        //获取滑动位置
        if (getIntent().getExtras() != null) {
            // getInt yields 0 when the extra is absent, so a missing position and a negative one
            // both start at the top.
            scrollPosition = getIntent().getExtras().getInt(EXTRA_SCROLL_TO_POSITION);
            LogUtils.logDebug(className, "mScrollToPosition:" + scrollPosition);
            if (scrollPosition < 0) {
                scrollPosition = INITIAL_INDEX;
            }
        }
        //设置显示数据的个数也即页数
        int page = (int) Math.ceil(scrollPosition / CYCLE_SIZE);
        cycleFileIdCount = (page * CYCLE_SIZE);
        if (cycleFileIdCount <= scrollPosition) {
            page++;
            cycleFileIdCount = (page * CYCLE_SIZE);
        }
        if (cycleFileIdCount == 0) {
            cycleFileIdCount = CYCLE_SIZE;
        }
        LogUtils.logDebug(className, "......position:" + page + ".....mCycleFileIdCount:" + cycleFileIdCount);
        // The cast holds because cards was just created as an ArrayList.
        adapter = new CardAdapter(this, (ArrayList<CardInfo>) cards);
        layoutManager = new LinearLayoutManager(this);
        //设置增加和删除的动画效果
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        setRefreshColors(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRecyclerViewPopularChoice.setLayoutManager(layoutManager);
        mRecyclerViewPopularChoice.setItemAnimator(itemAnimator);
        mRecyclerViewPopularChoice.setAdapter(adapter);
        adapter.init();
        // Runs after the adapter is attached and fills only from the cache; covered ids with no
        // cached card are skipped here.
        loadCachedCards();
    }

    /**
     * 从数据库加载下一页
     */
    final void loadNextPageFromDb() {
        long start3 = System.currentTimeMillis();
        //取更多
        List<Long> toLoadIds = new ArrayList<>();
        // Takes the next slice of at most CYCLE_SIZE ids, starting at cycleFileIdCount. With 150
        // ids and a count of 120, ids 120 to 149 are loaded and the count becomes 180.
        // cycleFileIdCount must not exceed fileIds.size(), or subList throws
        // IndexOutOfBoundsException.
        int toIndex = cycleFileIdCount + CYCLE_SIZE > fileIds.size() ? fileIds.size() : cycleFileIdCount + CYCLE_SIZE;
        toLoadIds.addAll(fileIds.subList(cycleFileIdCount, toIndex));
        if (toLoadIds.size() > 0) {
            //从本地获取数据库
            List<Story> dbFileInfos = fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.Id.in(toLoadIds)).list();
            // Walks the requested ids rather than the query result, so cards keep list order; an
            // id with no database row adds no card.
            for (Long id : toLoadIds) {
                for (Story fileInfo : dbFileInfos) {
                    if (fileInfo != null && id != null && id.equals(fileInfo.getId())) {
                        cards.add(new CardInfo(fileInfo));
                        break;
                    }
                }
            }
            // The count advances by a full CYCLE_SIZE even when the slice was shorter; with an
            // empty slice it does not move.
            cycleFileIdCount += CYCLE_SIZE;
        }
        long end3 = System.currentTimeMillis();
        LogUtils.logDebug(className, "获取本地数据所耗时间:" + (end3 - start3));
    }


    /**
     * 将缓存的CardInfo加入List中
     */
    private void loadCachedCards() {
        long start = System.currentTimeMillis();
        // Covers the first cycleFileIdCount ids (fewer if the list is shorter), adding in list
        // order only those present in the cache.
        for (int i = 0; i < fileIds.size() && i < cycleFileIdCount; i++) {
            Long fildId = fileIds.get(i);
            if (cardCache.get(fildId) != null) {
                cards.add(cardCache.get(fildId));
            }
        }
        long end = System.currentTimeMillis();
        LogUtils.logDebug(className, "取出数据并滑动到指定位置所耗时长:" + (end - start));
    }

    //请求精选列表热门页面
    void loadHotFiles(boolean isLoadMore) {
        // hotLoading is set before the request and not cleared here, so further calls do nothing
        // until something resets it.
        if (!hotLoading) { //没有在加载时才请求
            hotLoading = true;
            int page = 1;
            // A plain load asks for the page after those already held: with 130 ids, 130 / 60
            // truncates to 2, so page 3 is requested. A load-more call always asks for page 1, and
            // appendFiles then compares that page with the current list head.
            if (!isLoadMore) { //按已有数量计算页码
                page += (int) Math.ceil(fileIds.size() / CYCLE_SIZE);
            }
            hotFileEngine.queryHotFile(null, page, CYCLE_SIZE, new PopularChoiceListQueryCallback(this, isLoadMore));
        }
    }

    final void fetchInBackground() {
        // Posts PopularChoiceListResetTask to the main thread through MainThreadHandler; executor
        // is not used here.
        MainThreadHandler.post(new PopularChoiceListResetTask(this));
    }

    void appendFiles(List<FileAttribute> files, boolean isLoadMore) {
        //如果数据是更新的列表，重新刷新页面
        if (isLoadMore && cards.size() > 0 && files.size() > 0 && files.get(0) != null) { //判断列表是否更新
            long newFileId = files.get(0).file_id;
            long oldFileId = Long.valueOf(cards.get(0).file_id);
            if (newFileId == oldFileId) {
                return;
            } else { //需要更新
                fileIds.clear();
                cards.clear();
                newFileIds.clear();
                loadedMore = true;
            }
        }
        // Grows by every entry received, including nulls and ids already present, so it can run
        // ahead of fileIds.
        cycleFileIdCount += files.size();
        //保存文件id
        List<Long> ids = new ArrayList<>();
        List<FileAttribute> saveFiles = new ArrayList<>();
        for (FileAttribute storyInfo : files) {
            saveFiles.add(storyInfo);
            if (storyInfo != null) {
                Long fileId = storyInfo.file_id;
                //如果列表里面包含此Id则跳过
                if (!fileIds.contains(fileId)) {
                    fileIds.add(fileId);
                    ids.add(fileId);
                    newFileIds.add(fileId);
                }
            }
        }
        //把所取出存到数据库
        FileInfoSaver.saveFileInfos(saveFiles, true);
        if (isLoadMore) { //判断是刷新列表
            // A replaced list also empties the hot-id table before the new ids are written, so the
            // table matches the new list; plain loads add to it.
            hotFileIdsDao.deleteAll();
        }
        //把新的FileId存到ReadMark表
        if (ids.size() > 0) {
            List<ReadMark> marks = new ArrayList<>();
            for (Long id : ids) {
                if (id != null) {
                    ReadMark readMark = new ReadMark();
                    readMark.setStoryId(null);
                    readMark.setChapterId(id);
                    marks.add(readMark);
                }
            }
            LogUtils.logDebug(className, "插入:" + marks.size());
            hotFileIdsDao.insertOrReplaceInTx(marks);
        }
        //cards 记录每一次请求的数据
        for (Long id : ids) {
            CardInfo cardInfo = cardCache.get(id);
            if (cardInfo != null) {
                cards.add(cardInfo);
            } else {
                List<Story> dbStoryInfos = fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.Id.eq(id)).list();
                if (dbStoryInfos != null && dbStoryInfos.size() > 0) {
                    cards.add(new CardInfo(dbStoryInfos.get(0)));
                }
            }
        }
    }

    /**
     * 返回键：把新获取的FileId列表作为结果返回
     *
     * @param keyCode key code
     * @param event   event
     * @return true if handled
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent result = new Intent();
            // Copies newFileIds into a primitive array for the intent; an empty list yields an
            // empty array, not null.
            long[] ids = new long[newFileIds.size()];
            if (newFileIds.size() > 0) {
                for (int i = 0; i < newFileIds.size(); i++) {
                    ids[i] = newFileIds.get(i);
                }
            }
            result.putExtra(EXTRA_FILE_ID_LIST, ids);
            result.putExtra(EXTRA_IS_LOAD_MORE, loadedMore);
            setResult(RESULT_SELECTED, result);
            finish();
        }
        // Still passes the key to the superclass after finish.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Dismisses any open share menus whenever the screen stops.
        clearShareCache();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (executor != null) {
            // shutdown lets queued tasks finish but accepts no new ones.
            executor.shutdown();
        }
        super.onDestroy();
    }

    private void clearShareCache() {
        ShareDialogs.dismissMenus();
    }

    public void onEventMainThread(CardEvent event) {
        // Only events for this screen count; the card is held until the share-way screen, opened
        // with request code 1, returns.
        if (event.activity == this) {
            pendingShareCard = event.card;
            GetShareWayMenuActivity.startForResult(this, 1);
        }
    }

    //查询文件是否有更新
    private void queryFileUpdate(Long currentId, Long currentTimeStamp) {
        // While updateLoading stays set, later calls are dropped, not queued. Their entries stay
        // marked loading, so a later queryFirstPendingUpdate can pick them up.
        if (!updateLoading) {
            updateLoading = true;
            fileUpdateEngine.queryFileUpdate(currentId, currentTimeStamp, new PopularChoiceFileUpdateCallback(this, currentId));
        }
    }

    /**
     * 获取评论
     *
     * @param fileId fileId
     */
    void fetchComments(Long fileId) {
        if (!commentLoading) { //如果没有在加载
            commentLoading = true;
            // Requests up to COMMENT_PAGE_SIZE comments, and the callback is given the same
            // fileId.
            commentEngine.getComment(fileId, 0L, 0L, COMMENT_PAGE_SIZE, new PopularChoiceCommentCallback(this, fileId));
        }
    }

    final void saveComments(List<Comment> comments, List<String> texts, int count) {
        // Removes blocked comments from the caller's own list, so the caller sees the filtered
        // list afterwards. A comment is blocked when its text exactly equals an entry in texts; a
        // null texts blocks nothing.
        ListIterator<Comment> iterator = comments.listIterator();
        if (pendingComments == null) {
            pendingComments = new ArrayList<>();
        }
        while (iterator.hasNext()) {
            Comment comment = iterator.next();
            if (texts != null && texts.contains(comment.text)) { //过滤屏蔽字评论
                iterator.remove();
            } else {
                StoryDetail entity = EntityConverter.toCommentEntityWithWechat(comment);
                pendingComments.add(entity);
            }
        }
        // The remaining comments are written in one transaction, even when none remain.
        commentDao.insertOrReplaceInTx(pendingComments);
        pendingComments = null;
    }

    //获取当前文件在List中的位置
    int indexOfFile(Long currentId) {
        // Linear search that returns the first card with this id, or -1. currentId must not be
        // null, because equals is called on it.
        for (int i = 0; i < cards.size(); i++) {
            CardInfo card = cards.get(i);
            if (card != null && currentId.equals(card.file_id)) {
                return i;
            }
        }
        return -1;
    }

    //  查找pending第一个
    final void queryFirstPendingUpdate() {
        // Takes the first entry still marked loading and queries it with that card's last update
        // time. The loop stops at that entry even when its card is not in cards, so no query is
        // sent in that case.
        if (scrollEntries.size() > 0) { //如果集合长度大于0
            LogUtils.logDebug(className, "scroll:" + scrollEntries.size());
            for (FileScrollEntry entry : scrollEntries) {
                if (entry.isLoading()) {
                    long nextId = entry.getCurrentId();
                    LogUtils.logDebug(className, "  查询的fileId:" + entry.currentId);
                    int posInCards = indexOfFile(nextId);
                    if (posInCards != -1) {
                        queryFileUpdate(nextId, cards.get(posInCards).file_last_update);
                    }
                    break;
                }
            }
        }
    }

    void resetScrollEntry(long fileId) {
        if (scrollEntries.size() > 0) { //如果集合长度大于0
            for (FileScrollEntry entry : scrollEntries) { //遍历集合查找对应的fileId
                // Clears the loading mark on the first entry with this id; a negative id matches
                // nothing.
                if (fileId >= 0 && entry.getCurrentId() == fileId) {
                    entry.setLoading(false);
                    LogUtils.logDebug(className, "  更改的fileId:" + entry.currentId);
                    break;
                }
            }
        }
    }

    private void refreshScrollEntry(long fileId) { //刷新时间
        long now = System.currentTimeMillis();
        for (FileScrollEntry entry : scrollEntries) {
            // Re-marks every entry for this id whose timestamp is at least REFRESH_INTERVAL_MS
            // old. An entry stamped 150000 ms ago is re-stamped and marked loading; one stamped
            // 60000 ms ago is left as it is.
            if (entry.getCurrentId() == fileId && now - entry.getLastId() >= REFRESH_INTERVAL_MS) {
                entry.setLastId(System.currentTimeMillis());
                entry.setLoading(true);
            }
        }
    }


    //下拉刷新颜色
    public void setRefreshColors(@ColorRes int colorRes1, @ColorRes int colorRes2, @ColorRes int colorRes3, @ColorRes int colorRes4) {
        // Takes four color resource ids and applies them in order to the refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(colorRes1, colorRes2, colorRes3, colorRes4);
    }

    private void setupToolbar() {
        toolbar.setTitle("热门精选");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Enables the up button, which onOptionsItemSelected turns into a result.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    /**
     * 返回按钮：把新获取的FileId列表作为结果返回
     *
     * @param item item
     * @return handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home builds the same result as the back key and leaves through onBackPressed; other
        // items go straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                Intent result = new Intent();
                long[] ids = new long[newFileIds.size()];
                if (newFileIds.size() > 0) {
                    for (int i = 0; i < newFileIds.size(); i++) {
                        ids[i] = newFileIds.get(i);
                    }
                }
                result.putExtra(EXTRA_FILE_ID_LIST, ids);
                result.putExtra(EXTRA_IS_LOAD_MORE, loadedMore);
                setResult(RESULT_SELECTED, result);
                onBackPressed();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A successful result with extras shares pendingShareCard
        // using the chosen ShareWay.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            ShareWay way = (ShareWay) data.getSerializableExtra("extra_out_selected_share_way");
            ShareDialogs.shareCard(this, way, pendingShareCard);
        }
        // Cleared on every result, cancel included, so a later result cannot reuse an old card.
        pendingShareCard = null;
    }

}
