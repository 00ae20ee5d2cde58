/*
 * Maps Story objects to rows of the DB_FILE_ATTRS_INFO SQLite table through greenDAO's
 * AbstractDao, and creates or drops that table. bindValues writes a Story's 21 values into
 * statement parameters 1 to 21. The two readEntity methods read them back from cursor columns
 * offset+0 to offset+20 in the same order. The Properties ordinals, the CREATE TABLE column list,
 * the bind indexes and the cursor offsets must therefore stay in step. FILE_ID is the single
 * primary key: readKey, getKey and updateKeyAfterInsert all work through it, and attachEntity
 * hands the session kept by the two-argument constructor to each Story it attaches.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Story;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DB_FILE_ATTRS_INFO".
 */
public class DbFileAttrsInfoDao extends AbstractDao<Story, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "DB_FILE_ATTRS_INFO";

    /**
     * Other spellings of properties that callers use. They live here, not in Properties, because greenDAO
     * reads every public static Property declared in Properties as a column.
     */
    public interface PropertyAliases {
        /**
         * FileId, Id and id are three spellings of one property, so a query built with any of them
         * filters on FILE_ID.
         */
        Property FileId = Properties.fileId;
        Property Id = Properties.fileId;
        Property id = Properties.fileId;
        Property PublisherUserId = Properties.publisherUserId;
        Property Source = Properties.source;
        /**
         * ExpireTime is the expiration property, so it filters on the EXPIRATION column.
         */
        Property ExpireTime = Properties.expiration;
    }

    /**
     * Properties of entity Story.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties implements PropertyAliases {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and SQL column
         * name. fileId is the only property here with the flag set. Each ordinal is the cursor
         * offset that readEntity uses and is one less than the parameter index in bindValues.
         */
        public final static Property fileId = new Property(0, Long.class, "fileId", true, "FILE_ID");
        public final static Property timestamp = new Property(1, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property filename = new Property(2, String.class, "filename", false, "FILENAME");
        public final static Property size = new Property(3, Long.class, "size", false, "SIZE");
        public final static Property hash = new Property(4, String.class, "hash", false, "HASH");
        public final static Property description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property source = new Property(6, String.class, "source", false, "SOURCE");
        public final static Property expiration = new Property(7, Long.class, "expiration", false, "EXPIRATION");
        /**
         * From here on, the property name (third argument) is in snake case while the constant
         * name is camel case; queries reach the column through the constant and its fifth
         * argument.
         */
        public final static Property publisherUserId = new Property(8, Long.class, "publisher_user_id", false, "PUBLISHER_USER_ID");
        public final static Property publisherWechatId = new Property(9, String.class, "publisher_wechat_id", false, "PUBLISHER_WECHAT_ID");
        public final static Property publisherNickname = new Property(10, String.class, "publisher_nickname", false, "PUBLISHER_NICKNAME");
        public final static Property publisherIcon = new Property(11, String.class, "publisher_icon", false, "PUBLISHER_ICON");
        public final static Property lastUpdate = new Property(12, Long.class, "last_update", false, "LAST_UPDATE");
        public final static Property favorites = new Property(13, Integer.class, "favorites", false, "FAVORITES");
        public final static Property favored = new Property(14, Integer.class, "favored", false, "FAVORED");
        public final static Property commentCount = new Property(15, Integer.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property commentLastUpdate = new Property(16, Long.class, "comment_last_update", false, "COMMENT_LAST_UPDATE");
        public final static Property sharingUrl = new Property(17, String.class, "sharing_url", false, "SHARING_URL");
        public final static Property imageWidth = new Property(18, Integer.class, "image_width", false, "IMAGE_WIDTH");
        public final static Property imageHeight = new Property(19, Integer.class, "image_height", false, "IMAGE_HEIGHT");
        public final static Property params = new Property(20, String.class, "params", false, "PARAMS");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity then passes null to Story.attach.
     */
    private DaoSession daoSession;


    public DbFileAttrsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DbFileAttrsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space makes the SQL read "CREATE TABLE IF NOT EXISTS ...". Without the
        // flag, SQLite rejects creating a table that already exists and execSQL throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY ASC makes FILE_ID an alias of SQLite's rowid. An insert that leaves
        // it unbound therefore gets a new id from SQLite, which updateKeyAfterInsert copies back
        // into the Story.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_FILE_ATTRS_INFO\" (" + //
                "\"FILE_ID\" INTEGER PRIMARY KEY ASC ," + // 0: fileId
                "\"TIMESTAMP\" INTEGER," + // 1: timestamp
                "\"FILENAME\" TEXT," + // 2: filename
                "\"SIZE\" INTEGER," + // 3: size
                "\"HASH\" TEXT," + // 4: hash
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"SOURCE\" TEXT," + // 6: source
                "\"EXPIRATION\" INTEGER," + // 7: expiration
                "\"PUBLISHER_USER_ID\" INTEGER," + // 8: publisher_user_id
                "\"PUBLISHER_WECHAT_ID\" TEXT," + // 9: publisher_wechat_id
                "\"PUBLISHER_NICKNAME\" TEXT," + // 10: publisher_nickname
                "\"PUBLISHER_ICON\" TEXT," + // 11: publisher_icon
                "\"LAST_UPDATE\" INTEGER," + // 12: last_update
                "\"FAVORITES\" INTEGER," + // 13: favorites
                "\"FAVORED\" INTEGER," + // 14: favored
                "\"COMMENT_COUNT\" INTEGER," + // 15: comment_count
                "\"COMMENT_LAST_UPDATE\" INTEGER," + // 16: comment_last_update
                "\"SHARING_URL\" TEXT," + // 17: sharing_url
                "\"IMAGE_WIDTH\" INTEGER," + // 18: image_width
                "\"IMAGE_HEIGHT\" INTEGER," + // 19: image_height
                "\"PARAMS\" TEXT);"); // 20: params
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_FILE_ATTRS_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Story entity) {
        // The statement is reused between entities, and null values below are skipped rather than
        // bound. Without this clear, a field that is null now would keep the previous entity's
        // value at that index instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, i.e. NULL, so on insert SQLite assigns the next
        // rowid.
        Long fileId = entity.getId();
        if (fileId != null) {
            stmt.bindLong(1, fileId);
        }
 
        // Pairing is by position, not by name: TIMESTAMP stores the Story's user id, FILENAME its
        // name, SIZE its create time, and so on. readEntity uses the same pairing, so each value
        // comes back into the Story field it came from.
        Long timestamp = entity.getUserId();
        if (timestamp != null) {
            stmt.bindLong(2, timestamp);
        }
 
        String filename = entity.getName();
        if (filename != null) {
            stmt.bindString(3, filename);
        }
 
        Long size = entity.getCreateTime();
        if (size != null) {
            stmt.bindLong(4, size);
        }
 
        String hash = entity.getAuthor();
        if (hash != null) {
            stmt.bindString(5, hash);
        }
 
        String description = entity.getCover();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String source = entity.getIntro();
        if (source != null) {
            stmt.bindString(7, source);
        }
 
        Long expiration = entity.getLastReadId();
        if (expiration != null) {
            stmt.bindLong(8, expiration);
        }
 
        Long publisherUserId = entity.getLastReadTime();
        if (publisherUserId != null) {
            stmt.bindLong(9, publisherUserId);
        }
 
        String publisherWechatId = entity.getStatus();
        if (publisherWechatId != null) {
            stmt.bindString(10, publisherWechatId);
        }
 
        String publisherNickname = entity.getGenre();
        if (publisherNickname != null) {
            stmt.bindString(11, publisherNickname);
        }
 
        String publisherIcon = entity.getTagLine();
        if (publisherIcon != null) {
            stmt.bindString(12, publisherIcon);
        }
 
        Long lastUpdate = entity.getWordCount();
        if (lastUpdate != null) {
            stmt.bindLong(13, lastUpdate);
        }
 
        // Integer fields are unboxed and widened to long for bindLong, and are read back with
        // getInt.
        Integer favorites = entity.getChapterCount();
        if (favorites != null) {
            stmt.bindLong(14, favorites);
        }
 
        Integer favored = entity.getSortIndex();
        if (favored != null) {
            stmt.bindLong(15, favored);
        }
 
        Integer commentCount = entity.getRating();
        if (commentCount != null) {
            stmt.bindLong(16, commentCount);
        }
 
        Long commentLastUpdate = entity.getUpdateTime();
        if (commentLastUpdate != null) {
            stmt.bindLong(17, commentLastUpdate);
        }
 
        String sharingUrl = entity.getSource();
        if (sharingUrl != null) {
            stmt.bindString(18, sharingUrl);
        }
 
        Integer imageWidth = entity.getReadState();
        if (imageWidth != null) {
            stmt.bindLong(19, imageWidth);
        }
 
        Integer imageHeight = entity.getDownloadState();
        if (imageHeight != null) {
            stmt.bindLong(20, imageHeight);
        }
 
        String params = entity.getRemark();
        if (params != null) {
            stmt.bindString(21, params);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Story entity) {
        // The base class attaches the entity first; only then does the Story receive this DAO's
        // session.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0 (FILE_ID). A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Story readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and follow the column order. Each isNull check
        // turns SQL NULL into Java null instead of relying on what getLong, getInt or getString
        // return for NULL.
        Story entity = new Story( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // fileId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // timestamp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filename
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hash
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // source
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // expiration
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // publisherUserId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // publisherWechatId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // publisherNickname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // publisherIcon
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // lastUpdate
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // favorites
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // favored
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // commentCount
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // commentLastUpdate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sharingUrl
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // imageWidth
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // imageHeight
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // params
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Story entity, int offset) {
        // Overwrites every field of an existing Story from the same offsets as the constructor
        // path, writing null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastReadId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLastReadTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGenre(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTagLine(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWordCount(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setChapterCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSortIndex(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRating(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setUpdateTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setSource(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReadState(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setDownloadState(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setRemark(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Story entity, long rowId) {
        // Writes SQLite's row id into the Story. For example, inserting a Story with a null id
        // that SQLite stores as rowid 42 leaves getId() returning 42, which then serves as the
        // FILE_ID key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Story entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
