/*
 * Maps CalendarEntity objects to rows of a 21-column SQLite table through greenDAO's AbstractDao,
 * which calls these overrides for every insert, update and query. The Properties ordinals, the
 * CREATE TABLE column list, the bind indexes and the cursor offsets all follow one column order.
 * Property ordinal n is read at cursor position offset+n and bound at statement parameter n+1.
 * Writes pass through one of the two matching bindValues overloads. Reads pass through readKey and
 * the two readEntity methods, and updateKeyAfterInsert stores the insert's row id back on the
 * object. The table must exist, via createTable, before any of these run.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.CalendarEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALENDAR_ENTITY", with calendarId as key.
 */
public class CalendarEntityDao extends AbstractDao<CalendarEntity, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out instead of using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CALENDAR_ENTITY";

    /**
     * Properties of entity CalendarEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name, and only CalendarId is flagged as the key. The ordinals 0 to 20 must stay in step
         * with the offsets in readEntity and with the bind indexes minus one.
         */
        public final static Property CalendarId = new Property(0, long.class, "calendarId", true, "CALENDAR_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property CreatorName = new Property(3, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUid = new Property(4, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property BeginTime = new Property(5, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        /**
         * Boolean properties such as this one are stored as INTEGER 0 or 1, because SQLite has no
         * boolean column type.
         */
        public final static Property IsWarm = new Property(8, boolean.class, "isWarm", false, "IS_WARM");
        public final static Property WarnTime = new Property(9, String.class, "warnTime", false, "WARN_TIME");
        public final static Property RemindType = new Property(10, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property AddressStr = new Property(11, String.class, "addressStr", false, "ADDRESS_STR");
        public final static Property Members = new Property(12, String.class, "members", false, "MEMBERS");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property PersonStatus = new Property(14, int.class, "personStatus", false, "PERSON_STATUS");
        public final static Property PersonRemind = new Property(15, boolean.class, "personRemind", false, "PERSON_REMIND");
        public final static Property PersonDelete = new Property(16, boolean.class, "personDelete", false, "PERSON_DELETE");
        public final static Property PersonMark = new Property(17, String.class, "personMark", false, "PERSON_MARK");
        public final static Property PersonMarkTime = new Property(18, long.class, "personMarkTime", false, "PERSON_MARK_TIME");
        public final static Property IsWholeDay = new Property(19, boolean.class, "isWholeDay", false, "IS_WHOLE_DAY");
        public final static Property Attachments = new Property(20, String.class, "attachments", false, "ATTACHMENTS");
    }


    /**
     * Builds the DAO without a session.
     */
    public CalendarEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed to AbstractDao together with the config that holds the table's
     * statements.
     */
    public CalendarEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is either empty or "IF NOT EXISTS ". When ifNotExists is false, a second call
        // against the same database fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring CALENDAR_ID as INTEGER PRIMARY KEY makes it SQLite's rowid alias. Columns
        // backed by primitive fields are NOT NULL, while String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_ENTITY\" (" + //
                "\"CALENDAR_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: calendarId
                "\"CONTENT\" TEXT," + // 1: content
                "\"DESC\" TEXT," + // 2: desc
                "\"CREATOR_NAME\" TEXT," + // 3: creatorName
                "\"CREATOR_UID\" TEXT," + // 4: creatorUid
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 5: beginTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 6: endTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"IS_WARM\" INTEGER NOT NULL ," + // 8: isWarm
                "\"WARN_TIME\" TEXT," + // 9: warnTime
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 10: remindType
                "\"ADDRESS_STR\" TEXT," + // 11: addressStr
                "\"MEMBERS\" TEXT," + // 12: members
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"PERSON_STATUS\" INTEGER NOT NULL ," + // 14: personStatus
                "\"PERSON_REMIND\" INTEGER NOT NULL ," + // 15: personRemind
                "\"PERSON_DELETE\" INTEGER NOT NULL ," + // 16: personDelete
                "\"PERSON_MARK\" TEXT," + // 17: personMark
                "\"PERSON_MARK_TIME\" INTEGER NOT NULL ," + // 18: personMarkTime
                "\"IS_WHOLE_DAY\" INTEGER NOT NULL ," + // 19: isWholeDay
                "\"ATTACHMENTS\" TEXT);"); // 20: attachments
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, execSQL fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based while property ordinals start at 0. For example, content
     * has ordinal 1 and is bound at index 2, and attachments has ordinal 20 and is bound at index
     * 21.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarEntity entity) {
        // Statements are reused across entities. Without clearing, a String skipped below because
        // it is null would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
        // The key is a primitive, so it is always bound, and 0 is written as the key 0 rather than
        // as NULL.
        stmt.bindLong(1, entity.getCalendarId());
 
        // A null String is left unbound, so after clearBindings it is stored as NULL. readEntity
        // turns that NULL back into null.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(4, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(5, creatorUid);
        }
        stmt.bindLong(6, entity.getBeginTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getCreateTime());
        // true becomes 1 and false becomes 0. readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(9, entity.getIsWarm() ? 1L: 0L);
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(10, warnTime);
        }
        stmt.bindLong(11, entity.getRemindType());
 
        String addressStr = entity.getAddressStr();
        if (addressStr != null) {
            stmt.bindString(12, addressStr);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(13, members);
        }
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getPersonStatus());
        stmt.bindLong(16, entity.getPersonRemind() ? 1L: 0L);
        stmt.bindLong(17, entity.getPersonDelete() ? 1L: 0L);
 
        String personMark = entity.getPersonMark();
        if (personMark != null) {
            stmt.bindString(18, personMark);
        }
        stmt.bindLong(19, entity.getPersonMarkTime());
        stmt.bindLong(20, entity.getIsWholeDay() ? 1L: 0L);
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(21, attachments);
        }
    }

    /**
     * Same binding for a raw SQLiteStatement. It mirrors the DatabaseStatement overload line for
     * line, so any column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarEntity entity) {
        // Cleared for the same reason as in the other overload, so that null Strings become NULL
        // and do not inherit stale values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCalendarId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(4, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(5, creatorUid);
        }
        stmt.bindLong(6, entity.getBeginTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getIsWarm() ? 1L: 0L);
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(10, warnTime);
        }
        stmt.bindLong(11, entity.getRemindType());
 
        String addressStr = entity.getAddressStr();
        if (addressStr != null) {
            stmt.bindString(12, addressStr);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(13, members);
        }
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getPersonStatus());
        stmt.bindLong(16, entity.getPersonRemind() ? 1L: 0L);
        stmt.bindLong(17, entity.getPersonDelete() ? 1L: 0L);
 
        String personMark = entity.getPersonMark();
        if (personMark != null) {
            stmt.bindString(18, personMark);
        }
        stmt.bindLong(19, entity.getPersonMarkTime());
        stmt.bindLong(20, entity.getIsWholeDay() ? 1L: 0L);
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(21, attachments);
        }
    }

    /**
     * offset is the cursor position of this entity's first column. The result is null only when
     * that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Passes the columns to the CalendarEntity constructor by position, so the argument order must
     * match the constructor's parameter order. With offset 0, content is read from column 1 and
     * isWholeDay from column 19. With offset 5, they come from columns 6 and 24.
     */
    @Override
    public CalendarEntity readEntity(Cursor cursor, int offset) {
        CalendarEntity entity = new CalendarEntity( //
            cursor.getLong(offset + 0), // calendarId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // creatorName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // creatorUid
            cursor.getLong(offset + 5), // beginTime
            cursor.getLong(offset + 6), // endTime
            cursor.getLong(offset + 7), // createTime
            cursor.getShort(offset + 8) != 0, // isWarm
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // warnTime
            cursor.getInt(offset + 10), // remindType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // addressStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // members
            cursor.getInt(offset + 13), // status
            cursor.getInt(offset + 14), // personStatus
            cursor.getShort(offset + 15) != 0, // personRemind
            cursor.getShort(offset + 16) != 0, // personDelete
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // personMark
            cursor.getLong(offset + 18), // personMarkTime
            cursor.getShort(offset + 19) != 0, // isWholeDay
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // attachments
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place from the same offsets, and overwrites every field, the
     * key included.
     */
    @Override
    public void readEntity(Cursor cursor, CalendarEntity entity, int offset) {
        entity.setCalendarId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatorName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatorUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBeginTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setIsWarm(cursor.getShort(offset + 8) != 0);
        entity.setWarnTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemindType(cursor.getInt(offset + 10));
        entity.setAddressStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMembers(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setPersonStatus(cursor.getInt(offset + 14));
        entity.setPersonRemind(cursor.getShort(offset + 15) != 0);
        entity.setPersonDelete(cursor.getShort(offset + 16) != 0);
        entity.setPersonMark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPersonMarkTime(cursor.getLong(offset + 18));
        entity.setIsWholeDay(cursor.getShort(offset + 19) != 0);
        entity.setAttachments(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * Because CALENDAR_ID aliases the rowid, the rowId SQLite reports equals the bound key. An
     * entity inserted with calendarId 42 gets rowId 42, and 42 is set back on it.
     */
    @Override
    protected final Long updateKeyAfterInsert(CalendarEntity entity, long rowId) {
        entity.setCalendarId(rowId);
        return rowId;
    }
    
    /**
     * Boxes the primitive key. The result is null only when the entity itself is null.
     */
    @Override
    public Long getKey(CalendarEntity entity) {
        if(entity != null) {
            return entity.getCalendarId();
        } else {
            return null;
        }
    }

    /**
     * Throws on every call. The key is a primitive long, so no unset state exists to test.
     */
    @Override
    public boolean hasKey(CalendarEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true declares the entity mutable, which the setter calls in the three-argument
     * readEntity and in updateKeyAfterInsert depend on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
