/*
 * Maps GroupMember objects to rows of GROUP_MEMBER and back for the AbstractDao base class, which
 * runs inserts, updates and queries through the hooks here. Writes go through bindValues, which
 * fills parameters 1 to 7 in the column order that createTable declares. Reads go through readKey
 * and readEntity, which take the same columns from a cursor starting at a caller-given offset.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity so getKey can
 * address the row later. Adding or moving a column means changing the table SQL, Properties, both
 * bindValues overloads and both readEntity methods together.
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
 * DAO for table "GROUP_MEMBER", with id as key.
 */
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, the number readEntity adds to the
         * offset and one less than the bind index. Only Id is marked as primary key, and it maps
         * to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, long.class, "cid", false, "CID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property IsActive = new Property(4, boolean.class, "isActive", false, "IS_ACTIVE");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property IsGag = new Property(6, boolean.class, "isGag", false, "IS_GAG");
    }


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix guards both the table and its index, so running this on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (CID, UID) makes a plain insert of a pair that already exists fail.
        // SQLite treats NULLs as distinct, so several rows with the same CID and a null UID are
        // still allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"UID\" TEXT," + // 2: uid
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 4: isActive
                "\"PINYIN\" TEXT," + // 5: pinyin
                "\"IS_GAG\" INTEGER NOT NULL );"); // 6: isGag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_MEMBER_CID_UID ON \"GROUP_MEMBER\"" +
                " (\"CID\" ASC,\"UID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Null fields are skipped rather than bound, so clearing first makes a skipped slot read
        // as NULL instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert the AUTOINCREMENT column receives a
        // fresh row id, which updateKeyAfterInsert then stores back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        // Flags are stored as 1 or 0 in NOT NULL columns; readEntity turns any nonzero value back
        // into true.
        stmt.bindLong(5, entity.getIsActive() ? 1L: 0L);
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
        stmt.bindLong(7, entity.getIsGag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        // Mirrors the DatabaseStatement overload for the plain Android statement path; both must
        // bind the same index for each field.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getIsActive() ? 1L: 0L);
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
        stmt.bindLong(7, entity.getIsGag() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. With offset 0, cid comes from column 1; with an offset of
        // 3 (three other columns ahead of the entity's in the cursor), it comes from column 4.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.getShort(offset + 4) != 0, // isActive
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pinyin
            cursor.getShort(offset + 6) != 0 // isGag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Refills an existing instance using the same columns and conversions as the two-argument
        // readEntity, and sets id to null when that column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getLong(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsActive(cursor.getShort(offset + 4) != 0);
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsGag(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupMember entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that instances can be changed in place, as the setter-based readEntity and
        // updateKeyAfterInsert require.
        return true;
    }
    
}
