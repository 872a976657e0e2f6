/*
 * Holds one process-wide AppDataManager that hands out shared data-layer objects for login,
 * contacts, chat, workbench, meetings and other features. Each getter builds its concrete
 * implementation on first use and caches it in a field, so callers share that object until
 * release() drops it. release() resets several global helper singletons and recycles or clears the
 * sources that keep cached data. It then nulls most fields, so the next getter call builds a fresh
 * object. onAccountChanged() reaches its sources only through the getters, so it depends on no
 * earlier setup call.
 */
package com.belrebex.qoffice.common;

import app.contacts.index.EntryManager;
import app.core.service.locator.ServiceLocator;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.VolleyManager;
import com.belrebex.qoffice.appupdate.VersionUpgradeRepository;
import com.belrebex.qoffice.biz.advert.store.AdvRepository;
import com.belrebex.qoffice.biz.advert.store.remote.AdvRepositoryImpl;
import com.belrebex.qoffice.biz.announcement.data.AnnounceRemoteRepo;
import com.belrebex.qoffice.biz.collection.remote.CollectionDataSource;
import com.belrebex.qoffice.biz.collection.remote.CollectionRepository;
import com.belrebex.qoffice.biz.contacts.cache.CloudContactsService;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRepository;
import com.belrebex.qoffice.biz.contacts.cache.ConversationManager;
import com.belrebex.qoffice.biz.contacts.cache.FrequentUsersService;
import com.belrebex.qoffice.biz.contacts.cache.GroupCache;
import com.belrebex.qoffice.biz.contacts.cache.OrgConfCache;
import com.belrebex.qoffice.biz.contacts.cache.OrgItemsQuery;
import com.belrebex.qoffice.biz.contacts.repository.ShareContactsRepository;
import com.belrebex.qoffice.biz.contacts.data.impl.CloudContactRepository;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactSearchRepository;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactsDataRepository;
import com.belrebex.qoffice.biz.contacts.data.impl.FrequentContactsDataSource;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupDataImpl;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgConfigImpl;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgItemsDataSourceImpl;
import com.belrebex.qoffice.biz.contacts.data.impl.RecentGroupRepository;
import com.belrebex.qoffice.biz.contacts.data.impl.ShareContactsSyncer;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.biz.friends.data.impl.FriendManagerImpl;
import com.belrebex.qoffice.biz.im.chat.CustomSmileCallback;
import com.belrebex.qoffice.biz.im.chat.CustomSmileManager;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.data.impl.ConversationDataImpl;
import com.belrebex.qoffice.biz.login.data.impl.LoginDataImpl;
import com.belrebex.qoffice.biz.login.session.LoginGateway;
import com.belrebex.qoffice.biz.main.especially.EspeciallyDataSource;
import com.belrebex.qoffice.biz.main.especially.cache.EspeciallyMemberCache;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApi;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApiImpl;
import com.belrebex.qoffice.biz.openaccount.service.OpenAccountService;
import com.belrebex.qoffice.biz.openaccount.service.impl.OpenAccountServiceImpl;
import com.belrebex.qoffice.biz.persondetail.service.PersonDetailApi;
import com.belrebex.qoffice.biz.persondetail.service.PersonDetailApiImpl;
import com.belrebex.qoffice.biz.redpacket.data.RedPacketDataSource;
import com.belrebex.qoffice.biz.redpacket.data.RedPacketDataSourceImpl;
import com.belrebex.qoffice.biz.rolodex.data.RolodexSearchCallback;
import com.belrebex.qoffice.biz.rolodex.data.RolodexService;
import com.belrebex.qoffice.biz.rolodex.repository.RolodexRepository;
import com.belrebex.qoffice.biz.rolodex.repository.RolodexSearch;
import com.belrebex.qoffice.biz.umeet.phone.ContactSaver;
import com.belrebex.qoffice.biz.vote.api.VoteRemoteApi;
import com.belrebex.qoffice.biz.vote.api.impl.VoteRemoteServiceImpl;
import com.belrebex.qoffice.biz.workbench.data.CalendarRepository;
import com.belrebex.qoffice.biz.workbench.data.HolidayDataSource;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.data.MemoRepository;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleRepository;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository;
import com.belrebex.qoffice.biz.workbench.repository.CalendarDataSourceImpl;
import com.belrebex.qoffice.biz.workbench.repository.HolidayDataSourceImpl;
import com.belrebex.qoffice.biz.workbench.data.repository.MeetInviteRepository;
import com.belrebex.qoffice.biz.workbench.data.repository.MemoRepositoryImpl;
import com.belrebex.qoffice.biz.workbench.data.repository.TeamRemindRepositoryImpl;
import com.belrebex.qoffice.mail.MailCertService;
import com.belrebex.qoffice.upload.FileTransferRepo;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.salarynote.SalaryNoteGateway;
import com.belrebex.qoffice.salarynote.impl.SalaryNoteGatewayImpl;
import com.belrebex.qoffice.task.comment.TaskRemoteService;
import com.belrebex.qoffice.task.impl.TaskManagerImpl;
import com.belrebex.qoffice.userstatus.UserStatusRepository;
import com.belrebex.qoffice.userstatus.cache.UserStatusCacheRepository;
import com.belrebex.router.service.ChatApi;

