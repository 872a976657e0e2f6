/*
 * Maps GroupSpaceFileEntity objects to rows of the GROUP_SPACE_FILE_ENTITY SQLite table. It
 * supplies the hooks greenDAO's AbstractDao calls while inserting, updating, loading and querying.
 * Sixteen columns keep one fixed order, shared by Properties, createTable, both bindValues
 * overloads and both readEntity forms, so adding or moving a column means changing all of them
 * together. The key is a primitive long stored in "_id". It is bound on every write and set again
 * from the row id after insert. Booleans are stored as 0 or 1 integers, and null strings as NULL.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_SPACE_FILE_ENTITY", with id as key.
 */
public class GroupSpaceFileEntityDao extends AbstractDao<GroupSpaceFileEntity, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which don't read this constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "GROUP_SPACE_FILE_ENTITY";

    /**
     * Properties of entity GroupSpaceFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. It equals the cursor offset readEntity
         * uses and is one less than the bind index in bindValues: Name, ordinal 4, is bound at
         * index 5 and read at offset + 4. The true flag marks Id as the primary key, mapped to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property DirId = new Property(1, long.class, "dirId", false, "DIR_ID");
        public final static Property FileSize = new Property(2, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property MimeType = new Property(5, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property Hashval = new Property(6, String.class, "hashval", false, "HASHVAL");
        public final static Property Uid = new Property(7, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(8, String.class, "userName", false, "USER_NAME");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property UploadUrl = new Property(10, String.class, "uploadUrl", false, "UPLOAD_URL");
        public final static Property LocalPath = new Property(11, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property CurrentSize = new Property(12, long.class, "currentSize", false, "CURRENT_SIZE");
        /**
         * IsDir and SendMsg are primitive booleans held in INTEGER columns, 1 for true and 0 for
         * false.
         */
        public final static Property IsDir = new Property(13, boolean.class, "isDir", false, "IS_DIR");
        public final static Property GroupId = new Property(14, long.class, "groupId", false, "GROUP_ID");
        public final static Property SendMsg = new Property(15, boolean.class, "sendMsg", false, "SEND_MSG");
    }


    /**
     * Builds the DAO from its DaoConfig alone, without a DaoSession.
     */
    public GroupSpaceFileEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GroupSpaceFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. "_id" is INTEGER PRIMARY KEY, so
        // SQLite uses it as the row id. The NOT NULL columns match the entity's primitive fields,
        // while the TEXT columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_SPACE_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"DIR_ID\" INTEGER NOT NULL ," + // 1: dirId
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 2: fileSize
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"NAME\" TEXT," + // 4: name
                "\"MIME_TYPE\" TEXT," + // 5: mimeType
                "\"HASHVAL\" TEXT," + // 6: hashval
                "\"UID\" TEXT," + // 7: uid
                "\"USER_NAME\" TEXT," + // 8: userName
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"UPLOAD_URL\" TEXT," + // 10: uploadUrl
                "\"LOCAL_PATH\" TEXT," + // 11: localPath
                "\"CURRENT_SIZE\" INTEGER NOT NULL ," + // 12: currentSize
                "\"IS_DIR\" INTEGER NOT NULL ," + // 13: isDir
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 14: groupId
                "\"SEND_MSG\" INTEGER NOT NULL );"); // 15: sendMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent; with true, the
        // statement is skipped in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_SPACE_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement AbstractDao prepared for an insert or update with the entity's sixteen
     * values, at bind indexes 1 to 16 in column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupSpaceFileEntity entity) {
        // Clearing first resets every parameter to NULL, so a string skipped below is written as
        // NULL, not as a value bound earlier on the same statement.
        stmt.clearBindings();
        // The id is bound unconditionally because it is a primitive long, so SQLite never picks
        // the key here; whatever the entity holds, including 0, is written.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getDirId());
        stmt.bindLong(3, entity.getFileSize());
        stmt.bindLong(4, entity.getTime());
 
        String name = entity.getName();
        // Null strings are skipped, not bound, which leaves their parameter NULL after
        // clearBindings.
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(6, mimeType);
        }
 
        String hashval = entity.getHashval();
        if (hashval != null) {
            stmt.bindString(7, hashval);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(11, uploadUrl);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(12, localPath);
        }
        stmt.bindLong(13, entity.getCurrentSize());
        // Stored as 1 or 0; readEntity turns any non-zero stored value back into true.
        stmt.bindLong(14, entity.getIsDir() ? 1L: 0L);
        stmt.bindLong(15, entity.getGroupId());
        stmt.bindLong(16, entity.getSendMsg() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement. Keep the
     * two identical in index order and null handling, or rows would differ depending on which
     * statement type wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupSpaceFileEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getDirId());
        stmt.bindLong(3, entity.getFileSize());
        stmt.bindLong(4, entity.getTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(6, mimeType);
        }
 
        String hashval = entity.getHashval();
        if (hashval != null) {
            stmt.bindString(7, hashval);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(11, uploadUrl);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(12, localPath);
        }
        stmt.bindLong(13, entity.getCurrentSize());
        stmt.bindLong(14, entity.getIsDir() ? 1L: 0L);
        stmt.bindLong(15, entity.getGroupId());
        stmt.bindLong(16, entity.getSendMsg() ? 1L: 0L);
    }

    /**
     * Reads the key from the first entity column; a NULL there yields null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one row, reading sixteen columns starting at offset, where this
     * entity's columns begin in the cursor. Nullable TEXT columns are checked with isNull so they
     * come back as null. Primitive columns are read directly, and booleans are rebuilt as getShort
     * != 0, so a stored 1 gives true and 0 gives false.
     */
    @Override
    public GroupSpaceFileEntity readEntity(Cursor cursor, int offset) {
        GroupSpaceFileEntity entity = new GroupSpaceFileEntity( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // dirId
            cursor.getLong(offset + 2), // fileSize
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mimeType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hashval
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userName
            cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uploadUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // localPath
            cursor.getLong(offset + 12), // currentSize
            cursor.getShort(offset + 13) != 0, // isDir
            cursor.getLong(offset + 14), // groupId
            cursor.getShort(offset + 15) != 0 // sendMsg
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity's fields from the row instead of creating one, using the same
     * offsets and null rules as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, GroupSpaceFileEntity entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setDirId(cursor.getLong(offset + 1));
        entity.setFileSize(cursor.getLong(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMimeType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHashval(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setUploadUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocalPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurrentSize(cursor.getLong(offset + 12));
        entity.setIsDir(cursor.getShort(offset + 13) != 0);
        entity.setGroupId(cursor.getLong(offset + 14));
        entity.setSendMsg(cursor.getShort(offset + 15) != 0);
     }
    
    /**
     * After an insert, stores the SQLite row id in the entity and returns it as the key. Because
     * "_id" is INTEGER PRIMARY KEY, the row id equals the id that was bound.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupSpaceFileEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id boxed as a Long, or null when given no entity.
     */
    @Override
    public Long getKey(GroupSpaceFileEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calling this always throws UnsupportedOperationException; a primitive id has no null value
     * that could mark an entity as not yet stored.
     */
    @Override
    public boolean hasKey(GroupSpaceFileEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns true, telling AbstractDao that entities of this type can be changed in place.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
