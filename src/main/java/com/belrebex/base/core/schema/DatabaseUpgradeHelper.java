/*
 * Brings a stored SQLite database from an older schema version up to the current one by replaying,
 * version by version, the schema change each version introduced. onUpgrade hands every version
 * number after the stored one, in ascending order, to upgradeStep, whose switch maps each version
 * from 4 to 62 onto one private step method. A step runs ALTER TABLE ADD COLUMN or CREATE INDEX
 * strings held in the static final fields, or asks a generated DAO class to create or drop its
 * table. Most statements sit in their own try/catch, so one failure is skipped; several steps
 * leave some statements unguarded, and a throw there ends the whole upgrade.
 */
package com.belrebex.base.core.schema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belrebex.base.core.db.generator.AppClickEntityDao;
import com.belrebex.base.core.db.generator.AppInfoEntityDao;
import com.belrebex.base.core.db.generator.AppOrderEntityDao;
import com.belrebex.base.core.db.generator.BCradInfoDao;
import com.belrebex.base.core.db.generator.BookMeetingRoomEntityDao;
import com.belrebex.base.core.db.generator.CalendarEntityDao;
import com.belrebex.base.core.db.generator.CloudContactDao;
import com.belrebex.base.core.db.generator.CloudDiskFileEntityDao;
import com.belrebex.base.core.db.generator.CloudDiskSpaceEntityDao;
import com.belrebex.base.core.db.generator.CollectionEntityDao;
import com.belrebex.base.core.db.generator.CommentEntityDao;
import com.belrebex.base.core.db.generator.ContactMatchedDao;
import com.belrebex.base.core.db.generator.ConversationDao;
import com.belrebex.base.core.db.generator.CustomAdvEntityDao;
import com.belrebex.base.core.db.generator.CustomSmileEntityDao;
import com.belrebex.base.core.db.generator.CustomizeEntityDao;
import com.belrebex.base.core.db.generator.DaoMaster;
import com.belrebex.base.core.db.generator.DealMessageDao;
import com.belrebex.base.core.db.generator.DepartmentDao;
import com.belrebex.base.core.db.generator.EDUDepartmentDao;
import com.belrebex.base.core.db.generator.EDUOrganizationDao;
import com.belrebex.base.core.db.generator.EDUUserDao;
import com.belrebex.base.core.db.generator.EmojiMessageEntityDao;
import com.belrebex.base.core.db.generator.FrequentDao;
import com.belrebex.base.core.db.generator.FriendEntityDao;
import com.belrebex.base.core.db.generator.FriendReqEntityDao;
import com.belrebex.base.core.db.generator.GroupDao;
import com.belrebex.base.core.db.generator.GroupMemberDao;
import com.belrebex.base.core.db.generator.GroupMessageDao;
import com.belrebex.base.core.db.generator.GroupRobotEntityDao;
import com.belrebex.base.core.db.generator.GroupSpaceFileEntityDao;
import com.belrebex.base.core.db.generator.HolidayEntityDao;
import com.belrebex.base.core.db.generator.JoinGroupEntityDao;
import com.belrebex.base.core.db.generator.MailAddressToNameDao;
import com.belrebex.base.core.db.generator.MeetingEntityDao;
import com.belrebex.base.core.db.generator.MeetingRoomEntityDao;
import com.belrebex.base.core.db.generator.MemoEntityDao;
import com.belrebex.base.core.db.generator.NoteDao;
import com.belrebex.base.core.db.generator.OpenAccountEntityDao;
import com.belrebex.base.core.db.generator.OrderPhoneEntityDao;
import com.belrebex.base.core.db.generator.OrgAnnouEntityDao;
import com.belrebex.base.core.db.generator.OrgKeyEntityDao;
import com.belrebex.base.core.db.generator.OrganizationDao;
import com.belrebex.base.core.db.generator.PhoneRecordDao;
import com.belrebex.base.core.db.generator.RecentFileEntityDao;
import com.belrebex.base.core.db.generator.RecentMailContactDao;
import com.belrebex.base.core.db.generator.RemarkEntityDao;
import com.belrebex.base.core.db.generator.RolodexGroupEntityDao;
import com.belrebex.base.core.db.generator.RolodexInfoDao;
import com.belrebex.base.core.db.generator.ShareDepartmentDao;
import com.belrebex.base.core.db.generator.ShareOrganizationDao;
import com.belrebex.base.core.db.generator.ShareUserDao;
import com.belrebex.base.core.db.generator.SingleDao;
import com.belrebex.base.core.db.generator.SingleMessageDao;
import com.belrebex.base.core.db.generator.StepsDao;
import com.belrebex.base.core.db.generator.TaskEntityDao;
import com.belrebex.base.core.db.generator.TeamRemarkEntityDao;
import com.belrebex.base.core.db.generator.TeamRemindEntityDao;
import com.belrebex.base.core.db.generator.TeamScheduleEntityDao;
import com.belrebex.base.core.db.generator.TrailRecordEntityDao;
import com.belrebex.base.core.db.generator.UserDao;
import com.belrebex.base.core.db.generator.VoteEntityDao;
import com.belrebex.base.core.db.generator.WorkCircleCommentEntityDao;
import com.belrebex.base.core.db.generator.WorkCircleFeedEntityDao;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * 表版本升级
 */
