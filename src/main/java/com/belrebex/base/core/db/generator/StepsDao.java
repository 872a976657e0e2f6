/*
 * Maps Steps objects to the STEPS table through greenDAO's AbstractDao, using the integer DATE
 * column as key. Binding and reading follow the three-column order date, steps, goal, recorded as
 * ordinals 0 to 2: statement parameters are the ordinal plus one, and cursor columns are offset
 * plus the ordinal. Because DATE is an INTEGER PRIMARY KEY it is also the SQLite row id, which
 * updateKeyAfterInsert copies back into the object after each insert.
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
 * DAO for table "STEPS", with date as key.
 */
public class StepsDao extends AbstractDao<Steps, Long> {

    public static final String TABLENAME = "STEPS";

    /**
     * Properties of entity Steps.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Date = new Property(0, Long.class, "date", true, "DATE");
        public final static Property Steps = new Property(1, Integer.class, "steps", false, "STEPS");
        public final static Property Goal = new Property(2, int.class, "goal", false, "GOAL");
    }


    public StepsDao(DaoConfig config) {
        super(config);
    }
    
    public StepsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE as INTEGER PRIMARY KEY is the row id, so it holds only integers, and a NULL insert
        // gets an id assigned by SQLite; only GOAL is declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STEPS\" (" + //
                "\"DATE\" INTEGER PRIMARY KEY ," + // 0: date
                "\"STEPS\" INTEGER," + // 1: steps
                "\"GOAL\" INTEGER NOT NULL );"); // 2: goal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Steps entity) {
        // Clearing the reused statement makes a skipped null date or steps go in as NULL rather
        // than the previous object's value.
        stmt.clearBindings();
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date);
        }
 
        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }
        // goal is a primitive, so it is always bound, as 0 if it was never set.
        stmt.bindLong(3, entity.getGoal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Steps entity) {
        stmt.clearBindings();
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date);
        }
 
        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }
        stmt.bindLong(3, entity.getGoal());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Steps readEntity(Cursor cursor, int offset) {
        // date and steps are checked with isNull, so NULL becomes null; goal is read directly
        // because its column is NOT NULL.
        Steps entity = new Steps( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // steps
            cursor.getInt(offset + 2) // goal
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Steps entity, int offset) {
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGoal(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Steps entity, long rowId) {
        // When date was set, SQLite uses it as the row id, so for date 5 the returned rowId is 5
        // and nothing changes. When date was null, the id SQLite chose becomes the date.
        entity.setDate(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Steps entity) {
        if(entity != null) {
            return entity.getDate();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Steps entity) {
        // Dereferences the entity without a null check, so a null argument throws
        // NullPointerException.
        return entity.getDate() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
