/*
 * Maps CollectionEntity objects to rows of the COLLECTION_ENTITY table for greenDAO's AbstractDao,
 * which calls the overrides here during insert, update and load. Writes go through one of two
 * bindValues methods, which copy the seven fields into statement parameters 1 to 7. Reads go
 * through readEntity, which takes the same values back from cursor columns offset to offset+6. The
 * key is the caller-supplied text uniqueId rather than a database-generated number. The column
 * order in createTable, the Properties ordinals, the bind indices and the cursor offsets must stay
 * aligned.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.CollectionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECTION_ENTITY", with uniqueId as key.
 */
public class CollectionEntityDao extends AbstractDao<CollectionEntity, String> {

    public static final String TABLENAME = "COLLECTION_ENTITY";

    /**
     * Properties of entity CollectionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary-key column. A property's ordinal is its cursor column
         * relative to offset, and its bind index is the ordinal plus one.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The long and int types match the NOT NULL INTEGER columns, so these values are read
         * without a null check.
         */
        public final static Property CollectTime = new Property(3, long.class, "collectTime", false, "COLLECT_TIME");
        public final static Property ContentType = new Property(4, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property UidType = new Property(6, int.class, "uidType", false, "UID_TYPE");
    }


    public CollectionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CollectionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, and calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_ENTITY\" (" + //
                "\"UNIQUE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uniqueId
                "\"UID\" TEXT," + // 1: uid
                "\"NAME\" TEXT," + // 2: name
                "\"COLLECT_TIME\" INTEGER NOT NULL ," + // 3: collectTime
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," + // 4: contentType
                "\"CONTENT\" TEXT," + // 5: content
                "\"UID_TYPE\" INTEGER NOT NULL );"); // 6: uidType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionEntity entity) {
        // Null String fields are skipped rather than bound, so a reused statement would otherwise
        // keep the previous entity's value in that slot. Cleared parameters go out as SQL NULL.
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        // A null uniqueId leaves parameter 1 as NULL, which the NOT NULL primary key column
        // rejects.
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Primitive fields are always bound, so parameters 4, 5 and 7 are never NULL.
        stmt.bindLong(4, entity.getCollectTime());
        stmt.bindLong(5, entity.getContentType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getUidType());
    }

    /**
     * Performs the same binding for Android's SQLiteStatement. Both overloads must change
     * together, or writes will differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionEntity entity) {
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getCollectTime());
        stmt.bindLong(5, entity.getContentType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getUidType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block. Offset is non-zero when the entity's
        // columns follow other columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CollectionEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional. For example, offset + 4 feeds contentType, so with
        // offset 3 it reads cursor column 7.
        CollectionEntity entity = new CollectionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // collectTime
            cursor.getInt(offset + 4), // contentType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.getInt(offset + 6) // uidType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectionEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // overload.
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCollectTime(cursor.getLong(offset + 3));
        entity.setContentType(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUidType(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CollectionEntity entity, long rowId) {
        // The SQLite rowId is ignored because the key is the text uniqueId, which the entity
        // already holds.
        return entity.getUniqueId();
    }
    
    @Override
    public String getKey(CollectionEntity entity) {
        // Returns null for a null entity, whereas hasKey below dereferences its argument without a
        // check.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionEntity entity) {
        // An entity without a uniqueId counts as having no key.
        return entity.getUniqueId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true reflects that the entity's setters allow fields to be written after
        // construction, as the in-place readEntity does.
        return true;
    }
    
}
