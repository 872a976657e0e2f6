/*
 * Maps Threads entities to rows of the THREADS table through greenDAO, as four nullable integer
 * columns with ID as the primary key. bindValues writes an entity into an insert or update
 * statement, the readKey and readEntity methods rebuild keys and entities from cursor rows, and
 * attachEntity hands loaded entities the session. Column order is shared by createTable, the
 * Properties ordinals, the bind indexes (one higher) and the cursor offsets, so all four must
 * change together.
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
 * DAO for table "THREADS".
*/
public class ThreadsDao extends AbstractDao<Threads, Integer> {

    public static final String TABLENAME = "THREADS";

    /**
     * Properties of entity Threads.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions read in readEntity; the true flag marks id as
         * the primary key.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Message_id = new Property(1, Integer.class, "message_id", false, "MESSAGE_ID");
        public final static Property Root = new Property(2, Integer.class, "root", false, "ROOT");
        public final static Property Parent = new Property(3, Integer.class, "parent", false, "PARENT");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then gives entities a
     * null session.
     */
    private DaoSession daoSession;


    public ThreadsDao(DaoConfig config) {
        super(config);
    }
    
    public ThreadsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when
        // an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"THREADS\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MESSAGE_ID\" INTEGER," + // 1: message_id
                "\"ROOT\" INTEGER," + // 2: root
                "\"PARENT\" INTEGER);"); // 3: parent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THREADS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Threads entity) {
        // Clears values left from the previous entity on a reused statement; a null field is then
        // simply not bound and goes in as NULL.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so id goes to 1 and parent to 4, in CREATE TABLE column
            // order.
            stmt.bindLong(1, id);
        }
 
        Integer message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindLong(2, message_id);
        }
 
        Integer root = entity.getRoot();
        if (root != null) {
            stmt.bindLong(3, root);
        }
 
        Integer parent = entity.getParent();
        if (parent != null) {
            stmt.bindLong(4, parent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Threads entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindLong(2, message_id);
        }
 
        Integer root = entity.getRoot();
        if (root != null) {
            stmt.bindLong(3, root);
        }
 
        Integer parent = entity.getParent();
        if (parent != null) {
            stmt.bindLong(4, parent);
        }
    }

    @Override
    protected final Integer updateKeyAfterInsert(Threads entity, long rowId) {
        // The key is taken from the entity itself, so an entity inserted with a null id reports a
        // null key here.
        return entity.getId();
    }
    
    @Override
    public Integer getKey(Threads entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Threads entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public Integer readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset itself; a NULL column yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public Threads readEntity(Cursor cursor, int offset) {
        // Reads four columns starting at offset in Properties order, e.g. offset 4 reads ID from
        // column 4 and PARENT from column 7; each NULL becomes a null Integer.
        Threads entity = new Threads(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // message_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // root
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // parent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Threads entity, int offset) {
        // Overwrites all four fields of an existing entity, so a NULL column clears a previously
        // set value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setMessage_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRoot(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setParent(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Threads entity) {
        super.attachEntity(entity);
        // After the base class has attached the entity, it also receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }
    
}
