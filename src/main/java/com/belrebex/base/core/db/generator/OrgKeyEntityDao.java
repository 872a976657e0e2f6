/*
 * Maps OrgKeyEntity objects to rows of ORG_KEY_ENTITY for greenDAO's AbstractDao. bindValues
 * writes an entity's four fields into statement parameters 1 to 4, readEntity builds or refills
 * one from cursor columns offset+0 to offset+3, and updateKeyAfterInsert copies the assigned row
 * id back. createTable also builds a unique index over ORG_ID and KEY_ID, so the table holds at
 * most one row for each pair of those values.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.OrgKeyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORG_KEY_ENTITY", with id as key.
 */
public class OrgKeyEntityDao extends AbstractDao<OrgKeyEntity, Long> {

    public static final String TABLENAME = "ORG_KEY_ENTITY";

    /**
     * Properties of entity OrgKeyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix the column order shared by createTable, both bindValues overloads
         * (position is ordinal plus one) and both readEntity overloads (cursor column is offset
         * plus ordinal).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property KeyId = new Property(2, long.class, "keyId", false, "KEY_ID");
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
    }


    public OrgKeyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrgKeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table statement and the index statement. With true, a
        // repeat call leaves both untouched; with false, either existing object makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so an insert with a null id gets a fresh key. The index is created
        // after the table it refers to, and it rejects a second row with the same pair: inserting
        // orgId 5 with keyId 7 twice makes the second plain insert fail with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_KEY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORG_ID\" INTEGER NOT NULL ," + // 1: orgId
                "\"KEY_ID\" INTEGER NOT NULL ," + // 2: keyId
                "\"KEY\" TEXT);"); // 3: key
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORG_KEY_ENTITY_ORG_ID_KEY_ID ON \"ORG_KEY_ENTITY\"" +
                " (\"ORG_ID\" ASC,\"KEY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw. SQLite drops the table's
        // unique index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_KEY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgKeyEntity entity) {
        // Clearing first makes a null key column end up NULL instead of holding a value left from
        // an earlier binding; a null id likewise stays unbound so SQLite assigns it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getKeyId());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgKeyEntity entity) {
        // Does the same binding as the overload above for a raw SQLiteStatement; keep the two
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getKeyId());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrgKeyEntity readEntity(Cursor cursor, int offset) {
        // Offset shifts every read, so with offset 4 orgId comes from column 5. ORG_ID and KEY_ID
        // are NOT NULL and are read without an isNull check.
        OrgKeyEntity entity = new OrgKeyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // orgId
            cursor.getLong(offset + 2), // keyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // key
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgKeyEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setKeyId(cursor.getLong(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrgKeyEntity entity, long rowId) {
        // Gives the entity the row id SQLite assigned, so later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrgKeyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgKeyEntity entity) {
        // True only once an id is set, by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
