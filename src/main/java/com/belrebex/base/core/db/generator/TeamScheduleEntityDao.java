/*
 * Maps TeamScheduleEntity objects to rows of the TEAM_SCHEDULE_ENTITY SQLite table for greenDAO's
 * AbstractDao, which runs its inserts, updates, loads and deletes through the hooks defined here.
 * Writing goes through bindValues, which copies the entity's 23 fields into a prepared statement
 * at positions 1 to 23. Reading goes through readEntity, which pulls the same fields back from a
 * cursor, starting at a column offset the caller gives. The order in Properties, the CREATE TABLE
 * text, the bind positions and the cursor offsets is one shared column layout, so changing a field
 * means changing all four together. After an insert, updateKeyAfterInsert writes the new row id
 * into scheduleId, and getKey and hasKey then report it.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.TeamScheduleEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM_SCHEDULE_ENTITY", with scheduleId as key.
 */
public class TeamScheduleEntityDao extends AbstractDao<TeamScheduleEntity, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "TEAM_SCHEDULE_ENTITY";

    /**
     * Properties of entity TeamScheduleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which is the cursor offset used in
         * readEntity and one less than the bind position used in bindValues. The fourth argument
         * marks scheduleId as the primary key; it is the only boxed Long here, so it can be null
         * before insert.
         */
        public final static Property ScheduleId = new Property(0, Long.class, "scheduleId", true, "SCHEDULE_ID");
        /**
         * Properties with primitive types (teamId, the times, the flags and the type fields) map
         * to NOT NULL columns, while String properties map to nullable TEXT columns.
         */
        public final static Property TeamId = new Property(1, long.class, "teamId", false, "TEAM_ID");
        public final static Property CreatorUid = new Property(2, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property CreatorName = new Property(3, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property LastEditorUid = new Property(5, String.class, "lastEditorUid", false, "LAST_EDITOR_UID");
        public final static Property LastEditorName = new Property(6, String.class, "lastEditorName", false, "LAST_EDITOR_NAME");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Booleans are stored as INTEGER 1 or 0; bindValues and readEntity do the conversion.
         */
        public final static Property IsShow = new Property(8, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property BeginTime = new Property(10, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(11, long.class, "endTime", false, "END_TIME");
        public final static Property TimeType = new Property(12, int.class, "timeType", false, "TIME_TYPE");
        public final static Property Remark = new Property(13, String.class, "remark", false, "REMARK");
        public final static Property Address = new Property(14, String.class, "address", false, "ADDRESS");
        public final static Property Department = new Property(15, String.class, "department", false, "DEPARTMENT");
        public final static Property RemindTime = new Property(16, long.class, "remindTime", false, "REMIND_TIME");
        public final static Property RemindType = new Property(17, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property RemindMin = new Property(18, int.class, "remindMin", false, "REMIND_MIN");
        public final static Property IsAllIn = new Property(19, boolean.class, "isAllIn", false, "IS_ALL_IN");
        public final static Property ForCreators = new Property(20, String.class, "forCreators", false, "FOR_CREATORS");
        public final static Property Leaders = new Property(21, String.class, "leaders", false, "LEADERS");
        public final static Property Members = new Property(22, String.class, "members", false, "MEMBERS");
    }


    /**
     * Creates the DAO with no DaoSession attached.
     */
    public TeamScheduleEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session on to AbstractDao along with the table config.
     */
    public TeamScheduleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix turns a repeat call on an existing table into a
        // no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SCHEDULE_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as the
        // rowid. A null key on insert gets the next rowid, which can reuse the id of a deleted
        // highest row. Columns backed by Java primitives are NOT NULL, and String columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_SCHEDULE_ENTITY\" (" + //
                "\"SCHEDULE_ID\" INTEGER PRIMARY KEY ," + // 0: scheduleId
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 1: teamId
                "\"CREATOR_UID\" TEXT," + // 2: creatorUid
                "\"CREATOR_NAME\" TEXT," + // 3: creatorName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"LAST_EDITOR_UID\" TEXT," + // 5: lastEditorUid
                "\"LAST_EDITOR_NAME\" TEXT," + // 6: lastEditorName
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 7: updateTime
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 8: isShow
                "\"CONTENT\" TEXT," + // 9: content
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 10: beginTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 11: endTime
                "\"TIME_TYPE\" INTEGER NOT NULL ," + // 12: timeType
                "\"REMARK\" TEXT," + // 13: remark
                "\"ADDRESS\" TEXT," + // 14: address
                "\"DEPARTMENT\" TEXT," + // 15: department
                "\"REMIND_TIME\" INTEGER NOT NULL ," + // 16: remindTime
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 17: remindType
                "\"REMIND_MIN\" INTEGER NOT NULL ," + // 18: remindMin
                "\"IS_ALL_IN\" INTEGER NOT NULL ," + // 19: isAllIn
                "\"FOR_CREATORS\" TEXT," + // 20: forCreators
                "\"LEADERS\" TEXT," + // 21: leaders
                "\"MEMBERS\" TEXT);"); // 22: members
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, no error is raised if the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_SCHEDULE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity for AbstractDao's insert and update statements through greenDAO's Database
     * abstraction. The SQLiteStatement overload below does the same binding, and the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamScheduleEntity entity) {
        // Statements are reused between calls. Clearing first makes a skipped null field end up
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null scheduleId leaves position 1 unbound (NULL), so SQLite assigns the rowid on
        // insert; updateKeyAfterInsert then copies it back.
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(1, scheduleId);
        }
        // Bind positions are the Properties ordinal plus one, because SQLite bind indexes start at
        // 1. For example, teamId has ordinal 1 and binds at 2.
        stmt.bindLong(2, entity.getTeamId());
 
        // Each String is bound only when it is non-null. For example, a null creatorUid leaves
        // position 3 as NULL after clearBindings.
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(3, creatorUid);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(4, creatorName);
        }
        stmt.bindLong(5, entity.getCreateTime());
 
        String lastEditorUid = entity.getLastEditorUid();
        if (lastEditorUid != null) {
            stmt.bindString(6, lastEditorUid);
        }
 
        String lastEditorName = entity.getLastEditorName();
        if (lastEditorName != null) {
            stmt.bindString(7, lastEditorName);
        }
        stmt.bindLong(8, entity.getUpdateTime());
        // SQLite has no boolean type, so the flag is written as 1 or 0. readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(9, entity.getIsShow() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        stmt.bindLong(11, entity.getBeginTime());
        stmt.bindLong(12, entity.getEndTime());
        // int fields such as timeType, remindType and remindMin widen to long for bindLong.
        stmt.bindLong(13, entity.getTimeType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(16, department);
        }
        stmt.bindLong(17, entity.getRemindTime());
        stmt.bindLong(18, entity.getRemindType());
        stmt.bindLong(19, entity.getRemindMin());
        stmt.bindLong(20, entity.getIsAllIn() ? 1L: 0L);
 
        String forCreators = entity.getForCreators();
        if (forCreators != null) {
            stmt.bindString(21, forCreators);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(22, leaders);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(23, members);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, used when AbstractDao works on the Android
     * SQLiteStatement directly. Any change to positions or null handling must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamScheduleEntity entity) {
        stmt.clearBindings();
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(1, scheduleId);
        }
        stmt.bindLong(2, entity.getTeamId());
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(3, creatorUid);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(4, creatorName);
        }
        stmt.bindLong(5, entity.getCreateTime());
 
        String lastEditorUid = entity.getLastEditorUid();
        if (lastEditorUid != null) {
            stmt.bindString(6, lastEditorUid);
        }
 
        String lastEditorName = entity.getLastEditorName();
        if (lastEditorName != null) {
            stmt.bindString(7, lastEditorName);
        }
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getIsShow() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        stmt.bindLong(11, entity.getBeginTime());
        stmt.bindLong(12, entity.getEndTime());
        stmt.bindLong(13, entity.getTimeType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(16, department);
        }
        stmt.bindLong(17, entity.getRemindTime());
        stmt.bindLong(18, entity.getRemindType());
        stmt.bindLong(19, entity.getRemindMin());
        stmt.bindLong(20, entity.getIsAllIn() ? 1L: 0L);
 
        String forCreators = entity.getForCreators();
        if (forCreators != null) {
            stmt.bindString(21, forCreators);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(22, leaders);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(23, members);
        }
    }

    /**
     * Reads the key from column offset+0 and returns null for a NULL column rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the current row. The offset is the index of this entity's first
     * column in the cursor; it is non-zero when other columns come before them. For example, with
     * offset 5, teamId is read from column 6.
     */
    @Override
    public TeamScheduleEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and come back as null, while NOT NULL columns
        // are read directly. The arguments follow the constructor's parameter order, which matches
        // the column order.
        TeamScheduleEntity entity = new TeamScheduleEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // scheduleId
            cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // creatorUid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // creatorName
            cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastEditorUid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastEditorName
            cursor.getLong(offset + 7), // updateTime
            cursor.getShort(offset + 8) != 0, // isShow
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.getLong(offset + 10), // beginTime
            cursor.getLong(offset + 11), // endTime
            cursor.getInt(offset + 12), // timeType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // remark
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // address
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // department
            cursor.getLong(offset + 16), // remindTime
            cursor.getInt(offset + 17), // remindType
            cursor.getInt(offset + 18), // remindMin
            cursor.getShort(offset + 19) != 0, // isAllIn
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // forCreators
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // leaders
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // members
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place from the row, using the same offsets as the
     * constructor-based readEntity. This lets an already loaded object be refreshed without
     * creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, TeamScheduleEntity entity, int offset) {
        entity.setScheduleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.getLong(offset + 1));
        entity.setCreatorUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatorName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setLastEditorUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastEditorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
        // getShort(...) != 0 reverses the 1/0 encoding written by bindValues.
        entity.setIsShow(cursor.getShort(offset + 8) != 0);
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBeginTime(cursor.getLong(offset + 10));
        entity.setEndTime(cursor.getLong(offset + 11));
        entity.setTimeType(cursor.getInt(offset + 12));
        entity.setRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDepartment(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemindTime(cursor.getLong(offset + 16));
        entity.setRemindType(cursor.getInt(offset + 17));
        entity.setRemindMin(cursor.getInt(offset + 18));
        entity.setIsAllIn(cursor.getShort(offset + 19) != 0);
        entity.setForCreators(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLeaders(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMembers(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * Called after an insert with SQLite's new row id. Because SCHEDULE_ID is the rowid, storing
     * it in scheduleId keeps the object matched to its row. For example, an insert with a null key
     * that gets rowId 42 sets scheduleId to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(TeamScheduleEntity entity, long rowId) {
        entity.setScheduleId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing, and otherwise returns scheduleId as is,
     * including null when the entity is unsaved.
     */
    @Override
    public Long getKey(TeamScheduleEntity entity) {
        if(entity != null) {
            return entity.getScheduleId();
        } else {
            return null;
        }
    }

    /**
     * True once scheduleId is set, either by the caller or by updateKeyAfterInsert. Unlike getKey,
     * this requires a non-null entity.
     */
    @Override
    public boolean hasKey(TeamScheduleEntity entity) {
        return entity.getScheduleId() != null;
    }

    /**
     * Returning true lets AbstractDao update rows and refresh entities in place, which depends on
     * the setter-based readEntity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
