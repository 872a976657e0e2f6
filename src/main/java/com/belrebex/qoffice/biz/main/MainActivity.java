package com.belrebex.qoffice.biz.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.qoffice.biz.enterpriseserve.MyselfFragment;
import com.belrebex.qoffice.biz.im.BidaMessageListFragment;
import com.belrebex.qoffice.biz.main.contacts.ContactsTab;
import com.belrebex.qoffice.biz.work.WorkFragment;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;
import com.belrebex.qoffice.biz.workbench.main.view.FloatActionLayout;
import com.belrebex.sdcy.R;

import butterknife.ButterKnife;

/**
 * The main screen: five tabs (messages, agenda, work, contacts, my) over a bottom bar. The tab
 * that opens first is the one the extras name, else the default that the tab setting saved
 * (def_tab_position), else the first.
 */
public class MainActivity extends AppBaseActivity {
    /** The running main screen, or null. */
    public static MainActivity instance;
    /** The names that startWithTab accepts, in tab order. */
    private static final String[] TAB_NAMES = {"message", "agenda", "work", "contacts", "my"};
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
        startWithTab(context, TAB_NAMES[TAB_AGENDA]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // The message tab lists the received messages (any type but 1, the sent ones).
        Bundle messageArgs = new Bundle();
        messageArgs.putInt("type", 0);
        addTab(TAB_NAMES[0], BidaMessageListFragment.class, messageArgs);
        addTab(TAB_NAMES[1], SdContainerFragment.class, null);
        addTab(TAB_NAMES[2], WorkFragment.class, null);
        addTab(TAB_NAMES[3], ContactsTab.class, null);
        addTab(TAB_NAMES[4], MyselfFragment.class, null);
        mTabHost.getTabWidget().setVisibility(View.GONE);
        View[] tabViews = {mMessageView, mAgendaView, mWorkView, mContactsView, mServiceView};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(v -> selectTab(index));
        }
        int defaultTab = PrefsHelper.getInstance().getIntWithDefault("def_tab_position", -1);
        selectTab(tabFromIntent(getIntent(), defaultTab < 0 ? 0 : defaultTab));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(tabFromIntent(intent, mTabHost.getCurrentTab()));
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void addTab(String name, Class<?> fragment, Bundle args) {
        mTabHost.addTab(mTabHost.newTabSpec(name).setIndicator(name), fragment, args);
    }

    private static int tabFromIntent(Intent intent, int fallback) {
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
        View[] tabViews = {mMessageView, mAgendaView, mWorkView, mContactsView, mServiceView};
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }
}
