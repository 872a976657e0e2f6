/*
 * Drives the contacts features end to end under Robolectric against an AaceStubServer started for
 * each test. setUp points AaceConfig at that server, clears the session singletons, signs one user
 * into two orgs through SignedInUser, waits for the org sync and the search index, makes ORG
 * current and seeds three colleagues through the contacts db manager's sync. Each test then works
 * screens, dialogs, broadcasts or a content provider and checks views, started intents, toasts,
 * preferences and repositories. The static helpers poll the main looper (await, idle), flush the
 * index thread (drainIndex, sync) and find or tap list rows by their shown text. tearDown signs
 * out before it stops the server.
 */
package com.belrebex.qoffice.biz.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.db.generator.UserDao;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.core.eventbus.EventContactsIndexEnd;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.contacts.OrgDepartmentUser;
import com.belrebex.protocol.friendcenter.FriendCenterClient;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.contacts.callingcard.CallingCardDialog;
import com.belrebex.qoffice.biz.contacts.cloudcontact.CloudContactSyncer;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactSearchLoader;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactSearchRepository;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactsDataRepository;
import com.belrebex.qoffice.biz.contacts.data.impl.ServiceSearcher;
import com.belrebex.qoffice.biz.contacts.data.impl.VersionCache;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.mycard.NewMyCardActivity;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.friends.FriendsSearchActivity;
import com.belrebex.qoffice.biz.friends.NewFriendsActivity;
import com.belrebex.qoffice.biz.friends.VerificationActivity;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.impression.ImpressionActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.MoreJobsTest;
import com.belrebex.qoffice.biz.im.ImJobsTest;
import com.belrebex.qoffice.biz.admin.ui.AddOrEditDeptmentActivity;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.im.SelectMemberActivity;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.contacts.fragment.MyFriendsFragment;
import com.belrebex.qoffice.biz.main.SelectOrgActivity;
import com.belrebex.qoffice.biz.rolodex.ActCardEditActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.setting.activity.ContactsSettingActivity;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.base.core.widget.timepicker.TimeStrings;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminOrgStructActivity;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.open.ui.PickAreaActivity;
import com.belrebex.qoffice.biz.open.ui.PickIndustryActivity;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.qoffice.biz.contacts.cache.FrequentUsersService;
import com.belrebex.qoffice.biz.main.frequent.FrequentListActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonRemarkActivity;
import com.belrebex.qoffice.biz.persondetail.activity.UpdateFriendFieldActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchJobsTest;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

