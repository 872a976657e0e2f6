/*
 * Maps Note objects to rows of the NOTE table in SQLite through greenDAO's AbstractDao, keyed by a
 * Long taskId. createTable and dropTable manage the schema. The base class calls bindValues to
 * write a Note's 21 fields into a prepared statement, readEntity and readKey to turn cursor rows
 * back into Notes, and updateKeyAfterInsert to copy a new row id into the entity. One column order
 * ties all of these together: Properties ordinal n is cursor column offset+n and statement
 * parameter n+1. Adding or moving a column therefore means changing Properties, createTable, both
 * bindValues and both readEntity at once. When the DAO is built with a session, it keeps that
 * session and hands it to each Note the base class attaches.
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
 * DAO for table "NOTE", with taskId as key.
 */
public class NoteDao extends AbstractDao<Note, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable spell out literally,
     * since neither of them reads this constant.
     */
    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Only TaskId is flagged as the key, and ordinals 0 to 20 must follow the column order in
         * createTable.
         */
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property RefId = new Property(1, Long.class, "refId", false, "REF_ID");
        public final static Property Uid = new Property(2, Long.class, "uid", false, "UID");
        public final static Property PublisherName = new Property(3, String.class, "publisherName", false, "PUBLISHER_NAME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property UnReadCount = new Property(5, Integer.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property ReplayCount = new Property(6, Integer.class, "replayCount", false, "REPLAY_COUNT");
        public final static Property AttenderCounts = new Property(7, Integer.class, "attenderCounts", false, "ATTENDER_COUNTS");
        public final static Property MyStatus = new Property(8, String.class, "myStatus", false, "MY_STATUS");
        public final static Property ReleaseTime = new Property(9, Long.class, "releaseTime", false, "RELEASE_TIME");
        /**
         * Boolean properties such as this one are stored as INTEGER 1 or 0; see bindValues and
         * readEntity for the conversion both ways.
         */
        public final static Property IsSyncToMyDate = new Property(10, Boolean.class, "isSyncToMyDate", false, "IS_SYNC_TO_MY_DATE");
        public final static Property ScheduleTime = new Property(11, Long.class, "scheduleTime", false, "SCHEDULE_TIME");
        public final static Property ReplayContent = new Property(12, String.class, "replayContent", false, "REPLAY_CONTENT");
        public final static Property HasNewReplay = new Property(13, Boolean.class, "hasNewReplay", false, "HAS_NEW_REPLAY");
        public final static Property RecordUrl = new Property(14, String.class, "recordUrl", false, "RECORD_URL");
        public final static Property RecordNetUrl = new Property(15, String.class, "recordNetUrl", false, "RECORD_NET_URL");
        public final static Property RecordLength = new Property(16, Integer.class, "recordLength", false, "RECORD_LENGTH");
        public final static Property HasRecord = new Property(17, Boolean.class, "hasRecord", false, "HAS_RECORD");
        public final static Property Type = new Property(18, Integer.class, "type", false, "TYPE");
        public final static Property AlertType = new Property(19, Integer.class, "alertType", false, "ALERT_TYPE");
        public final static Property LatestReply = new Property(20, String.class, "latestReply", false, "LATEST_REPLY");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity passes whatever is
     * held here to each entity.
     */
    private DaoSession daoSession;


    public NoteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so that attachEntity can give it to every Note the base class attaches.
     */
    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table. With false,
        // SQLite reports an error if NOTE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TASK_ID is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid. Inserting
        // with an unbound, null taskId therefore makes SQLite choose the id, which
        // updateKeyAfterInsert then copies back. No other column is NOT NULL, matching the
        // nullable wrapper types in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE\" (" + //
                "\"TASK_ID\" INTEGER PRIMARY KEY ," + // 0: taskId
                "\"REF_ID\" INTEGER," + // 1: refId
                "\"UID\" INTEGER," + // 2: uid
                "\"PUBLISHER_NAME\" TEXT," + // 3: publisherName
                "\"CONTENT\" TEXT," + // 4: content
                "\"UN_READ_COUNT\" INTEGER," + // 5: unReadCount
                "\"REPLAY_COUNT\" INTEGER," + // 6: replayCount
                "\"ATTENDER_COUNTS\" INTEGER," + // 7: attenderCounts
                "\"MY_STATUS\" TEXT," + // 8: myStatus
                "\"RELEASE_TIME\" INTEGER," + // 9: releaseTime
                "\"IS_SYNC_TO_MY_DATE\" INTEGER," + // 10: isSyncToMyDate
                "\"SCHEDULE_TIME\" INTEGER," + // 11: scheduleTime
                "\"REPLAY_CONTENT\" TEXT," + // 12: replayContent
                "\"HAS_NEW_REPLAY\" INTEGER," + // 13: hasNewReplay
                "\"RECORD_URL\" TEXT," + // 14: recordUrl
                "\"RECORD_NET_URL\" TEXT," + // 15: recordNetUrl
                "\"RECORD_LENGTH\" INTEGER," + // 16: recordLength
                "\"HAS_RECORD\" INTEGER," + // 17: hasRecord
                "\"TYPE\" INTEGER," + // 18: type
                "\"ALERT_TYPE\" INTEGER," + // 19: alertType
                "\"LATEST_REPLY\" TEXT);"); // 20: latestReply
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Note entity) {
        // Statements are reused across entities. Clearing first resets every parameter to NULL, so
        // a field skipped below because it is null is written as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Parameter indices are 1-based: the property with ordinal n goes to index n+1. For
        // example, taskId (ordinal 0) binds to 1 and latestReply (ordinal 20) binds to 21.
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            // A null taskId is left unbound, so the key column receives NULL and SQLite assigns
            // the row id itself.
            stmt.bindLong(1, taskId);
        }
 
        Long refId = entity.getRefId();
        if (refId != null) {
            stmt.bindLong(2, refId);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(3, uid);
        }
 
        String publisherName = entity.getPublisherName();
        if (publisherName != null) {
            stmt.bindString(4, publisherName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        Integer unReadCount = entity.getUnReadCount();
        if (unReadCount != null) {
            // Integer values widen to long for bindLong, and readEntity narrows them back with
            // getInt.
            stmt.bindLong(6, unReadCount);
        }
 
        Integer replayCount = entity.getReplayCount();
        if (replayCount != null) {
            stmt.bindLong(7, replayCount);
        }
 
        Integer attenderCounts = entity.getAttenderCounts();
        if (attenderCounts != null) {
            stmt.bindLong(8, attenderCounts);
        }
 
        String myStatus = entity.getMyStatus();
        if (myStatus != null) {
            stmt.bindString(9, myStatus);
        }
 
        Long releaseTime = entity.getReleaseTime();
        if (releaseTime != null) {
            stmt.bindLong(10, releaseTime);
        }
 
        Boolean isSyncToMyDate = entity.getIsSyncToMyDate();
        if (isSyncToMyDate != null) {
            // True binds 1L and false binds 0L, while a null Boolean stays NULL. The column can
            // therefore hold three distinct states.
            stmt.bindLong(11, isSyncToMyDate ? 1L: 0L);
        }
 
        Long scheduleTime = entity.getScheduleTime();
        if (scheduleTime != null) {
            stmt.bindLong(12, scheduleTime);
        }
 
        String replayContent = entity.getReplayContent();
        if (replayContent != null) {
            stmt.bindString(13, replayContent);
        }
 
        Boolean hasNewReplay = entity.getHasNewReplay();
        if (hasNewReplay != null) {
            stmt.bindLong(14, hasNewReplay ? 1L: 0L);
        }
 
        String recordUrl = entity.getRecordUrl();
        if (recordUrl != null) {
            stmt.bindString(15, recordUrl);
        }
 
        String recordNetUrl = entity.getRecordNetUrl();
        if (recordNetUrl != null) {
            stmt.bindString(16, recordNetUrl);
        }
 
        Integer recordLength = entity.getRecordLength();
        if (recordLength != null) {
            stmt.bindLong(17, recordLength);
        }
 
        Boolean hasRecord = entity.getHasRecord();
        if (hasRecord != null) {
            stmt.bindLong(18, hasRecord ? 1L: 0L);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(19, type);
        }
 
        Integer alertType = entity.getAlertType();
        if (alertType != null) {
            stmt.bindLong(20, alertType);
        }
 
        String latestReply = entity.getLatestReply();
        if (latestReply != null) {
            stmt.bindString(21, latestReply);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Note entity) {
        // Does the same binding as the DatabaseStatement overload above, but for Android's
        // SQLiteStatement. The two must stay identical, or the same Note would be written
        // differently depending on which statement type is used.
        stmt.clearBindings();
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }
 
        Long refId = entity.getRefId();
        if (refId != null) {
            stmt.bindLong(2, refId);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(3, uid);
        }
 
        String publisherName = entity.getPublisherName();
        if (publisherName != null) {
            stmt.bindString(4, publisherName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        Integer unReadCount = entity.getUnReadCount();
        if (unReadCount != null) {
            stmt.bindLong(6, unReadCount);
        }
 
        Integer replayCount = entity.getReplayCount();
        if (replayCount != null) {
            stmt.bindLong(7, replayCount);
        }
 
        Integer attenderCounts = entity.getAttenderCounts();
        if (attenderCounts != null) {
            stmt.bindLong(8, attenderCounts);
        }
 
        String myStatus = entity.getMyStatus();
        if (myStatus != null) {
            stmt.bindString(9, myStatus);
        }
 
        Long releaseTime = entity.getReleaseTime();
        if (releaseTime != null) {
            stmt.bindLong(10, releaseTime);
        }
 
        Boolean isSyncToMyDate = entity.getIsSyncToMyDate();
        if (isSyncToMyDate != null) {
            stmt.bindLong(11, isSyncToMyDate ? 1L: 0L);
        }
 
        Long scheduleTime = entity.getScheduleTime();
        if (scheduleTime != null) {
            stmt.bindLong(12, scheduleTime);
        }
 
        String replayContent = entity.getReplayContent();
        if (replayContent != null) {
            stmt.bindString(13, replayContent);
        }
 
        Boolean hasNewReplay = entity.getHasNewReplay();
        if (hasNewReplay != null) {
            stmt.bindLong(14, hasNewReplay ? 1L: 0L);
        }
 
        String recordUrl = entity.getRecordUrl();
        if (recordUrl != null) {
            stmt.bindString(15, recordUrl);
        }
 
        String recordNetUrl = entity.getRecordNetUrl();
        if (recordNetUrl != null) {
            stmt.bindString(16, recordNetUrl);
        }
 
        Integer recordLength = entity.getRecordLength();
        if (recordLength != null) {
            stmt.bindLong(17, recordLength);
        }
 
        Boolean hasRecord = entity.getHasRecord();
        if (hasRecord != null) {
            stmt.bindLong(18, hasRecord ? 1L: 0L);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(19, type);
        }
 
        Integer alertType = entity.getAlertType();
        if (alertType != null) {
            stmt.bindLong(20, alertType);
        }
 
        String latestReply = entity.getLatestReply();
        if (latestReply != null) {
            stmt.bindString(21, latestReply);
        }
    }

    @Override
    protected final void attachEntity(Note entity) {
        // The base class's attach runs first, and then the Note receives this DAO's session. That
        // session is null if the one-argument constructor built the DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row; for example, offset 3
        // reads TASK_ID from column 3. SQL NULL comes back as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Note readEntity(Cursor cursor, int offset) {
        // Arguments follow the Note constructor's parameter order, which must match the column
        // order. Every column is checked with isNull, so SQL NULL becomes a Java null rather than
        // 0 or false. Boolean columns are read as a short and compared with zero, so a stored 1
        // becomes true and any other non-zero value also becomes true.
        Note entity = new Note( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // taskId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // refId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // publisherName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // unReadCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // replayCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // attenderCounts
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // myStatus
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // releaseTime
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isSyncToMyDate
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // scheduleTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // replayContent
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // hasNewReplay
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // recordUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // recordNetUrl
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // recordLength
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // hasRecord
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // type
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // alertType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // latestReply
        );
        return entity;
    }
     
    /**
     * Refreshes an existing Note in place from the same column positions the constructor form
     * uses. It overwrites every field, including setting fields to null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRefId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPublisherName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnReadCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setReplayCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAttenderCounts(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMyStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReleaseTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIsSyncToMyDate(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setScheduleTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setReplayContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHasNewReplay(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setRecordUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRecordNetUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRecordLength(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setHasRecord(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setAlertType(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setLatestReply(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Note entity, long rowId) {
        // rowId is the SQLite row id of the new row, and because TASK_ID is the rowid alias it
        // equals the key. Storing it back means an entity inserted with a null taskId now carries,
        // say, 15 after SQLite assigned row 15.
        entity.setTaskId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Note entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Note entity) {
        // Unlike getKey, this method dereferences the entity, so it requires a non-null argument.
        // It returns false only when taskId is null.
        return entity.getTaskId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally. This matches how the Note's fields are set after
        // construction by the in-place readEntity and by updateKeyAfterInsert.
        return true;
    }
    
}
