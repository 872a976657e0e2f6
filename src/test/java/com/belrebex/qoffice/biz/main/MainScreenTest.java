/*
 * Robolectric tests of the main screen for a signed-in user: which tab fragment each bottom tab
 * shows, how a tab named in the launch intent and the default tab saved from the tab settings
 * decide where the screen opens, whether the settings rows fit a phone-sized screen, whether the
 * privacy settings open offline without unhandled errors, and whether a message notification opens
 * its chat. Before and after each test the cached prefs are cleared and the UserSession and
 * PrefsHelper singletons reset, and setup then seeds a userid and token. Activities are built from
 * the intents that Robolectric records as started, because it does not launch them itself.
 * shownTab drains the main looper and then reports the single visible fragment among the five tab
 * tags.
 */
package com.belrebex.qoffice.biz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.enterpriseserve.MyselfFragment;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.im.BidaMessageListFragment;
import com.belrebex.qoffice.biz.main.contacts.ContactsTab;
import com.belrebex.qoffice.biz.setting.activity.BaseSettingActivity;
import com.belrebex.qoffice.biz.setting.activity.SettingActivity;
import com.belrebex.qoffice.biz.setting.activity.TabSettingActivity;
import com.belrebex.qoffice.biz.work.WorkFragment;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The main screen's tabs and the setting that picks the tab it opens on, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();


    /**
     * Order matters: the cache is cleared with commit, which writes synchronously, before the two
     * singletons reset; userid "42" and token "t42" are written last, so every test opens with the
     * same stored identity.
     */
    @Before
    public void signedIn() {
        PrefsHelper.getCache().edit().clear().commit();
        UserSession.getInstance().reset();
        PrefsHelper.getInstance().reset();
        PrefsHelper.getCache().putString("userid", "42");
        PrefsHelper.getCache().putString("token", "t42");
    }

    /**
     * Does the same clearing as setup but seeds nothing, so no identity stays in the prefs after
     * the test.
     */
    @After
    public void signedOut() {
        PrefsHelper.getCache().edit().clear().commit();
        UserSession.getInstance().reset();
        PrefsHelper.getInstance().reset();
    }

    /**
     * setup() takes the activity through create, start and resume; the intent carries no extras,
     * so the tab it opens on is chosen by MainActivity alone.
     */
    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /** The one tab fragment (tagged with its tab's name) that shows. */
    private static Fragment shownTab(MainActivity main) {
        // Drains the main looper first, so fragment transactions posted by a tab click have run
        // before the fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (String tab : new String[]{"message", "agenda", "work", "contacts", "my"}) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab);
            // A fragment that is added but hidden fails isVisible, so only the tab on screen
            // counts.
            if (fragment != null && fragment.isVisible()) {
                // Fails as soon as a second tagged fragment is visible; when none is visible the
                // method returns null.
                assertNull("two tabs shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity main = openMain();
        // With the prefs cleared, the main screen opens on the message list.
        assertTrue(shownTab(main) instanceof BidaMessageListFragment);

        // tabs and screens are parallel arrays: clicking tabs[i] must show screens[i], so
        // tab_service shows MyselfFragment; the last entry returns to the message tab, which
        // checks coming back to a tab already left.
        int[] tabs = {R.id.tab_agenda, R.id.tab_work, R.id.tab_contacts, R.id.tab_service, R.id.tab_message};
        Class<?>[] screens = {SdContainerFragment.class, WorkFragment.class, ContactsTab.class,
                MyselfFragment.class, BidaMessageListFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            tab.performClick();
            assertEquals(screens[i], shownTab(main).getClass());
            // The clicked tab view itself must be marked selected.
            assertTrue(tab.isSelected());
        }
    }

    @Test
    public void aTabOpenedByNameWinsOverTheDefault() {
        // A default position is stored before launch, so the contacts tab shown afterwards proves
        // that the tab named in the intent takes precedence over it.
        PrefsHelper.getInstance().putInt2("def_tab_position", 4);
        MainActivity.startWithTab(RuntimeEnvironment.getApplication(), "contacts");
        // startWithTab only records the intent on the application; the test builds MainActivity
        // from that recorded intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shownTab(main) instanceof ContactsTab);
    }

    @Test
    public void theDefaultTabChosenInSettingsIsWhereTheMainScreenOpens() {
        TabSettingActivity settings = Robolectric.buildActivity(TabSettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.recycle_view);
        // the work row's "set as default" button
        View workRow = list.findViewHolderForAdapterPosition(2).itemView;
        View button = workRow.findViewById(R.id.button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fallback of -1 tells a key that was never written apart from a stored position, so
        // the assertion needs the click to have written exactly 2.
        assertEquals(2, PrefsHelper.getInstance().getIntWithDefault("def_tab_position", -1));
        // The view holder is looked up again after the click; the chosen row's button ends up
        // disabled.
        assertTrue(!list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button).isEnabled());

        // The same PrefsHelper reset that setup runs happens between the click and the new
        // MainActivity, which must then open on WorkFragment.
        PrefsHelper.getInstance().reset();
        assertTrue(shownTab(openMain()) instanceof WorkFragment);
    }

    /** Each view is on screen, with room, above the screen's foot. */
    private static void assertShown(android.app.Activity screen, int... ids) {
        // foot is the display height in pixels; with w360dp-h640dp-xhdpi, xhdpi is a density of 2,
        // so foot is 1280 and a row whose top is at y 1200 with height 100 ends at 1300 and fails.
        int foot = screen.getResources().getDisplayMetrics().heightPixels;
        for (int id : ids) {
            View row = screen.findViewById(id);
            int[] at = new int[2];
            row.getLocationOnScreen(at);
            // The resource entry name labels each failure message.
            String name = screen.getResources().getResourceEntryName(id);
            assertTrue(name + " hidden", row.isShown());
            assertTrue(name + " has no room", row.getWidth() > 0 && row.getHeight() > 0);
            assertTrue(name + " below the foot", at[1] + row.getHeight() <= foot);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneTheSettingsRowsShowAndGeneralOpensTheGeneralSettings() {
        MainActivity main = openMain();
        // The Myself tab is opened and the looper drained so that its fragment's setting_btn
        // exists before the next lookup.
        main.findViewById(R.id.tab_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting_btn).performClick();
        // SettingActivity is built from the intent that the setting button started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertShown(settings, R.id.back, R.id.safe_setting_layout, R.id.privacy_setting_layout,
                R.id.new_msg_setting_layout, R.id.base_setting_layout);

        settings.findViewById(R.id.base_setting_layout).performClick();
        Intent general = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseSettingActivity.class.getName(), general.getComponent().getClassName());
        BaseSettingActivity base = Robolectric.buildActivity(BaseSettingActivity.class, general).setup().get();
        assertShown(base, R.id.back, R.id.clear_layout, R.id.def_tab_layout, R.id.font_size_layout,
                R.id.ip_call_container, R.id.msg_sign_layout, R.id.switch_btn_browser,
                R.id.switch_btn_double_card, R.id.switch_btn_earphone);
    }

    @Test
    public void thePrivacySettingsOpenWithNoNetwork() throws Exception {
        // Clearing the active network info makes the device look offline for the rest of the test.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The block builds the settings screen, clicks the privacy row and builds the activity it
        // started; the list that SignedInUser.unhandledErrorsOf returns for the block must be
        // empty.
        assertEquals(new java.util.ArrayList<>(), SignedInUser.unhandledErrorsOf(() -> {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.privacy_setting_layout).performClick();
            Robolectric.buildActivity(com.belrebex.qoffice.biz.setting.activity.PrivacySettingActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup();
        }));
    }

    @Test
    public void tappingAMessageNotificationOpensThatChat() throws Exception {
        // signIn returns the AaceStubServer in use; the finally block signs out, drains the looper
        // and stops that server even when an assertion fails.
        AaceStubServer server = SignedInUser.signIn();
        try {
            String bob = server.addUser("13800000002", "Bob", "pw", SignedInUser.ORG_ID);
            ImMessage message = new ImMessage();
            // The message body is the UTF-8 bytes of the text the notification must later show.
            message.setType(1);
            message.setSeqId(5);
            message.setMessage("see you at ten".getBytes());
            message.setUserName("Bob");
            // the app is in the background (the launcher shows); a message from Bob arrives as
            // the server's notify
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Home");
            // The only running task has the launcher on top, so the app finds no activity of its
            // own in front when the push arrives.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(List.of(task));
            // The packed ImMessage is pushed to the current uid as a SingleChat notifyMsg from the
            // second user's id.
            server.push(AccountManager.getInstance().getUid(), "SingleChat", "notifyMsg", bob, 1,
                    PackBuffer.pack(message), false, 5L, System.currentTimeMillis(), false);
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // Polls until the NotificationManager shadow holds at least one notification; the
            // first one is then checked.
            SignedInUser.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("see you at ten", shadowOf(notification).getContentText().toString());

            // getSavedIntent reads the intent wrapped in the notification's PendingIntent, and
            // building MainActivity from it stands for the user's tap.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
            // MainActivity forwards to ChatDetailActivity with the sender's uid in "cid" and type
            // 1.
            Intent chat = shadowOf(main).getNextStartedActivity();
            assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(bob, chat.getStringExtra("cid"));
            assertEquals(1, chat.getIntExtra("type", 0));
        } finally {
            // Signing out comes first and the looper is drained before the server stops, so work
            // posted by the sign-out still has the server to talk to.
            SignedInUser.signOut();
            shadowOf(Looper.getMainLooper()).idle();
            server.stop();
        }
    }
}
