/*
 * Maps RemarkEntity objects to rows of the REMARK_ENTITY table for greenDAO's AbstractDao, which
 * runs insert, update and query and calls back into these methods. The Properties ordinals, the
 * createTable column order, the 1-based bind indices and the cursor offsets all follow one order
 * (id, uid, orgId, remarkStr). A column at ordinal n binds at n + 1 and is read at offset + n. The
 * table must exist through createTable before other calls, and a unique index keeps each UID and
 * ORG_ID pair to one row.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.RemarkEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMARK_ENTITY", with id as key.
 */
public class RemarkEntityDao extends AbstractDao<RemarkEntity, Long> {

    public static final String TABLENAME = "REMARK_ENTITY";

    /**
     * Properties of entity RemarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position; Id is the only primary key and maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property OrgId = new Property(2, long.class, "orgId", false, "ORG_ID");
        public final static Property RemarkStr = new Property(3, String.class, "remarkStr", false, "REMARK_STR");
    }


    public RemarkEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RemarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for the index, so a call with true on an existing database skips
        // both the table and the index instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With UID and ORG_ID unique together, a second insert of uid "a" with orgId 5 fails;
        // SQLite treats NULL UIDs as distinct, so rows with a null uid may share an orgId.
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"ORG_ID\" INTEGER NOT NULL ," + // 2: orgId
                "\"REMARK_STR\" TEXT);"); // 3: remarkStr
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMARK_ENTITY_UID_ORG_ID ON \"REMARK_ENTITY\"" +
                " (\"UID\" ASC,\"ORG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemarkEntity entity) {
        // The statement is reused across entities; clearing first makes every parameter left
        // unbound below NULL, so a null field never keeps the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key gets a new row id from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        // orgId is a primitive in a NOT NULL column, so it is always bound.
        stmt.bindLong(3, entity.getOrgId());
 
        String remarkStr = entity.getRemarkStr();
        if (remarkStr != null) {
            stmt.bindString(4, remarkStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemarkEntity entity) {
        // Same bindings for the Android statement type; the two overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getOrgId());
 
        String remarkStr = entity.getRemarkStr();
        if (remarkStr != null) {
            stmt.bindString(4, remarkStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemarkEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, so the constructor's parameter order must match it.
        RemarkEntity entity = new RemarkEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.getLong(offset + 2), // orgId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // remarkStr
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemarkEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgId(cursor.getLong(offset + 2));
        entity.setRemarkStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemarkEntity entity, long rowId) {
        // Writes SQLite's row id back after an insert, e.g. a row given id 7 makes getId return 7,
        // so later updates and deletes find it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemarkEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemarkEntity entity) {
        // Unlike getKey this dereferences the entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
