/*
 * Maps Folders entities to rows of the FOLDERS SQLite table and back, for use by greenDAO's
 * AbstractDao. Properties gives each of the seventeen columns an ordinal. That ordinal is the
 * cursor offset used by readKey and readEntity, and, plus one, the statement index used by both
 * bindValues overloads, so those methods and the column order in createTable must change together.
 * On insert, bindValues fills the statement, and an id left null is generated by SQLite and copied
 * back by updateKeyAfterInsert. attachEntity hands each attached entity the DaoSession given to
 * the second constructor, or null when the first constructor was used.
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
 * The primary key type is Long, and getKey, hasKey, readKey and updateKeyAfterInsert all go
 * through the ID column.
 */
public class FoldersDao extends AbstractDao<Folders, Long> {

    /**
     * Same name as the quoted table name written out in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "FOLDERS";
	
    /**
     * Each Property takes ordinal, Java type, field name, primary-key flag and column name, and
     * only Id is flagged as the key. Ordinals run 0 to 16 without gaps and must match the column's
     * position in createTable, because column k is read at cursor offset + k and bound at
     * statement index k + 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Display_name = new Property(2, String.class, "display_name", false, "DISPLAY_NAME");
        /**
         * Integer properties are INTEGER columns read back with getInt, while Id is the only one
         * read with getLong.
         */
        public final static Property Last_updated = new Property(3, Integer.class, "last_updated", false, "LAST_UPDATED");
        public final static Property Unread_count = new Property(4, Integer.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property Visible_limit = new Property(5, Integer.class, "visible_limit", false, "VISIBLE_LIMIT");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property Push_state = new Property(7, String.class, "push_state", false, "PUSH_STATE");
        public final static Property Last_pushed = new Property(8, Integer.class, "last_pushed", false, "LAST_PUSHED");
        public final static Property Flagged_count = new Property(9, Integer.class, "flagged_count", false, "FLAGGED_COUNT");
        public final static Property Integrate = new Property(10, Integer.class, "integrate", false, "INTEGRATE");
        public final static Property Top_group = new Property(11, Integer.class, "top_group", false, "TOP_GROUP");
        public final static Property Poll_class = new Property(12, String.class, "poll_class", false, "POLL_CLASS");
        public final static Property Push_class = new Property(13, String.class, "push_class", false, "PUSH_CLASS");
        public final static Property Display_class = new Property(14, String.class, "display_class", false, "DISPLAY_CLASS");
        public final static Property Notify_class = new Property(15, String.class, "notify_class", false, "NOTIFY_CLASS");
        public final static Property More_messages = new Property(16, String.class, "more_messages", false, "MORE_MESSAGES");
    };

    /**
     * Null when the one-argument constructor is used; attachEntity passes this value on unchanged.
     */
    private DaoSession daoSession;


    public FoldersDao(DaoConfig config) {
        super(config);
    }
    
