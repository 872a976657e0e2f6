/*
 * Maps WorkbenchEntity objects to and from rows of the WORKBENCH_ENTITY table for greenDAO's
 * AbstractDao. No column is a primary key, so the key type is Void: readKey, getKey and
 * updateKeyAfterInsert return null, and hasKey reports false. The only uniqueness rule is the
 * unique index on (BID, WORKBENCH_TYPE) that createTable builds after the table. Columns for boxed
 * Integer, Long and String fields may hold NULL and are bound only when non-null, while the five
 * primitive fields at ordinals 16 to 20 are NOT NULL and always bound. When the DAO is built with
 * a DaoSession, attachEntity passes that session to each entity it attaches.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.WorkbenchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORKBENCH_ENTITY", with no key column.
 */
public class WorkbenchEntityDao extends AbstractDao<WorkbenchEntity, Void> {

    /**
     * Must match the quoted name in createTable, in the index statement and in dropTable.
     */
    public static final String TABLENAME = "WORKBENCH_ENTITY";

    /**
     * Properties of entity WorkbenchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 use boxed types so that null can reach the matching nullable column. No
         * property sets the primary-key flag, which is why the DAO's key type is Void.
         */
        public final static Property Bid = new Property(0, Integer.class, "bid", false, "BID");
        public final static Property WorkbenchType = new Property(1, Integer.class, "workbenchType", false, "WORKBENCH_TYPE");
        /**
         * The element order here, not the field names, decides which cursor column and statement
         * parameter each value uses; FromSource at ordinal 2 is bound at parameter 3 and read at
         * offset+2.
         */
        public final static Property FromSource = new Property(2, Integer.class, "fromSource", false, "FROM_SOURCE");
        public final static Property ContentType = new Property(3, Integer.class, "contentType", false, "CONTENT_TYPE");
        public final static Property RemindTime = new Property(4, Long.class, "remindTime", false, "REMIND_TIME");
        public final static Property StartTime = new Property(5, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, Long.class, "endTime", false, "END_TIME");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property FromUser = new Property(8, String.class, "fromUser", false, "FROM_USER");
        public final static Property Extra = new Property(9, String.class, "extra", false, "EXTRA");
        public final static Property ReadStatus = new Property(10, Integer.class, "readStatus", false, "READ_STATUS");
        public final static Property UpdateStatus = new Property(11, Integer.class, "updateStatus", false, "UPDATE_STATUS");
        public final static Property CancelStatus = new Property(12, Integer.class, "cancelStatus", false, "CANCEL_STATUS");
        public final static Property TimeType = new Property(13, Integer.class, "timeType", false, "TIME_TYPE");
        public final static Property TeamJoiners = new Property(14, String.class, "teamJoiners", false, "TEAM_JOINERS");
        public final static Property TeamId = new Property(15, Long.class, "teamId", false, "TEAM_ID");
        /**
         * From IsCreatorJoiner to EventEndTime the Java types are primitive, matching NOT NULL
         * columns, so these values are never skipped when binding.
         */
        public final static Property IsCreatorJoiner = new Property(16, boolean.class, "isCreatorJoiner", false, "IS_CREATOR_JOINER");
        public final static Property LargeType = new Property(17, int.class, "largeType", false, "LARGE_TYPE");
        public final static Property IsAllIn = new Property(18, boolean.class, "isAllIn", false, "IS_ALL_IN");
        public final static Property EventStartTime = new Property(19, long.class, "eventStartTime", false, "EVENT_START_TIME");
        public final static Property EventEndTime = new Property(20, long.class, "eventEndTime", false, "EVENT_END_TIME");
        /**
         * ExtendedData returns to a nullable String after the primitive block, so binding it again
         * needs a null check.
         */
        public final static Property ExtendedData = new Property(21, String.class, "extendedData", false, "EXTENDED_DATA");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;


