/*
 * Maps CommentEntity to the COMMENT_ENTITY table for greenDAO's AbstractDao. Writes bind the seven
 * fields to parameters 1 to 7 through either bindValues overload, and reads take them back from
 * cursor columns offset to offset+6. The key is a Long commentId. Because COMMENT_ID is an INTEGER
 * PRIMARY KEY, SQLite uses it as the row id. An entity inserted with a null commentId therefore
 * gets a generated id, which updateKeyAfterInsert writes back onto the entity.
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
 * DAO for table "COMMENT_ENTITY", with commentId as key.
 */
public class CommentEntityDao extends AbstractDao<CommentEntity, Long> {

    public static final String TABLENAME = "COMMENT_ENTITY";

    /**
     * Properties of entity CommentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long rather than long, so an unsaved entity can have no key.
         */
        public final static Property CommentId = new Property(0, Long.class, "commentId", true, "COMMENT_ID");
        public final static Property TaskId = new Property(1, long.class, "taskId", false, "TASK_ID");
        public final static Property FromUser = new Property(2, String.class, "fromUser", false, "FROM_USER");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Files = new Property(4, String.class, "files", false, "FILES");
        /**
         * Long, matching CREATE_TIME, which is the only nullable INTEGER column besides the key.
         */
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
    }


    public CommentEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CommentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes COMMENT_ID the SQLite rowid. A generated
        // id is normally one more than the current maximum, and ids of deleted top rows can be
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_ENTITY\" (" + //
                "\"COMMENT_ID\" INTEGER PRIMARY KEY ," + // 0: commentId
                "\"TASK_ID\" INTEGER NOT NULL ," + // 1: taskId
                "\"FROM_USER\" TEXT," + // 2: fromUser
                "\"CONTENT\" TEXT," + // 3: content
                "\"FILES\" TEXT," + // 4: files
                "\"CREATE_TIME\" INTEGER," + // 5: createTime
                "\"TYPE\" INTEGER NOT NULL );"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentEntity entity) {
        // Null fields are skipped rather than bound, so clearing stops a reused statement from
        // carrying the previous entity's values.
        stmt.clearBindings();
 
        Long commentId = entity.getCommentId();
        // A null commentId leaves parameter 1 as NULL, and SQLite replaces it with a new rowid on
        // insert.
        if (commentId != null) {
            stmt.bindLong(1, commentId);
        }
        stmt.bindLong(2, entity.getTaskId());
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(3, fromUser);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String files = entity.getFiles();
        if (files != null) {
            stmt.bindString(5, files);
        }
 
        Long createTime = entity.getCreateTime();
        // A null createTime stays unbound and is stored as NULL. On read, the isNull check turns
        // it back into null rather than 0.
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
        stmt.bindLong(7, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentEntity entity) {
        stmt.clearBindings();
 
        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(1, commentId);
        }
        stmt.bindLong(2, entity.getTaskId());
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(3, fromUser);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String files = entity.getFiles();
        if (files != null) {
            stmt.bindString(5, files);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
        stmt.bindLong(7, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, so an SQL NULL there reads back
        // as a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommentEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before getLong or getString, so SQL NULL
        // becomes Java null. taskId and type are read directly because their columns are NOT NULL.
        CommentEntity entity = new CommentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // commentId
            cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fromUser
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // files
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // createTime
            cursor.getInt(offset + 6) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommentEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // overload.
        entity.setCommentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getLong(offset + 1));
        entity.setFromUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFiles(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommentEntity entity, long rowId) {
        // Copies the new row id into the entity, so getKey returns it afterwards. For example, if
        // SQLite assigns row 42, commentId becomes 42 and 42 is returned.
        entity.setCommentId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommentEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getCommentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentEntity entity) {
        // A null commentId marks the entity as unsaved. A null entity throws NullPointerException.
        return entity.getCommentId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True because the setters allow the key and the other fields to be written after
        // construction.
        return true;
    }
    
}
