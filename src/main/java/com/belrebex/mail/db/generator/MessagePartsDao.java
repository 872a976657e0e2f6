/*
 * Maps MessageParts objects to a nine-column SQLite table for greenDAO's AbstractDao, keyed by an
 * INTEGER ID column. bindValues copies the fields into statement slots 1 to 9 and skips nulls.
 * readKey and the two readEntity overloads read them back from a cursor starting at an offset:
 * ints through getInt, text through getString and the body through getBlob. When an entity is
 * inserted with no id, SQLite picks the row id and updateKeyAfterInsert writes it back into the
 * entity. Column order in createTable, Properties ordinals and bind slots must stay in step, each
 * slot being the ordinal plus one.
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
 * DAO for table "MESSAGE_PARTS".
*/
public class MessagePartsDao extends AbstractDao<MessageParts, Integer> {

    public static final String TABLENAME = "MESSAGE_PARTS";

    /**
     * Properties of entity MessageParts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is flagged as primary key. Each ordinal is one less than its bind slot, so Data
         * at ordinal 8 binds at slot 9.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Root = new Property(1, Integer.class, "root", false, "ROOT");
        public final static Property Parent = new Property(2, Integer.class, "parent", false, "PARENT");
        public final static Property Seq = new Property(3, Integer.class, "seq", false, "SEQ");
        public final static Property Mime_type = new Property(4, String.class, "mime_type", false, "MIME_TYPE");
        public final static Property Display_name = new Property(5, String.class, "display_name", false, "DISPLAY_NAME");
        public final static Property Content_id = new Property(6, String.class, "content_id", false, "CONTENT_ID");
        public final static Property Header = new Property(7, String.class, "header", false, "HEADER");
        public final static Property Data = new Property(8, byte[].class, "data", false, "DATA");
    }

    /**
     * Stays null when the DaoConfig-only constructor is used. attachEntity then hands entities a
     * null session, and their active calls throw DaoException.
     */
    private DaoSession daoSession;


    public MessagePartsDao(DaoConfig config) {
        super(config);
    }

    public MessagePartsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes ID an alias of SQLite's row id, which is why an unbound id on
        // insert gets a fresh number back.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_PARTS\" (" +
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"ROOT\" INTEGER," + // 1: root
                "\"PARENT\" INTEGER," + // 2: parent
                "\"SEQ\" INTEGER," + // 3: seq
                "\"MIME_TYPE\" TEXT," + // 4: mime_type
                "\"DISPLAY_NAME\" TEXT," + // 5: display_name
                "\"CONTENT_ID\" TEXT," + // 6: content_id
                "\"HEADER\" TEXT," + // 7: header
                "\"DATA\" BLOB);"); // 8: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_PARTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageParts entity) {
        // The statement may be reused, so its old bindings are cleared first. Any null field below
        // is then left unbound and stored as NULL, not as the previous row's value.
        stmt.clearBindings();
 
        // Integer values are unboxed and widened to long for bindLong. A null id is left unbound,
        // so SQLite assigns one.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer root = entity.getRoot();
        if (root != null) {
            stmt.bindLong(2, root);
        }
 
        Integer parent = entity.getParent();
        if (parent != null) {
            stmt.bindLong(3, parent);
        }
 
        Integer seq = entity.getSeq();
        if (seq != null) {
            stmt.bindLong(4, seq);
        }
 
        String mime_type = entity.getMime_type();
        if (mime_type != null) {
            stmt.bindString(5, mime_type);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(6, display_name);
        }
 
        String content_id = entity.getContent_id();
        if (content_id != null) {
            stmt.bindString(7, content_id);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(8, header);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            // An empty array is still bound as a BLOB; only null is skipped.
            stmt.bindBlob(9, data);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same slots in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageParts entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer root = entity.getRoot();
        if (root != null) {
            stmt.bindLong(2, root);
        }
 
        Integer parent = entity.getParent();
        if (parent != null) {
            stmt.bindLong(3, parent);
        }
 
        Integer seq = entity.getSeq();
        if (seq != null) {
            stmt.bindLong(4, seq);
        }
 
        String mime_type = entity.getMime_type();
        if (mime_type != null) {
            stmt.bindString(5, mime_type);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(6, display_name);
        }
 
        String content_id = entity.getContent_id();
        if (content_id != null) {
            stmt.bindString(7, content_id);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(8, header);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(9, data);
        }
    }

    @Override
    protected final Integer updateKeyAfterInsert(MessageParts entity, long rowId) {
        // Example: inserting a part with id null may give rowId 42, which is narrowed to int,
        // stored in the entity and returned as its key.
        entity.setId((int) rowId);
        return (int) rowId;
    }

    @Override
    public Integer getKey(MessageParts entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageParts entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the offset itself, so the key can be had without building
        // the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MessageParts readEntity(Cursor cursor, int offset) {
        // With offset 2, for example, id comes from column 2 and data from column 10. The isNull
        // checks turn each NULL column into a null field instead of a number or an empty value.
        MessageParts entity = new MessageParts(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // root
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // parent
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // seq
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mime_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // display_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // header
            cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8) // data
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageParts entity, int offset) {
        // Overwrites every field of an instance the caller already holds, so existing references
        // see the row now under the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setRoot(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setParent(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSeq(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMime_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplay_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeader(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
     }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(MessageParts entity) {
        // The base class runs first. The entity then gets this DAO's session, so its own delete,
        // update and refresh reach this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
