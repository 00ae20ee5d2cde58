/*
 * Maps Annotation objects to the nineteen-column DB_LOCAL_CARD_INFO table through greenDAO's
 * AbstractDao, keyed by the Long id stored in the _id row-id column. bindValues fills statement
 * parameters 1 to 19 and the readEntity methods read cursor offsets 0 to 18, both in the column
 * order that createTable declares, so the Property ordinals, bind indexes and offsets have to
 * change together. The Boolean fields hidden and starred are kept as integers 0 or 1. After an
 * insert, updateKeyAfterInsert copies SQLite's row id into id. PropertyAliases gives one Property
 * a second name without adding a column.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Annotation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_LOCAL_CARD_INFO".
*/
public class DbLocalCardInfoDao extends AbstractDao<Annotation, Long> {

    /**
     * createTable and dropTable spell this table name out again in their SQL, so renaming the
     * table means changing it in all three places.
     */
    public static final String TABLENAME = "DB_LOCAL_CARD_INFO";

    /**
     * Other spellings of properties that callers use. They live here, not in Properties, because greenDAO
     * reads every public static Property declared in Properties as a column.
     */
    public interface PropertyAliases {
        /**
         * fileLocalPath refers to the same Property object as Properties.FileLocalPath, ordinal
         * 18, so queries built with either name address FILE_LOCAL_PATH. Because Properties
         * implements this interface, Properties.fileLocalPath resolves to it too.
         */
        Property fileLocalPath = Properties.FileLocalPath;
    }

