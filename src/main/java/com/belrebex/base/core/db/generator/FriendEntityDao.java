/*
 * Persists FriendEntity objects in FRIEND_ENTITY through greenDAO, with uid as a string primary
 * key. Nine columns keep one order across the Properties ordinals, createTable, the 1-based bind
 * indices and the cursor offsets. modifyTime, the only numeric column, sits at ordinal 6 among
 * eight text columns, so inserting or reordering a column shifts every later index in all four
 * places. The key comes from the caller, not from SQLite, so the key hooks read it from the
 * entity.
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
 * DAO for table "FRIEND_ENTITY", with uid as key.
 */
public class FriendEntityDao extends AbstractDao<FriendEntity, String> {

    public static final String TABLENAME = "FRIEND_ENTITY";

    /**
     * Properties of entity FriendEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid alone carries the primary-key flag, and its ordinal 0 is also the offset that
         * readKey uses.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
        public final static Property ShortPinyin = new Property(4, String.class, "shortPinyin", false, "SHORT_PINYIN");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        /**
         * At ordinal 6, this is bound at index 7 and read at offset + 6, between remark and
         * noteName.
         */
        public final static Property ModifyTime = new Property(6, long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property NoteName = new Property(7, String.class, "noteName", false, "NOTE_NAME");
        public final static Property OrgLabel = new Property(8, String.class, "orgLabel", false, "ORG_LABEL");
    }


    public FriendEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FriendEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes repeated creation harmless on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_ENTITY\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"PINYIN\" TEXT," + // 3: pinyin
                "\"SHORT_PINYIN\" TEXT," + // 4: shortPinyin
                "\"REMARK\" TEXT," + // 5: remark
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 6: modifyTime
                "\"NOTE_NAME\" TEXT," + // 7: noteName
                "\"ORG_LABEL\" TEXT);"); // 8: orgLabel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendEntity entity) {
        // Clearing first sets all nine parameters to NULL, so any null string skipped below is
        // stored as NULL rather than as a value left from a previous entity.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        // Unlike the other strings, uid feeds the NOT NULL primary key, so a null uid here makes
        // the insert fail.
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
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(5, shortPinyin);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        // modifyTime is bound without a check because a long cannot be null.
        stmt.bindLong(7, entity.getModifyTime());
 
        String noteName = entity.getNoteName();
        if (noteName != null) {
            // noteName has ordinal 7, so it binds at index 8 and is read back at offset + 7.
            stmt.bindString(8, noteName);
        }
 
        String orgLabel = entity.getOrgLabel();
        if (orgLabel != null) {
            stmt.bindString(9, orgLabel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendEntity entity) {
        // These are the same bindings as the DatabaseStatement overload, for the Android statement
        // type, so any column change must be made in both.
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
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(5, shortPinyin);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        stmt.bindLong(7, entity.getModifyTime());
 
        String noteName = entity.getNoteName();
        if (noteName != null) {
            stmt.bindString(8, noteName);
        }
 
        String orgLabel = entity.getOrgLabel();
        if (orgLabel != null) {
            stmt.bindString(9, orgLabel);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the uid at the start of this entity's column block, or null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FriendEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 5 orgLabel
        // is read from index 13. Each text column is checked with isNull so that SQL NULL becomes
        // a null field.
        FriendEntity entity = new FriendEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinyin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortPinyin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.getLong(offset + 6), // modifyTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // noteName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // orgLabel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendEntity entity, int offset) {
        // Refills an existing instance in place from the same offsets, which is allowed because
        // isEntityUpdateable returns true.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifyTime(cursor.getLong(offset + 6));
        entity.setNoteName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrgLabel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FriendEntity entity, long rowId) {
        // rowId is ignored because the identity is the string key already on the entity, not the
        // SQLite rowid.
        return entity.getUid();
    }
    
    @Override
    public String getKey(FriendEntity entity) {
        // A null entity returns null rather than throwing.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendEntity entity) {
        // Unlike getKey, this requires a non-null entity. Any non-null uid counts as having a key.
        return entity.getUid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
