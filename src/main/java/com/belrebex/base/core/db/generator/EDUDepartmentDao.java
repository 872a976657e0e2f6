/*
 * Maps EDUDepartment objects to the EDUDEPARTMENT table for greenDAO's AbstractDao, which calls
 * these hooks when it inserts, updates and loads rows. The 12 columns keep one shared order, from
 * id at 0 to type at 11, across Properties, the CREATE statement, the 1-based bind positions and
 * the cursor offsets, so a column change must touch all of them. No session is stored or passed to
 * entities, and unlike DEPARTMENT the table gets no unique index.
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
 * DAO for table "EDUDEPARTMENT", with id as key.
 */
public class EDUDepartmentDao extends AbstractDao<EDUDepartment, Long> {

    public static final String TABLENAME = "EDUDEPARTMENT";

    /**
     * Properties of entity EDUDepartment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the key, and it maps to _id. OrgId is declared with long.class, matching its
         * NOT NULL column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DepartmentId = new Property(1, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property OrgId = new Property(3, long.class, "orgId", false, "ORG_ID");
        public final static Property ParentId = new Property(4, long.class, "parentId", false, "PARENT_ID");
        public final static Property ParentIds = new Property(5, String.class, "parentIds", false, "PARENT_IDS");
        public final static Property Sequence = new Property(6, int.class, "sequence", false, "SEQUENCE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property UserCounts = new Property(8, long.class, "userCounts", false, "USER_COUNTS");
        public final static Property OrgName = new Property(9, String.class, "orgName", false, "ORG_NAME");
        public final static Property Version = new Property(10, long.class, "version", false, "VERSION");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
    }


    public EDUDepartmentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class, and this DAO does not keep it.
     */
    public EDUDepartmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted rows. With ifNotExists
        // set, the CREATE does nothing on an existing table. Nothing here enforces unique
        // department ids, so two rows with the same ORG_ID and DEPARTMENT_ID can both be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"EDUDEPARTMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 1: departmentId
                "\"NAME\" TEXT," + // 2: name
                "\"ORG_ID\" INTEGER NOT NULL ," + // 3: orgId
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 4: parentId
                "\"PARENT_IDS\" TEXT," + // 5: parentIds
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 6: sequence
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"USER_COUNTS\" INTEGER NOT NULL ," + // 8: userCounts
                "\"ORG_NAME\" TEXT," + // 9: orgName
                "\"VERSION\" INTEGER NOT NULL ," + // 10: version
                "\"TYPE\" INTEGER NOT NULL );"); // 11: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EDUDEPARTMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EDUDepartment entity) {
        // Positions 1 to 12 follow the column order. After clearBindings, a null id leaves
        // position 1 NULL, so SQLite assigns the next _id, while primitive fields are always
        // bound.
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
        // Unlike in DepartmentDao, orgId is bound unconditionally because the field is a primitive
        // long. An unset value is written as 0.
        stmt.bindLong(4, entity.getOrgId());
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
        // type is the last column, at position 12 here compared with 13 in DepartmentDao, because
        // this table has no AVATAR column.
        stmt.bindLong(12, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EDUDepartment entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. The two must
        // stay identical, position by position.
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
        stmt.bindLong(4, entity.getOrgId());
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
        stmt.bindLong(12, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, so a missing key is not read as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EDUDepartment readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 5, orgId is read
        // from column 8 and type from column 16, and only id and the String columns are checked
        // for NULL.
        EDUDepartment entity = new EDUDepartment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // departmentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // orgId
            cursor.getLong(offset + 4), // parentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentIds
            cursor.getInt(offset + 6), // sequence
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.getLong(offset + 8), // userCounts
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // orgName
            cursor.getLong(offset + 10), // version
            cursor.getInt(offset + 11) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EDUDepartment entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field, id included, with the
        // row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDepartmentId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgId(cursor.getLong(offset + 3));
        entity.setParentId(cursor.getLong(offset + 4));
        entity.setParentIds(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSequence(cursor.getInt(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserCounts(cursor.getLong(offset + 8));
        entity.setOrgName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVersion(cursor.getLong(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EDUDepartment entity, long rowId) {
        // Copies the insert's rowid into id. The two are the same value because _id is INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EDUDepartment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EDUDepartment entity) {
        // Calls getId directly, so the entity must be non-null, unlike getKey, which accepts null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class set the generated key on the entity after an insert,
        // through updateKeyAfterInsert.
        return true;
    }
    
}
