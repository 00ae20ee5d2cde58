/*
 * Maps Novel objects to rows of DB_FAVOUR_AND_FANS through greenDAO's AbstractDao, keyed by a
 * String: the entity's name, stored in the TEXT column ID. Unlike the Long-keyed tables, SQLite
 * never produces this key, so name must be set before insert, and updateKeyAfterInsert only
 * reports it. bindValues fills parameters 1 to 9 and the readEntity methods read offsets 0 to 8,
 * both in createTable's column order. The Boolean finished is stored as an integer 0 or 1.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Novel;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_FAVOUR_AND_FANS".
*/
public class DbFavourAndFansDao extends AbstractDao<Novel, String> {

    public static final String TABLENAME = "DB_FAVOUR_AND_FANS";

    /**
     * Properties of entity Novel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only primary-key Property and is String-typed, matching the DAO's String key
         * type; it reads field name from column ID.
         */
        public final static Property Id = new Property(0, String.class, "name", true, "ID");
        public final static Property FromId = new Property(1, Long.class, "authorId", false, "FROM_ID");
        public final static Property Timestamp = new Property(2, Long.class, "createTime", false, "TIMESTAMP");
        public final static Property Nickname = new Property(3, String.class, "author", false, "NICKNAME");
        public final static Property Icon = new Property(4, String.class, "coverUrl", false, "ICON");
        public final static Property FileId = new Property(5, Long.class, "lastReadTime", false, "FILE_ID");
        public final static Property Type = new Property(6, Integer.class, "chapterCount", false, "TYPE");
        public final static Property Read = new Property(7, Boolean.class, "finished", false, "READ");
        public final static Property Source = new Property(8, String.class, "description", false, "SOURCE");
    };


    public DbFavourAndFansDao(DaoConfig config) {
        super(config);
    }
    
    public DbFavourAndFansDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT PRIMARY KEY is not an alias for the row id, and SQLite would otherwise accept
        // NULL in it, so NOT NULL is what makes a row without an ID fail to insert.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_FAVOUR_AND_FANS\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: name
                "\"FROM_ID\" INTEGER," + // 1: authorId
                "\"TIMESTAMP\" INTEGER," + // 2: createTime
                "\"NICKNAME\" TEXT," + // 3: author
                "\"ICON\" TEXT," + // 4: coverUrl
                "\"FILE_ID\" INTEGER," + // 5: lastReadTime
                "\"TYPE\" INTEGER," + // 6: chapterCount
                "\"READ\" INTEGER," + // 7: finished
                "\"SOURCE\" TEXT);"); // 8: description
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_FAVOUR_AND_FANS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Novel entity) {
        // Cleared so that each skipped null field is stored as NULL. A null name therefore leaves
        // parameter 1 NULL, which the NOT NULL rule on ID turns into a failed insert.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        Long authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindLong(2, authorId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }
 
        Long lastReadTime = entity.getLastReadTime();
        if (lastReadTime != null) {
            stmt.bindLong(6, lastReadTime);
        }
 
        Integer chapterCount = entity.getChapterCount();
        if (chapterCount != null) {
            stmt.bindLong(7, chapterCount);
        }
 
        Boolean finished = entity.getFinished();
        // finished is written as 1 for true and 0 for false, and null leaves READ as NULL, so the
        // column has three states.
        if (finished != null) {
            stmt.bindLong(8, finished ? 1L: 0L);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the String key from the first column at offset; a NULL there yields null rather
        // than an exception.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Novel readEntity(Cursor cursor, int offset) {
        // Builds a new Novel from the nine columns in Properties order, turning each SQL NULL into
        // a Java null.
        Novel entity = new Novel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // authorId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverUrl
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // lastReadTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // chapterCount
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // finished
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // description
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Novel entity, int offset) {
        // Refills the caller's Novel field by field, with the same offsets as the constructor
        // form.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthorId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastReadTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setChapterCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false; a NULL
        // column restores null.
        entity.setFinished(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected String updateKeyAfterInsert(Novel entity, long rowId) {
        // rowId is ignored because the String key cannot come from SQLite's row id; the name
        // already bound as ID is returned, and the entity is left unchanged.
        return entity.getName();
    }
    
    @Override
    public String getKey(Novel entity) {
        // Returns name, the same value bound to ID, or null for a null entity.
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    /**
     * true tells AbstractDao that Novel objects may be modified by the DAO, although
     * updateKeyAfterInsert here changes nothing.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
