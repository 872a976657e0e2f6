/*
 * Hands out one shared instance of each local store and manager, each built on its getter's first
 * call and kept until release(). Most stores take the Handler from dbHandler(), which starts the
 * DatabaseManager thread first; others take no arguments, and two are built together with the
 * locator. Getters that build lazily are synchronized on the locator, so concurrent first calls
 * share one object. release() stops three contacts stores' threads, releases the DatabaseManager
 * and clears the singleton, so the next getInstance() starts with every field empty.
 */
package app.core.service.locator;

import com.belrebex.qoffice.biz.circle.data.store.CircleDbStore;
import com.belrebex.qoffice.biz.meetingroom.local.RoomDbCache;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.qoffice.appsearch.AppInfoStore;
import com.belrebex.qoffice.biz.im.chat.OrgAnnouncementCache;
import com.belrebex.qoffice.biz.im.chat.CustomSmileStore;
import com.belrebex.qoffice.biz.im.chat.DealMessageStore;
import com.belrebex.qoffice.biz.im.chat.EmojiChatStore;
import com.belrebex.qoffice.biz.im.chat.GroupMemberStore;
import com.belrebex.qoffice.biz.im.chat.GroupMessageCache;
import com.belrebex.qoffice.biz.im.chat.GroupRobotCache;
import com.belrebex.qoffice.biz.im.chat.GroupStore;
import com.belrebex.qoffice.biz.im.chat.SingleChatCache;
import com.belrebex.qoffice.biz.im.chat.SingleMessageStore;
import com.belrebex.qoffice.biz.advert.store.AdvDbHelper;
import com.belrebex.qoffice.biz.enterpriseserve.repository.cache.ServerInfoStore;
import com.belrebex.qoffice.biz.openaccount.service.OpenAccountStorage;
import com.belrebex.qoffice.biz.vote.api.VoteCache;
import com.belrebex.qoffice.biz.work.homepage.AppClickStore;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepository;
import com.belrebex.qoffice.biz.collection.cache.CollectionLocalCache;
import com.belrebex.qoffice.biz.contacts.cache.ContactsDbHelper;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileDb;
import com.belrebex.qoffice.biz.contacts.cache.ContactsDbManager;
import com.belrebex.qoffice.biz.contacts.cache.ContactsDbStore;
import com.belrebex.qoffice.biz.contacts.cache.FrequentDbStore;
import com.belrebex.qoffice.biz.contacts.cache.OrgKeyDbStore;
import com.belrebex.qoffice.biz.contacts.cache.PublicServiceStore;
import com.belrebex.qoffice.biz.contacts.cache.RemindDetailPresenter;
import com.belrebex.qoffice.biz.contacts.cache.RemarkStore;
import com.belrebex.qoffice.biz.friends.data.ContactMatchedStore;
import com.belrebex.qoffice.biz.friends.data.FriendLocalStore;
import com.belrebex.qoffice.biz.friends.data.FriendRequestStore;
import com.belrebex.qoffice.biz.rolodex.data.RolodexRepository;
import com.belrebex.qoffice.biz.workbench.data.CalendarDao;
import com.belrebex.qoffice.biz.workbench.data.HolidayDao;
import com.belrebex.qoffice.biz.workbench.data.MeetingDao;
import com.belrebex.qoffice.biz.workbench.data.MemoDao;
import com.belrebex.qoffice.biz.workbench.data.TeamRemarkDao;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindStore;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleStore;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchStore;
import com.belrebex.qoffice.task.comment.CommentRepository;
import com.belrebex.qoffice.task.comment.TaskDbCache;

/**
 * Process-wide holder of the per-user database session and of the stores and managers built on it.
 * Each is created once, on first use; release() drops them with the session when the user leaves.
 */
public class ServiceLocator {

    /**
     * volatile makes a locator built by one thread fully visible to threads that read it outside
     * the lock in getInstance().
     */
    private static volatile ServiceLocator instance;

