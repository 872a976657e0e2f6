/*
 * Maps JoinGroupEntity objects to the seven-column JOIN_GROUP_ENTITY table for greenDAO's
 * AbstractDao. Its id is a nullable Long. A null id is left unbound on insert so SQLite picks a
 * new value, and updateKeyAfterInsert then writes that value back into the entity. hasKey uses the
 * null id to tell entities not yet stored from stored ones. Properties, createTable, both
 * bindValues overloads and both readEntity forms share one column order that must change together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.JoinGroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOIN_GROUP_ENTITY", with id as key.
 */
public class JoinGroupEntityDao extends AbstractDao<JoinGroupEntity, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which don't use this constant.
     */
    public static final String TABLENAME = "JOIN_GROUP_ENTITY";

    /**
     * Properties of entity JoinGroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id uses the boxed Long type, which lets an entity carry no key before its first insert.
         * Its ordinal 0 is the cursor offset and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property SrcName = new Property(5, String.class, "srcName", false, "SRC_NAME");
        /**
         * Status is a primitive int, so it is always bound and its column is NOT NULL.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
    }


    public JoinGroupEntityDao(DaoConfig config) {
        super(config);
    }
    
    public JoinGroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before in this table, so
        // ids of deleted rows are not reused. GROUP_ID and STATUS are NOT NULL to match their
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_GROUP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"UID\" TEXT," + // 3: uid
                "\"NAME\" TEXT," + // 4: name
                "\"SRC_NAME\" TEXT," + // 5: srcName
                "\"STATUS\" INTEGER NOT NULL );"); // 6: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings every parameter is NULL. id, groupName, uid, name and srcName are bound
     * only when non-null, while groupId and status are always bound. For example, an entity with
     * id null, groupId 5, status 1 and all strings null binds only indexes 2 and 7, and the insert
     * gets a new id from SQLite.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JoinGroupEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupId());
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String srcName = entity.getSrcName();
        if (srcName != null) {
            stmt.bindString(6, srcName);
        }
        stmt.bindLong(7, entity.getStatus());
    }

    /**
     * Raw SQLiteStatement twin of the overload above, with the same indexes and null rules; change
     * both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JoinGroupEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupId());
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String srcName = entity.getSrcName();
        if (srcName != null) {
            stmt.bindString(6, srcName);
        }
        stmt.bindLong(7, entity.getStatus());
    }

    /**
     * Returns the id column at offset, or null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds an entity from the row starting at offset. The id and the four strings come back as
     * null when their column is NULL; groupId and status are read directly.
     */
    @Override
    public JoinGroupEntity readEntity(Cursor cursor, int offset) {
        JoinGroupEntity entity = new JoinGroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // srcName
            cursor.getInt(offset + 6) // status
        );
        return entity;
    }
     
    /**
     * Same offsets and null handling as the constructor form, applied to an existing entity,
     * including its id.
     */
    @Override
    public void readEntity(Cursor cursor, JoinGroupEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSrcName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
     }
    
    /**
     * Stores the row id of the insert in the entity and returns it as the key. This is the value
     * SQLite chose when id was null, or the bound id otherwise.
     */
    @Override
    protected final Long updateKeyAfterInsert(JoinGroupEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity gives a null key.
     */
    @Override
    public Long getKey(JoinGroupEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed exactly when its id is non-null. The argument itself must not be
     * null, since getId is called on it directly.
     */
    @Override
    public boolean hasKey(JoinGroupEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
