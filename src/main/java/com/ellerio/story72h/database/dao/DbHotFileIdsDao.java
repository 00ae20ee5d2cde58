/*
 * Persists ReadMark objects, each a storyId and a chapterId, in DB_HOT_FILE_IDS through greenDAO's
 * AbstractDao. storyId is the Long key kept in the _id row-id column, and chapterId sits in
 * FILE_ID. bindValues writes them as parameters 1 and 2, readEntity reads them from cursor offsets
 * 0 and 1, and updateKeyAfterInsert puts the row id back into storyId.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.ReadMark;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_HOT_FILE_IDS".
*/
public class DbHotFileIdsDao extends AbstractDao<ReadMark, Long> {

    public static final String TABLENAME = "DB_HOT_FILE_IDS";

    /**
     * Properties of entity ReadMark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * storyId is the primary key, so the table keeps at most one chapterId per storyId.
         */
        public final static Property Id = new Property(0, Long.class, "storyId", true, "_id");
        public final static Property FileId = new Property(1, Long.class, "chapterId", false, "FILE_ID");
    };


    public DbHotFileIdsDao(DaoConfig config) {
        super(config);
    }
    
    public DbHotFileIdsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's row id, which is what lets updateKeyAfterInsert
        // treat rowId as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_HOT_FILE_IDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: storyId
                "\"FILE_ID\" INTEGER);"); // 1: chapterId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_HOT_FILE_IDS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ReadMark entity) {
        // Clearing first keeps a null storyId or chapterId from inheriting a value bound for an
        // earlier ReadMark; a null storyId lets SQLite assign one.
        stmt.clearBindings();
 
        Long storyId = entity.getStoryId();
        if (storyId != null) {
            stmt.bindLong(1, storyId);
        }
 
        Long chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(2, chapterId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads storyId from the first column at offset, giving null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReadMark readEntity(Cursor cursor, int offset) {
        // Builds a new ReadMark from offsets 0 and 1 in Properties order.
        ReadMark entity = new ReadMark(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // storyId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // chapterId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReadMark entity, int offset) {
        entity.setStoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    @Override
    protected Long updateKeyAfterInsert(ReadMark entity, long rowId) {
        // Stores the row id as storyId; inserting with storyId 7 gives rowId 7, and inserting with
        // null gives the id SQLite picked.
        entity.setStoryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReadMark entity) {
        // Returns storyId, or null for a null entity.
        if(entity != null) {
            return entity.getStoryId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
