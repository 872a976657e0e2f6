/*
 * Maps RecentFileEntity objects to the RECENT_FILE_ENTITY table through greenDAO's AbstractDao,
 * using thirteen columns from the AUTOINCREMENT _id to PATHS. bindValues writes an object into
 * statement parameters 1 to 13 for inserts and updates, updateKeyAfterInsert stores the new row
 * id, and readKey and readEntity rebuild objects from cursor rows. createTable also builds a
 * unique index on KEY, so no two rows can share the same non-null key. The Properties ordinals,
 * column order, bind indexes and cursor offsets must stay aligned. So must the argument order of
 * the RecentFileEntity constructor called in readEntity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.RecentFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENT_FILE_ENTITY", with id as key.
 */
public class RecentFileEntityDao extends AbstractDao<RecentFileEntity, Long> {

    public static final String TABLENAME = "RECENT_FILE_ENTITY";

    /**
     * Properties of entity RecentFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bind index n+1 and cursor column offset+n; for example, IsPublicFile at
         * ordinal 11 is bound at 12 and read from offset+11. Id is the primary key; Key is an
         * ordinary column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property DirId = new Property(3, long.class, "dirId", false, "DIR_ID");
        public final static Property ShareId = new Property(4, long.class, "shareId", false, "SHARE_ID");
        public final static Property ShareType = new Property(5, int.class, "shareType", false, "SHARE_TYPE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Hashval = new Property(7, String.class, "hashval", false, "HASHVAL");
        public final static Property OrgId = new Property(8, long.class, "orgId", false, "ORG_ID");
        public final static Property FileSize = new Property(9, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property OptType = new Property(10, int.class, "optType", false, "OPT_TYPE");
        public final static Property IsPublicFile = new Property(11, boolean.class, "isPublicFile", false, "IS_PUBLIC_FILE");
        public final static Property Paths = new Property(12, String.class, "paths", false, "PATHS");
    }


    public RecentFileEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RecentFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Long, int and boolean fields get NOT NULL INTEGER columns, with the boolean kept as 0 or
        // 1, while String fields get nullable TEXT. The index statement reuses constraint: with
        // ifNotExists true, both the table and the index are skipped when present, and otherwise a
        // second call fails. The unique index rejects an insert whose KEY equals an existing one,
        // while SQLite still lets several rows hold a NULL KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"NAME\" TEXT," + // 2: name
                "\"DIR_ID\" INTEGER NOT NULL ," + // 3: dirId
                "\"SHARE_ID\" INTEGER NOT NULL ," + // 4: shareId
                "\"SHARE_TYPE\" INTEGER NOT NULL ," + // 5: shareType
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"HASHVAL\" TEXT," + // 7: hashval
                "\"ORG_ID\" INTEGER NOT NULL ," + // 8: orgId
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 9: fileSize
                "\"OPT_TYPE\" INTEGER NOT NULL ," + // 10: optType
                "\"IS_PUBLIC_FILE\" INTEGER NOT NULL ," + // 11: isPublicFile
                "\"PATHS\" TEXT);"); // 12: paths
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECENT_FILE_ENTITY_KEY ON \"RECENT_FILE_ENTITY\"" +
                " (\"KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its KEY index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentFileEntity entity) {
        // Clearing first makes each unbound parameter SQL NULL. Without it, a null key, name,
        // hashval or paths would carry over from the previous row bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        // A null key is left unbound and stored as NULL, which the unique index does not count as
        // a clash.
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getDirId());
        stmt.bindLong(5, entity.getShareId());
        stmt.bindLong(6, entity.getShareType());
        stmt.bindLong(7, entity.getTime());
 
        String hashval = entity.getHashval();
        if (hashval != null) {
            stmt.bindString(8, hashval);
        }
        stmt.bindLong(9, entity.getOrgId());
        stmt.bindLong(10, entity.getFileSize());
        stmt.bindLong(11, entity.getOptType());
        // The boolean becomes 1 for true and 0 for false.
        stmt.bindLong(12, entity.getIsPublicFile() ? 1L: 0L);
 
        String paths = entity.getPaths();
        if (paths != null) {
            stmt.bindString(13, paths);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentFileEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getDirId());
        stmt.bindLong(5, entity.getShareId());
        stmt.bindLong(6, entity.getShareType());
        stmt.bindLong(7, entity.getTime());
 
        String hashval = entity.getHashval();
        if (hashval != null) {
            stmt.bindString(8, hashval);
        }
        stmt.bindLong(9, entity.getOrgId());
        stmt.bindLong(10, entity.getFileSize());
        stmt.bindLong(11, entity.getOptType());
        stmt.bindLong(12, entity.getIsPublicFile() ? 1L: 0L);
 
        String paths = entity.getPaths();
        if (paths != null) {
            stmt.bindString(13, paths);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecentFileEntity readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_PUBLIC_FILE reads as true, so a stored 1 gives true and 0 gives false.
        // The numeric columns skip isNull because the schema forbids NULL there.
        RecentFileEntity entity = new RecentFileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // dirId
            cursor.getLong(offset + 4), // shareId
            cursor.getInt(offset + 5), // shareType
            cursor.getLong(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hashval
            cursor.getLong(offset + 8), // orgId
            cursor.getLong(offset + 9), // fileSize
            cursor.getInt(offset + 10), // optType
            cursor.getShort(offset + 11) != 0, // isPublicFile
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // paths
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentFileEntity entity, int offset) {
        // Overwrites each field of an existing object in place, using the same offsets and
        // conversions as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDirId(cursor.getLong(offset + 3));
        entity.setShareId(cursor.getLong(offset + 4));
        entity.setShareType(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setHashval(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrgId(cursor.getLong(offset + 8));
        entity.setFileSize(cursor.getLong(offset + 9));
        entity.setOptType(cursor.getInt(offset + 10));
        entity.setIsPublicFile(cursor.getShort(offset + 11) != 0);
        entity.setPaths(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecentFileEntity entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the row id SQLite returns is the key itself and is
        // stored on the object.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecentFileEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentFileEntity entity) {
        // Needs a non-null entity. A null id means the object has not been stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True allows AbstractDao to refill an existing object through the in-place readEntity.
        return true;
    }
    
}
