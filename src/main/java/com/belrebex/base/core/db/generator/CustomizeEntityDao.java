/*
 * Maps CustomizeEntity objects to and from the CUSTOMIZE_ENTITY table, whose nine columns are all
 * nullable and include no primary key. The Properties ordinals fix one column order used
 * throughout: createTable declares the columns in that order, both bindValues overloads bind the
 * field with ordinal n to statement parameter n + 1, and readEntity reads that field from cursor
 * column offset + n. The key type is Void, so every key hook returns null or false and rows cannot
 * be found or updated by key through this DAO. attachEntity hands each entity the session given to
 * the two-argument constructor.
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
 * DAO for table "CUSTOMIZE_ENTITY".
*/
public class CustomizeEntityDao extends AbstractDao<CustomizeEntity, Void> {

    public static final String TABLENAME = "CUSTOMIZE_ENTITY";

    /**
     * Properties of entity CustomizeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and the cursor index used
         * in readEntity; moving one without the others shifts every later column onto the wrong
         * field.
         */
        public final static Property Type = new Property(0, Integer.class, "type", false, "TYPE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Action = new Property(4, String.class, "action", false, "ACTION");
        public final static Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
        public final static Property Appver = new Property(6, String.class, "appver", false, "APPVER");
        /**
         * Stored in an INTEGER column; the Long type lets a NULL column come back as null rather
         * than 0.
         */
        public final static Property BeginMs = new Property(7, Long.class, "beginMs", false, "BEGIN_MS");
        public final static Property EndMs = new Property(8, Long.class, "endMs", false, "END_MS");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;


    public CustomizeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CustomizeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the plain CREATE TABLE throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMIZE_ENTITY\" (" + //
                "\"TYPE\" INTEGER," + // 0: type
                "\"NAME\" TEXT," + // 1: name
                "\"IMG_URL\" TEXT," + // 2: imgUrl
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"ACTION\" TEXT," + // 4: action
                "\"EXTRA\" TEXT," + // 5: extra
                "\"APPVER\" TEXT," + // 6: appver
                "\"BEGIN_MS\" INTEGER," + // 7: beginMs
                "\"END_MS\" INTEGER);"); // 8: endMs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMIZE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert statement from one entity; parameter indices start at 1, so type
     * (ordinal 0) goes to index 1 and endMs (ordinal 8) to index 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomizeEntity entity) {
        // The statement is reused across entities, and null fields are skipped below; without this
        // reset a skipped parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer unboxes and widens to long, which SQLite stores in the INTEGER column.
            stmt.bindLong(1, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(5, action);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
 
        String appver = entity.getAppver();
        if (appver != null) {
            stmt.bindString(7, appver);
        }
 
        Long beginMs = entity.getBeginMs();
        if (beginMs != null) {
            stmt.bindLong(8, beginMs);
        }
 
        Long endMs = entity.getEndMs();
        if (endMs != null) {
            stmt.bindLong(9, endMs);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * must change together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomizeEntity entity) {
        stmt.clearBindings();
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(1, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(5, action);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
 
        String appver = entity.getAppver();
        if (appver != null) {
            stmt.bindString(7, appver);
        }
 
        Long beginMs = entity.getBeginMs();
        if (beginMs != null) {
            stmt.bindLong(8, beginMs);
        }
 
        Long endMs = entity.getEndMs();
        if (endMs != null) {
            stmt.bindLong(9, endMs);
        }
    }

    @Override
    protected final void attachEntity(CustomizeEntity entity) {
        super.attachEntity(entity);
        // Runs after the superclass attach so the entity also holds this DAO's session and can
        // reach other DAOs through it.
        entity.__setDaoSession(daoSession);
    }

    /**
     * There is no key column, so nothing is read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row's columns starting at offset; with offset 0 beginMs comes
     * from column 7, with offset 9 it would come from column 16. isNull is checked first so NULL
     * columns become null fields instead of 0 or an empty value.
     */
    @Override
    public CustomizeEntity readEntity(Cursor cursor, int offset) {
        CustomizeEntity entity = new CustomizeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // action
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appver
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // beginMs
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // endMs
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, setting a field to null wherever
     * its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, CustomizeEntity entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAction(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppver(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBeginMs(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndMs(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /**
     * With no key column, the row id of the insert is not copied into the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(CustomizeEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CustomizeEntity entity) {
        return null;
    }

    /**
     * Always false, since the entity carries no key value.
     */
    @Override
    public boolean hasKey(CustomizeEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
