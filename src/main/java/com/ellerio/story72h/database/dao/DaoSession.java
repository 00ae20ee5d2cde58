/*
 * Gives one unit of work over the database. It copies each of the nineteen DAO configs from
 * DaoMaster, sets up an identity cache of the chosen type on each copy, builds a DAO over every
 * copy and maps each entity class to its DAO. The order matters: a DAO needs its config, and
 * registerDao needs the DAO. Callers reach the DAOs through the getters, or through the base
 * session's entity-based methods, which pick the DAO by the entity's class. clearIdentityScopes
 * empties every cache at once.
 */
package com.ellerio.story72h.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.database.entity.Bookmark;
import com.ellerio.story72h.database.entity.Chapter;
import com.ellerio.story72h.database.entity.ChapterLink;
import com.ellerio.story72h.database.entity.DownloadTask;
import com.ellerio.story72h.database.entity.Flag;
import com.ellerio.story72h.database.entity.Folder;
import com.ellerio.story72h.database.entity.IdPair;
import com.ellerio.story72h.database.entity.IdPair2;
import com.ellerio.story72h.database.entity.Novel;
import com.ellerio.story72h.database.entity.Rank;
import com.ellerio.story72h.database.entity.ReadMark;
import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.database.entity.Source;
import com.ellerio.story72h.database.entity.StoryDetail;
import com.ellerio.story72h.database.entity.StoryRecord;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.Tag2;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * These configs are kept after construction so clearIdentityScopes can reach each DAO's
     * identity cache. Each is this session's own copy, not the one held in DaoMaster's map.
     */
    private final DaoConfig dbFileToTagConfig;
    private final DaoConfig dbTagConfig;
    private final DaoConfig dbLocalCardInfoConfig;
    private final DaoConfig dbFileAttrsInfoConfig;
    private final DaoConfig dbFileTransferUrlConfig;
    private final DaoConfig dbHotTagIdsConfig;
    private final DaoConfig dbCommentConfig;
    private final DaoConfig dbNewMyMsgConfig;
    private final DaoConfig dbPrivateMessageConfig;
    private final DaoConfig dbWorldFileIdsConfig;
    private final DaoConfig dbBlackListConfig;
    private final DaoConfig dbSystemNoticeConfig;
    private final DaoConfig dbCategoryConfig;
    private final DaoConfig dbFavourAndFansConfig;
    private final DaoConfig dbUserInfoConfig;
    private final DaoConfig dbLocalTmpListConfig;
    private final DaoConfig dbHotFileIdsConfig;
    private final DaoConfig dbTodayTablesConfig;
    private final DaoConfig dbEachOtherListConfig;

    /**
     * There is one DAO per table, created once in the constructor and returned as is by the
     * getters. All callers of this session therefore share these instances and their caches.
     */
    private final DbFileToTagDao dbFileToTagDao;
    private final DbTagDao dbTagDao;
    private final DbLocalCardInfoDao dbLocalCardInfoDao;
    private final DbFileAttrsInfoDao dbFileAttrsInfoDao;
    private final DbFileTransferUrlDao dbFileTransferUrlDao;
    private final DbHotTagIdsDao dbHotTagIdsDao;
    private final DbCommentDao dbCommentDao;
    private final DbNewMyMsgDao dbNewMyMsgDao;
    private final DbPrivateMessageDao dbPrivateMessageDao;
    private final DbWorldFileIdsDao dbWorldFileIdsDao;
    private final DbBlackListDao dbBlackListDao;
    private final DbSystemNoticeDao dbSystemNoticeDao;
    private final DbCategoryDao dbCategoryDao;
    private final DbFavourAndFansDao dbFavourAndFansDao;
    private final DbUserInfoDao dbUserInfoDao;
    private final DbLocalTmpListDao dbLocalTmpListDao;
    private final DbHotFileIdsDao dbHotFileIdsDao;
    private final DbTodayTablesDao dbTodayTablesDao;
    private final DbEachOtherListDao dbEachOtherListDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and the clone then
        // throws NullPointerException. Cloning keeps this session's cache off the shared config,
        // so two sessions never hand out each other's cached objects.
        dbFileToTagConfig = daoConfigMap.get(DbFileToTagDao.class).clone();
        // Builds the cache for this copy. With IdentityScopeType.Session, loaded entities are held
        // by key; None leaves the copy without a cache.
        dbFileToTagConfig.initIdentityScope(type);

        dbTagConfig = daoConfigMap.get(DbTagDao.class).clone();
        dbTagConfig.initIdentityScope(type);

        dbLocalCardInfoConfig = daoConfigMap.get(DbLocalCardInfoDao.class).clone();
        dbLocalCardInfoConfig.initIdentityScope(type);

        dbFileAttrsInfoConfig = daoConfigMap.get(DbFileAttrsInfoDao.class).clone();
        dbFileAttrsInfoConfig.initIdentityScope(type);

        dbFileTransferUrlConfig = daoConfigMap.get(DbFileTransferUrlDao.class).clone();
        dbFileTransferUrlConfig.initIdentityScope(type);

        dbHotTagIdsConfig = daoConfigMap.get(DbHotTagIdsDao.class).clone();
        dbHotTagIdsConfig.initIdentityScope(type);

        dbCommentConfig = daoConfigMap.get(DbCommentDao.class).clone();
        dbCommentConfig.initIdentityScope(type);

        dbNewMyMsgConfig = daoConfigMap.get(DbNewMyMsgDao.class).clone();
        dbNewMyMsgConfig.initIdentityScope(type);

        dbPrivateMessageConfig = daoConfigMap.get(DbPrivateMessageDao.class).clone();
        dbPrivateMessageConfig.initIdentityScope(type);

        dbWorldFileIdsConfig = daoConfigMap.get(DbWorldFileIdsDao.class).clone();
        dbWorldFileIdsConfig.initIdentityScope(type);

        dbBlackListConfig = daoConfigMap.get(DbBlackListDao.class).clone();
        dbBlackListConfig.initIdentityScope(type);

        dbSystemNoticeConfig = daoConfigMap.get(DbSystemNoticeDao.class).clone();
        dbSystemNoticeConfig.initIdentityScope(type);

        dbCategoryConfig = daoConfigMap.get(DbCategoryDao.class).clone();
        dbCategoryConfig.initIdentityScope(type);

        dbFavourAndFansConfig = daoConfigMap.get(DbFavourAndFansDao.class).clone();
        dbFavourAndFansConfig.initIdentityScope(type);

        dbUserInfoConfig = daoConfigMap.get(DbUserInfoDao.class).clone();
        dbUserInfoConfig.initIdentityScope(type);

        dbLocalTmpListConfig = daoConfigMap.get(DbLocalTmpListDao.class).clone();
        dbLocalTmpListConfig.initIdentityScope(type);

        dbHotFileIdsConfig = daoConfigMap.get(DbHotFileIdsDao.class).clone();
        dbHotFileIdsConfig.initIdentityScope(type);

        dbTodayTablesConfig = daoConfigMap.get(DbTodayTablesDao.class).clone();
        dbTodayTablesConfig.initIdentityScope(type);

        dbEachOtherListConfig = daoConfigMap.get(DbEachOtherListDao.class).clone();
        dbEachOtherListConfig.initIdentityScope(type);

        // Each DAO gets this session as well as its config. DbTagDao, for one, uses it to attach
        // the Tag2 objects it loads back to this session.
        dbFileToTagDao = new DbFileToTagDao(dbFileToTagConfig, this);
        dbTagDao = new DbTagDao(dbTagConfig, this);
        dbLocalCardInfoDao = new DbLocalCardInfoDao(dbLocalCardInfoConfig, this);
        dbFileAttrsInfoDao = new DbFileAttrsInfoDao(dbFileAttrsInfoConfig, this);
        dbFileTransferUrlDao = new DbFileTransferUrlDao(dbFileTransferUrlConfig, this);
        dbHotTagIdsDao = new DbHotTagIdsDao(dbHotTagIdsConfig, this);
        dbCommentDao = new DbCommentDao(dbCommentConfig, this);
        dbNewMyMsgDao = new DbNewMyMsgDao(dbNewMyMsgConfig, this);
        dbPrivateMessageDao = new DbPrivateMessageDao(dbPrivateMessageConfig, this);
        dbWorldFileIdsDao = new DbWorldFileIdsDao(dbWorldFileIdsConfig, this);
        dbBlackListDao = new DbBlackListDao(dbBlackListConfig, this);
        dbSystemNoticeDao = new DbSystemNoticeDao(dbSystemNoticeConfig, this);
        dbCategoryDao = new DbCategoryDao(dbCategoryConfig, this);
        dbFavourAndFansDao = new DbFavourAndFansDao(dbFavourAndFansConfig, this);
        dbUserInfoDao = new DbUserInfoDao(dbUserInfoConfig, this);
        dbLocalTmpListDao = new DbLocalTmpListDao(dbLocalTmpListConfig, this);
        dbHotFileIdsDao = new DbHotFileIdsDao(dbHotFileIdsConfig, this);
        dbTodayTablesDao = new DbTodayTablesDao(dbTodayTablesConfig, this);
        dbEachOtherListDao = new DbEachOtherListDao(dbEachOtherListConfig, this);

        // Binds each entity class to the DAO that stores it, so the base session's insert, update,
        // delete and load calls route by the entity's class. The pairing follows the entity type
        // each DAO handles, not the DAO's name: StoryTag goes through dbFileToTagDao, while Tag2,
        // which DbTagDao reads and writes, goes through dbTagDao.
        registerDao(StoryTag.class, dbFileToTagDao);
        registerDao(Tag2.class, dbTagDao);
        registerDao(Annotation.class, dbLocalCardInfoDao);
        // A Story passed to the base session's insert is written by dbFileAttrsInfoDao into that
        // DAO's table.
        registerDao(Story.class, dbFileAttrsInfoDao);
        registerDao(Chapter.class, dbFileTransferUrlDao);
        registerDao(Bookmark.class, dbHotTagIdsDao);
        registerDao(StoryDetail.class, dbCommentDao);
        registerDao(Resource.class, dbNewMyMsgDao);
        registerDao(Folder.class, dbPrivateMessageDao);
        registerDao(IdPair2.class, dbWorldFileIdsDao);
        registerDao(ChapterLink.class, dbBlackListDao);
        registerDao(Source.class, dbSystemNoticeDao);
        registerDao(DownloadTask.class, dbCategoryDao);
        registerDao(Novel.class, dbFavourAndFansDao);
        registerDao(StoryRecord.class, dbUserInfoDao);
        registerDao(Rank.class, dbLocalTmpListDao);
        registerDao(ReadMark.class, dbHotFileIdsDao);
        // Flag rows carry no key, since DbTodayTablesDao.getKey returns null. Whatever the scope
        // type, the cache has nothing to hold them by, so each load yields a new object.
        registerDao(Flag.class, dbTodayTablesDao);
        registerDao(IdPair.class, dbEachOtherListDao);
    }
    
    /**
     * Empties the entity cache of every DAO in this session, so the next loads rebuild objects
     * from the database. Objects already handed out keep their state but are no longer returned
     * for their keys. It expects a session made with a scope type other than None, because
     * getIdentityScope is null for a config set up with None.
     */
    public void clearIdentityScopes() {
        dbFileToTagConfig.getIdentityScope().clear();
        dbTagConfig.getIdentityScope().clear();
        dbLocalCardInfoConfig.getIdentityScope().clear();
        dbFileAttrsInfoConfig.getIdentityScope().clear();
        dbFileTransferUrlConfig.getIdentityScope().clear();
        dbHotTagIdsConfig.getIdentityScope().clear();
        dbCommentConfig.getIdentityScope().clear();
        dbNewMyMsgConfig.getIdentityScope().clear();
        dbPrivateMessageConfig.getIdentityScope().clear();
        dbWorldFileIdsConfig.getIdentityScope().clear();
        dbBlackListConfig.getIdentityScope().clear();
        dbSystemNoticeConfig.getIdentityScope().clear();
        dbCategoryConfig.getIdentityScope().clear();
        dbFavourAndFansConfig.getIdentityScope().clear();
        dbUserInfoConfig.getIdentityScope().clear();
        dbLocalTmpListConfig.getIdentityScope().clear();
        dbHotFileIdsConfig.getIdentityScope().clear();
        dbTodayTablesConfig.getIdentityScope().clear();
        dbEachOtherListConfig.getIdentityScope().clear();
    }

    /**
     * The getters hand out the DAOs built in the constructor and never create new ones, so
     * repeated calls return the same instance.
     */
    public DbFileToTagDao getDbFileToTagDao() {
        return dbFileToTagDao;
    }

    public DbTagDao getDbTagDao() {
        return dbTagDao;
    }

    public DbLocalCardInfoDao getDbLocalCardInfoDao() {
        return dbLocalCardInfoDao;
    }

    public DbFileAttrsInfoDao getDbFileAttrsInfoDao() {
        return dbFileAttrsInfoDao;
    }

    public DbFileTransferUrlDao getDbFileTransferUrlDao() {
        return dbFileTransferUrlDao;
    }

    public DbHotTagIdsDao getDbHotTagIdsDao() {
        return dbHotTagIdsDao;
    }

    public DbCommentDao getDbCommentDao() {
        return dbCommentDao;
    }

    public DbNewMyMsgDao getDbNewMyMsgDao() {
        return dbNewMyMsgDao;
    }

    public DbPrivateMessageDao getDbPrivateMessageDao() {
        return dbPrivateMessageDao;
    }

    public DbWorldFileIdsDao getDbWorldFileIdsDao() {
        return dbWorldFileIdsDao;
    }

    public DbBlackListDao getDbBlackListDao() {
        return dbBlackListDao;
    }

    public DbSystemNoticeDao getDbSystemNoticeDao() {
        return dbSystemNoticeDao;
    }

    public DbCategoryDao getDbCategoryDao() {
        return dbCategoryDao;
    }

    public DbFavourAndFansDao getDbFavourAndFansDao() {
        return dbFavourAndFansDao;
    }

    public DbUserInfoDao getDbUserInfoDao() {
        return dbUserInfoDao;
    }

    public DbLocalTmpListDao getDbLocalTmpListDao() {
        return dbLocalTmpListDao;
    }

    public DbHotFileIdsDao getDbHotFileIdsDao() {
        return dbHotFileIdsDao;
    }

    public DbTodayTablesDao getDbTodayTablesDao() {
        return dbTodayTablesDao;
    }

    public DbEachOtherListDao getDbEachOtherListDao() {
        return dbEachOtherListDao;
    }

}
