/*
 * Maps RolodexGroupEntity objects to rows of the ROLODEX_GROUP_ENTITY table for greenDAO's
 * AbstractDao, which runs the statements and calls back into these methods. One column order (id,
 * groupId, groupName) is shared by the Properties ordinals, the table definition, the 1-based bind
 * indices and the cursor offsets. Bind index n + 1 and cursor offset + n refer to the column at
 * ordinal n. A unique index on GROUP_ID allows at most one row per group id, so inserting a second
 * entity with the same groupId fails.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.RolodexGroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROLODEX_GROUP_ENTITY", with id as key.
 */
public class RolodexGroupEntityDao extends AbstractDao<RolodexGroupEntity, Long> {

    public static final String TABLENAME = "ROLODEX_GROUP_ENTITY";

    /**
     * Properties of entity RolodexGroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give column positions; only Id is the primary key, stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
    }


    public RolodexGroupEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RolodexGroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the table and the index, so with true a repeated call skips both instead of
        // throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GROUP_ID alone is unique, e.g. two inserts with groupId 3 fail on the second one.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLODEX_GROUP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"GROUP_NAME\" TEXT);"); // 2: groupName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ROLODEX_GROUP_ENTITY_GROUP_ID ON \"ROLODEX_GROUP_ENTITY\"" +
                " (\"GROUP_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROLODEX_GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RolodexGroupEntity entity) {
        // Clearing first means each parameter left unbound below is NULL rather than the value
        // from the entity bound before it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite assigns the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // groupId is a primitive in a NOT NULL column, so it is always bound.
        stmt.bindLong(2, entity.getGroupId());
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RolodexGroupEntity entity) {
        // Must bind exactly as the DatabaseStatement overload does.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RolodexGroupEntity readEntity(Cursor cursor, int offset) {
        // Reads columns at offset + 0..2 and passes them in constructor parameter order, which
        // must follow the columns.
        RolodexGroupEntity entity = new RolodexGroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // groupName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RolodexGroupEntity entity, int offset) {
        // Fills an existing instance with the same offsets as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RolodexGroupEntity entity, long rowId) {
        // Stores the row id SQLite assigned so later updates and deletes target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RolodexGroupEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RolodexGroupEntity entity) {
        // Dereferences the entity, so a null argument is not allowed here.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
