/*
 * Maps RecentMailContact beans to the RECENT_MAIL_CONTACT table through greenDAO's AbstractDao,
 * keyed by the ADDRESS text column rather than a row id. bindValues writes address, personal and
 * modifytime into parameters 1 to 3, and readKey and readEntity turn a cursor row back into a
 * bean. updateKeyAfterInsert reports the address as the key, because SQLite's row id is not the
 * key here.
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
 * DAO for table "RECENT_MAIL_CONTACT", with address as key.
 */
public class RecentMailContactDao extends AbstractDao<RecentMailContact, String> {

    public static final String TABLENAME = "RECENT_MAIL_CONTACT";

    /**
     * Properties of entity RecentMailContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Address is the primary key at ordinal 0. Modifytime uses the boxed Long type so that
         * NULL survives the round trip.
         */
        public final static Property Address = new Property(0, String.class, "address", true, "ADDRESS");
        public final static Property Personal = new Property(1, String.class, "personal", false, "PERSONAL");
        public final static Property Modifytime = new Property(2, Long.class, "modifytime", false, "MODIFYTIME");
    }


    public RecentMailContactDao(DaoConfig config) {
        super(config);
    }
    
    public RecentMailContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ADDRESS is TEXT PRIMARY KEY NOT NULL, so each stored address is unique and must be
        // non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_MAIL_CONTACT\" (" + //
                "\"ADDRESS\" TEXT PRIMARY KEY NOT NULL ," + // 0: address
                "\"PERSONAL\" TEXT," + // 1: personal
                "\"MODIFYTIME\" INTEGER);"); // 2: modifytime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_MAIL_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentMailContact entity) {
        // Clears stale values so that a null personal or modifytime is stored as SQL NULL, not as
        // the previous row's value.
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            // A null address would leave parameter 1 NULL, which the NOT NULL key column refuses,
            // so callers must set it before inserting.
            stmt.bindString(1, address);
        }
 
        String personal = entity.getPersonal();
        if (personal != null) {
            stmt.bindString(2, personal);
        }
 
        Long modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindLong(3, modifytime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentMailContact entity) {
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String personal = entity.getPersonal();
        if (personal != null) {
            stmt.bindString(2, personal);
        }
 
        Long modifytime = entity.getModifytime();
        if (modifytime != null) {
            stmt.bindLong(3, modifytime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text, so it is read with getString and is null only when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RecentMailContact readEntity(Cursor cursor, int offset) {
        // MODIFYTIME goes through isNull so that a NULL becomes a null Long.
        RecentMailContact entity = new RecentMailContact( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // address
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // personal
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // modifytime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentMailContact entity, int offset) {
        // Refills an existing bean in place with the same offsets and null handling.
        entity.setAddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPersonal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModifytime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RecentMailContact entity, long rowId) {
        // Ignores rowId, because SQLite's internal row id is separate from the text key; the
        // address already on the bean is returned unchanged.
        return entity.getAddress();
    }
    
    @Override
    public String getKey(RecentMailContact entity) {
        if(entity != null) {
            return entity.getAddress();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentMailContact entity) {
        return entity.getAddress() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
