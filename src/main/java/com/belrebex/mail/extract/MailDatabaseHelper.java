/*
 * Opens an SQLite database at the generated DAO schema version, and makes the DAO tables on first
 * open and again on any version change.
 */
package com.belrebex.mail.extract;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belrebex.mail.db.generator.DaoMaster;

import org.greenrobot.greendao.database.StandardDatabase;

/** Opens an account's mail database (named by the account's uuid) and creates its tables. */
public class MailDatabaseHelper extends SQLiteOpenHelper {

    public MailDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DaoMaster.createAllTables(new StandardDatabase(db), true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With the true flag only tables that don't exist yet are made, so existing tables and
        // their rows stay as they are.
        DaoMaster.createAllTables(new StandardDatabase(db), true);
    }
}
