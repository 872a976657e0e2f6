/*
 * Maps PendingCommands objects, each a command text with a data text, to a three-column SQLite
 * table for greenDAO's AbstractDao, keyed by an INTEGER ID. bindValues fills statement slots 1 to
 * 3, and the readEntity overloads read the same columns back from a cursor offset. An insert with
 * no id takes the row id SQLite assigns, through updateKeyAfterInsert. attachEntity links loaded
 * or inserted entities to this DAO's session so their own delete, update and refresh work.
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
 * DAO for table "PENDING_COMMANDS".
*/
public class PendingCommandsDao extends AbstractDao<PendingCommands, Integer> {

    public static final String TABLENAME = "PENDING_COMMANDS";

    /**
     * Properties of entity PendingCommands.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order of createTable and sit one below the bind slots
         * 1 to 3.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Command = new Property(1, String.class, "command", false, "COMMAND");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    private DaoSession daoSession;


    public PendingCommandsDao(DaoConfig config) {
        super(config);
    }

    public PendingCommandsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY and so aliases SQLite's row id. IF NOT EXISTS lets the call
        // run on a database that already has the table.
        db.execSQL("CREATE TABLE " + constraint + "\"PENDING_COMMANDS\" (" +
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"COMMAND\" TEXT," + // 1: command
                "\"DATA\" TEXT);"); // 2: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PENDING_COMMANDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PendingCommands entity) {
        // Cleared first so that a null command or data is stored as NULL, not as a value left
        // bound from an earlier entity.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(2, command);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    /**
     * Uses the same slots and order as the DatabaseStatement overload, for Android's
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PendingCommands entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(2, command);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    protected final Integer updateKeyAfterInsert(PendingCommands entity, long rowId) {
        // Example: inserting a command with id null that SQLite stores as row 5 leaves the entity
        // with id 5, narrowed from long to int.
        entity.setId((int) rowId);
        return (int) rowId;
    }

    @Override
    public Integer getKey(PendingCommands entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PendingCommands entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL ID apart from a stored number; a missing key comes back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PendingCommands readEntity(Cursor cursor, int offset) {
        PendingCommands entity = new PendingCommands(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // command
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // data
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PendingCommands entity, int offset) {
        // Updates the held instance in place, column by column from the offset, so callers holding
        // it see the reloaded command.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCommand(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(PendingCommands entity) {
        super.attachEntity(entity);
        // A DAO built with the DaoConfig-only constructor passes a null session, so the entity's
        // myDao stays null and its active calls throw DaoException.
        entity.__setDaoSession(daoSession);
    }

}