public class AppDataManager {
    /**
     * Created by the first getInstance() call. Nothing in this class resets it, so after release()
     * the same holder object stays in use with its fields emptied.
     */
    private static AppDataManager instance;
    /**
     * Each field below caches one source, and null means it has not been built yet or was dropped
     * by release(). The declared types are interfaces or base types, while the getters decide
     * which concrete class is built.
     */
    private LoginGateway loginSource;
    private RedPacketDataSource redPacketSource;
    private MeetingInviteApi meetingInviteSource;
    private RoomApi meetingRoomSource;
    private TeamRemindRepository teamRemindSource;
    private CalendarRepository calendarSource;
    private CollectionDataSource collectionSource;
    private MailCertService fileTransferSource;
    private FrequentUsersService frequentUsersSource;
    private AppBadgeManager appBadgeSource;
    private UserStatusRepository userStatusSource;
    private ContactSearchRepository contactSearchSource;
    private VersionUpgradeRepository versionUpgradeSource;
    private AnnounceRemoteRepo announcementSource;
    private CloudContactsService cloudContactsSource;
    private ContactsRepository contactsDataSource;
    private SalaryNoteGateway salaryNoteSource;
    private TeamScheduleRepository teamScheduleSource;
    private ImDataModel imDataSource;
    private AdvRepository advertSource;
    private OpenAccountService openAccountSource;
    private OrgItemsQuery orgItemsSource;
    private ConversationManager recentGroupSource;
    private CustomSmileCallback customSmileSource;
    private PersonDetailApi personDetailSource;
    private EspeciallyDataSource especiallySource;
    private VoteRemoteApi voteDataSource;
    private ContactSaver umeetSource;
    private TaskRemoteService taskSource;
    private HolidayDataSource holidaySource;
    private FriendFacade friendsSource;
    private MemoRepository memoSource;
    private GroupCache groupCache;
    private OrgConfCache orgConfSource;
    private RolodexService rolodexSource;
    private RolodexSearchCallback rolodexSearchSource;
    private ShareContactsRepository shareContactsSource;

    /**
     * Builds a RolodexSearch on first call and caches it. release() nulls the field, so the first
     * call after release() returns a new object.
     */
    public RolodexSearchCallback getRolodexSearchSource() {
        if (rolodexSearchSource == null) {
            rolodexSearchSource = new RolodexSearch();
        }
        return rolodexSearchSource;
    }

    /**
     * Private, so getInstance() is the only way to obtain the holder.
     */
    private AppDataManager() {
    }

    /**
     * Creates the holder on the first call and returns that same object on every later call.
     */
    public static AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    /**
     * release() nulls this field, so a new RoomApiImpl is built on the next call after it.
     */
    public RoomApi getMeetingRoomSource() {
        if (meetingRoomSource == null) {
            meetingRoomSource = new RoomApiImpl();
        }
        return meetingRoomSource;
    }

    /**
     * release() nulls this field, so the first call after it builds a new ContactSearchRepository.
     */
    public ContactSearchRepository getContactSearchSource() {
        if (contactSearchSource == null) {
            contactSearchSource = new ContactSearchRepository();
        }
        return contactSearchSource;
    }

    /**
     * Holds a ShareContactsSyncer. release() only drops the reference and calls nothing on it,
     * unlike the contacts source, which it recycles first.
     */
    public ShareContactsRepository getShareContactsSource() {
        if (shareContactsSource == null) {
            shareContactsSource = new ShareContactsSyncer();
        }
        return shareContactsSource;
    }

