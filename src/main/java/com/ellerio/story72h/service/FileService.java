/*
 * Android service that takes request events from the default EventBus, mostly turns each one into
 * a call on an injected network engine, and keeps the local database and stored files in step with
 * the results. Replies come back through callback objects built with this service, so they can
 * reach its fields. onCreate must run before any handler can work: it clears a legacy folder once,
 * creates the async executor, registers on the bus, loads the DAOs from the app's DaoSession and
 * then purges expired files. Two pieces of state are shared between handlers: engineHandler, which
 * holds the latest upload, and requestAllowed, which allows only one "uninterested" request.
 */
package com.ellerio.story72h.service;

import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.ellerio.story72h.CardRegistry;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.log.LogType;
import com.ellerio.story72h.log.AppLog;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileAttributeAndComentList;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.cache.CacheFileFactory;
import com.ellerio.story72h.event.FollowRefreshEvent;
import com.ellerio.story72h.event.LocalFileDeletedEvent;
import com.ellerio.story72h.event.CommentEvent;
import com.ellerio.story72h.event.FileDeleteEvent;
import com.ellerio.story72h.event.FileFavourEvent;
import com.ellerio.story72h.event.FileInformEvent;
import com.ellerio.story72h.event.FileInfoRequestEvent;
import com.ellerio.story72h.event.FriendListRequestEvent;
import com.ellerio.story72h.event.LocalDataChangedEvent;
import com.ellerio.story72h.event.MoreFilesRequestEvent;
import com.ellerio.story72h.event.PrivateMessageListRequestEvent;
import com.ellerio.story72h.event.PrivateMessagePostEvent;
import com.ellerio.story72h.event.PrivateMessageTimeRangeEvent;
import com.ellerio.story72h.event.StoryDetailRequestEvent;
import com.ellerio.story72h.event.refresh.RefreshRequestEvent;
import com.ellerio.story72h.event.file.FileAttributeUpdateEvent;
import com.ellerio.story72h.event.file.FileDeleteRequestEvent;
import com.ellerio.story72h.event.file.FileShareRequestEvent;
import com.ellerio.story72h.event.file.FileUploadRequestEvent;
import com.ellerio.story72h.event.file.LocalFileDeleteRequestEvent;
import com.ellerio.story72h.event.file.UserFilesRequestEvent;
import com.ellerio.story72h.event.user.query.FileFollowEvent;
import com.ellerio.story72h.event.task.FileListSubmitTask;
import com.ellerio.story72h.event.task.FileSubmitTask;
import com.ellerio.story72h.database.entity.FileAttrsInfo;
import com.ellerio.story72h.database.entity.LocalCardInfo;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbFollowDao;
import com.ellerio.story72h.database.dao.DbLocalCardInfoDao;
import com.ellerio.story72h.database.dao.DbNewFileIdsDao;
import com.ellerio.story72h.database.dao.DbOwnFansDao;
import com.ellerio.story72h.database.dao.DbPrivateMessageDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.SharedEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.DeleteEngine;
import com.ellerio.story72h.engine.interaction.FavourEngine;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.GetBannerListEngine;
import com.ellerio.story72h.engine.interaction.GetCommentEngine;
import com.ellerio.story72h.engine.interaction.GetFollowListEngine;
import com.ellerio.story72h.engine.interaction.GetPrivateMessageListEngine;
import com.ellerio.story72h.engine.interaction.GetTagListWithFileEngine;
import com.ellerio.story72h.engine.interaction.InformEngine;
import com.ellerio.story72h.engine.interaction.PostCommentEngine;
import com.ellerio.story72h.engine.interaction.PostPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListEngine;
import com.ellerio.story72h.engine.interaction.QueryFileUpdateEngine;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.engine.interaction.QueryUserEngine;
import com.ellerio.story72h.engine.interaction.QueryUserFileListEngine;
import com.ellerio.story72h.engine.interaction.UninterestedEngine;
import com.ellerio.story72h.session.UserSession;
import com.ellerio.story72h.util.SharedPrefsHelper;
import com.ellerio.story72h.util.FileCleaner;
import com.ellerio.story72h.util.FileUtils;
import com.ellerio.story72h.util.DebugLog;
import com.ellerio.story72h.service.base.BaseService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.util.AsyncExecutor;
import de.greenrobot.event.util.ThrowableFailureEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * FileService 接受来自EventBus 的任务请求,并生成数据进行回复.
 */
