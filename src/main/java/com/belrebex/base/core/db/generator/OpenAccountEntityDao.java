/*
 * Maps OpenAccountEntity objects to rows of the OPEN_ACCOUNT_ENTITY table through greenDAO's
 * AbstractDao, keyed by a String openId. The base class calls bindValues to write the 13 fields
 * into a prepared statement and readEntity or readKey to rebuild objects from cursor rows. It
 * calls updateKeyAfterInsert once an insert finishes. Property ordinal n is cursor column offset+n
 * and statement parameter n+1, so createTable, Properties, both bindValues and both readEntity
 * must change together. Unlike NoteDao, this DAO keeps no session of its own and gives none to its
 * entities.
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
 * DAO for table "OPEN_ACCOUNT_ENTITY", with openId as key.
 */
public class OpenAccountEntityDao extends AbstractDao<OpenAccountEntity, String> {

    /**
     * Must match the quoted table name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "OPEN_ACCOUNT_ENTITY";

    /**
     * Properties of entity OpenAccountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * OpenId is the only key property. The int, long and boolean types mark exactly the
         * columns declared NOT NULL in createTable.
         */
        public final static Property OpenId = new Property(0, String.class, "openId", true, "OPEN_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property LogoUrl = new Property(2, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property Menus = new Property(3, String.class, "menus", false, "MENUS");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Introduce = new Property(6, String.class, "introduce", false, "INTRODUCE");
        public final static Property Owner = new Property(7, String.class, "owner", false, "OWNER");
        public final static Property ServiceTelephone = new Property(8, String.class, "serviceTelephone", false, "SERVICE_TELEPHONE");
        public final static Property Pinyin = new Property(9, String.class, "pinyin", false, "PINYIN");
        public final static Property IsMute = new Property(10, boolean.class, "isMute", false, "IS_MUTE");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property Function = new Property(12, int.class, "function", false, "FUNCTION");
    }


    public OpenAccountEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; nothing here stores it or sets it on entities.
     */
    public OpenAccountEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table. With false,
        // SQLite reports an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OPEN_ID is a TEXT primary key, so it is not an alias of SQLite's rowid, and its NOT NULL
        // makes an insert with a null openId fail. TYPE, UPDATE_TIME, IS_MUTE and FUNCTION are NOT
        // NULL as well, matching the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_ACCOUNT_ENTITY\" (" + //
                "\"OPEN_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: openId
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO_URL\" TEXT," + // 2: logoUrl
                "\"MENUS\" TEXT," + // 3: menus
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: updateTime
                "\"INTRODUCE\" TEXT," + // 6: introduce
                "\"OWNER\" TEXT," + // 7: owner
                "\"SERVICE_TELEPHONE\" TEXT," + // 8: serviceTelephone
                "\"PINYIN\" TEXT," + // 9: pinyin
                "\"IS_MUTE\" INTEGER NOT NULL ," + // 10: isMute
                "\"ADDRESS\" TEXT," + // 11: address
                "\"FUNCTION\" INTEGER NOT NULL );"); // 12: function
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an SQLite
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_ACCOUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenAccountEntity entity) {
        // Clearing resets all parameters to NULL. A null String left unbound below is then stored
        // as NULL rather than a value left over from the previous entity that used this statement.
        stmt.clearBindings();
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(1, openId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(4, menus);
        }
        // Primitive fields are bound unconditionally because they cannot be null, which keeps
        // their NOT NULL columns satisfied. The int type widens to long for bindLong.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getUpdateTime());
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(7, introduce);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(8, owner);
        }
 
        String serviceTelephone = entity.getServiceTelephone();
        if (serviceTelephone != null) {
            stmt.bindString(9, serviceTelephone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
        // isMute is stored as 1 for true and 0 for false.
        stmt.bindLong(11, entity.getIsMute() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        stmt.bindLong(13, entity.getFunction());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenAccountEntity entity) {
        // Does the same binding for Android's SQLiteStatement. Keep it identical to the
        // DatabaseStatement overload above, or the two paths would store different rows.
        stmt.clearBindings();
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(1, openId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(4, menus);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getUpdateTime());
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(7, introduce);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(8, owner);
        }
 
        String serviceTelephone = entity.getServiceTelephone();
        if (serviceTelephone != null) {
            stmt.bindString(9, serviceTelephone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
        stmt.bindLong(11, entity.getIsMute() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        stmt.bindLong(13, entity.getFunction());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the String key from the first column of this entity's block, starting at offset,
        // and returns null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OpenAccountEntity readEntity(Cursor cursor, int offset) {
        // The primitive columns 4, 5, 10 and 12 are read without an isNull check because they are
        // NOT NULL, while every String column goes through isNull. isMute is read as a short
        // compared with zero, so a stored 1 gives true. Argument order must match the
        // OpenAccountEntity constructor.
        OpenAccountEntity entity = new OpenAccountEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logoUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // menus
            cursor.getInt(offset + 4), // type
            cursor.getLong(offset + 5), // updateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // introduce
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // owner
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // serviceTelephone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pinyin
            cursor.getShort(offset + 10) != 0, // isMute
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
            cursor.getInt(offset + 12) // function
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place from the same column positions as the
     * constructor form, including setting Strings to null.
     */
    @Override
    public void readEntity(Cursor cursor, OpenAccountEntity entity, int offset) {
        entity.setOpenId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMenus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setIntroduce(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOwner(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setServiceTelephone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsMute(cursor.getShort(offset + 10) != 0);
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFunction(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OpenAccountEntity entity, long rowId) {
        // The key is the openId the caller supplied, so the SQLite row id is ignored and the
        // entity is left unchanged. For example, an insert yielding rowId 7 still returns the
        // entity's own openId.
        return entity.getOpenId();
    }
    
    @Override
    public String getKey(OpenAccountEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getOpenId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OpenAccountEntity entity) {
        // Unlike getKey, this method requires a non-null entity. It returns false only when openId
        // is null.
        return entity.getOpenId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
