/*
 * Maps CustomAdvEntity objects to the CUSTOM_ADV_ENTITY table through greenDAO, keyed by the
 * nullable Long column _id. Writes go through bindValues, which puts each field at parameter
 * ordinal plus one. Reads go through readEntity, which takes field ordinal k from cursor column
 * offset plus k, and createTable declares the columns in that same order. An entity inserted with
 * a null id receives the row id SQLite assigns, written back by updateKeyAfterInsert, so the
 * object can be updated or deleted by key afterwards.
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
 * DAO for table "CUSTOM_ADV_ENTITY", with id as key.
 */
public class CustomAdvEntityDao extends AbstractDao<CustomAdvEntity, Long> {

    public static final String TABLENAME = "CUSTOM_ADV_ENTITY";

    /**
     * Properties of entity CustomAdvEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than ID, and as an INTEGER PRIMARY KEY it holds the
         * same value as the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Descr = new Property(2, String.class, "descr", false, "DESCR");
        /**
         * LocId is a nullable Long, so unlike the other numeric properties its column allows NULL.
         */
        public final static Property LocId = new Property(3, Long.class, "locId", false, "LOC_ID");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Action = new Property(5, String.class, "action", false, "ACTION");
        public final static Property StartTime = new Property(6, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
        public final static Property GmtModified = new Property(8, long.class, "gmtModified", false, "GMT_MODIFIED");
        public final static Property Source = new Property(9, int.class, "source", false, "SOURCE");
        public final static Property Cover = new Property(10, String.class, "cover", false, "COVER");
        public final static Property Period = new Property(11, String.class, "period", false, "PERIOD");
        public final static Property BidId = new Property(12, String.class, "bidId", false, "BID_ID");
        public final static Property OrgId = new Property(13, long.class, "orgId", false, "ORG_ID");
        public final static Property ShowTime = new Property(14, int.class, "showTime", false, "SHOW_TIME");
        /**
         * IsAlways is ordinal 15, the last, so a row spans sixteen columns and binding ends at
         * parameter 16.
         */
        public final static Property IsAlways = new Property(15, long.class, "isAlways", false, "IS_ALWAYS");
    }


    /**
     * Passes the configuration, which carries the database and column metadata, straight to
     * AbstractDao.
     */
    public CustomAdvEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CustomAdvEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL there makes SQLite pick
        // the next row id. Columns for nullable Long and String fields accept NULL, and those for
        // primitives are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_ADV_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCR\" TEXT," + // 2: descr
                "\"LOC_ID\" INTEGER," + // 3: locId
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"ACTION\" TEXT," + // 5: action
                "\"START_TIME\" INTEGER NOT NULL ," + // 6: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 7: endTime
                "\"GMT_MODIFIED\" INTEGER NOT NULL ," + // 8: gmtModified
                "\"SOURCE\" INTEGER NOT NULL ," + // 9: source
                "\"COVER\" TEXT," + // 10: cover
                "\"PERIOD\" TEXT," + // 11: period
                "\"BID_ID\" TEXT," + // 12: bidId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 13: orgId
                "\"SHOW_TIME\" INTEGER NOT NULL ," + // 14: showTime
                "\"IS_ALWAYS\" INTEGER NOT NULL );"); // 15: isAlways
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_ADV_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a reused statement. Bindings are cleared first, so every null field
     * that is skipped goes in as NULL rather than the previous row's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomAdvEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite chooses the row id, normally the largest
        // existing _id plus one, for example 7 after 6.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String descr = entity.getDescr();
        if (descr != null) {
            stmt.bindString(3, descr);
        }
 
        Long locId = entity.getLocId();
        // LocId follows the same rule as id: a null value leaves LOC_ID as NULL.
        if (locId != null) {
            stmt.bindLong(4, locId);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(6, action);
        }
        // Parameters 7 to 10 come from primitives and are always bound; source, an int, is widened
        // to long.
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getGmtModified());
        stmt.bindLong(10, entity.getSource());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(11, cover);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(12, period);
        }
 
        String bidId = entity.getBidId();
        if (bidId != null) {
            stmt.bindString(13, bidId);
        }
        stmt.bindLong(14, entity.getOrgId());
        stmt.bindLong(15, entity.getShowTime());
        // isAlways is stored as the long it holds, not folded to 0 or 1 the way a boolean would
        // be.
        stmt.bindLong(16, entity.getIsAlways());
    }

    /**
     * Identical to the DatabaseStatement overload, for the Android SQLiteStatement path; the two
     * must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomAdvEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String descr = entity.getDescr();
        if (descr != null) {
            stmt.bindString(3, descr);
        }
 
        Long locId = entity.getLocId();
        if (locId != null) {
            stmt.bindLong(4, locId);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(6, action);
        }
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getGmtModified());
        stmt.bindLong(10, entity.getSource());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(11, cover);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(12, period);
        }
 
        String bidId = entity.getBidId();
        if (bidId != null) {
            stmt.bindString(13, bidId);
        }
        stmt.bindLong(14, entity.getOrgId());
        stmt.bindLong(15, entity.getShowTime());
        stmt.bindLong(16, entity.getIsAlways());
    }

    /**
     * Reads the key at offset+0; a NULL there becomes a null Long, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity with arguments in column order. Nullable columns go through isNull so
     * NULL becomes null, while NOT NULL columns are read directly. With offset 3, for instance, id
     * comes from column 3 and isAlways from column 18.
     */
    @Override
    public CustomAdvEntity readEntity(Cursor cursor, int offset) {
        CustomAdvEntity entity = new CustomAdvEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descr
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // locId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // action
            cursor.getLong(offset + 6), // startTime
            cursor.getLong(offset + 7), // endTime
            cursor.getLong(offset + 8), // gmtModified
            cursor.getInt(offset + 9), // source
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cover
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // period
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bidId
            cursor.getLong(offset + 13), // orgId
            cursor.getInt(offset + 14), // showTime
            cursor.getLong(offset + 15) // isAlways
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the same columns and offsets as the constructor path, so
     * both readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, CustomAdvEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAction(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
        entity.setGmtModified(cursor.getLong(offset + 8));
        entity.setSource(cursor.getInt(offset + 9));
        entity.setCover(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPeriod(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBidId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrgId(cursor.getLong(offset + 13));
        entity.setShowTime(cursor.getInt(offset + 14));
        entity.setIsAlways(cursor.getLong(offset + 15));
     }
    
    /**
     * Because _id is INTEGER PRIMARY KEY, the row id reported after an insert is the _id value. It
     * is stored on the entity and returned as the key; a row stored at 7 leaves getId() at 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(CustomAdvEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and also for an entity not yet inserted whose id is still
     * null.
     */
    @Override
    public Long getKey(CustomAdvEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity has a key exactly when its id is non-null. After an insert this holds, because
     * updateKeyAfterInsert has set it.
     */
    @Override
    public boolean hasKey(CustomAdvEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks CustomAdvEntity as overwritable from a row, as the three-argument
     * readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
