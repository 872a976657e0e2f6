/*
 * Maps TrailRecordEntity objects to the TRAIL_RECORD_ENTITY SQLite table for greenDAO's
 * AbstractDao. bindValues writes 18 fields to statement positions 1 to 18, and readEntity reads
 * them back from a cursor starting at a given offset. Almost every column is nullable, so most
 * fields are bound only when present and read back through an isNull check; closeType and orgId
 * are the only primitives and sit in NOT NULL columns. The key column _id uses AUTOINCREMENT, and
 * updateKeyAfterInsert copies the generated row id into id. Properties ordinals, CREATE TABLE
 * order, bind positions and cursor offsets form one layout that must change together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.TrailRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAIL_RECORD_ENTITY", with id as key.
 */
public class TrailRecordEntityDao extends AbstractDao<TrailRecordEntity, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "TRAIL_RECORD_ENTITY";

    /**
     * Properties of entity TrailRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps to a column named _id, the row-id column name that Android's CursorAdapter
         * expects. It is a boxed Long so it can stay null until the row is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Most properties use boxed types (Long, Float), so a missing value is stored as NULL
         * rather than as 0.
         */
        public final static Property RecordId = new Property(1, Long.class, "recordId", false, "RECORD_ID");
        public final static Property RecordPath = new Property(2, String.class, "recordPath", false, "RECORD_PATH");
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, Long.class, "endTime", false, "END_TIME");
        public final static Property CurrentTime = new Property(5, Long.class, "currentTime", false, "CURRENT_TIME");
        public final static Property StartPoint = new Property(6, String.class, "startPoint", false, "START_POINT");
        public final static Property EndPoint = new Property(7, String.class, "endPoint", false, "END_POINT");
        public final static Property CurrentPoint = new Property(8, String.class, "currentPoint", false, "CURRENT_POINT");
        public final static Property Date = new Property(9, Long.class, "date", false, "DATE");
        /**
         * distance is a Float in Java but a REAL column. It is bound with bindDouble and read back
         * with getFloat.
         */
        public final static Property Distance = new Property(10, Float.class, "distance", false, "DISTANCE");
        /**
         * closeType here and orgId further down are primitive, so their columns are NOT NULL and
         * both are always bound.
         */
        public final static Property CloseType = new Property(11, int.class, "closeType", false, "CLOSE_TYPE");
        public final static Property ShareUids = new Property(12, String.class, "shareUids", false, "SHARE_UIDS");
        public final static Property ContrailTag = new Property(13, String.class, "contrailTag", false, "CONTRAIL_TAG");
        public final static Property Uid = new Property(14, String.class, "uid", false, "UID");
        public final static Property OrgId = new Property(15, long.class, "orgId", false, "ORG_ID");
        public final static Property Mobile = new Property(16, String.class, "mobile", false, "MOBILE");
        public final static Property UserName = new Property(17, String.class, "userName", false, "USER_NAME");
    }


    /**
     * Creates the DAO with no DaoSession attached.
     */
    public TrailRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session on to AbstractDao along with the table config.
     */
    public TrailRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, a repeat call on an existing table is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses an id, even after the row holding the largest id
        // is deleted. SQLite keeps the last used value in its sqlite_sequence table to do this.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIL_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORD_ID\" INTEGER," + // 1: recordId
                "\"RECORD_PATH\" TEXT," + // 2: recordPath
                "\"START_TIME\" INTEGER," + // 3: startTime
                "\"END_TIME\" INTEGER," + // 4: endTime
                "\"CURRENT_TIME\" INTEGER," + // 5: currentTime
                "\"START_POINT\" TEXT," + // 6: startPoint
                "\"END_POINT\" TEXT," + // 7: endPoint
                "\"CURRENT_POINT\" TEXT," + // 8: currentPoint
                "\"DATE\" INTEGER," + // 9: date
                "\"DISTANCE\" REAL," + // 10: distance
                "\"CLOSE_TYPE\" INTEGER NOT NULL ," + // 11: closeType
                "\"SHARE_UIDS\" TEXT," + // 12: shareUids
                "\"CONTRAIL_TAG\" TEXT," + // 13: contrailTag
                "\"UID\" TEXT," + // 14: uid
                "\"ORG_ID\" INTEGER NOT NULL ," + // 15: orgId
                "\"MOBILE\" TEXT," + // 16: mobile
                "\"USER_NAME\" TEXT);"); // 17: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, no error is raised if the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIL_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the 18 fields for AbstractDao's insert and update statements. Positions are the
     * ordinal plus one; for example, distance has ordinal 10 and binds at 11. The SQLiteStatement
     * overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrailRecordEntity entity) {
        // Statements are reused. Without clearing, a field skipped as null would keep the previous
        // entity's bound value.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, so AUTOINCREMENT assigns a new id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Boxed values are bound only when non-null. For example, a null startTime leaves position
        // 4 as NULL, and readEntity then returns null for it.
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(3, recordPath);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(6, currentTime);
        }
 
        String startPoint = entity.getStartPoint();
        if (startPoint != null) {
            stmt.bindString(7, startPoint);
        }
 
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(8, endPoint);
        }
 
        String currentPoint = entity.getCurrentPoint();
        if (currentPoint != null) {
            stmt.bindString(9, currentPoint);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(10, date);
        }
 
        // The Float is widened to double for bindDouble. Reading back with getFloat narrows it
        // again, so the value keeps float precision.
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(11, distance);
        }
        // closeType is a primitive int and is always bound, which meets its NOT NULL constraint.
        stmt.bindLong(12, entity.getCloseType());
 
        String shareUids = entity.getShareUids();
        if (shareUids != null) {
            stmt.bindString(13, shareUids);
        }
 
        String contrailTag = entity.getContrailTag();
        if (contrailTag != null) {
            stmt.bindString(14, contrailTag);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(15, uid);
        }
        // orgId is a primitive long and is always bound, which meets its NOT NULL constraint.
        stmt.bindLong(16, entity.getOrgId());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(17, mobile);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, used when AbstractDao works on the Android
     * SQLiteStatement directly. Keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrailRecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(3, recordPath);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(6, currentTime);
        }
 
        String startPoint = entity.getStartPoint();
        if (startPoint != null) {
            stmt.bindString(7, startPoint);
        }
 
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(8, endPoint);
        }
 
        String currentPoint = entity.getCurrentPoint();
        if (currentPoint != null) {
            stmt.bindString(9, currentPoint);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(10, date);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(11, distance);
        }
        stmt.bindLong(12, entity.getCloseType());
 
        String shareUids = entity.getShareUids();
        if (shareUids != null) {
            stmt.bindString(13, shareUids);
        }
 
        String contrailTag = entity.getContrailTag();
        if (contrailTag != null) {
            stmt.bindString(14, contrailTag);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(15, uid);
        }
        stmt.bindLong(16, entity.getOrgId());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(17, mobile);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
    }

    /**
     * Reads _id from column offset+0 and returns null for a NULL column rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row. offset is the cursor index of this entity's _id column;
     * for example, offset 3 reads distance from column 13.
     */
    @Override
    public TrailRecordEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order. Only
        // closeType and orgId skip the isNull check because their columns are NOT NULL.
        TrailRecordEntity entity = new TrailRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordPath
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // currentTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // startPoint
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endPoint
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // currentPoint
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // date
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // distance
            cursor.getInt(offset + 11), // closeType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shareUids
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // contrailTag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uid
            cursor.getLong(offset + 15), // orgId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mobile
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // userName
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place from the row, with the same offsets as the
     * constructor-based readEntity. This supports refreshing an already loaded object.
     */
    @Override
    public void readEntity(Cursor cursor, TrailRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRecordPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCurrentTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStartPoint(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndPoint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCurrentPoint(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        // A NULL distance becomes null rather than 0.0, which keeps it distinct from a stored zero
        // distance.
        entity.setDistance(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setCloseType(cursor.getInt(offset + 11));
        entity.setShareUids(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContrailTag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrgId(cursor.getLong(offset + 15));
        entity.setMobile(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * Called after an insert with the id SQLite generated. For example, an insert that gets rowId
     * 7 sets id to 7 and returns 7, so later updates and deletes find the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrailRecordEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing, and otherwise returns id, which is still
     * null for an unsaved entity.
     */
    @Override
    public Long getKey(TrailRecordEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once id is set, either by the caller or by updateKeyAfterInsert. This requires a
     * non-null entity.
     */
    @Override
    public boolean hasKey(TrailRecordEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao update rows and refresh entities in place through the
     * setter-based readEntity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
