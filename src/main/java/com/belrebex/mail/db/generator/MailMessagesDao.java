/*
 * Maps MailMessages entities to and from the MAIL_MESSAGES SQLite table for greenDAO's
 * AbstractDao, with an Integer id as the primary key. Properties, createTable, both bindValues
 * overloads and both readEntity overloads share one 24-column order, so a column that is added or
 * moved must change in all of them together. Writes bind one-based statement indexes, while reads
 * use zero-based cursor offsets counted from a start the caller passes in. When the DAO is built
 * with a session, attachEntity hands that session to each entity the base class attaches.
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
 * DAO for table "MAIL_MESSAGES".
*/
public class MailMessagesDao extends AbstractDao<MailMessages, Integer> {

    /**
     * The bare table name; createTable and dropTable write the same name in double quotes.
     */
    public static final String TABLENAME = "MAIL_MESSAGES";

    /**
     * Properties of entity MailMessages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which readEntity adds to its cursor
         * offset and which bindValues uses plus one as its bind index. Id is the only property
         * whose fourth argument, the primary-key flag, is true.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Deleted = new Property(1, Integer.class, "deleted", false, "DELETED");
        public final static Property Folder_id = new Property(2, Integer.class, "folder_id", false, "FOLDER_ID");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Subject = new Property(4, String.class, "subject", false, "SUBJECT");
        public final static Property Date = new Property(5, Integer.class, "date", false, "DATE");
        public final static Property Flags = new Property(6, String.class, "flags", false, "FLAGS");
        public final static Property Sender_list = new Property(7, String.class, "sender_list", false, "SENDER_LIST");
        public final static Property To_list = new Property(8, String.class, "to_list", false, "TO_LIST");
        public final static Property Cc_list = new Property(9, String.class, "cc_list", false, "CC_LIST");
        public final static Property Bcc_list = new Property(10, String.class, "bcc_list", false, "BCC_LIST");
        public final static Property Reply_to_list = new Property(11, String.class, "reply_to_list", false, "REPLY_TO_LIST");
        public final static Property Attachment_count = new Property(12, Integer.class, "attachment_count", false, "ATTACHMENT_COUNT");
        public final static Property Internal_date = new Property(13, Integer.class, "internal_date", false, "INTERNAL_DATE");
        public final static Property Message_id = new Property(14, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property Preview = new Property(15, String.class, "preview", false, "PREVIEW");
        public final static Property Mime_type = new Property(16, String.class, "mime_type", false, "MIME_TYPE");
        public final static Property Normalized_subject_hash = new Property(17, Integer.class, "normalized_subject_hash", false, "NORMALIZED_SUBJECT_HASH");
        public final static Property Empty = new Property(18, Integer.class, "empty", false, "EMPTY");
        public final static Property Read = new Property(19, Integer.class, "read", false, "READ");
        public final static Property Flagged = new Property(20, Integer.class, "flagged", false, "FLAGGED");
        public final static Property Answered = new Property(21, Integer.class, "answered", false, "ANSWERED");
        public final static Property Forwarded = new Property(22, Integer.class, "forwarded", false, "FORWARDED");
        /**
         * Message_part_id has the last ordinal, 23, so each row has 24 columns, numbered 0 to 23.
         */
        public final static Property Message_part_id = new Property(23, Integer.class, "message_part_id", false, "MESSAGE_PART_ID");
    }

    /**
     * Stays null when the config-only constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so entities attached through this instance get no session.
     */
    public MailMessagesDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so that attachEntity can pass it on to each entity.
     */
    public MailMessagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "MAIL_MESSAGES"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals. "ID" INTEGER PRIMARY KEY makes
        // the id SQLite's row id, so an insert that leaves it NULL gets a generated value.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIL_MESSAGES\" (" +
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"DELETED\" INTEGER," + // 1: deleted
                "\"FOLDER_ID\" INTEGER," + // 2: folder_id
                "\"UID\" TEXT," + // 3: uid
                "\"SUBJECT\" TEXT," + // 4: subject
                "\"DATE\" INTEGER," + // 5: date
                "\"FLAGS\" TEXT," + // 6: flags
                "\"SENDER_LIST\" TEXT," + // 7: sender_list
                "\"TO_LIST\" TEXT," + // 8: to_list
                "\"CC_LIST\" TEXT," + // 9: cc_list
                "\"BCC_LIST\" TEXT," + // 10: bcc_list
                "\"REPLY_TO_LIST\" TEXT," + // 11: reply_to_list
                "\"ATTACHMENT_COUNT\" INTEGER," + // 12: attachment_count
                "\"INTERNAL_DATE\" INTEGER," + // 13: internal_date
                "\"MESSAGE_ID\" TEXT," + // 14: message_id
                "\"PREVIEW\" TEXT," + // 15: preview
                "\"MIME_TYPE\" TEXT," + // 16: mime_type
                "\"NORMALIZED_SUBJECT_HASH\" INTEGER," + // 17: normalized_subject_hash
                "\"EMPTY\" INTEGER," + // 18: empty
                "\"READ\" INTEGER," + // 19: read
                "\"FLAGGED\" INTEGER," + // 20: flagged
                "\"ANSWERED\" INTEGER," + // 21: answered
                "\"FORWARDED\" INTEGER," + // 22: forwarded
                "\"MESSAGE_PART_ID\" INTEGER);"); // 23: message_part_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table fails only when it is false.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIL_MESSAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MailMessages entity) {
        // clearBindings first resets every parameter to NULL. A null field, which is skipped
        // below, is then written as NULL and does not keep a value bound by an earlier use of the
        // statement.
        stmt.clearBindings();
 
        // Each bind index is the Property ordinal plus one: id, at ordinal 0, binds to 1, and
        // message_part_id, at 23, binds to 24.
        Integer id = entity.getId();
        if (id != null) {
            // The Integer unboxes and widens to long for bindLong. A null id leaves parameter 1 as
            // NULL, which lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }
 
        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(2, deleted);
        }
 
        Integer folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindLong(3, folder_id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            // Text columns use bindString and the numeric columns use bindLong, in line with the
            // TEXT and INTEGER types in createTable.
            stmt.bindString(4, uid);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }
 
        Integer date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date);
        }
 
        String flags = entity.getFlags();
        if (flags != null) {
            stmt.bindString(7, flags);
        }
 
        String sender_list = entity.getSender_list();
        if (sender_list != null) {
            stmt.bindString(8, sender_list);
        }
 
        String to_list = entity.getTo_list();
        if (to_list != null) {
            stmt.bindString(9, to_list);
        }
 
        String cc_list = entity.getCc_list();
        if (cc_list != null) {
            stmt.bindString(10, cc_list);
        }
 
        String bcc_list = entity.getBcc_list();
        if (bcc_list != null) {
            stmt.bindString(11, bcc_list);
        }
 
        String reply_to_list = entity.getReply_to_list();
        if (reply_to_list != null) {
            stmt.bindString(12, reply_to_list);
        }
 
        Integer attachment_count = entity.getAttachment_count();
        if (attachment_count != null) {
            stmt.bindLong(13, attachment_count);
        }
 
        Integer internal_date = entity.getInternal_date();
        if (internal_date != null) {
            stmt.bindLong(14, internal_date);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(15, message_id);
        }
 
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(16, preview);
        }
 
        String mime_type = entity.getMime_type();
        if (mime_type != null) {
            stmt.bindString(17, mime_type);
        }
 
        Integer normalized_subject_hash = entity.getNormalized_subject_hash();
        if (normalized_subject_hash != null) {
            stmt.bindLong(18, normalized_subject_hash);
        }
 
        Integer empty = entity.getEmpty();
        if (empty != null) {
            stmt.bindLong(19, empty);
        }
 
        Integer read = entity.getRead();
        if (read != null) {
            stmt.bindLong(20, read);
        }
 
        Integer flagged = entity.getFlagged();
        if (flagged != null) {
            stmt.bindLong(21, flagged);
        }
 
        Integer answered = entity.getAnswered();
        if (answered != null) {
            stmt.bindLong(22, answered);
        }
 
        Integer forwarded = entity.getForwarded();
        if (forwarded != null) {
            stmt.bindLong(23, forwarded);
        }
 
        Integer message_part_id = entity.getMessage_part_id();
        if (message_part_id != null) {
            // The last parameter, 24, matches the 24th column in createTable; a new column would
            // take index 25 here and offset 24 in readEntity.
            stmt.bindLong(24, message_part_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MailMessages entity) {
        // Binds the same values in the same order as the DatabaseStatement overload, but on the
        // platform SQLiteStatement; any change must be made in both overloads.
        stmt.clearBindings();
 
        // The same null rule applies here: the id stays NULL when it is unset, so the database
        // generates it.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(2, deleted);
        }
 
        Integer folder_id = entity.getFolder_id();
        if (folder_id != null) {
            stmt.bindLong(3, folder_id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }
 
        Integer date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date);
        }
 
        String flags = entity.getFlags();
        if (flags != null) {
            stmt.bindString(7, flags);
        }
 
        String sender_list = entity.getSender_list();
        if (sender_list != null) {
            stmt.bindString(8, sender_list);
        }
 
        String to_list = entity.getTo_list();
        if (to_list != null) {
            stmt.bindString(9, to_list);
        }
 
        String cc_list = entity.getCc_list();
        if (cc_list != null) {
            stmt.bindString(10, cc_list);
        }
 
        String bcc_list = entity.getBcc_list();
        if (bcc_list != null) {
            stmt.bindString(11, bcc_list);
        }
 
        String reply_to_list = entity.getReply_to_list();
        if (reply_to_list != null) {
            stmt.bindString(12, reply_to_list);
        }
 
        Integer attachment_count = entity.getAttachment_count();
        if (attachment_count != null) {
            stmt.bindLong(13, attachment_count);
        }
 
        Integer internal_date = entity.getInternal_date();
        if (internal_date != null) {
            stmt.bindLong(14, internal_date);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(15, message_id);
        }
 
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(16, preview);
        }
 
        String mime_type = entity.getMime_type();
        if (mime_type != null) {
            stmt.bindString(17, mime_type);
        }
 
        Integer normalized_subject_hash = entity.getNormalized_subject_hash();
        if (normalized_subject_hash != null) {
            stmt.bindLong(18, normalized_subject_hash);
        }
 
        Integer empty = entity.getEmpty();
        if (empty != null) {
            stmt.bindLong(19, empty);
        }
 
        Integer read = entity.getRead();
        if (read != null) {
            stmt.bindLong(20, read);
        }
 
        Integer flagged = entity.getFlagged();
        if (flagged != null) {
            stmt.bindLong(21, flagged);
        }
 
        Integer answered = entity.getAnswered();
        if (answered != null) {
            stmt.bindLong(22, answered);
        }
 
        Integer forwarded = entity.getForwarded();
        if (forwarded != null) {
            stmt.bindLong(23, forwarded);
        }
 
        Integer message_part_id = entity.getMessage_part_id();
        if (message_part_id != null) {
            // Ends at index 24, like the other overload; the two must stay the same length.
            stmt.bindLong(24, message_part_id);
        }
    }

    @Override
    protected final Integer updateKeyAfterInsert(MailMessages entity, long rowId) {
        // The long row id is cast to int for both the entity and the returned key, so the two
        // values agree; for example, row id 42L sets id 42 and returns 42.
        entity.setId((int) rowId);
        return (int) rowId;
    }

    @Override
    public Integer getKey(MailMessages entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MailMessages entity) {
        // Unlike getKey, this dereferences the entity with no null check, so a null entity throws.
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0. isNull is checked first so that a NULL column gives
        // a null Integer rather than whatever getInt returns for it.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MailMessages readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the Property ordinals, and offset shifts them all when
        // this table's columns start later in the cursor; for example, offset 5 reads id from
        // column 5 and message_part_id from column 28.
        MailMessages entity = new MailMessages(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // deleted
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // folder_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subject
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // flags
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sender_list
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // to_list
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cc_list
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bcc_list
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reply_to_list
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // attachment_count
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // internal_date
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // message_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // preview
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mime_type
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // normalized_subject_hash
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // empty
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // read
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // flagged
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // answered
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // forwarded
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23) // message_part_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MailMessages entity, int offset) {
        // Refills an existing entity in place, using the same mapping as the constructor path.
        // Every field is overwritten, and a column that is NULL in the row sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDeleted(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFolder_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFlags(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSender_list(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTo_list(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCc_list(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBcc_list(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReply_to_list(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAttachment_count(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setInternal_date(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setMessage_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPreview(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMime_type(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNormalized_subject_hash(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setEmpty(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setRead(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setFlagged(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setAnswered(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setForwarded(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setMessage_part_id(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
     }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows for this entity may be updated as well as
        // inserted.
        return true;
    }

    @Override
    protected final void attachEntity(MailMessages entity) {
        // The base class bookkeeping runs first. The entity then gets this DAO's session, which is
        // null if the config-only constructor built the DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