    /**
     * Hands out a TaskManagerImpl under the TaskRemoteService type. release() drops it, so task
     * state is rebuilt on next use.
     */
    public TaskRemoteService getTaskSource() {
        if (taskSource == null) {
            taskSource = new TaskManagerImpl();
        }
        return taskSource;
    }

    public TeamRemindRepository getTeamRemindSource() {
        if (teamRemindSource == null) {
            teamRemindSource = new TeamRemindRepositoryImpl();
        }
        return teamRemindSource;
    }

    /**
     * Backed by teamScheduleSource, which release() does not clear, so the same
     * TeamScheduleRepository stays cached across release().
     */
    public TeamScheduleRepository getTeamScheduleSource() {
        if (teamScheduleSource == null) {
            // Fully qualified because the imported TeamScheduleRepository from the data package is
            // the declared type, and the class built here has the same simple name in the
            // repository package.
            teamScheduleSource = new com.belrebex.qoffice.biz.workbench.repository.TeamScheduleRepository();
        }
        return teamScheduleSource;
    }

    /**
     * Backed by versionUpgradeSource, which release() clears.
     */
    public VersionUpgradeRepository getVersionUpgradeSource() {
        if (versionUpgradeSource == null) {
            versionUpgradeSource = new VersionUpgradeRepository();
        }
        return versionUpgradeSource;
    }

    public PersonDetailApi getPersonDetailSource() {
        if (personDetailSource == null) {
            personDetailSource = new PersonDetailApiImpl();
        }
        return personDetailSource;
    }

    /**
     * Backed by userStatusSource. release() recycles it but keeps the field, so this getter keeps
     * returning that recycled instance.
     */
    public UserStatusRepository getUserStatusSource() {
        if (userStatusSource == null) {
            userStatusSource = new UserStatusCacheRepository();
        }
        return userStatusSource;
    }

    /**
     * Backed by salaryNoteSource, which release() clears.
     */
    public SalaryNoteGateway getSalaryNoteSource() {
        if (salaryNoteSource == null) {
            salaryNoteSource = new SalaryNoteGatewayImpl();
        }
        return salaryNoteSource;
    }

    /**
     * Caches the workbench repository in workbenchItemSource, which release() nulls.
     */
    public WorkbenchRepository getWorkbenchPageSource() {
        if (workbenchItemSource == null) {
            // Fully qualified for the same reason as the team schedule source: the imported
            // WorkbenchRepository is the declared type, and this class shares its simple name in
            // another package.
            workbenchItemSource = new com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository();
        }
        return workbenchItemSource;
    }

    /**
     * Declared after its getter. Java resolves instance fields anywhere in the class body, so this
     * order has no effect.
     */
    private WorkbenchRepository workbenchItemSource;

    /**
     * The cast holds because getImDataSource() only ever creates a ConversationDataImpl.
     * Conversations are reloaded, then the entries are refreshed for accountKey, then the
     * frequent users are loaded from storage if they never were. Calling this after release()
     * rebuilds the IM source and the frequent-users source through their getters.
     */
    public void onAccountChanged(String accountKey) {
        ((ConversationDataImpl) getImDataSource()).loadConversations();
        EntryManager.getInstance().refresh(accountKey);
        // The frequent-users step runs last, after conversations and entries have been refreshed
        // for the account.
        getFrequentUsersSource().loadFromStorage();
    }

