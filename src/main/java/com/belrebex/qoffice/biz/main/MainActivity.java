/*
 * Hosts the tab fragments in a FragmentTabHost whose own tab widget is hidden; five custom bar
 * views stand in for it. selectTab both switches the host and marks the matching bar view as
 * selected. Intents go through the same two steps in onCreate and onNewIntent: tabFromIntent picks
 * the tab, then openLaunchTarget starts any screen the extras ask for. The badges for unread
 * messages, friend requests and today's agenda refresh on resume and on EventBus events. The
 * screen registers for those events in onCreate and unregisters in onDestroy.
 */
package com.belrebex.qoffice.biz.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.fragment.app.Fragment;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFriendPush;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.GroupEnterInfoListActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.DateUtils;
import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.qoffice.biz.enterpriseserve.MyselfFragment;
import com.belrebex.qoffice.biz.im.BidaMessageListFragment;
import com.belrebex.qoffice.biz.main.contacts.ContactsTab;
import com.belrebex.qoffice.biz.work.WorkFragment;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;
import com.belrebex.qoffice.biz.workbench.main.view.FloatActionLayout;
import com.belrebex.sdcy.R;

import app.avatar.ChatNotifier;
import app.core.service.locator.ServiceLocator;
import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * The main screen: five tabs (messages, agenda, work, contacts, my) over a bottom bar. The tab
 * that opens first is the one the extras name, else the default that the tab setting saved
 * (def_tab_position), else the first. A notification's launch_type says what it opens: 1 the chat
 * of its cid, type and chatname; 14 the group join requests; the others the message tab. The
 * font screen restarts it with font=true, which rebuilds it in the chosen font size's theme.
 */
public class MainActivity extends AppBaseActivity {
    /** The running main screen, or null. */
    public static MainActivity instance;
    /** The names that startWithTab accepts, in tab order. */
    private static final String[] TAB_NAMES = {"message", "agenda", "work", "contacts", "my"};
    /**
     * Index of the agenda tab within TAB_NAMES; the bar views and the tab host use the same
     * indexes.
     */
    private static final int TAB_AGENDA = 1;

    ImageView tabMessageIcon;
    ImageView tabAgendaIcon;
    TextView tabAgendaTv;
    TextView tabAgendaNum;
    SimpleDraweeView tabWorkIcon;
    ImageView tabContactsIcon;
    ImageView tabServiceIcon;
    FragmentTabHost mTabHost;
    View mMessageView;
    View mAgendaView;
    View mWorkView;
    View mContactsView;
    View mServiceView;
    TextView mMessageDotView;
    TextView mServiceDotView;
    TextView tabContactsDot;
    View tabWorkText;
    FloatActionLayout floatActionLayout;

    /**
     * NEW_TASK lets any Context, not only an activity, start the screen; CLEAR_TOP closes any
     * screens that sit above an existing main screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithLogin(Context context, boolean fromLogin) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromLogin", fromLogin);
        context.startActivity(intent);
    }

    /** Opens the tab that type names: one of TAB_NAMES or its position. */
    public static void startWithTab(Context context, String type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tab", type);
        context.startActivity(intent);
    }

