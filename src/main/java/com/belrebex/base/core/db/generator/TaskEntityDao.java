/*
 * Maps TaskEntity to the TASK_ENTITY SQLite table through greenDAO's AbstractDao, which calls
 * these overrides when it inserts, updates, loads and refreshes rows. Writes go from entity to
 * statement through bindValues. Reads go from cursor to entity through readEntity, while readKey
 * pulls only the key column. The column layout appears in five places that must stay in step: the
 * Property ordinals, the column list in createTable, the 1-based parameter indexes in both
 * bindValues overloads, and the 0-based cursor positions in both readEntity methods. After an
 * insert, updateKeyAfterInsert copies SQLite's row id into taskId, so later updates and deletes
 * can find the row.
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
 * DAO for table "TASK_ENTITY", with taskId as key.
 */
public class TaskEntityDao extends AbstractDao<TaskEntity, Long> {

    /**
     * Table name exposed to callers. The SQL in createTable and dropTable spells the name out
     * literally, so a rename must change all three places.
     */
    public static final String TABLENAME = "TASK_ENTITY";

    /**
     * Properties of entity TaskEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column position, the Java type, the field name, whether it is
         * the primary key, and the column name. Only TaskId is marked as key. Each ordinal must
         * equal the cursor offset that readEntity uses for that field.
         */
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Status = new Property(2, Integer.class, "status", false, "STATUS");
        public final static Property Deadline = new Property(3, Long.class, "deadline", false, "DEADLINE");
        public final static Property Progress = new Property(4, Integer.class, "progress", false, "PROGRESS");
        public final static Property ModifyTime = new Property(5, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Charger = new Property(6, String.class, "charger", false, "CHARGER");
        public final static Property SubTaskCounts = new Property(7, Integer.class, "subTaskCounts", false, "SUB_TASK_COUNTS");
        public final static Property FinishedSubTaskCounts = new Property(8, Integer.class, "finishedSubTaskCounts", false, "FINISHED_SUB_TASK_COUNTS");
        public final static Property TaskVersion = new Property(9, Integer.class, "taskVersion", false, "TASK_VERSION");
        /**
         * The Boolean properties IsRead, HaveNewComment and IsRemind map to INTEGER columns
         * holding 1, 0 or NULL.
         */
        public final static Property IsRead = new Property(10, Boolean.class, "isRead", false, "IS_READ");
        public final static Property HaveNewComment = new Property(11, Boolean.class, "haveNewComment", false, "HAVE_NEW_COMMENT");
        public final static Property CommentVersion = new Property(12, Integer.class, "commentVersion", false, "COMMENT_VERSION");
        public final static Property CommentCounts = new Property(13, Integer.class, "commentCounts", false, "COMMENT_COUNTS");
        public final static Property ParentId = new Property(14, Long.class, "parentId", false, "PARENT_ID");
        public final static Property FilterType = new Property(15, Integer.class, "filterType", false, "FILTER_TYPE");
        public final static Property FirstId = new Property(16, Long.class, "firstId", false, "FIRST_ID");
        public final static Property Level = new Property(17, Integer.class, "level", false, "LEVEL");
        public final static Property IsRemind = new Property(18, Boolean.class, "isRemind", false, "IS_REMIND");
        public final static Property Notifiers = new Property(19, String.class, "notifiers", false, "NOTIFIERS");
        public final static Property Creator = new Property(20, String.class, "creator", false, "CREATOR");
    }


