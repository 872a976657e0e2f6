/*
 * Maps WorkCircleFeedEntity objects to and from rows of the WORK_CIRCLE_FEED_ENTITY table for
 * greenDAO's AbstractDao. The Properties ordinals set the column order that createTable, both
 * bindValues overloads (parameter = ordinal + 1) and both readEntity methods (cursor column =
 * offset + ordinal) must follow. FEED_ID is an INTEGER PRIMARY KEY and therefore SQLite's row id,
 * which updateKeyAfterInsert copies into the entity after an insert. Text fields, including
 * LIKE_USERS and JSON_DATA, are stored and returned as plain strings with no parsing here, and
 * isRelation is kept as 1 or 0.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORK_CIRCLE_FEED_ENTITY", with feedId as key.
 */
public class WorkCircleFeedEntityDao extends AbstractDao<WorkCircleFeedEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "WORK_CIRCLE_FEED_ENTITY";

    /**
     * Properties of entity WorkCircleFeedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 11 define column positions; FeedId is the only property flagged as
         * primary key.
         */
        public final static Property FeedId = new Property(0, long.class, "feedId", true, "FEED_ID");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property FeedType = new Property(4, int.class, "feedType", false, "FEED_TYPE");
        public final static Property TypeName = new Property(5, String.class, "typeName", false, "TYPE_NAME");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property LikeNum = new Property(7, int.class, "likeNum", false, "LIKE_NUM");
        public final static Property CommentNum = new Property(8, int.class, "commentNum", false, "COMMENT_NUM");
        /**
         * LikeUsers and JsonData are typed String here, so whatever structure they carry is
         * handled outside this DAO.
         */
        public final static Property LikeUsers = new Property(9, String.class, "likeUsers", false, "LIKE_USERS");
        public final static Property JsonData = new Property(10, String.class, "jsonData", false, "JSON_DATA");
        public final static Property IsRelation = new Property(11, boolean.class, "isRelation", false, "IS_RELATION");
    }


    public WorkCircleFeedEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WorkCircleFeedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL gains IF NOT EXISTS and a second call is a no-op instead
        // of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_CIRCLE_FEED_ENTITY\" (" + //
                "\"FEED_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: feedId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 1: orgId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"FEED_TYPE\" INTEGER NOT NULL ," + // 4: feedType
                "\"TYPE_NAME\" TEXT," + // 5: typeName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"LIKE_NUM\" INTEGER NOT NULL ," + // 7: likeNum
                "\"COMMENT_NUM\" INTEGER NOT NULL ," + // 8: commentNum
                "\"LIKE_USERS\" TEXT," + // 9: likeUsers
                "\"JSON_DATA\" TEXT," + // 10: jsonData
                "\"IS_RELATION\" INTEGER NOT NULL );"); // 11: isRelation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so a missing table is not an error; an existing table is removed
        // with its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_CIRCLE_FEED_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkCircleFeedEntity entity) {
        // Four text fields are bound conditionally, so clearing first keeps a reused statement
        // from writing the previous feed's strings into NULL slots.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFeedId());
        stmt.bindLong(2, entity.getOrgId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        // feedType is a primitive int widened to long for binding, at parameter 5 for ordinal 4.
        stmt.bindLong(5, entity.getFeedType());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
        stmt.bindLong(7, entity.getCreateTime());
        // likeNum and commentNum are primitive ints and are always bound; a feed with 3 likes
        // writes 3 to LIKE_NUM at parameter 8.
        stmt.bindLong(8, entity.getLikeNum());
        stmt.bindLong(9, entity.getCommentNum());
 
        String likeUsers = entity.getLikeUsers();
        if (likeUsers != null) {
            stmt.bindString(10, likeUsers);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(11, jsonData);
        }
        // isRelation becomes 1 for true and 0 for false in the NOT NULL IS_RELATION column.
        stmt.bindLong(12, entity.getIsRelation() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkCircleFeedEntity entity) {
        // Same bindings for a raw SQLiteStatement; the parameter numbers must stay identical to
        // the DatabaseStatement overload.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFeedId());
        stmt.bindLong(2, entity.getOrgId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getFeedType());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getLikeNum());
        stmt.bindLong(9, entity.getCommentNum());
 
        String likeUsers = entity.getLikeUsers();
        if (likeUsers != null) {
            stmt.bindString(10, likeUsers);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(11, jsonData);
        }
        stmt.bindLong(12, entity.getIsRelation() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor; a NULL value yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkCircleFeedEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity from a row starting at offset. Text columns map NULL to null; counts
        // and times are read directly from NOT NULL columns; IS_RELATION holding any non-zero
        // value becomes true.
        WorkCircleFeedEntity entity = new WorkCircleFeedEntity( //
            cursor.getLong(offset + 0), // feedId
            cursor.getLong(offset + 1), // orgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.getInt(offset + 4), // feedType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // typeName
            cursor.getLong(offset + 6), // createTime
            cursor.getInt(offset + 7), // likeNum
            cursor.getInt(offset + 8), // commentNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // likeUsers
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jsonData
            cursor.getShort(offset + 11) != 0 // isRelation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkCircleFeedEntity entity, int offset) {
        // Updates an existing instance from the row, column for column in the same order as the
        // constructor version.
        entity.setFeedId(cursor.getLong(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedType(cursor.getInt(offset + 4));
        entity.setTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setLikeNum(cursor.getInt(offset + 7));
        entity.setCommentNum(cursor.getInt(offset + 8));
        entity.setLikeUsers(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJsonData(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsRelation(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkCircleFeedEntity entity, long rowId) {
        // FEED_ID is SQLite's row id, so the insert's rowId equals the bound feedId; feedId 100
        // comes back as 100.
        entity.setFeedId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkCircleFeedEntity entity) {
        // A null entity gives null; otherwise the primitive feedId is boxed.
        if(entity != null) {
            return entity.getFeedId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkCircleFeedEntity entity) {
        // Throws for any argument; the id is read with getKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
