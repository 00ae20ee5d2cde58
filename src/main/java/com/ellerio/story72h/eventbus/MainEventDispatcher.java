/*
 * A singleton hub that subscribes to the default EventBus for request events, mostly on the main
 * thread. For each request it calls one of the injected network engines and passes a callback
 * object that holds this dispatcher. The callbacks then use the shared helpers dispatchFileList,
 * saveFileAttribute and applyFavourUpdate and the package-visible DAOs to store results in
 * CardCache and the database, and to post follow-up events. init must run before any handler: it
 * registers the subscriber, opens the DAOs, purges expired data, and only then fills the engine
 * fields.
 */
package com.ellerio.story72h.eventbus;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbHotTagIdsDao;
import com.ellerio.story72h.database.dao.DbLocalCardInfoDao;
import com.ellerio.story72h.database.dao.DbPrivateMessageDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.SharedEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.factory.inject.EngineInjecter;
import com.ellerio.story72h.engine.interaction.DeleteEngine;
import com.ellerio.story72h.engine.interaction.FavourEngine;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.GetBannerListEngine;
import com.ellerio.story72h.engine.interaction.GetCategoryListWithFileEngine;
import com.ellerio.story72h.engine.interaction.GetCommentEngine;
import com.ellerio.story72h.engine.interaction.GetFollowListEngine;
import com.ellerio.story72h.engine.interaction.GetInsUserFollowListEngine;
import com.ellerio.story72h.engine.interaction.GetTagListWithFileEngine;
import com.ellerio.story72h.engine.interaction.InformEngine;
import com.ellerio.story72h.engine.interaction.PostCommentEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListEngine;
import com.ellerio.story72h.engine.interaction.QueryFileUpdateEngine;
import com.ellerio.story72h.engine.interaction.QueryHotFileEngine;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.engine.interaction.QueryInsFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.QueryInsUserFileListEngine;
import com.ellerio.story72h.engine.interaction.QueryUserEngine;
import com.ellerio.story72h.engine.interaction.QueryUserFileListEngine;
import com.ellerio.story72h.engine.interaction.UninterestedEngine;
import com.ellerio.story72h.eventbus.common.FileListEvent;
import com.ellerio.story72h.eventbus.common.IdOnlyEvent;
import com.ellerio.story72h.eventbus.common.LongIdEvent;
import com.ellerio.story72h.eventbus.common.LongPositionEvent;
import com.ellerio.story72h.eventbus.common.ListStateEvent;
import com.ellerio.story72h.eventbus.common.PagedIdEvent;
import com.ellerio.story72h.eventbus.common.ShareEvent;
import com.ellerio.story72h.eventbus.common.TagListEvent;
import com.ellerio.story72h.eventbus.content.key.LongKeyEvent;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.eventbus.filelist.LongPairEvent;
import com.ellerio.story72h.eventbus.filelist.LongPairPageEvent;
import com.ellerio.story72h.eventbus.filelist.PageSizeEvent;
import com.ellerio.story72h.eventbus.filelist.StringTripleEvent;
import com.ellerio.story72h.eventbus.local.CardCacheUpdatedEvent;
import com.ellerio.story72h.eventbus.local.DiscoverCardsChangedEvent;
import com.ellerio.story72h.eventbus.local.FavoredCardsChangedEvent;
import com.ellerio.story72h.eventbus.user.EmptyUserEvent;
import com.ellerio.story72h.eventbus.user.UserInfoEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.FileInfoSaver;
import com.ellerio.story72h.util.UserRelations;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.util.AsyncExecutor;
import de.greenrobot.event.util.ThrowableFailureEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainEventDispatcher {
    /**
     * Source value passed to the file-list and category queries that load Instagram-sourced
     * content. Other feeds pass an empty string instead.
     */
    public static final String INSTAGRAM_SOURCE = "Instagram";
    @EngineInject(GetCommentEngine.class)
    private GetCommentEngine getCommentEngine;
    @EngineInject(DeleteEngine.class)
    private DeleteEngine deleteEngine;
    @EngineInject(InformEngine.class)
    private InformEngine informEngine;
    @EngineInject(QueryIdEngine.class)
    private QueryIdEngine queryIdEngine;
    @EngineInject(SharedEngine.class)
    private SharedEngine sharedEngine;
    @EngineInject(QueryUserFileListEngine.class)
    private QueryUserFileListEngine queryUserFileListEngine;
    @EngineInject(PostCommentEngine.class)
    private PostCommentEngine postCommentEngine;
    @EngineInject(QueryFileListEngine.class)
    private QueryFileListEngine queryFileListEngine;
    @EngineInject(QueryInsFileListByTagEngine.class)
    private QueryInsFileListByTagEngine queryInsFileListByTagEngine;
    @EngineInject(FavourEngine.class)
    private FavourEngine favourEngine;
    @EngineInject(SendFileEngine.class)
    private SendFileEngine sendFileEngine;
    @EngineInject(QueryFileUpdateEngine.class)
    private QueryFileUpdateEngine queryFileUpdateEngine;
    @EngineInject(QueryUserEngine.class)
    private QueryUserEngine queryUserEngine;
    @EngineInject(com.ellerio.story72h.engine.interaction.QueryRecommendUsersEngine.class)
    private com.ellerio.story72h.engine.interaction.QueryRecommendUsersEngine queryRecommendUsersEngine;
    @EngineInject(GetFollowListEngine.class)
    private GetFollowListEngine getFollowListEngine;
    @EngineInject(FollowUserEngine.class)
    private FollowUserEngine followUserEngine;
    @EngineInject(GetTagListWithFileEngine.class)
    private GetTagListWithFileEngine getTagListWithFileEngine;
    @EngineInject(UninterestedEngine.class)
    private UninterestedEngine uninterestedEngine;
    @EngineInject(GetBannerListEngine.class)
    private GetBannerListEngine getBannerListEngine;
    @EngineInject(GetCategoryListWithFileEngine.class)
    private GetCategoryListWithFileEngine getCategoryListWithFileEngine;
    @EngineInject(QueryInsUserFileListEngine.class)
    private QueryInsUserFileListEngine queryInsUserFileListEngine;
    @EngineInject(QueryHotFileEngine.class)
    private QueryHotFileEngine queryHotFileEngine;
    @EngineInject(GetInsUserFollowListEngine.class)
    private GetInsUserFollowListEngine getInsUserFollowListEngine;
    private DbCommentDao commentDao;
    DbLocalCardInfoDao localCardInfoDao;
    Application application;
    /**
     * Handle of the latest upload started by the TagListEvent handler. The ShowEvent handler calls
     * cancel on it.
     */
    protected BaseEngine.EngineHandler engineHandler;
    private AsyncExecutor asyncExecutor;
    DbTagDao tagDao;
    private DbFileToTagDao fileToTagDao;
    private DbHotTagIdsDao hotTagIdsDao;
    private DbPrivateMessageDao privateMessageDao;

    /**
     * Package-private constructor, so other code obtains the shared instance through getInstance.
     */
    MainEventDispatcher() {
    }

    public static MainEventDispatcher getInstance() {
        return EngineHolder.engine;
    }

    public void init(Application app) {
        this.application = app;
        this.asyncExecutor = AsyncExecutor.create();
        // registerSticky also delivers already-posted sticky events to the matching handlers.
        EventBus.getDefault().registerSticky(this);
        // initDaos must come before cleanupExpiredData, because the cleanup uses localCardInfoDao
        // and commentDao. Without them the cleanup would throw, the catch would swallow the
        // exception, and nothing would be purged.
        initDaos();
        cleanupExpiredData();
        // The engine fields stay null until this injection runs.
        EngineInjecter.inject(this);
    }

    //cleanup outdated data
    private void cleanupExpiredData() {
        // The whole cleanup sits in a catch-all, so any database failure only prints a stack trace
        // and init carries on.
        try {
            long currentTime = System.currentTimeMillis();
            List<Long> outdatedIds = new ArrayList<>();
            // Picks at most 40 stories whose ExpireTime lies between 10 and the current time.
            // Values below 10, such as 0, are never selected, and a backlog of more than 40
            // expired rows needs several init calls.
            List<Story> outdatedCards = Story72hApp.getInstance().getDaoSession().getDbFileAttrsInfoDao()
                    .queryBuilder()
                    .where(DbFileAttrsInfoDao.Properties.ExpireTime.between(10, currentTime))
                    .limit(40)
                    .list();
            for (Story card : outdatedCards) {
                outdatedIds.add(card.getId());
            }
            // Every local card row is loaded, not only starred ones, and each has its starred and
            // hidden flags reset.
            List<Annotation> starredCards = localCardInfoDao.queryBuilder().list();
            for (Annotation annotation : starredCards) {
                annotation.setStarred(false);
                annotation.setHidden(false);
            }
            if (!starredCards.isEmpty()) {
                // The reset rows are written back in a single transaction. MarkerEvent is posted
                // only when at least one row existed.
                localCardInfoDao.insertOrReplaceInTx(starredCards);
                EventBus.getDefault().post(new MarkerEvent());
            }
            if (!outdatedIds.isEmpty()) {
                // Comments of the expired files are deleted first. outdatedIds is built
                // one-for-one from outdatedCards, so this check and the next agree.
                commentDao.queryBuilder()
                        .where(DbCommentDao.Properties.FileId.in(outdatedIds))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            if (!outdatedCards.isEmpty()) {
                // The expired cards are then removed from the in-memory cache and from file
                // storage through DbManager.
                CardCache.getInstance().removeCards(outdatedIds);
                DbManager.getInstance().deleteFiles(outdatedIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDaos() {
        DaoSession daoSession = DbManager.getInstance().getDaoSession();
        commentDao = daoSession.getDbCommentDao();
        localCardInfoDao = daoSession.getDbLocalCardInfoDao();
        privateMessageDao = daoSession.getDbPrivateMessageDao();
        tagDao = daoSession.getDbTagDao();
        fileToTagDao = daoSession.getDbFileToTagDao();
        hotTagIdsDao = daoSession.getDbHotTagIdsDao();
    }

    private void loadUserFiles(Long userId, long timestamp, int fileCount) {
        // The current user's own id is sent as null. The callback still receives the original
        // userId, so the event it posts carries the real id.
        Long selectedId = UserRelations.isCurrentUser(userId) ? null : userId;
        queryUserFileListEngine.queryUserFileList(selectedId, null, timestamp, 0L, fileCount, new UserFileListCallback(this, userId));
    }

    void dispatchFileList(List<FileAttribute> fileList, int type, boolean notifyList) {
        // A null or empty list returns before saving, so no event is posted for it.
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        // Files are saved before any event is posted, so subscribers that react to the event can
        // read the stored data.
        FileInfoSaver.saveFileInfos(fileList, true);
        // With notifyList set, a ListActionEvent carrying the type and the file count replaces the
        // type-specific event. For example, type 3 with 5 files posts a ListActionEvent with count
        // 5 instead of FavoredCardsChangedEvent.
        if (notifyList) {
            ListActionEvent listActionEvent = new ListActionEvent(type);
            listActionEvent.count = fileList.size();
            EventBus.getDefault().post(listActionEvent);
            return;
        }
        // Without notifyList, only types 1, 3, 9, 12 and 13 post an event. Any other type saves
        // the files silently.
        switch (type) {
            case 1:
                EventBus.getDefault().post(new CardCacheUpdatedEvent());
                return;
            case 3:
                EventBus.getDefault().post(new FavoredCardsChangedEvent());
                return;
            case 9:
                EventBus.getDefault().post(new FileListEvent());
                return;
            case 12:
                EventBus.getDefault().post(new DiscoverCardsChangedEvent());
                return;
            case 13:
                EventBus.getDefault().post(new DismissEvent());
                return;
            default:
                return;
        }
    }

    void saveFileAttribute(FileAttribute fileAttribute) {
        // The memory cache is updated first, then the database. ItemIdEvent is posted last, so
        // listeners refreshing that single item see both stores already updated.
        CardCache.getInstance().updateCard(fileAttribute);
        DbManager.getInstance().saveFile(fileAttribute);
        ItemIdEvent itemIdEvent = new ItemIdEvent();
        itemIdEvent.itemId = fileAttribute.file_id;
        EventBus.getDefault().post(itemIdEvent);
    }

    void applyFavourUpdate(LongPositionEvent longPositionEvent) {
        // A fileId of 0 is ignored completely.
        if (longPositionEvent.fileId != 0L) {
            DbFileAttrsInfoDao dao = Story72hApp.getInstance().getDaoSession().getDbFileAttrsInfoDao();
            Story story = dao.queryBuilder()
                    .where(DbFileAttrsInfoDao.Properties.FileId.eq(longPositionEvent.fileId))
                    .unique();
            if (story != null) {
                // The favored value is stored in the story's sortIndex, and the favorites count in
                // its chapterCount.
                story.setSortIndex(longPositionEvent.favored);
                story.setChapterCount(longPositionEvent.favorites);
                dao.insertOrReplace(story);
            }
            // The cached CardInfo is updated independently of the database row, so a card present
            // in only one of the two stores is still updated there.
            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(longPositionEvent.fileId);
            if (cardInfo != null) {
                cardInfo.favored = longPositionEvent.favored;
                cardInfo.favorites = longPositionEvent.favorites;
            }
        }
    }

    public void onEventMainThread(LongPositionEvent event) {
        // The whole event is handed to FavourCallback, along with this dispatcher.
        favourEngine.favour(event.fileId, new FavourCallback(this, event));
    }

    public void onEventMainThread(FeedType type) {
        switch (type) {
            // DISCOVER starts three independent requests, for banners, tags and files. Each has
            // its own callback, so they can finish in any order.
            case DISCOVER:
                loadBanners();
                loadTagList();
                loadDiscoverFiles();
                return;
            case WORLD_CARD:
                loadWorldCards();
                return;
            case NEWEST:
                loadNewestFiles();
                return;
            case FOLLOW:
                loadFollowFiles();
                return;
            // WORLD loads the category list and the world cards. FeedType values without a case do
            // nothing.
            case WORLD:
                loadCategories();
                loadWorldCards();
                return;
            default:
                return;
        }
    }

    private void loadWorldCards() {
        // First page of world cards: list type 1, no tag, Instagram source, zero timestamps and 20
        // items.
        queryFileListEngine.queryFileList(1, null, INSTAGRAM_SOURCE, 0L, 0L, 20, new QueryFileListCallback(this));
    }

    public void onEventMainThread(LongPairEvent event) {
        // A non-positive tag id sends no request.
        if (event.tagId > 0L) {
            queryUserFileListEngine.queryUserFileList(null, event.tagId, event.timestamp, 0L, event.count, new QueryUserFileListCallback(this, event));
        }
    }

    public void onEventMainThread(StringTripleEvent event) {
        // TextUtils.isEmpty treats null and "" alike, so neither sends a request.
        if (!TextUtils.isEmpty(event.tagName)) {
            queryInsFileListByTagEngine.queryInsFileListByTag(event.tagName, event.insParam, event.minId, event.count, new QueryInsFileListByTagCallback(this, event));
        }
    }

    public void onEventMainThread(LongPairPageEvent event) {
        // A non-positive tag id sends no request, the same rule as the LongPairEvent handler.
        if (event.tagId > 0L) {
            queryFileListEngine.queryFileList(1, event.tagId, "", event.timestamp, 0L, event.count, new QueryFileListByUserCallback(this, event));
        }
    }

    public void onEventMainThread(PageSizeEvent event) {
        // The hot-file query is paged by page number and page size rather than by timestamp.
        if (event.tagId > 0L) {
            queryHotFileEngine.queryHotFile(event.tagId, event.page, event.pageSize, new HotFileCallback(this, event));
        }
    }

    /**
     * True only when both the bean and its resp_data are present. This gives callbacks a single
     * null check.
     */
    boolean hasResponseData(BaseRespBean respBean) {
        return respBean != null && respBean.resp_data != null;
    }

    private void loadCategories() {
        // Category query with fixed arguments and the Instagram source.
        getCategoryListWithFileEngine.getCategoryListWithFile(INSTAGRAM_SOURCE, 1, 120, 1, new CategoryFileListCallback(this));
    }

    private void loadDiscoverFiles() {
        // Discover files use a fixed tag id of 111 and a page of 26. The result goes through
        // FileListCallback, not FileListCallback2.
        queryFileListEngine.queryFileList(1, 111L, "", 0L, 0L, 26, new FileListCallback(this));
    }

    private void loadTagList() {
        getTagListWithFileEngine.getTagListWithFile(1, 4, 1, new TagListCallback(this));
    }

    private void loadBanners() {
        getBannerListEngine.getBannerList(new BannerListCallback(this));
    }

    public void onEventMainThread(EmptyUserEvent event) {
    }

    final void loadNewestFiles() {
        // FileListCallback2 rebuilds CardCache.loadedIds from this response and prunes the cards
        // in between.
        queryFileListEngine.queryFileList(1, null, "", 0L, 0L, 20, new FileListCallback2(this));
    }

    final void loadFollowFiles() {
        // When no user is logged in, nothing is requested and no event follows.
        if (CurrentSession.getInstance().isLoggedIn()) {
            queryFileListEngine.queryFileList(2, null, "", 0L, 0L, 26, new ClearAndLoadFileListCallback(this));
        }
    }

    public void onEventMainThread(TagListEvent event) {
        Annotation localCardInfo = event.fileAttr;
        // The card's extra field is read as the path of the file to upload.
        String fileAbsPath = localCardInfo.getExtra();
        File sourceFile = new File(fileAbsPath);
        List<Tag> tagList = event.tagList;
        // The local card is marked hidden and saved before the upload starts. The saved row is
        // also passed to SendFileCallback.
        localCardInfo.setHidden(true);
        localCardInfoDao.insertOrReplace(localCardInfo);
        // The returned handle replaces any earlier one, so ShowEvent can cancel only the most
        // recent upload.
        engineHandler = sendFileEngine.upload(sourceFile, sourceFile.getName(), event.fileAttr.getTimestamp().longValue(), event.fileAttr.getUrl(), tagList, new SendFileCallback(this, event, localCardInfo));
    }

    void deleteLocalCard(Annotation annotation) {
        try {
            // If deleting the single row fails, the whole local card table is wiped instead. A
            // failure of that second step is ignored.
            localCardInfoDao.delete(annotation);
        } catch (Exception e) {
            try {
                localCardInfoDao.deleteAll();
            } catch (Exception ignore) {
            }
        }
    }

    public void onEventMainThread(IdPairEvent event) {
        // Loads a further page starting at event.time. Type 3 uses the follow list type 2 with 16
        // items, type 13 uses the Instagram source, and type 9 loads user files. Other types do
        // nothing.
        switch (event.type) {
            case 1:
                queryFileListEngine.queryFileList(1, null, "", event.time, 0L, 21, new FileListMergeCallback(this));
                return;
            case 3:
                queryFileListEngine.queryFileList(2, null, "", event.time, 0L, 16, new FileListMergeNullableCallback(this));
                return;
            case 13:
                queryFileListEngine.queryFileList(1, null, INSTAGRAM_SOURCE, event.time, 0L, 21, new ExtraFileListMergeCallback(this));
                return;
            case 9:
                // As in loadUserFiles, the current user's id is sent as null, and a page holds 5
                // files.
                queryUserFileListEngine.queryUserFileList(CurrentSession.getInstance().getUserId() == event.id.longValue() ? null : event.id, null, event.time, 0L, 5, new UserFileListCallback2(this));
                return;
            default:
                return;
        }
    }

    public void onEventMainThread(ElapsedTimeEvent event) {
        queryIdEngine.queryId(event.elapsed, new QueryIdCallback(this, event));
    }

    public void onEventMainThread(IdOnlyEvent event) {
        // Loads the first page of the user's files: timestamp 0 and 26 files.
        loadUserFiles(Long.valueOf(event.id), 0L, 26);
    }

    public void onEventMainThread(StringEvent event) {
        // Both null arguments leave the Instagram user query unbounded, with a page size of 15.
        queryInsUserFileListEngine.queryInsUserFileList(event.value, null, null, 15, new InsUserFileListCallback(this, event));
    }

    public void onEventMainThread(ShareEvent event) {
        sharedEngine.share(event.activity, event.title, event.sharedWay, event.imageFile, event.content);
    }

    public void onEventMainThread(PagedIdEvent event) {
        // Type 1 removes local rows. Any other type deletes on the server, and only when a fileId
        // is given.
        if (event.type == 1) {
            if (event.localDbId != null) {
                // When the id matches no row, the handler returns without deleting or posting
                // anything.
                Annotation localCardInfo = localCardInfoDao.queryBuilder().where(DbLocalCardInfoDao.Properties.Id.eq(event.localDbId)).unique();
                if (localCardInfo != null) {
                    localCardInfoDao.delete(localCardInfo);
                    ListStateEvent listStateEvent = new ListStateEvent();
                    // The deleted row's own id is placed in the event's userId field.
                    listStateEvent.userId = localCardInfo.getId();
                    EventBus.getDefault().post(listStateEvent);
                    Toast.makeText(application, "删除本地文件成功", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            // A missing localDbId wipes the whole local card table and posts a ListStateEvent with
            // type 1.
            localCardInfoDao.deleteAll();
            ListStateEvent listStateEvent2 = new ListStateEvent();
            listStateEvent2.type = 1;
            EventBus.getDefault().post(listStateEvent2);
            Toast.makeText(application, "删除出错, 清空本地数据库", Toast.LENGTH_SHORT).show();
        } else if (event.fileId != null) {
            // The server delete goes through DeleteFileCallback, which also receives the event.
            deleteEngine.delete(event.fileId, new DeleteFileCallback(this, event));
        }
    }

    public void onEventMainThread(IdEvent event) {
        // This IdEvent is the one in this package. The next handler takes the class of the same
        // name from the common package, so the two events reach different engines.
        uninterestedEngine.markUninterested(event.id, new UninterestedCallback(this, event));
    }

    public void onEventMainThread(com.ellerio.story72h.eventbus.common.IdEvent event) {
        // The report passes a single space as its second argument.
        informEngine.inform(event.id, " ", new InformCallback(this));
    }

    public void onEventMainThread(LongIdEvent event) {
        queryFileUpdateEngine.queryFileUpdate(event.id, event.lastUpdate, new FileUpdateCallback(this, event));
    }

    /** A screen asks for recommended users (story_72h_query_recommend_users, 4 files each). */
    public void onEventMainThread(CounterEvent event) {
        // The event's count is passed both as the first argument and to the callback.
        // RecommendUsersCallback gets no reference to this dispatcher.
        queryRecommendUsersEngine.queryRecommendUsers(event.getCount(), 20, 4, new RecommendUsersCallback(event.getCount()));
    }

    public void onEventMainThread(LongKeyEvent pairEvent) {
        queryUserEngine.queryUser(pairEvent.userId, new QueryUserCallback(this));
    }

    /**
     * Runs on a background thread. It cancels the pending upload if there is one, then posts
     * FeedType.FOLLOW, which the main-thread FeedType handler turns into loadFollowFiles.
     */
    public void onEventBackgroundThread(ShowEvent event) {
        if (this.engineHandler != null) {
            this.engineHandler.cancel();
        }
        EventBus.getDefault().post(FeedType.FOLLOW);
    }

    public void onEventBackgroundThread(ThrowableFailureEvent event) {
    }

    public void onEventMainThread(UserInfoEvent pairEvent) {
        // A userId of 0 sends no follow request.
        if (pairEvent.userId != 0L) {
            followUserEngine.followUser(pairEvent.userId, pairEvent.followType, new FollowUserCallback(this, pairEvent));
        }
    }

    public void onEventMainThread(PagingEvent event) {
        // User type 1 together with list type 1 selects getInsUserFollowList. Every other
        // combination uses getFollowList.
        if (event.userType == 1 && event.listType == 1) {
            getInsUserFollowListEngine.getInsUserFollowList(event.userId, event.page, event.pageSize, new InsUserFollowListCallback(this, event));
            return;
        }
        Long l;
        GetFollowListEngine followListEngine = getFollowListEngine;
        // A userId equal to the current user is sent as null. userId must not be null.
        if (event.userId.longValue() == CurrentSession.getInstance().getUserId()) {
            l = null;
        } else {
            l = event.userId;
        }
        // The first page is always requested with zero timestamps. event.page is not passed here,
        // only event.pageSize.
        followListEngine.getFollowList(l, event.listType, 0L, 0L, event.pageSize, new FollowListCallback(this, event));
    }
}
