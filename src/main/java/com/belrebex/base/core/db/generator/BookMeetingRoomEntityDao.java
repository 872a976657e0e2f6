/*
 * Maps BookMeetingRoomEntity objects to the eighteen-column BOOK_MEETING_ROOM_ENTITY table through
 * greenDAO's AbstractDao, keyed by a Long id stored in the autoincrement _id column. The
 * bindValues overloads write an object's fields into statement parameters, readKey and the two
 * readEntity methods turn cursor rows back into objects, and updateKeyAfterInsert writes the new
 * row id into the object after an insert. The Properties ordinals, the CREATE TABLE column order,
 * the bind indexes and the cursor offsets all describe the same columns and must change together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_MEETING_ROOM_ENTITY", with id as key.
 */
public class BookMeetingRoomEntityDao extends AbstractDao<BookMeetingRoomEntity, Long> {

    public static final String TABLENAME = "BOOK_MEETING_ROOM_ENTITY";

    /**
     * Properties of entity BookMeetingRoomEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n and statement parameter n + 1; for example meetingInviteId
         * at ordinal 17 binds at parameter 18 and is read at offset + 17.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long in a NOT NULL column, and with the unique index on BID SQLite rejects a
         * second row carrying a bid that is already stored.
         */
        public final static Property Bid = new Property(1, long.class, "bid", false, "BID");
        public final static Property OrgId = new Property(2, long.class, "orgId", false, "ORG_ID");
        public final static Property RoomId = new Property(3, long.class, "roomId", false, "ROOM_ID");
        public final static Property RoomName = new Property(4, String.class, "roomName", false, "ROOM_NAME");
        public final static Property Uid = new Property(5, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property BeginTime = new Property(7, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(8, long.class, "endTime", false, "END_TIME");
        /**
         * This flag and the three after it are Java booleans stored as INTEGER 1 or 0 in NOT NULL
         * columns.
         */
        public final static Property IsOver = new Property(9, boolean.class, "isOver", false, "IS_OVER");
        public final static Property IsPushed = new Property(10, boolean.class, "isPushed", false, "IS_PUSHED");
        public final static Property IsCanceled = new Property(11, boolean.class, "isCanceled", false, "IS_CANCELED");
        public final static Property IsDisabled = new Property(12, boolean.class, "isDisabled", false, "IS_DISABLED");
        /**
         * This field, the two disable_ fields after it and purpose are nullable TEXT and are bound
         * only when non-null.
         */
        public final static Property Disable_uid = new Property(13, String.class, "disable_uid", false, "DISABLE_UID");
        public final static Property Disable_name = new Property(14, String.class, "disable_name", false, "DISABLE_NAME");
        public final static Property Disable_reason = new Property(15, String.class, "disable_reason", false, "DISABLE_REASON");
        public final static Property Purpose = new Property(16, String.class, "purpose", false, "PURPOSE");
        public final static Property MeetingInviteId = new Property(17, long.class, "meetingInviteId", false, "MEETING_INVITE_ID");
    }


    public BookMeetingRoomEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BookMeetingRoomEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The one prefix guards both the CREATE TABLE and the CREATE UNIQUE INDEX that follows, so
        // ifNotExists true lets the whole call run again on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MEETING_ROOM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BID\" INTEGER NOT NULL ," + // 1: bid
                "\"ORG_ID\" INTEGER NOT NULL ," + // 2: orgId
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 3: roomId
                "\"ROOM_NAME\" TEXT," + // 4: roomName
                "\"UID\" TEXT," + // 5: uid
                "\"USER_NAME\" TEXT," + // 6: userName
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 7: beginTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 8: endTime
                "\"IS_OVER\" INTEGER NOT NULL ," + // 9: isOver
                "\"IS_PUSHED\" INTEGER NOT NULL ," + // 10: isPushed
                "\"IS_CANCELED\" INTEGER NOT NULL ," + // 11: isCanceled
                "\"IS_DISABLED\" INTEGER NOT NULL ," + // 12: isDisabled
                "\"DISABLE_UID\" TEXT," + // 13: disable_uid
                "\"DISABLE_NAME\" TEXT," + // 14: disable_name
                "\"DISABLE_REASON\" TEXT," + // 15: disable_reason
                "\"PURPOSE\" TEXT," + // 16: purpose
                "\"MEETING_INVITE_ID\" INTEGER NOT NULL );"); // 17: meetingInviteId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_MEETING_ROOM_ENTITY_BID ON \"BOOK_MEETING_ROOM_ENTITY\"" +
                " (\"BID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops IDX_BOOK_MEETING_ROOM_ENTITY_BID together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MEETING_ROOM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Both overloads bind the same eighteen parameters and must be edited together; one is for
     * greenDAO's DatabaseStatement, the other for Android's SQLiteStatement. clearBindings runs
     * first because nullable fields are skipped when null, and clearing stops a value bound for an
     * earlier entity from being stored in place of NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookMeetingRoomEntity entity) {
        stmt.clearBindings();
 
        // With a null id parameter 1 stays NULL and SQLite picks the next _id for the new row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBid());
        stmt.bindLong(3, entity.getOrgId());
        stmt.bindLong(4, entity.getRoomId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(5, roomName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(6, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
        stmt.bindLong(8, entity.getBeginTime());
        stmt.bindLong(9, entity.getEndTime());
        // Each flag becomes 1L when true and 0L when false; an entity with only isCanceled set
        // binds 0, 0, 1 and 0 to parameters 10 through 13.
        stmt.bindLong(10, entity.getIsOver() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsPushed() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsCanceled() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsDisabled() ? 1L: 0L);
 
        String disable_uid = entity.getDisable_uid();
        if (disable_uid != null) {
            stmt.bindString(14, disable_uid);
        }
 
        String disable_name = entity.getDisable_name();
        if (disable_name != null) {
            stmt.bindString(15, disable_name);
        }
 
        String disable_reason = entity.getDisable_reason();
        if (disable_reason != null) {
            stmt.bindString(16, disable_reason);
        }
 
        String purpose = entity.getPurpose();
        if (purpose != null) {
            stmt.bindString(17, purpose);
        }
        // Primitive long, so it is always bound and has no null state.
        stmt.bindLong(18, entity.getMeetingInviteId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookMeetingRoomEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBid());
        stmt.bindLong(3, entity.getOrgId());
        stmt.bindLong(4, entity.getRoomId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(5, roomName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(6, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
        stmt.bindLong(8, entity.getBeginTime());
        stmt.bindLong(9, entity.getEndTime());
        stmt.bindLong(10, entity.getIsOver() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsPushed() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsCanceled() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsDisabled() ? 1L: 0L);
 
        String disable_uid = entity.getDisable_uid();
        if (disable_uid != null) {
            stmt.bindString(14, disable_uid);
        }
 
        String disable_name = entity.getDisable_name();
        if (disable_name != null) {
            stmt.bindString(15, disable_name);
        }
 
        String disable_reason = entity.getDisable_reason();
        if (disable_reason != null) {
            stmt.bindString(16, disable_reason);
        }
 
        String purpose = entity.getPurpose();
        if (purpose != null) {
            stmt.bindString(17, purpose);
        }
        stmt.bindLong(18, entity.getMeetingInviteId());
    }

    /**
     * The key is the first column of the entity's slice of the cursor; a NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Column i is read at offset + i; with offset 0 the flags come from columns 9 to 12 and any
     * nonzero value there reads as true. Only _id and the TEXT columns are checked with isNull
     * because the rest are NOT NULL in the table.
     */
    @Override
    public BookMeetingRoomEntity readEntity(Cursor cursor, int offset) {
        BookMeetingRoomEntity entity = new BookMeetingRoomEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // bid
            cursor.getLong(offset + 2), // orgId
            cursor.getLong(offset + 3), // roomId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roomName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.getLong(offset + 7), // beginTime
            cursor.getLong(offset + 8), // endTime
            cursor.getShort(offset + 9) != 0, // isOver
            cursor.getShort(offset + 10) != 0, // isPushed
            cursor.getShort(offset + 11) != 0, // isCanceled
            cursor.getShort(offset + 12) != 0, // isDisabled
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // disable_uid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // disable_name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // disable_reason
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // purpose
            cursor.getLong(offset + 17) // meetingInviteId
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place using the same column positions as the constructor path,
     * so the two readEntity methods must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, BookMeetingRoomEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBid(cursor.getLong(offset + 1));
        entity.setOrgId(cursor.getLong(offset + 2));
        entity.setRoomId(cursor.getLong(offset + 3));
        entity.setRoomName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBeginTime(cursor.getLong(offset + 7));
        entity.setEndTime(cursor.getLong(offset + 8));
        entity.setIsOver(cursor.getShort(offset + 9) != 0);
        entity.setIsPushed(cursor.getShort(offset + 10) != 0);
        entity.setIsCanceled(cursor.getShort(offset + 11) != 0);
        entity.setIsDisabled(cursor.getShort(offset + 12) != 0);
        entity.setDisable_uid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDisable_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDisable_reason(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPurpose(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMeetingInviteId(cursor.getLong(offset + 17));
     }
    
    /**
     * Writes the insert's row id into the entity and returns it, so an entity inserted as row 40
     * reports getId() 40 afterwards; with _id as INTEGER PRIMARY KEY the row id and _id are the
     * same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(BookMeetingRoomEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(BookMeetingRoomEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null; false means no id has been assigned yet, as
     * for an object that has not been inserted.
     */
    @Override
    public boolean hasKey(BookMeetingRoomEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
