/*
 * Robolectric tests of the work area: votes, the work tab and its shortcuts, app search,
 * announcements, team creation, public accounts, org activities, the service tab and banner ads,
 * all running against an AaceStubServer started for each test. setUp points AaceConfig at that
 * server's port, resets the UserSession and ServiceLocator singletons, adds the first user in ORG
 * and signs in; tearDown signs out before stopping the server. Most tests fill a local cache
 * directly (votes, work pages, app infos, public accounts, ads), then open a screen or call a
 * repository and check what it shows or stores. Others use switchTo to sign in as a second user
 * and see one user's action reach another. The helpers find views by their text, wait on
 * conditions by running the main looper, and hand activity results back by hand, because
 * Robolectric records started activities without launching them.
 */
package com.belrebex.qoffice.biz.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.appsearch.AppSearchHelper;
import com.belrebex.qoffice.biz.activity.CreateOrEditActivityActivity;
import com.belrebex.qoffice.biz.advert.store.AdvRepository;
import com.belrebex.qoffice.biz.announcement.AnnounceSettingActivity;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServiceView;
import com.belrebex.qoffice.biz.enterpriseserve.repository.cache.ServiceWorkCache;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.openaccount.OpenAccountDetailActivity;
import com.belrebex.qoffice.biz.openaccount.OpenAccountMainActivity;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.openaccount.service.OpenAccountStorage;
import com.belrebex.qoffice.biz.openaccount.service.impl.OpenAccountServiceImpl;
import com.belrebex.qoffice.biz.vote.ActCreateNewVote;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.vote.votelist.VoteListActivity;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.ShortcutGroup;
import com.belrebex.qoffice.biz.work.model.WorkCardVo;
import com.belrebex.qoffice.biz.work.model.WorkPageVo;
import com.belrebex.qoffice.biz.work.model.WorkRegionVo;
import com.belrebex.qoffice.biz.work.model.WorkVo;
import com.belrebex.qoffice.biz.work.workmanager.AddCustomActivity;
import com.belrebex.qoffice.biz.work.workmanager.WorkManagerActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

