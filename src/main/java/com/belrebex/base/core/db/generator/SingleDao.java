/*
 * Maps Single objects to and from the SINGLE table through greenDAO's AbstractDao, keyed by the
 * text column CID. createTable and dropTable issue the schema SQL. The two bindValues overloads
 * write an entity's fields into a prepared statement, and readKey and the two readEntity methods
 * rebuild keys and entities from a cursor row. All of them rely on one column order, recorded in
 * Properties as ordinals 0 to 4: statement parameters are the ordinal plus one, and cursor columns
 * are offset plus the ordinal.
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
 * DAO for table "SINGLE", with cid as key.
 */
public class SingleDao extends AbstractDao<Single, String> {

    /**
     * Must match the table name hard-coded in the createTable and dropTable SQL, which is not
     * built from this constant.
     */
    public static final String TABLENAME = "SINGLE";

    /**
     * Properties of entity Single.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's position in the SQL and in the cursor reads below, so adding a
         * column means updating all of these together.
         */
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        public final static Property IsNotification = new Property(1, Boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public final static Property ChatBackgroud = new Property(2, String.class, "chatBackgroud", false, "CHAT_BACKGROUD");
        public final static Property IsToReceive = new Property(3, Boolean.class, "isToReceive", false, "IS_TO_RECEIVE");
        public final static Property MaskType = new Property(4, Integer.class, "maskType", false, "MASK_TYPE");
    }


    public SingleDao(DaoConfig config) {
        super(config);
    }
    
    public SingleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS "SINGLE" and does nothing on
        // an existing table; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE\" (" + //
                "\"CID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "\"IS_NOTIFICATION\" INTEGER," + // 1: isNotification
                "\"CHAT_BACKGROUD\" TEXT," + // 2: chatBackgroud
                "\"IS_TO_RECEIVE\" INTEGER," + // 3: isToReceive
                "\"MASK_TYPE\" INTEGER);"); // 4: maskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Single entity) {
        // The statement may be reused for several entities, so old bindings are cleared first; a
        // null field is then left unbound and goes in as NULL rather than a previous entity's
        // value.
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            // A null cid stays unbound, and the NULL violates the NOT NULL primary key, so SQLite
            // rejects the row.
            stmt.bindString(1, cid);
        }
 
        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            // Booleans are stored as INTEGER 1 or 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(2, isNotification ? 1L: 0L);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(3, chatBackgroud);
        }
 
        Boolean isToReceive = entity.getIsToReceive();
        if (isToReceive != null) {
            stmt.bindLong(4, isToReceive ? 1L: 0L);
        }
 
        Integer maskType = entity.getMaskType();
        if (maskType != null) {
            stmt.bindLong(5, maskType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Single entity) {
        // Same steps and parameter order as the DatabaseStatement overload; the two must change
        // together.
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            stmt.bindLong(2, isNotification ? 1L: 0L);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(3, chatBackgroud);
        }
 
        Boolean isToReceive = entity.getIsToReceive();
        if (isToReceive != null) {
            stmt.bindLong(4, isToReceive ? 1L: 0L);
        }
 
        Integer maskType = entity.getMaskType();
        if (maskType != null) {
            stmt.bindLong(5, maskType);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Single readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL in IS_NOTIFICATION becomes null
        // rather than false. A stored 2 would read as true, since only 0 maps to false.
        Single entity = new Single( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // isNotification
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatBackgroud
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isToReceive
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // maskType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Single entity, int offset) {
        // Fills an existing object in the same column order as the constructor call above,
        // overwriting every field, including with null.
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsNotification(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setChatBackgroud(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsToReceive(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setMaskType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Single entity, long rowId) {
        // The key is text chosen by the caller, so the SQLite row id is ignored and the entity's
        // own cid is returned unchanged.
        return entity.getCid();
    }
    
    @Override
    public String getKey(Single entity) {
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Single entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.getCid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