    /**
     * Properties of entity Annotation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties implements PropertyAliases {
        /**
         * Ordinals 0 to 18 are the column positions; the third argument names the Annotation
         * field, so FileId reads storyId and Description reads url.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, Long.class, "storyId", false, "FILE_ID");
        public final static Property Timestamp = new Property(2, Long.class, "chapterId", false, "TIMESTAMP");
        public final static Property Filename = new Property(3, String.class, "filename", false, "FILENAME");
        public final static Property Size = new Property(4, Long.class, "size", false, "SIZE");
        public final static Property Hash = new Property(5, String.class, "hash", false, "HASH");
        /**
         * Expiration and PublisherUserId are Long fields stored in INTEGER columns, read back with
         * getLong.
         */
        public final static Property Description = new Property(6, String.class, "url", false, "DESCRIPTION");
        public final static Property Expiration = new Property(7, Long.class, "startPos", false, "EXPIRATION");
        public final static Property PublisherUserId = new Property(8, Long.class, "endPos", false, "PUBLISHER_USER_ID");
        public final static Property PublisherWechatId = new Property(9, String.class, "wechatId", false, "PUBLISHER_WECHAT_ID");
        public final static Property PublisherNickname = new Property(10, String.class, "note", false, "PUBLISHER_NICKNAME");
        public final static Property PublisherIcon = new Property(11, String.class, "tag", false, "PUBLISHER_ICON");
        /**
         * Favorites, Favored and CommentCount are Integer fields; they are bound with bindLong and
         * read with getInt.
         */
        public final static Property Favorites = new Property(12, Integer.class, "kind", false, "FAVORITES");
        public final static Property Favored = new Property(13, Integer.class, "style", false, "FAVORED");
        public final static Property CommentCount = new Property(14, Integer.class, "priority", false, "COMMENT_COUNT");
        public final static Property Lifetime = new Property(15, Long.class, "timestamp", false, "LIFETIME");
        /**
         * IsSending and IsPublish are Boolean fields kept in INTEGER columns.
         */
        public final static Property IsSending = new Property(16, Boolean.class, "hidden", false, "IS_SENDING");
        public final static Property IsPublish = new Property(17, Boolean.class, "starred", false, "IS_PUBLISH");
        public final static Property FileLocalPath = new Property(18, String.class, "extra", false, "FILE_LOCAL_PATH");
    };


    public DbLocalCardInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DbLocalCardInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column positions here must match the Property ordinals, with FILE_LOCAL_PATH last at
        // position 18.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_LOCAL_CARD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FILE_ID\" INTEGER," + // 1: storyId
                "\"TIMESTAMP\" INTEGER," + // 2: chapterId
                "\"FILENAME\" TEXT," + // 3: filename
                "\"SIZE\" INTEGER," + // 4: size
                "\"HASH\" TEXT," + // 5: hash
                "\"DESCRIPTION\" TEXT," + // 6: url
                "\"EXPIRATION\" INTEGER," + // 7: startPos
                "\"PUBLISHER_USER_ID\" INTEGER," + // 8: endPos
                "\"PUBLISHER_WECHAT_ID\" TEXT," + // 9: wechatId
                "\"PUBLISHER_NICKNAME\" TEXT," + // 10: note
                "\"PUBLISHER_ICON\" TEXT," + // 11: tag
                "\"FAVORITES\" INTEGER," + // 12: kind
                "\"FAVORED\" INTEGER," + // 13: style
                "\"COMMENT_COUNT\" INTEGER," + // 14: priority
                "\"LIFETIME\" INTEGER," + // 15: timestamp
                "\"IS_SENDING\" INTEGER," + // 16: hidden
                "\"IS_PUBLISH\" INTEGER," + // 17: starred
                "\"FILE_LOCAL_PATH\" TEXT);"); // 18: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_LOCAL_CARD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Annotation entity) {
        // Clearing resets all 19 parameters to NULL, so the null checks below can skip a field and
        // still store NULL rather than a value left from the prior entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite chooses the row id that
        // updateKeyAfterInsert then stores.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long storyId = entity.getStoryId();
        if (storyId != null) {
            stmt.bindLong(2, storyId);
        }
 
        Long chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(3, chapterId);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(4, filename);
        }
 
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(5, size);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(6, hash);
        }
 
        // url is written to DESCRIPTION, the column that Properties.Description names.
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        Long startPos = entity.getStartPos();
        if (startPos != null) {
            stmt.bindLong(8, startPos);
        }
 
        Long endPos = entity.getEndPos();
        if (endPos != null) {
            stmt.bindLong(9, endPos);
        }
 
        String wechatId = entity.getWechatId();
        if (wechatId != null) {
            stmt.bindString(10, wechatId);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(11, note);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(12, tag);
        }
 
        Integer kind = entity.getKind();
        if (kind != null) {
            stmt.bindLong(13, kind);
        }
 
        Integer style = entity.getStyle();
        if (style != null) {
            stmt.bindLong(14, style);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(15, priority);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(16, timestamp);
        }
 
        // Booleans are written as 1L or 0L; for example, hidden true stores 1 in IS_SENDING, and
        // null stores NULL.
        Boolean hidden = entity.getHidden();
        if (hidden != null) {
            stmt.bindLong(17, hidden ? 1L: 0L);
        }
 
        Boolean starred = entity.getStarred();
        if (starred != null) {
            stmt.bindLong(18, starred ? 1L: 0L);
        }
 
        // extra is the last parameter, 19, which fills FILE_LOCAL_PATH.
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads id from the first column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Annotation readEntity(Cursor cursor, int offset) {
        // Passes all 19 columns to the Annotation constructor in Properties order. Many
        // neighbouring fields share a type, so a swapped offset here would still compile but would
        // fill the wrong fields.
        Annotation entity = new Annotation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // storyId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // chapterId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filename
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hash
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startPos
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // endPos
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wechatId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // note
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tag
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // kind
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // style
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // priority
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // timestamp
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // hidden
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // starred
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // extra
        );
        return entity;
    }
     
    /**
     * Refills the caller's Annotation field by field, with the same offsets and null rules as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, Annotation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChapterId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFilename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHash(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartPos(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndPos(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setWechatId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNote(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKind(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setStyle(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPriority(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTimestamp(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        // getShort != 0 reads any non-zero stored value as true, so 1 reads true and 0 reads
        // false; NULL restores null.
        entity.setHidden(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setStarred(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setExtra(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Annotation entity, long rowId) {
        // rowId equals _id for this row-id table; inserting an Annotation with id null when the
        // largest _id is 41 usually yields 42, which is then set on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Annotation entity) {
        // Returns id, or null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true tells AbstractDao that Annotation objects may be modified by the DAO, as
        // updateKeyAfterInsert does when it sets id.
        return true;
    }
    
}
