/*
 * Ties together the schema of 66 tables: createAllTables and dropAllTables call each DAO's static
 * createTable or dropTable, and the constructor registers the same DAO classes so their
 * configurations land in daoConfigMap. newSession then builds a DaoSession from that map over the
 * wrapped database, so registration in the constructor comes before any session exists. OpenHelper
 * creates every table when the database is first created, while DevOpenHelper answers a raised
 * version by dropping and recreating all tables, discarding stored rows. The helpers compare
 * SCHEMA_VERSION with the version recorded in the database to decide whether an upgrade runs.
 */
package com.belrebex.base.core.db.generator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds the open database and the configuration of each registered DAO; every DaoSession it
 * creates shares both.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the helpers and to AbstractDaoMaster; raising it makes the open helper call
     * onUpgrade the next time an existing database with a lower stored version is opened.
     */
    public static final int SCHEMA_VERSION = 62;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The DAOs listed here must match those registered in the constructor and dropped in
        // dropAllTables; a DAO registered but left out here has no table, so statements against it
        // fail.
        AppClickEntityDao.createTable(db, ifNotExists);
        AppInfoEntityDao.createTable(db, ifNotExists);
        AppOrderEntityDao.createTable(db, ifNotExists);
        BookMeetingRoomEntityDao.createTable(db, ifNotExists);
        CalendarEntityDao.createTable(db, ifNotExists);
        CloudDiskFileEntityDao.createTable(db, ifNotExists);
        CloudDiskSpaceEntityDao.createTable(db, ifNotExists);
        CollectionEntityDao.createTable(db, ifNotExists);
        CustomSmileEntityDao.createTable(db, ifNotExists);
        DealMessageDao.createTable(db, ifNotExists);
        EmojiMessageEntityDao.createTable(db, ifNotExists);
        GroupRobotEntityDao.createTable(db, ifNotExists);
        GroupSpaceFileEntityDao.createTable(db, ifNotExists);
        HolidayEntityDao.createTable(db, ifNotExists);
        JoinGroupEntityDao.createTable(db, ifNotExists);
        MeetingEntityDao.createTable(db, ifNotExists);
        MeetingRoomEntityDao.createTable(db, ifNotExists);
        MemoEntityDao.createTable(db, ifNotExists);
        OrderPhoneEntityDao.createTable(db, ifNotExists);
        OrgAnnouEntityDao.createTable(db, ifNotExists);
        OrgKeyEntityDao.createTable(db, ifNotExists);
        RecentFileEntityDao.createTable(db, ifNotExists);
        RemarkEntityDao.createTable(db, ifNotExists);
        RolodexGroupEntityDao.createTable(db, ifNotExists);
        ShareDepartmentDao.createTable(db, ifNotExists);
        ShareOrganizationDao.createTable(db, ifNotExists);
        ShareUserDao.createTable(db, ifNotExists);
        TeamRemarkEntityDao.createTable(db, ifNotExists);
        TeamRemindEntityDao.createTable(db, ifNotExists);
        TeamScheduleEntityDao.createTable(db, ifNotExists);
        TrailRecordEntityDao.createTable(db, ifNotExists);
        VoteEntityDao.createTable(db, ifNotExists);
        WorkCircleCommentEntityDao.createTable(db, ifNotExists);
        WorkCircleFeedEntityDao.createTable(db, ifNotExists);
        WorkbenchEntityDao.createTable(db, ifNotExists);
        AddressBookDao.createTable(db, ifNotExists);
        BCradInfoDao.createTable(db, ifNotExists);
        CloudContactDao.createTable(db, ifNotExists);
        CommentEntityDao.createTable(db, ifNotExists);
        ContactMatchedDao.createTable(db, ifNotExists);
        ConversationDao.createTable(db, ifNotExists);
        CustomAdvEntityDao.createTable(db, ifNotExists);
        // Issues the nine-column CREATE TABLE for CUSTOMIZE_ENTITY, which has no primary key.
        CustomizeEntityDao.createTable(db, ifNotExists);
        DepartmentDao.createTable(db, ifNotExists);
        EDUDepartmentDao.createTable(db, ifNotExists);
        EDUOrganizationDao.createTable(db, ifNotExists);
        EDUUserDao.createTable(db, ifNotExists);
        FrequentDao.createTable(db, ifNotExists);
        FriendEntityDao.createTable(db, ifNotExists);
        FriendReqEntityDao.createTable(db, ifNotExists);
        GroupDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
        GroupMessageDao.createTable(db, ifNotExists);
        MailAddressToNameDao.createTable(db, ifNotExists);
        NoteDao.createTable(db, ifNotExists);
        OpenAccountEntityDao.createTable(db, ifNotExists);
        OrganizationDao.createTable(db, ifNotExists);
        PhoneRecordDao.createTable(db, ifNotExists);
        PublicServiceDao.createTable(db, ifNotExists);
        RecentMailContactDao.createTable(db, ifNotExists);
        RolodexInfoDao.createTable(db, ifNotExists);
        SingleDao.createTable(db, ifNotExists);
        SingleMessageDao.createTable(db, ifNotExists);
        StepsDao.createTable(db, ifNotExists);
        TaskEntityDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Callers pass ifExists true when some tables may be absent, as DevOpenHelper does, so one
        // missing table does not throw and stop the remaining drops.
        AppClickEntityDao.dropTable(db, ifExists);
        AppInfoEntityDao.dropTable(db, ifExists);
        AppOrderEntityDao.dropTable(db, ifExists);
        BookMeetingRoomEntityDao.dropTable(db, ifExists);
        CalendarEntityDao.dropTable(db, ifExists);
        CloudDiskFileEntityDao.dropTable(db, ifExists);
        CloudDiskSpaceEntityDao.dropTable(db, ifExists);
        CollectionEntityDao.dropTable(db, ifExists);
        CustomSmileEntityDao.dropTable(db, ifExists);
        DealMessageDao.dropTable(db, ifExists);
        EmojiMessageEntityDao.dropTable(db, ifExists);
        GroupRobotEntityDao.dropTable(db, ifExists);
        GroupSpaceFileEntityDao.dropTable(db, ifExists);
        HolidayEntityDao.dropTable(db, ifExists);
        JoinGroupEntityDao.dropTable(db, ifExists);
        MeetingEntityDao.dropTable(db, ifExists);
        MeetingRoomEntityDao.dropTable(db, ifExists);
        MemoEntityDao.dropTable(db, ifExists);
        OrderPhoneEntityDao.dropTable(db, ifExists);
        OrgAnnouEntityDao.dropTable(db, ifExists);
        OrgKeyEntityDao.dropTable(db, ifExists);
        RecentFileEntityDao.dropTable(db, ifExists);
        RemarkEntityDao.dropTable(db, ifExists);
        RolodexGroupEntityDao.dropTable(db, ifExists);
        ShareDepartmentDao.dropTable(db, ifExists);
        ShareOrganizationDao.dropTable(db, ifExists);
        ShareUserDao.dropTable(db, ifExists);
        TeamRemarkEntityDao.dropTable(db, ifExists);
        TeamRemindEntityDao.dropTable(db, ifExists);
        TeamScheduleEntityDao.dropTable(db, ifExists);
        TrailRecordEntityDao.dropTable(db, ifExists);
        VoteEntityDao.dropTable(db, ifExists);
        WorkCircleCommentEntityDao.dropTable(db, ifExists);
        WorkCircleFeedEntityDao.dropTable(db, ifExists);
        WorkbenchEntityDao.dropTable(db, ifExists);
        AddressBookDao.dropTable(db, ifExists);
        BCradInfoDao.dropTable(db, ifExists);
        CloudContactDao.dropTable(db, ifExists);
        CommentEntityDao.dropTable(db, ifExists);
        ContactMatchedDao.dropTable(db, ifExists);
        ConversationDao.dropTable(db, ifExists);
        CustomAdvEntityDao.dropTable(db, ifExists);
        CustomizeEntityDao.dropTable(db, ifExists);
        DepartmentDao.dropTable(db, ifExists);
        EDUDepartmentDao.dropTable(db, ifExists);
        EDUOrganizationDao.dropTable(db, ifExists);
        EDUUserDao.dropTable(db, ifExists);
        FrequentDao.dropTable(db, ifExists);
        FriendEntityDao.dropTable(db, ifExists);
        FriendReqEntityDao.dropTable(db, ifExists);
        GroupDao.dropTable(db, ifExists);
        GroupMemberDao.dropTable(db, ifExists);
        GroupMessageDao.dropTable(db, ifExists);
        MailAddressToNameDao.dropTable(db, ifExists);
        NoteDao.dropTable(db, ifExists);
        OpenAccountEntityDao.dropTable(db, ifExists);
        OrganizationDao.dropTable(db, ifExists);
        PhoneRecordDao.dropTable(db, ifExists);
        PublicServiceDao.dropTable(db, ifExists);
        RecentMailContactDao.dropTable(db, ifExists);
        RolodexInfoDao.dropTable(db, ifExists);
        SingleDao.dropTable(db, ifExists);
        SingleMessageDao.dropTable(db, ifExists);
        StepsDao.dropTable(db, ifExists);
        TaskEntityDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database through DevOpenHelper, which drops and recreates
        // every table first if the stored version is lower than SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // Built over the writable database so sessions from it can insert, update and delete.
        DaoMaster daoMaster = new DaoMaster(db);
        // The session uses the Session identity scope, the default of the no-argument newSession.
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database so the rest of the code works through the Database
        // interface.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // The superclass keeps db and the schema version; each registerDaoClass call below adds
        // one DAO's configuration to daoConfigMap, which newSession later hands to DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppClickEntityDao.class);
        registerDaoClass(AppInfoEntityDao.class);
        registerDaoClass(AppOrderEntityDao.class);
        registerDaoClass(BookMeetingRoomEntityDao.class);
        registerDaoClass(CalendarEntityDao.class);
        registerDaoClass(CloudDiskFileEntityDao.class);
        registerDaoClass(CloudDiskSpaceEntityDao.class);
        registerDaoClass(CollectionEntityDao.class);
        registerDaoClass(CustomSmileEntityDao.class);
        registerDaoClass(DealMessageDao.class);
        registerDaoClass(EmojiMessageEntityDao.class);
        registerDaoClass(GroupRobotEntityDao.class);
        registerDaoClass(GroupSpaceFileEntityDao.class);
        registerDaoClass(HolidayEntityDao.class);
        registerDaoClass(JoinGroupEntityDao.class);
        registerDaoClass(MeetingEntityDao.class);
        registerDaoClass(MeetingRoomEntityDao.class);
        registerDaoClass(MemoEntityDao.class);
        registerDaoClass(OrderPhoneEntityDao.class);
        registerDaoClass(OrgAnnouEntityDao.class);
        registerDaoClass(OrgKeyEntityDao.class);
        registerDaoClass(RecentFileEntityDao.class);
        registerDaoClass(RemarkEntityDao.class);
        registerDaoClass(RolodexGroupEntityDao.class);
        registerDaoClass(ShareDepartmentDao.class);
        registerDaoClass(ShareOrganizationDao.class);
        registerDaoClass(ShareUserDao.class);
        registerDaoClass(TeamRemarkEntityDao.class);
        registerDaoClass(TeamRemindEntityDao.class);
        registerDaoClass(TeamScheduleEntityDao.class);
        registerDaoClass(TrailRecordEntityDao.class);
        registerDaoClass(VoteEntityDao.class);
        registerDaoClass(WorkCircleCommentEntityDao.class);
        registerDaoClass(WorkCircleFeedEntityDao.class);
        registerDaoClass(WorkbenchEntityDao.class);
        registerDaoClass(AddressBookDao.class);
        registerDaoClass(BCradInfoDao.class);
        registerDaoClass(CloudContactDao.class);
        registerDaoClass(CommentEntityDao.class);
        registerDaoClass(ContactMatchedDao.class);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(CustomAdvEntityDao.class);
        // Registers the DAO whose table holds CustomizeEntity rows; without this entry a session
        // would have no DAO for that entity.
        registerDaoClass(CustomizeEntityDao.class);
        registerDaoClass(DepartmentDao.class);
        registerDaoClass(EDUDepartmentDao.class);
        registerDaoClass(EDUOrganizationDao.class);
        registerDaoClass(EDUUserDao.class);
        registerDaoClass(FrequentDao.class);
        registerDaoClass(FriendEntityDao.class);
        registerDaoClass(FriendReqEntityDao.class);
        registerDaoClass(GroupDao.class);
        registerDaoClass(GroupMemberDao.class);
        registerDaoClass(GroupMessageDao.class);
        registerDaoClass(MailAddressToNameDao.class);
        registerDaoClass(NoteDao.class);
        registerDaoClass(OpenAccountEntityDao.class);
        registerDaoClass(OrganizationDao.class);
        registerDaoClass(PhoneRecordDao.class);
        registerDaoClass(PublicServiceDao.class);
        registerDaoClass(RecentMailContactDao.class);
        registerDaoClass(RolodexInfoDao.class);
        registerDaoClass(SingleDao.class);
        registerDaoClass(SingleMessageDao.class);
        registerDaoClass(StepsDao.class);
        registerDaoClass(TaskEntityDao.class);
        registerDaoClass(UserDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // db and daoConfigMap are inherited fields filled by the superclass constructor and the
        // registrations above; each call returns a separate session over them.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller chooses the identity scope, for example IdentityScopeType.None so the session
        // keeps no entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Records SCHEMA_VERSION as the version this helper expects; subclasses decide what
            // onUpgrade does.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as the two-argument constructor, but passes a cursor factory through to the
            // platform helper.
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a brand-new database, where no
            // table can exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        /**
         * Runs when the stored version is lower than SCHEMA_VERSION, for example 61 to 62; every
         * table is dropped and recreated empty however far apart the two versions are, so all
         * stored rows are lost.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String msg = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // ifExists true keeps the drops going when a table never existed under the old schema,
            // such as one first added in the new version.
            dropAllTables(db, true);
            // Recreates all 66 tables from the current DAO definitions through
            // OpenHelper.onCreate.
            onCreate(db);
        }
    }

}
