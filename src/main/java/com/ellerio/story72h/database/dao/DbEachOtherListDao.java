/*
 * Stores IdPair objects in the two-column DB_EACH_OTHER_LIST table through greenDAO's AbstractDao,
 * with fromId as the Long primary key in USER_ID and toId in FOLLOW_TIME. bindValues writes the
 * pair to statement parameters 1 and 2, and the readEntity methods take it from cursor offsets 0
 * and 1, matching the column order in createTable.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.IdPair;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_EACH_OTHER_LIST".
*/
public class DbEachOtherListDao extends AbstractDao<IdPair, Long> {

    public static final String TABLENAME = "DB_EACH_OTHER_LIST";

    /**
     * Properties of entity IdPair.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * USER_ID is INTEGER PRIMARY KEY, so it is SQLite's row id: the table holds one row per
         * fromId, and a plain insert of a second IdPair with the same fromId conflicts with the
         * first.
         */
        public final static Property UserId = new Property(0, Long.class, "fromId", true, "USER_ID");
        public final static Property FollowTime = new Property(1, Long.class, "toId", false, "FOLLOW_TIME");
    };


    public DbEachOtherListDao(DaoConfig config) {
        super(config);
    }
    
    public DbEachOtherListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_EACH_OTHER_LIST\" (" +
                "\"USER_ID\" INTEGER PRIMARY KEY," + // 0: fromId
                "\"FOLLOW_TIME\" INTEGER);"); // 1: toId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_EACH_OTHER_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, IdPair entity) {
        // Cleared first so that a null fromId or toId leaves its parameter NULL rather than the
        // value bound for an earlier pair.
        stmt.clearBindings();
 
        Long fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindLong(1, fromId);
        }
 
        Long toId = entity.getToId();
        if (toId != null) {
            stmt.bindLong(2, toId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads fromId from the first column of the block at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IdPair readEntity(Cursor cursor, int offset) {
        IdPair entity = new IdPair(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // fromId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // toId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IdPair entity, int offset) {
        entity.setFromId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected Long updateKeyAfterInsert(IdPair entity, long rowId) {
        // rowId equals USER_ID here; when fromId was null, SQLite chose it, usually one more than
        // the largest existing value (largest 10 gives 11), and the entity now carries it.
        entity.setFromId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IdPair entity) {
        // Returns fromId, or null for a null entity.
        if(entity != null) {
            return entity.getFromId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