    public WorkbenchEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WorkbenchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true a repeated
        // call skips both the table and the index instead of failing on either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for boxed fields have no NOT NULL, while primitive ones do. The unique index
        // created right after makes SQLite reject a second row with the same BID and
        // WORKBENCH_TYPE, for example (5, 2) twice. Because SQLite treats NULLs as distinct in a
        // unique index, rows whose bid or type is null are not blocked.
        db.execSQL("CREATE TABLE " + constraint + "\"WORKBENCH_ENTITY\" (" + //
                "\"BID\" INTEGER," + // 0: bid
                "\"WORKBENCH_TYPE\" INTEGER," + // 1: workbenchType
                "\"FROM_SOURCE\" INTEGER," + // 2: fromSource
                "\"CONTENT_TYPE\" INTEGER," + // 3: contentType
                "\"REMIND_TIME\" INTEGER," + // 4: remindTime
                "\"START_TIME\" INTEGER," + // 5: startTime
                "\"END_TIME\" INTEGER," + // 6: endTime
                "\"TITLE\" TEXT," + // 7: title
                "\"FROM_USER\" TEXT," + // 8: fromUser
                "\"EXTRA\" TEXT," + // 9: extra
                "\"READ_STATUS\" INTEGER," + // 10: readStatus
                "\"UPDATE_STATUS\" INTEGER," + // 11: updateStatus
                "\"CANCEL_STATUS\" INTEGER," + // 12: cancelStatus
                "\"TIME_TYPE\" INTEGER," + // 13: timeType
                "\"TEAM_JOINERS\" TEXT," + // 14: teamJoiners
                "\"TEAM_ID\" INTEGER," + // 15: teamId
                "\"IS_CREATOR_JOINER\" INTEGER NOT NULL ," + // 16: isCreatorJoiner
                "\"LARGE_TYPE\" INTEGER NOT NULL ," + // 17: largeType
                "\"IS_ALL_IN\" INTEGER NOT NULL ," + // 18: isAllIn
                "\"EVENT_START_TIME\" INTEGER NOT NULL ," + // 19: eventStartTime
                "\"EVENT_END_TIME\" INTEGER NOT NULL ," + // 20: eventEndTime
                "\"EXTENDED_DATA\" TEXT);"); // 21: extendedData
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORKBENCH_ENTITY_BID_WORKBENCH_TYPE ON \"WORKBENCH_ENTITY\"" +
                " (\"BID\" ASC,\"WORKBENCH_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index, so createTable recreates
        // both.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORKBENCH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkbenchEntity entity) {
        // Almost every parameter here is bound conditionally, so without clearing, a reused
        // statement would keep values from the previous entity wherever this one holds null.
        stmt.clearBindings();
 
