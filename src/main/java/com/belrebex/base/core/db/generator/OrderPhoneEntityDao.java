/*
 * Maps OrderPhoneEntity objects to rows of the ORDER_PHONE_ENTITY table through greenDAO's
 * AbstractDao, keyed by a primitive long orderId. The base class drives it: bindValues writes the
 * 11 fields into a statement, readEntity and readKey rebuild objects from a cursor, and
 * updateKeyAfterInsert writes the row id back. Property ordinal n maps to cursor column offset+n
 * and statement parameter n+1, so the schema, Properties, both binders and both readers must
 * change together. Because the key is a primitive it can never be absent, which shapes both the
 * key binding and hasKey.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.OrderPhoneEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_PHONE_ENTITY", with orderId as key.
 */
public class OrderPhoneEntityDao extends AbstractDao<OrderPhoneEntity, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "ORDER_PHONE_ENTITY";

    /**
     * Properties of entity OrderPhoneEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * OrderId is typed long.class, a primitive, so every entity carries some key value. The
         * other long and int properties likewise map to NOT NULL columns.
         */
        public final static Property OrderId = new Property(0, long.class, "orderId", true, "ORDER_ID");
        public final static Property Subject = new Property(1, String.class, "subject", false, "SUBJECT");
        public final static Property BeginTime = new Property(2, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property RemindMin = new Property(3, int.class, "remindMin", false, "REMIND_MIN");
        public final static Property RemindType = new Property(4, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property MeetingId = new Property(7, String.class, "meetingId", false, "MEETING_ID");
        public final static Property CancelTime = new Property(8, long.class, "cancelTime", false, "CANCEL_TIME");
        public final static Property Members = new Property(9, String.class, "members", false, "MEMBERS");
        public final static Property Creator = new Property(10, String.class, "creator", false, "CREATOR");
    }


    public OrderPhoneEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrderPhoneEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table. With false,
        // SQLite reports an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_ID is INTEGER PRIMARY KEY NOT NULL, making it SQLite's rowid alias. Because
        // bindValues always binds orderId, the stored id is whatever the entity holds rather than
        // one SQLite picks. Only SUBJECT, MEETING_ID, MEMBERS and CREATOR accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_PHONE_ENTITY\" (" + //
                "\"ORDER_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"SUBJECT\" TEXT," + // 1: subject
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 2: beginTime
                "\"REMIND_MIN\" INTEGER NOT NULL ," + // 3: remindMin
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 4: remindType
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: createTime
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"MEETING_ID\" TEXT," + // 7: meetingId
                "\"CANCEL_TIME\" INTEGER NOT NULL ," + // 8: cancelTime
                "\"MEMBERS\" TEXT," + // 9: members
                "\"CREATOR\" TEXT);"); // 10: creator
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an SQLite
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_PHONE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPhoneEntity entity) {
        // Clearing resets all parameters to NULL, so the nullable Strings skipped below do not
        // keep values from the previous entity bound to this statement.
        stmt.clearBindings();
        // The key is bound unconditionally, so two entities with the same orderId collide on the
        // primary key. An orderId of 0, for example, is stored as row 0 rather than replaced by a
        // fresh id.
        stmt.bindLong(1, entity.getOrderId());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
        // Primitive fields bind directly with no null check, and int values widen to long.
        stmt.bindLong(3, entity.getBeginTime());
        stmt.bindLong(4, entity.getRemindMin());
        stmt.bindLong(5, entity.getRemindType());
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getStatus());
 
        String meetingId = entity.getMeetingId();
        if (meetingId != null) {
            stmt.bindString(8, meetingId);
        }
        stmt.bindLong(9, entity.getCancelTime());
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(10, members);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(11, creator);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPhoneEntity entity) {
        // Does the same binding for Android's SQLiteStatement. Keep it identical to the
        // DatabaseStatement overload above so both statement types store the same row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderId());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
        stmt.bindLong(3, entity.getBeginTime());
        stmt.bindLong(4, entity.getRemindMin());
        stmt.bindLong(5, entity.getRemindType());
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getStatus());
 
        String meetingId = entity.getMeetingId();
        if (meetingId != null) {
            stmt.bindString(8, meetingId);
        }
        stmt.bindLong(9, entity.getCancelTime());
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(10, members);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(11, creator);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only when the key column is NULL, which the NOT NULL constraint rules out
        // for stored rows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderPhoneEntity readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without isNull checks because they are NOT NULL, so only the
        // four TEXT columns can come back null. Argument order must match the OrderPhoneEntity
        // constructor.
        OrderPhoneEntity entity = new OrderPhoneEntity( //
            cursor.getLong(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subject
            cursor.getLong(offset + 2), // beginTime
            cursor.getInt(offset + 3), // remindMin
            cursor.getInt(offset + 4), // remindType
            cursor.getLong(offset + 5), // createTime
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // meetingId
            cursor.getLong(offset + 8), // cancelTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // members
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // creator
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, using the same column positions as
     * the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, OrderPhoneEntity entity, int offset) {
        entity.setOrderId(cursor.getLong(offset + 0));
        entity.setSubject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBeginTime(cursor.getLong(offset + 2));
        entity.setRemindMin(cursor.getInt(offset + 3));
        entity.setRemindType(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setMeetingId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCancelTime(cursor.getLong(offset + 8));
        entity.setMembers(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderPhoneEntity entity, long rowId) {
        // rowId equals the bound orderId because ORDER_ID is the rowid alias, so this rewrites the
        // same value. For example, inserting orderId 42 yields rowId 42.
        entity.setOrderId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderPhoneEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderPhoneEntity entity) {
        // A primitive long key cannot be null, so keyed and unkeyed entities cannot be told apart.
        // Any base-class operation that calls hasKey for this entity gets an
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
