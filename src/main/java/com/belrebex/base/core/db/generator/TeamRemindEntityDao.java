/*
 * Maps TeamRemindEntity to the TEAM_REMIND_ENTITY table through greenDAO's AbstractDao, keyed by
 * remindId. bindValues writes an entity, readEntity builds or refills one from a cursor, and
 * updateKeyAfterInsert copies the new row id into the key. The table mixes two kinds of columns.
 * Wrapper-typed columns at positions 0 to 17, 23 and 25 may be NULL and are guarded by null checks
 * in both directions. Primitive columns at 18 to 22 and 24 are NOT NULL and are always bound and
 * read directly. For all twenty-six columns, the Property ordinal, the table position, the bind
 * index minus one and the cursor offset must agree, and the two bindValues overloads must stay
 * identical.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.TeamRemindEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM_REMIND_ENTITY", with remindId as key.
 */
public class TeamRemindEntityDao extends AbstractDao<TeamRemindEntity, Long> {

    /**
     * Table name exposed to callers. The SQL in createTable and dropTable repeats it literally.
     */
    public static final String TABLENAME = "TEAM_REMIND_ENTITY";

    /**
     * Properties of entity TeamRemindEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Properties 0 to 17 use wrapper classes and may be null. Properties 18 to 22 and 24 use
         * primitive classes and match the NOT NULL columns. Properties 23 and 25 are nullable
         * Strings.
         */
        public final static Property RemindId = new Property(0, Long.class, "remindId", true, "REMIND_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property VoiceUrl = new Property(2, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property VoiceLength = new Property(3, Integer.class, "voiceLength", false, "VOICE_LENGTH");
        public final static Property VoiceWave = new Property(4, String.class, "voiceWave", false, "VOICE_WAVE");
        public final static Property RemindTime = new Property(5, Long.class, "remindTime", false, "REMIND_TIME");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property RemindType = new Property(7, Integer.class, "remindType", false, "REMIND_TYPE");
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        public final static Property FromSource = new Property(9, Integer.class, "fromSource", false, "FROM_SOURCE");
        public final static Property Extra = new Property(10, String.class, "extra", false, "EXTRA");
        public final static Property CreatorName = new Property(11, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUid = new Property(12, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property Members = new Property(13, String.class, "members", false, "MEMBERS");
        public final static Property Status = new Property(14, Integer.class, "status", false, "STATUS");
        public final static Property PersonStatus = new Property(15, Integer.class, "personStatus", false, "PERSON_STATUS");
        /**
         * personRemind and personDelete are nullable Booleans, so their columns can hold 1, 0 or
         * NULL, unlike the primitive flags that follow.
         */
        public final static Property PersonRemind = new Property(16, Boolean.class, "personRemind", false, "PERSON_REMIND");
        public final static Property PersonDelete = new Property(17, Boolean.class, "personDelete", false, "PERSON_DELETE");
        /**
         * isVoiceRemind, isPushMail and isTimingSend are primitive booleans, stored as 1 or 0 and
         * never NULL.
         */
        public final static Property IsVoiceRemind = new Property(18, boolean.class, "isVoiceRemind", false, "IS_VOICE_REMIND");
        public final static Property IsPushMail = new Property(19, boolean.class, "isPushMail", false, "IS_PUSH_MAIL");
        public final static Property IsTimingSend = new Property(20, boolean.class, "isTimingSend", false, "IS_TIMING_SEND");
        public final static Property SendTime = new Property(21, long.class, "sendTime", false, "SEND_TIME");
        public final static Property FrequencyType = new Property(22, int.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property FrequencyTime = new Property(23, String.class, "frequencyTime", false, "FREQUENCY_TIME");
        public final static Property DayInterval = new Property(24, int.class, "dayInterval", false, "DAY_INTERVAL");
        public final static Property Attachments = new Property(25, String.class, "attachments", false, "ATTACHMENTS");
    }


    public TeamRemindEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeamRemindEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS and succeeds
        // without change when the table already exists. With false, SQLite reports an error in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REMIND_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the rowid, and SQLite
        // picks one above the current largest id when the key is bound as NULL. If the row with
        // the largest id is deleted, that id can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_REMIND_ENTITY\" (" + //
                "\"REMIND_ID\" INTEGER PRIMARY KEY ," + // 0: remindId
                "\"CONTENT\" TEXT," + // 1: content
                "\"VOICE_URL\" TEXT," + // 2: voiceUrl
                "\"VOICE_LENGTH\" INTEGER," + // 3: voiceLength
                "\"VOICE_WAVE\" TEXT," + // 4: voiceWave
                "\"REMIND_TIME\" INTEGER," + // 5: remindTime
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"REMIND_TYPE\" INTEGER," + // 7: remindType
                "\"TYPE\" INTEGER," + // 8: type
                "\"FROM_SOURCE\" INTEGER," + // 9: fromSource
                "\"EXTRA\" TEXT," + // 10: extra
                "\"CREATOR_NAME\" TEXT," + // 11: creatorName
                "\"CREATOR_UID\" TEXT," + // 12: creatorUid
                "\"MEMBERS\" TEXT," + // 13: members
                "\"STATUS\" INTEGER," + // 14: status
                "\"PERSON_STATUS\" INTEGER," + // 15: personStatus
                "\"PERSON_REMIND\" INTEGER," + // 16: personRemind
                "\"PERSON_DELETE\" INTEGER," + // 17: personDelete
                "\"IS_VOICE_REMIND\" INTEGER NOT NULL ," + // 18: isVoiceRemind
                "\"IS_PUSH_MAIL\" INTEGER NOT NULL ," + // 19: isPushMail
                "\"IS_TIMING_SEND\" INTEGER NOT NULL ," + // 20: isTimingSend
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 21: sendTime
                "\"FREQUENCY_TYPE\" INTEGER NOT NULL ," + // 22: frequencyType
                "\"FREQUENCY_TIME\" TEXT," + // 23: frequencyTime
                "\"DAY_INTERVAL\" INTEGER NOT NULL ," + // 24: dayInterval
                "\"ATTACHMENTS\" TEXT);"); // 25: attachments
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails in SQLite; with true, it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_REMIND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamRemindEntity entity) {
        // Clearing first resets every parameter to NULL, so the skipped null fields below are
        // stored as NULL rather than as values left from the previous row bound to this statement.
        stmt.clearBindings();
 
        // A null remindId leaves parameter 1 NULL, letting SQLite assign the key on insert.
        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(1, remindId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(3, voiceUrl);
        }
 
        // Integer fields are widened to long for bindLong. Parameter n always carries the property
        // with ordinal n - 1, so voiceLength, ordinal 3, goes to parameter 4.
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(4, voiceLength);
        }
 
        String voiceWave = entity.getVoiceWave();
        if (voiceWave != null) {
            stmt.bindString(5, voiceWave);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(6, remindTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(8, remindType);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(10, fromSource);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(12, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(13, creatorUid);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(14, members);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(16, personStatus);
        }
 
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            // personRemind and personDelete bind 1 or 0 when set and stay NULL when null, keeping
            // all three states.
            stmt.bindLong(17, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(18, personDelete ? 1L: 0L);
        }
        // Parameters 19 to 23 are the primitive NOT NULL columns and are bound on every call. The
        // three flags become 1 or 0, and sendTime and frequencyType go in as longs.
        stmt.bindLong(19, entity.getIsVoiceRemind() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsTimingSend() ? 1L: 0L);
        stmt.bindLong(22, entity.getSendTime());
        stmt.bindLong(23, entity.getFrequencyType());
 
        // frequencyTime sits between two primitive columns but is a nullable String, so it alone
        // in this stretch keeps a null check.
        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(24, frequencyTime);
        }
        // dayInterval is primitive and NOT NULL, bound unconditionally at parameter 25.
        stmt.bindLong(25, entity.getDayInterval());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            // attachments is the last parameter, 26, matching ordinal 25.
            stmt.bindString(26, attachments);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamRemindEntity entity) {
        stmt.clearBindings();
 
        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(1, remindId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(3, voiceUrl);
        }
 
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(4, voiceLength);
        }
 
        String voiceWave = entity.getVoiceWave();
        if (voiceWave != null) {
            stmt.bindString(5, voiceWave);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(6, remindTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(8, remindType);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(10, fromSource);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(12, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(13, creatorUid);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(14, members);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(16, personStatus);
        }
 
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            stmt.bindLong(17, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(18, personDelete ? 1L: 0L);
        }
        stmt.bindLong(19, entity.getIsVoiceRemind() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsTimingSend() ? 1L: 0L);
        stmt.bindLong(22, entity.getSendTime());
        stmt.bindLong(23, entity.getFrequencyType());
 
        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(24, frequencyTime);
        }
        stmt.bindLong(25, entity.getDayInterval());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(26, attachments);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block, which starts at offset. A
        // NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeamRemindEntity readEntity(Cursor cursor, int offset) {
        // Values go to the constructor by position, so cursor column offset + n feeds constructor
        // parameter n + 1. Nullable columns are checked with isNull first. The primitive ones at
        // 18 to 22 and 24 are read directly, as the schema keeps them non-NULL.
        TeamRemindEntity entity = new TeamRemindEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remindId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // voiceUrl
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // voiceLength
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voiceWave
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // remindTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // remindType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // fromSource
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extra
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // creatorName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creatorUid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // members
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // personStatus
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // personRemind
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // personDelete
            cursor.getShort(offset + 18) != 0, // isVoiceRemind
            cursor.getShort(offset + 19) != 0, // isPushMail
            cursor.getShort(offset + 20) != 0, // isTimingSend
            cursor.getLong(offset + 21), // sendTime
            cursor.getInt(offset + 22), // frequencyType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // frequencyTime
            cursor.getInt(offset + 24), // dayInterval
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // attachments
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeamRemindEntity entity, int offset) {
        // Overwrites every field of an existing instance. Nullable fields become null where the
        // row holds NULL, so no earlier value remains after a refresh.
        entity.setRemindId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVoiceUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVoiceLength(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVoiceWave(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemindTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRemindType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFromSource(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setExtra(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatorName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreatorUid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMembers(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPersonStatus(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // personRemind and personDelete become null for NULL, and otherwise true for any nonzero
        // value.
        entity.setPersonRemind(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setPersonDelete(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        // The primitive flags are read with no isNull check and become true for any nonzero value.
        entity.setIsVoiceRemind(cursor.getShort(offset + 18) != 0);
        entity.setIsPushMail(cursor.getShort(offset + 19) != 0);
        entity.setIsTimingSend(cursor.getShort(offset + 20) != 0);
        entity.setSendTime(cursor.getLong(offset + 21));
        entity.setFrequencyType(cursor.getInt(offset + 22));
        entity.setFrequencyTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDayInterval(cursor.getInt(offset + 24));
        entity.setAttachments(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeamRemindEntity entity, long rowId) {
        // Because REMIND_ID is the rowid alias, the insert's row id is the key. For example, an
        // entity inserted with remindId null that SQLite stores as row 12 ends with remindId 12.
        entity.setRemindId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeamRemindEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRemindId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamRemindEntity entity) {
        // Calls the getter directly, so it expects a non-null entity.
        return entity.getRemindId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that instances accept a key written back after insert
        // through updateKeyAfterInsert.
        return true;
    }
    
}
