/*
 * Maps PhoneRecord beans to the PHONE_RECORD SQLite table for greenDAO's AbstractDao, which owns
 * the statements and cursors and calls back into this class. On insert or update it calls a
 * bindValues overload to copy the bean into parameters 1 to 12. After an insert it calls
 * updateKeyAfterInsert to store the new row id, and on a query it calls readKey and readEntity to
 * turn a cursor row back into a bean. Column order is the shared contract: Properties ordinals,
 * CREATE TABLE order, bind indexes minus one and cursor offsets must all agree.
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
 * DAO for table "PHONE_RECORD", with id as key.
 */
public class PhoneRecordDao extends AbstractDao<PhoneRecord, Long> {

    public static final String TABLENAME = "PHONE_RECORD";

    /**
     * Properties of entity PhoneRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's position: ordinal n is bind parameter n+1 and cursor column
         * offset+n. For example, Duration at ordinal 4 is bound at index 5 and read from offset+4.
         * Only Id is flagged as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property MeetId = new Property(3, String.class, "meetId", false, "MEET_ID");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property NumTag = new Property(5, String.class, "numTag", false, "NUM_TAG");
        public final static Property Date = new Property(6, String.class, "date", false, "DATE");
        public final static Property Topic = new Property(7, String.class, "topic", false, "TOPIC");
        public final static Property Department = new Property(8, String.class, "department", false, "DEPARTMENT");
        public final static Property Members = new Property(9, String.class, "members", false, "MEMBERS");
        public final static Property CreateId = new Property(10, String.class, "createId", false, "CREATE_ID");
        public final static Property SeqId = new Property(11, long.class, "seqId", false, "SEQ_ID");
    }


    public PhoneRecordDao(DaoConfig config) {
        super(config);
    }
    
    public PhoneRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name. With ifNotExists false,
        // the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a null id gets a row id
        // never handed out before in this table, even after deletes. Primitive fields get NOT NULL
        // columns and String fields get nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"MEET_ID\" TEXT," + // 3: meetId
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"NUM_TAG\" TEXT," + // 5: numTag
                "\"DATE\" TEXT," + // 6: date
                "\"TOPIC\" TEXT," + // 7: topic
                "\"DEPARTMENT\" TEXT," + // 8: department
                "\"MEMBERS\" TEXT," + // 9: members
                "\"CREATE_ID\" TEXT," + // 10: createId
                "\"SEQ_ID\" INTEGER NOT NULL );"); // 11: seqId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneRecord entity) {
        // The clear comes first because the statement is reused. A null field is simply not bound,
        // so without the clear it would keep the previous entity's value instead of becoming SQL
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL so SQLite picks the key; a set id is written as
        // given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getType());
 
        String meetId = entity.getMeetId();
        if (meetId != null) {
            stmt.bindString(4, meetId);
        }
        stmt.bindLong(5, entity.getDuration());
 
        String numTag = entity.getNumTag();
        if (numTag != null) {
            stmt.bindString(6, numTag);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(8, topic);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(9, department);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(10, members);
        }
 
        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(11, createId);
        }
        stmt.bindLong(12, entity.getSeqId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getType());
 
        String meetId = entity.getMeetId();
        if (meetId != null) {
            stmt.bindString(4, meetId);
        }
        stmt.bindLong(5, entity.getDuration());
 
        String numTag = entity.getNumTag();
        if (numTag != null) {
            stmt.bindString(6, numTag);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(8, topic);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(9, department);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(10, members);
        }
 
        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(11, createId);
        }
        stmt.bindLong(12, entity.getSeqId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhoneRecord readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without a null check because the schema declares them NOT
        // NULL. The nullable TEXT columns go through isNull so that SQL NULL maps to Java null
        // explicitly.
        PhoneRecord entity = new PhoneRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meetId
            cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // numTag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // topic
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // department
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // members
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createId
            cursor.getLong(offset + 11) // seqId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhoneRecord entity, int offset) {
        // Overwrites every field of an existing bean in place, using the same offsets and null
        // handling as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMeetId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setNumTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTopic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDepartment(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMembers(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSeqId(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhoneRecord entity, long rowId) {
        // Copies the SQLite row id into the bean so that later updates and deletes can find it.
        // Because _id is the INTEGER PRIMARY KEY, the row id and the key are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhoneRecord entity) {
        // Returns null for a null entity or for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneRecord entity) {
        // The entity must not be null here. A null id means the bean has not been stored yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao fill an existing bean through the in-place readEntity,
        // instead of only building new ones.
        return true;
    }
    
}
