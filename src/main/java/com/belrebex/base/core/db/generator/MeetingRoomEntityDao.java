/*
 * Maps MeetingRoomEntity objects to rows of the MEETING_ROOM_ENTITY SQLite table through
 * greenDAO's AbstractDao, keyed by the long roomId. Properties gives each field a column index and
 * column name. createTable declares the columns in that same order, bindValues writes an entity
 * into a statement using 1-based parameter indexes, and readEntity rebuilds an entity from a
 * cursor using 0-based offsets. These four places must keep one column order; moving a field in
 * one of them without the others would misplace values. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.MeetingRoomEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEETING_ROOM_ENTITY", with roomId as key.
 */
public class MeetingRoomEntityDao extends AbstractDao<MeetingRoomEntity, Long> {

    /**
     * The same table name is also written out in the SQL of createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "MEETING_ROOM_ENTITY";

    /**
     * Properties of entity MeetingRoomEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal equals the cursor offset and is one less than the bind index, e.g. Name has
         * ordinal 2, is read at offset + 2 and bound at parameter 3.
         */
        public final static Property RoomId = new Property(0, long.class, "roomId", true, "ROOM_ID");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Location = new Property(3, String.class, "location", false, "LOCATION");
        /**
         * Declared as int: readEntity reads it with getInt, while bindValues writes it with
         * bindLong.
         */
        public final static Property HoldCounts = new Property(4, int.class, "holdCounts", false, "HOLD_COUNTS");
        public final static Property Equipments = new Property(5, String.class, "equipments", false, "EQUIPMENTS");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        /**
         * Stored in an INTEGER column as 1 or 0, since the table has no separate boolean type.
         */
        public final static Property IsDisabled = new Property(7, boolean.class, "isDisabled", false, "IS_DISABLED");
        public final static Property Disable_uid = new Property(8, String.class, "disable_uid", false, "DISABLE_UID");
        public final static Property Disable_name = new Property(9, String.class, "disable_name", false, "DISABLE_NAME");
        public final static Property Disable_reason = new Property(10, String.class, "disable_reason", false, "DISABLE_REASON");
    }


    public MeetingRoomEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession in addition to the config and passes both to AbstractDao.
     */
    public MeetingRoomEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns; the String fields get nullable TEXT columns,
        // which matches bindValues leaving null strings unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING_ROOM_ENTITY\" (" + //
                "\"ROOM_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: roomId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 1: orgId
                "\"NAME\" TEXT," + // 2: name
                "\"LOCATION\" TEXT," + // 3: location
                "\"HOLD_COUNTS\" INTEGER NOT NULL ," + // 4: holdCounts
                "\"EQUIPMENTS\" TEXT," + // 5: equipments
                "\"REMARK\" TEXT," + // 6: remark
                "\"IS_DISABLED\" INTEGER NOT NULL ," + // 7: isDisabled
                "\"DISABLE_UID\" TEXT," + // 8: disable_uid
                "\"DISABLE_NAME\" TEXT," + // 9: disable_name
                "\"DISABLE_REASON\" TEXT);"); // 10: disable_reason
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "MEETING_ROOM_ENTITY", which fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING_ROOM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetingRoomEntity entity) {
        // Null String fields are skipped rather than bound, so clearing first makes those
        // parameters NULL; without it, a reused statement would keep the previous entity's value
        // at that index.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomId());
        stmt.bindLong(2, entity.getOrgId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, location);
        }
        stmt.bindLong(5, entity.getHoldCounts());
 
        String equipments = entity.getEquipments();
        if (equipments != null) {
            stmt.bindString(6, equipments);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        // Writes true as 1 and false as 0, the form readEntity expects when it tests for nonzero.
        stmt.bindLong(8, entity.getIsDisabled() ? 1L: 0L);
 
        String disable_uid = entity.getDisable_uid();
        if (disable_uid != null) {
            stmt.bindString(9, disable_uid);
        }
 
        String disable_name = entity.getDisable_name();
        if (disable_name != null) {
            stmt.bindString(10, disable_name);
        }
 
        String disable_reason = entity.getDisable_reason();
        if (disable_reason != null) {
            stmt.bindString(11, disable_reason);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to the
     * column binding must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetingRoomEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomId());
        stmt.bindLong(2, entity.getOrgId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, location);
        }
        stmt.bindLong(5, entity.getHoldCounts());
 
        String equipments = entity.getEquipments();
        if (equipments != null) {
            stmt.bindString(6, equipments);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        stmt.bindLong(8, entity.getIsDisabled() ? 1L: 0L);
 
        String disable_uid = entity.getDisable_uid();
        if (disable_uid != null) {
            stmt.bindString(9, disable_uid);
        }
 
        String disable_name = entity.getDisable_name();
        if (disable_name != null) {
            stmt.bindString(10, disable_name);
        }
 
        String disable_reason = entity.getDisable_reason();
        if (disable_reason != null) {
            stmt.bindString(11, disable_reason);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null only when ROOM_ID is NULL, which the NOT NULL constraint rules out for
        // stored rows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MeetingRoomEntity readEntity(Cursor cursor, int offset) {
        // The offset is the cursor column holding roomId, so the entity's columns may follow other
        // columns; with offset 3, name is read from column 5 and disable_reason from column 13.
        MeetingRoomEntity entity = new MeetingRoomEntity( //
            cursor.getLong(offset + 0), // roomId
            cursor.getLong(offset + 1), // orgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // location
            cursor.getInt(offset + 4), // holdCounts
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // equipments
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.getShort(offset + 7) != 0, // isDisabled
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // disable_uid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // disable_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // disable_reason
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeetingRoomEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor-based
        // overload above.
        entity.setRoomId(cursor.getLong(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHoldCounts(cursor.getInt(offset + 4));
        entity.setEquipments(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads as true, not just 1.
        entity.setIsDisabled(cursor.getShort(offset + 7) != 0);
        entity.setDisable_uid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisable_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDisable_reason(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MeetingRoomEntity entity, long rowId) {
        // Because ROOM_ID is an INTEGER PRIMARY KEY, SQLite's row id is the same value, so the
        // entity receives the key that was stored.
        entity.setRoomId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MeetingRoomEntity entity) {
        // A null entity yields a null key; otherwise roomId is boxed and is never null, since the
        // field is a primitive long.
        if(entity != null) {
            return entity.getRoomId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeetingRoomEntity entity) {
        // Every call throws; the key is a primitive long, which has no null value that could mark
        // an entity as having no key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this table as updatable through the base class.
        return true;
    }
    
}