    public static ServiceLocator getInstance() {
        // Double-checked: the unlocked test skips locking once built, and the second test inside
        // the lock keeps two first callers from each building a locator.
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    /**
     * Each field stays null until its getter's first call; release() does not reset the fields but
     * drops the whole locator.
     */
    private ContactsDbManager contactsDbManager;
    private ContactsDbHelper contactsDbHelper;
    private ContactsDbStore contactsDbStore;
    private FrequentDbStore frequentDbStore;
    private OrgKeyDbStore orgKeyDbStore;
    private PublicServiceStore publicServiceStore;
    private RemarkStore remarkStore;
    private FriendLocalStore friendLocalStore;
    private FriendRequestStore friendRequestStore;
    private ContactMatchedStore contactMatchedStore;
    private RolodexRepository rolodexRepository;
    private RemindDetailPresenter cloudContactStore;
    private CloudDiskRepository cloudDiskRepository;
    private CollectionLocalCache collectionLocalCache;
    private GroupSpaceFileDb groupSpaceDao;

    private ServiceLocator() {
    }

    /**
     * Called once for every handler-backed store built, and calls startThread before getHandler
     * each time.
     */
    private static android.os.Handler dbHandler() {
        DatabaseManager.getInstance().startThread();
        return DatabaseManager.getInstance().getHandler();
    }

    /** The company contacts: organizations, departments and users. */
    public synchronized ContactsDbManager getContactsDbManager() {
        // Built on the first call only; later calls return the same object for this locator's
        // life.
        if (contactsDbManager == null) {
            contactsDbManager = new ContactsDbManager(dbHandler());
        }
        return contactsDbManager;
    }

    /** The contacts that other organizations share with the user. */
    public synchronized ContactsDbHelper getContactsDbHelper() {
        // Shares the handler from dbHandler() like the other handler-backed stores; release() ends
        // its thread with stopThread().
        if (contactsDbHelper == null) {
            contactsDbHelper = new ContactsDbHelper(dbHandler());
        }
        return contactsDbHelper;
    }

    /** The school (EDU) contacts. */
    public synchronized ContactsDbStore getContactsDbStore() {
        // release() ends this one with quitThread(); the three contacts stores each have their own
        // stop method name.
        if (contactsDbStore == null) {
            contactsDbStore = new ContactsDbStore(dbHandler());
        }
        return contactsDbStore;
    }

    /**
     * Synchronized on the locator like every lazy getter, so a second thread waits and then sees
     * the store the first one built.
     */
    public synchronized FrequentDbStore getFrequentDbStore() {
        if (frequentDbStore == null) {
            frequentDbStore = new FrequentDbStore(dbHandler());
        }
        return frequentDbStore;
    }

    public synchronized OrgKeyDbStore getOrgKeyDbStore() {
        if (orgKeyDbStore == null) {
            orgKeyDbStore = new OrgKeyDbStore(dbHandler());
        }
        return orgKeyDbStore;
    }

    public synchronized PublicServiceStore getPublicServiceStore() {
        if (publicServiceStore == null) {
            publicServiceStore = new PublicServiceStore(dbHandler());
        }
        return publicServiceStore;
    }

    public synchronized RemarkStore getRemarkStore() {
        if (remarkStore == null) {
            remarkStore = new RemarkStore(dbHandler());
        }
        return remarkStore;
    }

    public synchronized FriendLocalStore getFriendLocalStore() {
        if (friendLocalStore == null) {
            friendLocalStore = new FriendLocalStore(dbHandler());
        }
        return friendLocalStore;
    }

    public synchronized FriendRequestStore getFriendRequestStore() {
        if (friendRequestStore == null) {
            friendRequestStore = new FriendRequestStore(dbHandler());
        }
        return friendRequestStore;
    }

    /** The cloud (backed-up) phone contacts. */
    public synchronized RemindDetailPresenter getCloudContactStore() {
        // Built on the DatabaseManager handler and not stopped by release().
        if (cloudContactStore == null) {
            cloudContactStore = new RemindDetailPresenter(dbHandler());
        }
        return cloudContactStore;
    }

    /** The business cards, their groups and scanned card images. */
    public synchronized RolodexRepository getRolodexRepository() {
        if (rolodexRepository == null) {
            rolodexRepository = new RolodexRepository(dbHandler());
        }
        return rolodexRepository;
    }

    public synchronized ContactMatchedStore getContactMatchedStore() {
        if (contactMatchedStore == null) {
            contactMatchedStore = new ContactMatchedStore(dbHandler());
        }
        return contactMatchedStore;
    }

    /** The cloud disk's stored files, spaces and recent files. */
    public synchronized CloudDiskRepository getCloudDiskRepository() {
        if (cloudDiskRepository == null) {
            cloudDiskRepository = new CloudDiskRepository(dbHandler());
        }
        return cloudDiskRepository;
    }

    /** The group spaces' stored files and their transfers. */
    public synchronized GroupSpaceFileDb getGroupSpaceDao() {
        if (groupSpaceDao == null) {
            groupSpaceDao = new GroupSpaceFileDb(dbHandler());
        }
        return groupSpaceDao;
    }

    public synchronized CollectionLocalCache getCollectionLocalCache() {
        if (collectionLocalCache == null) {
            // Built with no handler, so constructing it does not call dbHandler() or start the
            // DatabaseManager thread.
            collectionLocalCache = new CollectionLocalCache();
        }
        return collectionLocalCache;
    }

    // Chat: conversations, messages, groups, members and custom smileys.
    private EmojiChatStore chatStore;
    private SingleMessageStore singleMessageStore;
    private GroupMessageCache groupMessageStore;
    private GroupStore groupStore;
    private GroupMemberStore groupMemberStore;
    private CustomSmileStore customSmileStore;
    private SingleChatCache singleChatCache;
    private GroupRobotCache groupRobotCache;

    /** The stored conversations and message reactions. */
    public synchronized EmojiChatStore getChatStore() {
        if (chatStore == null) {
            // The chat stores below are all handler-backed, so building each one calls dbHandler()
            // again.
            chatStore = new EmojiChatStore(dbHandler());
        }
        return chatStore;
    }

    public synchronized SingleMessageStore getSingleMessageStore() {
        if (singleMessageStore == null) {
            singleMessageStore = new SingleMessageStore(dbHandler());
        }
        return singleMessageStore;
    }

    public synchronized GroupMessageCache getGroupMessageStore() {
        if (groupMessageStore == null) {
            groupMessageStore = new GroupMessageCache(dbHandler());
        }
        return groupMessageStore;
    }

    /** The stored groups. */
    public synchronized GroupStore getGroupManager() {
        if (groupStore == null) {
            groupStore = new GroupStore(dbHandler());
        }
        return groupStore;
    }

    public synchronized GroupMemberStore getGroupMemberManager() {
        if (groupMemberStore == null) {
            groupMemberStore = new GroupMemberStore(dbHandler());
        }
        return groupMemberStore;
    }

    /** The groups' robots. */
    public synchronized GroupRobotCache getGroupRobotCache() {
        if (groupRobotCache == null) {
            groupRobotCache = new GroupRobotCache(dbHandler());
        }
        return groupRobotCache;
    }

    /** The single chats' settings (mask, mute...). */
    public synchronized SingleChatCache getSingleChatCache() {
        if (singleChatCache == null) {
            singleChatCache = new SingleChatCache(dbHandler());
        }
        return singleChatCache;
    }

    public synchronized CustomSmileStore getCustomSmileStorage() {
        if (customSmileStore == null) {
            customSmileStore = new CustomSmileStore(dbHandler());
        }
        return customSmileStore;
    }

    private DealMessageStore dealMessageStore;

    /** The messages kept to deal with later. */
    public synchronized DealMessageStore getDealMessageStore() {
        if (dealMessageStore == null) {
            // Handler-backed like the chat stores; release() leaves it as built.
            dealMessageStore = new DealMessageStore(dbHandler());
        }
        return dealMessageStore;
    }

    /** The signed-in user's greenDAO session; null while no one is signed in. */
    public DaoSession getDaoSession() {
        // Not cached in a field and not synchronized: each call asks DatabaseManager, so after
        // release() it reports whatever DatabaseManager holds at that moment.
        return DatabaseManager.getInstance().getSession();
    }

    /**
     * Only contactsDbManager, contactsDbHelper and contactsDbStore are told to stop; every other
     * store stays as built and becomes unreachable through getInstance() once instance is cleared.
     */
    public synchronized void release() {
        // The null checks skip stores never built, so release() also works when nothing was used.
        if (contactsDbManager != null) {
            contactsDbManager.stopWorkerThread();
        }
        if (contactsDbHelper != null) {
            contactsDbHelper.stopThread();
        }
        if (contactsDbStore != null) {
            contactsDbStore.quitThread();
        }
        // Runs after the three contacts stores have been asked to stop their threads.
        DatabaseManager.getInstance().release();
        // The next getInstance() builds a fresh locator whose getters build new stores; callers
        // that kept this locator or its stores still hold the old objects.
        instance = null;
    }

    private AdvDbHelper advDbHelper;
    private AppClickStore appClickStore;
    private OpenAccountStorage openAccountStorage;
    private VoteCache voteCache;
    /**
     * Built together with the locator, so their getters need no null check or lock and return the
     * same object for this locator's life.
     */
    private final ServerInfoStore serverInfoStore = new ServerInfoStore();
    private final AppInfoStore appInfoStore = new AppInfoStore();
    private OrgAnnouncementCache orgAnnouncementCache;

    /** The organisations' announcements. */
    public synchronized OrgAnnouncementCache getAnnounceDao() {
        if (orgAnnouncementCache == null) {
            // Handler-backed; built on the first call and kept until the locator is dropped.
            orgAnnouncementCache = new OrgAnnouncementCache(dbHandler());
        }
        return orgAnnouncementCache;
    }

    /** The service tab's apps. */
    public ServerInfoStore getServerInfoStore() {
        return serverInfoStore;
    }

    /** The apps that the app search finds. */
    public AppInfoStore getAppInfoManager() {
        return appInfoStore;
    }

    /** The stored adverts. */
    public synchronized AdvDbHelper getAdvDbHelper() {
        if (advDbHelper == null) {
            // Built on the DatabaseManager handler like the chat stores.
            advDbHelper = new AdvDbHelper(dbHandler());
        }
        return advDbHelper;
    }

    /** The work page's app clicks and the app order made from them. */
    public synchronized AppClickStore getAppClickManager() {
        if (appClickStore == null) {
            appClickStore = new AppClickStore(dbHandler());
        }
        return appClickStore;
    }

    /** The subscribed open (service) accounts. */
    public synchronized OpenAccountStorage getOpenAccountManager() {
        if (openAccountStorage == null) {
            // Handler-backed; the same instance is returned until release() clears the locator.
            openAccountStorage = new OpenAccountStorage(dbHandler());
        }
        return openAccountStorage;
    }

    /** The votes. */
    public synchronized VoteCache getVoteCache() {
        if (voteCache == null) {
            voteCache = new VoteCache(dbHandler());
        }
        return voteCache;
    }

    // Workbench: schedules, calendars, holidays, meetings, memos, reminders, tasks and comments.
    private TaskDbCache taskDbCache;
    private CommentRepository commentRepository;
    private CalendarDao calendarDao;
    private HolidayDao holidayDao;
    private WorkbenchStore workbenchStore;
    private TeamRemarkDao teamRemarkDao;
    private TeamScheduleStore teamScheduleStore;
    private MeetingDao meetingDao;
    private MemoDao memoDao;
    private TeamRemindStore teamRemindStore;

    /** The cached tasks. */
    public synchronized TaskDbCache getTaskDbCache() {
        if (taskDbCache == null) {
            // The only store in this block that takes the handler from dbHandler().
            taskDbCache = new TaskDbCache(dbHandler());
        }
        return taskDbCache;
    }

    /** The cached comments of tasks and meetings. */
    public synchronized CommentRepository getCommentRepository() {
        if (commentRepository == null) {
            // From here to the end of the class every store is built with no arguments and never
            // calls dbHandler().
            commentRepository = new CommentRepository();
        }
        return commentRepository;
    }

    /** The shared calendars. */
    public synchronized CalendarDao getCalendarManager() {
        if (calendarDao == null) {
            // Built on the first call with no arguments and kept for this locator's life.
            calendarDao = new CalendarDao();
        }
        return calendarDao;
    }

    /** The public holidays. */
    public synchronized HolidayDao getHolidayManager() {
        if (holidayDao == null) {
            holidayDao = new HolidayDao();
        }
        return holidayDao;
    }

    /** The workbench's day items. */
    public synchronized WorkbenchStore getWorkbenchStore() {
        if (workbenchStore == null) {
            workbenchStore = new WorkbenchStore();
        }
        return workbenchStore;
    }

    /** The remarks of team schedules. */
    public synchronized TeamRemarkDao getTeamRemarkDao() {
        if (teamRemarkDao == null) {
            teamRemarkDao = new TeamRemarkDao();
        }
        return teamRemarkDao;
    }

    /** The team schedules. */
    public synchronized TeamScheduleStore getTeamScheduleStore() {
        if (teamScheduleStore == null) {
            // Each workbench getter is synchronized, so two first callers receive the same store.
            teamScheduleStore = new TeamScheduleStore();
        }
        return teamScheduleStore;
    }

    /** The meeting invites. */
    public synchronized MeetingDao getMeetInviteDao() {
        if (meetingDao == null) {
            meetingDao = new MeetingDao();
        }
        return meetingDao;
    }

    /** The personal memos. */
    public synchronized MemoDao getMemoDao() {
        if (memoDao == null) {
            memoDao = new MemoDao();
        }
        return memoDao;
    }

    /** The team reminders. */
    public synchronized TeamRemindStore getTeamRemindDao() {
        if (teamRemindStore == null) {
            teamRemindStore = new TeamRemindStore();
        }
        return teamRemindStore;
    }

    // Meeting rooms and the work circle.
    private RoomDbCache roomDbCache;
    private CircleDbStore circleDbStore;

    /** The cached meeting rooms and bookings. */
    public synchronized RoomDbCache getRoomDbCache() {
        if (roomDbCache == null) {
            // Built with no arguments on the first call; release() neither stops it nor resets it.
            roomDbCache = new RoomDbCache();
        }
        return roomDbCache;
    }

    /** The cached work circle feeds and comments. */
    public synchronized CircleDbStore getWorkCircleManager() {
        if (circleDbStore == null) {
            // Last lazy store; like the others it lives as long as this locator instance.
            circleDbStore = new CircleDbStore();
        }
        return circleDbStore;
    }
}