public class FileService extends BaseService {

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
    @EngineInject(FavourEngine.class)
    private FavourEngine favourEngine;
    @EngineInject(SendFileEngine.class)
    private SendFileEngine sendFileEngine;
    @EngineInject(QueryFileUpdateEngine.class)
    private QueryFileUpdateEngine queryFileUpdateEngine;
    @EngineInject(QueryUserEngine.class)
    private QueryUserEngine queryUserEngine;
    @EngineInject(PostPrivateMessageEngine.class)
    private PostPrivateMessageEngine postPrivateMessageEngine;
    @EngineInject(GetPrivateMessageListEngine.class)
    private GetPrivateMessageListEngine getPrivateMessageListEngine;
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
    @EngineInject(QueryFileListByTagEngine.class)
    private QueryFileListByTagEngine queryFileListByTagEngine;
    /**
     * DAO fields stay null until initDaos runs from onCreate, and every database handler
     * dereferences them.
     */
    DbCommentDao commentDao;
    DbLocalCardInfoDao localCardInfoDao;
    DbPrivateMessageDao privateMessageDao;
    DbFollowDao followDao;
    DbOwnFansDao ownFansDao;
    /**
     * Runs FileListSubmitTask and FileSubmitTask off the thread that submitted them; it is created
     * in onCreate before bus registration.
     */
    AsyncExecutor asyncExecutor;
    /**
     * Holds the handle returned by the most recent sendFile, and each upload overwrites it, so a
     * FollowRefreshEvent can cancel only the latest upload.
     */
    protected BaseEngine.EngineHandler engineHandler;
    /**
     * 只允许发起一次不感兴趣请求.
     */
    boolean requestAllowed = true;
    private DbNewFileIdsDao newFileIdsDao;
    DbTagDao tagDao;
    DbFileToTagDao fileToTagDao;

