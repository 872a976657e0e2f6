/*
 * Hosts a five-page schedule workbench (schedule, meeting, memo, notice, travel) in a pager with
 * tabs. It keeps the header title, view switch, weather text, today icon, add button and
 * create-team text in step with the selected page and the schedule page's view type. It acts as
 * the view for ActivityWeatherPresenter, which holds the view type, scope, team member, member uid
 * and name. The activity reads and writes that state and calls into WorkbenchFragment to switch
 * views, load data and create entries. EventBus events, registered in onCreate and unregistered in
 * onDestroy, replace the team member or scope and trigger reloads.
 */
package com.belrebex.qoffice.biz.activity;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventChangeTeamSchedule;
import com.belrebex.core.eventbus.EventGetTeamDetail;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.activity.listener.ActivityWeatherPresenter;
import com.belrebex.qoffice.biz.activity.listener.ActivityWeatherView;
import com.belrebex.qoffice.biz.workbench.WorkbenchSettingActivity;
import com.belrebex.qoffice.biz.workbench.main.MeetingListFragment;
import com.belrebex.qoffice.biz.workbench.main.NoticeListFragment;
import com.belrebex.qoffice.biz.workbench.main.RemindListFragment;
import com.belrebex.qoffice.biz.workbench.main.TravelListFragment;
import com.belrebex.qoffice.biz.workbench.main.WorkbenchFragment;
import com.belrebex.qoffice.biz.workbench.main.adapter.WorkbenchPagerAdapter;
import com.belrebex.qoffice.biz.workbench.main.view.FloatActionLayout;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamScheduleActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.ScheduleMemberSelectActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The generic argument makes getPresenter() return ActivityWeatherPresenter, which createPresenter
 * builds with this activity as its view.
 */
public class SdContainerActivity extends SwipeBackActivity<ActivityWeatherPresenter> implements ActivityWeatherView {

    @BindView(R.id.txt_wb_title)
    TextView mTxtWbTitle;
    @BindView(R.id.fi_expand)
    FontIcon fiExpand;
    @BindView(R.id.view_switch)
    FontIconTextView mSwitch;
    @BindView(R.id.fi_today)
    FontIcon fiToday;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;

    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;

    @BindView(R.id.view_divider)
    View mDivider;
    @BindView(R.id.tab_layout_schedule)
    TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    NoScrollViewPager mViewPager;

    @BindView(R.id.back)
    View mBack;

    @BindView(R.id.txt_create_team)
    View txtCreateTeam;
    @BindView(R.id.float_action_layout)
    FloatActionLayout floatActionLayout;

    /**
     * Built lazily on the first tap of the view switch and reused afterwards, so its entry list is
     * fixed from then on; dismissed on pause and after each pick.
     */
    private TopRightPopupMenu popupMenu;
    private WorkbenchPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;

    /**
     * Index of the selected pager page, with 0 as the schedule page. It is written only by the
     * page-change listener and decides which header controls onAddClick, showStep, dismissWeather
     * and updateTitleForPage act on.
     */
    private int currentPage = 0;

