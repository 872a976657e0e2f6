/*
 * Maps Conversation objects to rows of the CONVERSATION table through greenDAO, keyed by the text
 * column CID. Properties fixes each field's ordinal and column name, and createTable lays the
 * columns out in that same order. The two bindValues methods write a Conversation into statement
 * parameters at ordinal plus one, and the readEntity methods read cursor columns at offset plus
 * ordinal. These three orderings must stay in step, because a shift in any one writes or reads a
 * field in a neighbouring column. The key is supplied by the caller, so an insert keeps the cid it
 * was given rather than taking the SQLite row id.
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
 * DAO for table "CONVERSATION", with cid as key.
 */
public class ConversationDao extends AbstractDao<Conversation, String> {

    /**
     * Table name for this DAO; it has to match the quoted name written into createTable and
     * dropTable.
     */
    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks cid as the primary key. Each ordinal is the cursor
         * column relative to offset and is one less than the bind index, so Cid is read from
         * offset+0 and bound at index 1.
         */
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        public final static Property ConversationType = new Property(1, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property IsNotification = new Property(2, boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public final static Property LastMessage = new Property(3, String.class, "lastMessage", false, "LAST_MESSAGE");
        public final static Property LastModifyTime = new Property(4, long.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property UnreadCount = new Property(6, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property UrlList = new Property(7, String.class, "urlList", false, "URL_LIST");
        public final static Property ChatBackgroud = new Property(8, String.class, "chatBackgroud", false, "CHAT_BACKGROUD");
        public final static Property GroupToken = new Property(9, String.class, "groupToken", false, "GROUP_TOKEN");
        public final static Property IsTop = new Property(10, boolean.class, "isTop", false, "IS_TOP");
        public final static Property IsAt = new Property(11, boolean.class, "isAt", false, "IS_AT");
        public final static Property MessageType = new Property(12, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Draft = new Property(13, String.class, "draft", false, "DRAFT");
        public final static Property IsSecurit = new Property(14, boolean.class, "isSecurit", false, "IS_SECURIT");
        public final static Property IsOpenState = new Property(15, boolean.class, "isOpenState", false, "IS_OPEN_STATE");
        public final static Property GroupType = new Property(16, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property LastMid = new Property(17, long.class, "lastMid", false, "LAST_MID");
        public final static Property LastPullMid = new Property(18, long.class, "lastPullMid", false, "LAST_PULL_MID");
        /**
         * CloundMid has the last ordinal, 19, so a full row spans twenty columns and bindValues
         * ends at parameter 20.
         */
        public final static Property CloundMid = new Property(19, long.class, "cloundMid", false, "CLOUND_MID");
    }


    /**
     * Passes the configuration, which carries the database and the column metadata for this table,
     * straight to AbstractDao.
     */
    public ConversationDao(DaoConfig config) {
        super(config);
    }
    
    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backing Java primitives are NOT NULL, while String columns accept NULL. Booleans
        // are stored as INTEGER 0 or 1, and CID, being TEXT, is a plain primary key rather than an
        // alias of the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" + //
                "\"CID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," + // 1: conversationType
                "\"IS_NOTIFICATION\" INTEGER NOT NULL ," + // 2: isNotification
                "\"LAST_MESSAGE\" TEXT," + // 3: lastMessage
                "\"LAST_MODIFY_TIME\" INTEGER NOT NULL ," + // 4: lastModifyTime
                "\"NAME\" TEXT," + // 5: name
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 6: unreadCount
                "\"URL_LIST\" TEXT," + // 7: urlList
                "\"CHAT_BACKGROUD\" TEXT," + // 8: chatBackgroud
                "\"GROUP_TOKEN\" TEXT," + // 9: groupToken
                "\"IS_TOP\" INTEGER NOT NULL ," + // 10: isTop
                "\"IS_AT\" INTEGER NOT NULL ," + // 11: isAt
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 12: messageType
                "\"DRAFT\" TEXT," + // 13: draft
                "\"IS_SECURIT\" INTEGER NOT NULL ," + // 14: isSecurit
                "\"IS_OPEN_STATE\" INTEGER NOT NULL ," + // 15: isOpenState
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 16: groupType
                "\"LAST_MID\" INTEGER NOT NULL ," + // 17: lastMid
                "\"LAST_PULL_MID\" INTEGER NOT NULL ," + // 18: lastPullMid
                "\"CLOUND_MID\" INTEGER NOT NULL );"); // 19: cloundMid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing; with true the
        // drop becomes a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // The statement is reused between rows, so bindings are cleared first. A null String is
        // then simply left unbound and written as NULL, instead of keeping the previous row's
        // value.
        stmt.clearBindings();
 
        String cid = entity.getCid();
        // A null cid leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so a
        // Conversation needs its cid set before insert.
        if (cid != null) {
            stmt.bindString(1, cid);
        }
        stmt.bindLong(2, entity.getConversationType());
        // Booleans go in as 1 for true and 0 for false.
        stmt.bindLong(3, entity.getIsNotification() ? 1L: 0L);
 
        String lastMessage = entity.getLastMessage();
        if (lastMessage != null) {
            stmt.bindString(4, lastMessage);
        }
        stmt.bindLong(5, entity.getLastModifyTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getUnreadCount());
 
        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(8, urlList);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(9, chatBackgroud);
        }
 
        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(10, groupToken);
        }
        // Parameters 11 and 12 hold isTop and isAt; as everywhere here the index is the Properties
        // ordinal plus one (IsTop is 10, bound at 11).
        stmt.bindLong(11, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsAt() ? 1L: 0L);
        stmt.bindLong(13, entity.getMessageType());
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(14, draft);
        }
        stmt.bindLong(15, entity.getIsSecurit() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsOpenState() ? 1L: 0L);
        stmt.bindLong(17, entity.getGroupType());
        stmt.bindLong(18, entity.getLastMid());
        stmt.bindLong(19, entity.getLastPullMid());
        // Parameter 20 is the last and lines up with CLOUND_MID, the twentieth column in
        // createTable.
        stmt.bindLong(20, entity.getCloundMid());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement path. A
     * change to one overload has to be copied into the other, or the two paths will store rows
     * differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
        stmt.bindLong(2, entity.getConversationType());
        stmt.bindLong(3, entity.getIsNotification() ? 1L: 0L);
 
        String lastMessage = entity.getLastMessage();
        if (lastMessage != null) {
            stmt.bindString(4, lastMessage);
        }
        stmt.bindLong(5, entity.getLastModifyTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getUnreadCount());
 
        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(8, urlList);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(9, chatBackgroud);
        }
 
        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(10, groupToken);
        }
        stmt.bindLong(11, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsAt() ? 1L: 0L);
        stmt.bindLong(13, entity.getMessageType());
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(14, draft);
        }
        stmt.bindLong(15, entity.getIsSecurit() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsOpenState() ? 1L: 0L);
        stmt.bindLong(17, entity.getGroupType());
        stmt.bindLong(18, entity.getLastMid());
        stmt.bindLong(19, entity.getLastPullMid());
        stmt.bindLong(20, entity.getCloundMid());
    }

    /**
     * Reads the key from the first column of this entity's block, offset+0; a NULL there yields a
     * null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new Conversation with constructor arguments in column order, so cursor column
     * offset+k fills the field with ordinal k. With offset 0 the row is read from columns 0
     * through 19. With a larger offset, the same entity can be read out of a joined row whose
     * earlier columns belong to another table. Nullable text columns pass through isNull so NULL
     * becomes null, and NOT NULL columns are read directly.
     */
    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        Conversation entity = new Conversation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.getInt(offset + 1), // conversationType
            cursor.getShort(offset + 2) != 0, // isNotification
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastMessage
            cursor.getLong(offset + 4), // lastModifyTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getInt(offset + 6), // unreadCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // urlList
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chatBackgroud
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // groupToken
            cursor.getShort(offset + 10) != 0, // isTop
            cursor.getShort(offset + 11) != 0, // isAt
            cursor.getInt(offset + 12), // messageType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // draft
            cursor.getShort(offset + 14) != 0, // isSecurit
            cursor.getShort(offset + 15) != 0, // isOpenState
            cursor.getInt(offset + 16), // groupType
            cursor.getLong(offset + 17), // lastMid
            cursor.getLong(offset + 18), // lastPullMid
            cursor.getLong(offset + 19) // cloundMid
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Conversation from the row instead of allocating one.
     * It uses the same offsets as the constructor path above, so both readEntity methods must
     * change together.
     */
    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConversationType(cursor.getInt(offset + 1));
        // getShort(...) != 0 turns the stored 0 or 1 back into a boolean; any non-zero value reads
        // as true.
        entity.setIsNotification(cursor.getShort(offset + 2) != 0);
        entity.setLastMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastModifyTime(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnreadCount(cursor.getInt(offset + 6));
        entity.setUrlList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChatBackgroud(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsTop(cursor.getShort(offset + 10) != 0);
        entity.setIsAt(cursor.getShort(offset + 11) != 0);
        entity.setMessageType(cursor.getInt(offset + 12));
        entity.setDraft(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsSecurit(cursor.getShort(offset + 14) != 0);
        entity.setIsOpenState(cursor.getShort(offset + 15) != 0);
        entity.setGroupType(cursor.getInt(offset + 16));
        entity.setLastMid(cursor.getLong(offset + 17));
        entity.setLastPullMid(cursor.getLong(offset + 18));
        entity.setCloundMid(cursor.getLong(offset + 19));
     }
    
    /**
     * The key is the text cid rather than the SQLite row id, so rowId is ignored and the cid
     * already on the entity is returned. For example, inserting cid "c1" that lands at row 42
     * still returns "c1".
     */
    @Override
    protected final String updateKeyAfterInsert(Conversation entity, long rowId) {
        return entity.getCid();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(Conversation entity) {
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    /**
     * A Conversation counts as having a key exactly when its cid is non-null.
     */
    @Override
    public boolean hasKey(Conversation entity) {
        return entity.getCid() != null;
    }

    /**
     * Returning true marks Conversation as an entity whose fields this DAO may overwrite from a
     * row, as the three-argument readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