    /** Opens the agenda tab; the agenda shows the calendar view that workbench_calendar_type saved. */
    public static void startWithCalendarType(Context context, int type) {
        // The type argument is not passed on: only the agenda tab name is sent, so the result is
        // the same as startWithTab with "agenda".
        startWithTab(context, TAB_NAMES[TAB_AGENDA]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so whatever it applies is in place
        // before any view is inflated. recreate() in onNewIntent runs it again.
        CommonUtils.applyFontSizeTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;
        // Tabs are added in TAB_NAMES order, which must match the order of the bar views below,
        // because both are addressed by the same index.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // The message tab lists the received messages (any type but 1, the sent ones).
        Bundle messageArgs = new Bundle();
        messageArgs.putInt("type", 0);
        addTab(TAB_NAMES[0], BidaMessageListFragment.class, messageArgs);
        addTab(TAB_NAMES[1], SdContainerFragment.class, null);
        addTab(TAB_NAMES[2], WorkFragment.class, null);
        addTab(TAB_NAMES[3], ContactsTab.class, null);
        addTab(TAB_NAMES[4], MyselfFragment.class, null);
        // The host's own tab widget is hidden, and the five bar views act as the tabs; each click
        // calls selectTab with its position.
        mTabHost.getTabWidget().setVisibility(View.GONE);
        View[] tabViews = {mMessageView, mAgendaView, mWorkView, mContactsView, mServiceView};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(v -> selectTab(index));
        }
        // A value of -1 means no saved default and becomes tab 0, and a tab extra beats both. For
        // example, a saved 2 with no extra opens work, while tab="my" opens 4.
        int defaultTab = PrefsHelper.getInstance().getIntWithDefault("def_tab_position", -1);
        selectTab(tabFromIntent(getIntent(), defaultTab < 0 ? 0 : defaultTab));
        openLaunchTarget(getIntent());
        // This registration pairs with the unregister in onDestroy; without it, none of the
        // onEventMainThread methods would be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including those after recreate, see this intent
        // rather than the one that created the screen.
        setIntent(intent);
        // A font change rebuilds the screen with recreate, whose onCreate reads the tab and launch
        // target from this intent again, so the rest is skipped.
        if (intent.getBooleanExtra("font", false)) {
            recreate();
            return;
        }
        selectTab(tabFromIntent(intent, mTabHost.getCurrentTab()));
        openLaunchTarget(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnreadMessages();
        showFriendRequests();
        showTodayAgenda();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens started from a tab with this activity (the agenda's create menu...) answer here.
        for (String name : TAB_NAMES) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // instance is cleared only if it still points here, so a newer main screen created before
        // this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, matched by parameter type, so
     * these handlers may touch views directly.
     */
    public void onEventMainThread(EventConversationChange event) {
        showUnreadMessages();
    }

    public void onEventMainThread(EventReceiveMessage event) {
        showUnreadMessages();
    }

    /** A sign-out that closes the screens (isFinish) closes the main screen too. */
    public void onEventMainThread(EventLogout event) {
        if (event.isFinish) {
            finish();
        }
    }

    public void onEventMainThread(EventFriendPush event) {
        showFriendRequests();
    }

    public void onEventMainThread(EventUpdateSchedule event) {
        showTodayAgenda();
    }

    private void openLaunchTarget(Intent intent) {
        int launchType = intent.getIntExtra("launch_type", 0);
        // Type 1 opens a chat only when a cid extra is present, and the chat screen gets a copy of
        // all of this intent's extras. Type 14 opens the group requests without changing the tab.
        // The five listed types only select tab 0, and any other value, including the default 0,
        // does nothing.
        if (launchType == 1 && intent.getStringExtra("cid") != null) {
            selectTab(0);
            Intent chat = new Intent(this, ChatDetailActivity.class);
            chat.putExtras(intent);
            startActivity(chat);
        } else if (launchType == 14) {
            GroupEnterInfoListActivity.launch(this);
        } else if (launchType == 3 || launchType == 5 || launchType == 9 || launchType == 10 || launchType == 12) {
            selectTab(0);
        }
    }

    private static void showCount(TextView view, int count) {
        // Counts above 99 show as "99+", and zero or less hides the badge while still setting its
        // text. For example, 150 gives "99+" and 0 gives a hidden "0".
        view.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void showUnreadMessages() {
        showCount(mMessageDotView, ChatNotifier.totalUnreadCount());
    }

    private void showFriendRequests() {
        showCount(tabContactsDot, ServiceLocator.getInstance().getFriendRequestStore().countUnreadRequests());
    }

    /** The agenda tab counts today's schedules, reminders and meetings. */
    private void showTodayAgenda() {
        // Today's window runs from 0:00 to 23:59 as DateUtils builds it, and a null list counts as
        // 0. An error is ignored, so the old count stays shown. The subscription is handed to
        // addDisposable.
        addDisposable(AppDataManager.getInstance().getWorkbenchPageSource()
                .getDayEvents(DateUtils.getTodayTimeMillis(0, 0), DateUtils.getTodayTimeMillis(23, 59))
                .subscribe(list -> showCount(tabAgendaNum, list == null ? 0 : list.size()), e -> { }));
    }

    private void addTab(String name, Class<?> fragment, Bundle args) {
        mTabHost.addTab(mTabHost.newTabSpec(name).setIndicator(name), fragment, args);
    }

    private static int tabFromIntent(Intent intent, int fallback) {
        // A name from TAB_NAMES is tried first, ignoring case, and then a number in range. For
        // example, "Work" gives 2 and "3" gives 3, while "7", "abc" or no extra give fallback.
        String tab = intent == null ? null : intent.getStringExtra("tab");
        if (tab == null) {
            return fallback;
        }
        for (int i = 0; i < TAB_NAMES.length; i++) {
            if (TAB_NAMES[i].equalsIgnoreCase(tab)) {
                return i;
            }
        }
        try {
            int index = Integer.parseInt(tab);
            return index >= 0 && index < TAB_NAMES.length ? index : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void selectTab(int index) {
        mTabHost.setCurrentTab(index);
        // Only the bar view at index is marked selected. tabViews is rebuilt on each call from the
        // same fields, in tab order.
        View[] tabViews = {mMessageView, mAgendaView, mWorkView, mContactsView, mServiceView};
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }
}
