/*
 * Maps OrgAnnouEntity objects to rows of the ORG_ANNOU_ENTITY table for greenDAO's AbstractDao,
 * which drives inserts, loads and updates by calling the hooks here. Properties, createTable, both
 * bindValues overloads and both readEntity overloads share one column order, from index 0 (_id) to
 * 10 (IMAGE_URL). Bind positions are that index plus one, and cursor reads use offset plus that
 * index. The key is a nullable Long, so an entity without an id is inserted with _id left unbound,
 * SQLite assigns the key, and updateKeyAfterInsert writes it back into the entity. Booleans are
 * stored as the integers 1 and 0.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.OrgAnnouEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORG_ANNOU_ENTITY", with id as key.
 */
public class OrgAnnouEntityDao extends AbstractDao<OrgAnnouEntity, Long> {

    /**
     * Must match the quoted table name spelled out in createTable and dropTable, which use their
     * own literal rather than this constant.
     */
    public static final String TABLENAME = "ORG_ANNOU_ENTITY";

    /**
     * Properties of entity OrgAnnouEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its column ordinal, which must agree with the createTable
         * order, the bind position minus one and the cursor offset used in readEntity. The last
         * argument is the SQL column name, and Id is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AnnouId = new Property(1, int.class, "annouId", false, "ANNOU_ID");
        public final static Property OrgId = new Property(2, long.class, "orgId", false, "ORG_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property PublishUser = new Property(4, String.class, "publishUser", false, "PUBLISH_USER");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Action = new Property(6, String.class, "action", false, "ACTION");
        public final static Property Count = new Property(7, String.class, "count", false, "COUNT");
        public final static Property ReadType = new Property(8, boolean.class, "readType", false, "READ_TYPE");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
    }


    public OrgAnnouEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrgAnnouEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "ORG_ANNOU_ENTITY"
        // and does nothing on an existing table; with false, running it against an existing table
        // makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite pick a fresh key when none is bound. ANNOU_ID, ORG_ID,
        // TIME and READ_TYPE are NOT NULL because they map to primitive fields that bindValues
        // always binds, while the TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_ANNOU_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ANNOU_ID\" INTEGER NOT NULL ," + // 1: annouId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 2: orgId
                "\"TITLE\" TEXT," + // 3: title
                "\"PUBLISH_USER\" TEXT," + // 4: publishUser
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"ACTION\" TEXT," + // 6: action
                "\"COUNT\" TEXT," + // 7: count
                "\"READ_TYPE\" INTEGER NOT NULL ," + // 8: readType
                "\"CONTENT\" TEXT," + // 9: content
                "\"IMAGE_URL\" TEXT);"); // 10: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that isn't there makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_ANNOU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgAnnouEntity entity) {
        // Clears every parameter first, so a column skipped below for a null field is written as
        // NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which is NULL, so SQLite assigns the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnnouId());
        stmt.bindLong(3, entity.getOrgId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String publishUser = entity.getPublishUser();
        if (publishUser != null) {
            stmt.bindString(5, publishUser);
        }
        stmt.bindLong(6, entity.getTime());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(7, action);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(8, count);
        }
        // true is stored as 1L and false as 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.getReadType() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgAnnouEntity entity) {
        // Writes the same bindings as the DatabaseStatement overload above, but to a raw
        // SQLiteStatement. Both must change together, or the two statement types would write
        // different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnnouId());
        stmt.bindLong(3, entity.getOrgId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String publishUser = entity.getPublishUser();
        if (publishUser != null) {
            stmt.bindString(5, publishUser);
        }
        stmt.bindLong(6, entity.getTime());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(7, action);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(8, count);
        }
        stmt.bindLong(9, entity.getReadType() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrgAnnouEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order. Offset is
        // added to every index so the entity can be read from a cursor whose columns start later;
        // for example, with offset 3 the title comes from cursor column 6. READ_TYPE comes back
        // through getShort(...) != 0.
        OrgAnnouEntity entity = new OrgAnnouEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // annouId
            cursor.getLong(offset + 2), // orgId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // publishUser
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // action
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // count
            cursor.getShort(offset + 8) != 0, // readType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // imageUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgAnnouEntity entity, int offset) {
        // Refills an existing object using the same columns and offset rules as the constructing
        // readEntity, so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnnouId(cursor.getInt(offset + 1));
        entity.setOrgId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublishUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setAction(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReadType(cursor.getShort(offset + 8) != 0);
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrgAnnouEntity entity, long rowId) {
        // rowId is the row id SQLite returned for the insert. For example, an entity inserted with
        // a null id that became row 42 now reports getId() 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrgAnnouEntity entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgAnnouEntity entity) {
        // Unlike getKey there is no entity null check here; the result is true only once an id is
        // set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