    //日程
    private WorkbenchFragment workbenchFragment = null;
    //会议
    private MeetingListFragment meetingListFragment = null;
    //备忘
    private RemindListFragment remindListFragment = null;
    //通知
    private NoticeListFragment noticeListFragment = null;
    //差旅
    private TravelListFragment travelListFragment = null;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }


    /**
     * Bound by a numeric view id rather than an R constant, and opens the workbench settings
     * screen.
     */
    @OnClick(2131297640)
    void goToSetting(View v) {
        WorkbenchSettingActivity.start(this);
    }


    /**
     * Five views share one handler that dispatches on the clicked view id. Most branches act first
     * and then report their analytics events; the team popup branch reports inside
     * openTeamMemberSelect.
     */
    @OnClick({R.id.view_switch, R.id.txt_create_team, R.id.ll_team_pop, R.id.fab_add, R.id.fi_today})
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.view_switch:
                showViewSwitchMenu(v);
                DotClickReporter.report(UsageEvents.workbenchSwitchbuttonClick);
                DotClickReporter.report(EventIds.workbenchSwitchClick);
                break;
            case R.id.txt_create_team:
                CreateTeamActivity.start(this, 10008);
                DotClickReporter.report(UsageEvents.workbenchAssistantviewCreateteamClick);
                DotClickReporter.report(EventIds.createTeamClick);
                break;
            case R.id.fab_add:
                onAddClick();
                DotClickReporter.report(EventIds.addButtonClick);
                break;
            case R.id.fi_today:
                // workbenchFragment is non-null here because setupViewPager always assigns it
                // during onCreate.
                workbenchFragment.setBackToToday();
                DotClickReporter.report(EventIds.backTodayClick);
                break;
            case R.id.ll_team_pop:
                openTeamMemberSelect();
                break;
        }
    }


    /**
     * Only the schedule page in view type 4 (the assistant entry in showViewSwitchMenu) goes
     * straight to team schedule creation. Every other page or view type opens the add menu. For
     * example, currentPage 2 with view type 4 still shows the menu, because currentPage is checked
     * first.
     */
    private void onAddClick() {
        if (currentPage == 0) {
            if (getPresenter().getViewType() == 4) {
                CreateTeamScheduleActivity.startCreate(this, 10009);
                DotClickReporter.report(UsageEvents.workbenchAssistantviewCreatescheduleClick);
            } else {
                showAddActionMenu();
            }
        } else {
            showAddActionMenu();
        }
    }


    /**
     * Does nothing when the popup was never built or is already closed, so onPause can call it at
     * any time.
     */
    private void dismissPopup() {
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration enables the onEventMainThread handlers at the end of the class; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        DotClickReporter.report(EventIds.workbenchEnter);
        initBack();
        mBack.setVisibility(View.VISIBLE);
        // Runs before any page exists, so the scope is already 1 or 2 according to whether the
        // presenter holds a team member.
        updateExpandIcon();
        if (savedInstanceState != null) { //系统被销毁后重建，需要重新赋值
            // After recreation the FragmentManager has already restored the page fragments. The
            // fields are pointed back at those instances so setupViewPager does not create second
            // copies. The restored WorkbenchFragment is handed this activity's new presenter.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof WorkbenchFragment) {
                    workbenchFragment = ((WorkbenchFragment) fragment);
                    workbenchFragment.setPresenter(getPresenter());
                } else if (fragment instanceof MeetingListFragment) {
                    meetingListFragment = ((MeetingListFragment) fragment);
                } else if (fragment instanceof RemindListFragment) {
                    remindListFragment = ((RemindListFragment) fragment);
                } else if (fragment instanceof NoticeListFragment) {
                    noticeListFragment = ((NoticeListFragment) fragment);
                } else if (fragment instanceof TravelListFragment) {
                    travelListFragment = ((TravelListFragment) fragment);
                }
            }
        }

        // This must follow the restore loop, because setupViewPager creates only the fragments
        // whose fields are still null.
        setupViewPager();
        getPresenter().requestLocationPermission();
    }

    /**
     * Records the view type in the presenter only. The popup handler performs the actual fragment
     * switch before calling this.
     */
    @Override
    public void setViewType(int mode) {
        getPresenter().setViewType(mode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to all five page fragments, whatever its request code. None of the
        // fields is null here, since onCreate filled any missing ones through setupViewPager.
        workbenchFragment.onActivityResult(requestCode, resultCode, data);
        meetingListFragment.onActivityResult(requestCode, resultCode, data);
        remindListFragment.onActivityResult(requestCode, resultCode, data);
        noticeListFragment.onActivityResult(requestCode, resultCode, data);
        travelListFragment.onActivityResult(requestCode, resultCode, data);
    }


    private void setupViewPager() {
        // A limit of 4 with five pages keeps every page alive once it has been created, so
        // switching tabs does not destroy a fragment's state.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
        // The add order fixes the page indexes used by currentPage and updateTitleForPage: 0
        // schedule, 1 meeting, 2 memo, 3 notice, 4 travel.
        List<Fragment> fragments = new ArrayList<>();
        if (null == workbenchFragment) {
            workbenchFragment = WorkbenchFragment.newInstance();
            // Only a newly created WorkbenchFragment is given the presenter here; a restored one
            // received it in onCreate.
            workbenchFragment.setPresenter(getPresenter());
        }
        fragments.add(workbenchFragment);
        if (null == meetingListFragment) {
            meetingListFragment = MeetingListFragment.newInstance();
        }
        fragments.add(meetingListFragment);
        if (null == remindListFragment) {
            remindListFragment = RemindListFragment.newInstance();
        }
        fragments.add(remindListFragment);
        if (null == noticeListFragment) {
            noticeListFragment = NoticeListFragment.newInstance();
        }
        fragments.add(noticeListFragment);
        if (null == travelListFragment) {
            travelListFragment = TravelListFragment.newInstance();
        }
        fragments.add(travelListFragment);

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new WorkbenchPagerAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is stored before the header refresh, because updateTitleForPage
                // branches on it.
                currentPage = position;
                updateTitleForPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }


    /**
     * Scope 1 means no team and 2 means a team is set. updateTitle reads the same values, with
     * any other value taken as a single member.
     */
    private void updateExpandIcon() {
        // This is called from onCreate, showState and both team events, so each of those resets
        // the scope to 1 or 2. A scope of 3 set by the member event lasts only until the next such
        // call.
        if (getPresenter().getTeamMember() == null) {
            getPresenter().setScope(1);
            fiExpand.setVisibility(View.GONE);
        } else {
            getPresenter().setScope(2);
            fiExpand.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Page 0 restores the schedule header and lets the fragment and presenter decide the today
     * icon and title. Pages 1 to 4 hide the switch, create-team, today and weather controls and
     * show a fixed title. Pages 1 to 3 also report a tab click. For example, page 4 shows the
     * travel title and then hides the add button that the branch had just made visible.
     */
    private void updateTitleForPage() {
        if (currentPage == 0) {
            workbenchFragment.notifyTodayVisibility();
            mSwitch.setVisibility(View.VISIBLE);
            mTvWeather.setVisibility(View.VISIBLE);
            getPresenter().showTitle(workbenchFragment.getTitleDesc());
            // This resolves the add button again on page 0, because another page may have left it
            // visible.
            updateCreateTeamButton();
        } else {
            mFabAdd.setVisibility(View.VISIBLE);
            fiToday.setVisibility(View.GONE);
            mSwitch.setVisibility(View.GONE);
            txtCreateTeam.setVisibility(View.GONE);
            mTvWeather.setVisibility(View.GONE);
            if (currentPage == 1) {
                mTxtWbTitle.setText(R.string.schedule_meeting);
                DotClickReporter.report(UsageEvents.scheduleMeetingTabClick);
            } else if (currentPage == 2) {
                mTxtWbTitle.setText(R.string.schedule_remind);
                DotClickReporter.report(UsageEvents.scheduleRemindTabClick);
            } else if (currentPage == 3) {
                mTxtWbTitle.setText(R.string.schedule_notice);
                DotClickReporter.report(UsageEvents.scheduleInformTabClick);
            } else if (currentPage == 4) {
                mTxtWbTitle.setText(R.string.schedule_travel);
                mFabAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In view type 4 without a team member, the create-team text replaces the add button; in every
     * other case the add button shows. The view type is read from WorkbenchFragment, not from the
     * presenter.
     */
    private void updateCreateTeamButton() {
        if (workbenchFragment.getViewType() == 4) {
            if (getPresenter().getTeamMember() == null) {
                txtCreateTeam.setVisibility(View.VISIBLE);
                mFabAdd.setVisibility(View.GONE);
            } else {
                txtCreateTeam.setVisibility(View.GONE);
                mFabAdd.setVisibility(View.VISIBLE);
            }
        } else {
            txtCreateTeam.setVisibility(View.GONE);
            mFabAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tabs and the divider under them are always shown or hidden together. refreshView hides
     * them, and the day, week and month choices show them.
     */
    private void setTabVisibility(int visibility) {
        mTabLayout.setVisibility(visibility);
        mDivider.setVisibility(visibility);
    }



    /**
     * The click is reported even when nothing opens. The selector opens only in view type 4 with a
     * team member, and it receives the presenter's team member, scope and member uid.
     */
    private void openTeamMemberSelect() {
        DotClickReporter.report(EventIds.teamPopClick);
        if (workbenchFragment.getViewType() == 4) {
            if (getPresenter().getTeamMember() != null) {
                ScheduleMemberSelectActivity.start(this, getPresenter().getTeamMember(), getPresenter().getScope(), getPresenter().getMemberUid());
            }
        }
    }

    /**
     * For a scope other than 1 or 2 with an empty member name, the title and expand icon stay
     * as they were.
     */
    private void updateTitle() {
        if (getPresenter().getScope() == 1) { // 日程小秘书

            // Scope 1 shows the assistant label when no team exists and the all-schedule label
            // otherwise.
            if (getPresenter().getTeamMember() == null) {
                mTxtWbTitle.setText(getString(R.string.wb_view_assistant));
                fiExpand.setVisibility(View.GONE);
            } else {
                mTxtWbTitle.setText(getString(R.string.wb_all_schedule));
                fiExpand.setVisibility(View.VISIBLE);
            }

        } else if (getPresenter().getScope() == 2) { // 团队日程
            // Scope 2 is set by updateExpandIcon only when a team member exists, and by the type-2
            // event together with the chosen team.
            mTxtWbTitle.setText(getPresenter().getTeamMember().getTeamName());
            fiExpand.setVisibility(View.VISIBLE);
        } else { // 团队成员日程
            if (!TextUtils.isEmpty(getPresenter().getMemberName())) {
                mTxtWbTitle.setText(getPresenter().getMemberName());
                fiExpand.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * The popup is built once and cached, so its entries reflect hasNoOrgIds only at first use. The
     * assistant entry is listed only when there are org ids, which shifts every other entry's
     * index by one. For example, week view is index 2 with the assistant entry and 1 without it.
     */
    private void showViewSwitchMenu(final View v) {
        if (popupMenu == null) {
            // The click lambda captures mData, maps the tapped item's tag back to its entry and
            // compares labels. Dispatch therefore goes by title, so the shifting indexes do not
            // affect it.
            final List<TopRightPopupMenu.MenuItem> mData = new ArrayList<>();
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                mData.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_liebiaoshitu), getString(R.string.wb_view_assistant)));
            }
            mData.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_tongjishitu), getString(R.string.wb_view_day)));
            mData.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_zhoushitu), getString(R.string.wb_view_week)));
            mData.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_yueshitu), getString(R.string.wb_view_month)));

            popupMenu = new TopRightPopupMenu(this, mData, v1 -> {
                // viewType and todayVisiable are read before any switch. The early returns can
                // then compare against the view that was showing, and showStep can restore the
                // today icon's earlier state.
                int viewType = workbenchFragment.getViewType();
                mTvWeather.setVisibility(View.VISIBLE);
                int todayVisiable = workbenchFragment.getTodayVisibility();
                String title = mData.get((Integer) v1.getTag()).content;
                dismissPopup();
                if (title.equals(getString(R.string.wb_view_assistant))) {
                    // 当前视图
                    if (viewType == 4) {
                        mTvWeather.setVisibility(View.GONE);
                        return;
                    }
                    workbenchFragment.showAssistantView();
                    setViewType(4);
                    mTvWeather.setVisibility(View.GONE);
                    DotClickReporter.report(UsageEvents.workbenchSwitchAssistantviewClick);
                    DotClickReporter.report(EventIds.switchAssistantView);
                } else if (title.equals(getString(R.string.wb_view_day))) {
                    // 当前视图
                    if (viewType == 1) {
                        return;
                    }
                    setTabVisibility(View.VISIBLE);
                    workbenchFragment.showDayView(true);
                    // showToast puts the fragment's title date into the header and starts a
                    // weather load after the day switch.
                    showToast(workbenchFragment.getTitleDesc());
                    updateCreateTeamButton();
                    showStep(todayVisiable);
                    setViewType(1);
                    DotClickReporter.report(UsageEvents.workbenchSwitchDayviewClick);
                    DotClickReporter.report(EventIds.switchDayView);
                } else if (title.equals(getString(R.string.wb_view_week))) {
                    // 当前视图
                    if (viewType == 2) {
                        return;
                    }
                    setTabVisibility(View.VISIBLE);
                    workbenchFragment.showWeekView();
                    updateCreateTeamButton();
                    setViewType(2);
                    DotClickReporter.report(UsageEvents.workbenchSwitchWeekviewClick);
                    DotClickReporter.report(EventIds.switchWeekView);
                } else if (title.equals(getString(R.string.wb_view_month))) {
                    if (viewType == 3) {
                        return;
                    }
                    setTabVisibility(View.VISIBLE);
                    workbenchFragment.showMonthViewSimple(true);
                    showToast(workbenchFragment.getTitleDesc());
                    updateCreateTeamButton();
                    showStep(todayVisiable);
                    setViewType(3);
                    DotClickReporter.report(UsageEvents.workbenchSwitchMonthviewClick);
                    DotClickReporter.report(EventIds.switchMonthView);
                }
            });

        }

        // The selection is recomputed on every open, because the view type can change between
        // taps. For example, month view (3) is index 3 with the assistant entry and 2 without it.
        int viewType = workbenchFragment.getViewType();
        if (viewType == 4) {
            popupMenu.setSelectedIndex(0);
        } else if (viewType == 1) {
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                popupMenu.setSelectedIndex(1);
            } else {
                popupMenu.setSelectedIndex(0);
            }
        } else if (viewType == 2) {
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                popupMenu.setSelectedIndex(2);
            } else {
                popupMenu.setSelectedIndex(1);
            }
        } else if (viewType == 3) {
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                popupMenu.setSelectedIndex(3);
            } else {
                popupMenu.setSelectedIndex(2);
            }
        }
        // The vertical offset of 8 dp is converted to pixels for this display before the menu is
        // shown.
        popupMenu.showAtOffset(v, 0, CommonUtils.dipToPx(this, 8.0F), this);

    }

    @Override
    public ActivityWeatherPresenter createPresenter() {
        // The activity passes itself as the ActivityWeatherView that the presenter calls back.
        return new ActivityWeatherPresenter(this);

    }

    @Override
    public void refreshView() {
        // Redraws the title and the add or create-team control, then hides the tabs.
        updateTitle();
        updateCreateTeamButton();
        setTabVisibility(View.GONE);
    }

    @Override
    public void showToast(String str) {
        // Writes str into the header title, hides the expand icon and starts a weather load, whose
        // text arrives later through showWeather.
        mTxtWbTitle.setText(str);
        fiExpand.setVisibility(View.GONE);
        getPresenter().loadWeather();
    }

    @Override
    public void onBackPressed() {
        // A true return from collapseIfExpanded consumes the press; otherwise the activity
        // finishes.
        if (floatActionLayout.collapseIfExpanded()) {
            return;
        }
        finish();
    }

    public void showAddActionMenu() {
        // Without the floating layout, hideProgress offers the same four choices in a list dialog.
        if (floatActionLayout == null) {
            hideProgress();
            return;
        }
        floatActionLayout.open(new FloatActionLayout.ActionListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Positions 0 to 2 map to meeting, memo and team reminder, and any other position
                // creates a calendar entry. The string resource id itself is passed to the
                // fragment as the type.
                int type;
                if (pos == 0) {
                    type = R.string.add_meeting;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectMeetingClick);
                    DotClickReporter.report(EventIds.addMeeting);
                } else if (pos == 1) {
                    type = R.string.add_memo;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectRemindClick);
                    DotClickReporter.report(EventIds.addMemo);
                } else if (pos == 2) {
                    type = R.string.add_team_remind;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectInformClick);
                    DotClickReporter.report(EventIds.addTeamRemind);
                } else {
                    type = R.string.add_calendar;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectScheduleClick);
                    DotClickReporter.report(EventIds.addCalendar);
                }
                workbenchFragment.createByType(type);
            }
        }, new FloatActionLayout.StateListener() {
            @Override
            public void onExpanded() {
                // While the menu is expanded, the add button is hidden and the status bar
                // darkened; onCollapsed restores both.
                mFabAdd.setVisibility(View.GONE);
                CommonUtils.applyStatusBarStyle(SdContainerActivity.this, SdContainerActivity.this.getResources().getColor(R.color.c_black_30));
            }

            @Override
            public void onCollapsed() {
                mFabAdd.setVisibility(View.VISIBLE);
                CommonUtils.applyStatusBarStyle(SdContainerActivity.this, SdContainerActivity.this.getResources().getColor(R.color.title_background));
            }
        });
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void setViewSwitchState(boolean noScroll, int typeTitle) {
        // noScroll locks page swiping independently of the label update below.
        mViewPager.setNoScroll(noScroll);
        // A typeTitle of -1 leaves the switch label unchanged. Any other id is looked up, but only
        // the four view labels are drawn, each with its icon.
        if (typeTitle != -1) {
            String title = getResources().getString(typeTitle);
            switch (typeTitle) {
                case R.string.wb_view_assistant:
                    mSwitch.setIconAndText(R.string.icon_font_tongjishitu, title);
                    break;
                case R.string.wb_view_day:
                    mSwitch.setIconAndText(R.string.icon_font_tongjishitu, title);
                    break;
                case R.string.wb_view_week:
                    mSwitch.setIconAndText(R.string.icon_font_zhoushitu, title);
                    break;
                case R.string.wb_view_month:
                    mSwitch.setIconAndText(R.string.icon_font_yueshitu, title);
                    break;
            }
        }
    }

    @Override
    public void showStep(int visibility) {
        // Only the schedule page has the today icon, so calls made while another page is showing
        // are ignored.
        if (currentPage == 0) {
            fiToday.setVisibility(visibility);
        }
    }

    @Override
    public void showWeather(String weather) {
        mTvWeather.setText(weather);
    }

    @Override
    public Calendar getCalendar() {
        // Returns the date behind the schedule fragment's current title.
        return workbenchFragment.getTitleCalendar();
    }

    /**
     * updateTitle draws with the current scope, and updateExpandIcon then resets the scope
     * to 1 or 2 depending on whether a team member is set. loadByType gets the state argument, not
     * the scope.
     */
    @Override
    public void showState(int state) {
        updateCreateTeamButton();
        updateTitle();
        updateExpandIcon();
        // false is passed here, while the team-change event passes true.
        workbenchFragment.loadByType(false, state);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Closing the popup on pause keeps it from staying attached after the activity leaves the
        // foreground.
        dismissPopup();
    }

    @Override
    public void dismissWeather() {
        // Weather shows only on page 0 outside view type 4 and is hidden in every other case; this
        // method can therefore make it visible as well as hide it.
        if (currentPage == 0 && workbenchFragment.getViewType() != 4) {
            mTvWeather.setVisibility(View.VISIBLE);
        } else {
            mTvWeather.setVisibility(View.GONE);
        }
    }

    /**
     * 以列表对话框选择新建类型，悬浮菜单不可用时使用
     */
    @Override
    public void hideProgress() {
        // The entries of add_schedules must stay in the same order as the position mapping below,
        // which matches showAddActionMenu.
        ListDialog dialog = new ListDialog(this, getResources().getStringArray(R.array.add_schedules));
        dialog.setItemClickListener((view, container, position, id) -> {
            dialog.dismiss();
            int type = 0;
            if (position == 0) {
                type = R.string.add_meeting;
                DotClickReporter.report(UsageEvents.scheduleNewSelectMeetingClick);
                DotClickReporter.report(EventIds.addMeeting);
            } else if (position == 1) {
                type = R.string.add_memo;
                DotClickReporter.report(UsageEvents.scheduleNewSelectRemindClick);
                DotClickReporter.report(EventIds.addMemo);
            } else if (position == 2) {
                type = R.string.add_team_remind;
                DotClickReporter.report(UsageEvents.scheduleNewSelectInformClick);
                DotClickReporter.report(EventIds.addTeamRemind);
            } else {
                type = R.string.add_calendar;
                DotClickReporter.report(UsageEvents.scheduleNewSelectScheduleClick);
                DotClickReporter.report(EventIds.addCalendar);
            }
            workbenchFragment.createByType(type);
        });
        dialog.show();

    }


    /**
     * The member type becomes the scope: 1 keeps the current team member, 2 replaces it with
     * the chosen team, and 3 also stores the member uid and name. Type 3 writes the title directly
     * instead of through updateTitle. A null event or null member VO is ignored.
     */
    public void onEventMainThread(EventChangeTeamSchedule event) {
        if (event != null) {
            if (event.scheduleMemberVO != null) {
                SelectScheduleMemberVO member = event.scheduleMemberVO;
                if (member.getType() == 1) {
                    getPresenter().setScope(1);
                    updateTitle();
                    // loadByType receives the scope that was just set; this handler always passes
                    // true, unlike showState.
                    workbenchFragment.loadByType(true, getPresenter().getScope());
                } else if (member.getType() == 2) {
                    getPresenter().setScope(2);
                    getPresenter().setTeamMember(member.getTeamMemberDetailVo());
                    updateTitle();
                    workbenchFragment.loadByType(true, getPresenter().getScope());
                } else if (member.getType() == 3) {
                    getPresenter().setScope(3);
                    getPresenter().setTeamMember(member.getTeamMemberDetailVo());

                    // Type 3 needs getMemberVo to be non-null; the uid and name are both kept in
                    // the presenter for the member selector and later title redraws.
                    getPresenter().setMemberUid(member.getMemberVo().getUid());
                    mTxtWbTitle.setText(member.getMemberVo().getName());
                    getPresenter().setMemberName(member.getMemberVo().getName());
                    workbenchFragment.loadByType(true, getPresenter().getScope());
                }
            }
        }

    }


    /**
     * Acts only while no team member is held, filling it from the app-wide team schedule source.
     * Later team changes are handled by EventModifyTeam. The presenter refresh is requested only
     * in view type 4.
     */
    public void onEventMainThread(EventGetTeamDetail event) {
        if (getPresenter().getTeamMember() == null) {
            getPresenter().setTeamMember(AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember());
            updateExpandIcon();
            if (workbenchFragment.getViewType() == 4) {
                getPresenter().refreshView();
            }
        }
    }


    /**
     * This always replaces the team member with the current team, so the expand icon and scope
     * follow whatever that returns.
     */
    public void onEventMainThread(EventModifyTeam event) {
        getPresenter().setTeamMember(AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember());
        updateExpandIcon();
    }


    public void onEventMainThread(EventWorkDataChanged event) {
        // Only data id 41 triggers a refresh. The schedule fragment refreshes only once
        // initialized, the meeting list whenever it exists, and the memo, notice and travel pages
        // are left alone.
        if (event != null && event.getDataId() == 41) {

            if (workbenchFragment != null && workbenchFragment.isInitialized()) {
                workbenchFragment.onRefresh();
            }
            if (meetingListFragment != null) {
                meetingListFragment.onRefresh();
            }

        }

    }

}
