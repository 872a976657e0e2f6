/*
 * greenDAO access object that maps AppInfoEntity to a 28-column table keyed by an auto-incremented
 * _id. Properties declares each column's ordinal, type and name, and createTable builds the table
 * plus a unique index over five columns. The two bindValues overloads copy an entity into
 * statement parameters, and readKey and the two readEntity methods turn a cursor row back into an
 * entity. Column n in Properties is statement parameter n+1 and cursor column offset+n. A column
 * change must therefore be applied to every one of these methods and to the entity constructor's
 * argument order.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.AppInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_INFO_ENTITY", with id as key.
 */
public class AppInfoEntityDao extends AbstractDao<AppInfoEntity, Long> {

    /**
     * The same table name appears literally in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "APP_INFO_ENTITY";

    /**
     * Properties of entity AppInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key, and it maps to the _id column rather
         * than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetType = new Property(1, int.class, "targetType", false, "TARGET_TYPE");
        public final static Property Target = new Property(2, String.class, "target", false, "TARGET");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property ParentId = new Property(5, int.class, "parentId", false, "PARENT_ID");
        public final static Property Sequence = new Property(6, int.class, "sequence", false, "SEQUENCE");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        /**
         * AppId, OrgId, AppType, Type and ShortCutId together form the unique index that
         * createTable creates.
         */
        public final static Property AppId = new Property(8, String.class, "appId", false, "APP_ID");
        public final static Property AppSrc = new Property(9, int.class, "appSrc", false, "APP_SRC");
        public final static Property RGet = new Property(10, int.class, "rGet", false, "R_GET");
        /**
         * The field desc maps to column DESC, an SQL keyword. It works as a column name here
         * because createTable wraps it in double quotes.
         */
        public final static Property Desc = new Property(11, String.class, "desc", false, "DESC");
        public final static Property IsNew = new Property(12, int.class, "isNew", false, "IS_NEW");
        public final static Property SiteId = new Property(13, long.class, "siteId", false, "SITE_ID");
        public final static Property AccountId = new Property(14, long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property ShortCutId = new Property(15, long.class, "shortCutId", false, "SHORT_CUT_ID");
        public final static Property TokenType = new Property(16, int.class, "tokenType", false, "TOKEN_TYPE");
        public final static Property IsHot = new Property(17, int.class, "isHot", false, "IS_HOT");
        /**
         * The only boolean property. SQLite has no boolean type, so it is stored as an INTEGER
         * holding 0 or 1.
         */
        public final static Property NeedUpdateApp = new Property(18, boolean.class, "needUpdateApp", false, "NEED_UPDATE_APP");
        public final static Property BgColor = new Property(19, String.class, "bgColor", false, "BG_COLOR");
        public final static Property TokenParam = new Property(20, String.class, "tokenParam", false, "TOKEN_PARAM");
        public final static Property Message = new Property(21, String.class, "message", false, "MESSAGE");
        public final static Property SearchConfig = new Property(22, String.class, "searchConfig", false, "SEARCH_CONFIG");
        public final static Property BubbleName = new Property(23, String.class, "bubbleName", false, "BUBBLE_NAME");
        /**
         * OrgId sits at ordinal 24, so it binds to parameter 25 and is read from cursor column
         * offset+24.
         */
        public final static Property OrgId = new Property(24, long.class, "orgId", false, "ORG_ID");
        public final static Property AppType = new Property(25, int.class, "appType", false, "APP_TYPE");
        public final static Property PinYin = new Property(26, String.class, "pinYin", false, "PIN_YIN");
        public final static Property ShortPinYin = new Property(27, String.class, "shortPinYin", false, "SHORT_PIN_YIN");
    }


