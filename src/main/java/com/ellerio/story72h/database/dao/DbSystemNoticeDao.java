/*
 * Persists Source objects in the six-column table DB_SYSTEM_NOTICE through greenDAO. The key
 * column is named TIMESTAMP and holds the Source id. Because it is declared INTEGER PRIMARY KEY,
 * it is SQLite's rowid: an insert with a null id receives the next rowid, not a time value, and
 * updateKeyAfterInsert copies that number back. The other columns map TEXT to title, FILE_ID to
 * parentId, READ to enabled, TAG_ID to createTime and TAG_NAME to url. Each ordinal in Properties
 * sets the bind index (ordinal plus one) and the cursor column (offset plus ordinal).
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Source;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_SYSTEM_NOTICE".
*/
public class DbSystemNoticeDao extends AbstractDao<Source, Long> {

    /**
     * createTable and dropTable write this name out literally, so the three must agree.
     */
    public static final String TABLENAME = "DB_SYSTEM_NOTICE";

    /**
     * Properties of entity Source.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the primary key property: SystemNoticeTime reads and writes the id field stored
         * in TIMESTAMP, and queries on it compare rowids.
         */
        public final static Property SystemNoticeTime = new Property(0, Long.class, "id", true, "TIMESTAMP");
        public final static Property Text = new Property(1, String.class, "title", false, "TEXT");
        public final static Property FileId = new Property(2, Long.class, "parentId", false, "FILE_ID");
        /**
         * READ holds the Boolean enabled field as 1 or 0.
         */
        public final static Property Read = new Property(3, Boolean.class, "enabled", false, "READ");
        public final static Property TagId = new Property(4, Long.class, "createTime", false, "TAG_ID");
        public final static Property TagName = new Property(5, String.class, "url", false, "TAG_NAME");
    };


    public DbSystemNoticeDao(DaoConfig config) {
        super(config);
    }
    
    public DbSystemNoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An insert that supplies an id already present in TIMESTAMP hits the primary key
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_SYSTEM_NOTICE\" (" +
                "\"TIMESTAMP\" INTEGER PRIMARY KEY," + // 0: id
                "\"TEXT\" TEXT," + // 1: title
                "\"FILE_ID\" INTEGER," + // 2: parentId
                "\"READ\" INTEGER," + // 3: enabled
                "\"TAG_ID\" INTEGER," + // 4: createTime
                "\"TAG_NAME\" TEXT);"); // 5: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_SYSTEM_NOTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Source entity) {
        // Clearing stops values from an earlier insert on the reused statement from leaking into
        // this one; null fields stay unbound and store NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
 
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            // Example: true binds 1 and false binds 0, while null skips the bind so READ holds
            // NULL.
            stmt.bindLong(4, enabled ? 1L: 0L);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Source readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward; for enabled, any nonzero value gives true and NULL
        // gives null.
        Source entity = new Source(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // enabled
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Source entity, int offset) {
        // Refills an existing Source, overwriting every field, with null for each NULL column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEnabled(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Source entity, long rowId) {
        // The returned key equals the rowid SQLite chose, which is also the value now stored in
        // TIMESTAMP.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Source entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Always true; updateKeyAfterInsert and the three-argument readEntity both set fields on
        // the entity in place.
        return true;
    }
    
}
