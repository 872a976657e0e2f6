/*
 * Maps Group objects to and from the GROUP table for greenDAO's AbstractDao, keyed by groupId. The
 * 24 Properties ordinals fix the column order used by createTable, the parameter positions in both
 * bindValues overloads (ordinal plus one) and the cursor offsets in readKey and both readEntity
 * forms, so all of these must change together. GROUP_ID is an INTEGER PRIMARY KEY, which SQLite
 * treats as the rowid. A Group inserted with a null groupId therefore gets an id from the
 * database, and updateKeyAfterInsert copies it back onto the object. Booleans are kept as 0/1
 * integers.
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
 * DAO for table "GROUP", with groupId as key.
 */
public class GroupDao extends AbstractDao<Group, Long> {

    /**
     * GROUP is an SQL keyword, which is why createTable and dropTable wrap the name in double
     * quotes. Any hand-written SQL against this table needs the same quoting.
     */
    public static final String TABLENAME = "GROUP";

    /**
     * Properties of entity Group.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property. It is typed Long so an unsaved Group can
         * carry null.
         */
        public final static Property GroupId = new Property(0, Long.class, "groupId", true, "GROUP_ID");
        /**
         * Every property except the key and the String ones is a primitive, so those columns are
         * NOT NULL and their values are bound unconditionally.
         */
        public final static Property IsNotification = new Property(1, boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property UrlList = new Property(3, String.class, "urlList", false, "URL_LIST");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property ChatBackgroud = new Property(5, String.class, "chatBackgroud", false, "CHAT_BACKGROUD");
        public final static Property GroupToken = new Property(6, String.class, "groupToken", false, "GROUP_TOKEN");
        public final static Property MemberVersion = new Property(7, long.class, "memberVersion", false, "MEMBER_VERSION");
        public final static Property CreateId = new Property(8, String.class, "createId", false, "CREATE_ID");
        public final static Property MemberCount = new Property(9, int.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property IsSecurit = new Property(10, boolean.class, "isSecurit", false, "IS_SECURIT");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property Notice = new Property(12, String.class, "notice", false, "NOTICE");
        public final static Property OrgId = new Property(13, long.class, "orgId", false, "ORG_ID");
        public final static Property DepartmentId = new Property(14, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property BackMask = new Property(15, boolean.class, "backMask", false, "BACK_MASK");
        public final static Property JoinAuth = new Property(16, boolean.class, "joinAuth", false, "JOIN_AUTH");
        public final static Property JoinOnlyAdmin = new Property(17, boolean.class, "joinOnlyAdmin", false, "JOIN_ONLY_ADMIN");
        public final static Property CanSendBida = new Property(18, boolean.class, "canSendBida", false, "CAN_SEND_BIDA");
        public final static Property CanUseAt = new Property(19, boolean.class, "canUseAt", false, "CAN_USE_AT");
        public final static Property AutoFeedback = new Property(20, boolean.class, "autoFeedback", false, "AUTO_FEEDBACK");
        public final static Property OnlyShowNick = new Property(21, boolean.class, "onlyShowNick", false, "ONLY_SHOW_NICK");
        public final static Property UseCloudDisk = new Property(22, boolean.class, "useCloudDisk", false, "USE_CLOUD_DISK");
        /**
         * Ordinal 23 is the last. Its column closes the CREATE TABLE statement, and it binds to
         * parameter 24.
         */
        public final static Property CloudDiskId = new Property(23, long.class, "cloudDiskId", false, "CLOUD_DISK_ID");
    }


    public GroupDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands daoSession on to AbstractDao. The one-argument constructor above uses the config
     * alone.
     */
    public GroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on a database that already has the table is a
        // no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GROUP_ID has no NOT NULL because, as an INTEGER PRIMARY KEY, it aliases SQLite's rowid.
        // A NULL bound there makes SQLite pick the id, usually one more than the largest id in
        // use, or 1 in an empty table.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP\" (" + //
                "\"GROUP_ID\" INTEGER PRIMARY KEY ," + // 0: groupId
                "\"IS_NOTIFICATION\" INTEGER NOT NULL ," + // 1: isNotification
                "\"NAME\" TEXT," + // 2: name
                "\"URL_LIST\" TEXT," + // 3: urlList
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"CHAT_BACKGROUD\" TEXT," + // 5: chatBackgroud
                "\"GROUP_TOKEN\" TEXT," + // 6: groupToken
                "\"MEMBER_VERSION\" INTEGER NOT NULL ," + // 7: memberVersion
                "\"CREATE_ID\" TEXT," + // 8: createId
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 9: memberCount
                "\"IS_SECURIT\" INTEGER NOT NULL ," + // 10: isSecurit
                "\"TYPE\" INTEGER NOT NULL ," + // 11: type
                "\"NOTICE\" TEXT," + // 12: notice
                "\"ORG_ID\" INTEGER NOT NULL ," + // 13: orgId
                "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 14: departmentId
                "\"BACK_MASK\" INTEGER NOT NULL ," + // 15: backMask
                "\"JOIN_AUTH\" INTEGER NOT NULL ," + // 16: joinAuth
                "\"JOIN_ONLY_ADMIN\" INTEGER NOT NULL ," + // 17: joinOnlyAdmin
                "\"CAN_SEND_BIDA\" INTEGER NOT NULL ," + // 18: canSendBida
                "\"CAN_USE_AT\" INTEGER NOT NULL ," + // 19: canUseAt
                "\"AUTO_FEEDBACK\" INTEGER NOT NULL ," + // 20: autoFeedback
                "\"ONLY_SHOW_NICK\" INTEGER NOT NULL ," + // 21: onlyShowNick
                "\"USE_CLOUD_DISK\" INTEGER NOT NULL ," + // 22: useCloudDisk
                "\"CLOUD_DISK_ID\" INTEGER NOT NULL );"); // 23: cloudDiskId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the keyword name as createTable does. With ifExists false, the statement fails
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Group entity) {
        // Resets every parameter to NULL so that skipped null fields below are written as NULL.
        // Without this, a reused statement would keep the previous Group's values in those
        // positions.
        stmt.clearBindings();
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            // A null groupId leaves parameter 1 NULL, which lets SQLite choose the id on insert. A
            // set id unboxes to a long.
            stmt.bindLong(1, groupId);
        }
        // Position is ordinal plus one, so isNotification (ordinal 1) goes to parameter 2, stored
        // as 1 for true and 0 for false.
        stmt.bindLong(2, entity.getIsNotification() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(4, urlList);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(6, chatBackgroud);
        }
 
        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(7, groupToken);
        }
        // Primitive and bound unconditionally. A Group built with the no-argument constructor
        // writes 0 here.
        stmt.bindLong(8, entity.getMemberVersion());
 
        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(9, createId);
        }
        // memberCount and type are ints widened to long for binding. readEntity reads them back
        // with getInt.
        stmt.bindLong(10, entity.getMemberCount());
        stmt.bindLong(11, entity.getIsSecurit() ? 1L: 0L);
        stmt.bindLong(12, entity.getType());
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(13, notice);
        }
        stmt.bindLong(14, entity.getOrgId());
        stmt.bindLong(15, entity.getDepartmentId());
        stmt.bindLong(16, entity.getBackMask() ? 1L: 0L);
        stmt.bindLong(17, entity.getJoinAuth() ? 1L: 0L);
        stmt.bindLong(18, entity.getJoinOnlyAdmin() ? 1L: 0L);
        stmt.bindLong(19, entity.getCanSendBida() ? 1L: 0L);
        stmt.bindLong(20, entity.getCanUseAt() ? 1L: 0L);
        stmt.bindLong(21, entity.getAutoFeedback() ? 1L: 0L);
        stmt.bindLong(22, entity.getOnlyShowNick() ? 1L: 0L);
        stmt.bindLong(23, entity.getUseCloudDisk() ? 1L: 0L);
        // Parameter 24 for ordinal 23. A new column must be added after this binding, in the
        // matching overload and at the same position in both readEntity forms.
        stmt.bindLong(24, entity.getCloudDiskId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Group entity) {
        // Binds exactly as the DatabaseStatement overload above, for Android's SQLiteStatement.
        // The two overloads must stay identical.
        stmt.clearBindings();
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(1, groupId);
        }
        stmt.bindLong(2, entity.getIsNotification() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(4, urlList);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(6, chatBackgroud);
        }
 
        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(7, groupToken);
        }
        stmt.bindLong(8, entity.getMemberVersion());
 
        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(9, createId);
        }
        stmt.bindLong(10, entity.getMemberCount());
        stmt.bindLong(11, entity.getIsSecurit() ? 1L: 0L);
        stmt.bindLong(12, entity.getType());
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(13, notice);
        }
        stmt.bindLong(14, entity.getOrgId());
        stmt.bindLong(15, entity.getDepartmentId());
        stmt.bindLong(16, entity.getBackMask() ? 1L: 0L);
        stmt.bindLong(17, entity.getJoinAuth() ? 1L: 0L);
        stmt.bindLong(18, entity.getJoinOnlyAdmin() ? 1L: 0L);
        stmt.bindLong(19, entity.getCanSendBida() ? 1L: 0L);
        stmt.bindLong(20, entity.getCanUseAt() ? 1L: 0L);
        stmt.bindLong(21, entity.getAutoFeedback() ? 1L: 0L);
        stmt.bindLong(22, entity.getOnlyShowNick() ? 1L: 0L);
        stmt.bindLong(23, entity.getUseCloudDisk() ? 1L: 0L);
        stmt.bindLong(24, entity.getCloudDiskId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, starting at offset. A NULL cell
        // yields a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Group readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order to Group's 24-parameter constructor. With offset 0,
        // cloudDiskId comes from column 23; with offset 5 it would come from column 28.
        Group entity = new Group( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // groupId
            cursor.getShort(offset + 1) != 0, // isNotification
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // urlList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chatBackgroud
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupToken
            cursor.getLong(offset + 7), // memberVersion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createId
            cursor.getInt(offset + 9), // memberCount
            cursor.getShort(offset + 10) != 0, // isSecurit
            cursor.getInt(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // notice
            cursor.getLong(offset + 13), // orgId
            cursor.getLong(offset + 14), // departmentId
            cursor.getShort(offset + 15) != 0, // backMask
            cursor.getShort(offset + 16) != 0, // joinAuth
            cursor.getShort(offset + 17) != 0, // joinOnlyAdmin
            cursor.getShort(offset + 18) != 0, // canSendBida
            cursor.getShort(offset + 19) != 0, // canUseAt
            cursor.getShort(offset + 20) != 0, // autoFeedback
            cursor.getShort(offset + 21) != 0, // onlyShowNick
            cursor.getShort(offset + 22) != 0, // useCloudDisk
            cursor.getLong(offset + 23) // cloudDiskId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Group entity, int offset) {
        // Refills an existing Group in place from the same columns, with the same conversions as
        // the constructing readEntity above.
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getShort(...) != 0 maps a stored 0 to false and any other number to true.
        entity.setIsNotification(cursor.getShort(offset + 1) != 0);
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrlList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChatBackgroud(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMemberVersion(cursor.getLong(offset + 7));
        entity.setCreateId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // int fields are read with getInt and long fields with getLong, matching the type each
        // Property declares.
        entity.setMemberCount(cursor.getInt(offset + 9));
        entity.setIsSecurit(cursor.getShort(offset + 10) != 0);
        entity.setType(cursor.getInt(offset + 11));
        entity.setNotice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrgId(cursor.getLong(offset + 13));
        entity.setDepartmentId(cursor.getLong(offset + 14));
        entity.setBackMask(cursor.getShort(offset + 15) != 0);
        entity.setJoinAuth(cursor.getShort(offset + 16) != 0);
        entity.setJoinOnlyAdmin(cursor.getShort(offset + 17) != 0);
        entity.setCanSendBida(cursor.getShort(offset + 18) != 0);
        entity.setCanUseAt(cursor.getShort(offset + 19) != 0);
        entity.setAutoFeedback(cursor.getShort(offset + 20) != 0);
        entity.setOnlyShowNick(cursor.getShort(offset + 21) != 0);
        entity.setUseCloudDisk(cursor.getShort(offset + 22) != 0);
        entity.setCloudDiskId(cursor.getLong(offset + 23));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Group entity, long rowId) {
        // Because GROUP_ID aliases the rowid, rowId is the row's groupId, whether the caller
        // supplied it or SQLite chose it. For example, inserting a Group with a null groupId into
        // a table whose largest id is 41 typically returns rowId 42, and the entity then holds
        // groupId 42.
        entity.setGroupId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Group entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Group entity) {
        // Dereferences entity, so the entity must not be null. Returns false for a Group whose id
        // has not yet been set or assigned.
        return entity.getGroupId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