import app.contacts.index.entry.SearchThread;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The contacts area's jobs through the program's own application: a user signed in through the
 * login screen's password sign-in (it ends in AccountManager's login success), an org saved through the contacts db manager's save and sync
 * paths (which also feed the search index), against the AACE stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * Org ids given to addUser for the signed-in user. setUp makes ORG current, and only ORG gets
     * the seeded colleagues; OTHER_ORG's members come from the server's sync alone.
     */
    static final long ORG = 7L;
    /**
     * Department ids inside ORG. The seeded rows are filed under ROOT and SALES, and the structure
     * tests read them back as the top department and its "Sales" child.
     */
    static final long ROOT = 1L;
    static final long SALES = 2L;
    static final long OTHER_ORG = 8L;
    /**
     * Both the signed-in user's login and the mobile on her seeded row, so a search or call by
     * this number resolves to her own uid.
     */
    static final String PHONE = "13800138000";
    /**
     * A new server per test, so users, friendships and orgs added by one test never reach the
     * next; tearDown stops it.
     */
    private AaceStubServer server;
    /**
     * The uid the server assigned to PHONE, parsed once so that the seeded row, the friend calls
     * and the preferences file name all use the same number.
     */
    private long myUid;

    @Before
    public void setUp() throws Exception {
        // The port actually bound is read back and passed through a system property; resetting
        // AaceConfig after setting it makes the sign-in below connect to this test's server rather
        // than an earlier one's.
        server = new AaceStubServer(0).start();
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        AaceConfig.getInstance().reset();
        // The session lives in singletons that outlast one test's application.
        UserSession.getInstance().reset();
        // Preferences and the version cache are also process-wide, so values kept by an earlier
        // test would otherwise decide what this test's screens load.
        PrefsHelper.getInstance().reset();
        VersionCache.instance.clearCache();
        // So does EventBus's main-thread poster: when an earlier test ended with a delivery queued
        // on the main looper, which the test's end dropped, it waits for that message for good and
        // delivers nothing to the screens; one more message lets it deliver again.
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        // The field is private to EventBus, so reflection has to open it; if the library renamed
        // it, getDeclaredField would throw NoSuchFieldException and every test would fail in
        // setUp.
        poster.setAccessible(true);
        Handler mainPoster = (Handler) poster.get(EventBus.getDefault());
        // An empty message from the poster's own handler is enough: the handler only needs one
        // message on this test's main looper to start draining its queue again.
        mainPoster.sendMessage(mainPoster.obtainMessage());
        // The signed-in user belongs to both orgs, while the second user belongs to OTHER_ORG
        // only, so OTHER_ORG's department lists both and ORG lists only the seeded colleagues.
        String uid = server.addUser(PHONE, "Li Lei", "secret-1", ORG, OTHER_ORG);
        server.addUser("13700000005", "Wang Wu", "secret-5", OTHER_ORG);
        myUid = Long.parseLong(uid);
        // The password sign-in of the login screen: it ends in AccountManager's login success,
        // which starts the org sync; it ends with the user in both orgs of the stand-in.
        SignedInUser.signIn(PHONE, "secret-1");
        // The account's uid must equal the one the server returned, otherwise the seeded rows
        // built from myUid would belong to a different person.
        assertEquals(uid, AccountManager.getInstance().getUid());
        // findUserVosByUid returns one row per org membership, so a size of 2 means both orgs have
        // synced; canSyncNow turning false is the second condition, and only then is the index
        // flushed.
        await(() -> ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(myUid).size() == 2
                && !((ContactsDataRepository) AppDataManager.getInstance().getContactsDataSource()).canSyncNow());
        // Flushing after the sync's own index work keeps search results from OTHER_ORG complete
        // before any test searches.
        drainIndex();
        // Set before saveOrg so that ORG is the current org for every test; the search-order test
        // switches it later.
        AccountManager.getInstance().setCurrentOrgId(ORG);
        saveOrg();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Signs out first, so that no token login of this user reaches the next test's server.
        SignedInUser.signOut();
        // The server stops only after the sign-out, so a sign-out call still has a server to talk
        // to.
        server.stop();
        // Resetting again drops the settings that point at the stopped server's port.
        AaceConfig.getInstance().reset();
    }

    /**
     * Builds a row in ORG as the org sync stores it; callers move it with setOrgId when they need
     * OTHER_ORG. Pinyin and initials are given explicitly because the search index matches on them
     * as well as on the name and mobile.
     */
    static User user(long uid, long dept, String name, String mobile, String pinyin, String initials) {
        User u = new User();
        u.setUid(uid);
        u.setOrgId(ORG);
        u.setDepartmentId(dept);
        u.setName(name);
        u.setMobile(mobile);
        u.setPinyin(pinyin);
        u.setShortPinyin(initials);
        return u;
    }

    /** Adds two colleagues to the synced org (its departments come from the stand-in) the way the org sync does. */
    private void saveOrg() throws Exception {
        // Uid 1002 and 1003 share the initials "ZS", so one initials search must return two rows;
        // the signed-in user is filed under ROOT and the other two under SALES.
        List<User> insert = new ArrayList<>(Arrays.asList(
                user(myUid, ROOT, "Li Lei", PHONE, "lilei", "LL"),
                user(1002, SALES, "Zhang San", "13911112222", "zhangsan", "ZS"),
                user(1003, SALES, "Zhao Si", "13733334444", "zhaosi", "ZS")));
        // The signed-in user and Zhao Si are in the short-number network.
        insert.get(0).setVirtualCode("88");
        // Only rows 0 and 2 get a short number. Since the short-number list test expects only row
        // 2's colleague, the list must leave out the signed-in user even though she has one.
        insert.get(0).setVirtualCellPhone("6600");
        insert.get(2).setVirtualCode("88");
        insert.get(2).setVirtualCellPhone("6601");
        // The manager fills the result list with one entry per inserted row, so three rows in give
        // three back.
        assertEquals(3, sync(ORG, insert, new ArrayList<>()).size());
    }

    /** One org sync step of the contacts db manager: inserts and deletes, then the index update. */
    static List<User> sync(long orgId, List<User> insert, List<User> delete) throws Exception {
        ArrayList<User> result = new ArrayList<>();
        // Only the id is set on the OrgVo; the db manager keys the whole step by it.
        OrgVo orgVo = new OrgVo();
        orgVo.setId(orgId);
        // Registered before syncOrgContacts is called, so an index-end event posted during the
        // call is not lost.
        IndexEndListener indexEnd = new IndexEndListener();
        EventBus.getDefault().register(indexEnd);
        // Departments and department-user links are passed empty, so the departments already
        // stored from the server's sync stay as they are; result is filled by the manager.
        ServiceLocator.getInstance().getContactsDbManager().syncOrgContacts(orgVo, new ArrayList<>(), result,
                insert, delete, new ArrayList<OrgDepartmentUser>());
        // The sync ends when the search index has taken the new users.
        await(() -> indexEnd.done.getCount() == 0 && result.size() >= insert.size());
        // Flushes any index work queued after the end event, so a search right after sync sees the
        // final state.
        drainIndex();
        // The listener's latch counts down once, so unregistering keeps a later event from
        // reaching a latch that has no more use.
        EventBus.getDefault().unregister(indexEnd);
        return result;
    }

    /** Waits until the search index has done what was handed to it so far. */
    static void drainIndex() throws InterruptedException {
        CountDownLatch indexed = new CountDownLatch(1);
        // The latch opens only when SearchThread runs this task; the ten-second limit turns a
        // stuck index thread into a failed assertion instead of a hung build.
        SearchThread.getInstance().post(indexed::countDown);
        assertTrue(indexed.await(10, TimeUnit.SECONDS));
    }

    /**
     * Public with a public onEvent method because this EventBus version finds subscriber methods
     * by that name and calls only public ones.
     */
    public static class IndexEndListener {
        /**
         * A latch of one: the first index-end event after registration ends the wait, and later
         * ones change nothing.
         */
        final CountDownLatch done = new CountDownLatch(1);

        public void onEvent(EventContactsIndexEnd event) {
            done.countDown();
        }
    }

    static void idle() {
        // Runs only the tasks already due on the main looper; the clock does not move, so delayed
        // posts wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Every wait in this class goes through SignedInUser.waitFor, so the main looper is driven
        // the same way between polls.
        SignedInUser.waitFor(condition::getAsBoolean);
    }

    /**
     * Keeps the results' order, so assertEquals on the returned list also checks ranking; a result
     * without a userVo, such as a service hit, would throw here.
     */
    private static List<String> names(List<SearchResult> results) {
        List<String> names = new ArrayList<>();
        for (SearchResult r : results) {
            names.add(r.userVo.name);
        }
        return names;
    }

    @Test
    public void searchFindsContactsByNamePinyinInitialsAndPhone() throws Exception {
        // One loader for all keywords, with reset before each new search so state kept from the
        // previous keyword is dropped.
        ContactSearchLoader loader = new ContactSearchLoader();
        // Only ORG is searched, so OTHER_ORG's users cannot match even when their pinyin does.
        List<Long> orgs = Collections.singletonList(ORG);
        assertEquals(Arrays.asList("Zhang San"), names(loader.search(orgs, false, "zhangsan", 20)));
        loader.reset();
        // "zs" matches the shortPinyin "ZS" of both SALES colleagues; the assertion ignores their
        // order and checks only that both are present.
        List<String> byInitials = names(loader.search(orgs, false, "zs", 20));
        assertEquals(2, byInitials.size());
        assertTrue(byInitials.containsAll(Arrays.asList("Zhang San", "Zhao Si")));
        loader.reset();
        // "3333" is a substring of exactly one seeded mobile, 13733334444, so a number search
        // matches anywhere in the number, not only at its start.
        List<SearchResult> byPhone = loader.search(orgs, false, "3333", 20);
        assertEquals(Arrays.asList("Zhao Si"), names(byPhone));
        // The result carries the department path as parent and child names joined by a hyphen,
        // built from ROOT's and SALES's names.
        assertEquals("Head office-Sales", byPhone.get(0).userVo.departName);
        loader.reset();
        // That pinyin belongs to the user who is only in OTHER_ORG, so the empty result shows the
        // org list limits the search.
        assertTrue(loader.search(orgs, false, "wangwu", 20).isEmpty());

        // The public service numbers, loaded as their contacts tab loads them, are each found by number, not only the last indexed
        List<ServiceVO> services = new ArrayList<>();
        // The callback fills the list on whichever thread the source uses; the await below polls
        // until both services have arrived from the server.
        AppDataManager.getInstance().getCloudContactsSource().loadServices(new DataCallback<List<ServiceVO>>() {
            @Override
            public void onDataReceived(List<ServiceVO> data) {
                services.addAll(data);
            }

            @Override
            public void onException(int code, String message) {
            }
        });
        await(() -> services.size() == 2);
        // The number keyword has to find its own service among the two loaded; the second argument
        // is passed as the callers pass it.
        List<SearchResult> police = new ServiceSearcher().searchServices("110", 6);
        assertEquals(1, police.size());
        assertEquals("Police", police.get(0).serviceVo.subService);
    }

    /** The texts of every row that the list shows, laid out as on screen. */
    static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        // A null adapter gives an empty list rather than an exception, so this can be polled
        // before the screen has loaded; header views are included, since ListView hands back the
        // header-wrapping adapter.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no convertView, so the texts are those the adapter
            // binds now, not those of recycled views.
            collectTexts(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    static void collectTexts(View view, List<String> texts) {
        // Only each TextView's own visibility is checked; a visible TextView inside a GONE group
        // is still collected, because groups are walked without looking at their visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the row of the org list that shows name. */
    public static void tapOrg(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item is cast to OrganizationVo, so the list must hold only org rows; another
            // item type would throw ClassCastException.
            if (((OrganizationVo) list.getAdapter().getItem(i)).name.equals(name)) {
                // The position is passed as the id too, since the test has no other id to give;
                // the click listener receives the view built for that position.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // The tap's follow-up work is posted to the main looper, so it runs here before
                // the caller checks the screen.
                idle();
                return;
            }
        }
        // The failure lists every shown text, so a renamed org shows up in the message.
        throw new AssertionError(name + " not in " + rowTexts(list));
    }

    @Test
    public void signInSyncsTheUsersOrgsAndSelectOrgSwitchesBetweenThem() throws Exception {
        // Opens department 1 of OTHER_ORG directly; its members come only from the server's sync
        // in setUp, not from saveOrg.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgStructActivity.class)
                .putExtra("orgId", OTHER_ORG).putExtra("departmentId", 1L).putExtra("name", "Board");
        OrgStructActivity board = Robolectric.buildActivity(OrgStructActivity.class, intent).setup().get();
        ListView members = board.findViewById(R.id.listview);
        await(() -> rowTexts(members).contains("Wang Wu"));
        assertTrue(rowTexts(members).contains("Li Lei"));

        // Each pair is an org name to tap and the id it must make current; the first step switches
        // away from ORG and the second switches back.
        for (String[] step : new String[][]{{"Globex", "8"}, {"Acme", "7"}}) {
            SelectOrgActivity select = Robolectric.buildActivity(SelectOrgActivity.class).setup().get();
            ListView orgs = select.findViewById(R.id.select_list);
            // Two rows, one per org the server gave the signed-in user.
            assertEquals(2, orgs.getAdapter().getCount());
            tapOrg(orgs, step[0]);
            // The picker closes itself on the tap, and the new current id and organization are set
            // by then.
            assertTrue(select.isFinishing());
            assertEquals(Long.parseLong(step[1]), AccountManager.getInstance().getCurrentOrgId());
            assertEquals(step[0], AccountManager.getInstance().getCurrentOrganization().name);
        }
    }

    /** The contacts settings, open when an org sync ends, show that sync's time and keep it. */
    @Test
    public void theContactsSettingsOpenWhenTheOrgSyncEndsShowAndKeepItsTime() throws Exception {
        ContactsSettingActivity screen = Robolectric.buildActivity(ContactsSettingActivity.class).setup().get();
        // Taken before the event is posted, so the time the screen keeps must be this instant or
        // later.
        long end = System.currentTimeMillis();
        EventBus.getDefault().post(new EventOrgLoaded());
        idle();
        // The settings are kept as JSON under "contactsSetting"; reading them back checks storage,
        // not only the screen.
        long kept = ((ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class)).getLastUpdateTime();
        assertTrue(kept >= end);
        // The shown text must be the format string filled with the kept time, so the screen and
        // the preference agree to the minute format.
        assertEquals(screen.getString(R.string.setting_contacts_upgrade_tips, DateTimeUtils.formatShortDateTime(kept)),
                ((TextView) screen.findViewById(R.id.tvContactsUpgradeTime)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void atAPhonesSizeTheContactsTabShowsTheOrgAndATapOpensItsDepartments() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_contacts).performClick();
        // The tab's first open asks for Caller ID: its words show, and a finger on Close dismisses it.
        await(() -> ShadowDialog.getLatestDialog() instanceof CallingCardDialog);
        Dialog callerId = ShadowDialog.getLatestDialog();
        // Lets the dialog lay out, so the title's width and height below are its real measured
        // size.
        idle();
        TextView title = callerId.findViewById(R.id.dialog_title);
        assertEquals(main.getString(R.string.call_phone_title), title.getText().toString());
        assertTrue("title " + title.getWidth() + "x" + title.getHeight(),
                title.getWidth() > 0 && title.getHeight() > 0);
        WorkbenchJobsTest.tap(callerId, callerId.findViewById(R.id.fi_close));
        assertFalse(callerId.isShowing());
        // The flag kept after Close is what keeps the dialog from asking again.
        assertTrue(PrefsHelper.getInstance().getBoolean("main_float_not_ask_1"));
        // A lambda can only write to effectively final locals, so the array carries the found
        // views out of the polling block.
        View[] acme = new View[2]; // the org's row and the name that it shows
        await(() -> {
            ViewGroup orgs = main.findViewById(R.id.dept_layout);
            // The layout may still be empty or missing while the tab loads, so a null group ends
            // the loop and the poll tries again.
            for (int i = 0; orgs != null && i < orgs.getChildCount(); i++) {
                View name = orgs.getChildAt(i).findViewById(R.id.org_name_tv);
                if (name != null && "Acme".equals(((TextView) name).getText().toString())) {
                    acme[0] = orgs.getChildAt(i);
                    acme[1] = name;
                }
            }
            return acme[0] != null;
        });
        // on the screen: laid out inside the window, not squeezed to nothing by the views around it
        assertTrue(acme[1].getGlobalVisibleRect(new Rect()));
        acme[0].performClick();
        // The row click only starts an intent under Robolectric, so the test builds the started
        // activity itself from that intent.
        OrgStructActivity org = Robolectric.buildActivity(OrgStructActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView departments = org.findViewById(R.id.listview);
        await(() -> rowTexts(departments).contains("Head office"));
        // The department list must also have visible area at this screen size, not just hold the
        // row.
        assertTrue(departments.getGlobalVisibleRect(new Rect()));

        // A finger on the tab's search bar opens the search screen: its six-tab strip scrolls, so each label reads whole
        // (a fixed strip wraps or cuts four of them at this size; text isn't measured as drawn in this class's sandbox).
        WorkbenchJobsTest.tap(main, main.findViewById(R.id.search_layout));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Written out in full because the imported TabLayout is the app's own widget of the same
        // simple name.
        com.google.android.material.tabs.TabLayout strip = search.findViewById(R.id.tab_layout);
        assertEquals(com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE, strip.getTabMode());
        // and the hits' list has the room below: the find panel, empty here, is hidden with its list
        assertFalse(search.findViewById(R.id.search_find_list).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sixColleaguesOpenedFromSearchHitsAllShowInTheHistoryAndAFingerOnOneOpensHim() throws Exception {
        String[] names = {"Ann", "Bob", "Cai", "Dan", "Eva", "Fay"};
        List<User> insert = new ArrayList<>();
        // Uids 1010 to 1015, mobiles "13911110000" to "13911110005", pinyin the lowercased name
        // and initials its first letter, e.g. "Cai" gives "cai" and "C".
        for (int i = 0; i < names.length; i++) {
            insert.add(user(1010 + i, SALES, names[i], "1391111000" + i, names[i].toLowerCase(), names[i].substring(0, 1)));
        }
        sync(ORG, insert, new ArrayList<>());
        drainIndex();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        TextView box = search.findViewById(R.id.et_search);
        ListView hits = search.findViewById(R.id.global_search_listview);
        for (String name : names) {
            box.setText(name);
            // The screen searches a short time after typing, so the clock is moved past that delay
            // before polling for hits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            await(() -> ImJobsTest.shown(hits, name) != null);
            WorkbenchJobsTest.tapRow(search, ImJobsTest.shown(hits, name));
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by its own tap.
            assertEquals(name, shadowOf(search).getNextStartedActivity().getStringExtra("NAME"));
        }
        // the emptied box shows the history: its two kept lines hold all six tags
        box.setText("");
        idle();
        com.belrebex.core.widget.tagview.FlowLayoutIconView<?> history = search.findViewById(R.id.flow_user_history);
        // Six tags fitting in two lines at this width is the layout rule under test; the message
        // shows the lines if it breaks.
        assertTrue(history.getLines().toString(), history.getLines().size() <= 2);
        for (String name : names) {
            assertTrue(name, ImJobsTest.shown(history, name) != null);
        }
        // A tag tapped in the history opens that person's detail, as a hit tapped in the list did.
        WorkbenchJobsTest.tap(search, ImJobsTest.shown(history, "Cai"));
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Cai", opened.getStringExtra("NAME"));
    }

    @Test
    public void orgStructureListsSubDepartmentsAndMembersOfADepartment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgStructActivity.class)
                .putExtra("orgId", ORG).putExtra("departmentId", ROOT).putExtra("name", "Head office");
        OrgStructActivity screen = Robolectric.buildActivity(OrgStructActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // Polls for the sub-department row, which appears only once the screen's load has
        // finished.
        await(() -> rowTexts(list).contains("Sales"));
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("Sales"));
        assertTrue(rows.toString(), rows.contains("Li Lei"));
        // SALES members are not listed on ROOT's screen, so a department shows its direct members
        // and its child departments, not everyone below it.
        assertFalse(rows.toString(), rows.contains("Zhang San"));
    }

    @Test
    public void tappingAColleagueOpensHisDetailWithNameAndPhone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgStructActivity.class)
                .putExtra("orgId", ORG).putExtra("departmentId", SALES).putExtra("name", "Sales");
        OrgStructActivity screen = Robolectric.buildActivity(OrgStructActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        await(() -> rowTexts(list).contains("Zhang San"));
        // The loop keeps the last matching position; rows that are departments have no userVo and
        // are skipped.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof OrgViewItem && ((OrgViewItem) item).userVo != null
                    && "Zhang San".equals(((OrgViewItem) item).userVo.name)) {
                position = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        // The tap opens the detail through an intent, which the test then starts itself.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), detail.getComponent().getClassName());

        PersonDetailActivity person = Robolectric.buildActivity(PersonDetailActivity.class, detail).setup().get();
        List<String> texts = new ArrayList<>();
        await(() -> {
            // Cleared on every poll, so the list holds only what the detail shows now, not texts
            // from earlier passes.
            texts.clear();
            collectTexts(person.getWindow().getDecorView(), texts);
            return texts.contains("13911112222");
        });
        assertTrue(texts.toString(), texts.contains("Zhang San"));
        assertTrue(texts.toString(), texts.contains("13911112222"));
    }

    /** A label tapped on a colleague's impressions while offline is not given: the screen says the network failed and shows the label as before. */
    @Test
    public void aLabelTappedOfflineOnAColleaguesImpressionsShowsTheErrorAndStaysNotGiven() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the impressions of uid 1002 in ORG; start only queues the intent on the host.
        ImpressionActivity.start(host, ORG, "1002");
        ImpressionActivity impressions = Robolectric.buildActivity(ImpressionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView labels = impressions.findViewById(R.id.impression_list);
        // RecyclerView creates its child views only during layout, so each poll forces a measure
        // and layout at a fixed 1080 by 1920 before looking for the label.
        BooleanSupplier shown = () -> {
            labels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            labels.layout(0, 0, 1080, 1920);
            return adminRow(labels, R.id.name_tv, "Reliable") != null;
        };
        await(shown);
        // With no active network info, the app sees itself offline when the label is tapped.
        shadowOf((ConnectivityManager) impressions.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        adminRow(labels, R.id.name_tv, "Reliable").performClick();
        await(() -> impressions.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        // The list is laid out again after the failure, so the label read below comes from the
        // current binding.
        await(shown);
        TextView reliable = adminRow(labels, R.id.name_tv, "Reliable").findViewById(R.id.name_tv);
        // The label's gray color is the not-given look, so the failed tap left its state
        // unchanged.
        assertEquals(impressions.getColor(R.color.c_gray5), reliable.getCurrentTextColor());
    }

    @Test
    public void aFriendRequestToAUserFoundByNumberIsAcceptedByHim() throws Exception {
        // This user is in no org, so he can only be found through the friend search by number.
        String bob = server.addUser("13900000002", "Bob", "secret-2");
        FriendsSearchActivity search = Robolectric.buildActivity(FriendsSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("13900000002");
        ListView rows = search.findViewById(R.id.listview);
        // Row 0 is the number hit; the detail's intent is started after a server lookup, hence the
        // peek in the poll.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity still returns it.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(bob, found.getStringExtra("UID"));
        assertEquals("Bob", found.getStringExtra("NAME"));

        // The verification screen is built directly with its own lowercase extras, not the "UID"
        // and "NAME" extras of the detail intent above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("uid", bob).putExtra("mobile", "13900000002");
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        screen.findViewById(R.id.send_tv).performClick();
        await(screen::isFinishing);
        // The screen ends with RESULT_OK once the request has gone to the server, and confirms it
        // with a toast.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.add_friend_req_send), ShadowToast.getTextOfLatestToast());

        // Bob's sign-in fetches the requests to him; he accepts Li Lei's.
        SignedInUser.signOut();
        SignedInUser.signIn("13900000002", "secret-2");
        NewFriendsActivity requests = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.friend_list);
        // The requests list fills after the sign-in's fetch, so the test polls until a row is laid
        // out.
        await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Li Lei", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Accepting the request closes the screen, and the accepted sender then heads the friends
        // source's list.
        row.findViewById(R.id.btn_status).performClick();
        await(requests::isFinishing);
        assertEquals("Li Lei", AppDataManager.getInstance().getFriendsSource().getFriendList().get(0).getName());

        // Li Lei's friends page, after her next sign-in, has Bob.
        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its list view can be looked up at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFriendsFragment()).commitNow();
        ListView friends = host.findViewById(R.id.contacts_listview);
        await(() -> rowTexts(friends).contains("Bob"));
    }

    @Test
    public void eachOfTwoExpiredRequestsAcceptedInTurnOpensTheVerificationForItsOwnSender() throws Exception {
        NewFriendsActivity requests = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        for (String uid : new String[]{"2001", "2002"}) {
            // A request of eight days ago has expired: accepting it offers to invite its sender.
            FriendVo request = new FriendVo();
            request.setUid(uid);
            request.setState((short) 0);
            // Eight days in milliseconds is 8 * 24 * 3600 * 1000 = 691,200,000; the 8L makes the
            // product a long.
            request.setModifyTime(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
            // Called on the screen directly instead of through a row, so the request needs no list
            // entry.
            requests.onAddClick(request);
            // The confirm button of the dialog shown for the expired request starts the
            // verification screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
            Intent verification = shadowOf(requests).getNextStartedActivity();
            assertEquals(VerificationActivity.class.getName(), verification.getComponent().getClassName());
            // The second pass must see its own uid, not the first request's, which catches a
            // sender kept from the earlier accept.
            assertEquals(uid, verification.getStringExtra("uid"));
        }
    }

    /** The friends page of the contacts tab, as the signed-in user sees it. */
    static ListView friendsPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment before returning, so the returned list view already exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFriendsFragment()).commitNow();
        return host.findViewById(R.id.contacts_listview);
    }

    @Test
    public void aFriendDeletedOnTheFriendsPageIsGoneForBothFriends() throws Exception {
        // Li Lei and Bob (outside her orgs) are friends; Bob's friends page has her.
        String bob = server.addUser("13900000002", "Bob", "secret-2");
        // The client call returns 0 on success; the empty strings fill the optional fields of the
        // request.
        assertEquals(0, FriendCenterClient.get().addFriend(bob, "13900000002", "", "Hi", "", "", "", "", "", ""));
        SignedInUser.signOut();
        SignedInUser.signIn("13900000002", "secret-2");
        // The LongHolder receives a value from the call that the test does not read.
        assertEquals(0, FriendCenterClient.get().acceptFriend(String.valueOf(myUid), PHONE, "", new LongHolder()));
        ListView bobsFriends = friendsPage();
        // Checks from his side first, so the friendship is known to exist on both sides before she
        // deletes it.
        await(() -> rowTexts(bobsFriends).contains("Li Lei"));

        // Li Lei deletes Bob from her friends page: a long press, Delete friend, confirmed.
        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret-1");
        ListView friends = friendsPage();
        await(() -> rowTexts(friends).contains("Bob"));
        // The first friend is the row right after the header views.
        int row = friends.getHeaderViewsCount();
        // The listener is called directly, with a null view, because only the position is needed
        // to open the menu.
        friends.getOnItemLongClickListener().onItemLongClick(friends, null, row, row);
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 0 of the action list is the delete action; its tap opens the confirm dialog that
        // the next lines close.
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        await(() -> !rowTexts(friends).contains("Bob"));

        // Bob's next sign-in drops her from his friends too.
        SignedInUser.signOut();
        SignedInUser.signIn("13900000002", "secret-2");
        // His friends source drops her entry only during the sync of his sign-in, so the test
        // waits for that before opening the page.
        await(() -> AppDataManager.getInstance().getFriendsSource().getFriendEntity(String.valueOf(myUid)) == null);
        ListView after = friendsPage();
        // The page is drained once and read without polling, so the missing row is not just a list
        // that has not loaded yet.
        idle();
        assertFalse(rowTexts(after).toString(), rowTexts(after).contains("Li Lei"));
    }

    /** Taps the view, which opens a picker, and hands the picker's result back. */
    static void pick(Activity screen, int viewId, Intent result) {
        // The click must start exactly one activity, because the result is handed back to the next
        // started intent.
        screen.findViewById(viewId).performClick();
        idle();
        // receiveResult calls the screen's onActivityResult with RESULT_OK and the given data, as
        // the picker would on return.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    static UserVo member(String name, String mobile) {
        // Only the name and mobile are set, which is all the team form sends for a picked member.
        UserVo user = new UserVo();
        user.name = name;
        user.mobile = mobile;
        return user;
    }

    @Test
    public void aTeamCreatedWithTwoMembersGetsADepartmentFromItsAdminThatMembersSee() throws Exception {
        // a plain member of an org gets the phone dialog instead of the invite screen
        assertEquals(1, (int) AppDataManager.getInstance().getContactsDataSource().getInviteOption(ORG).blockingFirst());
        // The form's name, area, industry and members are all filled before create is tapped.
        CreateTeamActivity create = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        ((TextView) create.findViewById(R.id.edt_team_name)).setText("Initech");
        // the area, industry and member pickers opened from the form return what was picked
        pick(create, R.id.ll_select_area, new Intent().putExtra("areaInfo", "Dongcheng,110101"));
        pick(create, R.id.ll_select_industry, new Intent().putExtra("selectIndustry", "Software,101"));
        Intent picked = new Intent();
        // The member list goes through IntentWrapper under "userList", the same key that the
        // pickers use for their answer.
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Arrays.asList(
                member("Wang Wu", "13700000005"), member("Zhao Liu", "13700000006"))));
        pick(create, R.id.members_layout, picked);
        create.findViewById(R.id.btn_create_team).performClick();
        await(create::isFinishing);
        assertEquals(create.getString(R.string.create_org_group_success), ShadowToast.getTextOfLatestToast());

        // The server's push starts the creator's sync: the team is one of her orgs, with her as its admin.
        OrganizationVo[] team = new OrganizationVo[1];
        await(() -> {
            for (OrganizationVo org : AccountManager.getInstance().loadOrganizations()) {
                // The loop keeps the last org with that name; orgs load from AccountManager on
                // each poll.
                team[0] = "Initech".equals(org.name) ? org : team[0];
            }
            // Both super-admin status and an admin role must have arrived, since the invite option
            // below depends on them.
            return team[0] != null && AccountManager.getInstance().isSuperAdmin(team[0].id, String.valueOf(myUid))
                    && AccountManager.getInstance().getAdminRole(team[0].id) != null;
        });
        // as its admin she gets the invite screen, not the phone dialog
        assertEquals(2, (int) AppDataManager.getInstance().getContactsDataSource().getInviteOption(team[0].id).blockingFirst());
        // and her admin home shows the industry picked on the form
        AdminMainActivity home = Robolectric.buildActivity(AdminMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdminMainActivity.class).putExtra("orgId", team[0].id).putExtra("orgName", "Initech")).setup().get();
        await(() -> "Software".equals(((TextView) home.findViewById(R.id.txt_industry)).getText().toString()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditDeptmentActivity.class)
                .putExtra("orgId", team[0].id).putExtra("deptId", 0L).putExtra("isEdit", false);
        AddOrEditDeptmentActivity add = Robolectric.buildActivity(AddOrEditDeptmentActivity.class, intent).setup().get();
        ItemMenuView name = add.findViewById(R.id.dept_name_item);
        assertEquals("", name.getEditText().getText().toString());
        name.getEditText().setText("Research");
        ((ItemMenuView) add.findViewById(R.id.dept_sort_item)).getEditText().setText("1");
        add.findViewById(R.id.save_btn).performClick();
        await(add::isFinishing);
        assertEquals(add.getString(R.string.admin_add_dept_success), ShadowToast.getTextOfLatestToast());

        // The org's contacts have it after the sync that the server's push starts.
        await(() -> {
            // Parent 0 lists top-level departments; exactly one must exist, the one just created.
            List<BranchVo> branches = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(team[0].id, 0);
            return branches != null && branches.size() == 1 && "Research".equals(branches.get(0).name);
        });

        // She moves Wang Wu, a member, into it: the add-member screen of the department, with his number.
        long research = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(team[0].id, 0).get(0).departmentId;
        intent = new Intent(RuntimeEnvironment.getApplication(), AddUserActivity.class)
                .putExtra("orgId", team[0].id).putExtra("deptId", research).putExtra("deptName", "Research");
        AddUserActivity addUser = Robolectric.buildActivity(AddUserActivity.class, intent).setup().get();
        ((TextView) addUser.findViewById(R.id.name_et)).setText("Wang Wu");
        ((TextView) addUser.findViewById(R.id.phone_et)).setText("13700000005");
        addUser.findViewById(R.id.bt_submit).performClick();
        await(addUser::isFinishing);
        assertEquals(addUser.getString(R.string.admin_add_user_success), ShadowToast.getTextOfLatestToast());

        // Her contacts have him there after the sync that the server's push starts (she signs out
        // once it is done, so that no sync of hers runs on into his session); so do his, after the
        // sync of his sign-in, and the department's screen lists him.
        await(() -> inDept(team[0].id, research, "Wang Wu"));
        SignedInUser.signOut();
        SignedInUser.signIn("13700000005", "secret-5");
        // His own sign-in sync must file him in the department too, not only hers.
        await(() -> inDept(team[0].id, research, "Wang Wu"));
        intent = new Intent(RuntimeEnvironment.getApplication(), OrgStructActivity.class)
                .putExtra("orgId", team[0].id).putExtra("departmentId", research).putExtra("name", "Research");
        OrgStructActivity his = Robolectric.buildActivity(OrgStructActivity.class, intent).setup().get();
        ListView members = his.findViewById(R.id.listview);
        await(() -> rowTexts(members).contains("Wang Wu"));
    }

    /** Whether the signed-in user's contacts have the named user in the department. */
    static boolean inDept(long orgId, long deptId, String name) {
        try {
            // getUsersInDept is read from the signed-in user's local contacts, so the answer can
            // differ between users.
            for (User user : ServiceLocator.getInstance().getContactsDbManager().getUsersInDept(orgId, deptId)) {
                if (name.equals(user.getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no session (between two users)
        }
        return false;
    }

    @Test
    public void shortNumberListShowsOnlyColleaguesWithAShortNumber() throws Exception {
        // Lists ORG's colleagues with short numbers; rows come from the seeded data in saveOrg.
        ShortNumListActivity screen = Robolectric.buildActivity(ShortNumListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        await(() -> rowTexts(list).contains("Zhao Si"));
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("Zhao Si"));
        assertFalse(rows.toString(), rows.contains("Zhang San"));
        // The signed-in user also has a short number but is left out, so the list shows others
        // only.
        assertFalse(rows.toString(), rows.contains("Li Lei"));
    }

    /** The phone's contacts: the rows put in at each address (a data row's contact is its raw contact); a query answers those at its address that hold the argument of each "column=?" of its selection. */
    public static class PhoneContacts extends MoreJobsTest.PictureStore {
        /**
         * Keyed by the exact Uri; a query with an appended id or a different path finds nothing.
         * Lists are copy-on-write so the syncer's thread can insert while another thread iterates.
         */
        final Map<Uri, List<ContentValues>> byUri = new ConcurrentHashMap<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A data row's contact id is set from its raw contact id, so later selections by
            // contact id find rows inserted under raw contact ids.
            if (values.containsKey(ContactsContract.Data.RAW_CONTACT_ID)) {
                values.put(ContactsContract.Data.CONTACT_ID, values.getAsString(ContactsContract.Data.RAW_CONTACT_ID));
            }
            byUri.computeIfAbsent(uri, k -> new CopyOnWriteArrayList<>()).add(values);
            // The values are stored here and also passed to the parent class, whose return value
            // is what the caller gets.
            return super.insert(uri, values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With no projection, the cursor has a single DATA1 column.
            MatrixCursor found = new MatrixCursor(projection != null ? projection : new String[]{ContactsContract.Data.DATA1});
            List<String> columns = new ArrayList<>();
            // Collects the column before each "=?", with at most one space before the "=". For
            // "contact_id=? AND mimetype =?" it finds contact_id then mimetype; other operators
            // are ignored.
            for (Matcher column = Pattern.compile("(\\w+) ?=\\?").matcher(selection == null ? "" : selection); column.find(); ) {
                columns.add(column.group(1));
            }
            for (ContentValues row : byUri.getOrDefault(uri, new ArrayList<>())) {
                boolean holds = true;
                for (int i = 0; i < columns.size(); i++) {
                    // The i-th column is compared with args[i], so the arguments must come in the
                    // selection's order; a row without the column gives null and fails the match.
                    holds &= args[i].equals(row.getAsString(columns.get(i)));
                }
                if (holds) {
                    // Copies the row's values in the cursor's column order; columns the row lacks
                    // come out as null.
                    found.addRow(Arrays.stream(found.getColumnNames()).map(row::get).toArray());
                }
            }
            return found;
        }
    }

    /** A cloud contact with a company and a title, saved twice onto the phone's contact of the same name: the phone then holds them in one row. */
    @Test
    public void aCloudContactSavedTwiceOntoItsNamesakeOnThePhoneKeepsOneCompanyRow() throws Exception {
        // The provider is built and registered under ContactsContract.AUTHORITY, so the syncer's
        // inserts and queries reach it.
        PhoneContacts phone = Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ContentValues raw = new ContentValues();
        // Raw contact 1 belongs to contact 1, matching the phone row below.
        raw.put(ContactsContract.RawContacts._ID, 1);
        raw.put(ContactsContract.RawContacts.CONTACT_ID, 1);
        phone.insert(ContactsContract.RawContacts.CONTENT_URI, raw);
        ContentValues number = new ContentValues();
        // The phone row has the cloud contact's name and number, so the syncer treats it as the
        // same person.
        number.put(Phone.CONTACT_ID, 1);
        number.put(Phone.DISPLAY_NAME, "Qian Wei");
        number.put(Phone.NUMBER, "13911112222");
        number.put(Phone.HAS_PHONE_NUMBER, 1);
        phone.insert(Phone.CONTENT_URI, number);
        CloudContactVo cloud = new CloudContactVo(5, "Qian Wei", Collections.singletonList("13911112222"), null, null, "Acme", "Buyer", "Q");
        // Saved twice: the second pass must reuse the first pass's company row instead of adding
        // another.
        for (int i = 0; i < 2; i++) {
            // A new list per pass, so waiting for one answer means this pass's answer; each pass
            // must report all saved.
            List<Boolean> saved = new ArrayList<>();
            CloudContactSyncer.getInstance().syncContactsAsync(RuntimeEnvironment.getApplication(), Collections.singletonList(cloud),
                    new DataCallback<Boolean>() {
                        @Override
                        public void onDataReceived(Boolean allSaved) {
                            saved.add(allSaved);
                        }

                        @Override
                        public void onException(int code, String message) {
                        }
                    });
            await(() -> saved.size() == 1);
            assertTrue(saved.get(0));
        }
        List<ContentValues> companies = new ArrayList<>();
        // Only rows inserted at Data.CONTENT_URI with the organization mimetype count as company
        // rows.
        for (ContentValues row : phone.byUri.get(ContactsContract.Data.CONTENT_URI)) {
            if (Organization.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE))) {
                companies.add(row);
            }
        }
        assertEquals(companies.toString(), 1, companies.size());
        // The single company row carries the cloud contact's company and title.
        assertEquals("Acme", companies.get(0).getAsString(Organization.COMPANY));
        assertEquals("Buyer", companies.get(0).getAsString(Organization.TITLE));
    }

    @Test
    public void aCallWithAColleagueShowsHisCardTillTheHangUp() throws Exception {
        // Uid 1004 has a mobile that itself contains the digits "12593", so a prefix match and a
        // number match cannot be told apart by a plain substring.
        sync(ORG, new ArrayList<>(Collections.singletonList(user(1004, SALES, "Qian Qi", "13912593000", "qianqi", "QQ"))),
                new ArrayList<>());
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // A call to Qian Qi dialled with the IP prefix 12593, whose digits his number holds again.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The broadcast's number is the prefix followed by the full mobile, "1259313912593000".
        app.sendBroadcast(callState("12593" + "13912593000"));
        awaitCard(windows, "Qian Qi");
        hangUp(app, phone, windows);

        // A call to Zhang San: the platform sends the state with his number and again without it,
        // in no set order; here the second broadcast comes before the lookup runs.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The io scheduler is swapped for a TestScheduler, so the number lookups wait until
        // triggerActions while both broadcasts are received.
        TestScheduler lookups = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> lookups);
        try {
            app.sendBroadcast(callState("13911112222"));
            app.sendBroadcast(callState(null));
            // Runs both receivers on the main looper before any lookup has run.
            idle();
        } finally {
            // Restored in finally so a failure here does not leave later tests on the
            // TestScheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the queued lookups only now, after the number-less broadcast, and the card must
        // still show the right colleague.
        lookups.triggerActions();
        awaitCard(windows, "Zhang San");
        hangUp(app, phone, windows);
    }

    private static Intent callState(String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // A null number gives the bare state broadcast, as sent for a hang-up or the second
        // call-state change.
        return number == null ? intent : intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    private static void awaitCard(WindowManager windows, String name) throws InterruptedException {
        await(() -> {
            // Moves the clock 100 ms per poll, so delayed work that puts up the card runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Exactly one view must be added through the WindowManager; a second card would fail
            // the poll.
            return cards(windows).size() == 1;
        });
        TextView shown = cards(windows).get(0).findViewById(R.id.tv_name);
        assertEquals(name, shown.getText().toString());
    }

    /** The views that the app has put on the screen outside its windows. */
    private static List<View> cards(WindowManager windows) {
        // The shadow lists views added with WindowManager.addView and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
    }

    private static void hangUp(Application app, TelephonyManager phone, WindowManager windows) {
        // Call state idle with a bare broadcast is the hang-up; after the looper runs, no card may
        // remain.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(callState(null));
        idle();
        assertTrue(cards(windows).isEmpty());
    }

    @Test
    public void searchPutsTheCurrentOrgFirstAndDropsUsersTheSyncDeleted() throws Exception {
        User wei = user(2001, ROOT, "Zhang Wei", "13600000000", "zhangwei", "ZW");
        // Moved to OTHER_ORG, so this sync step puts him in the other org's contacts.
        wei.setOrgId(OTHER_ORG);
        sync(OTHER_ORG, new ArrayList<>(Collections.singletonList(wei)), new ArrayList<>());
        ContactSearchLoader loader = new ContactSearchLoader();
        // OTHER_ORG comes first in the list, yet ORG's hit ranks first while ORG is current, so
        // the current org, not the list order, decides ranking.
        List<Long> orgs = Arrays.asList(OTHER_ORG, ORG);
        assertEquals(Arrays.asList("Zhang San", "Zhang Wei"), names(loader.search(orgs, false, "zhang", 20)));
        AccountManager.getInstance().setCurrentOrgId(OTHER_ORG);
        loader.reset();
        // After switching the current org, the same keyword gives the reverse order.
        assertEquals(Arrays.asList("Zhang Wei", "Zhang San"), names(loader.search(orgs, false, "zhang", 20)));

        // A later sync deletes Zhang Wei: his id stays in the index, but search no longer shows him.
        sync(OTHER_ORG, new ArrayList<>(), new ArrayList<>(Collections.singletonList(wei)));
        loader.reset();
        // The deleted user must be gone even though the index still holds his id.
        assertEquals(Arrays.asList("Zhang San"), names(loader.search(orgs, false, "zhang", 20)));
    }

    @Test
    public void businessCardSearchMatchesSavedCardsByPhoneAndCompany() throws Exception {
        RolodexInfo card = new RolodexInfo();
        card.setCardId("card-1");
        card.setName("Wang Fang");
        card.setOrg("Globex");
        // The card's phone and company sit in its JSON content; the search must read them from
        // there.
        card.setContent("{\"phone\":[{\"mobile\":\"13512345678\"}],\"company\":[{\"org\":\"Globex\"}]}");
        ServiceLocator.getInstance().getRolodexRepository().saveRolodexInfo(card);
        // The pattern uses SQL LIKE wildcards, so any content holding the company matches; the
        // wait ends once the save has reached the repository.
        await(() -> !ServiceLocator.getInstance().getRolodexRepository().searchRolodexByContent("%Globex%").isEmpty());

        ContactSearchRepository search = new ContactSearchRepository();
        List<List<SearchResult>> found = new ArrayList<>();
        // the search screen hands the keyword on lowercased
        for (String keyword : new String[]{"1234", "globex", "initech"}) {
            search.searchRolodexWithCallback(keyword, new DataCallback<List<SearchResult>>() {
                @Override
                public void onDataReceived(List<SearchResult> data) {
                    found.add(data);
                }

                @Override
                public void onException(int code, String message) {
                }
            });
            // Computed before polling and captured by the lambda, so each keyword waits for its
            // own answer and the answers stay in keyword order.
            int expected = found.size() + 1;
            await(() -> found.size() == expected);
        }
        assertEquals(1, found.get(0).size());
        assertEquals("13512345678", found.get(0).get(0).rolodexVo.getPhoneNumber());
        assertEquals(1, found.get(1).size());
        assertEquals("Wang Fang", found.get(1).get(0).rolodexVo.getInfo().getName());
        // An unknown company yields an empty list, not no answer at all.
        assertTrue(found.get(2).isEmpty());
    }

    /** The list of the picker's page on top. */
    static ListView topList(SelectPersonActivity screen) {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // Fragments are scanned from the last added, so the page pushed most recently wins; null
        // is returned when no visible page has a list.
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (pages.get(i).isVisible() && pages.get(i).getView().findViewById(R.id.listview) != null) {
                return pages.get(i).getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    /** Taps the view (or the whole row, for id 0) of the row that shows name. */
    static void tapRow(ListView list, String name, int viewId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            OrgViewItem item = (OrgViewItem) list.getAdapter().getItem(i);
            // A row shows either a person's or a department's name; rows with neither never match.
            String shown = item.userVo != null ? item.userVo.name : item.branchVo != null ? item.branchVo.name : null;
            if (name.equals(shown)) {
                View row = list.getAdapter().getView(i, null, list);
                (viewId == 0 ? row : row.findViewById(viewId)).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(name + " not in " + rowTexts(list));
    }

    @Test
    public void selectPersonWalksTheOrgAndReturnsThePickedColleague() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPersonActivity.class)
                .putExtra("orgId", ORG).putExtra("itemType", 1).putExtra("bizType", 1).putExtra("count", 10);
        SelectPersonActivity screen = Robolectric.buildActivity(SelectPersonActivity.class, intent).setup().get();
        await(() -> rowTexts(topList(screen)).contains("Head office"));
        // The department_next view opens the department's page rather than selecting it.
        tapRow(topList(screen), "Head office", R.id.department_next);
        await(() -> rowTexts(topList(screen)).contains("Sales"));
        tapRow(topList(screen), "Sales", R.id.department_next);
        await(() -> rowTexts(topList(screen)).contains("Zhang San"));
        TextView confirm = screen.findViewById(R.id.btn_confirm);
        String before = confirm.getText().toString();
        tapRow(topList(screen), "Zhang San", 0);
        // The button's text is compared before and after, so the message shows the change if the
        // count is wrong.
        assertTrue(before + " -> " + confirm.getText(), confirm.getText().toString().contains("1/10"));

        confirm.performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The picked colleagues come back under "userList"; uid 1002 is the one tapped.
        List<UserVo> picked = IntentWrapper.getExtra(shadowOf(screen).getResultIntent(), "userList");
        assertEquals(1, picked.size());
        assertEquals(1002L, picked.get(0).uid);
    }

    @Test
    public void theOrgPickerTurnedWithItsOrgPageOpenComesBackWithoutACrash() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPersonActivity.class)
                .putExtra("orgId", ORG).putExtra("itemType", 1).putExtra("bizType", 1).putExtra("count", 10);
        ActivityController<SelectPersonActivity> picker = Robolectric.buildActivity(SelectPersonActivity.class, intent).setup();
        await(() -> rowTexts(topList(picker.get())).contains("Head office"));
        // A turn makes the screen again; an org page brought back without the picker's selection
        // ended its load in a NullPointerException.
        assertEquals(new ArrayList<>(), SignedInUser.unhandledErrorsOf(picker::recreate));
    }

    @Test
    public void aBusinessCardEnteredByHandIsListedFoundBySearchAndDeleted() throws Exception {
        // The contacts tab's business card page, and its entry to the cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_contacts).performClick();
        idle();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab is found by its label, so the test does not depend on the tab order.
            if (main.getString(R.string.contacts_tab_card).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        idle();
        main.findViewById(R.id.rolodex_item).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The intent is kept so a second card screen can be opened the same way later.
        RolodexMainActivity cards = Robolectric.buildActivity(RolodexMainActivity.class, opened).setup().get();

        // Entered by hand: a name and a phone number, saved.
        cards.findViewById(R.id.rela_rolodex_manual_input).performClick();
        ActCardEditActivity edit = Robolectric.buildActivity(ActCardEditActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.tv_value)).setText("Wu Fan");
        ((TextView) edit.findViewById(R.id.phone).findViewById(R.id.tv_value)).setText("13512345678");
        edit.findViewById(R.id.btnRight).performClick();
        await(edit::isFinishing);
        // The save toast confirms the save; the list then has the card.
        assertEquals(edit.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        ListView list = cards.findViewById(R.id.card_list);
        await(() -> rowTexts(list).contains("Wu Fan"));

        // The card list that a new screen loads from the card server has it.
        ServiceLocator.getInstance().getRolodexRepository().replaceAllRolodexInfos(new ArrayList<>());
        RolodexMainActivity again = Robolectric.buildActivity(RolodexMainActivity.class, opened).setup().get();
        ListView loaded = again.findViewById(R.id.card_list);
        await(() -> rowTexts(loaded).contains("Wu Fan"));

        // Search by the number finds it.
        again.findViewById(R.id.img_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("1234");
        // the screen searches 50 ms after the last key
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView found = search.findViewById(R.id.global_search_listview);
        await(() -> rowTexts(found).contains("Wu Fan"));

        // A long press offers deleting it; confirmed, it leaves the list and the card server.
        loaded.getOnItemLongClickListener().onItemLongClick(loaded, null, 0, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView actions = menu.findViewById(R.id.dialog_list);
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        await(() -> !rowTexts(loaded).contains("Wu Fan"));
        List<List<RolodexInfo>> kept = new ArrayList<>();
        // loadCachedRolodex emits twice here; the second emission, after the delete, must be
        // empty.
        AppDataManager.getInstance().getRolodexSource().loadCachedRolodex().subscribe(kept::add);
        await(() -> kept.size() == 2);
        assertTrue(kept.get(1).isEmpty());
    }

    @Test
    public void aBusinessCardEnteredByHandIsSavedInTheGroupPickedForIt() throws Exception {
        List<Object> created = new ArrayList<>();
        // createGroup emits the new group's id, which the picker's answer uses below.
        AppDataManager.getInstance().getRolodexSource().createGroup(-1, "Clients").subscribe(created::add);
        await(() -> created.size() == 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RolodexMainActivity.launch(host, ORG, 0);
        RolodexMainActivity cards = Robolectric.buildActivity(RolodexMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        cards.findViewById(R.id.rela_rolodex_manual_input).performClick();
        ActCardEditActivity edit = Robolectric.buildActivity(ActCardEditActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        // the group row under the item rows opens the group picker; it answers with the group tapped
        idle();
        // The group row is the next sibling after the phone row in their shared parent.
        ViewGroup form = (ViewGroup) edit.findViewById(R.id.phone).getParent();
        form.getChildAt(form.indexOfChild(edit.findViewById(R.id.phone)) + 1).performClick();
        // Cast to Long so the extra is stored as a long, as the picker stores it; the list holds
        // it as Object.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("groupId", (Long) created.get(0)));
        ((TextView) edit.findViewById(R.id.tv_value)).setText("Wu Fan");
        ((TextView) edit.findViewById(R.id.phone).findViewById(R.id.tv_value)).setText("13512345678");
        edit.findViewById(R.id.btnRight).performClick();
        await(edit::isFinishing);
        await(() -> !ServiceLocator.getInstance().getRolodexRepository().getAllRolodexInfos().isEmpty());
        // The saved card's group must be the one picked, compared with the same id.
        assertEquals(created.get(0), ServiceLocator.getInstance().getRolodexRepository().getAllRolodexInfos().get(0).getGroupId());
    }

    @Test
    public void aSavedBusinessCardOpensFromTheCardListWithItsName() throws Exception {
        RolodexInfo card = new RolodexInfo();
        card.setCardId("card-1");
        card.setName("Wang Fang");
        // as the card server's list gives it
        card.setType(0);
        card.setCardType(0);
        card.setContent("{\"name\":\"Wang Fang\",\"phone\":[{\"mobile\":\"13512345678\"}]}");
        ServiceLocator.getInstance().getRolodexRepository().saveRolodexInfo(card);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RolodexMainActivity.launch(host, ORG, 0);
        RolodexMainActivity cards = Robolectric.buildActivity(RolodexMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = cards.findViewById(R.id.card_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // A null view is passed because the list's listener needs only the position.
        list.performItemClick(null, 0, 0);
        RolodexInfoActivity details = Robolectric.buildActivity(RolodexInfoActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        await(() -> details.findViewById(R.id.if_name) != null
                && "Wang Fang".contentEquals(((TextView) details.findViewById(R.id.if_name)).getText()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createGroupFromTheContactsGroupPageShowsTheOrgsPeopleWithCheckBoxes() throws Exception {
        // Globex's members came from the stand-in (addUser) with the sign-in's org sync; Bob joins Acme now.
        server.addUser("13800000002", "Bob", "secret-2", ORG);
        await(() -> inDept(ORG, ROOT, "Bob"));
        drainIndex();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_contacts).performClick();
        idle();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(R.string.contacts_tab_group).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        idle();
        RecyclerView groups = main.findViewById(R.id.org_group_list);
        await(() -> {
            // The group list creates its rows only when laid out, so each poll lays it out at a
            // fixed size first.
            groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            groups.layout(0, 0, 1080, 1920);
            return groups.findViewById(R.id.create_item) != null;
        });
        // Child 0 is the create row that opens the person picker.
        groups.getChildAt(0).performClick(); // the "create group" row
        SelectPersonActivity picker = Robolectric.buildActivity(SelectPersonActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();

        // "Bob" typed with its capital in the picker's search finds him, and a tap on his row picks him
        WorkbenchJobsTest.tap(picker, picker.findViewById(R.id.search));
        ((EditText) picker.findViewById(R.id.et_search)).setText("Bob");
        // The clock moves past the search delay before the hits are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView hits = picker.findViewById(R.id.search_listview);
        await(() -> rowTexts(hits).contains("Bob"));
        TextView confirm = picker.findViewById(R.id.btn_confirm);
        String before = confirm.getText().toString();
        // the creator is counted from the start
        WorkbenchJobsTest.tapRow(picker, ImJobsTest.shown(hits, "Bob"));
        // Picking one person makes the count 2, since the creator is counted before any pick.
        assertTrue(before + " -> " + confirm.getText(), confirm.getText().toString().contains("(2/"));
        WorkbenchJobsTest.tap(picker, picker.findViewById(R.id.back));

        // The picker's first page lists the user's companies; Globex opens its org.
        View globex = null;
        ViewGroup companies = picker.findViewById(R.id.company_layout);
        for (int i = 0; i < companies.getChildCount(); i++) {
            if ("Globex".equals(((TextView) companies.getChildAt(i).findViewById(R.id.company_tv)).getText().toString())) {
                globex = companies.getChildAt(i).findViewById(R.id.company_item_layout);
            }
        }
        // The picker's company rows are found by their shown name, and the clickable part is
        // tapped.
        globex.performClick();
        idle();
        await(() -> rowTexts(topList(picker)).contains("Board"));
        // Opens OTHER_ORG's department 1, whose members are those two users.
        tapRow(topList(picker), "Board", R.id.department_next);
        await(() -> rowTexts(topList(picker)).contains("Wang Wu"));
        ListView people = topList(picker);
        for (String name : new String[]{"Wang Wu", "Li Lei"}) {
            View row = row(people, name);
            CheckBox box = row.findViewById(R.id.check_box);
            assertEquals(View.VISIBLE, box.getVisibility());
            // Every row shows a checkbox, and only the creator's is checked before any tap.
            assertEquals(name.equals("Li Lei"), box.isChecked()); // the creator is in the group from the start
        }
        tapRow(people, "Wang Wu", 0);
        // A fresh row is built after the tap, so the checked state comes from the adapter's data,
        // not from the tapped view.
        assertTrue(((CheckBox) row(people, "Wang Wu").findViewById(R.id.check_box)).isChecked());
    }

    @Test
    public void theBirthdayAndGenderKept() throws Exception {
        // Me -> My profile -> Gender: 女, OK; Birthday: 1990-03-07 in the date picker, OK
        MySelfDetailActivity profile = Robolectric.buildActivity(MySelfDetailActivity.class).setup().get();
        profile.findViewById(R.id.sex).performClick();
        ((PickerView) profile.findViewById(R.id.pvType)).selectItem("女", true);
        profile.findViewById(R.id.btnConfirm).performClick();
        assertEquals("女", ((TextView) profile.findViewById(R.id.sex_text)).getText().toString());
        // Runs the main looper between the two confirms, so the second OK is not in the same frame
        // as the first.
        shadowOf(Looper.getMainLooper()).idle(); // (the OK buttons ignore a second tap in the same frame)
        profile.findViewById(R.id.birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((PickerView) picker.findViewById(R.id.year_pickview)).selectItem(TimeStrings.formatYear(1990), true);
        ((PickerView) picker.findViewById(R.id.month_pickview)).selectItem(TimeStrings.formatMonth(2), true);
        ((PickerView) picker.findViewById(R.id.day_pickview)).selectItem(TimeStrings.formatDay(7), true);
        picker.findViewById(R.id.confirm_tv).performClick();
        // it shows on reopening after a new sign-in
        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret-1");
        MySelfDetailActivity reopened = Robolectric.buildActivity(MySelfDetailActivity.class).setup().get();
        // Waits for the profile's background load after the new sign-in, so the fields show what
        // the server returns.
        SignedInUser.awaitBackgroundWork();
        assertEquals("1990-03-07", ((TextView) reopened.findViewById(R.id.birthday_text)).getText().toString());
        assertEquals("女", ((TextView) reopened.findViewById(R.id.sex_text)).getText().toString());
    }

    /** Li Lei and Bob (outside her orgs) become friends; she is signed in after. */
    void befriendBob() throws Exception {
        // Added to no org, so he is reached only as a friend.
        String bob = server.addUser("13900000002", "Bob", "secret-2");
        assertEquals(0, FriendCenterClient.get().addFriend(bob, "13900000002", "", "Hi", "", "", "", "", "", ""));
        SignedInUser.signOut();
        SignedInUser.signIn("13900000002", "secret-2");
        // He accepts while signed in; the last sign-in leaves her as the current user for the
        // caller.
        assertEquals(0, FriendCenterClient.get().acceptFriend(String.valueOf(myUid), PHONE, "", new LongHolder()));
        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret-1");
    }

    @Test
    public void aFriendsNoteNameKeptAfterANewSignIn() throws Exception {
        befriendBob();
        // she names him on his detail, opened from her friends page
        PersonDetailActivity detail = friendDetail();
        detail.findViewById(R.id.name_item).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // The name field's edit screen is built from the intent the tap started.
        UpdateFriendFieldActivity field = Robolectric.buildActivity(UpdateFriendFieldActivity.class, edit).setup().get();
        ((TextView) field.findViewById(R.id.et_name)).setText("Uncle Bob");
        field.findViewById(R.id.save_btn).performClick();
        await(field::isFinishing);
        // his detail has the name after her next sign-in
        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret-1");
        // The new sign-in reloads friends from the server, so the name shown comes from the
        // server, not from memory.
        assertEquals("Uncle Bob", ((TextView) friendDetail().findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void atAPhonesSizeAFriendsNoteIsWrittenAcrossTheScreenAndKept() throws Exception {
        befriendBob();
        PersonDetailActivity detail = friendDetail();
        detail.findViewById(R.id.remark_layout).performClick();
        PersonRemarkActivity note = Robolectric.buildActivity(PersonRemarkActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        EditText box = note.findViewById(R.id.content);
        // The note box must be as wide as the window at this screen size.
        assertEquals(note.getWindow().getDecorView().getWidth(), box.getWidth());
        box.setText("Met at the trade fair");
        note.findViewById(R.id.save).performClick();
        await(note::isFinishing);
        // his note is there after her next sign-in
        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret-1");
        PersonDetailActivity again = friendDetail();
        again.findViewById(R.id.remark_layout).performClick();
        // The note screen is opened again after the new sign-in and must show the saved note.
        note = Robolectric.buildActivity(PersonRemarkActivity.class, shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Met at the trade fair", ((EditText) note.findViewById(R.id.content)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void atAPhonesSizeTheAdminOpensHerDepartmentAndTheNameAndJobDetailsSheTypesAreKept() throws Exception {
        // Both are added to ORG; the second one's number is the one the server treats as the org's
        // admin.
        server.addUser("13800000003", "Carol", "secret-3", ORG);
        server.addUser("13800000009", "Ann", "secret-9", ORG);
        SignedInUser.signOut();
        SignedInUser.signIn("13800000009", "secret-9");
        await(() -> inDept(ORG, ROOT, "Carol"));
        // the admin home's departments, Head office's row, then Edit on Carol's row
        AdminMainActivity home = Robolectric.buildActivity(AdminMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdminMainActivity.class).putExtra("orgId", ORG).putExtra("orgName", "Acme")).setup().get();
        home.findViewById(R.id.manager_dept_item).performClick();
        AdminOrgStructActivity struct = Robolectric.buildActivity(AdminOrgStructActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = struct.findViewById(R.id.recycler_view);
        // The admin structure is a RecyclerView; adminRow only searches rows that are laid out.
        await(() -> adminRow(list, R.id.tv_name, "Head office") != null);
        View office = adminRow(list, R.id.tv_name, "Head office").findViewById(R.id.root_item);
        // The department row must have area inside the window at this size.
        assertTrue(office.getGlobalVisibleRect(new Rect()));
        office.performClick();
        await(() -> adminRow(list, R.id.tv_title, "Carol") != null);
        adminRow(list, R.id.tv_title, "Carol").findViewById(R.id.edit_tv).performClick();
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, shadowOf(struct).getNextStartedActivity()).setup().get();
        await(() -> "Carol".equals(((TextView) edit.findViewById(R.id.et_name)).getText().toString()));
        // the title shows, and the boxes take the width beside their labels, with their hints
        assertTrue(edit.findViewById(R.id.tvTitle).getGlobalVisibleRect(new Rect()));
        // Ids and typed values are paired by index, so both arrays must stay the same length.
        int[] boxes = {R.id.et_name, R.id.title_et, R.id.et_mail, R.id.et_fix_phone, R.id.et_branch_phone, R.id.et_sequence};
        String[] typed = {"Carol Chen", "Buyer", "carol@acme.example", "01088886666", "8021", "3"};
        for (int i = 0; i < boxes.length; i++) {
            TextView box = edit.findViewById(boxes[i]);
            // Each box must be wider than half the window and show a hint.
            assertTrue(box.getWidth() > edit.getWindow().getDecorView().getWidth() / 2);
            assertTrue(box.getHint().length() > 0);
            box.setText(typed[i]);
        }
        edit.findViewById(R.id.bt_submit).performClick();
        await(edit::isFinishing);
        // she reopens Carol's form from her row, which shows her new name
        await(() -> adminRow(list, R.id.tv_title, "Carol Chen") != null);
        adminRow(list, R.id.tv_title, "Carol Chen").findViewById(R.id.edit_tv).performClick();
        EditUserActivity again = Robolectric.buildActivity(EditUserActivity.class, shadowOf(struct).getNextStartedActivity()).setup().get();
        await(() -> "Carol Chen".equals(((TextView) again.findViewById(R.id.et_name)).getText().toString()));
        for (int i = 0; i < boxes.length; i++) {
            // Every field is read back from the reopened form, so each one was saved by the
            // server.
            assertEquals(typed[i], ((TextView) again.findViewById(boxes[i])).getText().toString());
        }
        // she adds Erin from Head office's add button: Sales her main department, Head office a second row
        struct.findViewById(R.id.add_user_btn).performClick();
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 0 of the dialog opens the add-member screen.
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, shadowOf(struct).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.name_et)).setText("Erin");
        ((TextView) add.findViewById(R.id.phone_et)).setText("13800000005");
        // (the department picker opens once her admin roles have come)
        await(() -> AccountManager.getInstance().isSuperAdmin(ORG, AccountManager.getInstance().getUid()));
        // The main department's picker answers with SALES.
        pick(add, R.id.select_dept_layout, branch(SALES, "Sales"));
        add.findViewById(R.id.ll_add_dept).performClick();
        idle();
        ViewGroup rows = add.findViewById(R.id.ll_container);
        // Child 1 of the container is the extra row just added; its own picker answers with ROOT.
        rows.getChildAt(1).findViewById(R.id.select_dept_layout).performClick();
        idle();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, branch(ROOT, "Head office"));
        add.findViewById(R.id.bt_submit).performClick();
        await(add::isFinishing);
        // Carol's contacts, synced at her next sign-in, list her in both departments
        SignedInUser.signOut();
        SignedInUser.signIn("13800000003", "secret-3");
        // Carol's sign-in sync must list the new member in both departments.
        await(() -> inDept(ORG, ROOT, "Erin") && inDept(ORG, SALES, "Erin"));
    }

    @Test
    public void aLongOrgNameIsShortenedOnTheAdminHomeOnlyAndANewDepartmentsParentShowsItWhole() throws Exception {
        String name = "Acme Heavy Industries Group";
        AdminMainActivity home = Robolectric.buildActivity(AdminMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdminMainActivity.class).putExtra("orgId", ORG).putExtra("orgName", name)).setup().get();
        // The admin home keeps the first 12 characters, "Acme Heavy I", and adds an ellipsis.
        assertEquals("Acme Heavy I…", ((TextView) home.findViewById(R.id.org_name_tv)).getText().toString());
        home.findViewById(R.id.manager_dept_item).performClick();
        AdminOrgStructActivity struct = Robolectric.buildActivity(AdminOrgStructActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        struct.findViewById(R.id.add_dept_btn).performClick();
        AddOrEditDeptmentActivity add = Robolectric.buildActivity(AddOrEditDeptmentActivity.class, shadowOf(struct).getNextStartedActivity()).setup().get();
        // The new department's parent field shows the org's name in full.
        assertEquals(name, ((ItemMenuView) add.findViewById(R.id.parent_dept_item)).getRightTv().getText().toString());
    }

    @Test
    public void aDepartmentRowPickedJustBeforeTheMainDepartmentGetsItsOwnPlace() throws Exception {
        server.addUser("13800000009", "Ann", "secret-9", ORG);
        SignedInUser.signOut();
        SignedInUser.signIn("13800000009", "secret-9");
        // Waits until the admin role is known, since the add screen's department picker needs it.
        await(() -> AccountManager.getInstance().isSuperAdmin(ORG, AccountManager.getInstance().getUid()));
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddUserActivity.class).putExtra("orgId", ORG).putExtra("deptId", ROOT).putExtra("deptName", "Head office")).setup().get();
        // Lets the screen's own start-up loads finish before the io scheduler is swapped.
        SignedInUser.awaitBackgroundWork();
        View mainDept = add.findViewById(R.id.select_dept_layout);
        TextView mainPlace = add.findViewById(R.id.et_sequence);
        add.findViewById(R.id.ll_add_dept).performClick();
        idle();
        View row = ((ViewGroup) add.findViewById(R.id.ll_container)).getChildAt(1);
        // Head office comes back for the row, then Sales for the main department before the row's place has come
        TestScheduler places = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> places);
        try {
            row.findViewById(R.id.select_dept_layout).performClick();
            idle();
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, branch(ROOT, "Head office"));
            idle();
            mainDept.performClick();
            idle();
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, branch(SALES, "Sales"));
        } finally {
            // Restored in finally so later tests are not left on the TestScheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the held loads now; each field must show its own department's count.
        places.triggerActions();
        SignedInUser.awaitBackgroundWork();
        OrgSyncRepository counts = new OrgSyncRepository();
        // A place is the count of the department's direct members; the expected value is computed
        // from the same repository.
        assertEquals(String.valueOf(counts.countDeptUsersDirect(ORG, ROOT).blockingFirst()),
                ((TextView) row.findViewById(R.id.et_sequence)).getText().toString());
        assertEquals(String.valueOf(counts.countDeptUsersDirect(ORG, SALES).blockingFirst()), mainPlace.getText().toString());
    }

    /** The department picker's answer: the one department. */
    static Intent branch(long deptId, String name) {
        BranchVo branch = new BranchVo();
        branch.departmentId = deptId;
        branch.name = name;
        Intent picked = new Intent();
        // The picker answers with one BranchVo under "userList", the key the add-member screen
        // reads.
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Collections.singletonList(branch)));
        return picked;
    }

    /** The row of the admin's org structure whose view id reads text, or null. */
    static View adminRow(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows laid out now are searched; a row scrolled off or not yet bound gives null.
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The detail of the first friend on the signed-in user's friends page, opened by a tap. */
    static PersonDetailActivity friendDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFriendsFragment()).commitNow();
        ListView friends = host.findViewById(R.id.contacts_listview);
        // Waits for a row beyond the headers, so the tap hits a friend, not a header.
        await(() -> friends.getAdapter().getCount() > friends.getHeaderViewsCount());
        int row = friends.getHeaderViewsCount();
        friends.performItemClick(friends.getAdapter().getView(row, null, friends), row, row);
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the detail's background load, so callers read loaded fields.
        SignedInUser.awaitBackgroundWork();
        return detail;
    }

    @Test
    public void aMemberDeletedByTheAdmin() throws Exception {
        // Carol and Ann (whose number the data file names as Acme's admin) join Acme
        // one after the other: each join starts a contacts sync at once, and two that overlap left a join out once (a clean clone's run)
        String carol = server.addUser("13800000003", "Carol", "secret-3", ORG);
        await(() -> inDept(ORG, ROOT, "Carol"));
        // Waits for the first join's sync to end before the second join, so the two syncs do not
        // overlap.
        SignedInUser.awaitBackgroundWork();
        server.addUser("13800000009", "Ann", "secret-9", ORG);
        await(() -> inDept(ORG, ROOT, "Carol") && inDept(ORG, ROOT, "Ann"));
        // Ann removes Carol on Carol's edit screen of the admin's org structure
        SignedInUser.signOut();
        SignedInUser.signIn("13800000009", "secret-9");
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EditUserActivity.class).putExtra("orgId", ORG).putExtra("userId", carol)).setup().get();
        await(() -> "Carol".equals(((TextView) edit.findViewById(R.id.et_name)).getText().toString()));
        edit.findViewById(R.id.ll_remove_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        await(edit::isFinishing);
        // she is gone from Li Lei's contacts after his next sign-in's sync
        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret-1");
        // Her next sign-in must keep the admin and drop the removed member.
        await(() -> inDept(ORG, ROOT, "Ann") && !inDept(ORG, ROOT, "Carol"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void specialContactsAddedAndRemovedOnTheirDetailsStaySoAfterANewSignIn() throws Exception {
        String bob = server.addUser("13800000002", "Bob", "secret-2", ORG);
        await(() -> inDept(ORG, ROOT, "Bob"));
        // Waits for the first join's sync to end before the second join, as in the member-removal
        // test.
        SignedInUser.awaitBackgroundWork();
        String carol = server.addUser("13800000003", "Carol", "secret-3", ORG);
        await(() -> inDept(ORG, ROOT, "Bob") && inDept(ORG, ROOT, "Carol"));
        // the More menu of Bob's and Carol's details: Add to special contacts; then Carol's: Remove
        assertTrue(special(bob, "Bob", R.string.set_especially));
        assertTrue(special(carol, "Carol", R.string.set_especially));
        // The remove item returns the mark to hidden.
        assertFalse(special(carol, "Carol", R.string.cancel_especially));
        // after a new sign-in on a phone whose app data was cleared, only Bob's detail has the mark
        SignedInUser.signOut();
        // Deleting this user's preferences file, named from a fixed prefix, the AACE host and the
        // uid, means any mark shown afterwards comes from the server.
        RuntimeEnvironment.getApplication().deleteSharedPreferences("youban" + AaceConfig.getInstance().getHost() + myUid);
        SignedInUser.signIn(PHONE, "secret-1");
        assertTrue(special(bob, "Bob", 0));
        assertFalse(special(carol, "Carol", 0));
    }

    /** Opens the person's detail by his uid and taps the item of its More menu (none for 0); whether it then shows the special contact's mark. */
    static boolean special(String uid, String name, int item) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonDetailActivity.startWithName(host, name, uid);
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SignedInUser.awaitBackgroundWork();
        idle();
        // Item 0 skips the menu and only reads the detail's mark.
        if (item != 0) {
            detail.findViewById(R.id.img_more).performClick();
            idle();
            WorkbenchJobsTest.tapPopupItem(item);
            SignedInUser.awaitBackgroundWork();
            idle();
        }
        // The answer is whether the mark view is visible after the detail has loaded.
        return detail.findViewById(R.id.tv_especially).getVisibility() == View.VISIBLE;
    }

    /** The row that the list shows for name. */
    static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh and its visible texts are collected; the first row holding
            // the name is returned.
            View row = list.getAdapter().getView(i, null, list);
            List<String> texts = new ArrayList<>();
            collectTexts(row, texts);
            if (texts.contains(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not in " + rowTexts(list));
    }

    /** Zoe, whom the admin has just added to Sales (her row stored as the admin's save stores it, without pinyin), is offered with Sales' others when a Sales admin is recommended. */
    @Test
    public void aColleagueJustAddedByTheAdminIsOfferedWhenADepartmentAdminIsRecommended() throws Exception {
        // Saved straight to the db with no pinyin, as the admin's save stores it.
        ServiceLocator.getInstance().getContactsDbManager().saveUsers(
                new ArrayList<>(Collections.singletonList(user(1004, SALES, "Zoe", "13855556666", null, null))));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened for SALES of ORG; the other arguments are given as the web app passes them.
        SelectMemberActivity.startSelectInDepart(host, "0", 5, ORG, SALES, 111);
        SelectMemberActivity pick = Robolectric.buildActivity(SelectMemberActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ListView members = pick.findViewById(R.id.listview);
        // The headers plus exactly three rows: the two seeded SALES colleagues and the new one.
        await(() -> members.getAdapter().getCount() == members.getHeaderViewsCount() + 3);
        List<String> offered = new ArrayList<>();
        for (int i = members.getHeaderViewsCount(); i < members.getAdapter().getCount(); i++) {
            offered.add(((GroupMemberVo) members.getAdapter().getItem(i)).name);
        }
        // The order shows the row without pinyin is sorted with the others rather than set apart.
        assertEquals(Arrays.asList("Zhang San", "Zhao Si", "Zoe"), offered);
    }

    /** The pickers' search over colleagues: five found show under the section's title with no "more" row after them. */
    @Test
    public void aPickersSearchWithFiveColleaguesFoundOffersNoMoreRow() throws Exception {
        String[] names = {"Qiu Ann", "Qiu Bob", "Qiu Cai", "Qiu Dan", "Qiu Eva"};
        List<User> insert = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // "Qiu Ann" gives pinyin "qiuann" and initials "Q" plus charAt(4), "QA"; the mobiles
            // run from "13922220000" to "13922220004".
            insert.add(user(1030 + i, SALES, names[i], "1392222000" + i, names[i].replace(" ", "").toLowerCase(), "Q" + names[i].charAt(4)));
        }
        sync(ORG, insert, new ArrayList<>());
        List<List<SearchResult>> shown = new ArrayList<>();
        // Only the first flag is set; the answer arrives through the callback.
        AppDataManager.getInstance().getContactSearchSource().searchCombined("qiu", true, false, false, false, false, false, false,
                new DataCallback<List<SearchResult>>() {
                    @Override
                    public void onDataReceived(List<SearchResult> data) {
                        shown.add(data);
                    }

                    @Override
                    public void onException(int code, String message) {
                    }
                });
        await(() -> shown.size() == 1);
        List<Integer> types = new ArrayList<>();
        for (SearchResult r : shown.get(0)) {
            types.add(r.type);
        }
        // the title, then the five colleagues
        assertEquals(Arrays.asList(0, 1, 1, 1, 1, 1), types);
    }

    /** The friends picker's search with six friends found: the row after the first five is named as the one that offers more friends. */
    @Test
    public void aPickersSearchWithSixFriendsFoundNamesItsMoreFriendsRow() throws Exception {
        // Li Lei asks six users to be friends, and each accepts on his own connection; her friends page then has them.
        for (int i = 0; i < 6; i++) {
            // Numbers "13966660000" to "13966660005" and names "Pal A" to "Pal F", from 'A' plus
            // the loop index.
            ImJobsTest.Peer pal = new ImJobsTest.Peer(server, "1396666000" + i, "Pal " + (char) ('A' + i));
            assertEquals(0, FriendCenterClient.get().addFriend(pal.uid, "1396666000" + i, "", "Hi", "", "", "", "", "", ""));
            // Each accepts from his own connection, so her friend list changes without her signing
            // out.
            pal.call("FriendCenter", "acceptFriend", FriendCenterClient.__packAcceptFriend(String.valueOf(myUid), PHONE, ""));
        }
        ListView friends = friendsPage();
        await(() -> rowTexts(friends).contains("Pal F"));

        // The picker of friends alone, searched by the numbers' common start.
        SelectPersonActivity picker = Robolectric.buildActivity(SelectPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectPersonActivity.class).putExtra("itemType", 16)).setup().get();
        WorkbenchJobsTest.tap(picker, picker.findViewById(R.id.search));
        ((EditText) picker.findViewById(R.id.et_search)).setText("1396666");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        await(() -> picker.findViewById(R.id.search_listview) != null
                && rowTexts(picker.findViewById(R.id.search_listview)).contains("Pal A"));
        ListView hits = picker.findViewById(R.id.search_listview);
        // The row's text is the "more" string filled with the friends section's name, looked up
        // from resources.
        assertTrue(rowTexts(hits).toString(), rowTexts(hits).contains(
                picker.getString(R.string.search_more_category, picker.getString(R.string.my_friends))));
    }

    /** A web app's picker of one department, opened with the department chosen before: a tap on another returns that one alone. */
    @Test
    public void aOneDepartmentPickerOpenedWithItsEarlierChoiceReturnsOnlyTheDepartmentTapped() throws Exception {
        // The earlier choice is SALES, read from the db as the picker expects it.
        ArrayList<IBranchVo> chosen = new ArrayList<>(ServiceLocator.getInstance().getContactsDbManager()
                .findBranchVosByDeptIds(ORG, Collections.singletonList(SALES)));
        assertEquals(1, chosen.size());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectDepartActivity.startWithSelected(host, ORG, chosen, 1, 119);
        SelectDepartActivity picker = Robolectric.buildActivity(SelectDepartActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView departments = picker.findViewById(R.id.listview);
        await(() -> rowTexts(departments).contains("Head office"));
        // The check area of the ROOT row is tapped; a one-department picker closes on that tap.
        row(departments, "Head office").findViewById(R.id.check_layout).performClick();
        idle();
        assertTrue(picker.isFinishing());
        List<IBranchVo> picked = IntentWrapper.getExtra(shadowOf(picker).getResultIntent(), "userList");
        assertEquals(1, picked.size());
        // The answer holds ROOT alone, not the earlier SALES as well.
        assertEquals(ROOT, picked.get(0).getDepartmentId());
    }

    /** The org's admin opens its structure: the row that invites people to the org is offered to her. */
    @Test
    public void theAdminsOrgStructureOffersTheRowThatInvitesPeople() throws Exception {
        server.addUser("13800000009", "Ann", "secret-9", ORG);
        SignedInUser.signOut();
        SignedInUser.signIn("13800000009", "secret-9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgStructActivity.class)
                .putExtra("orgId", ORG).putExtra("departmentId", ROOT).putExtra("name", "Head office");
        OrgStructActivity screen = Robolectric.buildActivity(OrgStructActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // Waits for the sub-department row, so the list has loaded.
        await(() -> rowTexts(list).contains("Sales"));
        // her admin role is known by now, which decides whether the row stays
        SignedInUser.awaitBackgroundWork();
        idle();
        boolean invites = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Any row of that type counts; the test only needs one.
            invites |= item instanceof OrgViewItem && ((OrgViewItem) item).type == 3;
        }
        assertTrue(rowTexts(list).toString(), invites);
    }

    /** With no frequent short-number contacts yet, a colleague called from the list shows at once in the frequent strip above it. */
    @Test
    public void aColleagueCalledFromTheShortNumberListShowsInTheFrequentStrip() throws Exception {
        ShortNumListActivity screen = Robolectric.buildActivity(ShortNumListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        await(() -> rowTexts(list).contains("Zhao Si"));
        // The strip sits in position 0's view; the same view object is read again after the call.
        View strip = list.getAdapter().getView(0, null, list).findViewById(R.id.header_layout);
        assertEquals(View.GONE, strip.getVisibility());

        // The call area of the row with a short number is tapped.
        row(list, "Zhao Si").findViewById(R.id.short_call_layout).performClick();
        idle();
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The strip's list must hold just the colleague called.
        assertEquals(1, ((RecyclerView) strip.findViewById(R.id.user_recycler_view)).getAdapter().getItemCount());
    }

    /** Two frequent contacts; one picked in the search that the frequent list's delete button opens leaves them, the other stays. */
    @Test
    public void aFrequentContactPickedAfterDeleteLeavesTheFrequentContacts() throws Exception {
        FrequentUsersService frequent = AppDataManager.getInstance().getFrequentUsersSource();
        // blockingAwait waits for the add to finish, so both are frequent before the screen opens.
        frequent.addFrequentUsersByUids(new ArrayList<>(Arrays.asList("1002", "1003"))).blockingAwait();
        SignedInUser.awaitBackgroundWork();
        FrequentListActivity screen = Robolectric.buildActivity(FrequentListActivity.class).setup().get();
        screen.findViewById(R.id.del_btn).performClick();
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        CommonSearchActivity picker = Robolectric.buildActivity(CommonSearchActivity.class, search.intent).setup().get();
        ListView rows = picker.findViewById(R.id.listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof PinyinMemberAble && "Zhang San".equals(((PinyinMemberAble) item).getName())) {
                // The listener gets the position without headers, so the header count is
                // subtracted.
                rows.performItemClick(null, i - rows.getHeaderViewsCount(), 0);
            }
        }
        picker.findViewById(R.id.btn_confirm).performClick();
        // The picker's result is handed back to the frequent list by hand, as the system would on
        // return.
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        SignedInUser.awaitBackgroundWork();

        assertFalse(frequent.isFrequentUser("1002"));
        assertTrue(frequent.isFrequentUser("1003"));
    }

    /** A field hidden in the card's privacy panel and then cancelled stays on every card, as saved. */
    @Test
    public void aCancelledPrivacyChangeLeavesTheCardsAsSaved() throws Exception {
        // visible() attaches the window, so the panel's views can be laid out and clicked.
        NewMyCardActivity screen = Robolectric.buildActivity(NewMyCardActivity.class).setup().visible().get();
        ViewGroup page = screen.findViewById(R.id.page);
        ViewGroup root = (ViewGroup) page.getParent();
        own(root, R.id.setting).performClick();
        idle();
        ((CompoundButton) own(root, R.id.phone_set_sbtn)).setChecked(false);
        own(root, R.id.private_cancel_tv).performClick();
        idle();

        // Two cards in the page, and each must still show its mobile.
        assertEquals(2, page.getChildCount());
        for (int i = 0; i < page.getChildCount(); i++) {
            assertEquals(View.VISIBLE, page.getChildAt(i).findViewById(R.id.tv_mobile).getVisibility());
        }
        own(root, R.id.setting).performClick();
        // Reopening the panel shows the switch on again, as saved.
        assertTrue(((CompoundButton) own(root, R.id.phone_set_sbtn)).isChecked());
    }

    /** The screen's own view with the id, not one of a card's. */
    private static View own(ViewGroup root, int id) {
        for (int i = 0; i < root.getChildCount(); i++) {
            // Only direct children of the root are checked, so a view with the same id inside a
            // card is skipped.
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id);
    }

    /** An empty department's screen, open while the org sync brings it a member, lists him without the "no members" view over him. */
    @Test
    public void aMemberSyncedIntoAnOpenEmptyDepartmentHidesItsEmptyView() throws Exception {
        // Read from the DAO: the two SALES colleagues of ORG that saveOrg stored.
        List<User> sales = ServiceLocator.getInstance().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(ORG), UserDao.Properties.DepartmentId.eq(SALES)).list();
        assertEquals(2, sales.size());
        // Deleting both leaves SALES empty, so the screen opens with its empty view.
        sync(ORG, new ArrayList<>(), new ArrayList<>(sales));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgStructActivity.class)
                .putExtra("orgId", ORG).putExtra("departmentId", SALES).putExtra("name", "Sales");
        OrgStructActivity screen = Robolectric.buildActivity(OrgStructActivity.class, intent).setup().get();
        View empty = screen.findViewById(R.id.emptyview);
        await(() -> empty.getVisibility() == View.VISIBLE);

        // The org sync takes Zhang San into Sales and, at its end, tells the screens that the org is loaded.
        sync(ORG, new ArrayList<>(Collections.singletonList(user(1002, SALES, "Zhang San", "13911112222", "zhangsan", "ZS"))),
                new ArrayList<>());
        // Posted here because this sync step goes through the db manager alone and does not send
        // the event.
        EventBus.getDefault().post(new EventOrgLoaded());
        ListView members = screen.findViewById(R.id.listview);
        await(() -> rowTexts(members).contains("Zhang San"));
        // The empty view must be hidden once the list shows the synced member.
        assertEquals(View.GONE, empty.getVisibility());
    }
}
