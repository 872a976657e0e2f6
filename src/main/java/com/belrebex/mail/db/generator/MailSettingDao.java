/*
 * Maps MailSetting objects to rows of a two-column SQLite table for greenDAO's AbstractDao, with
 * the text KEY column as primary key. Writes go through bindValues, which copies key and value
 * into statement slots 1 and 2. Reads go through readKey and the readEntity overloads, which take
 * columns from a cursor starting at a given offset. The column order in createTable, the
 * Properties ordinals and the bind slots must stay in step. Entities that pass through
 * attachEntity get this DAO's session, which their delete, update and refresh calls need.
 */
package com.belrebex.mail.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIL_SETTING".
*/
public class MailSettingDao extends AbstractDao<MailSetting, String> {

    public static final String TABLENAME = "MAIL_SETTING";

    /**
     * Properties of entity MailSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make Key the primary key. Each ordinal is the column's place
         * after the cursor offset and is one less than its bind slot.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    /**
     * Stays null when the one-argument constructor is used. Attached entities then get no DAO, and
     * their delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public MailSettingDao(DaoConfig config) {
        super(config);
    }

    public MailSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIL_SETTING\" (" +
                "\"KEY\" TEXT PRIMARY KEY," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIL_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MailSetting entity) {
        // A statement keeps its earlier bindings, so without clearing, a null field would carry
        // over the previous entity's value. Slots left unbound are stored as NULL.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    /**
     * Binds the same slots as the DatabaseStatement overload, for Android's own statement type;
     * the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MailSetting entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(MailSetting entity, long rowId) {
        // The key is text and set by the caller, so the row id SQLite returns is ignored and the
        // entity's own key is handed back.
        return entity.getKey();
    }

    @Override
    public String getKey(MailSetting entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MailSetting entity) {
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MailSetting readEntity(Cursor cursor, int offset) {
        MailSetting entity = new MailSetting(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MailSetting entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Overwrites the fields of an instance the caller already holds, so existing references
        // see the reloaded value.
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(MailSetting entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