        // Each boxed value is unboxed only after its null check; a null bid leaves parameter 1 as
        // NULL, and the index then treats the row's pair as distinct.
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(1, bid);
        }
 
        Integer workbenchType = entity.getWorkbenchType();
        if (workbenchType != null) {
            stmt.bindLong(2, workbenchType);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(3, fromSource);
        }
 
        Integer contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(4, contentType);
        }
 
        // The three boxed time fields follow the same rule: null means NULL in the row, not 0.
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(7, endTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(9, fromUser);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
 
        Integer readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindLong(11, readStatus);
        }
 
        Integer updateStatus = entity.getUpdateStatus();
        if (updateStatus != null) {
            stmt.bindLong(12, updateStatus);
        }
 
        Integer cancelStatus = entity.getCancelStatus();
        if (cancelStatus != null) {
            stmt.bindLong(13, cancelStatus);
        }
 
        Integer timeType = entity.getTimeType();
        if (timeType != null) {
            stmt.bindLong(14, timeType);
        }
 
        String teamJoiners = entity.getTeamJoiners();
        if (teamJoiners != null) {
            stmt.bindString(15, teamJoiners);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(16, teamId);
        }
        // Booleans become 1 or 0; largeType and the two event times are primitives and are bound
        // as they are, so a default 0 is written rather than NULL.
        stmt.bindLong(17, entity.getIsCreatorJoiner() ? 1L: 0L);
        stmt.bindLong(18, entity.getLargeType());
        stmt.bindLong(19, entity.getIsAllIn() ? 1L: 0L);
        stmt.bindLong(20, entity.getEventStartTime());
        stmt.bindLong(21, entity.getEventEndTime());
 
        // The last parameter is 22 for ordinal 21, the one nullable column after the primitive
        // block.
        String extendedData = entity.getExtendedData();
        if (extendedData != null) {
            stmt.bindString(22, extendedData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkbenchEntity entity) {
        // Repeats the DatabaseStatement bindings for a raw SQLiteStatement; the two lists must
        // keep the same parameter numbers and null checks.
        stmt.clearBindings();
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(1, bid);
        }
 
        Integer workbenchType = entity.getWorkbenchType();
        if (workbenchType != null) {
            stmt.bindLong(2, workbenchType);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(3, fromSource);
        }
 
        Integer contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(4, contentType);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(7, endTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(9, fromUser);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
 
        Integer readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindLong(11, readStatus);
        }
 
        Integer updateStatus = entity.getUpdateStatus();
        if (updateStatus != null) {
            stmt.bindLong(12, updateStatus);
        }
 
        Integer cancelStatus = entity.getCancelStatus();
        if (cancelStatus != null) {
            stmt.bindLong(13, cancelStatus);
        }
 
        Integer timeType = entity.getTimeType();
        if (timeType != null) {
            stmt.bindLong(14, timeType);
        }
 
        String teamJoiners = entity.getTeamJoiners();
        if (teamJoiners != null) {
            stmt.bindString(15, teamJoiners);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(16, teamId);
        }
        stmt.bindLong(17, entity.getIsCreatorJoiner() ? 1L: 0L);
        stmt.bindLong(18, entity.getLargeType());
        stmt.bindLong(19, entity.getIsAllIn() ? 1L: 0L);
        stmt.bindLong(20, entity.getEventStartTime());
        stmt.bindLong(21, entity.getEventEndTime());
 
        String extendedData = entity.getExtendedData();
        if (extendedData != null) {
            stmt.bindString(22, extendedData);
        }
    }

    @Override
    protected final void attachEntity(WorkbenchEntity entity) {
        // Runs the base attach step first and then gives the entity this DAO's session, which is
        // null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so every row yields null.
        return null;
    }    

    @Override
    public WorkbenchEntity readEntity(Cursor cursor, int offset) {
        // Builds an entity from a row starting at offset. Every boxed field checks isNull before
        // getInt, getLong or getString, so a NULL READ_STATUS gives readStatus null rather than 0.
        // The primitive columns 16 to 20 are read directly, and any non-zero value in
        // IS_CREATOR_JOINER or IS_ALL_IN becomes true.
        WorkbenchEntity entity = new WorkbenchEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // bid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // workbenchType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // fromSource
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // contentType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // remindTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // endTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromUser
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extra
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // readStatus
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // updateStatus
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // cancelStatus
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // timeType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // teamJoiners
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // teamId
            cursor.getShort(offset + 16) != 0, // isCreatorJoiner
            cursor.getInt(offset + 17), // largeType
            cursor.getShort(offset + 18) != 0, // isAllIn
            cursor.getLong(offset + 19), // eventStartTime
            cursor.getLong(offset + 20), // eventEndTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // extendedData
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkbenchEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null rules as the
        // constructor version.
        entity.setBid(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setWorkbenchType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFromSource(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setContentType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRemindTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromUser(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtra(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReadStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUpdateStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCancelStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTimeType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTeamJoiners(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTeamId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setIsCreatorJoiner(cursor.getShort(offset + 16) != 0);
        entity.setLargeType(cursor.getInt(offset + 17));
        entity.setIsAllIn(cursor.getShort(offset + 18) != 0);
        entity.setEventStartTime(cursor.getLong(offset + 19));
        entity.setEventEndTime(cursor.getLong(offset + 20));
        entity.setExtendedData(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * rowId is ignored and nothing is written back, so the entity does not learn its row id;
     * finding the row again means querying its columns, such as the BID and WORKBENCH_TYPE pair.
     */
    @Override
    protected final Void updateKeyAfterInsert(WorkbenchEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WorkbenchEntity entity) {
        // Returns null for every entity, since no field serves as a key.
        return null;
    }

    @Override
    public boolean hasKey(WorkbenchEntity entity) {
        // Reports false for every entity, matching the absence of a key column.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
