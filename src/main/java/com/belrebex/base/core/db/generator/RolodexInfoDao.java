/*
 * Maps RolodexInfo objects to rows of the ROLODEX_INFO table for greenDAO's AbstractDao, which
 * runs inserts, updates and queries and calls back into these methods. All 22 columns follow one
 * order, shared by the Properties ordinals, the CREATE TABLE text, the 1-based bind indices and
 * the cursor offsets. A column at ordinal n binds at n + 1 and is read at offset + n, e.g.
 * isEffective is ordinal 16, parameter 17 and offset + 16. Nullable wrapper fields become NULL by
 * being left unbound after clearBindings. The two primitive ints are always bound into NOT NULL
 * columns. The table has no index besides the primary key.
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
 * DAO for table "ROLODEX_INFO", with id as key.
 */
public class RolodexInfoDao extends AbstractDao<RolodexInfo, Long> {

    /**
     * Used by greenDAO for generated SQL; must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ROLODEX_INFO";

    /**
     * Properties of entity RolodexInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position used by the bind and read methods below; only Id is
         * the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Org = new Property(3, String.class, "org", false, "ORG");
        public final static Property ManagerPerson = new Property(4, Long.class, "managerPerson", false, "MANAGER_PERSON");
        public final static Property Ecid = new Property(5, String.class, "ecid", false, "ECID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property CardId = new Property(7, String.class, "cardId", false, "CARD_ID");
        public final static Property PhoneNum = new Property(8, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property Account = new Property(11, String.class, "account", false, "ACCOUNT");
        public final static Property HeadAddress = new Property(12, String.class, "headAddress", false, "HEAD_ADDRESS");
        public final static Property CreateDate = new Property(13, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(14, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Remarks = new Property(15, String.class, "remarks", false, "REMARKS");
        /**
         * Declared as Boolean but held in an INTEGER column as 0 or 1.
         */
        public final static Property IsEffective = new Property(16, Boolean.class, "isEffective", false, "IS_EFFECTIVE");
        public final static Property HeadImagePath = new Property(17, String.class, "headImagePath", false, "HEAD_IMAGE_PATH");
        public final static Property GroupId = new Property(18, Long.class, "groupId", false, "GROUP_ID");
        public final static Property WorkPhones = new Property(19, String.class, "workPhones", false, "WORK_PHONES");
        /**
         * int.class marks a primitive, so these two columns are NOT NULL and are read without a
         * null check.
         */
        public final static Property CardType = new Property(20, int.class, "cardType", false, "CARD_TYPE");
        public final static Property IsIdentify = new Property(21, int.class, "isIdentify", false, "IS_IDENTIFY");
    }


    /**
     * The configuration passed here carries the table metadata the base class uses to build its
     * statements.
     */
    public RolodexInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to the base class, for DAOs created through a session.
     */
    public RolodexInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, calling on a database that already has the table throws an SQL error; with
        // true it does nothing then.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; adding a column means changing the
        // ordinals, both bindValues overloads, both readEntity overloads and the entity
        // constructor together.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLODEX_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"ORG\" TEXT," + // 3: org
                "\"MANAGER_PERSON\" INTEGER," + // 4: managerPerson
                "\"ECID\" TEXT," + // 5: ecid
                "\"CONTENT\" TEXT," + // 6: content
                "\"CARD_ID\" TEXT," + // 7: cardId
                "\"PHONE_NUM\" TEXT," + // 8: phoneNum
                "\"ADDRESS\" TEXT," + // 9: address
                "\"TYPE\" INTEGER," + // 10: type
                "\"ACCOUNT\" TEXT," + // 11: account
                "\"HEAD_ADDRESS\" TEXT," + // 12: headAddress
                "\"CREATE_DATE\" TEXT," + // 13: createDate
                "\"UPDATE_DATE\" TEXT," + // 14: updateDate
                "\"REMARKS\" TEXT," + // 15: remarks
                "\"IS_EFFECTIVE\" INTEGER," + // 16: isEffective
                "\"HEAD_IMAGE_PATH\" TEXT," + // 17: headImagePath
                "\"GROUP_ID\" INTEGER," + // 18: groupId
                "\"WORK_PHONES\" TEXT," + // 19: workPhones
                "\"CARD_TYPE\" INTEGER NOT NULL ," + // 20: cardType
                "\"IS_IDENTIFY\" INTEGER NOT NULL );"); // 21: isIdentify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; with true the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROLODEX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RolodexInfo entity) {
        // Clears parameters left from the previous entity, since each null field below is skipped
        // and relies on the parameter being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key gets a new row id from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String org = entity.getOrg();
        if (org != null) {
            stmt.bindString(4, org);
        }
 
        // Boxed Long bound with bindLong after unboxing; null leaves MANAGER_PERSON NULL.
        Long managerPerson = entity.getManagerPerson();
        if (managerPerson != null) {
            stmt.bindLong(5, managerPerson);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(6, ecid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(8, cardId);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(9, phoneNum);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        // The Integer widens to long for binding, e.g. type 4 is stored as the integer 4.
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(12, account);
        }
 
        String headAddress = entity.getHeadAddress();
        if (headAddress != null) {
            stmt.bindString(13, headAddress);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(15, updateDate);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
 
        Boolean isEffective = entity.getIsEffective();
        if (isEffective != null) {
            // SQLite has no boolean type, so true becomes 1 and false 0; null leaves the column
            // NULL, which reads back as null rather than false.
            stmt.bindLong(17, isEffective ? 1L: 0L);
        }
 
        String headImagePath = entity.getHeadImagePath();
        if (headImagePath != null) {
            stmt.bindString(18, headImagePath);
        }
 
        // Bound at 19 because groupId is ordinal 18.
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(19, groupId);
        }
 
        String workPhones = entity.getWorkPhones();
        if (workPhones != null) {
            stmt.bindString(20, workPhones);
        }
        // Both primitives are bound unconditionally at 21 and 22, matching their NOT NULL columns;
        // an unset entity stores 0 in each.
        stmt.bindLong(21, entity.getCardType());
        stmt.bindLong(22, entity.getIsIdentify());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RolodexInfo entity) {
        // Android's own statement type; the bindings must stay the same as in the overload above,
        // or rows written through the two paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String org = entity.getOrg();
        if (org != null) {
            stmt.bindString(4, org);
        }
 
        Long managerPerson = entity.getManagerPerson();
        if (managerPerson != null) {
            stmt.bindLong(5, managerPerson);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(6, ecid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(8, cardId);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(9, phoneNum);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(12, account);
        }
 
        String headAddress = entity.getHeadAddress();
        if (headAddress != null) {
            stmt.bindString(13, headAddress);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(15, updateDate);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
 
        Boolean isEffective = entity.getIsEffective();
        if (isEffective != null) {
            // Same 1 or 0 encoding as the other overload.
            stmt.bindLong(17, isEffective ? 1L: 0L);
        }
 
        String headImagePath = entity.getHeadImagePath();
        if (headImagePath != null) {
            stmt.bindString(18, headImagePath);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(19, groupId);
        }
 
        String workPhones = entity.getWorkPhones();
        if (workPhones != null) {
            stmt.bindString(20, workPhones);
        }
        // Always bound, as above.
        stmt.bindLong(21, entity.getCardType());
        stmt.bindLong(22, entity.getIsIdentify());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; null means the _id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RolodexInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity from offset + 0 through offset + 21 in constructor parameter order;
        // offset lets the row's columns start after other columns in the cursor.
        RolodexInfo entity = new RolodexInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // org
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // managerPerson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ecid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phoneNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // account
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // headAddress
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // updateDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remarks
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isEffective
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // headImagePath
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // groupId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // workPhones
            cursor.getInt(offset + 20), // cardType
            cursor.getInt(offset + 21) // isIdentify
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RolodexInfo entity, int offset) {
        // Refills an existing instance with the same offsets and conversions as the
        // constructor-based overload; both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setManagerPerson(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEcid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoneNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAccount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHeadAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdateDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemarks(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Same rule as above: non-zero is true and NULL is null.
        entity.setIsEffective(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setHeadImagePath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGroupId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setWorkPhones(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCardType(cursor.getInt(offset + 20));
        entity.setIsIdentify(cursor.getInt(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RolodexInfo entity, long rowId) {
        // Writes the row id from the insert back to the entity, e.g. a row inserted with a null id
        // and given id 12 leaves getId returning 12 for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RolodexInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RolodexInfo entity) {
        // Dereferences the entity, so callers must not pass null; a false result means the entity
        // has not been inserted or assigned an id.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reporting true tells the base class that entities of this type may be updated.
        return true;
    }
    
}
