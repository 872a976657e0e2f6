/*
 * Maps CloudContact objects to rows of an eight-column SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal
 * plus one) and the cursor offsets (offset plus ordinal) must all stay aligned. Writes go through
 * the two matching bindValues overloads. Reads go through readKey and the readEntity pair, and
 * updateKeyAfterInsert writes the row id back after an insert.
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
 * DAO for table "CLOUD_CONTACT", with contactId as key.
 */
public class CloudContactDao extends AbstractDao<CloudContact, Long> {

    /**
     * The SQL below names the table literally, so renaming it means changing this constant and
     * both statements.
     */
    public static final String TABLENAME = "CLOUD_CONTACT";

    /**
     * Properties of entity CloudContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ContactId is the only property flagged as the primary key, and the other seven are
         * nullable text columns.
         */
        public final static Property ContactId = new Property(0, long.class, "contactId", true, "CONTACT_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Location = new Property(4, String.class, "location", false, "LOCATION");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        public final static Property Job = new Property(6, String.class, "job", false, "JOB");
        public final static Property SortKey = new Property(7, String.class, "sortKey", false, "SORT_KEY");
    }


    /**
     * Builds the DAO without a session.
     */
    public CloudContactDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its session, forwarded to AbstractDao.
     */
    public CloudContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTACT_ID INTEGER PRIMARY KEY aliases SQLite's rowid, so its value is the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_CONTACT\" (" + //
                "\"CONTACT_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: contactId
                "\"NAME\" TEXT," + // 1: name
                "\"NUMBER\" TEXT," + // 2: number
                "\"EMAIL\" TEXT," + // 3: email
                "\"LOCATION\" TEXT," + // 4: location
                "\"COMPANY\" TEXT," + // 5: company
                "\"JOB\" TEXT," + // 6: job
                "\"SORT_KEY\" TEXT);"); // 7: sortKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_CONTACT\"";
        db.execSQL(sql);
    }

    /**
     * Binds contactId at index 1 and the seven Strings at indexes 2 to 8. For example, sortKey
     * with ordinal 7 goes to index 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudContact entity) {
        // Clears values left from the statement's previous use, so that skipped null Strings end
        // up as NULL.
        stmt.clearBindings();
        // The primitive key is always bound, so 0 is stored as 0.
        stmt.bindLong(1, entity.getContactId());
 
        // Each null String is left unbound and so stored as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(5, location);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(7, job);
        }
 
        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(8, sortKey);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw SQLiteStatement. Keep both identical when
     * columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudContact entity) {
        // Cleared for the same reason as in the other overload.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getContactId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(5, location);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(7, job);
        }
 
        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(8, sortKey);
        }
    }

    /**
     * Returns null only when the key column at offset is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new contact positionally from columns offset to offset+7. With offset 0, name is
     * column 1 and sortKey is column 7.
     */
    @Override
    public CloudContact readEntity(Cursor cursor, int offset) {
        CloudContact entity = new CloudContact( //
            cursor.getLong(offset + 0), // contactId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // location
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // job
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // sortKey
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object, key included, from the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, CloudContact entity, int offset) {
        entity.setContactId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJob(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Since CONTACT_ID is the rowid alias, rowId equals the bound contactId, and it is stored back
     * unchanged.
     */
    @Override
    protected final Long updateKeyAfterInsert(CloudContact entity, long rowId) {
        entity.setContactId(rowId);
        return rowId;
    }
    
    /**
     * Boxes the primitive key. The result is null only for a null entity.
     */
    @Override
    public Long getKey(CloudContact entity) {
        if(entity != null) {
            return entity.getContactId();
        } else {
            return null;
        }
    }

    /**
     * Throws on every call, because a primitive key cannot be unset.
     */
    @Override
    public boolean hasKey(CloudContact entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * true marks the entity mutable, as the setter-based readEntity and updateKeyAfterInsert
     * require.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