public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {
    /**
     * Every sqlX field is one DDL statement built once when the class loads. It joins a literal
     * table name with the column name read from the generated DAO's Properties, so the added
     * column has exactly the name the DAO uses in its queries. SQLite rejects ADD COLUMN for a
     * name the table already has, which is why most step methods wrap each of these in its own
     * try/catch. With INTEGER DEFAULT 0, rows already in the table read 0 in the new column
     * instead of NULL.
     */
    private static final String sqlConversationIsSecurit = "ALTER TABLE " + "'CONVERSATION'" + " ADD COLUMN " + ConversationDao
            .Properties.IsSecurit.columnName + " INTEGER DEFAULT 0";
    private static final String sqlConversationIsOpenState = "ALTER TABLE " + "'CONVERSATION'" + " ADD COLUMN " +
            ConversationDao.Properties.IsOpenState.columnName + " INTEGER DEFAULT 0";
    /**
     * GROUP is an SQL keyword, so the table name is quoted here and in every other statement that
     * alters GROUP; unquoted, it would not parse as a table name.
     */
    private static final String sqlGroupIsSecurit = "ALTER TABLE " + "'GROUP'" + " ADD COLUMN " + GroupDao.Properties.IsSecurit
            .columnName + " INTEGER DEFAULT 0";
    private final static String sqlOrganizationCustomerManager = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao
            .Properties.CustomerManager.columnName + " TEXT";
    private final static String sqlOrganizationCustomerManagerPhone = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao
            .Properties.CustomerManagerPhone.columnName + " TEXT";
    private final static String sqlOrganizationUserVersion = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao
            .Properties.UserVersion.columnName + " INTEGER DEFAULT 0";
    private final static String sqlOrganizationUserType = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao
            .Properties.UserType.columnName + " INTEGER DEFAULT 0";
    private final static String sqlOrganizationCustomName = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao
            .Properties.CustomName.columnName + " TEXT";
    private final static String sqlDepartmentVersion = "ALTER TABLE 'DEPARTMENT' ADD COLUMN " + DepartmentDao.Properties
            .Version.columnName + " INTEGER DEFAULT 0";
    /**
     * DEFAULT 1 rather than 0, so rows present before the upgrade read 1 in the new column. The
     * same holds for the other DEFAULT 1 columns added to ORGANIZATION, GROUP_MEMBER, FREQUENT and
     * GROUP.
     */
    private final static String sqlBcradHasReaded = "ALTER TABLE 'BCRAD_INFO' ADD COLUMN " + BCradInfoDao.Properties
                    .HasReaded.columnName + " INTEGER DEFAULT 1";
    private final static String sqlUserIsLogin = "ALTER TABLE 'USER' ADD COLUMN " + UserDao.Properties.IsLogin
            .columnName + " INTEGER DEFAULT 0";
    private final static String sqlNoteRefId = "ALTER TABLE 'NOTE' ADD COLUMN " + NoteDao.Properties.RefId
            .columnName + " TEXT";
    /**
     * An index rather than a column. IF NOT EXISTS makes a second run a no-op, so unlike the ADD
     * COLUMN statements it does not throw on a database that already has IDX_USER_EMAIL.
     */
    private final static String sqlUserEmailIndex = "CREATE INDEX IF NOT EXISTS IDX_USER_EMAIL ON USER (" + UserDao.Properties
            .Email.columnName + ")";
    /**
     * Both PHONE_RECORD columns are added in step 8 without a try block, so either one throwing
     * ends that step and the upgrade.
     */
    private final static String sqlPhoneRecordSeqId = "ALTER TABLE 'PHONE_RECORD' ADD COLUMN " + PhoneRecordDao.Properties
            .SeqId.columnName + " INTEGER DEFAULT 0";
    private final static String sqlPhoneRecordCreateId = "ALTER TABLE 'PHONE_RECORD' ADD COLUMN " + PhoneRecordDao.Properties
            .CreateId.columnName + " TEXT";
    private final static String sqlNoteAlertType = "ALTER TABLE 'NOTE' ADD COLUMN " + NoteDao.Properties.AlertType
                    .columnName + " INTEGER DEFAULT 0";
    private final static String sqlOrganizationIsAuth = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao.Properties
                    .IsAuth.columnName + " INTEGER DEFAULT 1";
    private final static String sqlNoteRecordNetUrl = "ALTER TABLE 'NOTE' ADD COLUMN " + NoteDao.Properties
            .RecordNetUrl.columnName + " TEXT";
    private final static String sqlNoteRecordLength = "ALTER TABLE 'NOTE' ADD COLUMN " + NoteDao.Properties
            .RecordLength.columnName + " INTEGER DEFAULT 0";
    /**
     * Content and Content_new go to FRIEND_REQ_ENTITY, the table that step 10 creates; step 13
     * adds them one at a time, each with its own catch.
     */
    private final static String sqlFriendReqContent = "ALTER TABLE 'FRIEND_REQ_ENTITY' ADD COLUMN " + FriendReqEntityDao.Properties.Content.columnName + " TEXT";
    private final static String sqlFriendReqContentNew = "ALTER TABLE 'FRIEND_REQ_ENTITY' ADD COLUMN " + FriendReqEntityDao.Properties.Content_new.columnName + " TEXT";
    private final static String sqlNoteLatestReply = "ALTER TABLE 'NOTE' ADD COLUMN " + NoteDao.Properties
            .LatestReply.columnName + " TEXT";
    private final static String sqlGroupMemberIsActive = "ALTER TABLE 'GROUP_MEMBER' ADD COLUMN " + GroupMemberDao.Properties.IsActive.columnName + " INTEGER DEFAULT 1";
    private final static String sqlGroupType = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.Type.columnName + " INTEGER DEFAULT 0";
    private final static String sqlOpenAccountFunction = "ALTER TABLE 'OPEN_ACCOUNT_ENTITY' ADD COLUMN " + OpenAccountEntityDao.Properties.Function.columnName + " INTEGER DEFAULT 0";
    private final static String sqlConversationGroupType = "ALTER TABLE 'CONVERSATION' ADD COLUMN " + ConversationDao.Properties.GroupType.columnName + " INTEGER DEFAULT 0";
    private final static String sqlVoteOptType = "ALTER TABLE 'VOTE_ENTITY' ADD COLUMN " + VoteEntityDao.Properties.OptType.columnName + " INTEGER DEFAULT 0";
    private final static String sqlSingleIsToReceive = "ALTER TABLE 'SINGLE' ADD COLUMN " + SingleDao.Properties.IsToReceive.columnName + " INTEGER DEFAULT 0";
    private final static String sqlConversationLastMid = "ALTER TABLE 'CONVERSATION' ADD COLUMN " + ConversationDao.Properties.LastMid.columnName + " INTEGER DEFAULT 0";
    private final static String sqlConversationMessageType = "ALTER TABLE 'CONVERSATION' ADD COLUMN " + ConversationDao.Properties.MessageType.columnName + " INTEGER DEFAULT 0";
    private final static String sqlSingleMessageIsBida = "ALTER TABLE 'SINGLE_MESSAGE' ADD COLUMN " + SingleMessageDao.Properties.IsBida.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupMessageIsBida = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN " + GroupMessageDao.Properties.IsBida.columnName + " INTEGER DEFAULT 0";
    private final static String sqlSingleMessageIsMsmSend = "ALTER TABLE 'SINGLE_MESSAGE' ADD COLUMN " + SingleMessageDao.Properties.IsMsmSend.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupMessageIsMsmSend = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN " + GroupMessageDao.Properties.IsMsmSend.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupNotice = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.Notice.columnName + " TEXT";
    private final static String sqlGroupOrgId = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.OrgId.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupDepartmentId = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.DepartmentId.columnName + " INTEGER DEFAULT 0";
    private final static String sqlCommentType = "ALTER TABLE 'COMMENT_ENTITY' ADD COLUMN " + CommentEntityDao.Properties.Type.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingSignModel = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.SignModel.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingIsSign = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.IsSign.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingSignMemberList = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.SignMemberList.columnName + " TEXT";
    private final static String sqlMeetingUnsignMemberList = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.UnsignMemberList.columnName + " TEXT";
    private final static String sqlMeetingVoiceWave = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.VoiceWave.columnName + " TEXT";
    private final static String sqlTeamRemindVoiceWave = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.VoiceWave.columnName + " TEXT";
    private final static String sqlMemoVoiceBand = "ALTER TABLE 'MEMO_ENTITY' ADD COLUMN " + MemoEntityDao.Properties.VoiceBand.columnName + " TEXT";
    private final static String sqlConversationLastPullMid = "ALTER TABLE 'CONVERSATION' ADD COLUMN " + ConversationDao.Properties.LastPullMid.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupBackMask = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.BackMask.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingRemindAgainTime = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.RemindAgainTime.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingIsPushMail = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.IsPushMail.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingComments = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.Comments.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingBigSignUped = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.BigSignUped.columnName + " INTEGER DEFAULT 0";
    private final static String sqlTeamRemindIsPushMail = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.IsPushMail.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMemoFrequencyType = "ALTER TABLE 'MEMO_ENTITY' ADD COLUMN " + MemoEntityDao.Properties.FrequencyType.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMemoFrequencyTime = "ALTER TABLE 'MEMO_ENTITY' ADD COLUMN " + MemoEntityDao.Properties.FrequencyTime.columnName + " TEXT";
    /**
     * The doubled space before INTEGER here and in several later fields is ignored by the SQL
     * parser and does not change the column type.
     */
    private final static String sqlWorkbenchTimeType = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.TimeType.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlWorkbenchTeamJoiners = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.TeamJoiners.columnName + " TEXT";
    private final static String sqlWorkbenchTeamId = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.TeamId.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlWorkbenchIsCreatorJoiner = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.IsCreatorJoiner.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlWorkbenchLargeType = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.LargeType.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlMeetingSignType = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.SignType.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlMeetingSignCode = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.SignCode.columnName + " TEXT";
    private final static String sqlMeetingSigns = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.Signs.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlWorkbenchIsAllIn = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.IsAllIn.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlTeamScheduleIsAllIn = "ALTER TABLE 'TEAM_SCHEDULE_ENTITY' ADD COLUMN " + TeamScheduleEntityDao.Properties.IsAllIn.columnName + "  INTEGER DEFAULT 0";
    /**
     * The table is ORGANIZATION, but the column name comes from
     * TeamScheduleEntityDao.Properties.Address, so renaming that property changes the column this
     * statement adds to ORGANIZATION.
     */
    private final static String sqlOrganizationAddress = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + TeamScheduleEntityDao.Properties.Address.columnName + " TEXT DEFAULT ''";
    private final static String sqlMeetingIsVoiceRemind = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.IsVoiceRemind.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlTeamRemindIsVoiceRemind = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.IsVoiceRemind.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlMemoIsVoiceRemind = "ALTER TABLE 'MEMO_ENTITY' ADD COLUMN " + MemoEntityDao.Properties.IsVoiceRemind.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlConversationCloudMid = "ALTER TABLE 'CONVERSATION' ADD COLUMN " + ConversationDao.Properties.CloundMid.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlSingleMessageIsDelete = "ALTER TABLE 'SINGLE_MESSAGE' ADD COLUMN " + SingleMessageDao.Properties.IsDelete.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupMessageIsDelete = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN " + GroupMessageDao.Properties.IsDelete.columnName + " INTEGER DEFAULT 0";
    private final static String sqlOrganizationPinyin = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao.Properties.Pinyin.columnName + " TEXT";
    private final static String sqlShareOrganizationShortPinyin = "ALTER TABLE 'SHARE_ORGANIZATION' ADD COLUMN " + ShareOrganizationDao.Properties.ShortPinyin.columnName + " TEXT";
    private final static String sqlTrailRecordContrailTag = "ALTER TABLE 'TRAIL_RECORD_ENTITY' ADD COLUMN " + TrailRecordEntityDao.Properties.ContrailTag.columnName + " TEXT";
    private final static String sqlMeetingRoomId = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.MeetingRoomId.columnName + " INTEGER DEFAULT 0";
    private final static String sqlAppInfoTokenType = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.TokenType.columnName + " INTEGER DEFAULT 0";
    private final static String sqlFriendReqOrgName = "ALTER TABLE 'FRIEND_REQ_ENTITY' ADD COLUMN " + FriendReqEntityDao.Properties.OrgName.columnName + " TEXT";
    private final static String sqlGroupJoinOnlyAdmin = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.JoinOnlyAdmin.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupJoinAuth = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.JoinAuth.columnName + " INTEGER DEFAULT 0";
    private final static String sqlRolodexGroupId = "ALTER TABLE 'ROLODEX_INFO' ADD COLUMN " + RolodexInfoDao.Properties.GroupId.columnName + " INTEGER DEFAULT 0";
    private final static String sqlBcradGroupId = "ALTER TABLE 'BCRAD_INFO' ADD COLUMN " + BCradInfoDao.Properties.GroupId.columnName + " INTEGER DEFAULT 0";
    private final static String sqlFrequentIsLogin = "ALTER TABLE 'FREQUENT' ADD COLUMN " + FrequentDao.Properties.IsLogin.columnName + " INTEGER DEFAULT 1";
    private final static String sqlSingleMessageIsClound = "ALTER TABLE 'SINGLE_MESSAGE' ADD COLUMN " + SingleMessageDao.Properties.IsClound.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupMessageIsClound = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN " + GroupMessageDao.Properties.IsClound.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingAttachments = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.Attachments.columnName + " TEXT";
    private final static String sqlTeamRemindIsTimingSend = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.IsTimingSend.columnName + " INTEGER DEFAULT 0";
    private final static String sqlTeamRemindSendTime = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.SendTime.columnName + " INTEGER DEFAULT 0";
    private final static String sqlOrgAnnouContent = "ALTER TABLE 'ORG_ANNOU_ENTITY' ADD COLUMN " + OrgAnnouEntityDao.Properties.Content.columnName + " TEXT";
    private final static String sqlAppInfoIsHot = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.IsHot.columnName + " INTEGER DEFAULT 0";
    private final static String sqlFriendReqRead = "ALTER TABLE 'FRIEND_REQ_ENTITY' ADD COLUMN " + FriendReqEntityDao.Properties.Read.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupMemberPinyin = "ALTER TABLE 'GROUP_MEMBER' ADD COLUMN " + GroupMemberDao.Properties.Pinyin.columnName + " TEXT";
    private final static String sqlMeetingMinutes = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.Minutes.columnName + " TEXT";
    private final static String sqlOrgAnnouImageUrl = "ALTER TABLE 'ORG_ANNOU_ENTITY' ADD COLUMN " + OrgAnnouEntityDao.Properties.ImageUrl.columnName + " TEXT";
    private final static String sqlAppInfoNeedUpdateApp = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.NeedUpdateApp.columnName + " INTEGER DEFAULT 0";
    private final static String sqlCollectionUidType = "ALTER TABLE 'COLLECTION_ENTITY' ADD COLUMN " + CollectionEntityDao.Properties.UidType.columnName + " INTEGER DEFAULT 0";
    /**
     * A unique index over AppId, OrgId, AppType and Type. IF NOT EXISTS only checks the index
     * name. If rows already in APP_INFO_ENTITY share the same four values, SQLite refuses to build
     * the index and execSQL throws. Example: two rows that both hold AppId 7, OrgId 3, AppType 1
     * and Type 0 make this statement fail.
     */
    private final static String sqlAppInfoUniqueIndex = "CREATE UNIQUE INDEX IF NOT EXISTS IDX_APP_INFO_ENTITY_APP_ID_ORG_ID_APP_TYPE_TYPE ON APP_INFO_ENTITY (" + AppInfoEntityDao.Properties.AppId.columnName + "," + AppInfoEntityDao.Properties.OrgId.columnName + "," + AppInfoEntityDao.Properties.AppType.columnName + "," + AppInfoEntityDao.Properties.Type.columnName + " )";
    /**
     * Widens the key of the index above by ShortCutId, so the two rows of that example no longer
     * clash when their ShortCutId values differ. Step 33 drops the four-column index before
     * building this one.
     */
    private final static String sqlAppInfoUniqueShortCutIndex = "CREATE UNIQUE INDEX IF NOT EXISTS IDX_APP_INFO_ENTITY_APP_ID_ORG_ID_APP_TYPE_TYPE_SHORT_CUT_ID ON APP_INFO_ENTITY (" + AppInfoEntityDao.Properties.AppId.columnName + "," + AppInfoEntityDao.Properties.OrgId.columnName + "," + AppInfoEntityDao.Properties.AppType.columnName + "," + AppInfoEntityDao.Properties.Type.columnName + "," + AppInfoEntityDao.Properties.ShortCutId.columnName + " )";
    private final static String sqlFriendReqIsDel = "ALTER TABLE 'FRIEND_REQ_ENTITY' ADD COLUMN " + FriendReqEntityDao.Properties.IsDel.columnName + " INTEGER DEFAULT 0";

    private final static String sqlWorkbenchEventStartTime = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.EventStartTime.columnName + " INTEGER DEFAULT 0";
    private final static String sqlWorkbenchEventEndTime = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.EventEndTime.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingRoomIsDisabled = "ALTER TABLE 'MEETING_ROOM_ENTITY' ADD COLUMN " + MeetingRoomEntityDao.Properties.IsDisabled.columnName + " INTEGER DEFAULT 0";
    private final static String sqlBookMeetingRoomIsDisabled = "ALTER TABLE 'BOOK_MEETING_ROOM_ENTITY' ADD COLUMN " + BookMeetingRoomEntityDao.Properties.IsDisabled.columnName + " INTEGER DEFAULT 0";
    private final static String sqlBookMeetingRoomDisableUid = "ALTER TABLE 'BOOK_MEETING_ROOM_ENTITY' ADD COLUMN " + BookMeetingRoomEntityDao.Properties.Disable_uid.columnName + "  TEXT";
    private final static String sqlBookMeetingRoomDisableName = "ALTER TABLE 'BOOK_MEETING_ROOM_ENTITY' ADD COLUMN " + BookMeetingRoomEntityDao.Properties.Disable_name.columnName + "  TEXT";
    private final static String sqlBookMeetingRoomDisableReason = "ALTER TABLE 'BOOK_MEETING_ROOM_ENTITY' ADD COLUMN " + BookMeetingRoomEntityDao.Properties.Disable_reason.columnName + " TEXT";
    private final static String sqlTeamRemindFrequencyTime = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.FrequencyTime.columnName + " INTEGER DEFAULT 0";
    private final static String sqlTeamRemindFrequencyType = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.FrequencyType.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingRoomOrgId = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.RoomOrgId.columnName + " INTEGER DEFAULT 0";

    private final static String sqlTeamRemindDayInterval = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.DayInterval.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMemoDayInterval = "ALTER TABLE 'MEMO_ENTITY' ADD COLUMN " + MemoEntityDao.Properties.DayInterval.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupCanSendBida = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.CanSendBida.columnName + " INTEGER DEFAULT 1";
    private final static String sqlOrganizationLogo = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao.Properties.Logo.columnName + " TEXT";
    private final static String sqlOrganizationModifyInfo = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao.Properties.ModifyInfo.columnName + " INTEGER DEFAULT 1";
    private final static String sqlMeetingRoomAddrId = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.RoomAddrId.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingRoomName = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.RoomName.columnName + " TEXT";
    private final static String sqlMeetingRoomDisableUid = "ALTER TABLE 'MEETING_ROOM_ENTITY' ADD COLUMN " + MeetingRoomEntityDao.Properties.Disable_uid.columnName + "  TEXT";
    private final static String sqlMeetingRoomDisableName = "ALTER TABLE 'MEETING_ROOM_ENTITY' ADD COLUMN " + MeetingRoomEntityDao.Properties.Disable_name.columnName + "  TEXT";
    private final static String sqlMeetingRoomDisableReason = "ALTER TABLE 'MEETING_ROOM_ENTITY' ADD COLUMN " + MeetingRoomEntityDao.Properties.Disable_reason.columnName + " TEXT";
    private final static String sqlBookMeetingRoomPurpose = "ALTER TABLE 'BOOK_MEETING_ROOM_ENTITY' ADD COLUMN " + BookMeetingRoomEntityDao.Properties.Purpose.columnName + " TEXT";
    /**
     * DEFAULT -1 instead of 0, so every row that exists when the column is added reads -1 in
     * MeetingInviteId.
     */
    private final static String sqlBookMeetingRoomInviteId = "ALTER TABLE 'BOOK_MEETING_ROOM_ENTITY' ADD COLUMN " + BookMeetingRoomEntityDao.Properties.MeetingInviteId.columnName + "  INTEGER DEFAULT -1";
    private final static String sqlRolodexWorkPhones = "ALTER TABLE 'ROLODEX_INFO' ADD COLUMN " + RolodexInfoDao.Properties.WorkPhones.columnName + " TEXT";
    private final static String sqlWorkbenchExtendedData = "ALTER TABLE 'WORKBENCH_ENTITY' ADD COLUMN " + WorkbenchEntityDao.Properties.ExtendedData.columnName + " TEXT";
    private final static String sqlWorkCircleFeedIsRelation = "ALTER TABLE 'WORK_CIRCLE_FEED_ENTITY' ADD COLUMN " + WorkCircleFeedEntityDao.Properties.IsRelation.columnName + " INTEGER DEFAULT 0";
    private final static String sqlGroupCanUseAt = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.CanUseAt.columnName + " INTEGER DEFAULT 1";
    private final static String sqlGroupMemberIsGag = "ALTER TABLE 'GROUP_MEMBER' ADD COLUMN " + GroupMemberDao.Properties.IsGag.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingRecorders = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.Recorders.columnName + " TEXT";
    private final static String sqlAppInfoBgColor = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.BgColor.columnName + " TEXT";
    private final static String sqlCalendarIsWholeDay = "ALTER TABLE 'CALENDAR_ENTITY' ADD COLUMN " + CalendarEntityDao.Properties.IsWholeDay.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingOpenLeaveApprove = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.OpenLeaveApprove.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingMeetNeed = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.MeetNeed.columnName + " INTEGER DEFAULT 0";
    private final static String sqlMeetingMeetNeedVO = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.MeetNeedVO.columnName + " TEXT";
    /**
     * This column has no DEFAULT clause, so rows that exist when it is added hold NULL. The same
     * applies to IsPermitOtherSign, OrgType, ParentOrgId, SubType, MeetRoomApproveStatus, the two
     * CUSTOM_ADV_ENTITY integers and UploadId.
     */
    private final static String sqlMeetingOrgId = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.OrgId.columnName + " INTEGER";
    private final static String sqlTaskNotifiers = "ALTER TABLE 'TASK_ENTITY' ADD COLUMN " + TaskEntityDao.Properties.Notifiers.columnName + " TEXT";
    private final static String sqlMeetingIsPermitOtherSign = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.IsPermitOtherSign.columnName + " INTEGER";
    private final static String sqlCloudDiskFileUploadSize = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.UploadSize.columnName + " INTEGER DEFAULT 0";
    private final static String sqlAppInfoTokenParam = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.TokenParam.columnName + " TEXT ";
    private final static String sqlDepartmentAvatar = "ALTER TABLE 'DEPARTMENT' ADD COLUMN " + DepartmentDao.Properties.Avatar.columnName + " TEXT";
    private final static String sqlDepartmentType = "ALTER TABLE 'DEPARTMENT' ADD COLUMN " + DepartmentDao.Properties.Type.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlOrganizationIndustryType = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao.Properties.IndustryType.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlUserType = "ALTER TABLE 'USER' ADD COLUMN " + UserDao.Properties.Type.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlUserJobCode = "ALTER TABLE 'USER' ADD COLUMN " + UserDao.Properties.JobCode.columnName + " TEXT ";
    private final static String sqlUserCustomCode = "ALTER TABLE 'USER' ADD COLUMN " + UserDao.Properties.CustomCode.columnName + " TEXT ";
    private final static String sqlGroupUseCloudDisk = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.UseCloudDisk.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlGroupCloudDiskId = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.CloudDiskId.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlFrequentClickSize = "ALTER TABLE 'FREQUENT' ADD COLUMN " + FrequentDao.Properties.ClickSize.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlCloudDiskSpaceOpenSafe = "ALTER TABLE 'CLOUD_DISK_SPACE_ENTITY' ADD COLUMN " + CloudDiskSpaceEntityDao.Properties.OpenSafe.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlCloudDiskFileSafeOptType = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.SafeOptType.columnName + " INTEGER DEFAULT 0 ";
    private final static String sqlAppInfoMessage = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.Message.columnName + " TEXT ";
    private final static String sqlAppInfoSearchConfig = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.SearchConfig.columnName + " TEXT ";
    private final static String sqlCalendarAttachments = "ALTER TABLE 'CALENDAR_ENTITY' ADD COLUMN " + CalendarEntityDao.Properties.Attachments.columnName + " TEXT ";
    private final static String sqlTeamRemindAttachments = "ALTER TABLE 'TEAM_REMIND_ENTITY' ADD COLUMN " + TeamRemindEntityDao.Properties.Attachments.columnName + " TEXT ";
    /**
     * Unique on Bid plus WorkbenchType. Like the APP_INFO_ENTITY indexes, it cannot be built when
     * existing rows repeat a pair; step 42 swallows that error and leaves the table without the
     * index.
     */
    private final static String sqlWorkbenchUniqueIndex = "CREATE UNIQUE INDEX IF NOT EXISTS IDX_WORKBENCH_ENTITY_BID_WORKBENCH_TYPE ON WORKBENCH_ENTITY (" + WorkbenchEntityDao.Properties.Bid.columnName + "," + WorkbenchEntityDao.Properties.WorkbenchType.columnName + " )";
    private final static String sqlAppInfoBubbleName = "ALTER TABLE 'APP_INFO_ENTITY' ADD COLUMN " + AppInfoEntityDao.Properties.BubbleName.columnName + " TEXT ";
    private final static String sqlTeamScheduleIsShow = "ALTER TABLE 'TEAM_SCHEDULE_ENTITY' ADD COLUMN " + TeamScheduleEntityDao.Properties.IsShow.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlRolodexCardType = "ALTER TABLE 'ROLODEX_INFO' ADD COLUMN " + RolodexInfoDao.Properties.CardType.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlCloudDiskFileIsSafe = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.IsSafe.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlCloudDiskFileOptType = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.OptType.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlCloudDiskFileIsAdmin = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.IsAdmin.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlRolodexIsIdentify = "ALTER TABLE 'ROLODEX_INFO' ADD COLUMN " + RolodexInfoDao.Properties.IsIdentify.columnName + "  INTEGER DEFAULT 0";
    private final static String sqlContactMatchedShortPinyin = "ALTER TABLE 'CONTACT_MATCHED' ADD COLUMN " + ContactMatchedDao.Properties.ShortPinyin.columnName + "  TEXT ";
    private final static String sqlCloudDiskSpacePinyin = "ALTER TABLE 'CLOUD_DISK_SPACE_ENTITY' ADD COLUMN " + CloudDiskSpaceEntityDao.Properties.Pinyin.columnName + "  TEXT ";
    private final static String sqlCloudDiskSpaceTime = "ALTER TABLE 'CLOUD_DISK_SPACE_ENTITY' ADD COLUMN " + CloudDiskSpaceEntityDao.Properties.Time.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlTrailRecordUid = "ALTER TABLE 'TRAIL_RECORD_ENTITY' ADD COLUMN " + TrailRecordEntityDao.Properties.Uid.columnName + "  TEXT ";
    private final static String sqlTrailRecordOrgId = "ALTER TABLE 'TRAIL_RECORD_ENTITY' ADD COLUMN " + TrailRecordEntityDao.Properties.OrgId.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlTrailRecordMobile = "ALTER TABLE 'TRAIL_RECORD_ENTITY' ADD COLUMN " + TrailRecordEntityDao.Properties.Mobile.columnName + "  TEXT ";
    private final static String sqlTrailRecordUserName = "ALTER TABLE 'TRAIL_RECORD_ENTITY' ADD COLUMN " + TrailRecordEntityDao.Properties.UserName.columnName + "  TEXT ";
    private final static String sqlGroupMessageIsAtMe = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN " + GroupMessageDao.Properties.IsAtMe.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlGroupMessageParentMid = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN " + GroupMessageDao.Properties.ParentMid.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlGroupAutoFeedback = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.AutoFeedback.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlSingleMaskType = "ALTER TABLE 'SINGLE' ADD COLUMN " + SingleDao.Properties.MaskType.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlGroupOnlyShowNick = "ALTER TABLE 'GROUP' ADD COLUMN " + GroupDao.Properties.OnlyShowNick.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlMeetingType = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.MeetingType.columnName + "  TEXT ";
    private final static String sqlOrganizationOrgType = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao.Properties.OrgType.columnName + "  INTEGER ";
    private final static String sqlOrganizationParentOrgId = "ALTER TABLE 'ORGANIZATION' ADD COLUMN " + OrganizationDao.Properties.ParentOrgId.columnName + "  INTEGER ";
    private final static String sqlMeetingReportInfo = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.ReportInfo.columnName + "  TEXT ";
    private final static String sqlMeetingHostUsers = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.HostUsers.columnName + "  TEXT ";
    private final static String sqlMeetingSubType = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.SubType.columnName + "  INTEGER ";
    private final static String sqlMeetingRoomApproveStatus = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.MeetRoomApproveStatus.columnName + "  INTEGER ";
    private final static String sqlMeetingApproveId = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN " + MeetingEntityDao.Properties.ApproveId.columnName + "  TEXT ";
    private final static String sqlCustomAdvOrgId = "ALTER TABLE 'CUSTOM_ADV_ENTITY' ADD COLUMN " + CustomAdvEntityDao.Properties.OrgId.columnName + "  INTEGER ";
    private final static String sqlCustomAdvShowTime = "ALTER TABLE 'CUSTOM_ADV_ENTITY' ADD COLUMN " + CustomAdvEntityDao.Properties.ShowTime.columnName + "  INTEGER ";
    private final static String sqlCloudDiskFileUploadId = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.UploadId.columnName + "  INTEGER ";
    private final static String sqlRecentFilePaths = "ALTER TABLE 'RECENT_FILE_ENTITY' ADD COLUMN " + RecentFileEntityDao.Properties.Paths.columnName + "  TEXT ";
    private final static String sqlCloudDiskFileYunPaths = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.YunPaths.columnName + "  TEXT ";
    private final static String sqlGroupMessageTextHasLink = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN " + GroupMessageDao.Properties.TextHasLink.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlSingleMessageTextHasLink = "ALTER TABLE 'SINGLE_MESSAGE' ADD COLUMN " + SingleMessageDao.Properties.TextHasLink.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlCustomAdvIsAlways = "ALTER TABLE 'CUSTOM_ADV_ENTITY' ADD COLUMN " + CustomAdvEntityDao.Properties.IsAlways.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlFriendNoteName = "ALTER TABLE 'FRIEND_ENTITY' ADD COLUMN " + FriendEntityDao.Properties.NoteName.columnName + "  TEXT ";
    private final static String sqlFriendOrgLabel = "ALTER TABLE 'FRIEND_ENTITY' ADD COLUMN " + FriendEntityDao.Properties.OrgLabel.columnName + "  TEXT ";
    /**
     * Existing VOTE_ENTITY rows read -1 in BeginTime after step 61, not 0.
     */
    private final static String sqlVoteBeginTime = "ALTER TABLE 'VOTE_ENTITY' ADD COLUMN " + VoteEntityDao.Properties.BeginTime.columnName + "  INTEGER DEFAULT -1 ";
    private final static String sqlCloudDiskFileIsCollect = "ALTER TABLE 'CLOUD_DISK_FILE_ENTITY' ADD COLUMN " + CloudDiskFileEntityDao.Properties.IsCollect.columnName + "  INTEGER DEFAULT 0 ";
    private final static String sqlGroupRobotAppId = "ALTER TABLE 'GROUP_ROBOT_ENTITY' ADD COLUMN " + GroupRobotEntityDao.Properties.AppId.columnName + "  TEXT ";
    /**
     * Only forwards the file name and cursor factory to DaoMaster.OpenHelper. All upgrade work
     * happens later, when the helper opens a database whose stored version is lower than the
     * schema version and calls onUpgrade.
     */
    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Step 32. Adds UidType to COLLECTION_ENTITY, then replaces the three-column APP_INFO_ENTITY
     * index with the four-column unique index from sqlAppInfoUniqueIndex. The last two statements
     * print a stack trace when they fail; the first one fails silently.
     */
    private void addAppInfoIndex(Database db){
            try {
                // A failure here, such as the column already existing, is dropped without a trace
                // and the index work below still runs.
                db.execSQL(sqlCollectionUidType);
            } catch (Exception e) {
            }
            try {
                // Dropping first keeps the old three-column index and the new four-column one from
                // both existing. IF EXISTS makes this a no-op on a database that never had the old
                // index.
                db.execSQL("DROP INDEX IF EXISTS IDX_APP_INFO_ENTITY_APP_ID_ORG_ID_APP_TYPE");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // If APP_INFO_ENTITY already holds duplicate AppId, OrgId, AppType and Type
                // tuples, this throws and the stack trace is printed. The step then ends with no
                // unique index on the table, because the old one was dropped just above.
                db.execSQL(sqlAppInfoUniqueIndex);

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Step 33. Swaps the four-column APP_INFO_ENTITY unique index for the five-column one. It then
     * adds columns to FRIEND_REQ_ENTITY, WORKBENCH_ENTITY, MEETING_ROOM_ENTITY,
     * BOOK_MEETING_ROOM_ENTITY, TEAM_REMIND_ENTITY and MEETING_ENTITY and creates the
     * CalendarEntityDao table if it is absent. Each statement has its own silent catch, so the
     * rest still run when any one of them fails.
     */
    private void rebuildAppInfoIndexes(Database db){
        try {
            // The drop comes before the create so the narrower key cannot keep rejecting rows that
            // the wider key allows. If the create below then fails, the table is left with neither
            // unique index.
            db.execSQL("DROP INDEX IF EXISTS IDX_APP_INFO_ENTITY_APP_ID_ORG_ID_APP_TYPE_TYPE");
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlAppInfoUniqueShortCutIndex);
        } catch (Exception e) {
        }
        try {
            // The ALTERs from here down target tables created by earlier steps: FRIEND_REQ_ENTITY
            // in step 10, WORKBENCH_ENTITY and MEETING_ENTITY in step 19, the two meeting room
            // tables in step 26.
            db.execSQL(sqlFriendReqIsDel);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchEventStartTime);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchEventEndTime);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRoomIsDisabled);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlBookMeetingRoomIsDisabled);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlBookMeetingRoomDisableUid);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlBookMeetingRoomDisableName);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlBookMeetingRoomDisableReason);
        } catch (Exception e) {
        }
        try {
            // With true, the generated createTable emits CREATE TABLE IF NOT EXISTS, so an
            // existing CALENDAR_ENTITY is left as it is. Steps 38 and 42 add columns to
            // CALENDAR_ENTITY, and on a database without it they need this call to have created
            // it.
            CalendarEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindFrequencyTime);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindFrequencyType);
        } catch (Exception e) {
        }
        try {
            // RoomOrgId goes to MEETING_ENTITY. The meeting room tables get their own columns
            // above and in step 35.
            db.execSQL(sqlMeetingRoomOrgId);
        } catch (Exception e) {
        }

    }

    /**
     * Step 34. Adds DayInterval to TEAM_REMIND_ENTITY and MEMO_ENTITY, CanSendBida to GROUP, and
     * Logo and ModifyInfo to ORGANIZATION. CanSendBida and ModifyInfo default to 1, so rows
     * already present read 1 in them.
     */
    private void addTeamRemindColumns(Database db){
    try {
        db.execSQL(sqlTeamRemindDayInterval);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlMemoDayInterval);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlGroupCanSendBida);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlOrganizationLogo);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlOrganizationModifyInfo);
    } catch (Exception e) {
    }

}

    /**
     * Step 35. RoomAddrId and RoomName go to MEETING_ENTITY, the three Disable_ columns to
     * MEETING_ROOM_ENTITY, Purpose and MeetingInviteId to BOOK_MEETING_ROOM_ENTITY, and WorkPhones
     * to ROLODEX_INFO. Each has its own silent try, so a column that already exists is skipped
     * without stopping the others.
     */
    private void addMeetingRoomColumns(Database db){
        try {
            db.execSQL(sqlMeetingRoomAddrId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRoomName);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRoomDisableUid);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRoomDisableName);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRoomDisableReason);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlBookMeetingRoomPurpose);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlBookMeetingRoomInviteId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlRolodexWorkPhones);
        } catch (Exception e) {
        }

    }

    /**
     * Step 36: one TEXT column on WORKBENCH_ENTITY, guarded. Existing rows hold NULL in it.
     */
    private void addWorkbenchExtendedData(Database db){
        try {
            db.execSQL(sqlWorkbenchExtendedData);
        } catch (Exception e) {
        }
    }

    /**
     * Step 37. The two createTable calls sit outside any try. A throw there ends onUpgrade with
     * the exception, so the ALTER statements below and all later steps do not run. The ALTERs
     * themselves are guarded one by one.
     */
    private void addAppOrderTables(Database db){
        AppClickEntityDao.createTable(db, true);
        AppOrderEntityDao.createTable(db, true);
        try {
            db.execSQL(sqlWorkCircleFeedIsRelation);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupCanUseAt);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRecorders);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMemberIsGag);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlAppInfoBgColor);
        } catch (Exception e) {
        }
    }

    /**
     * Step 38. Adds columns to CALENDAR_ENTITY and MEETING_ENTITY, then creates the two cloud disk
     * tables. The generated createTable builds a table from the DAO's current property list. When
     * CLOUD_DISK_FILE_ENTITY or CLOUD_DISK_SPACE_ENTITY is first created here, it already has the
     * columns that steps 39, 41, 47, 49, 58, 59 and 62 add. Those ALTERs then fail with a
     * duplicate column and their catch blocks skip them.
     */
    private void addCloudDiskTables(Database db){
        try {
            db.execSQL(sqlCalendarIsWholeDay);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingOpenLeaveApprove);
        } catch (Exception e) {
        }


        try {
            db.execSQL(sqlMeetingMeetNeed);
        } catch (Exception e) {
        }


        try {
            db.execSQL(sqlMeetingMeetNeedVO);
        } catch (Exception e) {
        }

        try {
            db.execSQL(sqlMeetingOrgId);
        } catch (Exception e) {
        }
        try {
            // IF NOT EXISTS leaves a cloud disk table that is already present unchanged, so any
            // columns it lacks still come from the later ALTER steps.
            CloudDiskFileEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            CloudDiskSpaceEntityDao.createTable(db, true);
        } catch (Exception e) {
        }

    }

    /**
     * Step 39. Adds columns to TASK_ENTITY, CLOUD_DISK_FILE_ENTITY, APP_INFO_ENTITY,
     * MEETING_ENTITY, DEPARTMENT, ORGANIZATION and USER, then creates the three EDU tables if they
     * are absent. Every statement is guarded separately, so when step 38 has just built
     * CLOUD_DISK_FILE_ENTITY the UploadSize ALTER fails quietly and the rest still run.
     */
    private void addEduTables(Database db){
        try {
            db.execSQL(sqlTaskNotifiers);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlCloudDiskFileUploadSize);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlAppInfoTokenParam);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingIsPermitOtherSign);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlDepartmentAvatar);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlDepartmentType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlOrganizationIndustryType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlUserCustomCode);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlUserJobCode);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlUserType);
        } catch (Exception e) {
        }
        try {
            EDUOrganizationDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            EDUDepartmentDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            EDUUserDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Step 4, the lowest version the switch handles. Nothing here is guarded. The five table
     * creations are no-ops for tables that already exist, but each ALTER throws when its column is
     * present. The first such throw skips the remaining ALTERs and ends the upgrade. CONVERSATION,
     * GROUP, ORGANIZATION and DEPARTMENT are not created by this step, so they must already exist.
     */
    private void createBaseTables(Database db){
        PhoneRecordDao.createTable(db, true);
        RolodexInfoDao.createTable(db, true);
        StepsDao.createTable(db, true);
        BCradInfoDao.createTable(db, true);
        VoteEntityDao.createTable(db,true);
        db.execSQL(sqlConversationIsSecurit);
        db.execSQL(sqlConversationIsOpenState);
        db.execSQL(sqlGroupIsSecurit);
        db.execSQL(sqlOrganizationCustomerManager);
        db.execSQL(sqlOrganizationCustomerManagerPhone);
        db.execSQL(sqlOrganizationUserVersion);
        db.execSQL(sqlOrganizationUserType);
        db.execSQL(sqlOrganizationCustomName);
        db.execSQL(sqlDepartmentVersion);
    }

    /**
     * Step 40: UseCloudDisk and CloudDiskId on GROUP, both INTEGER DEFAULT 0, each skipped on its
     * own if already present.
     */
    private void addGroupCloudDiskColumns(Database db){
        try {
            db.execSQL(sqlGroupUseCloudDisk);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupCloudDiskId);
        } catch (Exception e) {
        }
    }

    /**
     * Step 41. Adds ClickSize to FREQUENT, OpenSafe to CLOUD_DISK_SPACE_ENTITY, SafeOptType to
     * CLOUD_DISK_FILE_ENTITY, and Message and SearchConfig to APP_INFO_ENTITY. The two cloud disk
     * ALTERs fail quietly when step 38 created those tables with all their current columns.
     */
    private void addCloudDiskFileColumns(Database db){
        try {
            db.execSQL(sqlFrequentClickSize);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlCloudDiskSpaceOpenSafe);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlCloudDiskFileSafeOptType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlAppInfoMessage);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlAppInfoSearchConfig);
        } catch (Exception e) {
        }
    }

    /**
     * Step 42. Adds Attachments to CALENDAR_ENTITY and TEAM_REMIND_ENTITY, then builds the unique
     * WORKBENCH_ENTITY index. If existing rows repeat a Bid and WorkbenchType pair, the index is
     * not built, the error is swallowed and the table stays without it.
     */
    private void addCalendarColumns(Database db){
        try {
            db.execSQL(sqlCalendarAttachments);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindAttachments);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchUniqueIndex);
        } catch (Exception e) {
        }
    }

    /**
     * Step 43: BubbleName on APP_INFO_ENTITY, guarded; existing rows hold NULL.
     */
    private void addAppInfoBubbleName(Database db){
        try {
            db.execSQL(sqlAppInfoBubbleName);
        } catch (Exception e) {
        }
    }

    /**
     * Step 44: creates the GroupSpaceFileEntityDao table only when it is absent; any failure is
     * swallowed.
     */
    private void createGroupSpaceFileTable(Database db){
        try {
            GroupSpaceFileEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Step 45: IsShow on TEAM_SCHEDULE_ENTITY, the table step 22 creates; existing rows read 0.
     */
    private void addTeamScheduleShow(Database db){
        try {
            db.execSQL(sqlTeamScheduleIsShow);
        } catch (Exception e) {
        }
    }

    /**
     * Step 46: CardType on ROLODEX_INFO, a table created in step 4; existing rows read 0.
     */
    private void addRolodexCardType(Database db){
        try {
            db.execSQL(sqlRolodexCardType);
        } catch (Exception e) {
        }
    }

    /**
     * Step 47: IsSafe, OptType and IsAdmin on CLOUD_DISK_FILE_ENTITY and IsIdentify on
     * ROLODEX_INFO, each skipped on its own if it already exists.
     */
    private void addCloudDiskSafeColumns(Database db){
        try {
            db.execSQL(sqlCloudDiskFileIsSafe);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlCloudDiskFileOptType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlCloudDiskFileIsAdmin);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlRolodexIsIdentify);
        } catch (Exception e) {
        }
    }

    /**
     * Step 48: ShortPinyin on CONTACT_MATCHED, the table step 10 creates.
     */
    private void addContactMatchedShortPinyin(Database db){
        try {
            db.execSQL(sqlContactMatchedShortPinyin);
        } catch (Exception e) {
        }
    }

    /**
     * Step 49: Pinyin and Time on CLOUD_DISK_SPACE_ENTITY; both fail quietly when step 38 built
     * the table from its current columns.
     */
    private void addCloudDiskSpaceColumns(Database db){
        try {
            db.execSQL(sqlCloudDiskSpacePinyin);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlCloudDiskSpaceTime);
        } catch (Exception e) {
        }
    }

    /**
     * Step 5. This ALTER has no try block, so any exception it raises leaves onUpgrade and no
     * later step runs.
     */
    private void addBcradHasReaded(Database db){
        db.execSQL(sqlBcradHasReaded);
    }

    /**
     * Step 50. Adds Uid, OrgId, UserName and Mobile to TRAIL_RECORD_ENTITY, IsAtMe and ParentMid
     * to GROUP_MESSAGE and AutoFeedback to GROUP. It then creates the DealMessageDao and
     * EmojiMessageEntityDao tables if they are absent, with each statement guarded separately.
     */
    private void createMessageTables(Database db){
        try {
            db.execSQL(sqlTrailRecordUid);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTrailRecordOrgId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTrailRecordUserName);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTrailRecordMobile);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMessageIsAtMe);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMessageParentMid);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupAutoFeedback);
        } catch (Exception e) {
        }
        try {
            DealMessageDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            EmojiMessageEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Step 51: MaskType on SINGLE, guarded; existing rows read 0.
     */
    private void addSingleMaskType(Database db){
        try {
            db.execSQL(sqlSingleMaskType);
        } catch (Exception e) {
        }
    }

    /**
     * Step 52: OnlyShowNick on GROUP, guarded; existing rows read 0.
     */
    private void addGroupOnlyShowNick(Database db){
        try {
            db.execSQL(sqlGroupOnlyShowNick);
        } catch (Exception e) {
        }
    }

    /**
     * Step 53: MeetingType on MEETING_ENTITY as TEXT, so existing rows hold NULL.
     */
    private void addMeetingType(Database db){
        try {
            db.execSQL(sqlMeetingType);
        } catch (Exception e) {
        }
    }

    /**
     * Step 54: creates the RecentFileEntityDao table if absent; step 59 then adds Paths to
     * RECENT_FILE_ENTITY.
     */
    private void createRecentFileTable(Database db){
        try {
            RecentFileEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Step 55: OrgType and ParentOrgId on ORGANIZATION, both plain INTEGER with no default, so
     * existing rows hold NULL.
     */
    private void addOrganizationTypeColumns(Database db){
        try {
            db.execSQL(sqlOrganizationOrgType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlOrganizationParentOrgId);
        } catch (Exception e) {
        }
    }

    /**
     * Runs the schema change for one target version. The switch has no default, so a version
     * without a case falls through and does nothing; that covers any value below 4 or above 62.
     * Version 9 has a case that deliberately does nothing. Each case calls exactly one method and
     * breaks, so no version runs another version's work.
     */
    private void upgradeStep(Database db, int step) {
        switch (step) {
            case 4:
                createBaseTables(db);
                break;
            case 5:
                addBcradHasReaded(db);
                break;
            case 6:
                addUserLoginColumn(db);
                break;
            case 7:
                createFrequentTable(db);
                break;
            case 8:
                createMailContactTables(db);
                break;
            case 9:
                emptyStep(db);
                break;
            case 10:
                createFriendTables(db);
                break;
            case 11:
                addOrganizationAuth(db);
                break;
            case 12:
                addNoteRecordColumns(db);
                break;
            case 13:
                addFriendReqColumns(db);
                break;
            case 14:
                addNoteLatestReply(db);
                break;
            case 15:
                addGroupMemberColumns(db);
                break;
            case 16:
                createTaskAndCommentTables(db);
                break;
            case 17:
                createMailAndCustomizeTables(db);
                break;
            case 18:
                addSingleMessageColumns(db);
                break;
            case 19:
                createWorkbenchTables(db);
                break;
            case 20:
                addMeetingColumns(db);
                break;
            case 21:
                upgradeCloudDiskTables(db);
                break;
            case 22:
                addWorkbenchTeamColumns(db);
                break;
            case 23:
                addMeetingSignColumns(db);
                break;
            case 24:
                createTrailAndSmileTables(db);
                break;
            case 25:
                createShareTables(db);
                break;
            case 26:
                createMeetingRoomTables(db);
                break;
            case 27:
                createAppInfoTables(db);
                break;
            case 28:
                addAppInfoTokenColumns(db);
                break;
            case 29:
                addRolodexColumns(db);
                break;
            case 30:
                addAppInfoColumns(db);
                break;
            case 31:
                addMeetingCommentColumns(db);
                break;
            case 32:
                addAppInfoIndex(db);
                break;
            case 33:
                rebuildAppInfoIndexes(db);
                break;
            case 34:
                addTeamRemindColumns(db);
                break;
            case 35:
                addMeetingRoomColumns(db);
                break;
            case 36:
                addWorkbenchExtendedData(db);
                break;
            case 37:
                addAppOrderTables(db);
                break;
            case 38:
                addCloudDiskTables(db);
                break;
            case 39:
                addEduTables(db);
                break;
            case 40:
                addGroupCloudDiskColumns(db);
                break;
            case 41:
                addCloudDiskFileColumns(db);
                break;
            case 42:
                addCalendarColumns(db);
                break;
            case 43:
                addAppInfoBubbleName(db);
                break;
            case 44:
                createGroupSpaceFileTable(db);
                break;
            case 45:
                addTeamScheduleShow(db);
                break;
            case 46:
                addRolodexCardType(db);
                break;
            case 47:
                addCloudDiskSafeColumns(db);
                break;
            case 48:
                addContactMatchedShortPinyin(db);
                break;
            case 49:
                addCloudDiskSpaceColumns(db);
                break;
            case 50:
                createMessageTables(db);
                break;
            case 51:
                addSingleMaskType(db);
                break;
            case 52:
                addGroupOnlyShowNick(db);
                break;
            case 53:
                addMeetingType(db);
                break;
            case 54:
                createRecentFileTable(db);
                break;
            case 55:
                addOrganizationTypeColumns(db);
                break;
            case 56:
                addMeetingApproveColumns(db);
                break;
            case 57:
                addCustomAdvColumns(db);
                break;
            case 58:
                addCloudDiskFileUploadId(db);
                break;
            case 59:
                addRecentFileColumns(db);
                break;
            case 60:
                addFriendEntityColumns(db);
                break;
            case 61:
                addVoteBeginTime(db);
                break;
            case 62:
                addGroupRobotColumns(db);
                break;

        }
    }
    /**
     * Step 56. Besides the MEETING_ENTITY columns, it creates the GroupRobotEntityDao and
     * CustomAdvEntityDao tables if absent. Step 57 adds columns to CUSTOM_ADV_ENTITY and step 62
     * to GROUP_ROBOT_ENTITY, so both depend on this step having run first.
     */
    private void addMeetingApproveColumns(Database db) {
        try {
            GroupRobotEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingReportInfo);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingHostUsers);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingSubType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRoomApproveStatus);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingApproveId);
        } catch (Exception e) {
        }
        try {
            CustomAdvEntityDao.createTable(db, true);
        } catch (Exception e) {
        }

    }

    /**
     * Step 10. The NOTE column is added first and is unguarded. If it throws, the three
     * createTable calls after it never run and the upgrade stops here.
     */
    private void createFriendTables(Database db){
        db.execSQL(sqlNoteAlertType);
        FriendEntityDao.createTable(db, true);
        FriendReqEntityDao.createTable(db, true);
        ContactMatchedDao.createTable(db, true);
    }

    /**
     * Step 57: OrgId and ShowTime on CUSTOM_ADV_ENTITY, plain INTEGER, so rows already present
     * hold NULL in both.
     */
    private void addCustomAdvColumns(Database db){
        try {
            db.execSQL(sqlCustomAdvOrgId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlCustomAdvShowTime);
        } catch (Exception e) {
        }

    }

    /**
     * Step 11, unguarded: an exception from this ALTER leaves onUpgrade and stops every later
     * step.
     */
    private void addOrganizationAuth(Database db){
        db.execSQL(sqlOrganizationIsAuth);
    }

    /**
     * Step 58: UploadId on CLOUD_DISK_FILE_ENTITY, plain INTEGER with no default.
     */
    private void addCloudDiskFileUploadId(Database db){
        try {
            db.execSQL(sqlCloudDiskFileUploadId);
        } catch (Exception e) {
        }
    }

    /**
     * Step 12, unguarded. If RecordNetUrl throws, RecordLength is never added and the upgrade ends
     * here.
     */
    private void addNoteRecordColumns(Database db){
        db.execSQL(sqlNoteRecordNetUrl);
        db.execSQL(sqlNoteRecordLength);
    }

    /**
     * Step 59. Adds Paths to RECENT_FILE_ENTITY, YunPaths to CLOUD_DISK_FILE_ENTITY, TextHasLink
     * to both message tables and IsAlways to CUSTOM_ADV_ENTITY, each guarded on its own.
     */
    private void addRecentFileColumns(Database db){
    try {
        db.execSQL(sqlRecentFilePaths);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlCloudDiskFileYunPaths);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlGroupMessageTextHasLink);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlSingleMessageTextHasLink);
    } catch (Exception e) {
    }
    try {
        db.execSQL(sqlCustomAdvIsAlways);
    } catch (Exception e) {
    }

}

    /**
     * Step 13. Adds the two TEXT columns to FRIEND_REQ_ENTITY. When step 10 has just built the
     * table from its current columns, both ALTERs fail quietly.
     */
    private void addFriendReqColumns(Database db){
        try {
            db.execSQL(sqlFriendReqContent);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlFriendReqContentNew);
        } catch (Exception e) {
        }
    }

    /**
     * Step 6, unguarded: a throw here stops the upgrade before step 7.
     */
    private void addUserLoginColumn(Database db){
        db.execSQL(sqlUserIsLogin);
    }

    /**
     * Step 14, unguarded, like the other single-statement NOTE steps.
     */
    private void addNoteLatestReply(Database db){
        db.execSQL(sqlNoteLatestReply);
    }

    /**
     * Step 60: NoteName and OrgLabel on FRIEND_ENTITY, the table step 10 creates.
     */
    private void addFriendEntityColumns(Database db){
        try {
            db.execSQL(sqlFriendNoteName);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlFriendOrgLabel);
        } catch (Exception e) {
        }
    }

    /**
     * Step 15. IsActive on GROUP_MEMBER defaults to 1 for existing rows; Type on GROUP defaults to
     * 0.
     */
    private void addGroupMemberColumns(Database db) {
        try {
            db.execSQL(sqlGroupMemberIsActive);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupType);
        } catch (Exception e) {
        }
    }

    /**
     * Step 61: adds BeginTime to VOTE_ENTITY after the rebuilds in steps 21, 22 and 24.
     */
    private void addVoteBeginTime(Database db){
        try {
            db.execSQL(sqlVoteBeginTime);
        } catch (Exception e) {
        }
    }

    /**
     * Step 16, unguarded, but all three calls use IF NOT EXISTS. Step 17 adds Function to
     * OPEN_ACCOUNT_ENTITY and step 20 adds Type to COMMENT_ENTITY, both tables created here.
     */
    private void createTaskAndCommentTables(Database db){
        TaskEntityDao.createTable(db, true);
        CommentEntityDao.createTable(db, true);
        OpenAccountEntityDao.createTable(db, true);
    }

    /**
     * Step 62, the highest version the switch handles. Adds IsCollect to CLOUD_DISK_FILE_ENTITY
     * and AppId to GROUP_ROBOT_ENTITY, which step 56 creates. For a schema version above 62,
     * onUpgrade runs nothing unless upgradeStep gets a case for it.
     */
    private void addGroupRobotColumns(Database db){

        try {
            db.execSQL(sqlCloudDiskFileIsCollect);
        } catch (Exception e) {
        }

        try {
            db.execSQL(sqlGroupRobotAppId);
        } catch (Exception e) {
        }
    }
    /**
     * Step 17. The two table creations are unguarded. The two ALTERs after them are guarded, and
     * they target OPEN_ACCOUNT_ENTITY from step 16 and CONVERSATION.
     */
    private void createMailAndCustomizeTables(Database db){
        MailAddressToNameDao.createTable(db, true);
        CustomizeEntityDao.createTable(db, true);
        try {
            db.execSQL(sqlOpenAccountFunction);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlConversationGroupType);
        } catch (Exception e) {
        }
    }

    /**
     * Step 7. FREQUENT is created first, then RefId is added to NOTE without a guard, so a throw
     * from that ALTER ends the upgrade.
     */
    private void createFrequentTable(Database db){
        FrequentDao.createTable(db, true);
        db.execSQL(sqlNoteRefId);
    }

    /**
     * Step 18. Adds OptType to VOTE_ENTITY, IsToReceive to SINGLE, LastMid and MessageType to
     * CONVERSATION, and IsBida and IsMsmSend to both SINGLE_MESSAGE and GROUP_MESSAGE, each
     * guarded separately.
     */
    private void addSingleMessageColumns(Database db){
        try {
            db.execSQL(sqlVoteOptType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlSingleIsToReceive);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlConversationLastMid);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlConversationMessageType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlSingleMessageIsBida);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMessageIsBida);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlSingleMessageIsMsmSend);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMessageIsMsmSend);
        } catch (Exception e) {
        }
    }

    /**
     * Step 8, unguarded throughout. The USER email index and the two table creations use IF NOT
     * EXISTS; the two PHONE_RECORD ALTERs are the statements here that throw when their column is
     * already present.
     */
    private void createMailContactTables(Database db){
        db.execSQL(sqlUserEmailIndex);
        RecentMailContactDao.createTable(db, true);
        CloudContactDao.createTable(db, true);
        db.execSQL(sqlPhoneRecordSeqId);
        db.execSQL(sqlPhoneRecordCreateId);
    }

    /**
     * Step 19. Creates WORKBENCH_ENTITY, MEMO_ENTITY, TEAM_REMIND_ENTITY and MEETING_ENTITY
     * without guards; most later ALTER steps target these four tables. The GROUP columns after
     * them are guarded.
     */
    private void createWorkbenchTables(Database db){
        WorkbenchEntityDao.createTable(db, true);
        MemoEntityDao.createTable(db, true);
        TeamRemindEntityDao.createTable(db, true);
        MeetingEntityDao.createTable(db, true);
        try {
            db.execSQL(sqlGroupNotice);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupOrgId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupDepartmentId);
        } catch (Exception e) {
        }
    }

    /**
     * Step 20. Adds Type to COMMENT_ENTITY from step 16, sign and voice columns to MEETING_ENTITY,
     * VoiceWave to TEAM_REMIND_ENTITY, VoiceBand to MEMO_ENTITY and LastPullMid to CONVERSATION.
     */
    private void addMeetingColumns(Database db){
        try {
            db.execSQL(sqlCommentType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingSignModel);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingIsSign);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingSignMemberList);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingUnsignMemberList);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingVoiceWave);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindVoiceWave);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMemoVoiceBand);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlConversationLastPullMid);
        } catch (Exception e) {
        }
    }

    /**
     * Step 21. Creates COLLECTION_ENTITY unguarded, drops four tables by literal name, rebuilds
     * VOTE_ENTITY, adds GROUP, MEETING_ENTITY, TEAM_REMIND_ENTITY and MEMO_ENTITY columns, and
     * removes one WORKBENCH_ENTITY index.
     */
    private void upgradeCloudDiskTables(Database db){
        CollectionEntityDao.createTable(db, true);
        try {
            // The four drops share one try, so a throw from one skips those after it. IF EXISTS
            // keeps a table that is already absent from causing such a throw.
            db.execSQL("DROP TABLE IF EXISTS CLOUD_DISK");
            db.execSQL("DROP TABLE IF EXISTS DISK_ORG_SHARE");
            db.execSQL("DROP TABLE IF EXISTS DISK_RECORD");
            db.execSQL("DROP TABLE IF EXISTS DISK_SHARE");
        } catch (Exception e) {
        }
        try {
            // Dropping and recreating VOTE_ENTITY discards every row it held and rebuilds it from
            // the DAO's current property list, which already includes OptType from step 18. Steps
            // 22 and 24 repeat the same drop and create.
            VoteEntityDao.dropTable(db,true);
        } catch (Exception e) {
        }
        try {
            VoteEntityDao.createTable(db,true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupBackMask);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRemindAgainTime);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingIsPushMail);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingComments);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingBigSignUped);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindIsPushMail);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMemoFrequencyType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMemoFrequencyTime);
        } catch (Exception e) {
        }
        try {
            // Removes this WORKBENCH_ENTITY index by name if it is present. Step 42 later builds
            // the two-column unique index IDX_WORKBENCH_ENTITY_BID_WORKBENCH_TYPE.
            db.execSQL("DROP INDEX IF EXISTS IDX_WORKBENCH_ENTITY_BID_WORKBENCH_TYPE_START_TIME");
        } catch (Exception e) {
        }
    }

    /**
     * Step 22. Creates the HolidayEntityDao and TeamScheduleEntityDao tables if absent, rebuilds
     * VOTE_ENTITY again, and adds TimeType, TeamJoiners, TeamId, IsCreatorJoiner and LargeType to
     * WORKBENCH_ENTITY.
     */
    private void addWorkbenchTeamColumns(Database db){
        try {
            HolidayEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            TeamScheduleEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            // The drop and the create sit in separate try blocks. If the drop fails, the old table
            // stays, and the IF NOT EXISTS create then keeps it as it is.
            VoteEntityDao.dropTable(db, true);
        } catch (Exception e) {
        }
        try {
            VoteEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchTimeType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchTeamJoiners);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchTeamId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchIsCreatorJoiner);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchLargeType);
        } catch (Exception e) {
        }

    }

    /**
     * Step 23. Adds SignType, SignCode and Signs to MEETING_ENTITY, and IsAllIn to
     * WORKBENCH_ENTITY and to TEAM_SCHEDULE_ENTITY from step 22.
     */
    private void addMeetingSignColumns(Database db){
        try {
            db.execSQL(sqlMeetingSignType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingSignCode);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingSigns);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlWorkbenchIsAllIn);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamScheduleIsAllIn);
        } catch (Exception e) {
        }
    }

    /**
     * Step 24. Creates the TrailRecordEntityDao and CustomSmileEntityDao tables if absent,
     * rebuilds VOTE_ENTITY a third time, and adds the ORGANIZATION Address column and
     * IsVoiceRemind to the meeting, team remind and memo tables.
     */
    private void createTrailAndSmileTables(Database db){
        try {
            TrailRecordEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            CustomSmileEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            // Unlike step 22, the drop and the create share one try here, so a create that throws
            // after a successful drop leaves no VOTE_ENTITY table.
            VoteEntityDao.dropTable(db,true);
            VoteEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlOrganizationAddress);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingIsVoiceRemind);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindIsVoiceRemind);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMemoIsVoiceRemind);
        } catch (Exception e) {
        }
    }

    /**
     * Step 25. Creates the OrderPhone, Remark, ShareOrganization, ShareDepartment, ShareUser and
     * TeamRemark tables if absent, and adds CloundMid to CONVERSATION and IsDelete to both message
     * tables. All statements are guarded one by one.
     */
    private void createShareTables(Database db){
        try {
            OrderPhoneEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            RemarkEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlConversationCloudMid);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlSingleMessageIsDelete);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMessageIsDelete);
        } catch (Exception e) {
        }
        try {
            ShareOrganizationDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            ShareDepartmentDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            ShareUserDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            TeamRemarkEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Step 26. Creates MEETING_ROOM_ENTITY and BOOK_MEETING_ROOM_ENTITY, which steps 33 and 35
     * later alter, and the OrgKeyEntityDao table. It also adds MeetingRoomId to MEETING_ENTITY,
     * Pinyin to ORGANIZATION, ShortPinyin to SHARE_ORGANIZATION from step 25, and ContrailTag to
     * TRAIL_RECORD_ENTITY from step 24.
     */
    private void createMeetingRoomTables(Database db){
        try {
            MeetingRoomEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            BookMeetingRoomEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingRoomId);
        } catch (Exception e) {
        }
        try {
            OrgKeyEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlOrganizationPinyin);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlShareOrganizationShortPinyin);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTrailRecordContrailTag);
        } catch (Exception e) {
        }
    }

    /**
     * Step 27. Creates APP_INFO_ENTITY and ORG_ANNOU_ENTITY if absent; the APP_INFO_ENTITY columns
     * and indexes from steps 28 onward all target the table made here.
     */
    private void createAppInfoTables(Database db){
        try {
            AppInfoEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            OrgAnnouEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Step 28. Adds TokenType to APP_INFO_ENTITY, OrgName to FRIEND_REQ_ENTITY, and JoinAuth and
     * JoinOnlyAdmin to GROUP, then creates the JoinGroupEntityDao table if absent.
     */
    private void addAppInfoTokenColumns(Database db){
        try {
            db.execSQL(sqlAppInfoTokenType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlFriendReqOrgName);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupJoinAuth);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupJoinOnlyAdmin);
        } catch (Exception e) {
        }
        try {
            JoinGroupEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Step 29. Adds GroupId to ROLODEX_INFO and BCRAD_INFO, IsLogin with default 1 to FREQUENT,
     * IsClound to both message tables, and Attachments to MEETING_ENTITY. It also adds
     * IsTimingSend and SendTime to TEAM_REMIND_ENTITY and Content to ORG_ANNOU_ENTITY, and creates
     * the RolodexGroupEntityDao table.
     */
    private void addRolodexColumns(Database db){
        try {
            db.execSQL(sqlRolodexGroupId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlBcradGroupId);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlFrequentIsLogin);
        } catch (Exception e) {
        }
        try {
            RolodexGroupEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlSingleMessageIsClound);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMessageIsClound);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlMeetingAttachments);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindIsTimingSend);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlTeamRemindSendTime);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlOrgAnnouContent);
        } catch (Exception e) {
        }
    }

    /**
     * Step 30: IsHot on APP_INFO_ENTITY, Read on FRIEND_REQ_ENTITY and Pinyin on GROUP_MEMBER,
     * each guarded separately.
     */
    private void addAppInfoColumns(Database db){
        try {
            db.execSQL(sqlAppInfoIsHot);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlFriendReqRead);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlGroupMemberPinyin);
        } catch (Exception e) {
        }
    }

    /**
     * Step 31. Adds Minutes to MEETING_ENTITY, ImageUrl to ORG_ANNOU_ENTITY and NeedUpdateApp to
     * APP_INFO_ENTITY, then creates the two work circle tables. Step 37 adds IsRelation to
     * WORK_CIRCLE_FEED_ENTITY.
     */
    private void addMeetingCommentColumns(Database db){
        try {
            db.execSQL(sqlMeetingMinutes);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlOrgAnnouImageUrl);
        } catch (Exception e) {
        }
        try {
            db.execSQL(sqlAppInfoNeedUpdateApp);
        } catch (Exception e) {
        }
        try {
            WorkCircleCommentEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
        try {
            WorkCircleFeedEntityDao.createTable(db, true);
        } catch (Exception e) {
        }
    }

    /**
     * Replays every version after oldVersion up to and including newVersion, in ascending order.
     * Example: oldVersion 58 and newVersion 62 run steps 59, 60, 61 and 62; equal versions run
     * nothing. Android's SQLiteOpenHelper calls this inside one transaction and stores newVersion
     * only when it returns normally. An exception escaping an unguarded statement therefore rolls
     * back every step already applied, and the whole range runs again on the next open.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Starts one past the stored version, because that version's own changes are already in
        // the database.
        int current = oldVersion + 1;

        // The comparison is <=, so newVersion's own step runs too. Starting from oldVersion 3, the
        // first pass runs step 4, the first version with any work.
        while (current <= newVersion) {
            upgradeStep(db, current);
            current++;
        }
    }

    private void emptyStep(Database db) {
        // 这是一个没有更新的版本
    }
}
