/*
 * Runs the meeting-room home screen. It is a FragmentTabHost with four tabs tagged "room", "book",
 * "approval" and "setting", and the tabs are switched through a row of custom tab views. onCreate
 * reads the org id and the starting position from the Intent, registers the four fragments, and
 * shows or hides the setting tab by admin role. It then maps the position onto currentTab.
 * currentTab is the one piece of shared state: clicks and EventRoom events change it, then
 * updateTabState applies it to the host and to every tab view. The fragment for the new tab
 * reloads its data, except for settings.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentApproveList;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentBookList;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentSetting;
import com.belrebex.qoffice.biz.meetingroom.fragment.RoomListFragment;
import com.belrebex.sdcy.R;

import app.avatar.DialogHelper;
import app.avatar.RunOnceHelper;

public class RoomIndexActivity extends MBaseActivity {

    @BindView(R.id.tab_room_icon)
    FontIcon tabRoomIcon;
    @BindView(R.id.tab_room)
    LinearLayout tabRoom;
    @BindView(R.id.tab_book_icon)
    FontIcon tabBookIcon;
    @BindView(R.id.tab_book)
    LinearLayout tabBook;
    @BindView(R.id.tab_approval_icon)
    FontIcon tabApprovalIcon;
    @BindView(R.id.tab_approval)
    LinearLayout tabApproval;
    @BindView(R.id.tab_setting)
    LinearLayout tabSetting;
    @BindView(R.id.tab_setting_icon)
    FontIcon tabSettingIcon;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;

    /**
     * Organization whose rooms are shown. It is read from the "orgId" extra, falls back to -1 when
     * the extra is absent, and is used for the admin-role lookup.
     */
    private long orgId;

    /**
     * Tag of the selected tab. It must be one of the four tags added in onCreate, because
     * updateTabState treats any other value as "approval".
     */
    private String currentTab = "room";

    /**
     * Makes the UI match currentTab. It switches the host to that tag and marks exactly one of the
     * four tab views selected with its alternate icon string. The other three get their default
     * strings. Every branch sets all eight views, so no stale selection or icon survives a switch.
     */
    private void updateTabState() {
        if (currentTab.equals("room")) {
            mTabHost.setCurrentTabByTag("room");
            tabRoom.setSelected(true);
            tabRoomIcon.setText(R.string.icon_font_huiyishi_mian);
            tabBook.setSelected(false);
            tabBookIcon.setText(R.string.icon_font_wo_xian);
            tabApproval.setSelected(false);
            tabApprovalIcon.setText(R.string.icon_font_huiyishenpi);
            tabSetting.setSelected(false);
            tabSettingIcon.setText(R.string.icon_font_wodeyingyongshezhi);
        } else if (currentTab.equals("book")) {
            mTabHost.setCurrentTabByTag("book");
            tabRoom.setSelected(false);
            tabRoomIcon.setText(R.string.icon_font_huiyishi_xian);
            tabBook.setSelected(true);
            tabBookIcon.setText(R.string.icon_font_wo68);
            tabApproval.setSelected(false);
            tabApprovalIcon.setText(R.string.icon_font_huiyishenpi);
            tabSetting.setSelected(false);
            tabSettingIcon.setText(R.string.icon_font_wodeyingyongshezhi);
        } else if (currentTab.equals("setting")) {
            mTabHost.setCurrentTabByTag("setting");
            tabRoom.setSelected(false);
            tabRoomIcon.setText(R.string.icon_font_huiyishi_xian);
            tabBook.setSelected(false);
            tabBookIcon.setText(R.string.icon_font_wo_xian);
            tabApproval.setSelected(false);
            tabApprovalIcon.setText(R.string.icon_font_huiyishenpi);
            tabSetting.setSelected(true);
            tabSettingIcon.setText(R.string.icon_font_shezhi_m);
        } else {
            mTabHost.setCurrentTabByTag("approval");
            tabRoom.setSelected(false);
            tabRoomIcon.setText(R.string.icon_font_huiyishi_xian);
            tabBook.setSelected(false);
            tabBookIcon.setText(R.string.icon_font_wo_xian);
            tabApproval.setSelected(true);
            tabApprovalIcon.setText(R.string.icon_font_huiyishenpi1);
            tabSetting.setSelected(false);
            tabSettingIcon.setText(R.string.icon_font_wodeyingyongshezhi);
        }
    }

    /**
     * Starting tab index from the "position" extra: 0 is room, 1 is book, 2 is approval, 3 is
     * setting. Any other value leaves currentTab at its default "room".
     */
    private int initialPosition = 0;

    /**
     * Sets no "position" extra, so onCreate falls back to 0 and the screen opens on the room tab.
     */
    public static void startRoomIndex(Context context, long orgId) {
        Intent intent = new Intent(context, RoomIndexActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    /**
     * Opens on a chosen tab using the same 0 to 3 mapping as initialPosition; for example,
     * position 1 opens "book".
     */
    public static void startRoomIndexAt(Context context, long orgId, int position) {
        Intent intent = new Intent(context, RoomIndexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_index);
        ButterKnife.bind(this);
        initialPosition = getIntent().getIntExtra("position", 0);
        orgId = getIntent().getLongExtra("orgId", -1);
        // The intro dialog is handed to RunOnceHelper under the "firstusemeetingroom" key rather
        // than shown directly.
        new RunOnceHelper(this).runOnceLegacy("firstusemeetingroom", new RunOnceHelper.ShowCallback() {
            @Override
            public void onRun() {
                DialogHelper.showFuncIntroDialog(RoomIndexActivity.this, R.drawable.meeting_room_tip, R.string.meeting_room_intro_title, getResources().getStringArray(R.array.meeting_room_intro));
            }
        });

        // Setup runs before any addTab call, binding the host to this activity's fragment manager
        // and to the tabcontent frame that holds the tab fragments.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // The click and event handlers look fragments up by these same tag strings and cast them
        // to the classes registered here. Renaming a tag or swapping a class means changing those
        // handlers too.
        mTabHost.addTab(mTabHost.newTabSpec("room").setIndicator("room"), RoomListFragment.class, null);
        // The book and approval lists get a "type" argument of 1 and 2 respectively; the room and
        // setting tabs get no arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        mTabHost.addTab(mTabHost.newTabSpec("book").setIndicator("book"), FragmentBookList.class, bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);
        mTabHost.addTab(mTabHost.newTabSpec("approval").setIndicator("approval"), FragmentApproveList.class, bundle1);
        mTabHost.addTab(mTabHost.newTabSpec("setting").setIndicator("setting"), FragmentSetting.class, null);
        // 角色为 2 时显示设置页
        long role = MeetingRoomUtils.getAdminRole(orgId);
        // Any other role value hides the tab. An EventRoom of type 3 with setAdmin can reveal it
        // later.
        if (role == 2) {
            tabSetting.setVisibility(View.VISIBLE);
        } else {
            tabSetting.setVisibility(View.GONE);
        }
        switch (initialPosition) {
            case 0:
                currentTab = "room";
                break;
            case 1:
                currentTab = "book";
                break;
            case 2:
                currentTab = "approval";
                break;
            case 3:
                currentTab = "setting";
                break;
        }
        mTabHost.setCurrentTabByTag(currentTab);
        updateTabState();
        DotClickReporter.report(CodeTable.meetingroomIndexOpen);
    }

    /**
     * Shared click handler for the four tab views. Clicking the tab that is already selected
     * returns early, so nothing is reported or reloaded. Otherwise currentTab and the tab row are
     * updated, and the new tab's fragment reloads. Only the approval and book switches send an
     * analytics event.
     */
    @OnClick({R.id.tab_room, R.id.tab_book, R.id.tab_approval, R.id.tab_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_approval:
                if (currentTab.equals("approval")) {
                    return;
                }
                DotClickReporter.report(CodeTable.meetingroomApprovalTabClick);
                currentTab = "approval";
                updateTabState();
                break;
            case R.id.tab_book:
                if (currentTab.equals("book")) {
                    return;
                }
                DotClickReporter.report(CodeTable.meetingroomBookTabClick);
                currentTab = "book";
                updateTabState();
                break;
            case R.id.tab_room:
                if (currentTab.equals("room")) {
                    return;
                }
                currentTab = "room";
                updateTabState();
                break;
            case R.id.tab_setting:
                if (currentTab.equals("setting")) {
                    return;
                }
                currentTab = "setting";
                updateTabState();
                break;
        }

        // Each list fragment is cast to the class paired with its tag in onCreate. The setting
        // fragment has no reload call. A null fragment, one the host has not created yet, is
        // skipped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTab);
        if (fragment != null) {
            if (currentTab.equals("room")) {
                ((RoomListFragment) fragment).loadRooms(0, false);
            } else if (currentTab.equals("approval")) {
                ((FragmentApproveList) fragment).loadApprovals();
            } else if (currentTab.equals("book")) {
                ((FragmentBookList) fragment).loadRecords(false);
            }
        }
    }

    /**
     * Handles EventRoom posts. Type 5 forces the book tab and reloads its records even if that tab
     * was already selected. Type 3 with setAdmin true reveals the setting tab that onCreate may
     * have hidden. Type 3 without setAdmin and all other types change nothing.
     */
    public void onEventMainThread(EventRoom eventRoom) {
        if (eventRoom.type == 5) {
            currentTab = "book";
            mTabHost.setCurrentTabByTag(currentTab);
            updateTabState();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTab);
            if (fragment != null) {
                ((FragmentBookList) fragment).loadRecords(false);
            }
        } else if (eventRoom.type == 3 && eventRoom.setAdmin) {
            tabSetting.setVisibility(View.VISIBLE);
        }
    }
}
