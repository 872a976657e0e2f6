/*
 * Maps Department objects to the DEPARTMENT table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, the bindValues overloads write an entity into statement positions 1
 * to 13, and readKey and the readEntity pair turn cursor columns back into objects. Column
 * positions are shared across Properties, the CREATE statement, the bind calls and the cursor
 * reads, so they must change together. No session is kept by this DAO or handed to entities.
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
 * DAO for table "DEPARTMENT", with id as key.
 */
public class DepartmentDao extends AbstractDao<Department, Long> {

    public static final String TABLENAME = "DEPARTMENT";

    /**
     * Properties of entity Department.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property and maps to the _id column. Properties declared with
         * primitive classes such as long.class correspond to values that can never be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DepartmentId = new Property(1, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property OrgId = new Property(3, Long.class, "orgId", false, "ORG_ID");
        public final static Property ParentId = new Property(4, long.class, "parentId", false, "PARENT_ID");
        public final static Property ParentIds = new Property(5, String.class, "parentIds", false, "PARENT_IDS");
        public final static Property Sequence = new Property(6, int.class, "sequence", false, "SEQUENCE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property UserCounts = new Property(8, long.class, "userCounts", false, "USER_COUNTS");
        public final static Property OrgName = new Property(9, String.class, "orgName", false, "ORG_NAME");
        public final static Property Version = new Property(10, long.class, "version", false, "VERSION");
        public final static Property Avatar = new Property(11, String.class, "avatar", false, "AVATAR");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
    }


    public DepartmentDao(DaoConfig config) {
        super(config);
    }
    
    public DepartmentDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class. This DAO keeps no reference of its own and
        // attaches nothing to entities.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id uses AUTOINCREMENT, so SQLite never reuses the id of a deleted row, and every column
        // behind a primitive field is NOT NULL. The unique index that follows uses the same IF NOT
        // EXISTS prefix and rejects a second row with the same ORG_ID and DEPARTMENT_ID, such as
        // org 7 with department 3 twice. Because SQLite treats NULLs as distinct in a unique
        // index, rows whose ORG_ID is NULL never conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 1: departmentId
                "\"NAME\" TEXT," + // 2: name
                "\"ORG_ID\" INTEGER," + // 3: orgId
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 4: parentId
                "\"PARENT_IDS\" TEXT," + // 5: parentIds
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 6: sequence
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"USER_COUNTS\" INTEGER NOT NULL ," + // 8: userCounts
                "\"ORG_NAME\" TEXT," + // 9: orgName
                "\"VERSION\" INTEGER NOT NULL ," + // 10: version
                "\"AVATAR\" TEXT," + // 11: avatar
                "\"TYPE\" INTEGER NOT NULL );"); // 12: type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEPARTMENT_ORG_ID_DEPARTMENT_ID ON \"DEPARTMENT\"" +
                " (\"ORG_ID\" ASC,\"DEPARTMENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not fail. SQLite removes the
        // table's unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Department entity) {
        // Nullable fields are skipped when null and so stay NULL after clearBindings. Primitive
        // fields are always bound, so an unset departmentId is stored as 0, not NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, so on insert SQLite generates the next _id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDepartmentId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long orgId = entity.getOrgId();
        if (orgId != null) {
            // orgId is bound only when present. When it is absent the column stays NULL, which
            // keeps the row out of unique-index conflicts.
            stmt.bindLong(4, orgId);
        }
        stmt.bindLong(5, entity.getParentId());
 
        String parentIds = entity.getParentIds();
        if (parentIds != null) {
            stmt.bindString(6, parentIds);
        }
        stmt.bindLong(7, entity.getSequence());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
        stmt.bindLong(9, entity.getUserCounts());
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(10, orgName);
        }
        stmt.bindLong(11, entity.getVersion());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }
        stmt.bindLong(13, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Department entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. Both must bind
        // the same 13 positions in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDepartmentId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindLong(4, orgId);
        }
        stmt.bindLong(5, entity.getParentId());
 
        String parentIds = entity.getParentIds();
        if (parentIds != null) {
            stmt.bindString(6, parentIds);
        }
        stmt.bindLong(7, entity.getSequence());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
        stmt.bindLong(9, entity.getUserCounts());
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(10, orgName);
        }
        stmt.bindLong(11, entity.getVersion());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }
        stmt.bindLong(13, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, so a missing key is not confused with 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Department readEntity(Cursor cursor, int offset) {
        // Columns read without an isNull check are the NOT NULL ones that map to primitives. For
        // example, with offset 2, departmentId comes from column 3 and type from column 14.
        Department entity = new Department( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // departmentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // orgId
            cursor.getLong(offset + 4), // parentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentIds
            cursor.getInt(offset + 6), // sequence
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.getLong(offset + 8), // userCounts
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // orgName
            cursor.getLong(offset + 10), // version
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // avatar
            cursor.getInt(offset + 12) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Department entity, int offset) {
        // Overwrites every field of the given instance, id included, using the same offsets as the
        // constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDepartmentId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setParentId(cursor.getLong(offset + 4));
        entity.setParentIds(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSequence(cursor.getInt(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserCounts(cursor.getLong(offset + 8));
        entity.setOrgName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVersion(cursor.getLong(offset + 10));
        entity.setAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Department entity, long rowId) {
        // Stores the rowid from the insert as id. Because _id is INTEGER PRIMARY KEY, that rowid
        // is also the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Department entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Department entity) {
        // Expects a non-null entity, since it calls getId without the null check that getKey has.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
