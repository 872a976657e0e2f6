/*
 * Maps User objects to rows of the USER SQLite table for greenDAO's AbstractDao, which owns the
 * statements and cursors and calls back into this class. Properties fixes each field's ordinal and
 * column name, and createTable builds the table in that same column order. The two bindValues
 * overloads write a User into statement parameters at ordinal plus one, and the two readEntity
 * methods read cursor columns at offset plus ordinal. Because all of these rely on one positional
 * order, adding or moving a column means changing Properties, createTable, both bindValues, both
 * readEntity methods and the User constructor together.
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
 * DAO for table "USER", with id as key.
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Bare table name; the SQL in createTable and dropTable writes it wrapped in double quotes.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * this entry has the flag true, and it maps to the _id column rather than a column derived
         * from the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset. For
         * example, Email is ordinal 6, is bound as parameter 7 and is read from offset + 6. Two
         * properties sharing an ordinal would make one field overwrite another.
         */
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property OrgId = new Property(3, long.class, "orgId", false, "ORG_ID");
        public final static Property DepartmentId = new Property(4, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Fax = new Property(7, String.class, "fax", false, "FAX");
        public final static Property HomePhone = new Property(8, String.class, "homePhone", false, "HOME_PHONE");
        /**
         * Declared as boolean.class but stored in an INTEGER column as 1 or 0, as is IsLogin at
         * ordinal 26.
         */
        public final static Property IsAllowLogin = new Property(9, boolean.class, "isAllowLogin", false, "IS_ALLOW_LOGIN");
        public final static Property PersonalCellPhone = new Property(10, String.class, "personalCellPhone", false, "PERSONAL_CELL_PHONE");
        public final static Property Pinyin = new Property(11, String.class, "pinyin", false, "PINYIN");
        public final static Property ShortPinyin = new Property(12, String.class, "shortPinyin", false, "SHORT_PINYIN");
        public final static Property Privilege = new Property(13, String.class, "privilege", false, "PRIVILEGE");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property Sequence = new Property(15, int.class, "sequence", false, "SEQUENCE");
        /**
         * Integer.class rather than int.class, which matches the nullable SEX column and the null
         * checks in bindValues and readEntity.
         */
        public final static Property Sex = new Property(16, Integer.class, "sex", false, "SEX");
        public final static Property ShortNum = new Property(17, String.class, "shortNum", false, "SHORT_NUM");
        public final static Property ShortNum2 = new Property(18, String.class, "shortNum2", false, "SHORT_NUM2");
        public final static Property Title = new Property(19, String.class, "title", false, "TITLE");
        public final static Property CustomField = new Property(20, String.class, "customField", false, "CUSTOM_FIELD");
        public final static Property VirtualCellPhone = new Property(21, String.class, "virtualCellPhone", false, "VIRTUAL_CELL_PHONE");
        public final static Property VirtualCode = new Property(22, String.class, "virtualCode", false, "VIRTUAL_CODE");
        public final static Property WorkPhone = new Property(23, String.class, "workPhone", false, "WORK_PHONE");
        public final static Property WorkPhone2 = new Property(24, String.class, "workPhone2", false, "WORK_PHONE2");
        public final static Property OrgName = new Property(25, String.class, "orgName", false, "ORG_NAME");
        public final static Property IsLogin = new Property(26, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property Type = new Property(27, int.class, "type", false, "TYPE");
        public final static Property JobCode = new Property(28, String.class, "jobCode", false, "JOB_CODE");
        public final static Property CustomCode = new Property(29, String.class, "customCode", false, "CUSTOM_CODE");
    }


    /**
     * Both constructors only pass their arguments on to AbstractDao; the second one also passes
     * the DaoSession.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the CREATE TABLE and the CREATE INDEX. With ifNotExists
        // true, a second call on an existing database does nothing; with false, the call fails
        // once the table or index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and reference fields get nullable ones, and
        // booleans become INTEGER. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it
        // whenever parameter 1 is left NULL, and it does not hand out an id used by a deleted row
        // again. The single index covers EMAIL only, so lookups by other columns scan the table.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"NAME\" TEXT," + // 2: name
                "\"ORG_ID\" INTEGER NOT NULL ," + // 3: orgId
                "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 4: departmentId
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"EMAIL\" TEXT," + // 6: email
                "\"FAX\" TEXT," + // 7: fax
                "\"HOME_PHONE\" TEXT," + // 8: homePhone
                "\"IS_ALLOW_LOGIN\" INTEGER NOT NULL ," + // 9: isAllowLogin
                "\"PERSONAL_CELL_PHONE\" TEXT," + // 10: personalCellPhone
                "\"PINYIN\" TEXT," + // 11: pinyin
                "\"SHORT_PINYIN\" TEXT," + // 12: shortPinyin
                "\"PRIVILEGE\" TEXT," + // 13: privilege
                "\"REMARK\" TEXT," + // 14: remark
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 15: sequence
                "\"SEX\" INTEGER," + // 16: sex
                "\"SHORT_NUM\" TEXT," + // 17: shortNum
                "\"SHORT_NUM2\" TEXT," + // 18: shortNum2
                "\"TITLE\" TEXT," + // 19: title
                "\"CUSTOM_FIELD\" TEXT," + // 20: customField
                "\"VIRTUAL_CELL_PHONE\" TEXT," + // 21: virtualCellPhone
                "\"VIRTUAL_CODE\" TEXT," + // 22: virtualCode
                "\"WORK_PHONE\" TEXT," + // 23: workPhone
                "\"WORK_PHONE2\" TEXT," + // 24: workPhone2
                "\"ORG_NAME\" TEXT," + // 25: orgName
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 26: isLogin
                "\"TYPE\" INTEGER NOT NULL ," + // 27: type
                "\"JOB_CODE\" TEXT," + // 28: jobCode
                "\"CUSTOM_CODE\" TEXT);"); // 29: customCode
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_EMAIL ON \"USER\"" +
                " (\"EMAIL\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes IDX_USER_EMAIL. With ifExists false, the call
        // fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Writes one User into a statement whose parameter n holds the column with ordinal n - 1,
     * through greenDAO's Database wrapper. The SQLiteStatement overload below performs the same
     * bindings and has to be kept in step with this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Resets every parameter to NULL first because the statement can be reused for another
        // entity. A null field below is simply left unbound, so without this reset it would keep
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so the database picks the key. An id that is already
        // set is written as given, so it must not collide with an existing row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive values are bound without a null check, so an unset uid is stored as 0, not
        // NULL.
        stmt.bindLong(2, entity.getUid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOrgId());
        stmt.bindLong(5, entity.getDepartmentId());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String email = entity.getEmail();
        // Email is ordinal 6, so it goes to parameter 7.
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(8, fax);
        }
 
        String homePhone = entity.getHomePhone();
        if (homePhone != null) {
            stmt.bindString(9, homePhone);
        }
        // Booleans become 1L or 0L because SQLite has no boolean type.
        stmt.bindLong(10, entity.getIsAllowLogin() ? 1L: 0L);
 
        String personalCellPhone = entity.getPersonalCellPhone();
        if (personalCellPhone != null) {
            stmt.bindString(11, personalCellPhone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(12, pinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(13, shortPinyin);
        }
 
        String privilege = entity.getPrivilege();
        if (privilege != null) {
            stmt.bindString(14, privilege);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getSequence());
 
        Integer sex = entity.getSex();
        // The null check comes before unboxing, so a null sex leaves parameter 17 NULL instead of
        // throwing.
        if (sex != null) {
            stmt.bindLong(17, sex);
        }
 
        String shortNum = entity.getShortNum();
        if (shortNum != null) {
            stmt.bindString(18, shortNum);
        }
 
        String shortNum2 = entity.getShortNum2();
        if (shortNum2 != null) {
            stmt.bindString(19, shortNum2);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }
 
        String customField = entity.getCustomField();
        if (customField != null) {
            stmt.bindString(21, customField);
        }
 
        String virtualCellPhone = entity.getVirtualCellPhone();
        if (virtualCellPhone != null) {
            stmt.bindString(22, virtualCellPhone);
        }
 
        String virtualCode = entity.getVirtualCode();
        if (virtualCode != null) {
            stmt.bindString(23, virtualCode);
        }
 
        String workPhone = entity.getWorkPhone();
        if (workPhone != null) {
            stmt.bindString(24, workPhone);
        }
 
        String workPhone2 = entity.getWorkPhone2();
        if (workPhone2 != null) {
            stmt.bindString(25, workPhone2);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(26, orgName);
        }
        stmt.bindLong(27, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(28, entity.getType());
 
        String jobCode = entity.getJobCode();
        if (jobCode != null) {
            stmt.bindString(29, jobCode);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            // Parameter 30 is the last one and matches ordinal 29, the final column in
            // createTable.
            stmt.bindString(30, customCode);
        }
    }

    /**
     * Same bindings, order and null handling as the DatabaseStatement overload, but on a raw
     * Android SQLiteStatement. A change to one overload must be mirrored in the other, or a row's
     * stored values would depend on which statement type wrote it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Needed for the same reason as in the other overload: fields left unbound must not keep
        // the previous row's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOrgId());
        stmt.bindLong(5, entity.getDepartmentId());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(8, fax);
        }
 
        String homePhone = entity.getHomePhone();
        if (homePhone != null) {
            stmt.bindString(9, homePhone);
        }
        stmt.bindLong(10, entity.getIsAllowLogin() ? 1L: 0L);
 
        String personalCellPhone = entity.getPersonalCellPhone();
        if (personalCellPhone != null) {
            stmt.bindString(11, personalCellPhone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(12, pinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(13, shortPinyin);
        }
 
        String privilege = entity.getPrivilege();
        if (privilege != null) {
            stmt.bindString(14, privilege);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getSequence());
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(17, sex);
        }
 
        String shortNum = entity.getShortNum();
        if (shortNum != null) {
            stmt.bindString(18, shortNum);
        }
 
        String shortNum2 = entity.getShortNum2();
        if (shortNum2 != null) {
            stmt.bindString(19, shortNum2);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }
 
        String customField = entity.getCustomField();
        if (customField != null) {
            stmt.bindString(21, customField);
        }
 
        String virtualCellPhone = entity.getVirtualCellPhone();
        if (virtualCellPhone != null) {
            stmt.bindString(22, virtualCellPhone);
        }
 
        String virtualCode = entity.getVirtualCode();
        if (virtualCode != null) {
            stmt.bindString(23, virtualCode);
        }
 
        String workPhone = entity.getWorkPhone();
        if (workPhone != null) {
            stmt.bindString(24, workPhone);
        }
 
        String workPhone2 = entity.getWorkPhone2();
        if (workPhone2 != null) {
            stmt.bindString(25, workPhone2);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(26, orgName);
        }
        stmt.bindLong(27, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(28, entity.getType());
 
        String jobCode = entity.getJobCode();
        if (jobCode != null) {
            stmt.bindString(29, jobCode);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(30, customCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, without building an entity. offset is the index where this table's
        // columns start in the cursor row, so offset + 0 is _id, and a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from columns offset to offset + 29, passed positionally to the
        // constructor. Nullable columns are checked with isNull first, because getLong, getInt and
        // getString on their own could not yield a Java null for the boxed and String fields. NOT
        // NULL columns are read directly. Boolean columns become true for any nonzero value, so
        // both 1 and 2 read as true.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // orgId
            cursor.getLong(offset + 4), // departmentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fax
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // homePhone
            cursor.getShort(offset + 9) != 0, // isAllowLogin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // personalCellPhone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pinyin
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shortPinyin
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // privilege
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.getInt(offset + 15), // sequence
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // sex
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shortNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shortNum2
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // title
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // customField
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // virtualCellPhone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // virtualCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // workPhone
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // workPhone2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // orgName
            cursor.getShort(offset + 26) != 0, // isLogin
            cursor.getInt(offset + 27), // type
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // jobCode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // customCode
        );
        return entity;
    }
     
    /**
     * Refreshes an existing User in place: every field is overwritten from the cursor, in the same
     * order and with the same null handling as the constructor path above. Nothing from the
     * entity's earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgId(cursor.getLong(offset + 3));
        entity.setDepartmentId(cursor.getLong(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFax(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHomePhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getShort(...) != 0 maps 0 to false and every other stored value to true.
        entity.setIsAllowLogin(cursor.getShort(offset + 9) != 0);
        entity.setPersonalCellPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPinyin(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShortPinyin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrivilege(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSequence(cursor.getInt(offset + 15));
        // The isNull check keeps a NULL SEX as null instead of boxing whatever getInt returns.
        entity.setSex(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setShortNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShortNum2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCustomField(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVirtualCellPhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVirtualCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWorkPhone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWorkPhone2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOrgName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsLogin(cursor.getShort(offset + 26) != 0);
        entity.setType(cursor.getInt(offset + 27));
        entity.setJobCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCustomCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /**
     * AbstractDao passes the new row id after an insert. Because _id is INTEGER PRIMARY KEY, that
     * row id is the _id value, so storing it makes the in-memory User match its row. For example,
     * the third insert into a newly created table returns 3, and id becomes 3.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // Null-safe: a null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null. A
        // false result means the User has no id yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true declares User objects mutable, which updateKeyAfterInsert relies on when
        // it calls setId on the entity.
        return true;
    }
    
}
