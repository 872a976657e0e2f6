/*
 * Maps FriendReqEntity objects to and from rows of the FRIEND_REQ_ENTITY table for greenDAO's
 * AbstractDao, keyed by the text uid column. Each Properties ordinal fixes one column's position
 * in four places: createTable, the parameter position minus one in both bindValues overloads, and
 * the cursor offset read by readKey and both readEntity forms. All four must therefore change
 * together. Writes go through bindValues and reads through readEntity. The caller supplies the key
 * rather than SQLite, so an insert leaves the entity's key as it was.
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
 * DAO for table "FRIEND_REQ_ENTITY", with uid as key.
 */
public class FriendReqEntityDao extends AbstractDao<FriendReqEntity, String> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_REQ_ENTITY";

    /**
     * Properties of entity FriendReqEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key. Its column is declared TEXT
         * PRIMARY KEY NOT NULL, so every stored row needs a non-null uid.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property OrgName = new Property(3, String.class, "orgName", false, "ORG_NAME");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Content_new = new Property(6, String.class, "content_new", false, "CONTENT_NEW");
        /**
         * Declared as the wrapper Short so the STATE column can hold NULL. A value binds as a long
         * and reads back with getShort.
         */
        public final static Property State = new Property(7, Short.class, "state", false, "STATE");
        /**
         * ModifyTime, Read and IsDel are primitives, so their columns are NOT NULL and they are
         * always bound, never skipped.
         */
        public final static Property ModifyTime = new Property(8, long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Read = new Property(9, boolean.class, "read", false, "READ");
        public final static Property IsDel = new Property(10, boolean.class, "isDel", false, "IS_DEL");
    }


    public FriendReqEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands daoSession on to AbstractDao. The one-argument form above builds the DAO from the
     * config alone.
     */
    public FriendReqEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_REQ_ENTITY\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"ORG_NAME\" TEXT," + // 3: orgName
                "\"SOURCE\" TEXT," + // 4: source
                "\"CONTENT\" TEXT," + // 5: content
                "\"CONTENT_NEW\" TEXT," + // 6: content_new
                "\"STATE\" INTEGER," + // 7: state
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 8: modifyTime
                "\"READ\" INTEGER NOT NULL ," + // 9: read
                "\"IS_DEL\" INTEGER NOT NULL );"); // 10: isDel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the name exactly as createTable does. With ifExists false, dropping a table that
        // is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_REQ_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendReqEntity entity) {
        // Resets every parameter to NULL first. A null field below is simply not bound, so without
        // this reset a reused statement would keep the previous entity's value in that slot. For
        // example, an entity with a null name written after one named "A" would be stored with
        // "A".
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            // Statement parameters are 1-based, so property ordinal n binds to position n + 1;
            // uid, ordinal 0, goes to position 1. A null uid leaves position 1 NULL, which the NOT
            // NULL key column rejects.
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(4, orgName);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String content_new = entity.getContent_new();
        if (content_new != null) {
            stmt.bindString(7, content_new);
        }
 
        Short state = entity.getState();
        if (state != null) {
            // The Short unboxes and widens to long for binding. A null state leaves parameter 8
            // NULL, and it reads back as null.
            stmt.bindLong(8, state);
        }
        stmt.bindLong(9, entity.getModifyTime());
        // Booleans are stored as 1 or 0 in INTEGER NOT NULL columns. readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(10, entity.getRead() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsDel() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendReqEntity entity) {
        // Binds the same positions as the DatabaseStatement overload above, for Android's
        // SQLiteStatement type. The two overloads must stay identical in position and null
        // handling.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(4, orgName);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String content_new = entity.getContent_new();
        if (content_new != null) {
            stmt.bindString(7, content_new);
        }
 
        Short state = entity.getState();
        if (state != null) {
            stmt.bindLong(8, state);
        }
        stmt.bindLong(9, entity.getModifyTime());
        stmt.bindLong(10, entity.getRead() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsDel() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FriendReqEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and must match FriendReqEntity's constructor parameter
        // order positionally. With offset 3, uid comes from column 3 and isDel from column 13.
        FriendReqEntity entity = new FriendReqEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content_new
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7), // state
            cursor.getLong(offset + 8), // modifyTime
            cursor.getShort(offset + 9) != 0, // read
            cursor.getShort(offset + 10) != 0 // isDel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendReqEntity entity, int offset) {
        // Refills an existing entity in place, using the same columns and the same NULL handling
        // as the constructing readEntity above.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent_new(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
        entity.setModifyTime(cursor.getLong(offset + 8));
        // getShort(...) != 0 maps a stored 0 to false and any other stored number to true.
        entity.setRead(cursor.getShort(offset + 9) != 0);
        entity.setIsDel(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(FriendReqEntity entity, long rowId) {
        // Ignores rowId because the key is the caller-set uid, not SQLite's rowid. After an insert
        // the entity keeps the uid it was inserted with.
        return entity.getUid();
    }
    
    @Override
    public String getKey(FriendReqEntity entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendReqEntity entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null. Returns true
        // whenever uid is non-null.
        return entity.getUid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
