/*
 * Maps WorkCircleCommentEntity objects to and from rows of the WORK_CIRCLE_COMMENT_ENTITY table
 * for greenDAO's AbstractDao. Column order is fixed by the Properties ordinals and repeated in
 * createTable, in the two bindValues overloads (parameter = ordinal + 1) and in the two readEntity
 * methods (cursor column = offset + ordinal). COMMENT_ID is an INTEGER PRIMARY KEY, so the insert
 * row id is the comment id, and updateKeyAfterInsert writes it back. FEED_ID is a plain NOT NULL
 * integer with no foreign-key constraint declared, and the five text columns may be NULL.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORK_CIRCLE_COMMENT_ENTITY", with commentId as key.
 */
public class WorkCircleCommentEntityDao extends AbstractDao<WorkCircleCommentEntity, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "WORK_CIRCLE_COMMENT_ENTITY";

    /**
     * Properties of entity WorkCircleCommentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix each column's position; CommentId alone has the primary-key flag
         * set.
         */
        public final static Property CommentId = new Property(0, long.class, "commentId", true, "COMMENT_ID");
        /**
         * Declared as an ordinal column only; nothing in this DAO checks that a matching feed row
         * exists.
         */
        public final static Property FeedId = new Property(1, long.class, "feedId", false, "FEED_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property RepliedId = new Property(5, String.class, "repliedId", false, "REPLIED_ID");
        public final static Property RepliedName = new Property(6, String.class, "repliedName", false, "REPLIED_NAME");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
    }


    public WorkCircleCommentEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WorkCircleCommentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists turns this into CREATE TABLE IF NOT EXISTS, so repeated calls do not fail
        // once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_CIRCLE_COMMENT_ENTITY\" (" + //
                "\"COMMENT_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: commentId
                "\"FEED_ID\" INTEGER NOT NULL ," + // 1: feedId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"CONTENT\" TEXT," + // 4: content
                "\"REPLIED_ID\" TEXT," + // 5: repliedId
                "\"REPLIED_NAME\" TEXT," + // 6: repliedName
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 7: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of causing an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_CIRCLE_COMMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkCircleCommentEntity entity) {
        // The text fields are bound only when non-null, so clearing stops a reused statement from
        // keeping a previous comment's content or reply names.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCommentId());
        // commentId and feedId are primitives and are always bound, at parameters 1 and 2 for
        // ordinals 0 and 1.
        stmt.bindLong(2, entity.getFeedId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String repliedId = entity.getRepliedId();
        if (repliedId != null) {
            stmt.bindString(6, repliedId);
        }
 
        // A comment without a reply target leaves parameters 6 and 7 as NULL, so REPLIED_ID and
        // REPLIED_NAME stay NULL in the row.
        String repliedName = entity.getRepliedName();
        if (repliedName != null) {
            stmt.bindString(7, repliedName);
        }
        stmt.bindLong(8, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkCircleCommentEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must keep
        // identical parameter numbers.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCommentId());
        stmt.bindLong(2, entity.getFeedId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String repliedId = entity.getRepliedId();
        if (repliedId != null) {
            stmt.bindString(6, repliedId);
        }
 
        String repliedName = entity.getRepliedName();
        if (repliedName != null) {
            stmt.bindString(7, repliedName);
        }
        stmt.bindLong(8, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; a NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkCircleCommentEntity readEntity(Cursor cursor, int offset) {
        // Creates the entity from a row starting at offset; each text column goes through isNull
        // so NULL stays null, while the NOT NULL integer columns are read directly.
        WorkCircleCommentEntity entity = new WorkCircleCommentEntity( //
            cursor.getLong(offset + 0), // commentId
            cursor.getLong(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // repliedId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // repliedName
            cursor.getLong(offset + 7) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkCircleCommentEntity entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets in the same order as
        // the constructor version above.
        entity.setCommentId(cursor.getLong(offset + 0));
        entity.setFeedId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRepliedId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRepliedName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkCircleCommentEntity entity, long rowId) {
        // The row id of the insert is the COMMENT_ID value, since an INTEGER PRIMARY KEY column is
        // SQLite's row id; an entity bound with commentId 7 gets 7 back.
        entity.setCommentId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkCircleCommentEntity entity) {
        // A null entity gives null; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getCommentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkCircleCommentEntity entity) {
        // Throws for every argument; the id is read through getKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
