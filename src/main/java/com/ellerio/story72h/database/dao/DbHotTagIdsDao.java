/*
 * Stores Bookmark objects in DB_HOT_TAG_IDS through greenDAO's AbstractDao: storyId is the Long
 * primary key in TAG_ID, title is in NAME, and note is in FILE_IDS. bindValues fills parameters 1
 * to 3 and the readEntity methods take offsets 0 to 2, both following the column order in
 * createTable. updateKeyAfterInsert puts the SQLite row id back into storyId.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Bookmark;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_HOT_TAG_IDS".
*/
public class DbHotTagIdsDao extends AbstractDao<Bookmark, Long> {

    public static final String TABLENAME = "DB_HOT_TAG_IDS";

    /**
     * Properties of entity Bookmark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * TagId is the primary-key Property and reads the entity's storyId, so each storyId has at
         * most one row.
         */
        public final static Property TagId = new Property(0, Long.class, "storyId", true, "TAG_ID");
        public final static Property Name = new Property(1, String.class, "title", false, "NAME");
        /**
         * FILE_IDS is one TEXT column; note is stored and read as a single string, with no
         * splitting in this DAO.
         */
        public final static Property FileIds = new Property(2, String.class, "note", false, "FILE_IDS");
    };


    public DbHotTagIdsDao(DaoConfig config) {
        super(config);
    }
    
    public DbHotTagIdsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG_ID INTEGER PRIMARY KEY aliases the row id, so a null storyId on insert gets a new id
        // from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_HOT_TAG_IDS\" (" +
                "\"TAG_ID\" INTEGER PRIMARY KEY," + // 0: storyId
                "\"NAME\" TEXT," + // 1: title
                "\"FILE_IDS\" TEXT);"); // 2: note
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_HOT_TAG_IDS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Bookmark entity) {
        // Cleared so that a null storyId, title or note binds as NULL rather than a value left
        // from an earlier Bookmark.
        stmt.clearBindings();
 
        Long storyId = entity.getStoryId();
        if (storyId != null) {
            stmt.bindLong(1, storyId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(3, note);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads storyId from the first column at offset; NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Bookmark readEntity(Cursor cursor, int offset) {
        // Builds a new Bookmark from three columns in Properties order, with NULL columns becoming
        // null fields.
        Bookmark entity = new Bookmark(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // storyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // note
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Bookmark entity, int offset) {
        // Refills the caller's Bookmark with the same offsets as the constructor form.
        entity.setStoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNote(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        // Writes the row id back as storyId; inserting with storyId null when the largest TAG_ID
        // is 4 usually gives 5.
        entity.setStoryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Bookmark entity) {
        // Returns storyId, which is null for a null entity or for one whose storyId has not been
        // set or assigned yet.
        if(entity != null) {
            return entity.getStoryId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true tells AbstractDao that Bookmark objects may be modified by the DAO, as
        // updateKeyAfterInsert does.
        return true;
    }
    
}
