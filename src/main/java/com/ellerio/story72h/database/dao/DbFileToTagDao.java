/*
 * Maps StoryTag link rows (file id, tag id, timestamp) to the DB_FILE_TO_TAG table. The table has
 * no primary key: the key type is Void and readKey, getKey and updateKeyAfterInsert all return
 * null. Rows are looked up through two lazily built, cached queries, one filtering on FILE_ID and
 * one on TAG_ID. A unique index on (FILE_ID, TAG_ID) allows each file–tag pair only once.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.StoryTag;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO of table "DB_FILE_TO_TAG".
 */
public class DbFileToTagDao extends AbstractDao<StoryTag, Void> {

    public static final String TABLENAME = "DB_FILE_TO_TAG";

    /**
     * Other spellings of properties that callers use. They live here, not in Properties, because greenDAO
     * reads every public static Property declared in Properties as a column.
     */
    public interface PropertyAliases {
        /**
         * Capitalized spellings of the three columns for callers.
         */
        Property FileId = Properties.fileId;
        Property TagId = Properties.tagId;
        Property Timestamp = Properties.timestamp;
    }

    /**
     * Properties of entity StoryTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties implements PropertyAliases {
        /**
         * No property has the primary-key flag set, which matches the keyless table.
         */
        public final static Property fileId = new Property(0, Long.class, "fileId", false, "FILE_ID");
        public final static Property tagId = new Property(1, Long.class, "tagId", false, "TAG_ID");
        public final static Property timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
    }

    /**
     * Built on first use by queryByFileId and reused after that; null until then.
     */
    private Query<StoryTag> fileIdQuery;
    private Query<StoryTag> tagIdQuery;

    public DbFileToTagDao(DaoConfig config) {
        super(config);
    }
    
    public DbFileToTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same "IF NOT EXISTS " prefix is applied to the unique index as well as the table, so
        // a repeated call with the flag set succeeds. Inserting a second row with an equal FILE_ID
        // and TAG_ID fails. SQLite treats NULLs as distinct in unique indexes, so rows with a null
        // in either column never collide.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_FILE_TO_TAG\" (" + //
                "\"FILE_ID\" INTEGER," + // 0: fileId
                "\"TAG_ID\" INTEGER," + // 1: tagId
                "\"TIMESTAMP\" INTEGER);"); // 2: timestamp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DB_FILE_TO_TAG_FILE_ID_TAG_ID ON DB_FILE_TO_TAG" +
                " (\"FILE_ID\",\"TAG_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_FILE_TO_TAG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoryTag entity) {
        // Cleared first because nulls below are skipped; a stale binding from the previous link
        // would otherwise be written.
        stmt.clearBindings();
 
        Long fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindLong(1, fileId);
        }
 
        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(2, tagId);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public StoryTag readEntity(Cursor cursor, int offset) {
        StoryTag entity = new StoryTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // fileId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoryTag entity, int offset) {
        entity.setFileId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(StoryTag entity, long rowId) {
        // The row id SQLite assigns is discarded because StoryTag holds no key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(StoryTag entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the file-to-tag links with the given file id. */
    public List<StoryTag> queryByFileId(Long fileId) {
        // The lock guards only the one-time build. The eq(null) value is a placeholder that
        // setParameter(0, ...) replaces on each call.
        synchronized (this) {
            if (fileIdQuery == null) {
                QueryBuilder<StoryTag> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.fileId.eq(null));
                fileIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // cannot alter a query another thread is running.
        Query<StoryTag> query = fileIdQuery.forCurrentThread();
        query.setParameter(0, fileId);
        return query.list();
    }

    /** Returns the file-to-tag links with the given tag id. */
    public List<StoryTag> queryByTagId(Long tagId) {
        // Same pattern as queryByFileId, with its own cached query on TAG_ID.
        synchronized (this) {
            if (tagIdQuery == null) {
                QueryBuilder<StoryTag> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.tagId.eq(null));
                tagIdQuery = queryBuilder.build();
            }
        }
        Query<StoryTag> query = tagIdQuery.forCurrentThread();
        query.setParameter(0, tagId);
        return query.list();
    }

}
