/*
 * Maps Rank objects onto the one-column SQLite table DB_LOCAL_TMP_LIST through greenDAO, whose
 * AbstractDao calls the methods here. createTable and dropTable manage the schema. bindValues
 * writes a Rank's id into an insert statement, and the readers rebuild or refill a Rank from a
 * cursor row. After an insert, the base class hands the new rowid to updateKeyAfterInsert, so the
 * object then carries the key that SQLite assigned.
 */
package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Rank;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_LOCAL_TMP_LIST".
*/
public class DbLocalTmpListDao extends AbstractDao<Rank, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL, so a rename has to be made in
     * all three places.
     */
    public static final String TABLENAME = "DB_LOCAL_TMP_LIST";

    /**
     * Properties of entity Rank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the only column and also the primary key: the Property named FileId reads and
         * writes the Rank's id field, which is stored in FILE_ID.
         */
        public final static Property FileId = new Property(0, Long.class, "id", true, "FILE_ID");
    };


    public DbLocalTmpListDao(DaoConfig config) {
        super(config);
    }
    
    public DbLocalTmpListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FILE_ID is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and fills it
        // in when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_LOCAL_TMP_LIST\" (" +
                "\"FILE_ID\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_LOCAL_TMP_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Rank entity) {
        // The statement is reused across inserts, so old bindings are cleared first; an id left
        // null stays unbound, which SQLite stores as NULL and then replaces with a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Rank readEntity(Cursor cursor, int offset) {
        Rank entity = new Rank(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Rank entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Rank entity, long rowId) {
        // Example: a Rank inserted with a null id that SQLite stores as rowid 7 leaves getId()
        // returning 7 afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Rank entity) {
        // A null entity yields a null key instead of a NullPointerException.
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
