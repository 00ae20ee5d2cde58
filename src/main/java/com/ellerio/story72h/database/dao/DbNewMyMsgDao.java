/*
 * Stores Resource objects in the twelve-column table DB_NEW_MY_MSG through greenDAO. Each
 * Properties constant ties a column to an ordinal and to a Resource field. That ordinal fixes the
 * bind index in bindValues (ordinal plus one) and the cursor column in both readers (offset plus
 * ordinal), so all three must change together. Column names do not follow field names: MSG_ID
 * holds name, FROM_ID holds createTime, TARGET_ID holds duration, and so on as listed in
 * createTable. Nulls pass through unchanged in both directions, and the one boolean field is kept
 * as 1 or 0.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Resource;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_NEW_MY_MSG".
*/
public class DbNewMyMsgDao extends AbstractDao<Resource, Long> {

    /**
     * The quoted table name in createTable and dropTable repeats this value and has to stay in
     * step with it.
     */
    public static final String TABLENAME = "DB_NEW_MY_MSG";

    /**
     * Other spellings of properties that callers use. They live here, not in Properties, because greenDAO
     * reads every public static Property declared in Properties as a column.
     */
    public interface PropertyAliases {
        /**
         * Both aliases are the very same object as TargetId, so a query built on FileId or UserId
         * filters the TARGET_ID column. Because Properties implements this interface,
         * Properties.FileId and Properties.UserId also compile and resolve to TargetId.
         */
        Property FileId = Properties.TargetId;
        Property UserId = Properties.TargetId;
    }

    /**
     * Properties of entity Resource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties implements PropertyAliases {
        /**
         * Ordinal 0 is the key: the _id column holds the Resource id and is read by readKey and
         * getKey.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "name", false, "MSG_ID");
        public final static Property FromId = new Property(2, Long.class, "createTime", false, "FROM_ID");
        public final static Property AtMe = new Property(3, Integer.class, "type", false, "AT_ME");
        public final static Property Nickname = new Property(4, String.class, "path", false, "NICKNAME");
        public final static Property Icon = new Property(5, String.class, "cover", false, "ICON");
        public final static Property OwnerId = new Property(6, Long.class, "size", false, "OWNER_ID");
        public final static Property Text = new Property(7, String.class, "md5", false, "TEXT");
        public final static Property Timestamp = new Property(8, Long.class, "lastRead", false, "TIMESTAMP");
        public final static Property TargetId = new Property(9, Long.class, "duration", false, "TARGET_ID");
        /**
         * READ is a Boolean kept in an INTEGER column: bindValues writes 1 or 0, and the readers
         * treat any nonzero value as true.
         */
        public final static Property Read = new Property(10, Boolean.class, "enabled", false, "READ");
        public final static Property Kind = new Property(11, Integer.class, "order", false, "KIND");
    };


    public DbNewMyMsgDao(DaoConfig config) {
        super(config);
    }
    
    public DbNewMyMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is INTEGER PRIMARY KEY, so an insert with a null id gets a fresh rowid
        // from SQLite. Every name is quoted so that words such as TEXT, TIMESTAMP and READ are
        // taken as column names.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_NEW_MY_MSG\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"MSG_ID\" TEXT," + // 1: name
                "\"FROM_ID\" INTEGER," + // 2: createTime
                "\"AT_ME\" INTEGER," + // 3: type
                "\"NICKNAME\" TEXT," + // 4: path
                "\"ICON\" TEXT," + // 5: cover
                "\"OWNER_ID\" INTEGER," + // 6: size
                "\"TEXT\" TEXT," + // 7: md5
                "\"TIMESTAMP\" INTEGER," + // 8: lastRead
                "\"TARGET_ID\" INTEGER," + // 9: duration
                "\"READ\" INTEGER," + // 10: enabled
                "\"KIND\" INTEGER);"); // 11: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_NEW_MY_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Resource entity) {
        // The insert statement is reused, so earlier values are cleared first; each field that is
        // null below stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Integer fields go through bindLong, which widens the int to a long; the readers
            // narrow it back with getInt.
            stmt.bindLong(4, type);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(7, size);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(8, md5);
        }
 
        Long lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindLong(9, lastRead);
        }
 
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(10, duration);
        }
 
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            // Example: true binds 1 and false binds 0, while null skips the bind and leaves READ
            // as NULL.
            stmt.bindLong(11, enabled ? 1L: 0L);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(12, order);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Resource readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor, which is 0 for a plain
        // select on this table. With offset 3, id comes from column 3 and order from column 14.
        Resource entity = new Resource(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // size
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // md5
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // lastRead
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // duration
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // enabled
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Resource entity, int offset) {
        // Refills an existing Resource in place: every field is overwritten, and NULL columns set
        // the field to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMd5(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastRead(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        // Any nonzero stored value reads as true, so a 2 written by hand also comes back as true.
        entity.setEnabled(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setOrder(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Resource entity, long rowId) {
        // The rowid becomes both the entity's id and the returned key; with an INTEGER PRIMARY KEY
        // it equals the _id value stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Resource entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Always returns true; the setters used in updateKeyAfterInsert and the three-argument
        // readEntity show that the entity is changed in place.
        return true;
    }
    
}
