/*
 * Maps MeetingEntity objects to the 48-column MEETING_ENTITY table for greenDAO's AbstractDao. The
 * key meetingId is a nullable Long in "_id". When null it is left unbound, so SQLite assigns a key
 * that updateKeyAfterInsert copies back. Many fields use boxed Integer, Long or Boolean and may be
 * null, kept as NULL columns; the rest are primitives in NOT NULL columns. Properties,
 * createTable, both bindValues overloads and both readEntity forms list the columns in one order.
 * Any added, removed or reordered column must change in all six places together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.MeetingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEETING_ENTITY", with meetingId as key.
 */
public class MeetingEntityDao extends AbstractDao<MeetingEntity, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which don't use this constant.
     */
    public static final String TABLENAME = "MEETING_ENTITY";

    /**
     * Properties of entity MeetingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 47 and serve as cursor offsets; the bind index is always one
         * higher. HostUsers, ordinal 47, is bound at 48 and read at offset + 47. MeetingId is the
         * only key property and maps to "_id".
         */
        public final static Property MeetingId = new Property(0, Long.class, "meetingId", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property VoiceUrl = new Property(2, String.class, "voiceUrl", false, "VOICE_URL");
        /**
         * VoiceLength, BeginTime, EndTime, CreateTime, RemindMin and RemindType are boxed types.
         * Their columns accept NULL, so a missing value round-trips as null rather than 0.
         */
        public final static Property VoiceLength = new Property(3, Integer.class, "voiceLength", false, "VOICE_LENGTH");
        public final static Property VoiceWave = new Property(4, String.class, "voiceWave", false, "VOICE_WAVE");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property BeginTime = new Property(6, Long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(7, Long.class, "endTime", false, "END_TIME");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property RemindMin = new Property(9, Integer.class, "remindMin", false, "REMIND_MIN");
        public final static Property RemindType = new Property(10, Integer.class, "remindType", false, "REMIND_TYPE");
        /**
         * IsVoiceRemind is a primitive boolean in a NOT NULL column. It is always stored as 1 or 0
         * and always read back as true or false.
         */
        public final static Property IsVoiceRemind = new Property(11, boolean.class, "isVoiceRemind", false, "IS_VOICE_REMIND");
        public final static Property CreatorName = new Property(12, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUid = new Property(13, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property Members = new Property(14, String.class, "members", false, "MEMBERS");
        public final static Property Recorders = new Property(15, String.class, "recorders", false, "RECORDERS");
        /**
         * Status, PersonStatus and SignModel are boxed Integers with nullable columns, bound only
         * when set.
         */
        public final static Property Status = new Property(16, Integer.class, "status", false, "STATUS");
        public final static Property PersonStatus = new Property(17, Integer.class, "personStatus", false, "PERSON_STATUS");
        /**
         * PersonRemind, PersonDelete and IsSign are boxed Booleans with three states: NULL in the
         * column reads back as null, 1 as true and 0 as false.
         */
        public final static Property PersonRemind = new Property(18, Boolean.class, "personRemind", false, "PERSON_REMIND");
        public final static Property PersonDelete = new Property(19, Boolean.class, "personDelete", false, "PERSON_DELETE");
        public final static Property SignModel = new Property(20, Integer.class, "signModel", false, "SIGN_MODEL");
        public final static Property IsSign = new Property(21, Boolean.class, "isSign", false, "IS_SIGN");
        public final static Property SignMemberList = new Property(22, String.class, "signMemberList", false, "SIGN_MEMBER_LIST");
        public final static Property UnsignMemberList = new Property(23, String.class, "unsignMemberList", false, "UNSIGN_MEMBER_LIST");
        /**
         * Every numeric and boolean property from IsPushMail to the end is a primitive with a NOT
         * NULL column. They are mixed with nullable String properties, and each kind is bound and
         * read differently below.
         */
        public final static Property IsPushMail = new Property(24, boolean.class, "isPushMail", false, "IS_PUSH_MAIL");
        public final static Property Comments = new Property(25, int.class, "comments", false, "COMMENTS");
        public final static Property Signs = new Property(26, int.class, "signs", false, "SIGNS");
        public final static Property RemindAgainTime = new Property(27, long.class, "remindAgainTime", false, "REMIND_AGAIN_TIME");
        public final static Property BigSignUped = new Property(28, boolean.class, "bigSignUped", false, "BIG_SIGN_UPED");
        public final static Property SignType = new Property(29, int.class, "signType", false, "SIGN_TYPE");
        public final static Property SignCode = new Property(30, String.class, "signCode", false, "SIGN_CODE");
        public final static Property MeetingRoomId = new Property(31, long.class, "meetingRoomId", false, "MEETING_ROOM_ID");
        public final static Property RoomOrgId = new Property(32, long.class, "roomOrgId", false, "ROOM_ORG_ID");
        public final static Property Attachments = new Property(33, String.class, "attachments", false, "ATTACHMENTS");
        public final static Property Minutes = new Property(34, String.class, "minutes", false, "MINUTES");
        public final static Property RoomAddrId = new Property(35, long.class, "roomAddrId", false, "ROOM_ADDR_ID");
        public final static Property RoomName = new Property(36, String.class, "roomName", false, "ROOM_NAME");
        public final static Property MeetNeed = new Property(37, boolean.class, "meetNeed", false, "MEET_NEED");
        public final static Property MeetNeedVO = new Property(38, String.class, "meetNeedVO", false, "MEET_NEED_VO");
        public final static Property OpenLeaveApprove = new Property(39, boolean.class, "openLeaveApprove", false, "OPEN_LEAVE_APPROVE");
        public final static Property OrgId = new Property(40, long.class, "orgId", false, "ORG_ID");
        /**
         * IsPermitOtherSign is typed int, so it round-trips as any integer value, not only 0 or 1.
         */
        public final static Property IsPermitOtherSign = new Property(41, int.class, "isPermitOtherSign", false, "IS_PERMIT_OTHER_SIGN");
        public final static Property MeetingType = new Property(42, String.class, "meetingType", false, "MEETING_TYPE");
        public final static Property ReportInfo = new Property(43, String.class, "reportInfo", false, "REPORT_INFO");
        public final static Property SubType = new Property(44, int.class, "subType", false, "SUB_TYPE");
        public final static Property MeetRoomApproveStatus = new Property(45, int.class, "meetRoomApproveStatus", false, "MEET_ROOM_APPROVE_STATUS");
        public final static Property ApproveId = new Property(46, String.class, "approveId", false, "APPROVE_ID");
        public final static Property HostUsers = new Property(47, String.class, "hostUsers", false, "HOST_USERS");
    }


    /**
     * Builds the DAO from its DaoConfig alone, without a DaoSession.
     */
    public MeetingEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession it belongs to.
     */
    public MeetingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table is a no-op rather than an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without NOT NULL or AUTOINCREMENT, so binding NULL on
        // insert lets SQLite choose a new row id. That id is usually one above the largest
        // present, so the id of a deleted highest row can come back. The NOT NULL columns here are
        // exactly those of primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: meetingId
                "\"CONTENT\" TEXT," + // 1: content
                "\"VOICE_URL\" TEXT," + // 2: voiceUrl
                "\"VOICE_LENGTH\" INTEGER," + // 3: voiceLength
                "\"VOICE_WAVE\" TEXT," + // 4: voiceWave
                "\"ADDRESS\" TEXT," + // 5: address
                "\"BEGIN_TIME\" INTEGER," + // 6: beginTime
                "\"END_TIME\" INTEGER," + // 7: endTime
                "\"CREATE_TIME\" INTEGER," + // 8: createTime
                "\"REMIND_MIN\" INTEGER," + // 9: remindMin
                "\"REMIND_TYPE\" INTEGER," + // 10: remindType
                "\"IS_VOICE_REMIND\" INTEGER NOT NULL ," + // 11: isVoiceRemind
                "\"CREATOR_NAME\" TEXT," + // 12: creatorName
                "\"CREATOR_UID\" TEXT," + // 13: creatorUid
                "\"MEMBERS\" TEXT," + // 14: members
                "\"RECORDERS\" TEXT," + // 15: recorders
                "\"STATUS\" INTEGER," + // 16: status
                "\"PERSON_STATUS\" INTEGER," + // 17: personStatus
                "\"PERSON_REMIND\" INTEGER," + // 18: personRemind
                "\"PERSON_DELETE\" INTEGER," + // 19: personDelete
                "\"SIGN_MODEL\" INTEGER," + // 20: signModel
                "\"IS_SIGN\" INTEGER," + // 21: isSign
                "\"SIGN_MEMBER_LIST\" TEXT," + // 22: signMemberList
                "\"UNSIGN_MEMBER_LIST\" TEXT," + // 23: unsignMemberList
                "\"IS_PUSH_MAIL\" INTEGER NOT NULL ," + // 24: isPushMail
                "\"COMMENTS\" INTEGER NOT NULL ," + // 25: comments
                "\"SIGNS\" INTEGER NOT NULL ," + // 26: signs
                "\"REMIND_AGAIN_TIME\" INTEGER NOT NULL ," + // 27: remindAgainTime
                "\"BIG_SIGN_UPED\" INTEGER NOT NULL ," + // 28: bigSignUped
                "\"SIGN_TYPE\" INTEGER NOT NULL ," + // 29: signType
                "\"SIGN_CODE\" TEXT," + // 30: signCode
                "\"MEETING_ROOM_ID\" INTEGER NOT NULL ," + // 31: meetingRoomId
                "\"ROOM_ORG_ID\" INTEGER NOT NULL ," + // 32: roomOrgId
                "\"ATTACHMENTS\" TEXT," + // 33: attachments
                "\"MINUTES\" TEXT," + // 34: minutes
                "\"ROOM_ADDR_ID\" INTEGER NOT NULL ," + // 35: roomAddrId
                "\"ROOM_NAME\" TEXT," + // 36: roomName
                "\"MEET_NEED\" INTEGER NOT NULL ," + // 37: meetNeed
                "\"MEET_NEED_VO\" TEXT," + // 38: meetNeedVO
                "\"OPEN_LEAVE_APPROVE\" INTEGER NOT NULL ," + // 39: openLeaveApprove
                "\"ORG_ID\" INTEGER NOT NULL ," + // 40: orgId
                "\"IS_PERMIT_OTHER_SIGN\" INTEGER NOT NULL ," + // 41: isPermitOtherSign
                "\"MEETING_TYPE\" TEXT," + // 42: meetingType
                "\"REPORT_INFO\" TEXT," + // 43: reportInfo
                "\"SUB_TYPE\" INTEGER NOT NULL ," + // 44: subType
                "\"MEET_ROOM_APPROVE_STATUS\" INTEGER NOT NULL ," + // 45: meetRoomApproveStatus
                "\"APPROVE_ID\" TEXT," + // 46: approveId
                "\"HOST_USERS\" TEXT);"); // 47: hostUsers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds all 48 fields into the insert or update statement at indexes 1 to 48, in column order.
     * Boxed and String fields are bound only when non-null; primitive fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetingEntity entity) {
        // clearBindings first sets every index to NULL. That is what stores a skipped null field
        // as NULL instead of a value left from an earlier bind.
        stmt.clearBindings();
 
        // A null meetingId leaves index 1 NULL, so an insert gets its key from SQLite; a set
        // meetingId is written as given.
        Long meetingId = entity.getMeetingId();
        if (meetingId != null) {
            stmt.bindLong(1, meetingId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(3, voiceUrl);
        }
 
        // bindLong widens the Integer to long. SQLite keeps it as INTEGER, and readEntity narrows
        // it back with getInt.
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(4, voiceLength);
        }
 
        String voiceWave = entity.getVoiceWave();
        if (voiceWave != null) {
            stmt.bindString(5, voiceWave);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        // beginTime, endTime and createTime are boxed Longs. Null leaves the column NULL, while
        // any other value, including 0, is written as is.
        Long beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindLong(7, beginTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        Integer remindMin = entity.getRemindMin();
        if (remindMin != null) {
            stmt.bindLong(10, remindMin);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(11, remindType);
        }
        // Primitive booleans are always bound, true as 1 and false as 0.
        stmt.bindLong(12, entity.getIsVoiceRemind() ? 1L: 0L);
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(13, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(14, creatorUid);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(15, members);
        }
 
        String recorders = entity.getRecorders();
        if (recorders != null) {
            stmt.bindString(16, recorders);
        }
 
        // status is a boxed Integer, so an unset status is kept as NULL, distinct from a status of
        // 0.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(18, personStatus);
        }
 
        // Boxed Booleans are bound as 1 or 0 only when non-null. Null leaves the column NULL, the
        // third state that readEntity maps back to null.
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            stmt.bindLong(19, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(20, personDelete ? 1L: 0L);
        }
 
        Integer signModel = entity.getSignModel();
        if (signModel != null) {
            stmt.bindLong(21, signModel);
        }
 
        Boolean isSign = entity.getIsSign();
        if (isSign != null) {
            stmt.bindLong(22, isSign ? 1L: 0L);
        }
 
        String signMemberList = entity.getSignMemberList();
        if (signMemberList != null) {
            stmt.bindString(23, signMemberList);
        }
 
        String unsignMemberList = entity.getUnsignMemberList();
        if (unsignMemberList != null) {
            stmt.bindString(24, unsignMemberList);
        }
        // From here the primitives are bound unconditionally between the nullable strings, always
        // at ordinal + 1. For example, comments, ordinal 25, goes to index 26.
        stmt.bindLong(25, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(26, entity.getComments());
        stmt.bindLong(27, entity.getSigns());
        stmt.bindLong(28, entity.getRemindAgainTime());
        stmt.bindLong(29, entity.getBigSignUped() ? 1L: 0L);
        stmt.bindLong(30, entity.getSignType());
 
        String signCode = entity.getSignCode();
        if (signCode != null) {
            stmt.bindString(31, signCode);
        }
        // meetingRoomId, roomOrgId and roomAddrId are primitive longs. An entity that never set
        // them writes whatever default the field holds, never NULL.
        stmt.bindLong(32, entity.getMeetingRoomId());
        stmt.bindLong(33, entity.getRoomOrgId());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(34, attachments);
        }
 
        String minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindString(35, minutes);
        }
        stmt.bindLong(36, entity.getRoomAddrId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(37, roomName);
        }
        stmt.bindLong(38, entity.getMeetNeed() ? 1L: 0L);
 
        String meetNeedVO = entity.getMeetNeedVO();
        if (meetNeedVO != null) {
            stmt.bindString(39, meetNeedVO);
        }
        stmt.bindLong(40, entity.getOpenLeaveApprove() ? 1L: 0L);
        stmt.bindLong(41, entity.getOrgId());
        // isPermitOtherSign is bound as its integer value, not converted to 1 or 0 like the
        // boolean fields.
        stmt.bindLong(42, entity.getIsPermitOtherSign());
 
        String meetingType = entity.getMeetingType();
        if (meetingType != null) {
            stmt.bindString(43, meetingType);
        }
 
        String reportInfo = entity.getReportInfo();
        if (reportInfo != null) {
            stmt.bindString(44, reportInfo);
        }
        stmt.bindLong(45, entity.getSubType());
        stmt.bindLong(46, entity.getMeetRoomApproveStatus());
 
        String approveId = entity.getApproveId();
        if (approveId != null) {
            stmt.bindString(47, approveId);
        }
 
        String hostUsers = entity.getHostUsers();
        if (hostUsers != null) {
            // Index 48 is the last, matching the 48 Properties; a new column would take index 49
            // here and offset + 48 in readEntity.
            stmt.bindString(48, hostUsers);
        }
    }

    /**
     * Raw SQLiteStatement counterpart of the overload above. Its 48 bindings must keep the same
     * order and null checks, or stored rows would depend on which statement type wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetingEntity entity) {
        // Resets every index to NULL so the null checks below can simply skip fields.
        stmt.clearBindings();
 
        Long meetingId = entity.getMeetingId();
        if (meetingId != null) {
            stmt.bindLong(1, meetingId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(3, voiceUrl);
        }
 
        // A voiceLength of 0 binds 0, and only a null Integer leaves index 4 NULL, so 0 and null
        // stay distinct after a round trip.
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(4, voiceLength);
        }
 
        String voiceWave = entity.getVoiceWave();
        if (voiceWave != null) {
            stmt.bindString(5, voiceWave);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        // The three boxed time values are skipped when null, giving NULL in BEGIN_TIME, END_TIME
        // and CREATE_TIME.
        Long beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindLong(7, beginTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        Integer remindMin = entity.getRemindMin();
        if (remindMin != null) {
            stmt.bindLong(10, remindMin);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(11, remindType);
        }
        stmt.bindLong(12, entity.getIsVoiceRemind() ? 1L: 0L);
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(13, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(14, creatorUid);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(15, members);
        }
 
        String recorders = entity.getRecorders();
        if (recorders != null) {
            stmt.bindString(16, recorders);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(18, personStatus);
        }
 
        // personRemind true binds 1, false binds 0, and null binds nothing.
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            stmt.bindLong(19, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(20, personDelete ? 1L: 0L);
        }
 
        Integer signModel = entity.getSignModel();
        if (signModel != null) {
            stmt.bindLong(21, signModel);
        }
 
        Boolean isSign = entity.getIsSign();
        if (isSign != null) {
            stmt.bindLong(22, isSign ? 1L: 0L);
        }
 
        String signMemberList = entity.getSignMemberList();
        if (signMemberList != null) {
            stmt.bindString(23, signMemberList);
        }
 
        String unsignMemberList = entity.getUnsignMemberList();
        if (unsignMemberList != null) {
            stmt.bindString(24, unsignMemberList);
        }
        // isPushMail false binds 0, and readEntity's getShort(offset + 24) != 0 then returns
        // false.
        stmt.bindLong(25, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(26, entity.getComments());
        stmt.bindLong(27, entity.getSigns());
        stmt.bindLong(28, entity.getRemindAgainTime());
        stmt.bindLong(29, entity.getBigSignUped() ? 1L: 0L);
        stmt.bindLong(30, entity.getSignType());
 
        // signCode sits between NOT NULL columns but is a nullable string, bound at 31 only when
        // set.
        String signCode = entity.getSignCode();
        if (signCode != null) {
            stmt.bindString(31, signCode);
        }
        stmt.bindLong(32, entity.getMeetingRoomId());
        stmt.bindLong(33, entity.getRoomOrgId());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(34, attachments);
        }
 
        String minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindString(35, minutes);
        }
        stmt.bindLong(36, entity.getRoomAddrId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(37, roomName);
        }
        stmt.bindLong(38, entity.getMeetNeed() ? 1L: 0L);
 
        String meetNeedVO = entity.getMeetNeedVO();
        if (meetNeedVO != null) {
            stmt.bindString(39, meetNeedVO);
        }
        stmt.bindLong(40, entity.getOpenLeaveApprove() ? 1L: 0L);
        stmt.bindLong(41, entity.getOrgId());
        stmt.bindLong(42, entity.getIsPermitOtherSign());
 
        String meetingType = entity.getMeetingType();
        if (meetingType != null) {
            stmt.bindString(43, meetingType);
        }
 
        String reportInfo = entity.getReportInfo();
        if (reportInfo != null) {
            stmt.bindString(44, reportInfo);
        }
        stmt.bindLong(45, entity.getSubType());
        stmt.bindLong(46, entity.getMeetRoomApproveStatus());
 
        // approveId and hostUsers, the last two parameters, are nullable strings bound at 47 and
        // 48.
        String approveId = entity.getApproveId();
        if (approveId != null) {
            stmt.bindString(47, approveId);
        }
 
        String hostUsers = entity.getHostUsers();
        if (hostUsers != null) {
            stmt.bindString(48, hostUsers);
        }
    }

    /**
     * Reads meetingId from the first entity column at offset; a NULL yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a MeetingEntity from 48 consecutive columns beginning at offset, passed to the
     * constructor in ordinal order, so the constructor's parameter order must match Properties.
     * Nullable columns go through isNull first, and primitive ones are read directly.
     */
    @Override
    public MeetingEntity readEntity(Cursor cursor, int offset) {
        MeetingEntity entity = new MeetingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // meetingId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // voiceUrl
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // voiceLength
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voiceWave
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // beginTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // remindMin
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // remindType
            cursor.getShort(offset + 11) != 0, // isVoiceRemind
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creatorName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // creatorUid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // members
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // recorders
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // personStatus
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // personRemind
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // personDelete
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // signModel
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // isSign
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // signMemberList
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // unsignMemberList
            cursor.getShort(offset + 24) != 0, // isPushMail
            cursor.getInt(offset + 25), // comments
            cursor.getInt(offset + 26), // signs
            cursor.getLong(offset + 27), // remindAgainTime
            cursor.getShort(offset + 28) != 0, // bigSignUped
            cursor.getInt(offset + 29), // signType
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // signCode
            cursor.getLong(offset + 31), // meetingRoomId
            cursor.getLong(offset + 32), // roomOrgId
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // attachments
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // minutes
            cursor.getLong(offset + 35), // roomAddrId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // roomName
            cursor.getShort(offset + 37) != 0, // meetNeed
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // meetNeedVO
            cursor.getShort(offset + 39) != 0, // openLeaveApprove
            cursor.getLong(offset + 40), // orgId
            cursor.getInt(offset + 41), // isPermitOtherSign
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // meetingType
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // reportInfo
            cursor.getInt(offset + 44), // subType
            cursor.getInt(offset + 45), // meetRoomApproveStatus
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // approveId
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47) // hostUsers
        );
        // The new entity is returned as is; no key check is made here.
        return entity;
    }
     
    /**
     * Refills an existing MeetingEntity from the row with the same offsets and null rules as the
     * constructing form. All 48 fields are overwritten.
     */
    @Override
    public void readEntity(Cursor cursor, MeetingEntity entity, int offset) {
        // The key is replaced too, so after this call the entity carries the row's meetingId
        // whatever it held before.
        entity.setMeetingId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVoiceUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Boxed Integer columns use isNull before getInt, so NULL gives null while a stored 0
        // gives 0.
        entity.setVoiceLength(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVoiceWave(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBeginTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setRemindMin(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRemindType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsVoiceRemind(cursor.getShort(offset + 11) != 0);
        entity.setCreatorName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatorUid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMembers(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRecorders(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPersonStatus(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // isNull is checked before getShort: NULL gives null, 0 gives false, and any other value
        // gives true.
        entity.setPersonRemind(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setPersonDelete(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setSignModel(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setIsSign(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setSignMemberList(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUnsignMemberList(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Primitive boolean columns skip the null check because their columns are NOT NULL; a
        // stored 1 becomes true.
        entity.setIsPushMail(cursor.getShort(offset + 24) != 0);
        entity.setComments(cursor.getInt(offset + 25));
        entity.setSigns(cursor.getInt(offset + 26));
        // remindAgainTime is a primitive long in a NOT NULL column, read directly with no null
        // case.
        entity.setRemindAgainTime(cursor.getLong(offset + 27));
        entity.setBigSignUped(cursor.getShort(offset + 28) != 0);
        entity.setSignType(cursor.getInt(offset + 29));
        entity.setSignCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMeetingRoomId(cursor.getLong(offset + 31));
        entity.setRoomOrgId(cursor.getLong(offset + 32));
        entity.setAttachments(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMinutes(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRoomAddrId(cursor.getLong(offset + 35));
        entity.setRoomName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setMeetNeed(cursor.getShort(offset + 37) != 0);
        entity.setMeetNeedVO(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setOpenLeaveApprove(cursor.getShort(offset + 39) != 0);
        entity.setOrgId(cursor.getLong(offset + 40));
        // isPermitOtherSign is read with getInt, keeping the stored integer exactly rather than
        // reducing it to true or false.
        entity.setIsPermitOtherSign(cursor.getInt(offset + 41));
        entity.setMeetingType(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setReportInfo(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSubType(cursor.getInt(offset + 44));
        entity.setMeetRoomApproveStatus(cursor.getInt(offset + 45));
        entity.setApproveId(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setHostUsers(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
     }
    
    /**
     * Copies the insert's row id into meetingId and returns it. When meetingId was null, this is
     * the id SQLite just chose, for example 42 when 41 was the largest id in the table.
     */
    @Override
    protected final Long updateKeyAfterInsert(MeetingEntity entity, long rowId) {
        entity.setMeetingId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity gives a null key, otherwise the meetingId, which may itself be
     * null.
     */
    @Override
    public Long getKey(MeetingEntity entity) {
        if(entity != null) {
            return entity.getMeetingId();
        } else {
            return null;
        }
    }

    /**
     * A non-null meetingId marks the entity as keyed. The argument itself must not be null.
     */
    @Override
    public boolean hasKey(MeetingEntity entity) {
        return entity.getMeetingId() != null;
    }

    /**
     * Returns true, telling AbstractDao that MeetingEntity instances can be changed in place.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
