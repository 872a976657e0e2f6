/*
 * Maps CloudDiskFileEntity objects to and from rows of the CLOUD_DISK_FILE_ENTITY SQLite table for
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema, and
 * Properties describes each column by ordinal. On writes, the base class prepares a statement and
 * calls bindValues, which fills parameters in column order; after an insert, updateKeyAfterInsert
 * stores the new row id. On reads, readKey and readEntity take values from a cursor at a
 * caller-supplied offset plus the column ordinal. Properties, the CREATE TABLE column list, the
 * bind indexes and the cursor positions must all follow the same order, or values land in the
 * wrong fields.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is a boxed Long so that an entity that has not been inserted yet can carry a null
 * id.
 */
public class CloudDiskFileEntityDao extends AbstractDao<CloudDiskFileEntity, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable; queries built from
     * Properties rely on it.
     */
    public static final String TABLENAME = "CLOUD_DISK_FILE_ENTITY";

    /**
     * Properties of entity CloudDiskFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, the Java type, the entity field name, whether
         * the column is the primary key, and the SQL column name. Only this entry is marked as the
         * key, and its column is "_id" rather than an upper-case field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types such as long.class match the NOT NULL columns in createTable. Boxed or
         * String types match the nullable ones, which readEntity checks with isNull.
         */
        public final static Property FileId = new Property(1, long.class, "fileId", false, "FILE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(3, long.class, "parentId", false, "PARENT_ID");
        public final static Property ShareId = new Property(4, long.class, "shareId", false, "SHARE_ID");
        public final static Property ShareType = new Property(5, int.class, "shareType", false, "SHARE_TYPE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property ThumbUrl = new Property(7, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property DownloadUrl = new Property(8, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property UploadUrl = new Property(9, String.class, "uploadUrl", false, "UPLOAD_URL");
        /**
         * Booleans have no SQL type of their own here: the column is an INTEGER holding 1 or 0,
         * written by bindValues and read back as getShort != 0.
         */
        public final static Property IsDir = new Property(10, boolean.class, "isDir", false, "IS_DIR");
        public final static Property Md5 = new Property(11, String.class, "md5", false, "MD5");
        public final static Property OrgId = new Property(12, long.class, "orgId", false, "ORG_ID");
        public final static Property Total = new Property(13, long.class, "total", false, "TOTAL");
        public final static Property UploadSize = new Property(14, long.class, "uploadSize", false, "UPLOAD_SIZE");
        public final static Property Uid = new Property(15, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(16, String.class, "userName", false, "USER_NAME");
        public final static Property MimeType = new Property(17, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property LocalPath = new Property(19, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property SafeOptType = new Property(20, int.class, "safeOptType", false, "SAFE_OPT_TYPE");
        public final static Property IsSafe = new Property(21, boolean.class, "isSafe", false, "IS_SAFE");
        public final static Property IsAdmin = new Property(22, boolean.class, "isAdmin", false, "IS_ADMIN");
        public final static Property OptType = new Property(23, int.class, "optType", false, "OPT_TYPE");
        public final static Property UploadId = new Property(24, long.class, "uploadId", false, "UPLOAD_ID");
        public final static Property YunPaths = new Property(25, String.class, "yunPaths", false, "YUN_PATHS");
        public final static Property IsCollect = new Property(26, boolean.class, "isCollect", false, "IS_COLLECT");
    }


    /**
     * Builds the DAO without a session.
     */
    public CloudDiskFileEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the base class; this class itself never uses it.
     */
    public CloudDiskFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the unique index are created only when
        // missing, so the call can be repeated on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used everywhere else. The unique index that
        // follows spans FILE_ID, SHARE_ID, SHARE_TYPE, ORG_ID and IS_DIR. For example, two rows
        // with fileId 7, shareId 0, shareType 1, orgId 3 and isDir false cannot both be stored
        // with a plain insert; SQLite rejects the second one with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_DISK_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_ID\" INTEGER NOT NULL ," + // 1: fileId
                "\"NAME\" TEXT," + // 2: name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parentId
                "\"SHARE_ID\" INTEGER NOT NULL ," + // 4: shareId
                "\"SHARE_TYPE\" INTEGER NOT NULL ," + // 5: shareType
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"THUMB_URL\" TEXT," + // 7: thumbUrl
                "\"DOWNLOAD_URL\" TEXT," + // 8: downloadUrl
                "\"UPLOAD_URL\" TEXT," + // 9: uploadUrl
                "\"IS_DIR\" INTEGER NOT NULL ," + // 10: isDir
                "\"MD5\" TEXT," + // 11: md5
                "\"ORG_ID\" INTEGER NOT NULL ," + // 12: orgId
                "\"TOTAL\" INTEGER NOT NULL ," + // 13: total
                "\"UPLOAD_SIZE\" INTEGER NOT NULL ," + // 14: uploadSize
                "\"UID\" TEXT," + // 15: uid
                "\"USER_NAME\" TEXT," + // 16: userName
                "\"MIME_TYPE\" TEXT," + // 17: mimeType
                "\"STATUS\" INTEGER NOT NULL ," + // 18: status
                "\"LOCAL_PATH\" TEXT," + // 19: localPath
                "\"SAFE_OPT_TYPE\" INTEGER NOT NULL ," + // 20: safeOptType
                "\"IS_SAFE\" INTEGER NOT NULL ," + // 21: isSafe
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 22: isAdmin
                "\"OPT_TYPE\" INTEGER NOT NULL ," + // 23: optType
                "\"UPLOAD_ID\" INTEGER NOT NULL ," + // 24: uploadId
                "\"YUN_PATHS\" TEXT," + // 25: yunPaths
                "\"IS_COLLECT\" INTEGER NOT NULL );"); // 26: isCollect
        // CREATE INDEX
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLOUD_DISK_FILE_ENTITY_FILE_ID_SHARE_ID_SHARE_TYPE_ORG_ID_IS_DIR" +
                " ON \"CLOUD_DISK_FILE_ENTITY\"" +
                " (\"FILE_ID\" ASC," + // 0: fileId
                "\"SHARE_ID\" ASC," + // 1: shareId
                "\"SHARE_TYPE\" ASC," + // 2: shareType
                "\"ORG_ID\" ASC," + // 3: orgId
                "\"IS_DIR\" ASC);"); // 4: isDir
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index. With ifExists false, calling this on a
        // database without the table makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_DISK_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Variant for greenDAO's Database wrapper. It must stay identical to the SQLiteStatement
     * variant below, since either may be used depending on how the database is wrapped.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudDiskFileEntity entity) {
        // Prepared statements are reused across entities, and null fields below are skipped rather
        // than bound. Clearing first makes a skipped parameter NULL instead of leaving the
        // previous entity's value in place.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based, so each one equals the Property ordinal plus one; fileId has
        // ordinal 1 and binds at 2.
        stmt.bindLong(2, entity.getFileId());
 
        // Nullable text fields are bound only when present, which keeps a null name stored as SQL
        // NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getShareId());
        // shareType is an int that is widened to long for binding; SQLite stores every integer the
        // same way.
        stmt.bindLong(6, entity.getShareType());
        stmt.bindLong(7, entity.getTime());
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(8, thumbUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(10, uploadUrl);
        }
        // true is stored as 1 and false as 0, matching the getShort != 0 test in readEntity.
        stmt.bindLong(11, entity.getIsDir() ? 1L: 0L);
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        stmt.bindLong(13, entity.getOrgId());
        stmt.bindLong(14, entity.getTotal());
        stmt.bindLong(15, entity.getUploadSize());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(17, userName);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(18, mimeType);
        }
        stmt.bindLong(19, entity.getStatus());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(20, localPath);
        }
        stmt.bindLong(21, entity.getSafeOptType());
        // isSafe and isAdmin at indexes 22 and 23 follow the same 1/0 encoding as isDir.
        stmt.bindLong(22, entity.getIsSafe() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(24, entity.getOptType());
        stmt.bindLong(25, entity.getUploadId());
 
        String yunPaths = entity.getYunPaths();
        if (yunPaths != null) {
            stmt.bindString(26, yunPaths);
        }
        // Index 27 is the last of the 27 columns, ordinal 26.
        stmt.bindLong(27, entity.getIsCollect() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement variant, applied to a raw Android statement. Any
     * change to one must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudDiskFileEntity entity) {
        // Clearing is needed here for the same reason: skipped nulls must not inherit values from
        // an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFileId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getShareId());
        stmt.bindLong(6, entity.getShareType());
        stmt.bindLong(7, entity.getTime());
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(8, thumbUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(10, uploadUrl);
        }
        stmt.bindLong(11, entity.getIsDir() ? 1L: 0L);
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        stmt.bindLong(13, entity.getOrgId());
        stmt.bindLong(14, entity.getTotal());
        stmt.bindLong(15, entity.getUploadSize());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(17, userName);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(18, mimeType);
        }
        stmt.bindLong(19, entity.getStatus());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(20, localPath);
        }
        stmt.bindLong(21, entity.getSafeOptType());
        stmt.bindLong(22, entity.getIsSafe() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(24, entity.getOptType());
        stmt.bindLong(25, entity.getUploadId());
 
        String yunPaths = entity.getYunPaths();
        if (yunPaths != null) {
            stmt.bindString(26, yunPaths);
        }
        stmt.bindLong(27, entity.getIsCollect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. Offset is non-zero when this table's columns
        // follow other columns in the row, for example at offset 5 the id is read from cursor
        // column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CloudDiskFileEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the entity constructor in ordinal order. Nullable TEXT and id columns
        // are tested with isNull so they come back as null. NOT NULL columns are read directly,
        // because getLong or getInt on a NULL would silently yield 0. For example, a row whose
        // NAME is NULL and IS_DIR is 1 produces name null and isDir true.
        CloudDiskFileEntity entity = new CloudDiskFileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // fileId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // parentId
            cursor.getLong(offset + 4), // shareId
            cursor.getInt(offset + 5), // shareType
            cursor.getLong(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // thumbUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // downloadUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uploadUrl
            cursor.getShort(offset + 10) != 0, // isDir
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // md5
            cursor.getLong(offset + 12), // orgId
            cursor.getLong(offset + 13), // total
            cursor.getLong(offset + 14), // uploadSize
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mimeType
            cursor.getInt(offset + 18), // status
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // localPath
            cursor.getInt(offset + 20), // safeOptType
            cursor.getShort(offset + 21) != 0, // isSafe
            cursor.getShort(offset + 22) != 0, // isAdmin
            cursor.getInt(offset + 23), // optType
            cursor.getLong(offset + 24), // uploadId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // yunPaths
            cursor.getShort(offset + 26) != 0 // isCollect
        );
        // A new object is returned for every call; the in-place overload below reuses an existing
        // one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CloudDiskFileEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, id included, using the
        // same offsets and null handling as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getLong(offset + 3));
        entity.setShareId(cursor.getLong(offset + 4));
        entity.setShareType(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setThumbUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUploadUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any non-zero stored value reads as true, not only 1.
        entity.setIsDir(cursor.getShort(offset + 10) != 0);
        entity.setMd5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgId(cursor.getLong(offset + 12));
        entity.setTotal(cursor.getLong(offset + 13));
        entity.setUploadSize(cursor.getLong(offset + 14));
        entity.setUid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMimeType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setLocalPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSafeOptType(cursor.getInt(offset + 20));
        entity.setIsSafe(cursor.getShort(offset + 21) != 0);
        entity.setIsAdmin(cursor.getShort(offset + 22) != 0);
        entity.setOptType(cursor.getInt(offset + 23));
        entity.setUploadId(cursor.getLong(offset + 24));
        entity.setYunPaths(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsCollect(cursor.getShort(offset + 26) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CloudDiskFileEntity entity, long rowId) {
        // SQLite's row id is the value of the INTEGER PRIMARY KEY, so writing it back gives the
        // in-memory entity the key it was stored under. For example, an insert that gets row id 42
        // sets id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CloudDiskFileEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CloudDiskFileEntity entity) {
        // Unlike getKey, this dereferences entity without a check, so callers must pass a non-null
        // entity. An entity is keyed only once its id is set, either by hand or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update this entity in place from cursors and
        // statements, using the readEntity overload that fills an existing object.
        return true;
    }
    

}
