/*
 * Maps EmojiMessageEntity objects to rows of a keyless SQLite table for greenDAO. The Properties
 * ordinals, the column order in createTable, the 1-based parameter indices in both bindValues
 * methods and the cursor offsets in both readEntity methods all follow one sequence, so a column
 * that is added or moved must be changed in all four places together. Writes go from the entity's
 * getters through bindValues; reads go from the cursor through readEntity into the constructor or
 * the setters. Every key hook returns null or false, so rows are reached only by queries on the
 * Properties columns.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.EmojiMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMOJI_MESSAGE_ENTITY", with no key column.
 */
public class EmojiMessageEntityDao extends AbstractDao<EmojiMessageEntity, Void> {

    public static final String TABLENAME = "EMOJI_MESSAGE_ENTITY";

    /**
     * Properties of entity EmojiMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and is one less than the bind index. No property has
         * the primary-key flag (fourth argument false), which matches a table with no key column.
         */
        public final static Property MsgId = new Property(0, long.class, "msgId", false, "MSG_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property SendTime = new Property(4, long.class, "sendTime", false, "SEND_TIME");
        public final static Property MasterId = new Property(5, long.class, "masterId", false, "MASTER_ID");
        /**
         * BAdd is a boolean held in an INTEGER column as 1 or 0. bindValues writes it that way,
         * and readEntity turns any non-zero value back into true.
         */
        public final static Property BAdd = new Property(6, boolean.class, "bAdd", false, "B_ADD");
        public final static Property ChatId = new Property(7, long.class, "chatId", false, "CHAT_ID");
    }


    public EmojiMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EmojiMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the statement do nothing when the table already exists, so running
        // the schema setup a second time does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_MESSAGE_ENTITY\" (" + //
                "\"MSG_ID\" INTEGER NOT NULL ," + // 0: msgId
                "\"UID\" TEXT," + // 1: uid
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 4: sendTime
                "\"MASTER_ID\" INTEGER NOT NULL ," + // 5: masterId
                "\"B_ADD\" INTEGER NOT NULL ," + // 6: bAdd
                "\"CHAT_ID\" INTEGER NOT NULL );"); // 7: chatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiMessageEntity entity) {
        // Clearing first resets every parameter to NULL, so a reused statement never keeps a uid
        // or userName from the previous entity when the current value is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMsgId());
 
        String uid = entity.getUid();
        // A null uid is left unbound and so is stored as SQL NULL, which the TEXT column allows.
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getSendTime());
        stmt.bindLong(6, entity.getMasterId());
        stmt.bindLong(7, entity.getBAdd() ? 1L: 0L);
        stmt.bindLong(8, entity.getChatId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiMessageEntity entity) {
        // These are the same bindings as the DatabaseStatement overload, for the Android statement
        // type. Both must stay identical, or the stored row would depend on which path wrote it.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMsgId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getSendTime());
        stmt.bindLong(6, entity.getMasterId());
        stmt.bindLong(7, entity.getBAdd() ? 1L: 0L);
        stmt.bindLong(8, entity.getChatId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and null is returned whatever the cursor
        // holds.
        return null;
    }    

    @Override
    public EmojiMessageEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's eight columns start, so with offset 3
        // chatId is read from column 10. The arguments go to the constructor in Properties order.
        EmojiMessageEntity entity = new EmojiMessageEntity( //
            cursor.getLong(offset + 0), // msgId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4), // sendTime
            cursor.getLong(offset + 5), // masterId
            cursor.getShort(offset + 6) != 0, // bAdd
            cursor.getLong(offset + 7) // chatId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmojiMessageEntity entity, int offset) {
        // Overwrites every field of an existing instance from the same columns, which
        // isEntityUpdateable returning true allows.
        entity.setMsgId(cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setSendTime(cursor.getLong(offset + 4));
        entity.setMasterId(cursor.getLong(offset + 5));
        entity.setBAdd(cursor.getShort(offset + 6) != 0);
        entity.setChatId(cursor.getLong(offset + 7));
     }
    
    /**
     * rowId is ignored because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(EmojiMessageEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(EmojiMessageEntity entity) {
        // Together with hasKey, this reports that no key exists, matching readKey.
        return null;
    }

    @Override
    public boolean hasKey(EmojiMessageEntity entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
