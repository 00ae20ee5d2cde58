/*
 * Maps IdPair2 objects to and from the two-column DB_WORLD_FILE_IDS table for the greenDAO base
 * class. The base class drives inserts, loads and key handling through the overrides here. The
 * Property indexes, the CREATE TABLE column order and the cursor offsets all use one layout, with
 * _id at position 0 and FILE_ID at position 1, so adding or reordering a column means changing all
 * three together.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.IdPair2;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_WORLD_FILE_IDS".
*/
public class DbWorldFileIdsDao extends AbstractDao<IdPair2, Long> {

    public static final String TABLENAME = "DB_WORLD_FILE_IDS";

    /**
     * Properties of entity IdPair2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, long.class, "rightId", false, "FILE_ID");
    };


    public DbWorldFileIdsDao(DaoConfig config) {
        super(config);
    }
    
    public DbWorldFileIdsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, running this on a schema that already has the table does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_WORLD_FILE_IDS\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FILE_ID\" INTEGER);"); // 1: rightId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WORLD_FILE_IDS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, IdPair2 entity) {
        // The statement is reused across entities, so the old bindings are cleared first;
        // otherwise a null id would leave the previous entity's id bound at index 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving _id unbound inserts NULL into an INTEGER PRIMARY KEY column, which makes SQLite
        // assign the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getRightId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IdPair2 readEntity(Cursor cursor, int offset) {
        IdPair2 entity = new IdPair2(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // rightId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IdPair2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRightId(cursor.getLong(offset + 1));
     }
    
    @Override
    protected Long updateKeyAfterInsert(IdPair2 entity, long rowId) {
        // Example: inserting IdPair2(null, 42) binds only FILE_ID = 42; if SQLite returns row id
        // 7, the entity's id becomes 7 and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IdPair2 entity) {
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
