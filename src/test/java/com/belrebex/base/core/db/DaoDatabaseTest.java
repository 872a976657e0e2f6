/*
 * Runs the greenDAO layer on Robolectric. It covers opening an encrypted database per user,
 * storing and reading a user, replacing a conversation by its primary key, and updating through an
 * entity loaded from the session. It also upgrades a version 61 file to the current schema. Each
 * test uses its own file name. session.clear() empties the session's identity cache before a read,
 * so values come from the database and not from the object just written.
 */
package com.belrebex.base.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.entity.GroupRobotEntity;
import com.belrebex.base.core.db.generator.Conversation;
import com.belrebex.base.core.db.generator.DaoMaster;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.db.generator.UserDao;
import com.belrebex.component.AppContext;

import app.avatar.DatabaseOpener;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoDatabaseTest {

    @Before
    public void setUp() {
        AppContext.setApplication(RuntimeEnvironment.getApplication());
    }

    /** The steps of DatabaseManager.openSession, without the server host and the login. */
    private static DaoSession openSession(String userKey) {
        // The file name is "appdata" followed by the key, so key 45 opens the appdata45 file that
        // the upgrade test prepares by hand.
        return new DaoMaster(DatabaseOpener.openEncryptedDb("appdata" + userKey, userKey)).newSession();
    }

    @Test
    public void newDatabaseStoresAUserAndReadsItBack() {
        DaoSession session = openSession("42");
        User user = new User();
        user.setUid(42);
        user.setOrgId(7);
        user.setName("Ann");
        user.setEmail("ann@example.org");
        user.setIsLogin(true);
        long rowId = session.getUserDao().insert(user);

        session.clear();
        User back = session.getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.eq(42), UserDao.Properties.OrgId.eq(7)).unique();
        assertEquals(Long.valueOf(rowId), back.getId());
        assertEquals("Ann", back.getName());
        assertEquals("ann@example.org", back.getEmail());
        assertTrue(back.getIsLogin());
        // Mobile was never set, so it reads back as null.
        assertNull(back.getMobile());
    }

    @Test
    public void conversationIsKeyedByItsCid() {
        DaoSession session = openSession("43");
        Conversation first = new Conversation();
        first.setCid("2123");
        first.setName("old");
        session.getConversationDao().insertOrReplace(first);
        Conversation second = new Conversation();
        second.setCid("2123");
        second.setName("new");
        // Both carry cid "2123", so the second insertOrReplace overwrites the first row, leaving
        // one row with the later name.
        session.getConversationDao().insertOrReplace(second);

        session.clear();
        assertEquals(1, session.getConversationDao().count());
        assertEquals("new", session.getConversationDao().load("2123").getName());
    }

    @Test
    public void loadedActiveEntityUpdatesItsOwnRow() {
        DaoSession session = openSession("44");
        session.getDealMessageDao().insert(new DealMessage(9L, 1L, "c", "u", "before", 1, "", 5L, 5L, false, ""));

        session.clear();
        // An entity loaded through the session is attached to it, which lets update() write its
        // own row without calling the DAO.
        DealMessage loaded = session.getDealMessageDao().load(9L);
        loaded.setName("after");
        loaded.update();

        session.clear();
        assertEquals("after", session.getDealMessageDao().load(9L).getName());
    }

    @Test
    public void upgradeFromVersion61AddsTheRobotAppIdAndKeepsRows() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("appdata45");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Creates every table at the current schema, then swaps the robot table for its version 61
        // layout with one row, and marks the file as version 61.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        // GROUP_ROBOT_ENTITY as version 61 had it, before step 62 added APP_ID
        old.execSQL("DROP TABLE \"GROUP_ROBOT_ENTITY\"");
        old.execSQL("CREATE TABLE \"GROUP_ROBOT_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " \"ROBOT_ID\" TEXT, \"NAME\" TEXT, \"DESCRIBE\" TEXT, \"AVATAR\" TEXT, \"CREATE_ID\" TEXT,"
                + " \"GROUP_ID\" INTEGER NOT NULL, \"ORG_ID\" INTEGER NOT NULL, \"IS_OPEN\" INTEGER NOT NULL,"
                + " \"CREATE_TIME\" INTEGER NOT NULL, \"OPEN_TIME\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO \"GROUP_ROBOT_ENTITY\" (\"ROBOT_ID\", \"NAME\", \"GROUP_ID\", \"ORG_ID\","
                + " \"IS_OPEN\", \"CREATE_TIME\", \"OPEN_TIME\") VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"r1", "Bot", 5, 7, 1, 100, 200});
        old.setVersion(61);
        old.close();

        // Opening runs the upgrade: the version must reach SCHEMA_VERSION, the row must keep its
        // values with APP_ID null, and the new column must then accept writes.
        DaoSession session = openSession("45");
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) session.getDatabase().getRawDatabase()).getVersion());
        List<GroupRobotEntity> robots = session.getGroupRobotEntityDao().loadAll();
        assertEquals(1, robots.size());
        GroupRobotEntity robot = robots.get(0);
        assertEquals("r1", robot.getRobotId());
        assertEquals(5, robot.getGroupId());
        assertNull(robot.getAppId());

        robot.setAppId("app");
        session.getGroupRobotEntityDao().update(robot);
        session.clear();
        assertEquals("app", session.getGroupRobotEntityDao().load(robot.getId()).getAppId());
    }
}
