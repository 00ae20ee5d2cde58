/*
 * Maps Tag2 objects to rows of table DB_TAG, which has three columns: a Long tag id that is the
 * INTEGER PRIMARY KEY, a text name and an integer type. greenDAO uses the Properties indexes for
 * column order, bindValues for inserts and updates, and the readEntity methods for loads.
 * updateKeyAfterInsert copies SQLite's new row id back into the object, and attachEntity ties each
 * Tag2 to the owning session.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Tag2;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_TAG".
*/
public class DbTagDao extends AbstractDao<Tag2, Long> {

    public static final String TABLENAME = "DB_TAG";

    /**
     * Other spellings of properties that callers use. They live here, not in Properties, because greenDAO
     * reads every public static Property declared in Properties as a column.
     */
    public interface PropertyAliases {
        /**
         * Id and TagId are the same Property object as tagId, so a query built with either one
         * matches TAG_ID.
         */
        Property Id = Properties.tagId;
        Property TagId = Properties.tagId;
    }

    /**
     * Properties of entity Tag2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties implements PropertyAliases {
        /**
         * The first argument is the column's place in every read and bind, true marks the primary
         * key, and the last is the SQL name. These must stay in step with createTable and the
         * cursor offsets below.
         */
        public final static Property tagId = new Property(0, Long.class, "tagId", true, "TAG_ID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property type = new Property(2, Integer.class, "type", false, "TYPE");
    };

    /**
     * This stays null when the one-argument constructor is used, and attachEntity then hands null
     * to each Tag2.
     */
    private DaoSession daoSession;


    public DbTagDao(DaoConfig config) {
        super(config);
    }
    
    public DbTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG_ID is INTEGER PRIMARY KEY, so it is SQLite's row id, and a row inserted without an
        // id gets the next free one.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_TAG\" (" +
                "\"TAG_ID\" INTEGER PRIMARY KEY ," + // 0: tagId
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Tag2 entity) {
        // The statement is reused across rows, so clearing first keeps a previous entity's value
        // out of any slot left unbound here. An unbound slot is stored as NULL.
        stmt.clearBindings();
 
        Long tagId = entity.getId();
        if (tagId != null) {
            stmt.bindLong(1, tagId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // The TYPE column is read and written through the entity's sortOrder accessors.
        Integer type = entity.getSortOrder();
        if (type != null) {
            stmt.bindLong(3, type);
        }
    }

    @Override
    protected void attachEntity(Tag2 entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is above zero when rows
        // are joined with other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Tag2 readEntity(Cursor cursor, int offset) {
        Tag2 entity = new Tag2(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tagId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Tag2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Tag2 entity, long rowId) {
        // For example, inserting a Tag2 with a null id into an empty table gives row id 1, which
        // is set on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Tag2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