    /**
     * Returning null means clients cannot bind, so all traffic with this service goes through
     * EventBus events.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Runs before the DAOs exist because it uses only shared preferences and the file system.
        clearLegacyCache();
        asyncExecutor = AsyncExecutor.create();
        super.onCreate();
        // Sticky registration delivers, right away, the last sticky event of each subscribed type
        // that was posted before the service started.
        EventBus.getDefault().registerSticky(this);
        // Must come before cleanExpiredFiles, which uses localCardInfoDao and commentDao.
        initDaos();
        /**
         * 在第一次启动FileService的时候清除过期文件.
         */
        cleanExpiredFiles();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from keeping a reference to the destroyed service and from
        // calling its handlers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 清除过期文件.
     * <p>FileService onCreate()方法中调用.</p>
     */
    private void cleanExpiredFiles() {
        // A row counts as expired when ExpireAt lies between 10 and now, both ends included; with
        // now = 1,000,000 a row at 999,000 is removed, one at 2,000,000 stays, and rows below 10,
        // such as 0, are never picked.
        final long now = System.currentTimeMillis();
        AppLog.log(LogType.FILE, "删除过期文件,当前时间为 %s", now);
        final ArrayList<Long> deleteFileIds = new ArrayList<>();
        // Reads the DAO straight from the app's DaoSession, because no field holds the
        // file-attribute DAO.
        final List<FileAttrsInfo> deletedFiles = Story72hApp.getInstance()
                .getDaoSession().getDbFileAttrsInfoDao().queryBuilder()
                .where(DbFileAttrsInfoDao.Properties.ExpireAt.between(10, now)).list();
        // Collects only the ids, which the bulk comment delete below needs for its IN clause.
        for (FileAttrsInfo fileAttrsInfo : deletedFiles) {
            deleteFileIds.add(fileAttrsInfo.getFileId());
        }
        // 将所有本地发送文件的状态改为"发送失败"
        List<LocalCardInfo> runningCards = localCardInfoDao.queryBuilder().list();
        // A freshly created service has no live upload, so sending or waiting flags left true by
        // an earlier run would show a card as still in progress; both flags are cleared on every
        // local card.
        for (LocalCardInfo card : runningCards) {
            card.setSending(false);
            card.setWaiting(false);
        }
        // Writes and notifies only when rows exist, so an empty table causes no transaction and no
        // LocalDataChangedEvent.
        if (!runningCards.isEmpty()) {
            localCardInfoDao.insertOrReplaceInTx(runningCards);
            EventBus.getDefault().post(new LocalDataChangedEvent());
        }
        // Skipped when nothing expired, so no delete query runs with an empty id list.
        if (!deleteFileIds.isEmpty()) {
            // Deletes every comment of the expired files in one SQL statement; entities already
            // cached in the session are not detached.
            commentDao.queryBuilder().where(
                            DbCommentDao.Properties.FileId.in(deleteFileIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        if (!deletedFiles.isEmpty()) {
            // Hands the expired rows to FileCleaner; it is called only when at least one row
            // matched.
            FileCleaner.deleteFiles(deletedFiles, true, true);
        }
    }

    /**
     * 首次启动时清理缓存目录.
     */
    private void clearLegacyCache() {
        // The flag defaults to true, so a first run with no stored preference does the cleanup.
        boolean isFirstLogin = SharedPrefsHelper.getPreferences().getBoolean("isFirstLoginApp", true);
        if (isFirstLogin) {
            String legacyDir = FileUtils.getStorageDir() + "/story72h";
            File rootDir = new File(legacyDir);
            if (rootDir.exists()) {
                FileUtils.deleteRecursively(rootDir);
            }
            // The flag is written even when the folder was missing, so the check passes at most
            // once per stored preferences; commit writes it synchronously.
            SharedPrefsHelper.getPreferences().edit().putBoolean("isFirstLoginApp", false).commit();
        }
    }

    /**
     * Every DAO comes from the same application DaoSession, so all handlers share one session.
     */
    private void initDaos() {
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        commentDao = session.getDbCommentDao();
        localCardInfoDao = session.getDbLocalCardInfoDao();
        newFileIdsDao = session.getDbNewFileIdsDao();
        followDao = session.getDbFollowDao();
        ownFansDao = session.getDbOwnFansDao();
        privateMessageDao = session.getDbPrivateMessageDao();
        tagDao = session.getDbTagDao();
        fileToTagDao = session.getDbFileToTagDao();
    }




    // ===============文件数据请求==============================


    /**
     * 发送请求获取用户上传的文件
     */
    private void requestUserFiles(Long userId, long beforeAt, int count) {
        // The user's own list is requested with a null id and anyone else's with their id; if the
        // Long is null, unboxing it for the comparison throws.
        final boolean self = userId == UserSession.getInstance().getUserId();
        queryUserFileListEngine.queryUserFileList(self ? null : userId, beforeAt, 0, count, 14,
                new UserFilesCallback(this));
    }




    //＝＝＝＝＝＝＝＝＝＝＝文件数据处理=========================

    /**
     * 异步提举存储文件列表数据任务.
     */
    private void submitFileList(List<FileAttributeAndComentList> fileAttributeAndComentLists, int queryType,
                                boolean firstQuery) {
        // Null or empty lists are dropped, so no task is queued for a reply that holds no files.
        if (fileAttributeAndComentLists != null && fileAttributeAndComentLists.size() > 0) {
            asyncExecutor.execute(new FileListSubmitTask(fileAttributeAndComentLists, queryType, firstQuery));
        }
    }

    private void submitFileAttribute(FileAttribute fileAttribute) {
        // Wraps one attribute in a FileSubmitTask with 0 as its second argument and runs it on the
        // executor.
        asyncExecutor.execute(new FileSubmitTask(fileAttribute, 0));
    }

    /**
     * 更新本地文件的状态(喜欢个数)
     */
    private void updateFileAttribute(FileAttributeUpdateEvent updateEvent) {
        // A fileId of 0 is treated as no file, and nothing is changed.
        if (updateEvent.fileId != 0) {
            DbFileAttrsInfoDao fileAttrDao = Story72hApp.getInstance().getDaoSession().getDbFileAttrsInfoDao();
            // unique() returns null when no row matches; greenDAO throws if more than one row has
            // this FileId.
            FileAttrsInfo fileAttrsInfo = fileAttrDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.FileId.eq(updateEvent.fileId)).unique();
            if (fileAttrsInfo != null) {
                fileAttrsInfo.setFavourCount(updateEvent.favourCount);
                fileAttrsInfo.setFavourStatus(updateEvent.favourStatus);
                fileAttrDao.insertOrReplace(fileAttrsInfo);
            }
            // The in-memory card is looked up by file id in the shared registry and refreshed from
            // the stored row, so open views see the new favour count.
            CardInfo cardInfo = CardRegistry.ALL.cards.get(updateEvent.fileId);
            if (cardInfo != null) {
                cardInfo.update(fileAttrsInfo);
            }
        }
    }

    //=============网络操作===========================

    /**
     * 向服务器提交喜欢操作
     */
    public void onEventMainThread(final FileAttributeUpdateEvent updateEvent) {
        // The EventBus method name puts this on the main thread; the event is passed to
        // FavourCallback so the reply can use its fileId and counts.
        favourEngine.favour(updateEvent.fileId, new FavourCallback(this,updateEvent));
    }

    /**
     * Each refresh enum constant maps to one request method; constants not listed in the switch
     * are ignored.
     */
    public void onEventMainThread(RefreshRequestEvent event) {
        AppLog.log(LogType.FILE, "接到刷新请求 --> %s", event);
        switch (event) {

            case HOT:
                requestHotFiles();

                break;
            case NEWEST:
                requestNewestFiles();
                break;
            case DISCOVER_DETAIL:

                requestDiscoverDetail();
                break;
            case FOLLOW:
                requestFollowFiles();
                break;
            case USER_HOME:
                // USER_HOME requests the user's first page: beforeAt 0 and 10 items.
                requestUserFiles(event.userId, 0, 10);
                break;
            case DISCOVER_BANNER:
                requestBanners();
                break;
            case DISCOVER_HOT_TAGS:

                requestHotTags();
                break;
            case DISCOVER_COLLECTION:
                requestCollectionFiles();
                break;
        }
    }

    /**
     * Queries a fixed tag list and hands the reply to DiscoverCollectionCallback.
     */
    private void requestCollectionFiles() {
        queryFileListByTagEngine.queryFileListByTag(111, 0, 0, 30, 4, new
                DiscoverCollectionCallback(this));

    }

    /**
     * Fetches the tag list with files and replies through HotTagsCallback.
     */
    private void requestHotTags() {
        getTagListWithFileEngine.getTagListWithFile(1, 4, 1, new HotTagsCallback(this));
    }

    /**
     * No arguments besides the callback; BannersCallback gets the reply.
     */
    private void requestBanners() {
        getBannerListEngine.getBannerList(new BannersCallback(this));

    }

    /**
     * Uses the same query arguments as requestNewestFiles, but a different callback, so the reply
     * is routed to the discover screen's handling.
     */
    private void requestDiscoverDetail() {
        queryFileListEngine.queryFileList(1, 0, 0, 36, 7, new
                DiscoverDetailCallback(this));

    }

    /**
     * HOT fetches a follow list of up to 100 entries, and only when the session has groups
     * enabled; otherwise the request does nothing.
     */
    private void requestHotFiles() {
        // 提前检查组开启状态
        if (UserSession.getInstance().isGroupEnabled()) {
            getFollowListEngine.getFollowList(null, 1, 0, 0, 100, new FollowListCallback(this));
        }
    }

    /**
     * Sent without a group check, unlike HOT and FOLLOW.
     */
    final void requestNewestFiles() {
        // 默认对用户开放, 故直接发起请求.
        queryFileListEngine.queryFileList(1, 0, 0, 36, 7, new NewestFilesCallback
                (this));
    }

    /**
     * FOLLOW queries list type 2 with 20 items, and only when groups are enabled.
     */
    final void requestFollowFiles() {

        // 提前检查组开启状态
        if (UserSession.getInstance().isGroupEnabled()) {
            queryFileListEngine.queryFileList(2, 0, 0, 20, 14, new FollowFilesCallback(this));

        }


    }


    /**
     * Starts an upload of the local card's file, with its description, type and tags.
     */
    public void onEventMainThread(final FileUploadRequestEvent event) {
        final LocalCardInfo localCardInfo = event.localCardInfo;
        String mFilePath = localCardInfo.getFilePath();
        final File file = new File(mFilePath);
        AppLog.log(LogType.FILE, "尝试发送文件 %s", mFilePath);
        final List<Tag> xTags = event.tags;
        // The card is saved as waiting before the send starts, so the state is already stored if
        // the process ends; cleanExpiredFiles clears it on the next start.
        localCardInfo.setWaiting(true);
        localCardInfoDao.insertOrReplace(localCardInfo);  // 标识为等待中的状态
        // The returned handle replaces any earlier one, which FollowRefreshEvent uses for
        // cancellation.
        engineHandler = sendFileEngine.sendFile(file,
                file.getName(),
                event.localCardInfo.getDescription(), event.localCardInfo.getFileType(),
                xTags, new FileSendCallback(this,file,event,localCardInfo));
    }

    /**
     * If deleting the single row throws, the whole local card table is cleared instead; a failure
     * of that second attempt is swallowed.
     */
    private void deleteLocalCard(LocalCardInfo localCardInfo) {
        try {
            localCardInfoDao.delete(localCardInfo);
        } catch (Exception e) {
            try {
                localCardInfoDao.deleteAll(); // 删不了? 清空全部
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * fragmentType chooses the list to page through: 1 newest, 3 follow, 9 a user's files; any
     * other value does nothing.
     */
    public void onEventMainThread(MoreFilesRequestEvent requestEvent) {
        int requestType = requestEvent.requestType;
        final int fragmentType = requestEvent.fragmentType;
        switch (fragmentType) {
            case 1:
                AppLog.log(LogType.FILE, "接到请求更多文件信息,新鲜,从 %s 开始请求", requestEvent.startAt);
                // Pages the newest list from startAt, 36 items at a time.
                queryFileListEngine.queryFileList(1, requestEvent.startAt, 0, 36, 5, new
                        MoreNewFilesCallback(this));
                break;
            case 3:
                AppLog.log(LogType.FRAGMENT, "接到请求更多文件信息,关注,从 %s 开始请求", requestEvent.startAt);
                AppLog.log(LogType.FILE, "接到请求更多文件信息,关注,从 %s 开始请求", requestEvent.startAt);
                // Pages the follow list from startAt, 16 items at a time.
                queryFileListEngine.queryFileList(2, requestEvent.startAt, 0, 16, 10,
                        new MoreFollowFilesCallback(this));
                break;
            case 9:
                // longValue() needs requestEvent.userId to be non-null for user paging; own files
                // are requested with a null id.
                final boolean self = UserSession.getInstance().getUserId() == requestEvent.userId.longValue();
                queryUserFileListEngine.queryUserFileList(self ? null : requestEvent.userId, requestEvent.startAt, 0, 5,
                        14, new UserMoreFilesCallback(this));
                break;
        }
    }

    /**
     * Looks up one file by id; the request event goes to FileInfoCallback so the reply can be
     * matched to it.
     */
    public void onEventMainThread(FileInfoRequestEvent fileInfoRequestEvent) {
        AppLog.log(LogType.FILE, "请求单个文件信息 ,文件id为 %s", fileInfoRequestEvent.fileId);
        queryIdEngine.query(fileInfoRequestEvent.fileId, new FileInfoCallback(this, fileInfoRequestEvent));
    }

    /**
     * Same id lookup as above, but StoryDetailCallback handles the reply for the detail page.
     */
    public void onEventMainThread(StoryDetailRequestEvent detailRequestEvent) {
        AppLog.log(LogType.FILE, "故事详情页-->请求单个文件 ,文件id为 %s", detailRequestEvent.fileId);
        queryIdEngine.query(detailRequestEvent.fileId, new StoryDetailCallback(this,detailRequestEvent));
    }

    public void onEventMainThread(UserFilesRequestEvent event) {
        requestUserFiles(event.userId, 0, 10);
    }

    public void onEventMainThread(FileShareRequestEvent req) {
        CardInfo cardInfo = req.cardInfo;
        // The thumbnail cache key is the file id as a string, so file 42 uses key "42".
        File thumbCache = CacheFileFactory.getCacheFile(cardInfo.file_id + "");
        sharedEngine.share(req.platform, cardInfo.sharing_url, req.title, thumbCache, cardInfo.description);
    }

    /**
     * deleteType 1 removes local data only; any other type asks the server to delete fileId, and
     * does nothing if it is null.
     */
    public void onEventMainThread(LocalFileDeleteRequestEvent requestEvent) {
        if (requestEvent.deleteType == 1) { // case of local file to delete.
            // With a localId only that row is deleted, and a missing row is silently ignored;
            // without one the whole local table is cleared and clearFlag = 1 tells listeners.
            if (requestEvent.localId != null) {
                LocalCardInfo localCardInfo = localCardInfoDao.queryBuilder().where(DbLocalCardInfoDao.Properties.Id
                        .eq(requestEvent.localId)).unique();
                if (localCardInfo != null) {
                    localCardInfoDao.delete(localCardInfo);
                    LocalFileDeletedEvent deletedEvent = new LocalFileDeletedEvent();
                    deletedEvent.localId = localCardInfo.getId();
                    EventBus.getDefault().post(deletedEvent);
                    // Toast needs the main thread, which this handler runs on.
                    Toast.makeText(this, "删除本地文件成功", Toast.LENGTH_SHORT).show();
                }
            } else {
                localCardInfoDao.deleteAll();
                LocalFileDeletedEvent deletedEvent = new LocalFileDeletedEvent();
                deletedEvent.clearFlag = 1;
                EventBus.getDefault().post(deletedEvent);
                Toast.makeText(this, "删除出错, 清空本地数据库", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (requestEvent.fileId != null) {
                deleteEngine.delete(requestEvent.fileId, new LocalFileDeleteCallback(this,requestEvent));
            }
        }

    }

    /**
     * The flag is set to false before the call, so later events are ignored while it stays false;
     * no method of this class sets it back to true.
     */
    public void onEventMainThread(FriendListRequestEvent friendListRequestEvent) {
        if (requestAllowed) {
            requestAllowed = false;
            uninterestedEngine.markUninterested(friendListRequestEvent.targetId,
                    new FriendListCallback(this,friendListRequestEvent));
        }
    }

    public void onEventMainThread(FileDeleteRequestEvent fileDeleteRequestEvent) {
        // Passes fileId together with a single-space string to the inform engine.
        informEngine.inform(fileDeleteRequestEvent.fileId, " ", new FileDeleteCallback(this));
    }

    public void onEventMainThread(FileDeleteEvent fileDeleteEvent) {
        // Sends the file id and the event's timestamp; the event goes to the callback so the reply
        // can be matched to it.
        queryFileUpdateEngine.queryFileUpdate(fileDeleteEvent.fileId, fileDeleteEvent.timestamp, new FileUpdateCallback(this,fileDeleteEvent));

    }

    public void onEventMainThread(FileInformEvent fileInformEvent) {
        // Fetches a page of comments from startAt with the event's count.
        getCommentEngine.getComments(fileInformEvent.fileId, fileInformEvent.startAt, fileInformEvent.count,
                new FileInformCallback(this,fileInformEvent));

    }

    public void onEventMainThread(FileFollowEvent fileFollowEvent) {
        // Queries the user by id; FileFollowCallback receives the event with the reply.
        queryUserEngine.queryUser(fileFollowEvent.userId, new FileFollowCallback(this,fileFollowEvent));
    }

    /**
     * Runs on a background thread: it cancels the latest upload, then posts FOLLOW, which the
     * RefreshRequestEvent handler picks up on the main thread.
     */
    public void onEventBackgroundThread(FollowRefreshEvent followRefreshEvent) {
        if (engineHandler != null) {
            engineHandler.cancel();
        }
        EventBus.getDefault().post(RefreshRequestEvent.FOLLOW);
    }

    public void onEventMainThread(CommentEvent commentEvent) {
        // Posts the comment; the event goes to the callback so the reply can be tied to it.
        postCommentEngine.postComment(commentEvent.comment, new CommentCallback(this,commentEvent));
    }

    /**
     * Failed AsyncExecutor tasks are posted as ThrowableFailureEvent; this subscriber receives
     * them on a background thread and takes no action.
     */
    public void onEventBackgroundThread(ThrowableFailureEvent event) {
    }

    public void onEventMainThread(FileFavourEvent fileFavourEvent) {
        // A userId of 0 is skipped, so no follow request is sent for it.
        if (fileFavourEvent.userId != 0) {
            followUserEngine.followUser(fileFavourEvent.userId, fileFavourEvent.follow, new FileFavourCallback(this,fileFavourEvent));

        }
    }

    public void onEventMainThread(final PrivateMessageListRequestEvent event) {
        // As with file lists, the user's own id is replaced by null; the type and count come from
        // the event.
        getFollowListEngine.getFollowList(event.userId == UserSession.getInstance().getUserId() ? null : event.userId,
                event.type, 0, 0, event.count, new PrivateMessageListCallback(this,event));
    }

    public void onEventMainThread(PrivateMessageTimeRangeEvent event) {
        DebugLog.log("privateMessage", "传入的时间:--->" + "start_at:" + event.startAt + "   end_at:" + event.endAt);
        // Requests private messages for the user between startAt and endAt, up to count.
        getPrivateMessageListEngine.getPrivateMessageList(event.userId, event.startAt, event.endAt, event.count, new PrivateMessageTimeCallback(this));
    }

    public void onEventMainThread(PrivateMessagePostEvent postEvent) {
        // Sends the message; the post event goes to the callback so the reply can be tied to it.
        postPrivateMessageEngine.postPrivateMessage(postEvent.message, new PrivateMessagePostCallback(this, postEvent));

    }

}
