/*
 * Defines the database schema at version 92 and its fixed set of nineteen DAO classes, and builds
 * sessions over one open SQLiteDatabase. The static createAllTables and dropAllTables run each
 * DAO's own table statement, and the open helpers call them on create and on upgrade. The
 * constructor registers each DAO class once, so its column metadata sits in the shared config map.
 * Each newSession then clones those configs, so sessions share the database but not their identity
 * caches.
 */
package com.ellerio.story72h.database.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 92): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * OpenHelper passes this to SQLiteOpenHelper as the database version. Raising it sends an
     * existing database through onUpgrade, which in DevOpenHelper drops and recreates every table
     * and so loses the stored rows.
     */
    public static final int SCHEMA_VERSION = 92;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw, and the calls
        // after it do not run. OpenHelper.onCreate passes false because onCreate runs only for a
        // new database.
        DbFileToTagDao.createTable(db, ifNotExists);
        DbTagDao.createTable(db, ifNotExists);
        DbLocalCardInfoDao.createTable(db, ifNotExists);
        DbFileAttrsInfoDao.createTable(db, ifNotExists);
        DbFileTransferUrlDao.createTable(db, ifNotExists);
        DbHotTagIdsDao.createTable(db, ifNotExists);
        DbCommentDao.createTable(db, ifNotExists);
        DbNewMyMsgDao.createTable(db, ifNotExists);
        DbPrivateMessageDao.createTable(db, ifNotExists);
        DbWorldFileIdsDao.createTable(db, ifNotExists);
        DbBlackListDao.createTable(db, ifNotExists);
        DbSystemNoticeDao.createTable(db, ifNotExists);
        DbCategoryDao.createTable(db, ifNotExists);
        DbFavourAndFansDao.createTable(db, ifNotExists);
        DbUserInfoDao.createTable(db, ifNotExists);
        DbLocalTmpListDao.createTable(db, ifNotExists);
        DbHotFileIdsDao.createTable(db, ifNotExists);
        DbTodayTablesDao.createTable(db, ifNotExists);
        DbEachOtherListDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false the first missing one throws
        // and the tables after it stay in place.
        DbFileToTagDao.dropTable(db, ifExists);
        DbTagDao.dropTable(db, ifExists);
        DbLocalCardInfoDao.dropTable(db, ifExists);
        DbFileAttrsInfoDao.dropTable(db, ifExists);
        DbFileTransferUrlDao.dropTable(db, ifExists);
        DbHotTagIdsDao.dropTable(db, ifExists);
        DbCommentDao.dropTable(db, ifExists);
        DbNewMyMsgDao.dropTable(db, ifExists);
        DbPrivateMessageDao.dropTable(db, ifExists);
        DbWorldFileIdsDao.dropTable(db, ifExists);
        DbBlackListDao.dropTable(db, ifExists);
        DbSystemNoticeDao.dropTable(db, ifExists);
        DbCategoryDao.dropTable(db, ifExists);
        DbFavourAndFansDao.dropTable(db, ifExists);
        DbUserInfoDao.dropTable(db, ifExists);
        DbLocalTmpListDao.dropTable(db, ifExists);
        DbHotFileIdsDao.dropTable(db, ifExists);
        DbTodayTablesDao.dropTable(db, ifExists);
        DbEachOtherListDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registerDaoClass below builds a DaoConfig for one DAO by reading its Properties and
        // adds it to daoConfigMap. DaoSession later looks configs up by DAO class, so a DAO left
        // out here makes the session constructor fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DbFileToTagDao.class);
        registerDaoClass(DbTagDao.class);
        registerDaoClass(DbLocalCardInfoDao.class);
        registerDaoClass(DbFileAttrsInfoDao.class);
        registerDaoClass(DbFileTransferUrlDao.class);
        registerDaoClass(DbHotTagIdsDao.class);
        registerDaoClass(DbCommentDao.class);
        registerDaoClass(DbNewMyMsgDao.class);
        registerDaoClass(DbPrivateMessageDao.class);
        registerDaoClass(DbWorldFileIdsDao.class);
        registerDaoClass(DbBlackListDao.class);
        registerDaoClass(DbSystemNoticeDao.class);
        registerDaoClass(DbCategoryDao.class);
        registerDaoClass(DbFavourAndFansDao.class);
        registerDaoClass(DbUserInfoDao.class);
        registerDaoClass(DbLocalTmpListDao.class);
        registerDaoClass(DbHotFileIdsDao.class);
        registerDaoClass(DbTodayTablesDao.class);
        registerDaoClass(DbEachOtherListDao.class);
    }
    
    /**
     * Uses a session-wide identity scope, so loading the same key twice through one session yields
     * the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