    /**
     * Tears down session state in a fixed sequence. Global helpers go first, then the sources that
     * need recycle() or clear() before being dropped, then plain field resets, and last the
     * router's chat cache.
     */
    public void release() {
        // Resets the ServiceLocator, VolleyManager, EntryManager and PrefsHelper singletons before
        // touching this holder's own fields.
        ServiceLocator.getInstance().release();
        VolleyManager.getInstance().release();
        EntryManager.getInstance().release();
        PrefsHelper.getInstance().reset();

        // This goes through the getter, so a frequent-users source is created if none exists and is then
        // recycled. The field is recycled again and cleared further down.
        AppDataManager.getInstance().getFrequentUsersSource().recycle();
        // Recycled before the reference is dropped, so a later getContactsDataSource() call starts
        // from a new ContactsDataRepository.
        if (contactsDataSource != null) {
            contactsDataSource.recycle();
            contactsDataSource = null;
        }
        if (shareContactsSource != null) {
            shareContactsSource = null;
        }
        // The old model is cleared before it is dropped. The next getImDataSource() or
        // onAccountChanged() builds a new ConversationDataImpl.
        if (imDataSource != null) {
            imDataSource.clear();
            imDataSource = null;
        }
        // Cleared, then dropped, so getGroupSource() builds a new GroupDataImpl next time.
        if (groupCache != null) {
            groupCache.clear();
            groupCache = null;
        }

        // clearApps() runs on the old badge manager before it is dropped, and the later plain
        // reset of appBadgeSource then finds it already null.
        if (appBadgeSource != null) {
            appBadgeSource.clearApps();
            appBadgeSource = null;
        }

        if (frequentUsersSource != null) {
            frequentUsersSource.recycle();
            frequentUsersSource = null;
        }

        if (userStatusSource != null) {
            userStatusSource.recycle();
        }

        // Fields not reset here or above, such as advertSource, orgItemsSource,
        // personDetailSource, voteDataSource, announcementSource, orgConfSource and
        // teamScheduleSource, keep their instances across release().
        loginSource = null;
        redPacketSource = null;
        meetingInviteSource = null;
        meetingRoomSource = null;
        teamRemindSource = null;
        calendarSource = null;
        holidaySource = null;
        fileTransferSource = null;
        contactSearchSource = null;
        versionUpgradeSource = null;
        appBadgeSource = null;
        umeetSource = null;
        rolodexSource = null;
        rolodexSearchSource = null;
        cloudContactsSource = null;
        openAccountSource = null;
        // Unlike the plain resets around it, the friends source is recycled before it is dropped.
        if (friendsSource != null) {
            friendsSource.recycle();
            friendsSource = null;
        }
        taskSource = null;
        salaryNoteSource = null;
        workbenchItemSource = null;
        memoSource = null;
        collectionSource = null;
        customSmileSource = null;
        especiallySource = null;
        recentGroupSource = null;

        // chat service registered with the router under the "lingxi" key
        ChatApi chatApi = Router.getService(ChatApi.class, "lingxi");
        // The lookup result is checked for null, so the cache clear is skipped when nothing is
        // found for that key.
        if (chatApi != null) {
            chatApi.clearCache();
        }
    }

    public AnnounceRemoteRepo getAnnouncementSource() {
        if (announcementSource == null) {
            announcementSource = new AnnounceRemoteRepo();
        }
        return announcementSource;
    }

    /**
     * release() calls clearApps() on this instance and then drops it.
     */
    public AppBadgeManager getAppBadgeSource() {
        if (appBadgeSource == null) {
            appBadgeSource = new AppBadgeManager();
        }
        return appBadgeSource;
    }

    /**
     * Returns a CalendarDataSourceImpl under the CalendarRepository type. release() nulls it.
     */
    public CalendarRepository getCalendarSource() {
        if (calendarSource == null) {
            calendarSource = new CalendarDataSourceImpl();
        }
        return calendarSource;
    }

    /**
     * Returns a CollectionRepository under the CollectionDataSource type. release() nulls it.
     */
    public CollectionDataSource getCollectionDataSource() {
        if (collectionSource == null) {
            collectionSource = new CollectionRepository();
        }
        return collectionSource;
    }

    /**
     * release() recycles this instance and then drops it.
     */
    public ContactsRepository getContactsDataSource() {
        if (contactsDataSource == null) {
            contactsDataSource = new ContactsDataRepository();
        }
        return contactsDataSource;
    }

    /**
     * Returns a CloudContactRepository. release() nulls the field, so contacts from the cloud are
     * served by a fresh object afterwards.
     */
    public CloudContactsService getCloudContactsSource() {
        if (cloudContactsSource == null) {
            cloudContactsSource = new CloudContactRepository();
        }
        return cloudContactsSource;
    }

    /**
     * release() clears this instance and then drops it.
     */
    public ImDataModel getImDataSource() {
        if (imDataSource == null) {
            imDataSource = new ConversationDataImpl();
        }
        return imDataSource;
    }

    public AdvRepository getAdvertSource() {
        if (advertSource == null) {
            advertSource = new AdvRepositoryImpl();
        }
        return advertSource;
    }

    public OrgItemsQuery getOrgItemsSource() {
        if (orgItemsSource == null) {
            orgItemsSource = new OrgItemsDataSourceImpl();
        }
        return orgItemsSource;
    }

    /**
     * Stores a CustomSmileManager under the CustomSmileCallback type. release() drops it.
     */
    public CustomSmileCallback getCustomSmileSource() {
        if (customSmileSource == null) {
            customSmileSource = new CustomSmileManager();
        }
        return customSmileSource;
    }

