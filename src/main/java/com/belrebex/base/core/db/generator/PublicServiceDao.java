/*
 * Maps PublicService beans to the PUBLIC_SERVICE table through greenDAO's AbstractDao. bindValues
 * copies id, service, subService and phone into parameters 1 to 4 for inserts and updates, and
 * updateKeyAfterInsert stores the assigned row id. readKey and readEntity rebuild beans from
 * cursor rows, starting at the given offset. All four columns are nullable, so every field goes
 * through a null check in both directions.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUBLIC_SERVICE", with id as key.
 */
public class PublicServiceDao extends AbstractDao<PublicService, Long> {

    public static final String TABLENAME = "PUBLIC_SERVICE";

    /**
     * Properties of entity PublicService.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bind index n+1 and cursor column offset+n; for example, Phone at ordinal 3
         * is bound at 4 and read from offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Service = new Property(1, String.class, "service", false, "SERVICE");
        public final static Property SubService = new Property(2, String.class, "subService", false, "SUB_SERVICE");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
    }


    public PublicServiceDao(DaoConfig config) {
        super(config);
    }
    
    public PublicServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT. A null id still gets a row id
        // from SQLite, but after the highest row is deleted, its id can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLIC_SERVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SERVICE\" TEXT," + // 1: service
                "\"SUB_SERVICE\" TEXT," + // 2: subService
                "\"PHONE\" TEXT);"); // 3: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLIC_SERVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicService entity) {
        // Clears old values so that a null field ends up as SQL NULL rather than as the last value
        // bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String service = entity.getService();
        if (service != null) {
            stmt.bindString(2, service);
        }
 
        String subService = entity.getSubService();
        if (subService != null) {
            stmt.bindString(3, subService);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublicService entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String service = entity.getService();
        if (service != null) {
            stmt.bindString(2, service);
        }
 
        String subService = entity.getSubService();
        if (subService != null) {
            stmt.bindString(3, subService);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PublicService readEntity(Cursor cursor, int offset) {
        // Every column, including the key, is read through isNull, so a row with all NULLs yields
        // a bean of all nulls.
        PublicService entity = new PublicService( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // service
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subService
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // phone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PublicService entity, int offset) {
        // Refills an existing bean in place, with the same offsets as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setService(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubService(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PublicService entity, long rowId) {
        // The row id equals the _id key, so it is stored on the bean and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PublicService entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublicService entity) {
        // Needs a non-null entity. False means the entity was never inserted or its id was
        // cleared.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
