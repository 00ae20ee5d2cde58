package com.ellerio.story72h.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ellerio.story72h.database.entity.Flag;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_TODAY_TABLES".
*/
public class DbTodayTablesDao extends AbstractDao<Flag, Void> {

    public static final String TABLENAME = "DB_TODAY_TABLES";

    /**
     * Other spellings of properties that callers use. They live here, not in Properties, because greenDAO
     * reads every public static Property declared in Properties as a column.
     */
    public interface PropertyAliases {
        Property UserId = Properties.userId;
    }

    /**
     * Properties of entity Flag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties implements PropertyAliases {
        public final static Property userId = new Property(0, Long.class, "userId", false, "USER_ID");
        public final static Property userFavorites = new Property(1, Integer.class, "userFavorites", false, "USER_FAVORITES");
    };


    public DbTodayTablesDao(DaoConfig config) {
        super(config);
    }
    
    public DbTodayTablesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is UNIQUE but not a key: a second row with the same non-null userId makes the
        // insert fail, while SQLite allows several rows with a NULL userId.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_TODAY_TABLES\" (" +
                "\"USER_ID\" INTEGER UNIQUE ," + // 0: userId
                "\"USER_FAVORITES\" INTEGER);"); // 1: userFavorites
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_TODAY_TABLES\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Flag entity) {
        // Cleared because null fields are skipped below; otherwise a binding from the previous
        // entity would carry over instead of NULL.
        stmt.clearBindings();
 
        Long userId = entity.getId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        // USER_FAVORITES is written from the entity's state.
        Integer userFavorites = entity.getState();
        if (userFavorites != null) {
            stmt.bindLong(2, userFavorites);
        }
    }

    /** The table has no primary key, so there is no key to read. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Flag readEntity(Cursor cursor, int offset) {
        Flag entity = new Flag(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // userFavorites
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Flag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setState(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    @Override
    protected Void updateKeyAfterInsert(Flag entity, long rowId) {
        // The key type is Void, so the rowId is discarded and the entity's id stays whatever the
        // caller set.
        return null;
    }
    
    @Override
    public Void getKey(Flag entity) {
        // Always null, so entities of this table cannot be found by key.
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
