/*
 * Maps MailAddressToName objects, which hold only a nullable Long id, to the single-column
 * MAIL_ADDRESS_TO_NAME table for greenDAO's AbstractDao. A null id is left unbound so SQLite
 * assigns one on insert, and updateKeyAfterInsert copies it back into the object. hasKey reports
 * whether an id is present.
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
 * DAO for table "MAIL_ADDRESS_TO_NAME", with id as key.
 */
public class MailAddressToNameDao extends AbstractDao<MailAddressToName, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which don't read this constant.
     */
    public static final String TABLENAME = "MAIL_ADDRESS_TO_NAME";

    /**
     * Properties of entity MailAddressToName.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The single property: ordinal 0 is cursor offset 0 and bind index 1, and the true flag
         * makes it the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public MailAddressToNameDao(DaoConfig config) {
        super(config);
    }
    
    public MailAddressToNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The only column is an AUTOINCREMENT primary key, so each row is just a key that SQLite
        // hands out in increasing order, never reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIL_ADDRESS_TO_NAME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIL_ADDRESS_TO_NAME\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings leaves index 1 NULL. With the id null nothing is bound, so the insert writes
     * NULL and SQLite generates the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MailAddressToName entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Same single binding as the overload above, for a raw SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MailAddressToName entity) {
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

    /**
     * Reads the id at offset, mapping a NULL column to null.
     */
    @Override
    public MailAddressToName readEntity(Cursor cursor, int offset) {
        MailAddressToName entity = new MailAddressToName( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MailAddressToName entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /**
     * Writes the generated row id into the entity, so the object carries its key once the insert
     * returns.
     */
    @Override
    protected final Long updateKeyAfterInsert(MailAddressToName entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MailAddressToName entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only for a non-null id; the entity itself must not be null.
     */
    @Override
    public boolean hasKey(MailAddressToName entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
