/*
 * Maps StoryDetail objects to rows of the DB_COMMENT SQLite table through greenDAO's AbstractDao,
 * keyed by the nullable Long localId kept in the _id column. Writes go through bindValues, which
 * fills a prepared statement's parameters 1 to 14 in the column order that createTable declares.
 * Reads go through readKey and the two readEntity methods, which take cursor offsets plus 0 to 13
 * in that same order. After an insert, updateKeyAfterInsert copies the row id SQLite assigned back
 * into the entity, so later updates and deletes keyed through getKey find the row. The Property
 * ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets must stay in
 * step, so adding a column means changing all four.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.StoryDetail;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_COMMENT".
*/
public class DbCommentDao extends AbstractDao<StoryDetail, Long> {

    public static final String TABLENAME = "DB_COMMENT";

    /**
     * Properties of entity StoryDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, equal to the column's position in
         * createTable and its cursor offset in readEntity; the third is the StoryDetail field and
         * the last is the column name, so LocalId reads field localId from column _id. Only
         * LocalId passes true as the primary-key flag.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property CommentId = new Property(1, String.class, "id", false, "COMMENT_ID");
        public final static Property FileId = new Property(2, Long.class, "cover", false, "FILE_ID");
        public final static Property Timestamp = new Property(3, Long.class, "updateTime", false, "TIMESTAMP");
        public final static Property UserId = new Property(4, Long.class, "author", false, "USER_ID");
        public final static Property WechatId = new Property(5, String.class, "coverUrl", false, "WECHAT_ID");
        public final static Property Nickname = new Property(6, String.class, "title", false, "NICKNAME");
        public final static Property Icon = new Property(7, String.class, "summary", false, "ICON");
        public final static Property LastUpdate = new Property(8, Long.class, "lastChapterId", false, "LAST_UPDATE");
        /**
         * Xpos and Ypos hold Float fields in REAL columns; bindValues widens them with bindDouble
         * and readEntity narrows them back with getFloat, so a value such as 4.5f round-trips
         * unchanged.
         */
        public final static Property Xpos = new Property(9, Float.class, "score", false, "XPOS");
        public final static Property Ypos = new Property(10, Float.class, "rating", false, "YPOS");
        public final static Property IconPosition = new Property(11, Integer.class, "status", false, "ICON_POSITION");
        public final static Property Text = new Property(12, String.class, "content", false, "TEXT");
        public final static Property State = new Property(13, Integer.class, "sortOrder", false, "STATE");
    };


    /**
     * Both constructors hand the DaoConfig, which carries this table's column setup, to
     * AbstractDao; the second also ties the DAO to a DaoSession.
     */
    public DbCommentDao(DaoConfig config) {
        super(config);
    }
    
    public DbCommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against a
        // database that already has the table does nothing; with false, SQLite raises an error if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COMMENT_ID is unique, so insertOrReplace of a comment already stored replaces its row.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_COMMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: localId
                "\"COMMENT_ID\" TEXT UNIQUE," + // 1: id
                "\"FILE_ID\" INTEGER," + // 2: cover
                "\"TIMESTAMP\" INTEGER," + // 3: updateTime
                "\"USER_ID\" INTEGER," + // 4: author
                "\"WECHAT_ID\" TEXT," + // 5: coverUrl
                "\"NICKNAME\" TEXT," + // 6: title
                "\"ICON\" TEXT," + // 7: summary
                "\"LAST_UPDATE\" INTEGER," + // 8: lastChapterId
                "\"XPOS\" REAL," + // 9: score
                "\"YPOS\" REAL," + // 10: rating
                "\"ICON_POSITION\" INTEGER," + // 11: status
                "\"TEXT\" TEXT," + // 12: content
                "\"STATE\" INTEGER);"); // 13: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StoryDetail entity) {
        // A prepared statement may be reused across entities, so clearing first resets every
        // parameter to NULL; a null field below then skips its bind and stays NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null localId leaves parameter 1 NULL; because _id is INTEGER PRIMARY KEY, SQLite then
        // chooses a new row id on insert, which updateKeyAfterInsert writes back.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        // id is stored in COMMENT_ID; a null id binds NULL, and SQLite lets a UNIQUE column hold
        // many NULLs, so such rows never replace one another.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        Long cover = entity.getCover();
        if (cover != null) {
            stmt.bindLong(3, cover);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime);
        }
 
        Long author = entity.getAuthor();
        if (author != null) {
            stmt.bindLong(5, author);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(6, coverUrl);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(8, summary);
        }
 
        Long lastChapterId = entity.getLastChapterId();
        if (lastChapterId != null) {
            stmt.bindLong(9, lastChapterId);
        }
 
        Float score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(10, score);
        }
 
        Float rating = entity.getRating();
        if (rating != null) {
            stmt.bindDouble(11, rating);
        }
 
        // Integer fields such as status go through bindLong, widening to 64 bits, and come back
        // through getInt.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(14, sortOrder);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; offset is non-zero when other
        // columns come before it in the cursor, so with offset 5 the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoryDetail readEntity(Cursor cursor, int offset) {
        // Passes all 14 columns to the StoryDetail constructor in Properties order; the isNull
        // checks turn SQL NULL into Java null rather than the 0 that getLong, getFloat or getInt
        // would return.
        StoryDetail entity = new StoryDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // author
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // summary
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // lastChapterId
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // score
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // rating
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // content
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // sortOrder
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the caller's StoryDetail in place, with the same offsets and null
     * handling as the constructor form, so the existing instance reflects the stored row.
     */
    @Override
    public void readEntity(Cursor cursor, StoryDetail entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCoverUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSummary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastChapterId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setScore(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setRating(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSortOrder(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    @Override
    protected Long updateKeyAfterInsert(StoryDetail entity, long rowId) {
        // rowId is the SQLite row id of the insert, and since _id is INTEGER PRIMARY KEY it equals
        // the stored localId; for example, inserting with localId null into an empty table gives
        // rowId 1, and localId becomes 1.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoryDetail entity) {
        // A null entity yields a null key instead of an exception; an entity with no localId yet
        // also yields null.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * Returning true tells AbstractDao that StoryDetail objects may be modified by the DAO, as
     * updateKeyAfterInsert does when it sets localId.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
