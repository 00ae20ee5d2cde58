/*
 * Keeps Folder objects in the eight-column table DB_PRIVATE_MESSAGE through greenDAO. Each
 * Properties ordinal fixes the bind index (ordinal plus one) and the cursor column (offset plus
 * ordinal). The columns carry other names than the Folder fields: MESSAGE_ID holds title,
 * TIMESTAMP holds ownerId, FROM_ID holds groupId, TO_ID holds createTime, TEXT holds remark,
 * USER_ID holds updateTime and STATUS holds level. After an insert, updateKeyAfterInsert copies
 * SQLite's rowid into the Folder's id.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Folder;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_PRIVATE_MESSAGE".
*/
public class DbPrivateMessageDao extends AbstractDao<Folder, Long> {

    /**
     * The quoted name in createTable and dropTable repeats this value and must stay equal to it.
     */
    public static final String TABLENAME = "DB_PRIVATE_MESSAGE";

    /**
     * Properties of entity Folder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * MessageId carries the Folder title into MESSAGE_ID, the column declared UNIQUE in
         * createTable.
         */
        public final static Property MessageId = new Property(1, String.class, "title", false, "MESSAGE_ID");
        public final static Property Timestamp = new Property(2, Long.class, "ownerId", false, "TIMESTAMP");
        /**
         * The Property name From differs from its column FROM_ID, and To differs from TO_ID, so
         * hand-written SQL has to use the column names.
         */
        public final static Property From = new Property(3, Long.class, "groupId", false, "FROM_ID");
        public final static Property To = new Property(4, Long.class, "createTime", false, "TO_ID");
        public final static Property Text = new Property(5, String.class, "remark", false, "TEXT");
        public final static Property UserId = new Property(6, Long.class, "updateTime", false, "USER_ID");
        public final static Property Status = new Property(7, Integer.class, "level", false, "STATUS");
    };


    public DbPrivateMessageDao(DaoConfig config) {
        super(config);
    }
    
    public DbPrivateMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, a second call is a no-op; when it is false, the CREATE fails
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MESSAGE_ID is unique, so insertOrReplace of a message already stored replaces its row.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PRIVATE_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"MESSAGE_ID\" TEXT UNIQUE," + // 1: title
                "\"TIMESTAMP\" INTEGER," + // 2: ownerId
                "\"FROM_ID\" INTEGER," + // 3: groupId
                "\"TO_ID\" INTEGER," + // 4: createTime
                "\"TEXT\" TEXT," + // 5: remark
                "\"USER_ID\" INTEGER," + // 6: updateTime
                "\"STATUS\" INTEGER);"); // 7: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PRIVATE_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Folder entity) {
        // The statement is reused, so stale values are cleared first; any null field below leaves
        // its parameter unbound and stores NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // A null title leaves MESSAGE_ID NULL, and SQLite's UNIQUE lets several rows hold
            // NULL, so such rows never replace one another.
            stmt.bindString(2, title);
        }
 
        Long ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindLong(3, ownerId);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(4, groupId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            // The Integer level is widened to long for binding; readEntity narrows it back with
            // getInt.
            stmt.bindLong(8, level);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Folder readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward: with offset 0, id is column 0 and level is column
        // 7; NULL columns give null fields.
        Folder entity = new Folder(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ownerId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // groupId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // level
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Folder entity, int offset) {
        // Overwrites every field of an existing Folder, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwnerId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Folder entity, long rowId) {
        // Example: inserting a Folder with a null id that SQLite assigns rowid 12 leaves getId()
        // returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Folder entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Always true; updateKeyAfterInsert and the three-argument readEntity both change the
        // entity in place.
        return true;
    }
    
}