import app.core.service.locator.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The work area's jobs (the work tab and its shortcuts, votes, announcements, public accounts,
 * creating a team, activities, the service tab, app search) through the program's own application,
 * screens and repositories, signed in against the AACE stand-in on this machine, which keeps the
 * work pages of its data file, votes and notices; calls it doesn't keep get code 0 and nothing else.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * The org id that every added user and stored record in these tests uses; 8 appears as a
     * different org.
     */
    private static final long ORG = 7L;
    private AaceStubServer server;
    /**
     * The first user's uid as addUser returns it; the vote tests use it as a vote member.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = new AaceStubServer(0).start();
        // The port property is set before AaceConfig is reset, so the reset config is built with
        // this test's server port.
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        AaceConfig.getInstance().reset();
        // The session and the db live in singletons that outlast one test's application.
        UserSession.getInstance().reset();
        ServiceLocator.getInstance().release();
        uid = server.addUser("13800138000", "Ann", "secret-1", ORG);
        // signs in as the login screen does, so later calls reconnect with the server's token
        SignedInUser.signIn("13800138000", "secret-1");
        // The current org is set after the sign-in, so org-scoped caches and requests use ORG.
        AccountManager.getInstance().setCurrentOrgId(ORG);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Signs out first, so that no token login of this user reaches the next test's server.
        SignedInUser.signOut();
        server.stop();
        // AaceConfig is reset once more after the server stops, so no config keeps pointing at
        // this test's port.
        AaceConfig.getInstance().reset();
    }

    /** Runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Adapts a BooleanSupplier to SignedInUser.waitFor through a method reference.
        SignedInUser.waitFor(condition::getAsBoolean);
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        // Drains the main looper after setting the text, so anything the change posts, such as
        // re-enabling a button, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<VoteEntity> cachedVotes() {
        // Every vote row stored in the DAO session's vote table, in the order loadAll returns
        // them.
        return ServiceLocator.getInstance().getDaoSession().getVoteEntityDao().loadAll();
    }

    /**
     * voteStatus 1 marks a finished vote, one that belongs to the history, and userStatus 2 marks
     * a vote the user has cast (the status that submitSelection leaves behind).
     */
    private static VoteEntity vote(long id, String subject, int voteStatus, int userStatus) {
        VoteEntity vote = new VoteEntity();
        vote.setVoteId(id);
        vote.setSubject(subject);
        vote.setVoteStatus(voteStatus);
        vote.setUserStatus(userStatus);
        // createdTime equals the id, so creation order follows the ids.
        vote.setCreatedTime(id);
        // The vote ends 86400000 ms, or 24 hours, from now, so it is still running.
        vote.setEndTime(System.currentTimeMillis() + 86400000L);
        return vote;
    }

    private static VoteEntity cachedVote(long id) {
        // Clearing the session's identity cache makes load read the stored row rather than an
        // object cached in memory, so writes made elsewhere show.
        ServiceLocator.getInstance().getDaoSession().clear();
        return ServiceLocator.getInstance().getDaoSession().getVoteEntityDao().load(id);
    }

    private static Shortcut shortcut(String appId, String name, int type) {
        Shortcut shortcut = new Shortcut();
        shortcut.setAppId(appId);
        shortcut.setName(name);
        shortcut.setType(type);
        // Each shortcut gets a default-constructed VisibleVo instead of null.
        shortcut.setVisibleSetting(new com.belrebex.qoffice.biz.work.model.VisibleVo());
        return shortcut;
    }

    /**
     * Names in list order, so order-sensitive assertions can compare plain strings.
     */
    private static List<String> names(List<Shortcut> shortcuts) {
        List<String> names = new ArrayList<>();
        for (Shortcut shortcut : shortcuts) {
            names.add(shortcut.getName());
        }
        return names;
    }

    /**
     * Opens the vote creator as the IM side does, through startFromIm on a bare host activity,
     * then builds ActCreateNewVote from the intent it recorded; each member is named "User " plus
     * its uid, and with no uids the member list is empty.
     */
    private ActCreateNewVote openCreateVote(String... memberUids) {
        ArrayList<VoteUser> members = new ArrayList<>();
        for (String memberUid : memberUids) {
            VoteUser user = new VoteUser();
            user.uid = memberUid;
            user.name = "User " + memberUid;
            members.add(user);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActCreateNewVote.startFromIm(host, 7, members);
        return Robolectric.buildActivity(ActCreateNewVote.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void voteCentreListsTheCachedVotesInProgress() throws Exception {
        // One vote in progress that the user has not voted in, and one finished vote the user has
        // voted in.
        ServiceLocator.getInstance().getVoteCache().saveVotes(Arrays.asList(
                vote(1L, "Team lunch", 0, 0), vote(2L, "Old survey", 1, 2)));
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the list can only come from the cache.
        shadowOf(cm).setActiveNetworkInfo(null);
        VoteListActivity screen = Robolectric.buildActivity(VoteListActivity.class).setup().get();
        android.widget.ListView list = screen.findViewById(R.id.vote_lsit);
        // offline, the cache answers alone
        await(() -> list.getAdapter().getCount() > 1);

        // in progress only: the finished vote (status 1) belongs to the history
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        // getCount includes the list's footer, so the earlier wait for a count above 1 is one vote
        // row plus the footer, and item 0 is the vote still in progress.
        assertEquals("Team lunch", ((com.belrebex.qoffice.biz.vote.model.VoteVo) list.getAdapter().getItem(0)).getSubject());
    }

    @Test
    public void createVoteNeedsATitleTwoOptionsAndMembers() {
        ActCreateNewVote screen = openCreateVote("9001");
        ViewGroup options = screen.findViewById(R.id.layout);
        android.view.View finish = screen.findViewById(R.id.btnRight);
        // One member and two filled options are already in place, so here only the title's length
        // decides whether the finish button is enabled.
        type(screen.findViewById(R.id.editText_for_vote_title), "T");
        type(options.getChildAt(0).findViewById(R.id.item_edit), "Noodles");
        type(options.getChildAt(1).findViewById(R.id.item_edit), "Dumplings");
        assertFalse("a one-letter title", finish.isEnabled());
        type(screen.findViewById(R.id.editText_for_vote_title), "Team lunch");
        assertTrue(finish.isEnabled());
        // A single space in the second option disables the button again, so an option made only of
        // whitespace counts as blank.
        type(options.getChildAt(1).findViewById(R.id.item_edit), " ");
        assertFalse("a blank option", finish.isEnabled());

        // A second creator with an empty member list; the title and both options are valid, so
        // only the missing members keep the button disabled.
        ActCreateNewVote nobody = openCreateVote();
        ViewGroup nobodysOptions = nobody.findViewById(R.id.layout);
        type(nobody.findViewById(R.id.editText_for_vote_title), "Team lunch");
        type(nobodysOptions.getChildAt(0).findViewById(R.id.item_edit), "Noodles");
        type(nobodysOptions.getChildAt(1).findViewById(R.id.item_edit), "Dumplings");
        assertFalse("no members", nobody.findViewById(R.id.btnRight).isEnabled());
    }

    @Test
    public void theBackKeyKeepsATypedVoteWhileItAsks() {
        ActCreateNewVote screen = openCreateVote("9001");
        type(screen.findViewById(R.id.editText_for_vote_title), "Team lunch");
        // A full back press, key down and then key up, with a title typed, must leave the activity
        // open.
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
    }

    /** Signs out and signs in as another user of the stand-in, in ORG. */
    private static void switchTo(String phone, String password) throws Exception {
        // Signs out, resets the session, releases the ServiceLocator and only then signs in, so
        // the new user gets a fresh session and database before org ORG is set.
        SignedInUser.signOut();
        UserSession.getInstance().reset();
        ServiceLocator.getInstance().release();
        SignedInUser.signIn(phone, password);
        AccountManager.getInstance().setCurrentOrgId(ORG);
    }

    @Test
    public void annsVoteReachesBobAndCountsHisChoice() throws Exception {
        String bob = server.addUser("13800138001", "Bob", "secret-2", ORG);
        // The vote's members are the second user and the first user.
        ActCreateNewVote screen = openCreateVote(bob, uid);
        ViewGroup options = screen.findViewById(R.id.layout);
        type(screen.findViewById(R.id.editText_for_vote_title), "Team lunch");
        type(options.getChildAt(0).findViewById(R.id.item_edit), "Noodles");
        type(options.getChildAt(1).findViewById(R.id.item_edit), "Dumplings");
        screen.findViewById(R.id.btnRight).performClick();
        // The creator closes once the create request has been answered, so the vote is cached by
        // this point.
        await(screen::isFinishing);
        // The created vote is read back from the local cache to learn the id it was stored with.
        long voteId = cachedVotes().get(0).getVoteId();

        switchTo("13800138001", "secret-2");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoteListActivity.startVoteList(host, -1);
        // VoteListActivity is built from the intent that startVoteList recorded on the host.
        VoteListActivity list = Robolectric.buildActivity(VoteListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.widget.ListView votes = list.findViewById(R.id.vote_lsit);
        // The adapter stays null until data arrives; one vote row plus the footer is the expected
        // count.
        await(() -> votes.getAdapter() != null && votes.getAdapter().getCount() - votes.getFooterViewsCount() == 1);
        assertEquals("Team lunch", ((com.belrebex.qoffice.biz.vote.model.VoteVo) votes.getAdapter().getItem(0)).getSubject());

        // Submits the selection [2] and blocks until it completes; afterwards the cached row has
        // userStatus 2, and the detail counts one vote on the second option (index 1) and none on
        // the first.
        AppDataManager.getInstance().getVoteDataSource().submitSelection(voteId, new ArrayList<>(Collections.singletonList(2))).blockingAwait();
        assertEquals(2, cachedVote(voteId).getUserStatus());
        com.belrebex.qoffice.biz.vote.model.VoteVo result = AppDataManager.getInstance().getVoteDataSource().getVoteDetail(voteId).blockingFirst();
        assertEquals(0, result.getVoteOptions().get(0).getCounts());
        assertEquals(1, result.getVoteOptions().get(1).getCounts());

        // back on his vote list (which reloads as it shows again), the vote says that he voted
        VoteListActivity again = Robolectric.buildActivity(VoteListActivity.class, new Intent(host, VoteListActivity.class)).setup().get();
        android.widget.ListView reloaded = again.findViewById(R.id.vote_lsit);
        // Row 0 is built off-screen through getView, and its status text must equal the
        // vote_status_have_vote string.
        await(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getCount() - reloaded.getFooterViewsCount() == 1
                && list.getString(R.string.vote_status_have_vote).equals(((android.widget.TextView) reloaded.getAdapter()
                .getView(0, null, reloaded).findViewById(R.id.status)).getText().toString()));
    }

    @Test
    public void openingAVoteNeverUndoesAVoteAndSyncKeepsTheOtherGroup() {
        com.belrebex.qoffice.biz.vote.api.VoteCache cache = ServiceLocator.getInstance().getVoteCache();
        cache.saveVotes(Arrays.asList(vote(1L, "new", 0, 0), vote(2L, "voted", 0, 2), vote(3L, "gone", 0, 0), vote(4L, "history", 1, 2)));
        // Both votes are given status 1: vote 1 moves from 0 to 1, while vote 2 stays at 2, so an
        // opened vote never drops from voted back down.
        cache.updateUserStatus(1L, 1, 1);
        cache.updateUserStatus(2L, 1, 1);
        assertEquals(1, cachedVote(1L).getUserStatus());
        assertEquals(2, cachedVote(2L).getUserStatus());

        // the server's list of votes in progress no longer has vote 3; the history stays
        cache.syncVotes(false, Arrays.asList(vote(1L, "new", 0, 1), vote(2L, "voted", 0, 2)));
        assertNull(cachedVote(3L));
        assertNotNull(cachedVote(4L));
        assertEquals(3, cachedVotes().size());
    }

    @Test
    public void commonToolsSaveKeepsThePinnedToolLast() throws Exception {
        ShortcutGroup group = new ShortcutGroup();
        group.setType(2);
        // The tool of type 1 sits in the middle of the group; after the save it must come last,
        // giving Mail, Disk, Pinned.
        group.setShortCuts(new ArrayList<>(Arrays.asList(shortcut("1", "Mail", 0),
                shortcut("90368174", "Pinned", 1), shortcut("2", "Disk", 0))));
        WorkCardVo card = new WorkCardVo();
        card.setCardType(1);
        card.setGroup(group);
        WorkVo data = new WorkVo();
        data.setCards(new ArrayList<>(Collections.singletonList(card)));
        WorkCache.saveWorkData(data);

        // The common tools screen is opened with the "mode" extra set to 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonToolActivity.class).putExtra("mode", 1);
        CommonToolActivity screen = Robolectric.buildActivity(CommonToolActivity.class, intent).setup().get();
        screen.findViewById(R.id.right_tv).performClick();
        String saved = screen.getString(R.string.save_success);
        // Waits until the latest toast is the save_success text, which the screen shows once the
        // save is done.
        await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        // clearData runs before the read, and the saved order must still come back from
        // getWorkData.
        WorkCache.clearData();
        assertEquals(Arrays.asList("Mail", "Disk", "Pinned"),
                names(WorkCache.getWorkData().getCards().get(0).getGroup().getShortCuts()));
    }

    @Test
    public void shortcutOrderIsSavedIntoTheCachedWorkPage() {
        HomeCardVo card = new HomeCardVo();
        card.setType(1);
        card.setShortCuts(new ArrayList<>(Arrays.asList(shortcut("1", "Mail", 0), shortcut("2", "Disk", 0), shortcut("3", "Votes", 0))));
        WorkRegionVo region = new WorkRegionVo();
        region.setCards(new ArrayList<>(Collections.singletonList(card)));
        WorkPageVo page = new WorkPageVo();
        // The page is stored as version 3 and, after the reorder below, buildHomeRequest still
        // reports hpVer 3, so saving the order leaves the version unchanged.
        page.setVersion(3);
        page.setWorkRegions(new ArrayList<>(Collections.singletonList(region)));
        WorkCache.saveWorkPage(page, ORG);
        // resetWorkPage runs between each save and the read that follows it, here and again after
        // the reorder.
        WorkCache.resetWorkPage();

        List<Shortcut> shortcuts = HomepageRepository.getInstance().getCachedShortcuts();
        assertEquals(Arrays.asList("Mail", "Disk", "Votes"), names(shortcuts));
        Collections.reverse(shortcuts);
        // The reversed list is saved and blocked on; the next read must return Votes, Disk, Mail.
        HomepageRepository.getInstance().saveShortcutOrder(shortcuts).blockingAwait();

        WorkCache.resetWorkPage();
        assertEquals(Arrays.asList("Votes", "Disk", "Mail"), names(HomepageRepository.getInstance().getCachedShortcuts()));
        assertEquals(3, WorkCache.buildHomeRequest().getHpVer());
    }

    /**
     * The short pinyin is empty and the target is "t" plus the app id; every app belongs to ORG.
     */
    private static AppInfoEntity app(String appId, String name, String pinyin, String config, int sequence) {
        AppInfoEntity app = new AppInfoEntity();
        app.setAppId(appId);
        app.setName(name);
        app.setPinYin(pinyin);
        app.setShortPinYin("");
        app.setSearchConfig(config);
        app.setSequence(sequence);
        app.setTarget("t" + appId);
        app.setOrgId(ORG);
        return app;
    }

    private static List<String> foundNames(String keyword) {
        List<String> names = new ArrayList<>();
        // Names come back in the order that AppSearchHelper.search returns its results.
        for (SearchResult result : new AppSearchHelper().search(keyword, true)) {
            names.add(result.appVo.getName());
        }
        return names;
    }

    @Test
    public void appSearchFindsStoredAppsNameMatchesFirst() {
        // Approval has "(leave)" as its search words and sequence 9, Leave has sequence 1, and
        // Disk matches only through its own name.
        ServiceLocator.getInstance().getAppInfoManager().saveAppInfos(Arrays.asList(
                app("1", "Approval", "approval", "(leave)", 9),
                app("2", "Leave", "leave", "", 1),
                app("3", "Disk", "disk", "", 5)), 1);

        // "leave" is the second app's name and only in the first app's search words
        assertEquals(Arrays.asList("Leave", "Approval"), foundNames("leave"));
        // "dis" is the start of Disk's name and appears nowhere else, so Disk is the only result.
        assertEquals(Arrays.asList("Disk"), foundNames("dis"));
        assertTrue(foundNames("nothing-like-it").isEmpty());

        // a new load of the same org's apps replaces the old ones
        ServiceLocator.getInstance().getAppInfoManager().saveAppInfos(Collections.singletonList(app("4", "Votes", "votes", "", 1)), 1);
        // After the second save only Votes is stored for the org, so Disk is no longer found.
        assertTrue(foundNames("dis").isEmpty());
    }

    @Test
    public void annsAnnouncementReachesBobAndHisTapMarksItRead() throws Exception {
        // The second user is added before the announcement is published, so the org already has
        // him as a member.
        server.addUser("13800138001", "Bob", "secret-2", ORG);
        com.belrebex.qoffice.biz.task.model.AttachmentVO file = new com.belrebex.qoffice.biz.task.model.AttachmentVO();
        file.setName("rota.pdf");
        // The attachment's URL comes from FileServer.shared(), the same server the detail page is
        // later fetched from.
        file.setOriginalUrl(com.belrebex.stubs.aace.FileServer.shared().url("rota.pdf"));
        // Ann publishes it to the whole org from the writer's last step: it says "created" and closes.
        Activity writer = Robolectric.buildActivity(Activity.class).setup().get();
        AnnounceSettingActivity.start(writer, null, "Office closed Friday", "Heating repairs", new ArrayList<>(Collections.singletonList(file)),
                null, true, false, false, false, 0, ORG, 1);
        AnnounceSettingActivity publish = Robolectric.buildActivity(AnnounceSettingActivity.class, shadowOf(writer).getNextStartedActivity()).setup().get();
        publish.findViewById(R.id.ib_submit).performClick();
        await(publish::isFinishing);
        // The publish screen closes, and its last toast is the create_successful text.
        assertEquals(publish.getString(R.string.create_successful), ShadowToast.getTextOfLatestToast());

        switchTo("13800138001", "secret-2");
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The RecyclerView is measured and laid out at 480 by 800 by hand, so it creates child
        // rows that can be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        android.view.View row = list.getChildAt(0);
        // The row's title view is looked up with an id from butterknife's R class.
        assertEquals("Office closed Friday", ((android.widget.TextView) row.findViewById(butterknife.R.id.title)).getText().toString());

        row.findViewById(R.id.item_root).performClick();
        // Each poll clears the DAO session before loading, so the read flag written in the
        // background is seen as soon as it is stored.
        await(() -> {
            ServiceLocator.getInstance().getDaoSession().clear();
            return ServiceLocator.getInstance().getDaoSession().getOrgAnnouEntityDao().loadAll().get(0).getReadType();
        });
        ServiceLocator.getInstance().getDaoSession().clear();
        assertTrue(ServiceLocator.getInstance().getDaoSession().getOrgAnnouEntityDao().loadAll().get(0).getReadType());
        // the tap opens the announcement's detail page, which shows its text and attachment
        Activity router = Robolectric.buildActivity(com.belrebex.core.common.CommonRedirectActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Intent detail = shadowOf(router).getNextStartedActivity();
        assertEquals(com.belrebex.core.common.CommonWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The URL in the redirect's intent data is fetched with java.net.URL, and the page must
        // hold both the announcement text and the attachment's name.
        try (java.io.InputStream page = new java.net.URL(router.getIntent().getData().toString()).openStream()) {
            String html = new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html.contains("Heating repairs") && html.contains("rota.pdf"));
        }
    }
    /**
     * Returns RESULT_OK with data to the activity that the screen started last, then drains the
     * looper so the work that onActivityResult posts has run; the screen must have started an
     * activity first.
     */
    private static void answer(Activity screen, Intent data) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserVo member(long memberUid, String name, String mobile) {
        UserVo user = new UserVo();
        user.uid = memberUid;
        user.name = name;
        user.mobile = mobile;
        return user;
    }

    @Test
    public void createTeamNeedsTwoMembers() throws Exception {
        CreateTeamActivity screen = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        android.view.View create = screen.findViewById(R.id.btn_create_team);
        screen.findViewById(R.id.ll_select_area).performClick();
        // The area comes back as a name and a code separated by a comma, and txt_area later shows
        // only the name, "Chongqing".
        answer(screen, new Intent().putExtra("areaInfo", "Chongqing,500000"));
        screen.findViewById(R.id.ll_select_industry).performClick();
        answer(screen, new Intent().putExtra("selectIndustry", "Retail,F52"));
        type(screen.findViewById(R.id.edt_team_name), "Shop floor");
        assertFalse("no members yet", create.isEnabled());

        screen.findViewById(R.id.members_layout).performClick();
        Intent picked = new Intent();
        // The picked users are put into the result through IntentWrapper.putExtra under
        // "userList".
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Collections.singletonList(member(9001, "Bob", "13900000001"))));
        answer(screen, picked);
        // With a name, area, industry and one member in place, the create button is enabled.
        assertTrue(create.isEnabled());
        assertEquals("Chongqing", ((android.widget.TextView) screen.findViewById(R.id.txt_area)).getText().toString());
        create.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping create with one member toasts create_member_count_error formatted with 1 rather
        // than creating the team.
        assertEquals(screen.getString(R.string.create_member_count_error, 1), ShadowToast.getTextOfLatestToast());

    }
    private static OpenAccountVo account(String openId, String name, int type) {
        OpenAccountVo account = new OpenAccountVo();
        account.openId = openId;
        account.name = name;
        account.type = type;
        return account;
    }

    @Test
    public void publicAccountsListTheFollowedOnesAndUnfollowRemovesOne() throws Exception {
        OpenAccountStorage storage = ServiceLocator.getInstance().getOpenAccountManager();
        // Three accounts are saved, but the wait is for loadAllAccounts to hold two: only the two
        // of type 2 are listed, and "Not followed", of type 1, is not.
        storage.saveAccounts(Arrays.asList(account("oa-1", "HR desk", 2), account("oa-2", "Canteen", 2), account("oa-3", "Not followed", 1)));
        await(() -> storage.loadAllAccounts().size() == 2);

        OpenAccountMainActivity screen = Robolectric.buildActivity(OpenAccountMainActivity.class).setup().get();
        android.widget.ListView list = screen.findViewById(R.id.asm_listview);
        await(() -> list.getAdapter() != null);
        // The screen's list shows the same two followed accounts.
        assertEquals(2, list.getAdapter().getCount());

        unfollow("oa-1");
        await(() -> storage.loadAllAccounts().size() == 1);
        // After oa-1 is unfollowed the one account left is Canteen.
        assertEquals("Canteen", storage.loadAllAccounts().get(0).name);
    }

    /** Unfollows the public account with that openId through the app's account service and waits for the answer. */
    private static void unfollow(String openId) throws Exception {
        // An AtomicBoolean carries the callback's result to the waiting loop.
        AtomicBoolean removed = new AtomicBoolean();
        ((OpenAccountServiceImpl) AppDataManager.getInstance().getOpenAccountSource()).deleteAccount(openId, new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
                removed.set(true);
            }

            // On an error nothing is set, so removed stays false and the wait does not end on it.
            @Override
            public void onException(int errCode, String errMsg) {
            }
        });
        await(removed::get);
    }

    /** The public account's page for the stored account with that openId. */
    private static OpenAccountDetailActivity accountPage(String openId) throws Exception {
        OpenAccountDetailActivity page = Robolectric.buildActivity(OpenAccountDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenAccountDetailActivity.class).putExtra("OPENID", openId)).setup().get();
        // Waits for the background work the page starts, so the caller sees the state the page has
        // loaded and stored.
        SignedInUser.awaitBackgroundWork();
        return page;
    }

    @Test
    public void aMutedAccountStaysMutedWhenItsPageOpens() throws Exception {
        OpenAccountStorage storage = ServiceLocator.getInstance().getOpenAccountManager();
        OpenAccountVo muted = account("oa-4", "Notices", 1);
        // The account is stored muted before its page opens, and it must still be muted after the
        // page has loaded.
        muted.isMute = true;
        storage.saveAccount(muted);
        await(() -> storage.loadByOpenId("oa-4") != null);

        accountPage("oa-4");
        assertTrue(storage.loadByOpenId("oa-4").isMute);
    }

    @Test
    public void anUnfollowedAccountsPageOffersToFollowItAgain() throws Exception {
        OpenAccountStorage storage = ServiceLocator.getInstance().getOpenAccountManager();
        storage.saveAccounts(Collections.singletonList(account("oa-1", "HR desk", 2)));
        await(() -> storage.loadByOpenId("oa-1") != null);
        OpenAccountDetailActivity page = accountPage("oa-1");
        // For a stored account of type 2 the page's submit button shows the account_in text.
        assertEquals(page.getString(R.string.account_in), ((android.widget.TextView) page.findViewById(R.id.ib_submit)).getText().toString());

        unfollow("oa-1");
        // The unfollow's background work finishes before the page is opened again; that page's
        // button then shows account_care.
        SignedInUser.awaitBackgroundWork();
        OpenAccountDetailActivity again = accountPage("oa-1");
        assertEquals(again.getString(R.string.account_care), ((android.widget.TextView) again.findViewById(R.id.ib_submit)).getText().toString());
    }

    @Test
    public void newActivityTakesTheOrgsFirstTypeAndIsListedWithIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity editor is started through CreateOrEditActivityActivity.start from a bare
        // host, with 3 as its second argument.
        CreateOrEditActivityActivity.start(host, 3);
        CreateOrEditActivityActivity screen = Robolectric.buildActivity(CreateOrEditActivityActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        android.widget.TextView type = screen.findViewById(R.id.type_tv);
        // the types come from the stand-in's data file
        await(() -> "Team building".equals(type.getText().toString()));

        com.belrebex.qoffice.biz.activity.model.ActivityVO outing = new com.belrebex.qoffice.biz.activity.model.ActivityVO();
        // Type 1 is the one whose name the detail reports as "Team building"; the outing begins 24
        // hours ahead and ends 90000000 ms, or 25 hours, ahead.
        outing.setTypeId(1);
        outing.setTheme("Spring outing");
        outing.setBegTime(System.currentTimeMillis() + 86400000L);
        outing.setEndTime(System.currentTimeMillis() + 90000000L);
        com.belrebex.qoffice.biz.activity.repository.ActivityRepository activities = com.belrebex.qoffice.biz.activity.repository.ActivityRepository.getInstance();
        // createActivity completes before the queries; outing's activity id, read by
        // getActivityDetail below, is the one the created activity has.
        activities.createActivity(outing).blockingAwait();
        // The first element of the query's result holds the listed activities, and the first of
        // them is the new outing.
        assertEquals("Spring outing", activities.queryActivities(0, 20, new ArrayList<>(), 0, 0, new ArrayList<>(), new ArrayList<>(), 0)
                .blockingFirst().getFirst().get(0).getTheme());
        assertEquals("Team building", activities.getActivityDetail(outing.getActivityId()).blockingFirst().getTypeName());
    }

    @Test
    public void activityListLoadsItsNextPageOnceScrolledToItsEnd() throws Exception {
        com.belrebex.qoffice.biz.activity.repository.ActivityRepository activities = com.belrebex.qoffice.biz.activity.repository.ActivityRepository.getInstance();
        // 31 activities are created, one more than a page holds, so the list needs a second load
        // to show them all.
        for (int k = 1; k <= 31; k++) {
            com.belrebex.qoffice.biz.activity.model.ActivityVO outing = new com.belrebex.qoffice.biz.activity.model.ActivityVO();
            outing.setTypeId(1);
            outing.setTheme("Outing " + k);
            outing.setBegTime(System.currentTimeMillis() + 86400000L);
            outing.setEndTime(System.currentTimeMillis() + 90000000L);
            activities.createActivity(outing).blockingAwait();
        }
        // a page holds 30; scrolled to its end, the list adds the 31st, and shows each once
        androidx.recyclerview.widget.RecyclerView list = Robolectric.buildActivity(com.belrebex.qoffice.biz.activity.ActivityListActivity.class)
                .setup().visible().get().findViewById(R.id.recycler_view_activity);
        // Each poll scrolls 400 px before checking, so the list keeps reaching its end until it
        // holds more than 30 rows.
        await(() -> {
            list.scrollBy(0, 400);
            return list.getAdapter().getItemCount() > 30;
        });
        // Exactly 31 rows, so the second page added only the one new activity and repeated none.
        assertEquals(31, list.getAdapter().getItemCount());
    }

    /**
     * Measures the list exactly 480 px wide and 4000 px tall and lays it out, so many rows exist
     * at once, then gathers their texts in view order.
     */
    private static List<String> shownTexts(WorkFragment tab) {
        androidx.recyclerview.widget.RecyclerView list = tab.getView().findViewById(R.id.prv_work_list);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        return texts;
    }

    /** The main screen of the signed-in user (in ORG, Acme), on its work tab. */
    private static com.belrebex.qoffice.biz.main.MainActivity openWorkTab() {
        com.belrebex.qoffice.biz.contacts.model.OrganizationVo org = new com.belrebex.qoffice.biz.contacts.model.OrganizationVo();
        org.id = ORG;
        org.name = "Acme";
        // The organization record is saved first, so the work tab finds ORG's name in the contacts
        // database.
        ServiceLocator.getInstance().getContactsDbManager().saveOrganization(org);
        // visible() attaches the window, so the views get real sizes that shownOnScreen can check.
        com.belrebex.qoffice.biz.main.MainActivity main = Robolectric.buildActivity(com.belrebex.qoffice.biz.main.MainActivity.class).setup().visible().get();
        main.findViewById(R.id.tab_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the view, or the nearest of its parents that takes taps. */
    private static void tap(android.view.View view) {
        // Climbs from the given view to the nearest ancestor that has a click listener, since the
        // text view itself usually has none.
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdminsWorkPageChangesReachAMember() throws Exception {
        // A third user in ORG signs in to act on the org's work page.
        server.addUser("13800000009", "Ada", "secret-9", ORG);
        switchTo("13800000009", "secret-9");
        // Acme's admin opens App management from his work tab and adds a card of Mail and Tasks
        com.belrebex.qoffice.biz.main.MainActivity main = openWorkTab();
        // Waits until the "App management" entry is shown with a size on the work list.
        await(() -> shownOnScreen(main.findViewById(R.id.prv_work_list), "App management") != null);
        tap(findText(main.findViewById(R.id.prv_work_list), "App management"));
        WorkManagerActivity manager = Robolectric.buildActivity(WorkManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        await(() -> shownOnScreen(manager.findViewById(R.id.rv_list), "Work circle") != null);
        tap(shownOnScreen(manager.findViewById(R.id.rv_list), "Add shortcut"));
        // Tapping "Add shortcut" starts AddWorkActivity, which is built from the intent the
        // manager recorded.
        AddWorkActivity apps = Robolectric.buildActivity(AddWorkActivity.class, shadowOf(manager).getNextStartedActivity()).setup().visible().get();
        await(() -> shownOnScreen(apps.findViewById(R.id.recycler_view), "Tasks") != null);
        // Mail and Tasks are ticked, and confirming starts AddCustomActivity.
        tap(shownOnScreen(apps.findViewById(R.id.recycler_view), "Mail"));
        tap(shownOnScreen(apps.findViewById(R.id.recycler_view), "Tasks"));
        apps.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddCustomActivity card = Robolectric.buildActivity(AddCustomActivity.class, shadowOf(apps).getNextStartedActivity()).setup().visible().get();
        // (the card's app rows hold boxes of that id too, with no room)
        ViewGroup form = (ViewGroup) card.findViewById(R.id.title_btn).getParent();
        // The card's name field is the view directly after rv_list in the title button's parent,
        // and it receives "Deals".
        type((EditText) form.getChildAt(form.indexOfChild(card.findViewById(R.id.rv_list)) + 1), "Deals");
        card.findViewById(R.id.title_btn).performClick();
        // the editor, refreshed, lists the new card under the common tools
        await(() -> {
            // Each poll scrolls the manager's list 40 px, so a card below the fold is eventually
            // laid out and found.
            manager.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rv_list).scrollBy(0, 40);
            return shownOnScreen(manager.findViewById(R.id.rv_list), "Deals") != null;
        });

        // his work tab's Manage opens the admin home; there, in App management, he makes Work circle
        // visible to Sales alone, Votes to Head office
        tap(shownOnScreen(main.findViewById(R.id.prv_work_list), "Manage"));
        com.belrebex.qoffice.biz.admin.ui.AdminMainActivity home = Robolectric.buildActivity(
                com.belrebex.qoffice.biz.admin.ui.AdminMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The admin home's app manager entry starts ManagerWorkActivity, where each app's
        // visibility range is set.
        tap(home.findViewById(R.id.ll_app_manager));
        ManagerWorkActivity ranges = Robolectric.buildActivity(ManagerWorkActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        await(() -> shownOnScreen(ranges.findViewById(R.id.recycler_view), "Work circle") != null);
        // Work circle is limited to Sales inside Head office, and Votes to Head office.
        limit(ranges, "Work circle", "Head office", "Sales");
        limit(ranges, "Votes", "Head office");
        // right_tv saves the ranges, and the screen closes once the save is done.
        ranges.findViewById(R.id.right_tv).performClick();
        await(ranges::isFinishing);

        // Ann (in Head office) reopens her work tab: the new card follows the common tools, Work circle is gone, Votes stay
        switchTo("13800138000", "secret-1");
        // The fragment tagged "work" in the first user's main screen is the tab whose texts are
        // read.
        WorkFragment tab = (WorkFragment) openWorkTab().getSupportFragmentManager().findFragmentByTag("work");
        await(() -> {
            List<String> texts = shownTexts(tab);
            // Waits until Mail appears, and appears ahead of the text "Office", in the laid-out
            // order of the tab's texts.
            return texts.contains("Mail") && texts.indexOf("Mail") < texts.indexOf("Office");
        });
        // Work circle appears nowhere in the tab's texts, hidden or shown, because its range is
        // Sales alone.
        assertFalse(shownTexts(tab).toString(), shownTexts(tab).contains("Work circle"));
        assertTrue(shownTexts(tab).contains("Votes"));
    }

    /**
     * On the app ranges screen, taps the app's range; in the picker that opens, goes down through the
     * departments before the last and ticks the last.
     */
    private static void limit(ManagerWorkActivity ranges, String app, String... departments) throws Exception {
        // Climbs from the app's name to the nearest ancestor that holds a des_tv, the app's range
        // view.
        android.view.View row = shownOnScreen(ranges.findViewById(R.id.recycler_view), app);
        while (row.findViewById(R.id.des_tv) == null) {
            row = (android.view.View) row.getParent();
        }
        tap(row.findViewById(R.id.des_tv));
        // Building SelectDepAndUserActivity makes it start the person picker at once, and that
        // recorded intent becomes the picker.
        SelectDepAndUserActivity select = Robolectric.buildActivity(SelectDepAndUserActivity.class, shadowOf(ranges).getNextStartedActivity()).setup().get();
        Intent opened = shadowOf(select).getNextStartedActivity();
        com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity picker = Robolectric.buildActivity(
                com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity.class, opened).setup().visible().get();
        for (int i = 0; i < departments.length; i++) {
            String name = departments[i];
            await(() -> shownOnScreen(picker.findViewById(R.id.select_content_layout), name) != null);
            android.view.View department = shownOnScreen(picker.findViewById(R.id.select_content_layout), name);
            // Climbs from the department's name to the row that holds its check box.
            while (department.findViewById(R.id.select_cb) == null) {
                department = (android.view.View) department.getParent();
            }
            // Departments before the last are entered through their arrow and the last one is
            // ticked; for ("Head office", "Sales") that means entering Head office and then
            // ticking Sales.
            tap(department.findViewById(i < departments.length - 1 ? R.id.arrow_fi : R.id.select_cb));
        }
        tap(picker.findViewById(R.id.confirm_btn));
        // The picker's result code and intent are handed to the selector by hand, answering the
        // intent the selector started.
        shadowOf(select).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // the app with its range comes back through a parcel, as between a device's activities
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The selector's result intent is written to a parcel and read back, so its extras are
        // marshalled the way they are between real activities.
        shadowOf(select).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // A new intent for the same component stands for the one that ranges started, so that
        // receiveResult can match it to that start.
        shadowOf(ranges).receiveResult(new Intent(ranges, SelectDepAndUserActivity.class), Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void workTabShowsTheOrgsPageAndTheShortcutOrderSavedInTheEditor() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = openWorkTab();
        WorkFragment tab = (WorkFragment) main.getSupportFragmentManager().findFragmentByTag("work");
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.prv_work_list);
        // the list fills the screen's width; scrolled down, it shows the data file's apps, laid out
        await(() -> {
            list.scrollBy(0, 40);
            return shownOnScreen(list, "Meeting rooms") != null;
        });
        // The list's width equals the decor view's width, so the list fills the screen across.
        assertEquals(main.getWindow().getDecorView().getWidth(), list.getWidth());
        assertNotNull(shownOnScreen(list, "Work circle"));
        android.view.View votes = shownOnScreen(list, "Votes");
        while (!votes.hasOnClickListeners()) {
            votes = (android.view.View) votes.getParent();
        }
        votes.performClick();
        // (a tap's debounce is released on the main looper)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VoteListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the stand-in's page (stubs/data/backend.json): common tools first, then the app groups
        List<String> texts = shownTexts(tab);
        // Work circle comes before Cloud disk in the tab's texts, the common tools first.
        assertTrue(texts.toString(), texts.indexOf("Work circle") < texts.indexOf("Cloud disk"));

        EditToolActivity editor = Robolectric.buildActivity(EditToolActivity.class).setup().get();
        android.widget.TextView selected = editor.findViewById(R.id.select_tips);
        // Waits until the selected tools' tip has text and no longer says "(0)", so the editor has
        // loaded the picked tools.
        await(() -> selected.getText().length() > 0 && !selected.getText().toString().contains("(0)"));
        List<Shortcut> reversed = HomepageRepository.getInstance().getCachedShortcuts();
        Collections.reverse(reversed);
        // The cached shortcuts are reversed and set as the editor's selection before it saves.
        editor.replaceSelected(reversed);
        editor.findViewById(R.id.right_tv).performClick();
        await(editor::isFinishing);
        // The editor's result is delivered to the tab directly with request code 1004, because the
        // tab did not start this editor itself.
        tab.onActivityResult(1004, Activity.RESULT_OK, null);
        await(() -> {
            List<String> now = shownTexts(tab);
            // Waits until the tab shows Cloud disk ahead of Work circle, the reversed order.
            return now.indexOf("Cloud disk") < now.indexOf("Work circle");
        });
        // just the tools picked, in their order (not the grid's "more" cell that the tab shows)
        assertEquals(Arrays.asList("Cloud disk", "Announcements", "Votes", "Work circle"),
                names(HomepageRepository.getInstance().getCachedShortcuts()));
    }

    /** An org picked from the work tab with no network: the app list's failed request reaches none of RxJava's global handler. */
    @Test
    public void anOrgPickedOnTheWorkTabWithNoNetwork() throws Exception {
        WorkFragment tab = (WorkFragment) openWorkTab().getSupportFragmentManager().findFragmentByTag("work");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The network is cut only after the work tab has opened, so only the org change runs
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(new ArrayList<>(), SignedInUser.unhandledErrorsOf(() -> {
            // SelectOrgActivity's result, as changeOrg starts it
            tab.onActivityResult(1003, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        }));
    }

    @Test
    public void aSecondQuickTapOnARemovedToolsDeleteIconRemovesNoOtherTool() throws Exception {
        // the org's page (with its common tools) is cached as the work tab caches it
        HomepageRepository.getInstance().getWorkPageData().blockingLast();
        EditToolActivity editor = Robolectric.buildActivity(EditToolActivity.class).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView strip = editor.findViewById(R.id.select_recycler);
        // More than one child in the picked strip means the picked tools have loaded.
        await(() -> strip.getChildCount() > 1);
        // select_sort opens SortToolFragment, whose list holds one row per picked tool.
        editor.findViewById(R.id.select_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = editor.getSupportFragmentManager()
                .findFragmentByTag("SortToolFragment").getView().findViewById(R.id.recyclerView);
        int tools = rows.getAdapter().getItemCount();
        android.view.View delete = rows.getChildAt(0).findViewById(R.id.item_del);
        // Both clicks go to the same delete view of row 0; the count must drop by one only, so the
        // second click removes no other tool.
        delete.performClick();
        delete.performClick();
        assertEquals(tools - 1, rows.getAdapter().getItemCount());
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; returns the first in child
     * order, or null.
     */
    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.view.View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView depth-first, hidden ones included, so a text missing
     * from the result is absent from the whole tree.
     */
    private static void collectTexts(android.view.View view, List<String> texts) {
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
    @Test
    @SuppressWarnings("unchecked")
    public void serviceTabShowsTheOrgsCachedCardsBeforeTheServersReply() throws Exception {
        com.belrebex.protocol.homepage.CardATO card = new com.belrebex.protocol.homepage.CardATO();
        card.setName("Benefits");
        card.setType(15);
        // isShow 1 is read back as isShow() true on the card the tab is shown.
        card.setIsShow(1);
        com.belrebex.protocol.homepage.WorkATO cards = new com.belrebex.protocol.homepage.WorkATO();
        cards.setCards(new ArrayList<>(Collections.singletonList(card)));
        // The card is stored for the current org, ORG.
        ServiceWorkCache.getInstance().saveWorkAto(cards);

        // the service tab as its presenter drives it: the calls it gets, and the cards it shows
        List<String> calls = new CopyOnWriteArrayList<>();
        List<List<MyCardVO>> shown = new CopyOnWriteArrayList<>();
        // A dynamic proxy plays the tab: Object's equals compares identity, hashCode is 0, any
        // other Object method returns "tab"; every other call is recorded by name and returns
        // null, and showMyCards' list is kept.
        ServiceView tab = (ServiceView) Proxy.newProxyInstance(ServiceView.class.getClassLoader(), new Class<?>[]{ServiceView.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "tab";
                    }
                    calls.add(method.getName());
                    if (method.getName().equals("showMyCards")) {
                        shown.add((List<MyCardVO>) args[0]);
                    }
                    return null;
                });
        ServicePresenter presenter = new ServicePresenter(tab);
        // Without a refresh the presenter shows the cached cards first and then the server's
        // reply, which holds no cards, giving two showMyCards calls.
        presenter.loadMyCards(false);
        // the cache first; then the stand-in's reply, which holds no cards
        await(() -> shown.size() == 2);
        assertEquals("Benefits", shown.get(0).get(0).getName());
        assertTrue(shown.get(0).get(0).isShow());
        assertTrue(shown.get(1).isEmpty());

        // a refresh skips the cache; another org has its own (empty) cache
        shown.clear();
        // With a refresh only the server's empty reply is shown, in one call.
        presenter.loadMyCards(true);
        await(() -> shown.size() == 1);
        assertTrue(shown.get(0).isEmpty());
        // After the current org moves to 8, ServiceWorkCache returns an empty card list, since the
        // cached card belongs to ORG.
        AccountManager.getInstance().setCurrentOrgId(8L);
        assertTrue(ServiceWorkCache.getInstance().getCardList().isEmpty());
    }
    /**
     * Every ad uses locId 4, the location the test later asks for; gmtModified is 1000 plus the
     * id.
     */
    private static CustomAdvEntity ad(long id, long orgId, long start, long end) {
        CustomAdvEntity ad = new CustomAdvEntity();
        ad.setId(id);
        ad.setName("ad " + id);
        ad.setLocId(4L);
        ad.setOrgId(orgId);
        ad.setStartTime(start);
        ad.setEndTime(end);
        ad.setGmtModified(1000 + id);
        return ad;
    }

    @Test
    public void bannerAdsAreTheOrgsRunningOnesNotYetShown() {
        long now = System.currentTimeMillis();
        // Ad 1 began a second ago with end 0; ad 2 runs for another 60 s; ad 3 ended a second ago;
        // ad 4 starts in 60 s; ad 5 belongs to org 8.
        ServiceLocator.getInstance().getAdvDbHelper().saveAdvs(Arrays.asList(
                ad(1, ORG, now - 1000, 0), ad(2, ORG, now - 1000, now + 60000), ad(3, ORG, now - 60000, now - 1000),
                ad(4, ORG, now + 60000, 0), ad(5, 8L, now - 1000, 0)));
        AdvRepository ads = AppDataManager.getInstance().getAdvertSource();
        List<Long> shown = new ArrayList<>();
        for (CustomAdvEntity ad : ads.getUnshownAdvs(4L)) {
            shown.add(ad.getId());
        }
        // an end time of 0 never expires; ended, future and other orgs' ads stay out
        Collections.sort(shown);
        assertEquals(Arrays.asList(1L, 2L), shown);

        // After one of the two ads is marked shown, only the other remains unshown.
        ads.markShown(ads.getUnshownAdvs(4L).get(0), 4);
        assertEquals(1, ads.getUnshownAdvs(4L).size());
    }

    /** The text view showing the text that the window lays out with a size, or null. */
    private static android.view.View shownOnScreen(android.view.View root, String text) {
        // Drains the looper first; only the first match of findText is checked, so if that match
        // is hidden or has no size the result is null even when a later match is shown.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View view = findText(root, text);
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
    }

    @Test
    public void aDragOnTheToolsSortScreenChangesTheSavedOrder() throws Exception {
        // The work tab shows the org's common tools; the "more" cell after them opens the editor.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        WorkFragment tab = new WorkFragment();
        // commitNow attaches the work tab into a bare FragmentActivity's content view at once,
        // without going through the main screen.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> shownTexts(tab).contains("Work circle"));
        List<String> picked = names(HomepageRepository.getInstance().getCachedShortcuts());
        // Climbs from the first picked tool's text to the nearest RecyclerView, the common tools
        // grid.
        ViewGroup tools = (ViewGroup) findText(tab.getView(), picked.get(0)).getParent();
        while (!(tools instanceof androidx.recyclerview.widget.RecyclerView)) {
            tools = (ViewGroup) tools.getParent();
        }
        // The last child of the grid is the "more" cell; its first descendants are followed down
        // until one has a click listener.
        android.view.View more = tools.getChildAt(tools.getChildCount() - 1);
        while (!more.hasOnClickListeners()) {
            more = ((ViewGroup) more).getChildAt(0);
        }
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditToolActivity editor = Robolectric.buildActivity(EditToolActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView strip = editor.findViewById(R.id.select_recycler);
        // The editor's picked strip shows one child per picked tool.
        await(() -> strip.getChildCount() == picked.size());

        // The sort screen lists the picked tools; the first one's handle is dragged down past the second.
        editor.findViewById(R.id.select_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = editor.getSupportFragmentManager()
                .findFragmentByTag("SortToolFragment").getView().findViewById(R.id.recyclerView);
        assertEquals(picked.size(), rows.getChildCount());
        android.view.View handle = rows.getChildAt(0).findViewById(R.id.fi_drag);
        // The touch starts at the centre of row 0's drag handle; rowHeight is the distance between
        // the tops of rows 0 and 1, so it includes any spacing.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = rows.getChildAt(0).getTop() + rows.getChildAt(0).getHeight() / 2f;
        float rowHeight = rows.getChildAt(1).getTop() - rows.getChildAt(0).getTop();
        long now = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 6; step++) {
            // Six moves of a quarter row each, 20 ms apart, carry the finger 1.5 rows down, past
            // the middle of the second row; the looper is drained after each move.
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 20, android.view.MotionEvent.ACTION_MOVE, x, y + rowHeight * step / 4, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lifting at 1.5 rows down, 140 ms after the press, ends the drag, which should leave the
        // first tool second.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 140, android.view.MotionEvent.ACTION_UP, x, y + rowHeight * 1.5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // ok_tv closes the sort screen, and right_tv saves; the editor finishes once the save is
        // done.
        editor.findViewById(R.id.ok_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.right_tv).performClick();
        await(editor::isFinishing);

        List<String> expected = new ArrayList<>(picked);
        // The expected order is the original picked order with its first two tools swapped.
        Collections.swap(expected, 0, 1);
        assertEquals(expected, names(HomepageRepository.getInstance().getCachedShortcuts()));
    }
}
