/*
 * Stores Frequent objects in the FREQUENT table through greenDAO, using the uid string as the
 * primary key. The Properties ordinals, the createTable column order, the bind indices (ordinal +
 * 1) and the cursor offsets (offset + ordinal) line up, so a column change must touch all of them.
 * The key is a string supplied by the caller rather than an SQLite rowid, so insertion never
 * assigns it, and the key hooks read it back from the entity.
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
 * DAO for table "FREQUENT", with uid as key.
 */
public class FrequentDao extends AbstractDao<Frequent, String> {

    public static final String TABLENAME = "FREQUENT";

    /**
     * Properties of entity Frequent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Uid has the primary-key flag set (fourth argument true).
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property Modifytime = new Property(4, long.class, "modifytime", false, "MODIFYTIME");
        public final static Property IsLogin = new Property(5, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property ClickSize = new Property(6, int.class, "clickSize", false, "CLICK_SIZE");
    }


    public FrequentDao(DaoConfig config) {
        super(config);
    }
    
    public FrequentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets table creation be repeated on an existing database without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREQUENT\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"TITLE\" TEXT," + // 2: title
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"MODIFYTIME\" INTEGER NOT NULL ," + // 4: modifytime
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 5: isLogin
                "\"CLICK_SIZE\" INTEGER NOT NULL );"); // 6: clickSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQUENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Frequent entity) {
        // Clearing resets all parameters to NULL, so each null string skipped below is written as
        // NULL rather than as a value left from an earlier bind.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        // A null uid leaves parameter 1 NULL, which the NOT NULL primary-key column rejects, so
        // uid must be set before inserting.
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        stmt.bindLong(5, entity.getModifytime());
        // isLogin is stored as 1 or 0, and readEntity maps any non-zero value back to true.
        stmt.bindLong(6, entity.getIsLogin() ? 1L: 0L);
        // clickSize is an int, widened to long for binding.
        stmt.bindLong(7, entity.getClickSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Frequent entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type, so keep both in
        // step.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        stmt.bindLong(5, entity.getModifytime());
        stmt.bindLong(6, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(7, entity.getClickSize());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the uid from the first column of this entity's block, returning null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Frequent readEntity(Cursor cursor, int offset) {
        // With offset 0, column 4 gives modifytime and column 5 gives isLogin; with offset 2, each
        // of these moves two columns to the right.
        Frequent entity = new Frequent( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.getLong(offset + 4), // modifytime
            cursor.getShort(offset + 5) != 0, // isLogin
            cursor.getInt(offset + 6) // clickSize
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Frequent entity, int offset) {
        // Refills an existing instance in place, which is allowed because isEntityUpdateable
        // returns true.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModifytime(cursor.getLong(offset + 4));
        entity.setIsLogin(cursor.getShort(offset + 5) != 0);
        entity.setClickSize(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Frequent entity, long rowId) {
        // rowId is ignored because the key is the uid already on the entity, which is returned
        // unchanged.
        return entity.getUid();
    }
    
    @Override
    public String getKey(Frequent entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Frequent entity) {
        // Unlike getKey, this needs a non-null entity. Any non-null uid, even an empty one, counts
        // as a key.
        return entity.getUid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
