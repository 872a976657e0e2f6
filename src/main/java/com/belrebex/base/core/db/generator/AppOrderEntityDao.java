/*
 * Maps AppOrderEntity objects to rows of the five-column APP_ORDER_ENTITY table through greenDAO's
 * AbstractDao, which calls the bindValues methods when writing and the readEntity methods when
 * turning cursor rows into objects. The column order is shared by the Properties ordinals, the
 * CREATE TABLE statement, the bind indexes and the cursor offsets, so all four must change
 * together. The table has no primary key and every key hook returns null or false, so a stored row
 * carries no identity that the DAO can write back into an object.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.AppOrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_ORDER_ENTITY", with no key column.
 */
public class AppOrderEntityDao extends AbstractDao<AppOrderEntity, Void> {

    public static final String TABLENAME = "APP_ORDER_ENTITY";

    /**
     * Properties of entity AppOrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here are zero-based cursor positions and the matching statement parameter index
         * is one higher, so appId at ordinal 0 binds at index 1 and position at ordinal 4 binds at
         * index 5.
         */
        public final static Property AppId = new Property(0, String.class, "appId", false, "APP_ID");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property ShortCutId = new Property(3, long.class, "shortCutId", false, "SHORT_CUT_ID");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
    }


    public AppOrderEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AppOrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so the call can
        // run again on an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_ORDER_ENTITY\" (" + //
                "\"APP_ID\" TEXT," + // 0: appId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 1: orgId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"SHORT_CUT_ID\" INTEGER NOT NULL ," + // 3: shortCutId
                "\"POSITION\" INTEGER NOT NULL );"); // 4: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Both overloads write the same five values and must stay identical; one takes greenDAO's
     * DatabaseStatement wrapper, the other Android's SQLiteStatement. Bindings are cleared first
     * because a null appId is simply not bound, and only the clear keeps a value from an earlier
     * use of the statement out of parameter 1 so SQLite stores NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppOrderEntity entity) {
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppOrderEntity entity) {
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Column i is read at offset + i so the entity can sit anywhere inside a wider cursor row;
     * only appId is checked with isNull because the other four columns are NOT NULL in the table.
     */
    @Override
    public AppOrderEntity readEntity(Cursor cursor, int offset) {
        AppOrderEntity entity = new AppOrderEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appId
            cursor.getLong(offset + 1), // orgId
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // shortCutId
            cursor.getInt(offset + 4) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppOrderEntity entity, int offset) {
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setShortCutId(cursor.getLong(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
     }
    
    /**
     * The insert row id is dropped and nothing is written back, so the entity still has no
     * identity after an insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppOrderEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AppOrderEntity entity) {
        return null;
    }

    /**
     * Always false, matching readKey and getKey, which return null for every row.
     */
    @Override
    public boolean hasKey(AppOrderEntity entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
