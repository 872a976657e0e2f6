/*
 * Maps DealMessage objects to rows of the DEAL_MESSAGE table for greenDAO's AbstractDao, which
 * calls these hooks during inserts, updates and loads. The Properties ordinals, the CREATE TABLE
 * column order, the 1-based bind positions and the cursor offsets all follow one order, from mid
 * at 0 to groupName at 10, so any column change must be made in all four places. Entities handled
 * through attachEntity receive the session this DAO was built with.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.DealMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEAL_MESSAGE", with mid as key.
 */
public class DealMessageDao extends AbstractDao<DealMessage, Long> {

    public static final String TABLENAME = "DEAL_MESSAGE";

    /**
     * Properties of entity DealMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name, and only Mid is flagged as the key. Query builders use the column name, so it must
         * match the name used in createTable.
         */
        public final static Property Mid = new Property(0, Long.class, "mid", true, "MID");
        public final static Property SeqId = new Property(1, Long.class, "seqId", false, "SEQ_ID");
        public final static Property Cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
        public final static Property SendTime = new Property(8, Long.class, "sendTime", false, "SEND_TIME");
        public final static Property IsGroup = new Property(9, Boolean.class, "isGroup", false, "IS_GROUP");
        public final static Property GroupName = new Property(10, String.class, "groupName", false, "GROUP_NAME");
    }

    /**
     * Kept only to pass on to entities in attachEntity. It stays null when the single-argument
     * constructor is used.
     */
    private DaoSession daoSession;


    public DealMessageDao(DaoConfig config) {
        super(config);
    }
    
    public DealMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MID is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as an alias of the
        // rowid. An insert with a null mid gets a fresh rowid, and an insert with an already used
        // mid conflicts with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"DEAL_MESSAGE\" (" + //
                "\"MID\" INTEGER PRIMARY KEY ," + // 0: mid
                "\"SEQ_ID\" INTEGER," + // 1: seqId
                "\"CID\" TEXT," + // 2: cid
                "\"UID\" TEXT," + // 3: uid
                "\"NAME\" TEXT," + // 4: name
                "\"TYPE\" INTEGER," + // 5: type
                "\"CONTENT\" TEXT," + // 6: content
                "\"TIME\" INTEGER," + // 7: time
                "\"SEND_TIME\" INTEGER," + // 8: sendTime
                "\"IS_GROUP\" INTEGER," + // 9: isGroup
                "\"GROUP_NAME\" TEXT);"); // 10: groupName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEAL_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DealMessage entity) {
        // The statement is reused, so clearing comes first. A null field is skipped rather than
        // bound, and clearBindings leaves that parameter NULL instead of holding the previous
        // entity's value.
        stmt.clearBindings();
 
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
 
        Long seqId = entity.getSeqId();
        if (seqId != null) {
            stmt.bindLong(2, seqId);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
 
        Long sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindLong(9, sendTime);
        }
 
        Boolean isGroup = entity.getIsGroup();
        if (isGroup != null) {
            // Booleans are stored as integers, with true as 1 and false as 0. readEntity turns any
            // non-zero value back into true.
            stmt.bindLong(10, isGroup ? 1L: 0L);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DealMessage entity) {
        stmt.clearBindings();
 
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
 
        Long seqId = entity.getSeqId();
        if (seqId != null) {
            stmt.bindLong(2, seqId);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
 
        Long sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindLong(9, sendTime);
        }
 
        Boolean isGroup = entity.getIsGroup();
        if (isGroup != null) {
            stmt.bindLong(10, isGroup ? 1L: 0L);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
    }

    @Override
    protected final void attachEntity(DealMessage entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, so the entity holds the same session
        // as this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DealMessage readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. With offset 3, mid
        // comes from column 3, isGroup from column 12 and groupName from column 13. Each column is
        // checked with isNull, so a NULL cell becomes a Java null rather than 0.
        DealMessage entity = new DealMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seqId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // sendTime
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isGroup
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // groupName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DealMessage entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the constructor
        // variant. The object identity is kept, while every field, mid included, is overwritten
        // from the row.
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeqId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setSendTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setIsGroup(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setGroupName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DealMessage entity, long rowId) {
        // Writes the rowid that SQLite assigned back into mid. Because MID aliases the rowid, an
        // insert that received rowid 42 leaves mid at 42, the same value stored in the column.
        entity.setMid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DealMessage entity) {
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DealMessage entity) {
        // Unlike getKey, this has no null check, so the entity must not be null. A false result
        // means mid is unset.
        return entity.getMid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert, which writes the new key
        // into the entity after an insert.
        return true;
    }
    
}
