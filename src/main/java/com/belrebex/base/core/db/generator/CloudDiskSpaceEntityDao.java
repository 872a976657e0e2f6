/*
 * Maps CloudDiskSpaceEntity objects to a 14-column SQLite table through greenDAO's AbstractDao.
 * Unlike the other two DAOs shown, the key is a nullable Long on an AUTOINCREMENT "_id" column. A
 * null id therefore lets SQLite choose the key, and updateKeyAfterInsert copies it back onto the
 * object. A unique index allows at most one row per combination of org id, share type and share
 * id. Column order is shared by Properties, CREATE TABLE, the bind indexes (ordinal plus one) and
 * the cursor offsets (offset plus ordinal).
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLOUD_DISK_SPACE_ENTITY", with id as key.
 */
public class CloudDiskSpaceEntityDao extends AbstractDao<CloudDiskSpaceEntity, Long> {

    /**
     * The SQL below spells this name out, so a rename must change it in every statement as well.
     */
    public static final String TABLENAME = "CLOUD_DISK_SPACE_ENTITY";

    /**
     * Properties of entity CloudDiskSpaceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A boxed Long mapped to column "_id". It is the only key property, and it may be null
         * before the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShareId = new Property(1, long.class, "shareId", false, "SHARE_ID");
        public final static Property OrgId = new Property(2, long.class, "orgId", false, "ORG_ID");
        public final static Property ShareType = new Property(3, int.class, "shareType", false, "SHARE_TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property CreatorId = new Property(5, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreatorName = new Property(6, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property OptType = new Property(7, int.class, "optType", false, "OPT_TYPE");
        public final static Property StorageSize = new Property(8, long.class, "storageSize", false, "STORAGE_SIZE");
        public final static Property DeptId = new Property(9, long.class, "deptId", false, "DEPT_ID");
        public final static Property ChatGroupId = new Property(10, long.class, "chatGroupId", false, "CHAT_GROUP_ID");
        /**
         * OpenSafe is stored as INTEGER 1 or 0.
         */
        public final static Property OpenSafe = new Property(11, boolean.class, "openSafe", false, "OPEN_SAFE");
        public final static Property Pinyin = new Property(12, String.class, "pinyin", false, "PINYIN");
        public final static Property Time = new Property(13, long.class, "time", false, "TIME");
    }


    /**
     * Builds the DAO without a session.
     */
    public CloudDiskSpaceEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its session, forwarded to AbstractDao.
     */
    public CloudDiskSpaceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the unique index, so with ifNotExists
        // true neither statement fails on a database that already has them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. The unique index on
        // ORG_ID, SHARE_TYPE and SHARE_ID makes a plain insert of a second row with the same three
        // values fail with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_DISK_SPACE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHARE_ID\" INTEGER NOT NULL ," + // 1: shareId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 2: orgId
                "\"SHARE_TYPE\" INTEGER NOT NULL ," + // 3: shareType
                "\"NAME\" TEXT," + // 4: name
                "\"CREATOR_ID\" TEXT," + // 5: creatorId
                "\"CREATOR_NAME\" TEXT," + // 6: creatorName
                "\"OPT_TYPE\" INTEGER NOT NULL ," + // 7: optType
                "\"STORAGE_SIZE\" INTEGER NOT NULL ," + // 8: storageSize
                "\"DEPT_ID\" INTEGER NOT NULL ," + // 9: deptId
                "\"CHAT_GROUP_ID\" INTEGER NOT NULL ," + // 10: chatGroupId
                "\"OPEN_SAFE\" INTEGER NOT NULL ," + // 11: openSafe
                "\"PINYIN\" TEXT," + // 12: pinyin
                "\"TIME\" INTEGER NOT NULL );"); // 13: time
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLOUD_DISK_SPACE_ENTITY_ORG_ID_SHARE_TYPE_SHARE_ID ON \"CLOUD_DISK_SPACE_ENTITY\"" +
                " (\"ORG_ID\" ASC,\"SHARE_TYPE\" ASC,\"SHARE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes together with the table. When ifExists is false, a
        // missing table makes the call fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_DISK_SPACE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so ordinal n is bound at n+1. For example, time with ordinal 13 is
     * bound at index 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudDiskSpaceEntity entity) {
        // Clears the previous entity's values, so that an unbound id or String is written as NULL.
        stmt.clearBindings();
 
        // A null id stays unbound and is written as NULL, which makes SQLite assign the next
        // rowid. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShareId());
        stmt.bindLong(3, entity.getOrgId());
        stmt.bindLong(4, entity.getShareType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(6, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(7, creatorName);
        }
        stmt.bindLong(8, entity.getOptType());
        stmt.bindLong(9, entity.getStorageSize());
        stmt.bindLong(10, entity.getDeptId());
        stmt.bindLong(11, entity.getChatGroupId());
        // true becomes 1 and false becomes 0, and readEntity reads it back with getShort(...) !=
        // 0.
        stmt.bindLong(12, entity.getOpenSafe() ? 1L: 0L);
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(13, pinyin);
        }
        stmt.bindLong(14, entity.getTime());
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw SQLiteStatement. Both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudDiskSpaceEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShareId());
        stmt.bindLong(3, entity.getOrgId());
        stmt.bindLong(4, entity.getShareType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(6, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(7, creatorName);
        }
        stmt.bindLong(8, entity.getOptType());
        stmt.bindLong(9, entity.getStorageSize());
        stmt.bindLong(10, entity.getDeptId());
        stmt.bindLong(11, entity.getChatGroupId());
        stmt.bindLong(12, entity.getOpenSafe() ? 1L: 0L);
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(13, pinyin);
        }
        stmt.bindLong(14, entity.getTime());
    }

    /**
     * Returns null when the "_id" column at offset is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds the entity positionally from columns offset to offset+13. Only id and the String
     * columns are checked for NULL, because the rest are NOT NULL. With offset 0, pinyin is column
     * 12.
     */
    @Override
    public CloudDiskSpaceEntity readEntity(Cursor cursor, int offset) {
        CloudDiskSpaceEntity entity = new CloudDiskSpaceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // shareId
            cursor.getLong(offset + 2), // orgId
            cursor.getInt(offset + 3), // shareType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creatorId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // creatorName
            cursor.getInt(offset + 7), // optType
            cursor.getLong(offset + 8), // storageSize
            cursor.getLong(offset + 9), // deptId
            cursor.getLong(offset + 10), // chatGroupId
            cursor.getShort(offset + 11) != 0, // openSafe
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pinyin
            cursor.getLong(offset + 13) // time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the same offsets, setting id to null when
     * the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, CloudDiskSpaceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShareId(cursor.getLong(offset + 1));
        entity.setOrgId(cursor.getLong(offset + 2));
        entity.setShareType(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatorId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOptType(cursor.getInt(offset + 7));
        entity.setStorageSize(cursor.getLong(offset + 8));
        entity.setDeptId(cursor.getLong(offset + 9));
        entity.setChatGroupId(cursor.getLong(offset + 10));
        entity.setOpenSafe(cursor.getShort(offset + 11) != 0);
        entity.setPinyin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTime(cursor.getLong(offset + 13));
     }
    
    /**
     * Stores the rowid SQLite assigned. An entity inserted with a null id, into a table whose
     * largest id so far is 7, receives 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(CloudDiskSpaceEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the boxed id, which is null for a null entity or for one not yet inserted.
     */
    @Override
    public Long getKey(CloudDiskSpaceEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * true only when id is set. The entity must not be null, because getId is called on it
     * directly.
     */
    @Override
    public boolean hasKey(CloudDiskSpaceEntity entity) {
        return entity.getId() != null;
    }

    /**
     * true marks the entity mutable, as the setter-based readEntity and updateKeyAfterInsert
     * require.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
