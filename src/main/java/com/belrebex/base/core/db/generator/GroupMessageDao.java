/*
 * Converts GroupMessage objects to and from rows of GROUP_MESSAGE for the AbstractDao base class.
 * Writes pass through bindValues, which fills parameters 1 to 21 in the column order declared by
 * createTable. Reads pass through readKey and readEntity, which take the same 21 columns from a
 * cursor starting at a caller-supplied offset. The key column is named MID rather than "_id", and
 * after an insert updateKeyAfterInsert copies the assigned row id into the entity. Nullable text
 * and the three wrapper Boolean flags map to SQL NULL; every other column is NOT NULL and is
 * always bound.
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
 * DAO for table "GROUP_MESSAGE", with mid as key.
 */
public class GroupMessageDao extends AbstractDao<GroupMessage, Long> {

    public static final String TABLENAME = "GROUP_MESSAGE";

    /**
     * Properties of entity GroupMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 20 and equal the offsets readEntity adds. The bind index is
         * always the ordinal plus one; for example, Extra is ordinal 14 and parameter 15.
         */
        public final static Property Mid = new Property(0, Long.class, "mid", true, "MID");
        public final static Property SeqId = new Property(1, long.class, "seqId", false, "SEQ_ID");
        public final static Property Cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property NeedBack = new Property(9, boolean.class, "needBack", false, "NEED_BACK");
        public final static Property IsBida = new Property(10, boolean.class, "isBida", false, "IS_BIDA");
        public final static Property Unreadcount = new Property(11, int.class, "unreadcount", false, "UNREADCOUNT");
        public final static Property IsRead = new Property(12, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsReadSuccess = new Property(13, boolean.class, "isReadSuccess", false, "IS_READ_SUCCESS");
        public final static Property Extra = new Property(14, String.class, "extra", false, "EXTRA");
        public final static Property IsMsmSend = new Property(15, boolean.class, "isMsmSend", false, "IS_MSM_SEND");
        /**
         * These three are declared with Boolean.class, not boolean.class, to match their nullable
         * INTEGER columns.
         */
        public final static Property IsDelete = new Property(16, Boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property IsClound = new Property(17, Boolean.class, "isClound", false, "IS_CLOUND");
        public final static Property IsAtMe = new Property(18, Boolean.class, "isAtMe", false, "IS_AT_ME");
        public final static Property ParentMid = new Property(19, long.class, "parentMid", false, "PARENT_MID");
        public final static Property TextHasLink = new Property(20, boolean.class, "textHasLink", false, "TEXT_HAS_LINK");
    }


    public GroupMessageDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table is created; no index beyond the primary key is declared, so nothing here
        // enforces uniqueness on CID, UID or SEQ_ID.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the SQLite row id. An
        // insert with mid null takes one more than the largest existing MID, which can reuse the
        // number of a deleted top row. An explicit mid is stored as given, and a plain insert of a
        // duplicate fails.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MESSAGE\" (" + //
                "\"MID\" INTEGER PRIMARY KEY ," + // 0: mid
                "\"SEQ_ID\" INTEGER NOT NULL ," + // 1: seqId
                "\"CID\" TEXT," + // 2: cid
                "\"UID\" TEXT," + // 3: uid
                "\"NAME\" TEXT," + // 4: name
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CONTENT\" TEXT," + // 6: content
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"NEED_BACK\" INTEGER NOT NULL ," + // 9: needBack
                "\"IS_BIDA\" INTEGER NOT NULL ," + // 10: isBida
                "\"UNREADCOUNT\" INTEGER NOT NULL ," + // 11: unreadcount
                "\"IS_READ\" INTEGER NOT NULL ," + // 12: isRead
                "\"IS_READ_SUCCESS\" INTEGER NOT NULL ," + // 13: isReadSuccess
                "\"EXTRA\" TEXT," + // 14: extra
                "\"IS_MSM_SEND\" INTEGER NOT NULL ," + // 15: isMsmSend
                "\"IS_DELETE\" INTEGER," + // 16: isDelete
                "\"IS_CLOUND\" INTEGER," + // 17: isClound
                "\"IS_AT_ME\" INTEGER," + // 18: isAtMe
                "\"PARENT_MID\" INTEGER NOT NULL ," + // 19: parentMid
                "\"TEXT_HAS_LINK\" INTEGER NOT NULL );"); // 20: textHasLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops every stored message; createTable must run again before any other method here
        // touches the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMessage entity) {
        // Null values are skipped rather than bound, so clearing first makes each skipped slot
        // read as NULL instead of the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // With mid null, parameter 1 stays NULL and SQLite picks the key as described for
        // createTable.
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
        stmt.bindLong(2, entity.getSeqId());
 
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
        // type, status and unreadcount are ints widened to long for binding; readEntity narrows
        // them back with getInt.
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getStatus());
        // Primitive flags are written as 1 or 0 and read back with getShort(...) != 0, so any
        // nonzero stored value becomes true.
        stmt.bindLong(10, entity.getNeedBack() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsBida() ? 1L: 0L);
        stmt.bindLong(12, entity.getUnreadcount());
        stmt.bindLong(13, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsReadSuccess() ? 1L: 0L);
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(15, extra);
        }
        stmt.bindLong(16, entity.getIsMsmSend() ? 1L: 0L);
 
        // Nullable flags keep three states: true binds 1, false binds 0 and null leaves the slot
        // NULL. For example, isAtMe null stores NULL in IS_AT_ME, and readEntity returns null, not
        // false.
        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(17, isDelete ? 1L: 0L);
        }
 
        Boolean isClound = entity.getIsClound();
        if (isClound != null) {
            stmt.bindLong(18, isClound ? 1L: 0L);
        }
 
        Boolean isAtMe = entity.getIsAtMe();
        if (isAtMe != null) {
            stmt.bindLong(19, isAtMe ? 1L: 0L);
        }
        stmt.bindLong(20, entity.getParentMid());
        stmt.bindLong(21, entity.getTextHasLink() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMessage entity) {
        // Mirrors the DatabaseStatement overload for the plain Android statement path; the two
        // must bind the same index and conversion for each field.
        stmt.clearBindings();
 
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
        stmt.bindLong(2, entity.getSeqId());
 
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
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getNeedBack() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsBida() ? 1L: 0L);
        stmt.bindLong(12, entity.getUnreadcount());
        stmt.bindLong(13, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsReadSuccess() ? 1L: 0L);
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(15, extra);
        }
        stmt.bindLong(16, entity.getIsMsmSend() ? 1L: 0L);
 
        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(17, isDelete ? 1L: 0L);
        }
 
        Boolean isClound = entity.getIsClound();
        if (isClound != null) {
            stmt.bindLong(18, isClound ? 1L: 0L);
        }
 
        Boolean isAtMe = entity.getIsAtMe();
        if (isAtMe != null) {
            stmt.bindLong(19, isAtMe ? 1L: 0L);
        }
        stmt.bindLong(20, entity.getParentMid());
        stmt.bindLong(21, entity.getTextHasLink() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds MID; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. With offset 0, content comes from column 6; with an
        // offset of 2 (two other columns ahead of the entity's in the cursor), it comes from
        // column 8.
        GroupMessage entity = new GroupMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mid
            cursor.getLong(offset + 1), // seqId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getLong(offset + 7), // time
            cursor.getInt(offset + 8), // status
            cursor.getShort(offset + 9) != 0, // needBack
            cursor.getShort(offset + 10) != 0, // isBida
            cursor.getInt(offset + 11), // unreadcount
            cursor.getShort(offset + 12) != 0, // isRead
            cursor.getShort(offset + 13) != 0, // isReadSuccess
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // extra
            cursor.getShort(offset + 15) != 0, // isMsmSend
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isDelete
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isClound
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isAtMe
            cursor.getLong(offset + 19), // parentMid
            cursor.getShort(offset + 20) != 0 // textHasLink
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupMessage entity, int offset) {
        // Refills an existing instance from the same columns and conversions as the two-argument
        // readEntity, so the two must change together.
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeqId(cursor.getLong(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setNeedBack(cursor.getShort(offset + 9) != 0);
        entity.setIsBida(cursor.getShort(offset + 10) != 0);
        entity.setUnreadcount(cursor.getInt(offset + 11));
        entity.setIsRead(cursor.getShort(offset + 12) != 0);
        entity.setIsReadSuccess(cursor.getShort(offset + 13) != 0);
        entity.setExtra(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsMsmSend(cursor.getShort(offset + 15) != 0);
        // isNull is checked before getShort so that a NULL flag comes back as null rather than as
        // a converted value.
        entity.setIsDelete(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsClound(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setIsAtMe(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setParentMid(cursor.getLong(offset + 19));
        entity.setTextHasLink(cursor.getShort(offset + 20) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupMessage entity, long rowId) {
        entity.setMid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupMessage entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMessage entity) {
        return entity.getMid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that instances can be changed in place, as the setter-based readEntity and
        // updateKeyAfterInsert need.
        return true;
    }
    
}
