/*
 * Maps EDUOrganization objects to rows of the EDUORGANIZATION table for the greenDAO AbstractDao
 * base class. The base class calls the overrides here to bind statement parameters on write, to
 * build or refill objects from cursor rows on read, and to get the key. Creating and dropping the
 * table are static, so they run without a DAO instance. Column order is fixed in four places that
 * must agree: the Properties ordinals, the CREATE TABLE text, the 1-based bind indices and the
 * 0-based cursor offsets. The key is a primitive long that is always bound, so each row's id comes
 * from the object rather than from the database.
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
 * DAO for table "EDUORGANIZATION", with id as key.
 */
public class EDUOrganizationDao extends AbstractDao<EDUOrganization, Long> {

    /**
     * Must match the table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "EDUORGANIZATION";

    /**
     * Properties of entity EDUOrganization.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, key flag and column name. The
         * ordinal equals the cursor offset used in readEntity and is one less than the bind index,
         * so IsAuth at ordinal 9 is bound at index 10 and read at offset + 9.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property UserType = new Property(4, int.class, "userType", false, "USER_TYPE");
        public final static Property CustomName = new Property(5, String.class, "customName", false, "CUSTOM_NAME");
        public final static Property CustomerManager = new Property(6, String.class, "customerManager", false, "CUSTOMER_MANAGER");
        public final static Property CustomerManagerPhone = new Property(7, String.class, "customerManagerPhone", false, "CUSTOMER_MANAGER_PHONE");
        public final static Property UserVersion = new Property(8, long.class, "userVersion", false, "USER_VERSION");
        public final static Property IsAuth = new Property(9, boolean.class, "isAuth", false, "IS_AUTH");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property ModifyInfo = new Property(11, boolean.class, "modifyInfo", false, "MODIFY_INFO");
        public final static Property IndustryType = new Property(12, int.class, "industryType", false, "INDUSTRY_TYPE");
    }


    /**
     * config carries the table and column metadata that the base class builds its statements from.
     */
    public EDUOrganizationDao(DaoConfig config) {
        super(config);
    }
    
    public EDUOrganizationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call do nothing, instead of raising an SQL error, when the
        // table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT and the key is always bound on insert, so the stored id is
        // whatever the object carries. A second insert with the same id breaks the primary key
        // constraint. Primitive fields get NOT NULL columns because they have no null to store.
        db.execSQL("CREATE TABLE " + constraint + "\"EDUORGANIZATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PINYIN\" TEXT," + // 2: pinyin
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 4: userType
                "\"CUSTOM_NAME\" TEXT," + // 5: customName
                "\"CUSTOMER_MANAGER\" TEXT," + // 6: customerManager
                "\"CUSTOMER_MANAGER_PHONE\" TEXT," + // 7: customerManagerPhone
                "\"USER_VERSION\" INTEGER NOT NULL ," + // 8: userVersion
                "\"IS_AUTH\" INTEGER NOT NULL ," + // 9: isAuth
                "\"ADDRESS\" TEXT," + // 10: address
                "\"MODIFY_INFO\" INTEGER NOT NULL ," + // 11: modifyInfo
                "\"INDUSTRY_TYPE\" INTEGER NOT NULL );"); // 12: industryType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EDUORGANIZATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EDUOrganization entity) {
        // Statements are reused across entities. Clearing first makes a null string leave its
        // parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Always bound, even when 0, because the primitive key has no unset state.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.getUserType());
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(6, customName);
        }
 
        String customerManager = entity.getCustomerManager();
        if (customerManager != null) {
            stmt.bindString(7, customerManager);
        }
 
        String customerManagerPhone = entity.getCustomerManagerPhone();
        if (customerManagerPhone != null) {
            stmt.bindString(8, customerManagerPhone);
        }
        stmt.bindLong(9, entity.getUserVersion());
        // Booleans are written as 1 or 0 because the column is INTEGER.
        stmt.bindLong(10, entity.getIsAuth() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
        stmt.bindLong(12, entity.getModifyInfo() ? 1L: 0L);
        // Index 13 is the last of the 13 columns: ordinal 12 plus one.
        stmt.bindLong(13, entity.getIndustryType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EDUOrganization entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.getUserType());
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(6, customName);
        }
 
        String customerManager = entity.getCustomerManager();
        if (customerManager != null) {
            stmt.bindString(7, customerManager);
        }
 
        String customerManagerPhone = entity.getCustomerManagerPhone();
        if (customerManagerPhone != null) {
            stmt.bindString(8, customerManagerPhone);
        }
        stmt.bindLong(9, entity.getUserVersion());
        stmt.bindLong(10, entity.getIsAuth() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
        stmt.bindLong(12, entity.getModifyInfo() ? 1L: 0L);
        stmt.bindLong(13, entity.getIndustryType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so offset + 0 is the key
        // column. A NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EDUOrganization readEntity(Cursor cursor, int offset) {
        // Strings are null-checked because their columns allow NULL, while the NOT NULL numeric
        // and flag columns are read directly. Example: with offset 2, address is read from column
        // 12 and industryType from column 14.
        EDUOrganization entity = new EDUOrganization( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getInt(offset + 4), // userType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customerManager
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customerManagerPhone
            cursor.getLong(offset + 8), // userVersion
            cursor.getShort(offset + 9) != 0, // isAuth
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            cursor.getShort(offset + 11) != 0, // modifyInfo
            cursor.getInt(offset + 12) // industryType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EDUOrganization entity, int offset) {
        // Overwrites every field of an existing object from the row, including the id. An object
        // refreshed from a different row therefore takes on that row's identity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserType(cursor.getInt(offset + 4));
        entity.setCustomName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerManager(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerManagerPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserVersion(cursor.getLong(offset + 8));
        // Any nonzero value in IS_AUTH reads as true: for example, 1 gives true and 0 gives false.
        entity.setIsAuth(cursor.getShort(offset + 9) != 0);
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModifyInfo(cursor.getShort(offset + 11) != 0);
        entity.setIndustryType(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EDUOrganization entity, long rowId) {
        // After an insert the base class passes the new row id. With an INTEGER PRIMARY KEY, that
        // row id is the _id that was just bound, so this writes the same value back.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EDUOrganization entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EDUOrganization entity) {
        // The key is a primitive long that is never null, so it cannot tell whether an object
        // already has a key. Any base-class path that asks this gets
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class reload an existing object in place through the
        // three-argument readEntity.
        return true;
    }
    
}