    /**
     * Returns an EspeciallyMemberCache under the EspeciallyDataSource type. release() nulls it.
     */
    public EspeciallyDataSource getEspeciallyPageSource() {
        if (especiallySource == null) {
            especiallySource = new EspeciallyMemberCache();
        }
        return especiallySource;
    }

    /**
     * Backed by fileTransferSource. The instance is a FileTransferRepo used through the
     * MailCertService type, and release() clears it.
     */
    public MailCertService getFileTransferSource() {
        if (fileTransferSource == null) {
            fileTransferSource = new FileTransferRepo();
        }
        return fileTransferSource;
    }

    /**
     * onAccountChanged() calls loadFromStorage() on the object returned here, and release()
     * recycles and nulls it.
     */
    public FrequentUsersService getFrequentUsersSource() {
        if (frequentUsersSource == null) {
            frequentUsersSource = new FrequentContactsDataSource();
        }
        return frequentUsersSource;
    }

    /**
     * release() recycles this instance before dropping it.
     */
    public FriendFacade getFriendsSource() {
        if (friendsSource == null) {
            friendsSource = new FriendManagerImpl();
        }
        return friendsSource;
    }

    /**
     * Returns a GroupDataImpl under the GroupCache type. release() clears it and then drops it.
     */
    public GroupCache getGroupSource() {
        if (groupCache == null) {
            groupCache = new GroupDataImpl();
        }
        return groupCache;
    }

    /**
     * Backed by orgConfSource, which release() leaves in place.
     */
    public OrgConfCache getOrgConfSource() {
        if (orgConfSource == null) {
            orgConfSource = new OrgConfigImpl();
        }
        return orgConfSource;
    }

    /**
     * Returns a HolidayDataSourceImpl. release() nulls it.
     */
    public HolidayDataSource getHolidaySource() {
        if (holidaySource == null) {
            holidaySource = new HolidayDataSourceImpl();
        }
        return holidaySource;
    }

    /**
     * release() nulls this field, so a new LoginDataImpl is built after each release().
     */
    public LoginGateway getLoginSource() {
        if (loginSource == null) {
            loginSource = new LoginDataImpl();
        }
        return loginSource;
    }

    /**
     * Returns a MeetInviteRepository under the MeetingInviteApi type. release() nulls it.
     */
    public MeetingInviteApi getMeetingInviteSource() {
        if (meetingInviteSource == null) {
            meetingInviteSource = new MeetInviteRepository();
        }
        return meetingInviteSource;
    }

    /**
     * Returns a MemoRepositoryImpl. release() nulls it.
     */
    public MemoRepository getMemoSource() {
        if (memoSource == null) {
            memoSource = new MemoRepositoryImpl();
        }
        return memoSource;
    }

    /**
     * Returns an OpenAccountServiceImpl. release() nulls it.
     */
    public OpenAccountService getOpenAccountSource() {
        if (openAccountSource == null) {
            openAccountSource = new OpenAccountServiceImpl();
        }
        return openAccountSource;
    }

    /**
     * Builds a plain ContactSaver, the concrete class itself. release() drops it.
     */
    public ContactSaver getUmeetSource() {
        if (umeetSource == null) {
            umeetSource = new ContactSaver();
        }
        return umeetSource;
    }

    /**
     * Backed by recentGroupSource, which release() clears.
     */
    public ConversationManager getRecentGroupSource() {
        if (recentGroupSource == null) {
            recentGroupSource = new RecentGroupRepository();
        }
        return recentGroupSource;
    }

    /**
     * Returns a RedPacketDataSourceImpl. release() nulls it.
     */
    public RedPacketDataSource getRedPacketSource() {
        if (redPacketSource == null) {
            redPacketSource = new RedPacketDataSourceImpl();
        }
        return redPacketSource;
    }

    /**
     * release() nulls both this field and rolodexSearchSource, so both Rolodex objects are rebuilt
     * on next use.
     */
    public RolodexService getRolodexSource() {
        if (rolodexSource == null) {
            rolodexSource = new RolodexRepository();
        }
        return rolodexSource;
    }

    public VoteRemoteApi getVoteDataSource() {
        if (voteDataSource == null) {
            voteDataSource = new VoteRemoteServiceImpl();
        }
        return voteDataSource;
    }
}