    public FoldersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FOLDERS", so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted without a bound id gets a new
        // key from SQLite that does not reuse ids of deleted rows; all other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDERS\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DISPLAY_NAME\" TEXT," + // 2: display_name
                "\"LAST_UPDATED\" INTEGER," + // 3: last_updated
                "\"UNREAD_COUNT\" INTEGER," + // 4: unread_count
                "\"VISIBLE_LIMIT\" INTEGER," + // 5: visible_limit
                "\"STATUS\" TEXT," + // 6: status
                "\"PUSH_STATE\" TEXT," + // 7: push_state
                "\"LAST_PUSHED\" INTEGER," + // 8: last_pushed
                "\"FLAGGED_COUNT\" INTEGER," + // 9: flagged_count
                "\"INTEGRATE\" INTEGER," + // 10: integrate
                "\"TOP_GROUP\" INTEGER," + // 11: top_group
                "\"POLL_CLASS\" TEXT," + // 12: poll_class
                "\"PUSH_CLASS\" TEXT," + // 13: push_class
                "\"DISPLAY_CLASS\" TEXT," + // 14: display_class
                "\"NOTIFY_CLASS\" TEXT," + // 15: notify_class
                "\"MORE_MESSAGES\" TEXT);"); // 16: more_messages
      
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDERS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Folders entity) {
        // Clearing first matters because a statement can be reused for several entities: null
        // fields are simply not bound below, and only this clear makes them SQL NULL instead of
        // keeping the previous entity's values.
        stmt.clearBindings();
		
        // A null id is left unbound so SQLite picks the key; for example, inserting with id null
        // when the largest id ever used is 4 yields rowId 5, which updateKeyAfterInsert stores in
        // the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(3, display_name);
        }
 
        // Integer values widen to long for bindLong; the index is the Property ordinal plus one,
        // here ordinal 3 at index 4.
        Integer last_updated = entity.getLast_updated();
        if (last_updated != null) {
            stmt.bindLong(4, last_updated);
        }
 
        Integer unread_count = entity.getUnread_count();
        if (unread_count != null) {
            stmt.bindLong(5, unread_count);
        }
 
        Integer visible_limit = entity.getVisible_limit();
        if (visible_limit != null) {
            stmt.bindLong(6, visible_limit);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String push_state = entity.getPush_state();
        if (push_state != null) {
            stmt.bindString(8, push_state);
        }
 
        Integer last_pushed = entity.getLast_pushed();
        if (last_pushed != null) {
            stmt.bindLong(9, last_pushed);
        }
 
        Integer flagged_count = entity.getFlagged_count();
        if (flagged_count != null) {
            stmt.bindLong(10, flagged_count);
        }
 
        Integer integrate = entity.getIntegrate();
        if (integrate != null) {
            stmt.bindLong(11, integrate);
        }
 
        Integer top_group = entity.getTop_group();
        if (top_group != null) {
            stmt.bindLong(12, top_group);
        }
 
        String poll_class = entity.getPoll_class();
        if (poll_class != null) {
            stmt.bindString(13, poll_class);
        }
 
        String push_class = entity.getPush_class();
        if (push_class != null) {
            stmt.bindString(14, push_class);
        }
 
        String display_class = entity.getDisplay_class();
        if (display_class != null) {
            stmt.bindString(15, display_class);
        }
 
        String notify_class = entity.getNotify_class();
        if (notify_class != null) {
            stmt.bindString(16, notify_class);
        }
 
        String more_messages = entity.getMore_messages();
        if (more_messages != null) {
            stmt.bindString(17, more_messages);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Folders entity) {
        // Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; both
        // must keep identical index order, or rows written through one path would read back with
        // shifted columns.
        stmt.clearBindings();
		
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(3, display_name);
        }
 
        Integer last_updated = entity.getLast_updated();
        if (last_updated != null) {
            stmt.bindLong(4, last_updated);
        }
 
        Integer unread_count = entity.getUnread_count();
        if (unread_count != null) {
            stmt.bindLong(5, unread_count);
        }
 
        Integer visible_limit = entity.getVisible_limit();
        if (visible_limit != null) {
            stmt.bindLong(6, visible_limit);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String push_state = entity.getPush_state();
        if (push_state != null) {
            stmt.bindString(8, push_state);
        }
 
        Integer last_pushed = entity.getLast_pushed();
        if (last_pushed != null) {
            stmt.bindLong(9, last_pushed);
        }
 
        Integer flagged_count = entity.getFlagged_count();
        if (flagged_count != null) {
            stmt.bindLong(10, flagged_count);
        }
 
        Integer integrate = entity.getIntegrate();
        if (integrate != null) {
            stmt.bindLong(11, integrate);
        }
 
        Integer top_group = entity.getTop_group();
        if (top_group != null) {
            stmt.bindLong(12, top_group);
        }
 
        String poll_class = entity.getPoll_class();
        if (poll_class != null) {
            stmt.bindString(13, poll_class);
        }
 
        String push_class = entity.getPush_class();
        if (push_class != null) {
            stmt.bindString(14, push_class);
        }
 
        String display_class = entity.getDisplay_class();
        if (display_class != null) {
            stmt.bindString(15, display_class);
        }
 
        String notify_class = entity.getNotify_class();
        if (notify_class != null) {
            stmt.bindString(16, notify_class);
        }
 
        String more_messages = entity.getMore_messages();
        if (more_messages != null) {
            stmt.bindString(17, more_messages);
        }
    }

    @Override
    protected final void attachEntity(Folders entity) {
        // Base-class handling runs first, then the entity receives this DAO's session, which may
        // be null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; the offset lets the Folders columns start partway through
        // a wider cursor row. The isNull check turns a NULL id into null instead of whatever
        // getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Folders readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals, reading ordinal k at offset + k; each column
        // is tested with isNull first, so SQL NULL becomes a null field rather than 0.
        Folders entity = new Folders(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // display_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // last_updated
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // unread_count
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // visible_limit
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // push_state
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // last_pushed
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // flagged_count
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // integrate
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // top_group
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // poll_class
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // push_class
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // display_class
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // notify_class
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // more_messages
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Folders entity, int offset) {
        // Overwrites all seventeen fields of an existing instance in place, setting a field to
        // null where its column is NULL, so nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplay_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLast_updated(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUnread_count(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVisible_limit(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPush_state(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLast_pushed(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFlagged_count(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIntegrate(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTop_group(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPoll_class(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPush_class(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDisplay_class(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNotify_class(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMore_messages(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Folders entity, long rowId) {
        // Because ID is INTEGER PRIMARY KEY, the rowId SQLite reports for the insert is the ID
        // column value itself, so storing it keeps the entity matched to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Folders entity) {
        // Accepts a null entity and returns null; hasKey below has no such guard and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Folders entity) {
        // True for any entity whose id was read from the table, set by updateKeyAfterInsert, or
        // set by the caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
