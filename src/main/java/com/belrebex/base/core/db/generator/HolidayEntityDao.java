/*
 * Maps HolidayEntity objects to the four-column HOLIDAY_ENTITY table for greenDAO's AbstractDao.
 * The key is the primitive long holidayId, kept in its own HOLIDAY_ID column rather than "_id". It
 * is always bound on write and set again from the row id after insert. Properties, createTable,
 * both bindValues overloads and both readEntity forms share one column order, so a change to one
 * must be made in all of them.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.HolidayEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOLIDAY_ENTITY", with holidayId as key.
 */
public class HolidayEntityDao extends AbstractDao<HolidayEntity, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which don't read this constant.
     */
    public static final String TABLENAME = "HOLIDAY_ENTITY";

    /**
     * Properties of entity HolidayEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals double as cursor offsets and are one below the bind index: HolidayTime, ordinal
         * 2, is bound at index 3 and read at offset + 2. The true flag makes HolidayId the key.
         */
        public final static Property HolidayId = new Property(0, long.class, "holidayId", true, "HOLIDAY_ID");
        public final static Property HolidayName = new Property(1, String.class, "holidayName", false, "HOLIDAY_NAME");
        public final static Property HolidayTime = new Property(2, long.class, "holidayTime", false, "HOLIDAY_TIME");
        public final static Property HolidayDesc = new Property(3, String.class, "holidayDesc", false, "HOLIDAY_DESC");
    }


    public HolidayEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HolidayEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HOLIDAY_ID is INTEGER PRIMARY KEY, so it stands in for the SQLite row id. HOLIDAY_TIME
        // is NOT NULL to match its primitive field, while the name and description may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOLIDAY_ENTITY\" (" + //
                "\"HOLIDAY_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: holidayId
                "\"HOLIDAY_NAME\" TEXT," + // 1: holidayName
                "\"HOLIDAY_TIME\" INTEGER NOT NULL ," + // 2: holidayTime
                "\"HOLIDAY_DESC\" TEXT);"); // 3: holidayDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOLIDAY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets all four parameters to NULL, so a null holidayName or
     * holidayDesc, which is skipped, is stored as NULL. The key and the time are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HolidayEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHolidayId());
 
        String holidayName = entity.getHolidayName();
        if (holidayName != null) {
            stmt.bindString(2, holidayName);
        }
        stmt.bindLong(3, entity.getHolidayTime());
 
        String holidayDesc = entity.getHolidayDesc();
        if (holidayDesc != null) {
            stmt.bindString(4, holidayDesc);
        }
    }

    /**
     * Same binding order as the DatabaseStatement overload, for a raw SQLiteStatement; keep the
     * two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HolidayEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHolidayId());
 
        String holidayName = entity.getHolidayName();
        if (holidayName != null) {
            stmt.bindString(2, holidayName);
        }
        stmt.bindLong(3, entity.getHolidayTime());
 
        String holidayDesc = entity.getHolidayDesc();
        if (holidayDesc != null) {
            stmt.bindString(4, holidayDesc);
        }
    }

    /**
     * Returns the key column at offset as a Long, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from the row whose columns start at offset. Name and description go
     * through isNull, so a NULL column gives null; the key and the time are read straight as
     * longs.
     */
    @Override
    public HolidayEntity readEntity(Cursor cursor, int offset) {
        HolidayEntity entity = new HolidayEntity( //
            cursor.getLong(offset + 0), // holidayId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // holidayName
            cursor.getLong(offset + 2), // holidayTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // holidayDesc
        );
        return entity;
    }
     
    /**
     * Refills an existing entity with the same offsets and null handling as the constructor form,
     * replacing the key as well.
     */
    @Override
    public void readEntity(Cursor cursor, HolidayEntity entity, int offset) {
        entity.setHolidayId(cursor.getLong(offset + 0));
        entity.setHolidayName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHolidayTime(cursor.getLong(offset + 2));
        entity.setHolidayDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Copies the row id returned by the insert into holidayId. Since HOLIDAY_ID stands in for the
     * row id, this equals the key that was bound.
     */
    @Override
    protected final Long updateKeyAfterInsert(HolidayEntity entity, long rowId) {
        entity.setHolidayId(rowId);
        return rowId;
    }
    
    /**
     * Yields null for a null entity, otherwise the boxed holidayId.
     */
    @Override
    public Long getKey(HolidayEntity entity) {
        if(entity != null) {
            return entity.getHolidayId();
        } else {
            return null;
        }
    }

    /**
     * Always throws; a primitive key has no null value that would mark an entity as not yet
     * stored.
     */
    @Override
    public boolean hasKey(HolidayEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
