/*
 * greenDAO access object for AppClickEntity rows in a table that has no primary key column.
 * bindValues copies an entity's six fields into statement parameters in column order, and both
 * readEntity methods build or refill an entity from a cursor, starting at a given offset. Every
 * key method returns null or false, so rows are not tracked by key, and a unique index over five
 * of the columns limits how rows may repeat.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.AppClickEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_CLICK_ENTITY", with no key column.
 */
public class AppClickEntityDao extends AbstractDao<AppClickEntity, Void> {

    public static final String TABLENAME = "APP_CLICK_ENTITY";

    /**
     * Properties of entity AppClickEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AppId = new Property(0, String.class, "appId", false, "APP_ID");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property ShortCutId = new Property(3, long.class, "shortCutId", false, "SHORT_CUT_ID");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property ClickCount = new Property(5, int.class, "clickCount", false, "CLICK_COUNT");
    }


    public AppClickEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AppClickEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is also put in front of the index name, so createTable(db, true) on an
        // existing schema skips both the table and the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become NOT NULL columns, and appId and time are the only nullable ones,
        // matching the null checks in bindValues. The unique index on APP_ID, ORG_ID, TYPE,
        // SHORT_CUT_ID and TIME makes a second insert with the same five values fail with a
        // constraint error. SQLite treats NULLs as distinct there, so rows with a null appId or
        // time never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CLICK_ENTITY\" (" + //
                "\"APP_ID\" TEXT," + // 0: appId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 1: orgId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"SHORT_CUT_ID\" INTEGER NOT NULL ," + // 3: shortCutId
                "\"TIME\" TEXT," + // 4: time
                "\"CLICK_COUNT\" INTEGER NOT NULL );"); // 5: clickCount
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_APP_CLICK_ENTITY_APP_ID_ORG_ID_TYPE_SHORT_CUT_ID_TIME ON \"APP_CLICK_ENTITY\"" +
                " (\"APP_ID\" ASC,\"ORG_ID\" ASC,\"TYPE\" ASC,\"SHORT_CUT_ID\" ASC,\"TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CLICK_ENTITY\"";
        // SQLite drops the table's indexes along with the table, so the unique index needs no
        // separate drop.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppClickEntity entity) {
        // Clearing first matters because appId and time are bound only when non-null; without it,
        // a null field would keep the previous row's value.
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getClickCount());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement. The two must
     * change together, or the two statement types write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppClickEntity entity) {
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getClickCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public AppClickEntity readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without isNull checks because createTable declares them NOT
        // NULL. offset shifts every column, so with offset 6, appId is read from cursor column 6.
        AppClickEntity entity = new AppClickEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appId
            cursor.getLong(offset + 1), // orgId
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // shortCutId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getInt(offset + 5) // clickCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppClickEntity entity, int offset) {
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setShortCutId(cursor.getLong(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClickCount(cursor.getInt(offset + 5));
     }
    
    /**
     * Returns null without touching the entity, so the row id SQLite assigns on insert is
     * discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppClickEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AppClickEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(AppClickEntity entity) {
        // Always false, because the table has no key column for an entity to carry.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
