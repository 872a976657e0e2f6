/*
 * Maps CustomSmileEntity objects to the CUSTOM_SMILE_ENTITY table through greenDAO, keyed by the
 * primitive long iconId. bindValues and readEntity follow the column order of createTable, using
 * parameter ordinal plus one and cursor column offset plus ordinal. The key is a primitive and is
 * always bound, so the caller's iconId becomes the row id, and there is no null to tell a stored
 * entity from a new one.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.CustomSmileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOM_SMILE_ENTITY", with iconId as key.
 */
public class CustomSmileEntityDao extends AbstractDao<CustomSmileEntity, Long> {

    public static final String TABLENAME = "CUSTOM_SMILE_ENTITY";

    /**
     * Properties of entity CustomSmileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * IconId is a primitive long key, so it can never be null, and it is stored as the SQLite
         * row id itself.
         */
        public final static Property IconId = new Property(0, long.class, "iconId", true, "ICON_ID");
        public final static Property Width = new Property(1, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(2, int.class, "height", false, "HEIGHT");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Sequence = new Property(4, int.class, "sequence", false, "SEQUENCE");
        public final static Property IsGif = new Property(5, boolean.class, "isGif", false, "IS_GIF");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
    }


    public CustomSmileEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CustomSmileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ICON_ID is INTEGER PRIMARY KEY NOT NULL, making it the row id; URL and PATH are the only
        // columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_SMILE_ENTITY\" (" + //
                "\"ICON_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: iconId
                "\"WIDTH\" INTEGER NOT NULL ," + // 1: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 2: height
                "\"URL\" TEXT," + // 3: url
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 4: sequence
                "\"IS_GIF\" INTEGER NOT NULL ," + // 5: isGif
                "\"PATH\" TEXT);"); // 6: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_SMILE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clears bindings first, then binds iconId, width, height, sequence and isGif unconditionally.
     * Only url and path are skipped when null, which leaves NULL in their columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomSmileEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIconId());
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getSequence());
        // isGif is written as 1 or 0, and readEntity turns it back with != 0, so any non-zero
        // value reads as true.
        stmt.bindLong(6, entity.getIsGif() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the SQLiteStatement path; the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomSmileEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIconId());
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getSequence());
        stmt.bindLong(6, entity.getIsGif() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
    }

    /**
     * Boxes the key at offset+0, giving null only when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads iconId with getLong and no isNull check, since the column is NOT NULL; only url and
     * path can come back null.
     */
    @Override
    public CustomSmileEntity readEntity(Cursor cursor, int offset) {
        CustomSmileEntity entity = new CustomSmileEntity( //
            cursor.getLong(offset + 0), // iconId
            cursor.getInt(offset + 1), // width
            cursor.getInt(offset + 2), // height
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getInt(offset + 4), // sequence
            cursor.getShort(offset + 5) != 0, // isGif
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // path
        );
        return entity;
    }
     
    /**
     * Refills an existing entity using the same offsets as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, CustomSmileEntity entity, int offset) {
        entity.setIconId(cursor.getLong(offset + 0));
        entity.setWidth(cursor.getInt(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSequence(cursor.getInt(offset + 4));
        entity.setIsGif(cursor.getShort(offset + 5) != 0);
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Since ICON_ID is the row id, rowId equals the iconId that was bound, so setting it back
     * leaves the value unchanged; inserting iconId 12 returns 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(CustomSmileEntity entity, long rowId) {
        entity.setIconId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomSmileEntity entity) {
        if(entity != null) {
            return entity.getIconId();
        } else {
            return null;
        }
    }

    /**
     * A primitive key has no null state, so this DAO cannot tell whether an entity has a key, and
     * every call throws UnsupportedOperationException.
     */
    @Override
    public boolean hasKey(CustomSmileEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true marks CustomSmileEntity as overwritable from a row, as the three-argument
     * readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
