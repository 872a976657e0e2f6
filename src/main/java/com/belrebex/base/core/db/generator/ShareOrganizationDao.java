/*
 * Maps ShareOrganization objects to rows of the SHARE_ORGANIZATION table for greenDAO's
 * AbstractDao. One column order is shared by the CREATE TABLE text, the Properties ordinals, the
 * bind indices (ordinal plus one) and the cursor offsets, so a change must touch all four. Unlike
 * the department and user tables, the id is a primitive long that is bound on every insert, so the
 * caller supplies it and SQLite does not pick one. The isAuth flag is stored as the integer 1 or 0
 * and turned back into a boolean on read. hasKey throws on every call.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.ShareOrganization;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHARE_ORGANIZATION", with id as key.
 */
public class ShareOrganizationDao extends AbstractDao<ShareOrganization, Long> {

    /**
     * Must match the quoted table name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "SHARE_ORGANIZATION";

    /**
     * Properties of entity ShareOrganization.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is typed long rather than Long, so an entity of this type can never hold a null id.
         * IsAuth is a boolean kept in an INTEGER column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ShortPinyin = new Property(2, String.class, "shortPinyin", false, "SHORT_PINYIN");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property UserType = new Property(4, int.class, "userType", false, "USER_TYPE");
        public final static Property CustomName = new Property(5, String.class, "customName", false, "CUSTOM_NAME");
        public final static Property CustomerManager = new Property(6, String.class, "customerManager", false, "CUSTOMER_MANAGER");
        public final static Property CustomerManagerPhone = new Property(7, String.class, "customerManagerPhone", false, "CUSTOMER_MANAGER_PHONE");
        public final static Property IsAuth = new Property(8, boolean.class, "isAuth", false, "IS_AUTH");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
    }


    public ShareOrganizationDao(DaoConfig config) {
        super(config);
    }
    
    public ShareOrganizationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite fails when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is PRIMARY KEY NOT NULL without AUTOINCREMENT, so a plain insert of an id that
        // already exists fails with a constraint error instead of receiving a new value.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_ORGANIZATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SHORT_PINYIN\" TEXT," + // 2: shortPinyin
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 4: userType
                "\"CUSTOM_NAME\" TEXT," + // 5: customName
                "\"CUSTOMER_MANAGER\" TEXT," + // 6: customerManager
                "\"CUSTOMER_MANAGER_PHONE\" TEXT," + // 7: customerManagerPhone
                "\"IS_AUTH\" INTEGER NOT NULL ," + // 8: isAuth
                "\"ADDRESS\" TEXT);"); // 9: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_ORGANIZATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShareOrganization entity) {
        // clearBindings sets all ten parameters to NULL, so any text field that is null and
        // skipped below is stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();
        // Bound unconditionally because getId returns a primitive; the row takes exactly this id.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(3, shortPinyin);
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
        // Stores true as 1 and false as 0. readEntity maps any non-zero value back to true, so a
        // row holding 2 also reads as true.
        stmt.bindLong(9, entity.getIsAuth() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShareOrganization entity) {
        // Binds exactly as the DatabaseStatement overload above does; the two overloads must stay
        // identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(3, shortPinyin);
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
        stmt.bindLong(9, entity.getIsAuth() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only when _id is NULL, which the NOT NULL column rules out for rows stored
        // in this table; otherwise it returns the stored id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShareOrganization readEntity(Cursor cursor, int offset) {
        // Property i is read from column offset + i, so with offset 0 the address comes from
        // column 9. The id is read without an isNull check because the field cannot hold null.
        ShareOrganization entity = new ShareOrganization( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shortPinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getInt(offset + 4), // userType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customerManager
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customerManagerPhone
            cursor.getShort(offset + 8) != 0, // isAuth
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // address
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShareOrganization entity, int offset) {
        // Rewrites every field, id included, from the row at the given offset, in the same order
        // as the constructor call above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserType(cursor.getInt(offset + 4));
        entity.setCustomName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerManager(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerManagerPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsAuth(cursor.getShort(offset + 8) != 0);
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShareOrganization entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, rowId equals the id that bindValues bound (42 in,
        // 42 back), so this write leaves the value unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShareOrganization entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShareOrganization entity) {
        // Throws UnsupportedOperationException on every call, whatever the entity's id; use getKey
        // to read the id of this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that fields of an existing entity may be written, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
