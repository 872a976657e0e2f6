/*
 * Maps ContactMatched to the CONTACT_MATCHED table for greenDAO's AbstractDao. Writes bind the
 * eight fields to parameters 1 to 8 through either bindValues overload, and reads take them back
 * from cursor columns offset to offset+7. The key is a Long id stored in an AUTOINCREMENT column.
 * An entity inserted with a null id therefore gets a database-generated one, which
 * updateKeyAfterInsert copies back onto it. Column order, Properties ordinals, bind indices and
 * cursor offsets must stay aligned.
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
 * DAO for table "CONTACT_MATCHED", with id as key.
 */
public class ContactMatchedDao extends AbstractDao<ContactMatched, Long> {

    public static final String TABLENAME = "CONTACT_MATCHED";

    /**
     * Properties of entity ContactMatched.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID like the other names derived from each property, so
         * raw SQL must use _id or Properties.Id.columnName.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Md5Mobile = new Property(2, String.class, "md5Mobile", false, "MD5_MOBILE");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property ShortPinyin = new Property(6, String.class, "shortPinyin", false, "SHORT_PINYIN");
        /**
         * Ordinal 7 is the last column, so type binds at index 8 and reads at offset + 7.
         */
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
    }


    public ContactMatchedDao(DaoConfig config) {
        super(config);
    }
    
    public ContactMatchedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes _id the rowid and stops SQLite from reusing ids of deleted rows.
        // SQLite tracks the highest id used in its sqlite_sequence table.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_MATCHED\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"MD5_MOBILE\" TEXT," + // 2: md5Mobile
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"NAME\" TEXT," + // 4: name
                "\"PINYIN\" TEXT," + // 5: pinyin
                "\"SHORT_PINYIN\" TEXT," + // 6: shortPinyin
                "\"TYPE\" INTEGER NOT NULL );"); // 7: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_MATCHED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactMatched entity) {
        // Null fields are skipped rather than bound, so clearing stops a reused statement from
        // keeping the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next id. A set id is
        // inserted as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String md5Mobile = entity.getMd5Mobile();
        if (md5Mobile != null) {
            stmt.bindString(3, md5Mobile);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        // Each optional String has its own null check. For example, a null pinyin is stored as
        // NULL, not as an empty string.
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(7, shortPinyin);
        }
        // type is always bound, because its column is NOT NULL and the field is a primitive.
        stmt.bindLong(8, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactMatched entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String md5Mobile = entity.getMd5Mobile();
        if (md5Mobile != null) {
            stmt.bindString(3, md5Mobile);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(7, shortPinyin);
        }
        stmt.bindLong(8, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block and turns SQL NULL into a null
        // Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactMatched readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's positional order. The seven nullable columns are
        // checked with isNull, and type is read directly.
        ContactMatched entity = new ContactMatched( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // md5Mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pinyin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shortPinyin
            cursor.getInt(offset + 7) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactMatched entity, int offset) {
        // Refills an existing instance in place with the same offsets as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMd5Mobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShortPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactMatched entity, long rowId) {
        // Stores the generated id on the entity and returns it. For example, if ids 1 and 2 have
        // been used, a new row gets 3, id becomes 3 and 3 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactMatched entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactMatched entity) {
        // A null id marks the entity as unsaved. A null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True because the setters allow fields to be written after construction, as the in-place
        // readEntity does.
        return true;
    }
    
}
