/*
 * Maps Chapter objects to rows of DB_FILE_TRANSFER_URL and creates or drops that table. The table
 * has no primary key; a unique index on (FILE_ID, TYPE) allows one row per file and non-null type.
 * FILE_ID is NOT NULL and handled as a primitive long everywhere, while the other seven columns
 * are nullable. Chapter accessors pair with columns by position: getId with FILE_ID, getIndex with
 * TYPE, getTitle with FILE_TRANSFER_URL, getStoryId with FILE_TRANSFER_URL_SIZE, and so on.
 * queryByFileId returns every row of one file id through a cached query.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Chapter;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO of table "DB_FILE_TRANSFER_URL".
 */
public class DbFileTransferUrlDao extends AbstractDao<Chapter, Void> {

    public static final String TABLENAME = "DB_FILE_TRANSFER_URL";

    /**
     * Other spellings of properties that callers use. They live here, not in Properties, because greenDAO
     * reads every public static Property declared in Properties as a column.
     */
    public interface PropertyAliases {
        /**
         * Capitalized spelling of the fileId property for callers.
         */
        Property FileId = Properties.fileId;
    }

    /**
     * Properties of entity Chapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties implements PropertyAliases {
        /**
         * Declared as primitive long.class, matching the NOT NULL column, the unconditional bind
         * and the getLong read without an isNull check.
         */
        public final static Property fileId = new Property(0, long.class, "fileId", false, "FILE_ID");
        public final static Property type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property fileTransferUrl = new Property(2, String.class, "file_transfer_url", false, "FILE_TRANSFER_URL");
        public final static Property fileTransferUrlSize = new Property(3, Long.class, "file_transfer_url_size", false, "FILE_TRANSFER_URL_SIZE");
        public final static Property fileTransferUrlImageM = new Property(4, String.class, "file_transfer_url_image_m", false, "FILE_TRANSFER_URL_IMAGE_M");
        public final static Property fileTransferUrlSizeImageM = new Property(5, Long.class, "file_transfer_url_size_image_m", false, "FILE_TRANSFER_URL_SIZE_IMAGE_M");
        public final static Property fileTransferUrlImageS = new Property(6, String.class, "file_transfer_url_image_s", false, "FILE_TRANSFER_URL_IMAGE_S");
        public final static Property fileTransferUrlSizeImageS = new Property(7, Long.class, "file_transfer_url_size_image_s", false, "FILE_TRANSFER_URL_SIZE_IMAGE_S");
    }

    /**
     * Built on first call of queryByFileId and reused after that.
     */
    private Query<Chapter> fileIdQuery;

    public DbFileTransferUrlDao(DaoConfig config) {
        super(config);
    }
    
    public DbFileTransferUrlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Applied to both the table and the index below, so a repeated call with the flag set
        // succeeds.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index rejects a second row with the same FILE_ID and TYPE. Because SQLite
        // treats NULLs as distinct in unique indexes, several rows of one file with a null TYPE
        // are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_FILE_TRANSFER_URL\" (" + //
                "\"FILE_ID\" INTEGER NOT NULL ," + // 0: fileId
                "\"TYPE\" INTEGER," + // 1: type
                "\"FILE_TRANSFER_URL\" TEXT," + // 2: file_transfer_url
                "\"FILE_TRANSFER_URL_SIZE\" INTEGER," + // 3: file_transfer_url_size
                "\"FILE_TRANSFER_URL_IMAGE_M\" TEXT," + // 4: file_transfer_url_image_m
                "\"FILE_TRANSFER_URL_SIZE_IMAGE_M\" INTEGER," + // 5: file_transfer_url_size_image_m
                "\"FILE_TRANSFER_URL_IMAGE_S\" TEXT," + // 6: file_transfer_url_image_s
                "\"FILE_TRANSFER_URL_SIZE_IMAGE_S\" INTEGER);"); // 7: file_transfer_url_size_image_s
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DB_FILE_TRANSFER_URL_FILE_ID_TYPE ON DB_FILE_TRANSFER_URL" +
                " (\"FILE_ID\",\"TYPE\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_FILE_TRANSFER_URL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Chapter entity) {
        // Cleared because the nullable values below are skipped when null; a stale binding would
        // otherwise carry over from the previous Chapter.
        stmt.clearBindings();
 
        // Bound without a null check, unlike the other columns, because FILE_ID is NOT NULL.
        stmt.bindLong(1, entity.getId());

        // The Chapter's index goes into TYPE, the second part of the unique key.
        Integer type = entity.getIndex();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        String fileTransferUrl = entity.getTitle();
        if (fileTransferUrl != null) {
            stmt.bindString(3, fileTransferUrl);
        }

        // getStoryId is stored in FILE_TRANSFER_URL_SIZE; readEntity reads it back from offset+3
        // into setStoryId.
        Long fileTransferUrlSize = entity.getStoryId();
        if (fileTransferUrlSize != null) {
            stmt.bindLong(4, fileTransferUrlSize);
        }

        String fileTransferUrlImageM = entity.getUrl();
        if (fileTransferUrlImageM != null) {
            stmt.bindString(5, fileTransferUrlImageM);
        }

        Long fileTransferUrlSizeImageM = entity.getFileSize();
        if (fileTransferUrlSizeImageM != null) {
            stmt.bindLong(6, fileTransferUrlSizeImageM);
        }

        String fileTransferUrlImageS = entity.getHash();
        if (fileTransferUrlImageS != null) {
            stmt.bindString(7, fileTransferUrlImageS);
        }

        Long fileTransferUrlSizeImageS = entity.getModifyTime();
        if (fileTransferUrlSizeImageS != null) {
            stmt.bindLong(8, fileTransferUrlSizeImageS);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        // Offset+0 is read with getLong and no isNull check, since the NOT NULL column always
        // holds a value. The remaining arguments map NULL to Java null.
        Chapter entity = new Chapter( //
            cursor.getLong(offset + 0), // fileId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_transfer_url
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // file_transfer_url_size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // file_transfer_url_image_m
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // file_transfer_url_size_image_m
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file_transfer_url_image_s
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // file_transfer_url_size_image_s
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        // Updates an existing Chapter in place from the same offsets as the constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setIndex(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoryId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setHash(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModifyTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Chapter entity, long rowId) {
        // The SQLite row id is discarded because Chapter has no key slot here.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Chapter entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the transfer URL rows of the given file id. */
    public List<Chapter> queryByFileId(long fileId) {
        // The lock covers only the lazy build; eq(null) is a placeholder that setParameter(0,
        // fileId) fills on each call.
        synchronized (this) {
            if (fileIdQuery == null) {
                QueryBuilder<Chapter> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.fileId.eq(null));
                fileIdQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps parameters set by concurrent callers apart.
        Query<Chapter> query = fileIdQuery.forCurrentThread();
        query.setParameter(0, fileId);
        return query.list();
    }

}