    public AppInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao along with the table configuration; the
     * constructor above passes no session.
     */
    public AppInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is also put in front of the index name, so createTable(db,
        // true) on an existing schema leaves both the table and the index untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become INTEGER NOT NULL columns and Strings become nullable TEXT. The
        // unique index on APP_ID, ORG_ID, APP_TYPE, TYPE and SHORT_CUT_ID rejects a second row
        // that repeats all five values. SQLite treats a NULL APP_ID as distinct, though, so rows
        // with a null appId never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TARGET_TYPE\" INTEGER NOT NULL ," + // 1: targetType
                "\"TARGET\" TEXT," + // 2: target
                "\"NAME\" TEXT," + // 3: name
                "\"ICON\" TEXT," + // 4: icon
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 5: parentId
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 6: sequence
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"APP_ID\" TEXT," + // 8: appId
                "\"APP_SRC\" INTEGER NOT NULL ," + // 9: appSrc
                "\"R_GET\" INTEGER NOT NULL ," + // 10: rGet
                "\"DESC\" TEXT," + // 11: desc
                "\"IS_NEW\" INTEGER NOT NULL ," + // 12: isNew
                "\"SITE_ID\" INTEGER NOT NULL ," + // 13: siteId
                "\"ACCOUNT_ID\" INTEGER NOT NULL ," + // 14: accountId
                "\"SHORT_CUT_ID\" INTEGER NOT NULL ," + // 15: shortCutId
                "\"TOKEN_TYPE\" INTEGER NOT NULL ," + // 16: tokenType
                "\"IS_HOT\" INTEGER NOT NULL ," + // 17: isHot
                "\"NEED_UPDATE_APP\" INTEGER NOT NULL ," + // 18: needUpdateApp
                "\"BG_COLOR\" TEXT," + // 19: bgColor
                "\"TOKEN_PARAM\" TEXT," + // 20: tokenParam
                "\"MESSAGE\" TEXT," + // 21: message
                "\"SEARCH_CONFIG\" TEXT," + // 22: searchConfig
                "\"BUBBLE_NAME\" TEXT," + // 23: bubbleName
                "\"ORG_ID\" INTEGER NOT NULL ," + // 24: orgId
                "\"APP_TYPE\" INTEGER NOT NULL ," + // 25: appType
                "\"PIN_YIN\" TEXT," + // 26: pinYin
                "\"SHORT_PIN_YIN\" TEXT);"); // 27: shortPinYin
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_APP_INFO_ENTITY_APP_ID_ORG_ID_APP_TYPE_TYPE_SHORT_CUT_ID ON \"APP_INFO_ENTITY\"" +
                " (\"APP_ID\" ASC,\"ORG_ID\" ASC,\"APP_TYPE\" ASC,\"TYPE\" ASC,\"SHORT_CUT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error. SQLite removes the table's
        // unique index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfoEntity entity) {
        // Parameters left from the previous entity are cleared first, because the id and each
        // String below are bound only when non-null; skipping this would let a null field inherit
        // the last row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns a fresh key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // int and long getters both go through bindLong, and an int widens to long without loss.
        stmt.bindLong(2, entity.getTargetType());
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        // parentId, sequence and type are ints bound unconditionally, so their NOT NULL columns
        // always receive a value, 0 included.
        stmt.bindLong(6, entity.getParentId());
        stmt.bindLong(7, entity.getSequence());
        stmt.bindLong(8, entity.getType());
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(9, appId);
        }
        stmt.bindLong(10, entity.getAppSrc());
        stmt.bindLong(11, entity.getRGet());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(12, desc);
        }
        stmt.bindLong(13, entity.getIsNew());
        // siteId, accountId and shortCutId are read back with getLong, while tokenType and isHot
        // are read with getInt; the getter types decide which Cursor call readEntity uses.
        stmt.bindLong(14, entity.getSiteId());
        stmt.bindLong(15, entity.getAccountId());
        stmt.bindLong(16, entity.getShortCutId());
        stmt.bindLong(17, entity.getTokenType());
        stmt.bindLong(18, entity.getIsHot());
        // Booleans are written as 1 or 0. For example, needUpdateApp true binds 1 to parameter 19,
        // and readEntity turns that back into true.
        stmt.bindLong(19, entity.getNeedUpdateApp() ? 1L: 0L);
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(20, bgColor);
        }
 
        String tokenParam = entity.getTokenParam();
        if (tokenParam != null) {
            stmt.bindString(21, tokenParam);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(22, message);
        }
 
        String searchConfig = entity.getSearchConfig();
        if (searchConfig != null) {
            stmt.bindString(23, searchConfig);
        }
 
        String bubbleName = entity.getBubbleName();
        if (bubbleName != null) {
            stmt.bindString(24, bubbleName);
        }
        stmt.bindLong(25, entity.getOrgId());
        stmt.bindLong(26, entity.getAppType());
 
        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(27, pinYin);
        }
 
        String shortPinYin = entity.getShortPinYin();
        if (shortPinYin != null) {
            // Parameter 28 is the last placeholder and matches SHORT_PIN_YIN, the 28th column, at
            // ordinal 27.
            stmt.bindString(28, shortPinYin);
        }
    }

    /**
     * The Android SQLiteStatement twin of the method above, with identical parameter numbering. An
     * edit to one overload must be copied into the other, or the two statement types write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfoEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTargetType());
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.getParentId());
        stmt.bindLong(7, entity.getSequence());
        stmt.bindLong(8, entity.getType());
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(9, appId);
        }
        stmt.bindLong(10, entity.getAppSrc());
        stmt.bindLong(11, entity.getRGet());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(12, desc);
        }
        stmt.bindLong(13, entity.getIsNew());
        stmt.bindLong(14, entity.getSiteId());
        stmt.bindLong(15, entity.getAccountId());
        stmt.bindLong(16, entity.getShortCutId());
        stmt.bindLong(17, entity.getTokenType());
        stmt.bindLong(18, entity.getIsHot());
        stmt.bindLong(19, entity.getNeedUpdateApp() ? 1L: 0L);
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(20, bgColor);
        }
 
        String tokenParam = entity.getTokenParam();
        if (tokenParam != null) {
            stmt.bindString(21, tokenParam);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(22, message);
        }
 
        String searchConfig = entity.getSearchConfig();
        if (searchConfig != null) {
            stmt.bindString(23, searchConfig);
        }
 
        String bubbleName = entity.getBubbleName();
        if (bubbleName != null) {
            stmt.bindString(24, bubbleName);
        }
        stmt.bindLong(25, entity.getOrgId());
        stmt.bindLong(26, entity.getAppType());
 
        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(27, pinYin);
        }
 
        String shortPinYin = entity.getShortPinYin();
        if (shortPinYin != null) {
            stmt.bindString(28, shortPinYin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 and returns null when it is SQL NULL; no other
        // column of the row is touched.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppInfoEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in column order, so the AppInfoEntity constructor must
        // take them in this same order. Neighbouring String columns such as target, name and icon
        // would swap silently if it did not. Only the id and TEXT columns are checked with isNull,
        // because the integer columns are NOT NULL.
        AppInfoEntity entity = new AppInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // targetType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.getInt(offset + 5), // parentId
            cursor.getInt(offset + 6), // sequence
            cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appId
            cursor.getInt(offset + 9), // appSrc
            cursor.getInt(offset + 10), // rGet
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // desc
            cursor.getInt(offset + 12), // isNew
            cursor.getLong(offset + 13), // siteId
            cursor.getLong(offset + 14), // accountId
            cursor.getLong(offset + 15), // shortCutId
            cursor.getInt(offset + 16), // tokenType
            cursor.getInt(offset + 17), // isHot
            cursor.getShort(offset + 18) != 0, // needUpdateApp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bgColor
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tokenParam
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // message
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // searchConfig
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bubbleName
            cursor.getLong(offset + 24), // orgId
            cursor.getInt(offset + 25), // appType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pinYin
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // shortPinYin
        );
        return entity;
    }
     
    /**
     * Refills an existing entity instead of allocating one, setting every field from the row at
     * offset; with offset 0, each cursor column n feeds the setter for ordinal n.
     */
    @Override
    public void readEntity(Cursor cursor, AppInfoEntity entity, int offset) {
        // The id is overwritten too, so refilling an entity from another row changes its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetType(cursor.getInt(offset + 1));
        entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentId(cursor.getInt(offset + 5));
        entity.setSequence(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setAppId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppSrc(cursor.getInt(offset + 9));
        entity.setRGet(cursor.getInt(offset + 10));
        entity.setDesc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsNew(cursor.getInt(offset + 12));
        entity.setSiteId(cursor.getLong(offset + 13));
        entity.setAccountId(cursor.getLong(offset + 14));
        entity.setShortCutId(cursor.getLong(offset + 15));
        entity.setTokenType(cursor.getInt(offset + 16));
        entity.setIsHot(cursor.getInt(offset + 17));
        // Reads the 0/1 flag with getShort, so any nonzero stored value, not just 1, yields true.
        entity.setNeedUpdateApp(cursor.getShort(offset + 18) != 0);
        entity.setBgColor(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTokenParam(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMessage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSearchConfig(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBubbleName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // orgId comes back through getLong and appType through getInt, mirroring how bindValues
        // wrote them at parameters 25 and 26.
        entity.setOrgId(cursor.getLong(offset + 24));
        entity.setAppType(cursor.getInt(offset + 25));
        entity.setPinYin(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setShortPinYin(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppInfoEntity entity, long rowId) {
        // Copies the row id from the insert back into the entity, so an entity inserted with a
        // null id carries its generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppInfoEntity entity) {
        // Tolerates a null entity by returning null, whereas hasKey below calls getId directly and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppInfoEntity entity) {
        // An entity with a null id has no key yet. Once updateKeyAfterInsert has set the id after
        // an insert, this returns true.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this class as modifiable by AbstractDao, which the key
        // write-back in updateKeyAfterInsert needs.
        return true;
    }
    
}
