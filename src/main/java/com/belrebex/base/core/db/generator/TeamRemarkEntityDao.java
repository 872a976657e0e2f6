/*
 * Maps TeamRemarkEntity to the TEAM_REMARK_ENTITY table through greenDAO's AbstractDao, using the
 * same pattern as the other DAOs: bindValues writes an entity, readEntity rebuilds or refills one,
 * and updateKeyAfterInsert stores the new row id. Column order must agree across Properties,
 * createTable, the 1-based bind indexes and the 0-based cursor offsets. The key is an _id column
 * with AUTOINCREMENT. The three String columns and the key are nullable and keep null checks on
 * both write and read. The other five columns are primitives declared NOT NULL, bound and read
 * without checks.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.TeamRemarkEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM_REMARK_ENTITY", with id as key.
 */
public class TeamRemarkEntityDao extends AbstractDao<TeamRemarkEntity, Long> {

    /**
     * Table name exposed to callers. createTable and dropTable spell it out literally.
     */
    public static final String TABLENAME = "TEAM_REMARK_ENTITY";

    /**
     * Properties of entity TeamRemarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key and the three Strings can be null. remarkId, teamId, showTime, isAllIn and
         * index use primitive classes, which is why their columns carry NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemarkId = new Property(1, long.class, "remarkId", false, "REMARK_ID");
        public final static Property TeamId = new Property(2, long.class, "teamId", false, "TEAM_ID");
        public final static Property Creator = new Property(3, String.class, "creator", false, "CREATOR");
        public final static Property Leaders = new Property(4, String.class, "leaders", false, "LEADERS");
        public final static Property ShowTime = new Property(5, long.class, "showTime", false, "SHOW_TIME");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property IsAllIn = new Property(7, boolean.class, "isAllIn", false, "IS_ALL_IN");
        public final static Property Index = new Property(8, int.class, "index", false, "INDEX");
    }


    public TeamRemarkEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeamRemarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_REMARK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMARK_ID\" INTEGER NOT NULL ," + // 1: remarkId
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 2: teamId
                "\"CREATOR\" TEXT," + // 3: creator
                "\"LEADERS\" TEXT," + // 4: leaders
                "\"SHOW_TIME\" INTEGER NOT NULL ," + // 5: showTime
                "\"CONTENT\" TEXT," + // 6: content
                "\"IS_ALL_IN\" INTEGER NOT NULL ," + // 7: isAllIn
                "\"INDEX\" INTEGER NOT NULL );"); // 8: index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_REMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamRemarkEntity entity) {
        // Clearing resets all parameters to NULL, so a null id, creator, leaders or content is
        // stored as NULL instead of a value left from the previous row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite assign the next id on insert.
            stmt.bindLong(1, id);
        }
        // Primitive fields cannot be null, so they are bound on every call with no check.
        stmt.bindLong(2, entity.getRemarkId());
        stmt.bindLong(3, entity.getTeamId());
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(4, creator);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(5, leaders);
        }
        stmt.bindLong(6, entity.getShowTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // isAllIn is stored as 1 for true and 0 for false.
        stmt.bindLong(8, entity.getIsAllIn() ? 1L: 0L);
        stmt.bindLong(9, entity.getIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamRemarkEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemarkId());
        stmt.bindLong(3, entity.getTeamId());
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(4, creator);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(5, leaders);
        }
        stmt.bindLong(6, entity.getShowTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getIsAllIn() ? 1L: 0L);
        stmt.bindLong(9, entity.getIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the first column of the entity's block reads as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeamRemarkEntity readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked with isNull. The primitive ones are read directly
        // because the schema forbids NULL in them.
        TeamRemarkEntity entity = new TeamRemarkEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // remarkId
            cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // creator
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // leaders
            cursor.getLong(offset + 5), // showTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getShort(offset + 7) != 0, // isAllIn
            cursor.getInt(offset + 8) // index
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeamRemarkEntity entity, int offset) {
        // Overwrites each field of an existing instance, setting the nullable ones to null where
        // the row has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemarkId(cursor.getLong(offset + 1));
        entity.setTeamId(cursor.getLong(offset + 2));
        entity.setCreator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLeaders(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowTime(cursor.getLong(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads back as true.
        entity.setIsAllIn(cursor.getShort(offset + 7) != 0);
        entity.setIndex(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeamRemarkEntity entity, long rowId) {
        // The _id column is the rowid alias, so the row id returned by the insert is the new key
        // and is written into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeamRemarkEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamRemarkEntity entity) {
        // Calls the getter directly, so it expects a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that instances accept a key written back after insert.
        return true;
    }
    
}
