/*
 * Maps VoteEntity objects to and from rows of the VOTE_ENTITY SQLite table for greenDAO, whose
 * AbstractDao calls these overrides when it inserts, updates and loads rows. Properties gives each
 * column a 0-based ordinal, and createTable lays out the columns in that same order. Both
 * bindValues overloads write the field with ordinal n into statement parameter n+1. Both
 * readEntity methods read that field back from cursor column offset+n. VOTE_ID is an INTEGER
 * PRIMARY KEY, so SQLite uses it as the row id, and updateKeyAfterInsert copies that row id into
 * the entity; booleans are stored as 1 or 0, and only the three text columns can hold NULL.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.VoteEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOTE_ENTITY", with voteId as key.
 */
public class VoteEntityDao extends AbstractDao<VoteEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out rather
     * than use this constant.
     */
    public static final String TABLENAME = "VOTE_ENTITY";

    /**
     * Properties of entity VoteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity, so inserting a column means renumbering every later ordinal here and every
         * index in the bind and read code.
         */
        public final static Property VoteId = new Property(0, long.class, "voteId", true, "VOTE_ID");
        public final static Property Subject = new Property(1, String.class, "subject", false, "SUBJECT");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property CreatedTime = new Property(4, long.class, "createdTime", false, "CREATED_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property BeginTime = new Property(6, long.class, "beginTime", false, "BEGIN_TIME");
        /**
         * The three boolean properties live in INTEGER columns holding 1 for true and 0 for false.
         */
        public final static Property IsAnonymous = new Property(7, boolean.class, "isAnonymous", false, "IS_ANONYMOUS");
        public final static Property IsForAll = new Property(8, boolean.class, "isForAll", false, "IS_FOR_ALL");
        public final static Property IsCreatorIncluded = new Property(9, boolean.class, "isCreatorIncluded", false, "IS_CREATOR_INCLUDED");
        public final static Property VoteStatus = new Property(10, int.class, "voteStatus", false, "VOTE_STATUS");
        public final static Property UserStatus = new Property(11, int.class, "userStatus", false, "USER_STATUS");
        public final static Property OptType = new Property(12, int.class, "optType", false, "OPT_TYPE");
        public final static Property VoterCounts = new Property(13, long.class, "voterCounts", false, "VOTER_COUNTS");
    }


    public VoteEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VoteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "VOTE_ENTITY"
        // (...), so running it against a database that already has the table does nothing instead
        // of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOTE_ENTITY\" (" + //
                "\"VOTE_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: voteId
                "\"SUBJECT\" TEXT," + // 1: subject
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"CREATED_TIME\" INTEGER NOT NULL ," + // 4: createdTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 6: beginTime
                "\"IS_ANONYMOUS\" INTEGER NOT NULL ," + // 7: isAnonymous
                "\"IS_FOR_ALL\" INTEGER NOT NULL ," + // 8: isForAll
                "\"IS_CREATOR_INCLUDED\" INTEGER NOT NULL ," + // 9: isCreatorIncluded
                "\"VOTE_STATUS\" INTEGER NOT NULL ," + // 10: voteStatus
                "\"USER_STATUS\" INTEGER NOT NULL ," + // 11: userStatus
                "\"OPT_TYPE\" INTEGER NOT NULL ," + // 12: optType
                "\"VOTER_COUNTS\" INTEGER NOT NULL );"); // 13: voterCounts
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS in the same way, so dropping a table that is absent is not an
        // error; any stored votes are lost when the table exists.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOTE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoteEntity entity) {
        // Null strings are written by skipping their parameter. Clearing first makes a skipped
        // parameter SQL NULL when the same statement was bound earlier for another entity; without
        // it, that entity's old subject or user name would be written.
        stmt.clearBindings();
        // Parameters are 1-based while property ordinals are 0-based: voteId (ordinal 0) goes to
        // parameter 1, subject (ordinal 1) to parameter 2, and so on up to voterCounts (ordinal
        // 13) at parameter 14.
        stmt.bindLong(1, entity.getVoteId());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getCreatedTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getBeginTime());
        // true becomes 1 and false becomes 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(8, entity.getIsAnonymous() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsForAll() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsCreatorIncluded() ? 1L: 0L);
        stmt.bindLong(11, entity.getVoteStatus());
        stmt.bindLong(12, entity.getUserStatus());
        stmt.bindLong(13, entity.getOptType());
        stmt.bindLong(14, entity.getVoterCounts());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoteEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement;
        // the two must change together, or one write path would put values in the wrong columns.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVoteId());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getCreatedTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getBeginTime());
        stmt.bindLong(8, entity.getIsAnonymous() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsForAll() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsCreatorIncluded() ? 1L: 0L);
        stmt.bindLong(11, entity.getVoteStatus());
        stmt.bindLong(12, entity.getUserStatus());
        stmt.bindLong(13, entity.getOptType());
        stmt.bindLong(14, entity.getVoterCounts());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset+0; a
        // NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VoteEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row, in constructor argument order. The three text columns
        // turn NULL into null, while the NOT NULL numeric columns are read directly; for example,
        // IS_ANONYMOUS holding 1 gives isAnonymous true through getShort != 0.
        VoteEntity entity = new VoteEntity( //
            cursor.getLong(offset + 0), // voteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subject
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.getLong(offset + 4), // createdTime
            cursor.getLong(offset + 5), // endTime
            cursor.getLong(offset + 6), // beginTime
            cursor.getShort(offset + 7) != 0, // isAnonymous
            cursor.getShort(offset + 8) != 0, // isForAll
            cursor.getShort(offset + 9) != 0, // isCreatorIncluded
            cursor.getInt(offset + 10), // voteStatus
            cursor.getInt(offset + 11), // userStatus
            cursor.getInt(offset + 12), // optType
            cursor.getLong(offset + 13) // voterCounts
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoteEntity entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same column offsets
        // as the constructor version, so the caller keeps its instance but sees the loaded values.
        entity.setVoteId(cursor.getLong(offset + 0));
        entity.setSubject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatedTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setBeginTime(cursor.getLong(offset + 6));
        entity.setIsAnonymous(cursor.getShort(offset + 7) != 0);
        entity.setIsForAll(cursor.getShort(offset + 8) != 0);
        entity.setIsCreatorIncluded(cursor.getShort(offset + 9) != 0);
        entity.setVoteStatus(cursor.getInt(offset + 10));
        entity.setUserStatus(cursor.getInt(offset + 11));
        entity.setOptType(cursor.getInt(offset + 12));
        entity.setVoterCounts(cursor.getLong(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VoteEntity entity, long rowId) {
        // voteId is a primitive and is always bound, so the row id SQLite returns equals it; an
        // entity bound with voteId 42 gets rowId 42 back, and this write leaves it unchanged.
        entity.setVoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VoteEntity entity) {
        // A null entity yields null instead of an exception; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getVoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoteEntity entity) {
        // Every call throws, for any argument; the id is read through getKey instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
