/*
 * Sets up the greenDAO schema for six mail tables and hands out sessions over it. The constructor
 * registers each DAO class, which fills the config map that every new DaoSession copies.
 * createAllTables and dropAllTables run the per-table statements in the same order. OpenHelper
 * ties the Android open helper to SCHEMA_VERSION and creates the tables on first open.
 * DevOpenHelper answers a version change by dropping and recreating every table, so stored rows
 * are lost.
 */
package com.belrebex.mail.db.generator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and the base class; raising it makes an existing database go
     * through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class must be registered here, or DaoSession's lookup of its config returns null
     * and its constructor fails.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FoldersDao.class);
        registerDaoClass(MailMessagesDao.class);
        registerDaoClass(PendingCommandsDao.class);
        registerDaoClass(ThreadsDao.class);
        registerDaoClass(MessagePartsDao.class);
        registerDaoClass(MailSettingDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes each session cache loaded entities by key, so loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        FoldersDao.createTable(db, ifNotExists);
        MailMessagesDao.createTable(db, ifNotExists);
        PendingCommandsDao.createTable(db, ifNotExists);
        ThreadsDao.createTable(db, ifNotExists);
        MessagePartsDao.createTable(db, ifNotExists);
        MailSettingDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        FoldersDao.dropTable(db, ifExists);
        MailMessagesDao.dropTable(db, ifExists);
        PendingCommandsDao.dropTable(db, ifExists);
        ThreadsDao.dropTable(db, ifExists);
        MessagePartsDao.dropTable(db, ifExists);
        MailSettingDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // A new helper is built on every call and its writable database opened, which creates or
        // upgrades the tables as needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster devMaster = new DaoMaster(db);
        return devMaster.newSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate only runs for a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so the drop succeeds even if a table was never created; onCreate
            // then rebuilds all six tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
