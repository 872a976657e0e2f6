/*
 * Builds one greenDAO session over a single database by turning a map of prototype DaoConfig
 * objects into working DAOs. For every DAO class, the constructor takes the map entry, works on a
 * clone of it, and gives that clone an identity scope of the requested type. It then builds the
 * DAO from the clone plus this session and registers the DAO under its entity class. The three
 * phases run in that order, so each DAO gets a config whose scope is already set, and registration
 * only sees finished DAOs. The configs are the state shared with the DAOs: clear() empties the
 * identity scope held by every one of them, while the getters hand out the DAO instances made once
 * in the constructor.
 */
package com.belrebex.base.core.db.generator;

import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.entity.GroupRobotEntity;
import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.db.entity.OrderPhoneEntity;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.db.entity.OrgKeyEntity;
import com.belrebex.base.core.db.entity.RecentFileEntity;
import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.entity.ShareDepartment;
import com.belrebex.base.core.db.entity.ShareOrganization;
import com.belrebex.base.core.db.entity.ShareUser;
import com.belrebex.base.core.db.entity.TeamRemarkEntity;
import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.db.entity.WorkbenchEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configuration, one field per DAO class. Each holds the clone taken from the
     * constructor's map, with the identity scope initialised on it. The matching DAO field below
     * is constructed from this same object, so whatever scope a DAO caches entities in lives here.
     * That is why clear() works on these configs rather than on the DAOs. The prototypes in the
     * map are never written to by this class; only the clones get a scope.
     */
    private final DaoConfig appClickEntityDaoConfig;
    private final DaoConfig appInfoEntityDaoConfig;
    private final DaoConfig appOrderEntityDaoConfig;
    private final DaoConfig bookMeetingRoomEntityDaoConfig;
    private final DaoConfig calendarEntityDaoConfig;
    private final DaoConfig cloudDiskFileEntityDaoConfig;
    private final DaoConfig cloudDiskSpaceEntityDaoConfig;
    private final DaoConfig collectionEntityDaoConfig;
    private final DaoConfig customSmileEntityDaoConfig;
    private final DaoConfig dealMessageDaoConfig;
    private final DaoConfig emojiMessageEntityDaoConfig;
    private final DaoConfig groupRobotEntityDaoConfig;
    private final DaoConfig groupSpaceFileEntityDaoConfig;
    private final DaoConfig holidayEntityDaoConfig;
    private final DaoConfig joinGroupEntityDaoConfig;
    private final DaoConfig meetingEntityDaoConfig;
    private final DaoConfig meetingRoomEntityDaoConfig;
    private final DaoConfig memoEntityDaoConfig;
    private final DaoConfig orderPhoneEntityDaoConfig;
    private final DaoConfig orgAnnouEntityDaoConfig;
    private final DaoConfig orgKeyEntityDaoConfig;
    private final DaoConfig recentFileEntityDaoConfig;
    private final DaoConfig remarkEntityDaoConfig;
    private final DaoConfig rolodexGroupEntityDaoConfig;
    private final DaoConfig shareDepartmentDaoConfig;
    private final DaoConfig shareOrganizationDaoConfig;
    private final DaoConfig shareUserDaoConfig;
    private final DaoConfig teamRemarkEntityDaoConfig;
    private final DaoConfig teamRemindEntityDaoConfig;
    private final DaoConfig teamScheduleEntityDaoConfig;
    private final DaoConfig trailRecordEntityDaoConfig;
    private final DaoConfig voteEntityDaoConfig;
    private final DaoConfig workCircleCommentEntityDaoConfig;
    private final DaoConfig workCircleFeedEntityDaoConfig;
    private final DaoConfig workbenchEntityDaoConfig;
    private final DaoConfig addressBookDaoConfig;
    private final DaoConfig bCradInfoDaoConfig;
    private final DaoConfig cloudContactDaoConfig;
    private final DaoConfig commentEntityDaoConfig;
    private final DaoConfig contactMatchedDaoConfig;
    private final DaoConfig conversationDaoConfig;
    private final DaoConfig customAdvEntityDaoConfig;
    private final DaoConfig customizeEntityDaoConfig;
    private final DaoConfig departmentDaoConfig;
    private final DaoConfig eDUDepartmentDaoConfig;
    private final DaoConfig eDUOrganizationDaoConfig;
    private final DaoConfig eDUUserDaoConfig;
    private final DaoConfig frequentDaoConfig;
    private final DaoConfig friendEntityDaoConfig;
    private final DaoConfig friendReqEntityDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupMessageDaoConfig;
    private final DaoConfig mailAddressToNameDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig openAccountEntityDaoConfig;
    private final DaoConfig organizationDaoConfig;
    private final DaoConfig phoneRecordDaoConfig;
    private final DaoConfig publicServiceDaoConfig;
    private final DaoConfig recentMailContactDaoConfig;
    private final DaoConfig rolodexInfoDaoConfig;
    private final DaoConfig singleDaoConfig;
    private final DaoConfig singleMessageDaoConfig;
    private final DaoConfig stepsDaoConfig;
    private final DaoConfig taskEntityDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * DAOs bound to this session, each built from the config of the same name and a reference to
     * this session. They are final and assigned once in the constructor, so every getter returns
     * the same instance for the session's whole lifetime. A second session made from the same map
     * builds its own DAO objects over its own cloned configs, so the two sessions do not share
     * cached entities.
     */
    private final AppClickEntityDao appClickEntityDao;
    private final AppInfoEntityDao appInfoEntityDao;
    private final AppOrderEntityDao appOrderEntityDao;
    private final BookMeetingRoomEntityDao bookMeetingRoomEntityDao;
    private final CalendarEntityDao calendarEntityDao;
    private final CloudDiskFileEntityDao cloudDiskFileEntityDao;
    private final CloudDiskSpaceEntityDao cloudDiskSpaceEntityDao;
    private final CollectionEntityDao collectionEntityDao;
    private final CustomSmileEntityDao customSmileEntityDao;
    private final DealMessageDao dealMessageDao;
    private final EmojiMessageEntityDao emojiMessageEntityDao;
    private final GroupRobotEntityDao groupRobotEntityDao;
    private final GroupSpaceFileEntityDao groupSpaceFileEntityDao;
    private final HolidayEntityDao holidayEntityDao;
    private final JoinGroupEntityDao joinGroupEntityDao;
    private final MeetingEntityDao meetingEntityDao;
    private final MeetingRoomEntityDao meetingRoomEntityDao;
    private final MemoEntityDao memoEntityDao;
    private final OrderPhoneEntityDao orderPhoneEntityDao;
    private final OrgAnnouEntityDao orgAnnouEntityDao;
    private final OrgKeyEntityDao orgKeyEntityDao;
    private final RecentFileEntityDao recentFileEntityDao;
    private final RemarkEntityDao remarkEntityDao;
    private final RolodexGroupEntityDao rolodexGroupEntityDao;
    private final ShareDepartmentDao shareDepartmentDao;
    private final ShareOrganizationDao shareOrganizationDao;
    private final ShareUserDao shareUserDao;
    private final TeamRemarkEntityDao teamRemarkEntityDao;
    private final TeamRemindEntityDao teamRemindEntityDao;
    private final TeamScheduleEntityDao teamScheduleEntityDao;
    private final TrailRecordEntityDao trailRecordEntityDao;
    private final VoteEntityDao voteEntityDao;
    private final WorkCircleCommentEntityDao workCircleCommentEntityDao;
    private final WorkCircleFeedEntityDao workCircleFeedEntityDao;
    private final WorkbenchEntityDao workbenchEntityDao;
    private final AddressBookDao addressBookDao;
    private final BCradInfoDao bCradInfoDao;
    private final CloudContactDao cloudContactDao;
    private final CommentEntityDao commentEntityDao;
    private final ContactMatchedDao contactMatchedDao;
    private final ConversationDao conversationDao;
    private final CustomAdvEntityDao customAdvEntityDao;
    private final CustomizeEntityDao customizeEntityDao;
    private final DepartmentDao departmentDao;
    private final EDUDepartmentDao eDUDepartmentDao;
    private final EDUOrganizationDao eDUOrganizationDao;
    private final EDUUserDao eDUUserDao;
    private final FrequentDao frequentDao;
    private final FriendEntityDao friendEntityDao;
    private final FriendReqEntityDao friendReqEntityDao;
    private final GroupDao groupDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupMessageDao groupMessageDao;
    private final MailAddressToNameDao mailAddressToNameDao;
    private final NoteDao noteDao;
    private final OpenAccountEntityDao openAccountEntityDao;
    private final OrganizationDao organizationDao;
    private final PhoneRecordDao phoneRecordDao;
    private final PublicServiceDao publicServiceDao;
    private final RecentMailContactDao recentMailContactDao;
    private final RolodexInfoDao rolodexInfoDao;
    private final SingleDao singleDao;
    private final SingleMessageDao singleMessageDao;
    private final StepsDao stepsDao;
    private final TaskEntityDao taskEntityDao;
    private final UserDao userDao;

    /**
     * The map must hold an entry for each DAO class looked up below; a missing key makes get
     * return null, and the following clone call then throws a NullPointerException before the
     * session exists. The type argument is applied to every config alike, so one session cannot
     * mix scoped and unscoped DAOs. The database handle goes to the superclass, and all DAOs built
     * here end up working against that one handle.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for the session-wide helpers
        // such as runInTx and callInTx. Because every DAO below is built with this session, a
        // transaction started through the session covers writes made through any of the getters'
        // DAOs. This call has to come first, since Java requires the superclass constructor to run
        // before the fields are assigned.
        super(db);

        // Every config follows the same two-step pattern: fetch the prototype by DAO class, then
        // clone it. initIdentityScope on the next line is applied to the clone and not to the
        // map's entry. This lets several sessions be created from one map, each with a scope of
        // its own, without one session's cache or scope choice leaking into another.
        appClickEntityDaoConfig = daoConfigMap.get(AppClickEntityDao.class).clone();
        // Creates the cache the DAO will use for entities loaded by key, of the kind named by
        // type. For example, with IdentityScopeType.Session, loading the same key twice through
        // this DAO returns one and the same Java object until clear() runs. With
        // IdentityScopeType.None, each load builds a fresh object from the row, so edits to one
        // copy are not visible through another.
        appClickEntityDaoConfig.initIdentityScope(type);

        appInfoEntityDaoConfig = daoConfigMap.get(AppInfoEntityDao.class).clone();
        appInfoEntityDaoConfig.initIdentityScope(type);

        appOrderEntityDaoConfig = daoConfigMap.get(AppOrderEntityDao.class).clone();
        appOrderEntityDaoConfig.initIdentityScope(type);

        bookMeetingRoomEntityDaoConfig = daoConfigMap.get(BookMeetingRoomEntityDao.class).clone();
        bookMeetingRoomEntityDaoConfig.initIdentityScope(type);

        calendarEntityDaoConfig = daoConfigMap.get(CalendarEntityDao.class).clone();
        calendarEntityDaoConfig.initIdentityScope(type);

        cloudDiskFileEntityDaoConfig = daoConfigMap.get(CloudDiskFileEntityDao.class).clone();
        cloudDiskFileEntityDaoConfig.initIdentityScope(type);

        cloudDiskSpaceEntityDaoConfig = daoConfigMap.get(CloudDiskSpaceEntityDao.class).clone();
        cloudDiskSpaceEntityDaoConfig.initIdentityScope(type);

        collectionEntityDaoConfig = daoConfigMap.get(CollectionEntityDao.class).clone();
        collectionEntityDaoConfig.initIdentityScope(type);

        customSmileEntityDaoConfig = daoConfigMap.get(CustomSmileEntityDao.class).clone();
        customSmileEntityDaoConfig.initIdentityScope(type);

        dealMessageDaoConfig = daoConfigMap.get(DealMessageDao.class).clone();
        dealMessageDaoConfig.initIdentityScope(type);

        emojiMessageEntityDaoConfig = daoConfigMap.get(EmojiMessageEntityDao.class).clone();
        emojiMessageEntityDaoConfig.initIdentityScope(type);

        groupRobotEntityDaoConfig = daoConfigMap.get(GroupRobotEntityDao.class).clone();
        groupRobotEntityDaoConfig.initIdentityScope(type);

        groupSpaceFileEntityDaoConfig = daoConfigMap.get(GroupSpaceFileEntityDao.class).clone();
        groupSpaceFileEntityDaoConfig.initIdentityScope(type);

        holidayEntityDaoConfig = daoConfigMap.get(HolidayEntityDao.class).clone();
        holidayEntityDaoConfig.initIdentityScope(type);

        joinGroupEntityDaoConfig = daoConfigMap.get(JoinGroupEntityDao.class).clone();
        joinGroupEntityDaoConfig.initIdentityScope(type);

        meetingEntityDaoConfig = daoConfigMap.get(MeetingEntityDao.class).clone();
        meetingEntityDaoConfig.initIdentityScope(type);

        meetingRoomEntityDaoConfig = daoConfigMap.get(MeetingRoomEntityDao.class).clone();
        meetingRoomEntityDaoConfig.initIdentityScope(type);

        memoEntityDaoConfig = daoConfigMap.get(MemoEntityDao.class).clone();
        memoEntityDaoConfig.initIdentityScope(type);

        orderPhoneEntityDaoConfig = daoConfigMap.get(OrderPhoneEntityDao.class).clone();
        orderPhoneEntityDaoConfig.initIdentityScope(type);

        orgAnnouEntityDaoConfig = daoConfigMap.get(OrgAnnouEntityDao.class).clone();
        orgAnnouEntityDaoConfig.initIdentityScope(type);

        orgKeyEntityDaoConfig = daoConfigMap.get(OrgKeyEntityDao.class).clone();
        orgKeyEntityDaoConfig.initIdentityScope(type);

        recentFileEntityDaoConfig = daoConfigMap.get(RecentFileEntityDao.class).clone();
        recentFileEntityDaoConfig.initIdentityScope(type);

        remarkEntityDaoConfig = daoConfigMap.get(RemarkEntityDao.class).clone();
        remarkEntityDaoConfig.initIdentityScope(type);

        rolodexGroupEntityDaoConfig = daoConfigMap.get(RolodexGroupEntityDao.class).clone();
        rolodexGroupEntityDaoConfig.initIdentityScope(type);

        shareDepartmentDaoConfig = daoConfigMap.get(ShareDepartmentDao.class).clone();
        shareDepartmentDaoConfig.initIdentityScope(type);

        shareOrganizationDaoConfig = daoConfigMap.get(ShareOrganizationDao.class).clone();
        shareOrganizationDaoConfig.initIdentityScope(type);

        shareUserDaoConfig = daoConfigMap.get(ShareUserDao.class).clone();
        shareUserDaoConfig.initIdentityScope(type);

        teamRemarkEntityDaoConfig = daoConfigMap.get(TeamRemarkEntityDao.class).clone();
        teamRemarkEntityDaoConfig.initIdentityScope(type);

        teamRemindEntityDaoConfig = daoConfigMap.get(TeamRemindEntityDao.class).clone();
        teamRemindEntityDaoConfig.initIdentityScope(type);

        teamScheduleEntityDaoConfig = daoConfigMap.get(TeamScheduleEntityDao.class).clone();
        teamScheduleEntityDaoConfig.initIdentityScope(type);

        trailRecordEntityDaoConfig = daoConfigMap.get(TrailRecordEntityDao.class).clone();
        trailRecordEntityDaoConfig.initIdentityScope(type);

        voteEntityDaoConfig = daoConfigMap.get(VoteEntityDao.class).clone();
        voteEntityDaoConfig.initIdentityScope(type);

        workCircleCommentEntityDaoConfig = daoConfigMap.get(WorkCircleCommentEntityDao.class).clone();
        workCircleCommentEntityDaoConfig.initIdentityScope(type);

        workCircleFeedEntityDaoConfig = daoConfigMap.get(WorkCircleFeedEntityDao.class).clone();
        workCircleFeedEntityDaoConfig.initIdentityScope(type);

        workbenchEntityDaoConfig = daoConfigMap.get(WorkbenchEntityDao.class).clone();
        workbenchEntityDaoConfig.initIdentityScope(type);

        addressBookDaoConfig = daoConfigMap.get(AddressBookDao.class).clone();
        addressBookDaoConfig.initIdentityScope(type);

        bCradInfoDaoConfig = daoConfigMap.get(BCradInfoDao.class).clone();
        bCradInfoDaoConfig.initIdentityScope(type);

        cloudContactDaoConfig = daoConfigMap.get(CloudContactDao.class).clone();
        cloudContactDaoConfig.initIdentityScope(type);

        commentEntityDaoConfig = daoConfigMap.get(CommentEntityDao.class).clone();
        commentEntityDaoConfig.initIdentityScope(type);

        contactMatchedDaoConfig = daoConfigMap.get(ContactMatchedDao.class).clone();
        contactMatchedDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        customAdvEntityDaoConfig = daoConfigMap.get(CustomAdvEntityDao.class).clone();
        customAdvEntityDaoConfig.initIdentityScope(type);

        customizeEntityDaoConfig = daoConfigMap.get(CustomizeEntityDao.class).clone();
        customizeEntityDaoConfig.initIdentityScope(type);

        departmentDaoConfig = daoConfigMap.get(DepartmentDao.class).clone();
        departmentDaoConfig.initIdentityScope(type);

        eDUDepartmentDaoConfig = daoConfigMap.get(EDUDepartmentDao.class).clone();
        eDUDepartmentDaoConfig.initIdentityScope(type);

        eDUOrganizationDaoConfig = daoConfigMap.get(EDUOrganizationDao.class).clone();
        eDUOrganizationDaoConfig.initIdentityScope(type);

        eDUUserDaoConfig = daoConfigMap.get(EDUUserDao.class).clone();
        eDUUserDaoConfig.initIdentityScope(type);

        frequentDaoConfig = daoConfigMap.get(FrequentDao.class).clone();
        frequentDaoConfig.initIdentityScope(type);

        friendEntityDaoConfig = daoConfigMap.get(FriendEntityDao.class).clone();
        friendEntityDaoConfig.initIdentityScope(type);

        friendReqEntityDaoConfig = daoConfigMap.get(FriendReqEntityDao.class).clone();
        friendReqEntityDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupMessageDaoConfig = daoConfigMap.get(GroupMessageDao.class).clone();
        groupMessageDaoConfig.initIdentityScope(type);

        mailAddressToNameDaoConfig = daoConfigMap.get(MailAddressToNameDao.class).clone();
        mailAddressToNameDaoConfig.initIdentityScope(type);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);

        openAccountEntityDaoConfig = daoConfigMap.get(OpenAccountEntityDao.class).clone();
        openAccountEntityDaoConfig.initIdentityScope(type);

        organizationDaoConfig = daoConfigMap.get(OrganizationDao.class).clone();
        organizationDaoConfig.initIdentityScope(type);

        phoneRecordDaoConfig = daoConfigMap.get(PhoneRecordDao.class).clone();
        phoneRecordDaoConfig.initIdentityScope(type);

        publicServiceDaoConfig = daoConfigMap.get(PublicServiceDao.class).clone();
        publicServiceDaoConfig.initIdentityScope(type);

        recentMailContactDaoConfig = daoConfigMap.get(RecentMailContactDao.class).clone();
        recentMailContactDaoConfig.initIdentityScope(type);

        rolodexInfoDaoConfig = daoConfigMap.get(RolodexInfoDao.class).clone();
        rolodexInfoDaoConfig.initIdentityScope(type);

        singleDaoConfig = daoConfigMap.get(SingleDao.class).clone();
        singleDaoConfig.initIdentityScope(type);

        singleMessageDaoConfig = daoConfigMap.get(SingleMessageDao.class).clone();
        singleMessageDaoConfig.initIdentityScope(type);

        stepsDaoConfig = daoConfigMap.get(StepsDao.class).clone();
        stepsDaoConfig.initIdentityScope(type);

        taskEntityDaoConfig = daoConfigMap.get(TaskEntityDao.class).clone();
        taskEntityDaoConfig.initIdentityScope(type);

        // Last of the clone-and-scope steps. All configs are complete before the first DAO is
        // constructed below, so no DAO ever receives a config whose identity scope has not been
        // initialised with this session's type. A new DAO added to this class needs its config
        // prepared in this block, ahead of the DAO construction block.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO gets its prepared config and this session. The reference to the session is
        // passed while its constructor is still running, so a DAO constructor must not call back
        // into session methods that expect registration to be done, because registerDao has not
        // run yet. The config argument ties the DAO to the scope that clear() later empties.
        appClickEntityDao = new AppClickEntityDao(appClickEntityDaoConfig, this);
        appInfoEntityDao = new AppInfoEntityDao(appInfoEntityDaoConfig, this);
        appOrderEntityDao = new AppOrderEntityDao(appOrderEntityDaoConfig, this);
        bookMeetingRoomEntityDao = new BookMeetingRoomEntityDao(bookMeetingRoomEntityDaoConfig, this);
        calendarEntityDao = new CalendarEntityDao(calendarEntityDaoConfig, this);
        cloudDiskFileEntityDao = new CloudDiskFileEntityDao(cloudDiskFileEntityDaoConfig, this);
        cloudDiskSpaceEntityDao = new CloudDiskSpaceEntityDao(cloudDiskSpaceEntityDaoConfig, this);
        collectionEntityDao = new CollectionEntityDao(collectionEntityDaoConfig, this);
        customSmileEntityDao = new CustomSmileEntityDao(customSmileEntityDaoConfig, this);
        dealMessageDao = new DealMessageDao(dealMessageDaoConfig, this);
        emojiMessageEntityDao = new EmojiMessageEntityDao(emojiMessageEntityDaoConfig, this);
        groupRobotEntityDao = new GroupRobotEntityDao(groupRobotEntityDaoConfig, this);
        groupSpaceFileEntityDao = new GroupSpaceFileEntityDao(groupSpaceFileEntityDaoConfig, this);
        holidayEntityDao = new HolidayEntityDao(holidayEntityDaoConfig, this);
        joinGroupEntityDao = new JoinGroupEntityDao(joinGroupEntityDaoConfig, this);
        meetingEntityDao = new MeetingEntityDao(meetingEntityDaoConfig, this);
        meetingRoomEntityDao = new MeetingRoomEntityDao(meetingRoomEntityDaoConfig, this);
        memoEntityDao = new MemoEntityDao(memoEntityDaoConfig, this);
        orderPhoneEntityDao = new OrderPhoneEntityDao(orderPhoneEntityDaoConfig, this);
        orgAnnouEntityDao = new OrgAnnouEntityDao(orgAnnouEntityDaoConfig, this);
        orgKeyEntityDao = new OrgKeyEntityDao(orgKeyEntityDaoConfig, this);
        recentFileEntityDao = new RecentFileEntityDao(recentFileEntityDaoConfig, this);
        remarkEntityDao = new RemarkEntityDao(remarkEntityDaoConfig, this);
        rolodexGroupEntityDao = new RolodexGroupEntityDao(rolodexGroupEntityDaoConfig, this);
        shareDepartmentDao = new ShareDepartmentDao(shareDepartmentDaoConfig, this);
        shareOrganizationDao = new ShareOrganizationDao(shareOrganizationDaoConfig, this);
        shareUserDao = new ShareUserDao(shareUserDaoConfig, this);
        teamRemarkEntityDao = new TeamRemarkEntityDao(teamRemarkEntityDaoConfig, this);
        teamRemindEntityDao = new TeamRemindEntityDao(teamRemindEntityDaoConfig, this);
        teamScheduleEntityDao = new TeamScheduleEntityDao(teamScheduleEntityDaoConfig, this);
        trailRecordEntityDao = new TrailRecordEntityDao(trailRecordEntityDaoConfig, this);
        voteEntityDao = new VoteEntityDao(voteEntityDaoConfig, this);
        workCircleCommentEntityDao = new WorkCircleCommentEntityDao(workCircleCommentEntityDaoConfig, this);
        workCircleFeedEntityDao = new WorkCircleFeedEntityDao(workCircleFeedEntityDaoConfig, this);
        workbenchEntityDao = new WorkbenchEntityDao(workbenchEntityDaoConfig, this);
        addressBookDao = new AddressBookDao(addressBookDaoConfig, this);
        bCradInfoDao = new BCradInfoDao(bCradInfoDaoConfig, this);
        cloudContactDao = new CloudContactDao(cloudContactDaoConfig, this);
        commentEntityDao = new CommentEntityDao(commentEntityDaoConfig, this);
        contactMatchedDao = new ContactMatchedDao(contactMatchedDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        customAdvEntityDao = new CustomAdvEntityDao(customAdvEntityDaoConfig, this);
        customizeEntityDao = new CustomizeEntityDao(customizeEntityDaoConfig, this);
        departmentDao = new DepartmentDao(departmentDaoConfig, this);
        eDUDepartmentDao = new EDUDepartmentDao(eDUDepartmentDaoConfig, this);
        eDUOrganizationDao = new EDUOrganizationDao(eDUOrganizationDaoConfig, this);
        eDUUserDao = new EDUUserDao(eDUUserDaoConfig, this);
        frequentDao = new FrequentDao(frequentDaoConfig, this);
        friendEntityDao = new FriendEntityDao(friendEntityDaoConfig, this);
        friendReqEntityDao = new FriendReqEntityDao(friendReqEntityDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupMessageDao = new GroupMessageDao(groupMessageDaoConfig, this);
        mailAddressToNameDao = new MailAddressToNameDao(mailAddressToNameDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);
        openAccountEntityDao = new OpenAccountEntityDao(openAccountEntityDaoConfig, this);
        organizationDao = new OrganizationDao(organizationDaoConfig, this);
        phoneRecordDao = new PhoneRecordDao(phoneRecordDaoConfig, this);
        publicServiceDao = new PublicServiceDao(publicServiceDaoConfig, this);
        recentMailContactDao = new RecentMailContactDao(recentMailContactDaoConfig, this);
        rolodexInfoDao = new RolodexInfoDao(rolodexInfoDaoConfig, this);
        singleDao = new SingleDao(singleDaoConfig, this);
        singleMessageDao = new SingleMessageDao(singleMessageDaoConfig, this);
        stepsDao = new StepsDao(stepsDaoConfig, this);
        taskEntityDao = new TaskEntityDao(taskEntityDaoConfig, this);
        // Last DAO construction; from here on every DAO field is non-null. Registration below
        // depends on that, since it stores these references as they stand.
        userDao = new UserDao(userDaoConfig, this);

        // Registers each DAO under its entity class in the map kept by AbstractDaoSession. The
        // session's generic methods, such as insert(entity), update(entity), delete(entity),
        // load(Class, key) and queryBuilder(Class), use the entity's class to find the DAO that
        // handles it. An entity class left out of this list works through its own getter but not
        // through those generic session calls.
        registerDao(AppClickEntity.class, appClickEntityDao);
        registerDao(AppInfoEntity.class, appInfoEntityDao);
        registerDao(AppOrderEntity.class, appOrderEntityDao);
        registerDao(BookMeetingRoomEntity.class, bookMeetingRoomEntityDao);
        registerDao(CalendarEntity.class, calendarEntityDao);
        registerDao(CloudDiskFileEntity.class, cloudDiskFileEntityDao);
        registerDao(CloudDiskSpaceEntity.class, cloudDiskSpaceEntityDao);
        registerDao(CollectionEntity.class, collectionEntityDao);
        registerDao(CustomSmileEntity.class, customSmileEntityDao);
        registerDao(DealMessage.class, dealMessageDao);
        registerDao(EmojiMessageEntity.class, emojiMessageEntityDao);
        registerDao(GroupRobotEntity.class, groupRobotEntityDao);
        registerDao(GroupSpaceFileEntity.class, groupSpaceFileEntityDao);
        registerDao(HolidayEntity.class, holidayEntityDao);
        registerDao(JoinGroupEntity.class, joinGroupEntityDao);
        registerDao(MeetingEntity.class, meetingEntityDao);
        registerDao(MeetingRoomEntity.class, meetingRoomEntityDao);
        registerDao(MemoEntity.class, memoEntityDao);
        registerDao(OrderPhoneEntity.class, orderPhoneEntityDao);
        registerDao(OrgAnnouEntity.class, orgAnnouEntityDao);
        registerDao(OrgKeyEntity.class, orgKeyEntityDao);
        registerDao(RecentFileEntity.class, recentFileEntityDao);
        registerDao(RemarkEntity.class, remarkEntityDao);
        registerDao(RolodexGroupEntity.class, rolodexGroupEntityDao);
        registerDao(ShareDepartment.class, shareDepartmentDao);
        registerDao(ShareOrganization.class, shareOrganizationDao);
        registerDao(ShareUser.class, shareUserDao);
        registerDao(TeamRemarkEntity.class, teamRemarkEntityDao);
        registerDao(TeamRemindEntity.class, teamRemindEntityDao);
        registerDao(TeamScheduleEntity.class, teamScheduleEntityDao);
        registerDao(TrailRecordEntity.class, trailRecordEntityDao);
        registerDao(VoteEntity.class, voteEntityDao);
        registerDao(WorkCircleCommentEntity.class, workCircleCommentEntityDao);
        registerDao(WorkCircleFeedEntity.class, workCircleFeedEntityDao);
        registerDao(WorkbenchEntity.class, workbenchEntityDao);
        // Registration here uses each DAO's own field, so a lookup by entity class yields exactly
        // the instance the typed getter returns. For example, getDao(AddressBook.class) and
        // getAddressBookDao() hand back the same object, sharing one config and one identity
        // scope.
        registerDao(AddressBook.class, addressBookDao);
        registerDao(BCradInfo.class, bCradInfoDao);
        registerDao(CloudContact.class, cloudContactDao);
        registerDao(CommentEntity.class, commentEntityDao);
        registerDao(ContactMatched.class, contactMatchedDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(CustomAdvEntity.class, customAdvEntityDao);
        registerDao(CustomizeEntity.class, customizeEntityDao);
        registerDao(Department.class, departmentDao);
        registerDao(EDUDepartment.class, eDUDepartmentDao);
        registerDao(EDUOrganization.class, eDUOrganizationDao);
        registerDao(EDUUser.class, eDUUserDao);
        registerDao(Frequent.class, frequentDao);
        registerDao(FriendEntity.class, friendEntityDao);
        registerDao(FriendReqEntity.class, friendReqEntityDao);
        registerDao(Group.class, groupDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(GroupMessage.class, groupMessageDao);
        registerDao(MailAddressToName.class, mailAddressToNameDao);
        registerDao(Note.class, noteDao);
        registerDao(OpenAccountEntity.class, openAccountEntityDao);
        registerDao(Organization.class, organizationDao);
        registerDao(PhoneRecord.class, phoneRecordDao);
        registerDao(PublicService.class, publicServiceDao);
        registerDao(RecentMailContact.class, recentMailContactDao);
        registerDao(RolodexInfo.class, rolodexInfoDao);
        registerDao(Single.class, singleDao);
        registerDao(SingleMessage.class, singleMessageDao);
        registerDao(Steps.class, stepsDao);
        registerDao(TaskEntity.class, taskEntityDao);
        // When this last registration returns, the constructor is done: configs are scoped, DAOs
        // are built and every entity class is mapped. The session can now serve both typed getters
        // and class-based generic calls.
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties the identity scope of every config, which drops all cached entities in one pass. No
     * database rows are touched. Afterwards a load by a key that was cached before reads the row
     * again and returns a new object, while objects the caller still holds are no longer tracked
     * by the session. There is no per-DAO variant in this class, so clearing one entity type's
     * cache means clearing all of them.
     */
    public void clear() {
        // The order of these calls carries no meaning; each one empties only the scope created for
        // its own config in the constructor. The list has to match the config fields one for one.
        // A config missing from here would keep serving cached objects after clear() while all the
        // others reload from the database.
        appClickEntityDaoConfig.clearIdentityScope();
        appInfoEntityDaoConfig.clearIdentityScope();
        appOrderEntityDaoConfig.clearIdentityScope();
        bookMeetingRoomEntityDaoConfig.clearIdentityScope();
        calendarEntityDaoConfig.clearIdentityScope();
        cloudDiskFileEntityDaoConfig.clearIdentityScope();
        cloudDiskSpaceEntityDaoConfig.clearIdentityScope();
        collectionEntityDaoConfig.clearIdentityScope();
        customSmileEntityDaoConfig.clearIdentityScope();
        dealMessageDaoConfig.clearIdentityScope();
        emojiMessageEntityDaoConfig.clearIdentityScope();
        groupRobotEntityDaoConfig.clearIdentityScope();
        groupSpaceFileEntityDaoConfig.clearIdentityScope();
        holidayEntityDaoConfig.clearIdentityScope();
        joinGroupEntityDaoConfig.clearIdentityScope();
        meetingEntityDaoConfig.clearIdentityScope();
        meetingRoomEntityDaoConfig.clearIdentityScope();
        memoEntityDaoConfig.clearIdentityScope();
        orderPhoneEntityDaoConfig.clearIdentityScope();
        orgAnnouEntityDaoConfig.clearIdentityScope();
        orgKeyEntityDaoConfig.clearIdentityScope();
        recentFileEntityDaoConfig.clearIdentityScope();
        remarkEntityDaoConfig.clearIdentityScope();
        rolodexGroupEntityDaoConfig.clearIdentityScope();
        shareDepartmentDaoConfig.clearIdentityScope();
        shareOrganizationDaoConfig.clearIdentityScope();
        shareUserDaoConfig.clearIdentityScope();
        teamRemarkEntityDaoConfig.clearIdentityScope();
        teamRemindEntityDaoConfig.clearIdentityScope();
        teamScheduleEntityDaoConfig.clearIdentityScope();
        trailRecordEntityDaoConfig.clearIdentityScope();
        voteEntityDaoConfig.clearIdentityScope();
        workCircleCommentEntityDaoConfig.clearIdentityScope();
        workCircleFeedEntityDaoConfig.clearIdentityScope();
        workbenchEntityDaoConfig.clearIdentityScope();
        addressBookDaoConfig.clearIdentityScope();
        bCradInfoDaoConfig.clearIdentityScope();
        cloudContactDaoConfig.clearIdentityScope();
        commentEntityDaoConfig.clearIdentityScope();
        contactMatchedDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
        customAdvEntityDaoConfig.clearIdentityScope();
        customizeEntityDaoConfig.clearIdentityScope();
        departmentDaoConfig.clearIdentityScope();
        eDUDepartmentDaoConfig.clearIdentityScope();
        eDUOrganizationDaoConfig.clearIdentityScope();
        eDUUserDaoConfig.clearIdentityScope();
        frequentDaoConfig.clearIdentityScope();
        friendEntityDaoConfig.clearIdentityScope();
        friendReqEntityDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupMessageDaoConfig.clearIdentityScope();
        mailAddressToNameDaoConfig.clearIdentityScope();
        noteDaoConfig.clearIdentityScope();
        openAccountEntityDaoConfig.clearIdentityScope();
        organizationDaoConfig.clearIdentityScope();
        phoneRecordDaoConfig.clearIdentityScope();
        publicServiceDaoConfig.clearIdentityScope();
        recentMailContactDaoConfig.clearIdentityScope();
        rolodexInfoDaoConfig.clearIdentityScope();
        singleDaoConfig.clearIdentityScope();
        singleMessageDaoConfig.clearIdentityScope();
        stepsDaoConfig.clearIdentityScope();
        taskEntityDaoConfig.clearIdentityScope();
        // Last reset; after this line none of the session's DAOs return entities cached before the
        // call.
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Plain read of a final field set in the constructor, so the result is never null once the
     * session exists and is the same object on every call. It is also the instance registered for
     * AppClickEntity, so work done through it and work done through the session's generic methods
     * share one cache.
     */
    public AppClickEntityDao getAppClickEntityDao() {
        return appClickEntityDao;
    }

    public AppInfoEntityDao getAppInfoEntityDao() {
        return appInfoEntityDao;
    }

    public AppOrderEntityDao getAppOrderEntityDao() {
        return appOrderEntityDao;
    }

    public BookMeetingRoomEntityDao getBookMeetingRoomEntityDao() {
        return bookMeetingRoomEntityDao;
    }

    public CalendarEntityDao getCalendarEntityDao() {
        return calendarEntityDao;
    }

    public CloudDiskFileEntityDao getCloudDiskFileEntityDao() {
        return cloudDiskFileEntityDao;
    }

    public CloudDiskSpaceEntityDao getCloudDiskSpaceEntityDao() {
        return cloudDiskSpaceEntityDao;
    }

    public CollectionEntityDao getCollectionEntityDao() {
        return collectionEntityDao;
    }

    public CustomSmileEntityDao getCustomSmileEntityDao() {
        return customSmileEntityDao;
    }

    /**
     * Loads by key through this DAO are served from the session's identity scope when one was
     * created. For example, in a session built with IdentityScopeType.Session, two loads of the
     * same DealMessage key return one object, and a change made to it is visible through both
     * references until clear() runs.
     */
    public DealMessageDao getDealMessageDao() {
        return dealMessageDao;
    }

    public EmojiMessageEntityDao getEmojiMessageEntityDao() {
        return emojiMessageEntityDao;
    }

    public GroupRobotEntityDao getGroupRobotEntityDao() {
        return groupRobotEntityDao;
    }

    public GroupSpaceFileEntityDao getGroupSpaceFileEntityDao() {
        return groupSpaceFileEntityDao;
    }

    public HolidayEntityDao getHolidayEntityDao() {
        return holidayEntityDao;
    }

    public JoinGroupEntityDao getJoinGroupEntityDao() {
        return joinGroupEntityDao;
    }

    public MeetingEntityDao getMeetingEntityDao() {
        return meetingEntityDao;
    }

    public MeetingRoomEntityDao getMeetingRoomEntityDao() {
        return meetingRoomEntityDao;
    }

    public MemoEntityDao getMemoEntityDao() {
        return memoEntityDao;
    }

    public OrderPhoneEntityDao getOrderPhoneEntityDao() {
        return orderPhoneEntityDao;
    }

    public OrgAnnouEntityDao getOrgAnnouEntityDao() {
        return orgAnnouEntityDao;
    }

    public OrgKeyEntityDao getOrgKeyEntityDao() {
        return orgKeyEntityDao;
    }

    public RecentFileEntityDao getRecentFileEntityDao() {
        return recentFileEntityDao;
    }

    public RemarkEntityDao getRemarkEntityDao() {
        return remarkEntityDao;
    }

    public RolodexGroupEntityDao getRolodexGroupEntityDao() {
        return rolodexGroupEntityDao;
    }

    public ShareDepartmentDao getShareDepartmentDao() {
        return shareDepartmentDao;
    }

    public ShareOrganizationDao getShareOrganizationDao() {
        return shareOrganizationDao;
    }

    /**
     * The cache behind this DAO lives in shareUserDaoConfig rather than in the DAO field itself.
     * Calling clear() is how this session resets it, and that call also resets the caches of all
     * other DAOs.
     */
    public ShareUserDao getShareUserDao() {
        return shareUserDao;
    }

    public TeamRemarkEntityDao getTeamRemarkEntityDao() {
        return teamRemarkEntityDao;
    }

    public TeamRemindEntityDao getTeamRemindEntityDao() {
        return teamRemindEntityDao;
    }

    public TeamScheduleEntityDao getTeamScheduleEntityDao() {
        return teamScheduleEntityDao;
    }

    public TrailRecordEntityDao getTrailRecordEntityDao() {
        return trailRecordEntityDao;
    }

    public VoteEntityDao getVoteEntityDao() {
        return voteEntityDao;
    }

    public WorkCircleCommentEntityDao getWorkCircleCommentEntityDao() {
        return workCircleCommentEntityDao;
    }

    public WorkCircleFeedEntityDao getWorkCircleFeedEntityDao() {
        return workCircleFeedEntityDao;
    }

    public WorkbenchEntityDao getWorkbenchEntityDao() {
        return workbenchEntityDao;
    }

    /**
     * Reads and writes through this DAO go to the database passed to the constructor, the same
     * handle every other DAO here uses. A call to runInTx on the session can therefore group
     * writes made through this DAO with writes through any other getter's DAO into one
     * transaction.
     */
    public AddressBookDao getAddressBookDao() {
        return addressBookDao;
    }

    public BCradInfoDao getBCradInfoDao() {
        return bCradInfoDao;
    }

    public CloudContactDao getCloudContactDao() {
        return cloudContactDao;
    }

    public CommentEntityDao getCommentEntityDao() {
        return commentEntityDao;
    }

    public ContactMatchedDao getContactMatchedDao() {
        return contactMatchedDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public CustomAdvEntityDao getCustomAdvEntityDao() {
        return customAdvEntityDao;
    }

    public CustomizeEntityDao getCustomizeEntityDao() {
        return customizeEntityDao;
    }

    public DepartmentDao getDepartmentDao() {
        return departmentDao;
    }

    public EDUDepartmentDao getEDUDepartmentDao() {
        return eDUDepartmentDao;
    }

    public EDUOrganizationDao getEDUOrganizationDao() {
        return eDUOrganizationDao;
    }

    public EDUUserDao getEDUUserDao() {
        return eDUUserDao;
    }

    public FrequentDao getFrequentDao() {
        return frequentDao;
    }

    public FriendEntityDao getFriendEntityDao() {
        return friendEntityDao;
    }

    public FriendReqEntityDao getFriendReqEntityDao() {
        return friendReqEntityDao;
    }

    /**
     * With a Session identity scope, a query that returns a key already cached through this DAO
     * yields the cached object rather than a new one built from the row. Changes written to the
     * database by other means therefore show up in later reads only after clear(), or after the
     * object is loaded by a session with its own scope.
     */
    public GroupDao getGroupDao() {
        return groupDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupMessageDao getGroupMessageDao() {
        return groupMessageDao;
    }

    public MailAddressToNameDao getMailAddressToNameDao() {
        return mailAddressToNameDao;
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public OpenAccountEntityDao getOpenAccountEntityDao() {
        return openAccountEntityDao;
    }

    public OrganizationDao getOrganizationDao() {
        return organizationDao;
    }

    public PhoneRecordDao getPhoneRecordDao() {
        return phoneRecordDao;
    }

    /**
     * Each DAO here is built once per session, so code holding an older session keeps using that
     * session's DAO and cache. Fetching this DAO again from a new session yields a different
     * instance with a fresh, empty scope.
     */
    public PublicServiceDao getPublicServiceDao() {
        return publicServiceDao;
    }

    public RecentMailContactDao getRecentMailContactDao() {
        return recentMailContactDao;
    }

    public RolodexInfoDao getRolodexInfoDao() {
        return rolodexInfoDao;
    }

    public SingleDao getSingleDao() {
        return singleDao;
    }

    public SingleMessageDao getSingleMessageDao() {
        return singleMessageDao;
    }

    public StepsDao getStepsDao() {
        return stepsDao;
    }

    public TaskEntityDao getTaskEntityDao() {
        return taskEntityDao;
    }

    /**
     * Like every getter in this class, this does no lazy creation and takes no lock. Because the
     * field is final and set in the constructor, any thread that can see the session sees the same
     * fully built DAO.
     */
    public UserDao getUserDao() {
        return userDao;
    }

}
