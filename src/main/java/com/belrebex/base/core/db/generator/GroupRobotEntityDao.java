/*
 * Converts GroupRobotEntity objects to and from rows of GROUP_ROBOT_ENTITY for the AbstractDao
 * base class. bindValues fills parameters 1 to 12 in the column order declared by createTable, and
 * readKey and readEntity read the same 12 columns from a cursor beginning at a caller-supplied
 * offset. The id and six text columns may be NULL; the five long and boolean columns are NOT NULL
 * and are always bound. After an insert, updateKeyAfterInsert copies the database-assigned _id
 * into the entity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.GroupRobotEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_ROBOT_ENTITY", with id as key.
 */
public class GroupRobotEntityDao extends AbstractDao<GroupRobotEntity, Long> {

    public static final String TABLENAME = "GROUP_ROBOT_ENTITY";

    /**
     * Properties of entity GroupRobotEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 equal the offsets readEntity adds, and each bind index is the ordinal
         * plus one; for example, AppId is ordinal 11 and parameter 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RobotId = new Property(1, String.class, "robotId", false, "ROBOT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Describe = new Property(3, String.class, "describe", false, "DESCRIBE");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property CreateId = new Property(5, String.class, "createId", false, "CREATE_ID");
        public final static Property GroupId = new Property(6, long.class, "groupId", false, "GROUP_ID");
        public final static Property OrgId = new Property(7, long.class, "orgId", false, "ORG_ID");
        public final static Property IsOpen = new Property(8, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property OpenTime = new Property(10, long.class, "openTime", false, "OPEN_TIME");
        public final static Property AppId = new Property(11, String.class, "appId", false, "APP_ID");
    }


    public GroupRobotEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GroupRobotEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // No index other than the primary key is created, so the same ROBOT_ID can be stored more
        // than once, even for one GROUP_ID.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert with a null id gets a row id
        // never used before in this table, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ROBOT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROBOT_ID\" TEXT," + // 1: robotId
                "\"NAME\" TEXT," + // 2: name
                "\"DESCRIBE\" TEXT," + // 3: describe
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"CREATE_ID\" TEXT," + // 5: createId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 6: groupId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 7: orgId
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 8: isOpen
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"OPEN_TIME\" INTEGER NOT NULL ," + // 10: openTime
                "\"APP_ID\" TEXT);"); // 11: appId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops every stored robot row; createTable must run again before any other method here
        // touches the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ROBOT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupRobotEntity entity) {
        // Null strings are skipped rather than bound, so clearing first makes each skipped slot
        // read as NULL rather than a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String robotId = entity.getRobotId();
        if (robotId != null) {
            stmt.bindString(2, robotId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(4, describe);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(6, createId);
        }
        // groupId, orgId, createTime and openTime are primitive longs, so an unset value is
        // written as 0, never NULL.
        stmt.bindLong(7, entity.getGroupId());
        stmt.bindLong(8, entity.getOrgId());
        // isOpen is stored as 1 or 0 and read back with getShort(...) != 0, so any nonzero value
        // becomes true.
        stmt.bindLong(9, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getOpenTime());
 
        // appId is the last column, so it binds parameter 12 and is read at offset + 11.
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(12, appId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupRobotEntity entity) {
        // Mirrors the DatabaseStatement overload for the plain Android statement path; both must
        // bind the same index for each field.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String robotId = entity.getRobotId();
        if (robotId != null) {
            stmt.bindString(2, robotId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(4, describe);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(6, createId);
        }
        stmt.bindLong(7, entity.getGroupId());
        stmt.bindLong(8, entity.getOrgId());
        stmt.bindLong(9, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getOpenTime());
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(12, appId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds _id; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupRobotEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the GroupRobotEntity constructor in column order. With offset 0, groupId
        // comes from column 6; with an offset of 4, it comes from column 10.
        GroupRobotEntity entity = new GroupRobotEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // robotId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // describe
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createId
            cursor.getLong(offset + 6), // groupId
            cursor.getLong(offset + 7), // orgId
            cursor.getShort(offset + 8) != 0, // isOpen
            cursor.getLong(offset + 9), // createTime
            cursor.getLong(offset + 10), // openTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // appId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupRobotEntity entity, int offset) {
        // Refills an existing instance from the same columns and conversions as the two-argument
        // readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRobotId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescribe(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupId(cursor.getLong(offset + 6));
        entity.setOrgId(cursor.getLong(offset + 7));
        entity.setIsOpen(cursor.getShort(offset + 8) != 0);
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setOpenTime(cursor.getLong(offset + 10));
        entity.setAppId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupRobotEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY table rowId is the new _id itself; storing it makes hasKey
        // true for this entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupRobotEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupRobotEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that instances can be changed in place, as the setter-based readEntity and
        // updateKeyAfterInsert need.
        return true;
    }
    
}