    /**
     * Builds the DAO without a session. The second constructor also links it to a DaoSession.
     */
    public TaskEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TaskEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS, so it succeeds
        // and changes nothing when the table is already there. With false, SQLite reports an error
        // in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TASK_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the table's rowid.
        // Inserting with a NULL key therefore lets SQLite choose the next id. No column is
        // declared NOT NULL, matching the all-wrapper fields of TaskEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_ENTITY\" (" + //
                "\"TASK_ID\" INTEGER PRIMARY KEY ," + // 0: taskId
                "\"CONTENT\" TEXT," + // 1: content
                "\"STATUS\" INTEGER," + // 2: status
                "\"DEADLINE\" INTEGER," + // 3: deadline
                "\"PROGRESS\" INTEGER," + // 4: progress
                "\"MODIFY_TIME\" INTEGER," + // 5: modifyTime
                "\"CHARGER\" TEXT," + // 6: charger
                "\"SUB_TASK_COUNTS\" INTEGER," + // 7: subTaskCounts
                "\"FINISHED_SUB_TASK_COUNTS\" INTEGER," + // 8: finishedSubTaskCounts
                "\"TASK_VERSION\" INTEGER," + // 9: taskVersion
                "\"IS_READ\" INTEGER," + // 10: isRead
                "\"HAVE_NEW_COMMENT\" INTEGER," + // 11: haveNewComment
                "\"COMMENT_VERSION\" INTEGER," + // 12: commentVersion
                "\"COMMENT_COUNTS\" INTEGER," + // 13: commentCounts
                "\"PARENT_ID\" INTEGER," + // 14: parentId
                "\"FILTER_TYPE\" INTEGER," + // 15: filterType
                "\"FIRST_ID\" INTEGER," + // 16: firstId
                "\"LEVEL\" INTEGER," + // 17: level
                "\"IS_REMIND\" INTEGER," + // 18: isRemind
                "\"NOTIFIERS\" TEXT," + // 19: notifiers
                "\"CREATOR\" TEXT);"); // 20: creator
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails in SQLite; with true, it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskEntity entity) {
        // Clearing first resets every parameter to NULL, so a statement reused for another row
        // does not carry the previous entity's value into a field that is null now. The null
        // checks below rely on this to store NULL by simply not binding.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one more than the Property ordinal. For example, taskId
        // is ordinal 0 and parameter 1, and creator is ordinal 20 and parameter 21.
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Integer values are widened to long for bindLong, and SQLite keeps them in INTEGER
            // columns.
            stmt.bindLong(3, status);
        }
 
        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(4, deadline);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(5, progress);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(6, modifyTime);
        }
 
        String charger = entity.getCharger();
        if (charger != null) {
            stmt.bindString(7, charger);
        }
 
        Integer subTaskCounts = entity.getSubTaskCounts();
        if (subTaskCounts != null) {
            stmt.bindLong(8, subTaskCounts);
        }
 
        Integer finishedSubTaskCounts = entity.getFinishedSubTaskCounts();
        if (finishedSubTaskCounts != null) {
            stmt.bindLong(9, finishedSubTaskCounts);
        }
 
        Integer taskVersion = entity.getTaskVersion();
        if (taskVersion != null) {
            stmt.bindLong(10, taskVersion);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // true binds 1 and false binds 0. A null leaves the parameter cleared to NULL.
            stmt.bindLong(11, isRead ? 1L: 0L);
        }
 
        Boolean haveNewComment = entity.getHaveNewComment();
        if (haveNewComment != null) {
            stmt.bindLong(12, haveNewComment ? 1L: 0L);
        }
 
        Integer commentVersion = entity.getCommentVersion();
        if (commentVersion != null) {
            stmt.bindLong(13, commentVersion);
        }
 
        Integer commentCounts = entity.getCommentCounts();
        if (commentCounts != null) {
            stmt.bindLong(14, commentCounts);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(15, parentId);
        }
 
        Integer filterType = entity.getFilterType();
        if (filterType != null) {
            stmt.bindLong(16, filterType);
        }
 
        Long firstId = entity.getFirstId();
        if (firstId != null) {
            stmt.bindLong(17, firstId);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(18, level);
        }
 
        Boolean isRemind = entity.getIsRemind();
        if (isRemind != null) {
            stmt.bindLong(19, isRemind ? 1L: 0L);
        }
 
        String notifiers = entity.getNotifiers();
        if (notifiers != null) {
            stmt.bindString(20, notifiers);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            // creator is the last parameter, 21. Adding a column means appending parameter 22 here
            // and in the other overload, plus a matching Property, table column and cursor offset.
            stmt.bindString(21, creator);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskEntity entity) {
        stmt.clearBindings();
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }
 
        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(4, deadline);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(5, progress);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(6, modifyTime);
        }
 
        String charger = entity.getCharger();
        if (charger != null) {
            stmt.bindString(7, charger);
        }
 
        Integer subTaskCounts = entity.getSubTaskCounts();
        if (subTaskCounts != null) {
            stmt.bindLong(8, subTaskCounts);
        }
 
        Integer finishedSubTaskCounts = entity.getFinishedSubTaskCounts();
        if (finishedSubTaskCounts != null) {
            stmt.bindLong(9, finishedSubTaskCounts);
        }
 
        Integer taskVersion = entity.getTaskVersion();
        if (taskVersion != null) {
            stmt.bindLong(10, taskVersion);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(11, isRead ? 1L: 0L);
        }
 
        Boolean haveNewComment = entity.getHaveNewComment();
        if (haveNewComment != null) {
            stmt.bindLong(12, haveNewComment ? 1L: 0L);
        }
 
        Integer commentVersion = entity.getCommentVersion();
        if (commentVersion != null) {
            stmt.bindLong(13, commentVersion);
        }
 
        Integer commentCounts = entity.getCommentCounts();
        if (commentCounts != null) {
            stmt.bindLong(14, commentCounts);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(15, parentId);
        }
 
        Integer filterType = entity.getFilterType();
        if (filterType != null) {
            stmt.bindLong(16, filterType);
        }
 
        Long firstId = entity.getFirstId();
        if (firstId != null) {
            stmt.bindLong(17, firstId);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(18, level);
        }
 
        Boolean isRemind = entity.getIsRemind();
        if (isRemind != null) {
            stmt.bindLong(19, isRemind ? 1L: 0L);
        }
 
        String notifiers = entity.getNotifiers();
        if (notifiers != null) {
            stmt.bindString(20, notifiers);
        }

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(21, creator);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The entity's columns start at offset, which is nonzero when the cursor holds other
        // columns ahead of them. A NULL key reads as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so a NULL becomes null instead of
        // a numeric default. Values go to the constructor by position, so cursor column offset + n
        // feeds constructor parameter n + 1.
        TaskEntity entity = new TaskEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // taskId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // deadline
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // progress
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // modifyTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // charger
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // subTaskCounts
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // finishedSubTaskCounts
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // taskVersion
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isRead
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // haveNewComment
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // commentVersion
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // commentCounts
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // parentId
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // filterType
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // firstId
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // level
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isRemind
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // notifiers
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // creator
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row. Fields whose column is NULL
        // are set to null, so no stale value survives a refresh.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDeadline(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setProgress(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setModifyTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCharger(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubTaskCounts(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFinishedSubTaskCounts(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTaskVersion(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // Booleans are read as getShort != 0: a stored 1 gives true, a 0 gives false, and any
        // other nonzero value also gives true.
        entity.setIsRead(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setHaveNewComment(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setCommentVersion(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCommentCounts(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setParentId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setFilterType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setFirstId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setLevel(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsRemind(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setNotifiers(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreator(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskEntity entity, long rowId) {
        // Because TASK_ID is the rowid alias, the row id returned by the insert is the key itself.
        // For example, an entity inserted with taskId null and placed by SQLite at row 42 ends
        // with taskId 42, while an entity inserted with taskId 7 gets 7 written back.
        entity.setTaskId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskEntity entity) {
        // Reports whether the entity already carries a key. Unlike getKey, it calls the getter
        // directly, so it expects a non-null entity.
        return entity.getTaskId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that instances of this type accept a key written back
        // after insert through updateKeyAfterInsert.
        return true;
    }
    
}
