/*
 * Maps BCradInfo objects to the BCRAD_INFO table through greenDAO's AbstractDao, with the Long id
 * stored in the autoincrement _id column as key. Writes go through the bindValues overloads, reads
 * through readKey and readEntity, and updateKeyAfterInsert hands the new row id back to the object
 * after an insert. The Properties ordinals, the CREATE TABLE column order, the bind indexes
 * (ordinal plus one) and the cursor offsets all describe the same ten columns and must change
 * together. UU_ID carries a unique index, so SQLite rejects duplicate non-null values.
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
 * DAO for table "BCRAD_INFO", with id as key.
 */
public class BCradInfoDao extends AbstractDao<BCradInfo, Long> {

    public static final String TABLENAME = "BCRAD_INFO";

    /**
     * Properties of entity BCradInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than ID; it is the SQLite INTEGER PRIMARY KEY, so its
         * value is the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UuId = new Property(1, String.class, "uuId", false, "UU_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property PicPath = new Property(3, String.class, "picPath", false, "PIC_PATH");
        public final static Property Ecid = new Property(4, String.class, "ecid", false, "ECID");
        public final static Property Account = new Property(5, String.class, "account", false, "ACCOUNT");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        /**
         * Java boolean stored as INTEGER 1 or 0.
         */
        public final static Property HasReaded = new Property(7, boolean.class, "hasReaded", false, "HAS_READED");
        public final static Property GroupId = new Property(8, Long.class, "groupId", false, "GROUP_ID");
        public final static Property Date = new Property(9, String.class, "date", false, "DATE");
    }


    public BCradInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BCradInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement below, so ifNotExists true makes both
        // the table and the index creation harmless on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BCRAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UU_ID\" TEXT," + // 1: uuId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"PIC_PATH\" TEXT," + // 3: picPath
                "\"ECID\" TEXT," + // 4: ecid
                "\"ACCOUNT\" TEXT," + // 5: account
                "\"STATUS\" TEXT," + // 6: status
                "\"HAS_READED\" INTEGER NOT NULL ," + // 7: hasReaded
                "\"GROUP_ID\" INTEGER," + // 8: groupId
                "\"DATE\" TEXT);"); // 9: date
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BCRAD_INFO_UU_ID ON \"BCRAD_INFO\"" +
                " (\"UU_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also removes IDX_BCRAD_INFO_UU_ID.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BCRAD_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Both overloads bind the same ten parameters and must stay in step; one serves greenDAO's
     * DatabaseStatement, the other Android's SQLiteStatement. Bindings are cleared first because
     * every nullable field is bound only when non-null, and an unbound parameter means NULL only
     * if no value from an earlier use of the statement is left on it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BCradInfo entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and SQLite then assigns the next row id to the
        // AUTOINCREMENT _id; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuId = entity.getUuId();
        if (uuId != null) {
            stmt.bindString(2, uuId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(4, picPath);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(5, ecid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        // true binds 1 and false binds 0, matching the NOT NULL HAS_READED column.
        stmt.bindLong(8, entity.getHasReaded() ? 1L: 0L);
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(9, groupId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BCradInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuId = entity.getUuId();
        if (uuId != null) {
            stmt.bindString(2, uuId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(4, picPath);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(5, ecid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        stmt.bindLong(8, entity.getHasReaded() ? 1L: 0L);
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(9, groupId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
    }

    /**
     * Reads the key from the first column of the entity's slice of the cursor, giving null for a
     * NULL _id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Column i is read at offset + i, so with offset 3 the uuId comes from cursor column 4; every
     * nullable column is checked with isNull first so that NULL yields a null field.
     */
    @Override
    public BCradInfo readEntity(Cursor cursor, int offset) {
        BCradInfo entity = new BCradInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ecid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // account
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.getShort(offset + 7) != 0, // hasReaded
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // groupId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // date
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place with the same column positions as the constructor path
     * above, so the two readEntity methods must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, BCradInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEcid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads back as true, not only 1.
        entity.setHasReaded(cursor.getShort(offset + 7) != 0);
        entity.setGroupId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * After an insert the new row id is written into the entity, so a row inserted with rowId 12
     * leaves getId() returning 12; for an INTEGER PRIMARY KEY table the row id and _id are the
     * same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(BCradInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(BCradInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity, so the argument must not be null; false means
     * the object has not been given an id yet.
     */
    @Override
    public boolean hasKey(BCradInfo entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
