/*
 * Stores StoryRecord objects in the sixteen-column table DB_USER_INFO through greenDAO. Each
 * Properties ordinal fixes the bind index in bindValues (ordinal plus one) and the cursor column
 * in the readers (offset plus ordinal), so reordering one without the others shifts every value
 * after it. Columns are named for user data while the fields carry other names: USER_ID holds
 * categoryId, WECHAT_ID holds name, NICKNAME holds title, PARAMS holds remark, and so on as the
 * createTable notes list. The _id column is the rowid, which updateKeyAfterInsert copies back into
 * the entity after an insert.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.StoryRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_USER_INFO".
*/
public class DbUserInfoDao extends AbstractDao<StoryRecord, Long> {

    /**
     * The quoted name in createTable and dropTable repeats this value and must match it.
     */
    public static final String TABLENAME = "DB_USER_INFO";

    /**
     * Properties of entity StoryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key: _id holds the StoryRecord id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId maps the Long categoryId field onto USER_ID, the column createTable declares
         * UNIQUE.
         */
        public final static Property UserId = new Property(1, Long.class, "categoryId", false, "USER_ID");
        public final static Property WechatId = new Property(2, String.class, "name", false, "WECHAT_ID");
        public final static Property DeviceId = new Property(3, String.class, "source", false, "DEVICE_ID");
        public final static Property Username = new Property(4, String.class, "url", false, "USERNAME");
        public final static Property Nickname = new Property(5, String.class, "title", false, "NICKNAME");
        public final static Property Icon = new Property(6, String.class, "author", false, "ICON");
        public final static Property Homepage = new Property(7, String.class, "description", false, "HOMEPAGE");
        /**
         * Description is stored in the DESCRIPTION column but reads and writes the cover field,
         * while Homepage above carries the description field.
         */
        public final static Property Description = new Property(8, String.class, "cover", false, "DESCRIPTION");
        public final static Property Source = new Property(9, String.class, "content", false, "SOURCE");
        /**
         * The four count properties from FileCount to Relation are Integer fields stored as
         * INTEGER.
         */
        public final static Property FileCount = new Property(10, Integer.class, "sortOrder", false, "FILE_COUNT");
        public final static Property FollowCount = new Property(11, Integer.class, "pageCount", false, "FOLLOW_COUNT");
        public final static Property FansCount = new Property(12, Integer.class, "wordCount", false, "FANS_COUNT");
        public final static Property Relation = new Property(13, Integer.class, "chapterCount", false, "RELATION");
        /**
         * LastUpdate is the Long updateTime field, stored in LAST_UPDATE.
         */
        public final static Property LastUpdate = new Property(14, Long.class, "updateTime", false, "LAST_UPDATE");
        public final static Property Params = new Property(15, String.class, "remark", false, "PARAMS");
    };


    public DbUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DbUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is unique, so insertOrReplace of a user already stored replaces its row.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"USER_ID\" INTEGER UNIQUE," + // 1: categoryId
                "\"WECHAT_ID\" TEXT," + // 2: name
                "\"DEVICE_ID\" TEXT," + // 3: source
                "\"USERNAME\" TEXT," + // 4: url
                "\"NICKNAME\" TEXT," + // 5: title
                "\"ICON\" TEXT," + // 6: author
                "\"HOMEPAGE\" TEXT," + // 7: description
                "\"DESCRIPTION\" TEXT," + // 8: cover
                "\"SOURCE\" TEXT," + // 9: content
                "\"FILE_COUNT\" INTEGER," + // 10: sortOrder
                "\"FOLLOW_COUNT\" INTEGER," + // 11: pageCount
                "\"FANS_COUNT\" INTEGER," + // 12: wordCount
                "\"RELATION\" INTEGER," + // 13: chapterCount
                "\"LAST_UPDATE\" INTEGER," + // 14: updateTime
                "\"PARAMS\" TEXT);"); // 15: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StoryRecord entity) {
        // The statement is reused, so earlier bindings are cleared; each null field below stays
        // unbound and stores NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            // A null categoryId leaves USER_ID NULL, and SQLite's UNIQUE allows any number of
            // NULLs, so such rows are never replaced by a later insertOrReplace.
            stmt.bindLong(2, categoryId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            // Integer fields are widened to long for bindLong and read back with getInt.
            stmt.bindLong(11, sortOrder);
        }
 
        Integer pageCount = entity.getPageCount();
        if (pageCount != null) {
            stmt.bindLong(12, pageCount);
        }
 
        Integer wordCount = entity.getWordCount();
        if (wordCount != null) {
            stmt.bindLong(13, wordCount);
        }
 
        Integer chapterCount = entity.getChapterCount();
        if (chapterCount != null) {
            stmt.bindLong(14, chapterCount);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(15, updateTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            // remark takes index 16, the last parameter, matching ordinal 15 of Params.
            stmt.bindString(16, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoryRecord readEntity(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity starts: with offset 0, id is column 0
        // and remark column 15; with offset 2 they move to columns 2 and 17. NULL columns give
        // null fields.
        StoryRecord entity = new StoryRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cover
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sortOrder
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // pageCount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // wordCount
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // chapterCount
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // updateTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoryRecord entity, int offset) {
        // Refills an existing StoryRecord in place, overwriting all sixteen fields, with null
        // wherever a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSortOrder(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPageCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setWordCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setChapterCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUpdateTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected Long updateKeyAfterInsert(StoryRecord entity, long rowId) {
        // Example: a StoryRecord inserted with a null id that SQLite gives rowid 4 ends with
        // getId() returning 4, and the key returned is 4.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoryRecord entity) {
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
        // entity through its setters.
        return true;
    }
    
}
