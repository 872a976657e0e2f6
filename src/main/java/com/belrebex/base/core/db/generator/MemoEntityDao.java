/*
 * Maps MemoEntity objects to and from rows of the MEMO_ENTITY SQLite table for the greenDAO
 * runtime. The static createTable and dropTable methods manage the schema, whose thirteen columns
 * follow the ordinals in Properties. On writes, the base class calls bindValues to fill a prepared
 * statement and then updateKeyAfterInsert to store the new row id in the entity. On reads, it
 * calls readKey and readEntity with a cursor and a column offset. attachEntity passes this DAO's
 * session to each entity the base class attaches, so the two-argument constructor is needed for
 * entities to receive a non-null session.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.MemoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEMO_ENTITY".
 */
public class MemoEntityDao extends AbstractDao<MemoEntity, Long> {

    /**
     * The table name is also written literally inside the SQL of createTable and dropTable, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "MEMO_ENTITY";

    /**
     * Properties of entity MemoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must match the column's position in createTable, its bind index minus one,
         * and its cursor offset: VoiceUrl is ordinal 6, bound at 7 and read at offset + 6. Only
         * MemoId is flagged as the key.
         */
        public final static Property MemoId = new Property(0, Long.class, "memoId", true, "MEMO_ID");
        public final static Property RemindType = new Property(1, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property IsVoiceRemind = new Property(2, boolean.class, "isVoiceRemind", false, "IS_VOICE_REMIND");
        public final static Property RemindTime = new Property(3, Long.class, "remindTime", false, "REMIND_TIME");
        public final static Property FromSource = new Property(4, int.class, "fromSource", false, "FROM_SOURCE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property VoiceUrl = new Property(6, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property Duration = new Property(7, int.class, "duration", false, "DURATION");
        public final static Property VoiceBand = new Property(8, String.class, "voiceBand", false, "VOICE_BAND");
        public final static Property Extra = new Property(9, String.class, "extra", false, "EXTRA");
        public final static Property FrequencyType = new Property(10, int.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property FrequencyTime = new Property(11, String.class, "frequencyTime", false, "FREQUENCY_TIME");
        public final static Property DayInterval = new Property(12, int.class, "dayInterval", false, "DAY_INTERVAL");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * every entity.
     */
    private DaoSession daoSession;


    public MemoEntityDao(DaoConfig config) {
        super(config);
    }

    public MemoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MEMO_ENTITY" and
        // does nothing on an existing table; with false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MEMO_ID is INTEGER PRIMARY KEY, which SQLite treats as an alias of the row id, so
        // inserting NULL there lets the database choose the id. Columns backing primitive fields
        // are NOT NULL, while the Long and String ones accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_ENTITY\" (" + //
                "\"MEMO_ID\" INTEGER PRIMARY KEY ," + // 0: memoId
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 1: remindType
                "\"IS_VOICE_REMIND\" INTEGER NOT NULL ," + // 2: isVoiceRemind
                "\"REMIND_TIME\" INTEGER," + // 3: remindTime
                "\"FROM_SOURCE\" INTEGER NOT NULL ," + // 4: fromSource
                "\"CONTENT\" TEXT," + // 5: content
                "\"VOICE_URL\" TEXT," + // 6: voiceUrl
                "\"DURATION\" INTEGER NOT NULL ," + // 7: duration
                "\"VOICE_BAND\" TEXT," + // 8: voiceBand
                "\"EXTRA\" TEXT," + // 9: extra
                "\"FREQUENCY_TYPE\" INTEGER NOT NULL ," + // 10: frequencyType
                "\"FREQUENCY_TIME\" TEXT," + // 11: frequencyTime
                "\"DAY_INTERVAL\" INTEGER NOT NULL );"); // 12: dayInterval
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoEntity entity) {
        // The statement is reused across rows, so earlier bindings must be cleared. A nullable
        // field left unbound is then written as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        // A null memoId leaves parameter 1 unbound, so SQLite assigns a fresh row id on insert.
        Long memoId = entity.getMemoId();
        if (memoId != null) {
            stmt.bindLong(1, memoId);
        }
        stmt.bindLong(2, entity.getRemindType());
        // The boolean is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(3, entity.getIsVoiceRemind() ? 1L: 0L);

        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(4, remindTime);
        }
        stmt.bindLong(5, entity.getFromSource());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(7, voiceUrl);
        }
        stmt.bindLong(8, entity.getDuration());

        String voiceBand = entity.getVoiceBand();
        if (voiceBand != null) {
            stmt.bindString(9, voiceBand);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
        stmt.bindLong(11, entity.getFrequencyType());

        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(12, frequencyTime);
        }
        stmt.bindLong(13, entity.getDayInterval());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoEntity entity) {
        // Uses the same column order and null handling as the DatabaseStatement overload above.
        // The two must be changed together, or the two statement paths will write different data.
        stmt.clearBindings();

        Long memoId = entity.getMemoId();
        if (memoId != null) {
            stmt.bindLong(1, memoId);
        }
        stmt.bindLong(2, entity.getRemindType());
        stmt.bindLong(3, entity.getIsVoiceRemind() ? 1L: 0L);

        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(4, remindTime);
        }
        stmt.bindLong(5, entity.getFromSource());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(7, voiceUrl);
        }
        stmt.bindLong(8, entity.getDuration());

        String voiceBand = entity.getVoiceBand();
        if (voiceBand != null) {
            stmt.bindString(9, voiceBand);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
        stmt.bindLong(11, entity.getFrequencyType());

        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(12, frequencyTime);
        }
        stmt.bindLong(13, entity.getDayInterval());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key sits at
        // offset + 0. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemoEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order. NOT NULL columns are read directly, while
        // nullable ones are checked with isNull first so they become null rather than 0. For
        // example, a row with REMIND_TIME NULL gives remindTime null, while a DURATION of 0 gives
        // duration 0.
        MemoEntity entity = new MemoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // memoId
            cursor.getInt(offset + 1), // remindType
            cursor.getShort(offset + 2) != 0, // isVoiceRemind
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // remindTime
            cursor.getInt(offset + 4), // fromSource
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // voiceUrl
            cursor.getInt(offset + 7), // duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // voiceBand
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extra
            cursor.getInt(offset + 10), // frequencyType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // frequencyTime
            cursor.getInt(offset + 12) // dayInterval
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemoEntity entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the constructing
        // readEntity, so the two methods must change together.
        entity.setMemoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemindType(cursor.getInt(offset + 1));
        entity.setIsVoiceRemind(cursor.getShort(offset + 2) != 0);
        entity.setRemindTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFromSource(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVoiceUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.getInt(offset + 7));
        entity.setVoiceBand(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtra(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFrequencyType(cursor.getInt(offset + 10));
        entity.setFrequencyTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDayInterval(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MemoEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Writing it into memoId lets a later
        // update or delete of the same object find its row.
        entity.setMemoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemoEntity entity) {
        // A null entity yields null instead of a dereference.
        if(entity != null) {
            return entity.getMemoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id back through updateKeyAfterInsert
        // after an insert.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(MemoEntity entity) {
        // The entity must be non-null here. The result is true only once memoId holds a value, for
        // example after updateKeyAfterInsert has run.
        return entity.getMemoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(MemoEntity entity) {
        // The base class runs first, then the session this DAO was built with is stored in the
        // entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
