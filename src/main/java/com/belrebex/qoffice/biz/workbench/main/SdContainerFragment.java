/*
 * Hosts the schedule workbench: a view pager with five pages (calendar workbench, meetings,
 * reminders, notices, travel) under a top bar whose title, weather label, today button and create
 * controls change with the selected page and calendar view type. It passes itself to
 * WorkbenchFragment as its TeamScheduleCallback presenter. It holds the schedule scope (1 my, 2
 * team, 3 member), the current team member detail and the selected member uid, which come back
 * through getScope, getTeamId and getSelectedMemberUid. EventBus events, received between onCreate
 * and onDestroy, change team and scope and trigger reloads. A location-based forecast is cached
 * per day and shown for the date in the workbench title.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventChangeTeamSchedule;
import com.belrebex.core.eventbus.EventGetTeamDetail;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchSettingActivity;
import com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository;
import com.belrebex.qoffice.biz.workbench.main.adapter.WorkbenchPagerAdapter;
import com.belrebex.qoffice.biz.workbench.main.view.FloatActionLayout;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamScheduleActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.ScheduleMemberSelectActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.common.grid.GridDialog;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SdContainerFragment extends BaseFragment implements TeamScheduleCallback {


    /**
     * These bound views are read only after super.onCreateView returns, so no method that touches
     * them may run before the view exists.
     */
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.txt_wb_title)
    TextView mTxtWbTitle;
    @BindView(R.id.view_switch)
    FontIconTextView mSwitch;
    @BindView(R.id.vp_container)
    NoScrollViewPager mViewPager;
    @BindView(R.id.fab_add_layout)
    View mFabAddLayout;
    @BindView(R.id.view_divider)
    View mDivider;
    @BindView(R.id.tab_layout_schedule)
    TabLayout mTabLayout;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;

    @BindView(R.id.txt_create_team)
    View txtCreateTeam;
    @BindView(R.id.fi_today)
    View fiToday;
    @BindView(R.id.fi_expand)
    FontIcon fiExpand;
    @BindView(R.id.tip_view)
    TipsView tipView;
    /**
     * Index of the selected pager page, 0 being the workbench; only onPageSelected changes it, and
     * the top bar, add button and today button all branch on 0 versus the rest.
     */
    private int currentPage = 0;
    /**
     * The five page fragments are either recovered from the fragment manager after a state restore
     * or created in setupViewPager; onActivityResult forwards results to them.
     */
    private WorkbenchFragment workbenchFragment = null;
    private MeetingListFragment meetingListFragment = null;
    private RemindListFragment remindListFragment = null;
    private NoticeListFragment noticeListFragment = null;
    private TravelListFragment travelListFragment = null;
    /**
     * Read only in onCreateView, so setShowBack must be called before the view is created to show
     * the back button.
     */
    private boolean showBack;
    /**
     * Null means the user has no team; this drives scope, the create-team button, isExpanded and
     * getTeamId.
     */
    private TeamMemberDetailVo teamMemberDetail;
    /**
     * memberUid and memberName are set only by a member-type EventChangeTeamSchedule and keep
     * their values after scope changes back.
     */
    private String memberUid;
    private String memberName;
    private TopRightPopupMenu schedulePopup;
    /**
     * Built on the first showCalendarTypeMenu call and reused afterwards; onPause dismisses it.
     */
    private TopRightPopupMenu calendarTypePopup;
    private FragmentManager fragmentManager;
    private WorkbenchPagerAdapter pagerAdapter;
    private FloatActionLayout floatActionLayout;

    //日程范围 1我的 2团队 3成员
    private int scope = 1;
    //当前日历标识 1日视图 2周视图 3月视图 4助手视图
    private int calendarType = 1;
    /**
     * Filled with start-of-day millis for today and each following day, and read with
     * DateUtils.toDayKey of the title date, so both keys must agree for a forecast to show.
     */
    private androidx.collection.LongSparseArray<LocalDayWeatherForecast> weatherCache = new androidx.collection.LongSparseArray<>();

    public static SdContainerFragment newInstance() {
        return new SdContainerFragment();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the onEventMainThread handlers can run at any
        // point in the fragment's lifetime.
        EventBus.getDefault().register(this);
        // Snapshot of the current team; updateScopeState in onCreateView turns it into the
        // starting scope.
        teamMemberDetail = AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember();
        floatActionLayout = (FloatActionLayout) IntentWrapper.getExtra(getArguments(), "float_layout");
        DotClickReporter.report(CodeTable.enterPageCode);
        // Fire-and-forget: the completable runs on the io scheduler and nothing here waits for its
        // result.
        WorkbenchRepository.getInstance().syncFilterSwitch().compose(RxSchedulers.applyIoCompletable()).subscribe(() -> {
            //do nothing
        }, throwable -> {
            // offline or refused: the hide switches keep their stored values
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId's layout, and the bound fields below are only used
        // after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The back button finishes the whole host activity, not just this fragment.
        if (showBack) {
            mBack.setVisibility(View.VISIBLE);
            mBack.setOnClickListener((view1) -> getHostActivity().finish());
        }
        updateScopeState();
        // After a restore, the fragment manager already holds the old page fragments, so they are
        // reused instead of being created again; the workbench gets setPresenter again so it talks
        // to this instance.
        if (savedInstanceState != null) {
            List<Fragment> list = getFragmentManager().getFragments();
            for (Fragment fragment : list) {
                if (fragment instanceof WorkbenchFragment) {
                    workbenchFragment = (WorkbenchFragment) fragment;
                    workbenchFragment.setPresenter(this);
                } else if (fragment instanceof MeetingListFragment) {
                    meetingListFragment = (MeetingListFragment) fragment;
                } else if (fragment instanceof RemindListFragment) {
                    remindListFragment = (RemindListFragment) fragment;
                } else if (fragment instanceof NoticeListFragment) {
                    noticeListFragment = (NoticeListFragment) fragment;
                } else if (fragment instanceof TravelListFragment) {
                    travelListFragment = (TravelListFragment) fragment;
                }
            }
        }
        // setupViewPager creates only the page fragments still null after the restore scan.
        setupViewPager();
        requestLocationAndLoadWeather();
        // The calendar guide shows until the user taps the add button, which stores false under
        // the same key.
        if (PrefsHelper.getInstance().getBooleanWithDefault("showCalendarGuide", true)) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Only the workbench page in assistant mode (calendarType 4, set through setViewMode) goes
     * straight to team schedule creation with request code 10009; every other case opens the grid
     * of create options.
     */
    private void addSchedule() {
        if (currentPage == 0) {
            if (calendarType == 4) {
                //创建团队日程
                CreateTeamScheduleActivity.startCreate(getHostActivity(), 10009);
                DotClickReporter.report(UsageEvents.workbenchAssistantviewCreatescheduleClick);
            } else {
                showAddMenu();
            }
        } else {
            showAddMenu();
        }
    }

    /**
     * Called on each page change. Page 0 brings back the switch, weather, title and today button
     * from the workbench and lets updateCreateTeamVisibility pick the add or create-team control.
     * The other pages hide the calendar-only controls and set a fixed title; page 4 also hides the
     * add button.
     */
    private void updateTopBarForPage() {
        if (currentPage == 0) {
            workbenchFragment.notifyTodayVisibility();
            mSwitch.setVisibility(View.VISIBLE);
            mTvWeather.setVisibility(View.VISIBLE);
            showTitle(workbenchFragment.getTitleDesc());
            updateCreateTeamVisibility();
        } else {
            mFabAddLayout.setVisibility(View.VISIBLE);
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
                mFabAddLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the assistant view (type 4) with no team shows the create-team button instead of the
     * add button; with a team, or in any other view, the add button shows.
     */
    private void updateCreateTeamVisibility() {
        if (workbenchFragment.getViewType() == 4) {
            //日历助手
            if (teamMemberDetail == null) {
                txtCreateTeam.setVisibility(View.VISIBLE);
                mFabAddLayout.setVisibility(View.GONE);
            } else {
                txtCreateTeam.setVisibility(View.GONE);
                mFabAddLayout.setVisibility(View.VISIBLE);
            }
        } else {
            txtCreateTeam.setVisibility(View.GONE);
            mFabAddLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the cached forecast for the date in the workbench title, or for now when the title has
     * no calendar. For example, day weather "Sunny" with night 12 and day 20 reads "Sunny 12/20°".
     * A cache miss empties the label.
     */
    private void updateWeather() {
        Calendar calendar = workbenchFragment.getTitleCalendar();
        if (calendar == null) {
            calendar = DateUtils.now();
        }
        LocalDayWeatherForecast forecast = weatherCache.get(DateUtils.toDayKey(calendar));
        if (forecast != null) {
            String weather = forecast.getDayWeather() + " " + forecast.getNightTemp() + "/" + forecast.getDayTemp() + "°";
            mTvWeather.setText(weather);
        } else {
            mTvWeather.setText("");
        }
        // The label is visible only on the workbench page and outside assistant view, whatever
        // text it holds.
        if (currentPage == 0 && workbenchFragment.getViewType() != 4) {
            mTvWeather.setVisibility(View.VISIBLE);
        } else {
            mTvWeather.setVisibility(View.GONE);
        }
    }


    /**
     * Null and showing checks let onPause call this before the popup has ever been built.
     */
    private void dismissCalendarTypePopup() {
        if (calendarTypePopup != null && calendarTypePopup.isShowing()) {
            calendarTypePopup.dismiss();
        }
    }

    private void dismissSchedulePopup() {
        if (schedulePopup != null && schedulePopup.isShowing()) {
            schedulePopup.dismiss();
        }
    }

    /**
     * An offscreen limit of 4 keeps all five pages alive, so switching pages keeps each list's
     * state instead of rebuilding it.
     */
    private void setupViewPager() {
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
        // Insertion order fixes the page indexes, 0 workbench, 1 meeting, 2 remind, 3 notice, 4
        // travel, which updateTopBarForPage's checks rely on.
        List<Fragment> fragments = new ArrayList<>();
        if (workbenchFragment == null) {
            workbenchFragment = WorkbenchFragment.newInstance();
            workbenchFragment.setPresenter(this);
        }
        fragments.add(workbenchFragment);
        if (meetingListFragment == null) {
            meetingListFragment = MeetingListFragment.newInstance();
        }
        fragments.add(meetingListFragment);
        if (remindListFragment == null) {
            remindListFragment = RemindListFragment.newInstance();
        }
        fragments.add(remindListFragment);
        if (noticeListFragment == null) {
            noticeListFragment = NoticeListFragment.newInstance();
        }
        fragments.add(noticeListFragment);
        if (travelListFragment == null) {
            travelListFragment = TravelListFragment.newInstance();
        }
        fragments.add(travelListFragment);
        // The same manager that onCreateView searched after a restore, so recovered fragments stay
        // in the manager that owns them.
        fragmentManager = getFragmentManager();
        pagerAdapter = new WorkbenchPagerAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage is stored before updateTopBarForPage, which reads it.
                currentPage = i;
                updateTopBarForPage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The tab bar and its divider always change visibility together.
     */
    private void setTabBarVisibility(int visibility) {
        mTabLayout.setVisibility(visibility);
        mDivider.setVisibility(visibility);
    }

    /**
     * Scope 1 shows the assistant title with no team, or the all-schedule title and expand icon
     * with a team. Scope 2 shows the team name. Scope 3 shows the member name and leaves the title
     * untouched if the name is empty.
     */
    private void updateTitle() {
        if (scope == 1) {
            if (teamMemberDetail == null) {
                mTxtWbTitle.setText(getString(R.string.wb_view_assistant));
                fiExpand.setVisibility(View.GONE);
            } else {
                mTxtWbTitle.setText(getString(R.string.wb_all_schedule));
                fiExpand.setVisibility(View.VISIBLE);
            }
        } else if (scope == 2) {
            mTxtWbTitle.setText(teamMemberDetail.getTeamName());
            fiExpand.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(memberName)) {
            mTxtWbTitle.setText(memberName);
            fiExpand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Derives scope only from whether a team exists, so it drops a member scope of 3 back to 2.
     */
    private void updateScopeState() {
        if (teamMemberDetail == null) {
            scope = 1;
            fiExpand.setVisibility(View.GONE);
        } else {
            scope = 2;
            fiExpand.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The item list is built once, on the first call; its click handler finds the tapped item by
     * its tag index and then dispatches on its label text.
     */
    private void showCalendarTypeMenu(View view) {
        if (calendarTypePopup == null) {
            List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                items.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_richengzhushou_line), getString(R.string.wb_view_assistant)));
            }
            items.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_tongjishitu), getString(R.string.wb_view_day)));
            items.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_zhoushitu), getString(R.string.wb_view_week)));
            items.add(new TopRightPopupMenu.MenuItem(getString(R.string.icon_font_yueshitu), getString(R.string.wb_view_month)));

            calendarTypePopup = new TopRightPopupMenu(getHostActivity(),
                    items, (view1) -> {
                // The view type and today visibility are captured before any switch, so re-picking
                // the current view returns early, and selectPage later applies this earlier today
                // visibility.
                int viewType = workbenchFragment.getViewType();
                // The weather label is shown by default and hidden again only by the assistant
                // branch.
                mTvWeather.setVisibility(View.VISIBLE);
                int todayVisibility = workbenchFragment.getTodayVisibility();
                String content = items.get((int) view1.getTag()).content;
                dismissCalendarTypePopup();
                // Dispatch compares label strings, so the four view labels must stay distinct.
                if (content.equals(getString(R.string.wb_view_assistant))) {
                    // Re-picking assistant view only hides the weather, while re-picking another
                    // view changes nothing.
                    if (viewType == 4) {
                        mTvWeather.setVisibility(View.GONE);
                        return;
                    }
                    workbenchFragment.showAssistantView();
                    setViewMode(4);
                    mTvWeather.setVisibility(View.GONE);
                    DotClickReporter.report(UsageEvents.workbenchSwitchAssistantviewClick);
                    DotClickReporter.report(CodeTable.assistantViewCode);

                } else if (content.equals(getString(R.string.wb_view_day))) {
                    if (viewType == 1) {
                        return;
                    }
                    setTabBarVisibility(View.VISIBLE);
                    workbenchFragment.showDayView(true);
                    showTitle(workbenchFragment.getTitleDesc());
                    updateCreateTeamVisibility();
                    selectPage(todayVisibility);
                    setViewMode(1);
                    DotClickReporter.report(UsageEvents.workbenchSwitchDayviewClick);
                    DotClickReporter.report(CodeTable.dayViewCode);

                } else if (content.equals(getString(R.string.wb_view_week))) {
                    if (viewType == 2) {
                        return;
                    }
                    setTabBarVisibility(View.VISIBLE);
                    workbenchFragment.showWeekView();
                    updateCreateTeamVisibility();
                    setViewMode(2);
                    DotClickReporter.report(UsageEvents.workbenchSwitchWeekviewClick);
                    DotClickReporter.report(CodeTable.weekViewCode);

                } else if (content.equals(getString(R.string.wb_view_month))) {
                    if (viewType == 3) {
                        return;
                    }
                    setTabBarVisibility(View.VISIBLE);
                    workbenchFragment.showMonthView(true, true);
                    showTitle(workbenchFragment.getTitleDesc());
                    updateCreateTeamVisibility();
                    selectPage(todayVisibility);
                    setViewMode(3);
                    DotClickReporter.report(UsageEvents.workbenchSwitchMonthviewClick);
                    DotClickReporter.report(CodeTable.monthViewCode);

                }
            });
        }
        // The menu index shifts by one depending on whether the assistant item was added at 344.
        // For example, week view is index 2 with org ids and index 1 without them. This must
        // follow the same hasNoOrgIds test as the item list.
        int viewType = workbenchFragment.getViewType();
        if (viewType == 4) {
            calendarTypePopup.setSelectedIndex(0);
        } else if (viewType == 1) {
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                calendarTypePopup.setSelectedIndex(1);
            } else {
                calendarTypePopup.setSelectedIndex(0);
            }
        } else if (viewType == 2) {
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                calendarTypePopup.setSelectedIndex(2);
            } else {
                calendarTypePopup.setSelectedIndex(1);
            }
        } else if (viewType == 3) {
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                calendarTypePopup.setSelectedIndex(3);
            } else {
                calendarTypePopup.setSelectedIndex(2);
            }
        }
        // Anchored to the switch button with a vertical offset of 8 dp converted to pixels.
        calendarTypePopup.showAtOffset(view, 0, CommonUtils.dipToPx(getHostActivity(), 8.0F), (AppBaseActivity) getHostActivity());
    }

    /**
     * Only records the mode for addSchedule; the workbench switches the view itself.
     */
    @Override
    public void setViewMode(int mode) {
        calendarType = mode;
    }

    /**
     * Each title change hides the expand icon and re-keys the weather label to the new title date.
     */
    @Override
    public void showTitle(String title) {
        mTxtWbTitle.setText(title);
        fiExpand.setVisibility(View.GONE);
        updateWeather();
    }


    @Override
    public void refreshView() {
        // updateTitle runs with scope 2 before updateScopeState resets it. The mode passed to
        // loadByType is therefore 2 with a team and 1 without.
        teamMemberDetail = AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember();
        scope = 2;
        updateCreateTeamVisibility();
        updateTitle();
        updateScopeState();
        workbenchFragment.loadByType(false, scope);
    }

    /**
     * Does nothing until the workbench is initialized. It always reloads first; a non-negative
     * type then switches the view and -99999 returns to today. Any other negative, such as -1,
     * only reloads.
     */
    public void scrollWorkbenchTo(int viewType) {
        if (workbenchFragment != null && workbenchFragment.isInitialized()) {
            workbenchFragment.reloadCurrent(false);
            if (viewType > -1) {
                workbenchFragment.setViewType(viewType);
            } else if (viewType == -99999) {
                workbenchFragment.setBackToToday();
            }
        }
    }

    @Override
    public TeamMemberDetailVo getTeamMember() {
        return teamMemberDetail;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    /**
     * true disables paging through setNoScroll. resId -1 leaves the switch button as it is; a
     * resId outside the four view labels still loads the text but changes no icon.
     */
    @Override
    public void setLoadState(boolean b, int resId) {
        mViewPager.setNoScroll(b);
        if (resId != -1) {
            String text = getResources().getString(resId);
            switch (resId) {
                case R.string.wb_view_assistant://日历助手
                    mSwitch.setIconAndText(R.string.icon_font_richengzhushou_line, text);
                    break;
                case R.string.wb_view_day://切换到日视图
                    mSwitch.setIconAndText(R.string.icon_font_tongjishitu, text);
                    break;
                case R.string.wb_view_week://切换到周视图
                    mSwitch.setIconAndText(R.string.icon_font_zhoushitu, text);
                    break;
                case R.string.wb_view_month://切换到月视图
                    mSwitch.setIconAndText(R.string.icon_font_yueshitu, text);
                    break;
            }
        }
    }


    /**
     * Only sets the today button's visibility, and only while the workbench page is showing.
     */
    @Override
    public void selectPage(int visibility) {
        if (currentPage == 0) {
            fiToday.setVisibility(visibility);
        }
    }

    /**
     * Positions map 0 meeting, 1 team remind, 2 memo and anything else calendar; the workbench
     * creates by string resource id, and each pick reports two analytics events.
     */
    public void showAddMenu() {
        GridDialog gridDialog = new GridDialog(getHostActivity());
        ArrayList<GridDialog.GridItem> items = new ArrayList<>();
        items.add(new GridDialog.GridItem(R.drawable.ic_workbench_meeting, getString(R.string.add_meeting)));
        items.add(new GridDialog.GridItem(R.drawable.ic_workbench_notify, getString(R.string.add_team_remind)));
        items.add(new GridDialog.GridItem(R.drawable.ic_workbench_remind, getString(R.string.add_memo)));
        items.add(new GridDialog.GridItem(R.drawable.ic_workbench_richeng, getString(R.string.add_calendar)));
        gridDialog.setItems(items);
        gridDialog.setTitleText(getString(R.string.create));
        gridDialog.setListener(new GridDialog.GridDialogListener() {
            @Override
            public void onItemClick(int position) {
                gridDialog.dismiss();
                int type;
                if (position == 0) {
                    type = R.string.add_meeting;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectMeetingClick);
                    DotClickReporter.report(CodeTable.addMeetingCode);

                } else if (position == 1) {
                    type = R.string.add_team_remind;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectInformClick);
                    DotClickReporter.report(CodeTable.addTeamRemindCode);

                } else if (position == 2) {
                    type = R.string.add_memo;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectRemindClick);
                    DotClickReporter.report(CodeTable.addMemoCode);

                } else {
                    type = R.string.add_calendar;
                    DotClickReporter.report(UsageEvents.scheduleNewSelectScheduleClick);
                    DotClickReporter.report(CodeTable.addCalendarCode);

                }
                workbenchFragment.createByType(type);

            }

            @Override
            public void onCancel() {
                gridDialog.dismiss();
            }
        });
        gridDialog.show();
    }

    @OnClick(R.id.fab_add_layout)
    public void add() {
        addSchedule();
        DotClickReporter.report(CodeTable.addButtonCode);
        PrefsHelper.getInstance().putBoolean2("showCalendarGuide", false);
        tipView.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_create_team)
    void createTeam() {
        // Request code 10008; the result reaches the pages through onActivityResult.
        CreateTeamActivity.start(getHostActivity(), 10008);
        DotClickReporter.report(UsageEvents.workbenchAssistantviewCreateteamClick);
        DotClickReporter.report(CodeTable.createTeamCode);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }


    /**
     * Shows cached or empty weather at once, then fetches only if both coarse and fine location
     * are granted, with location and forecast on io and the result on main. Without both
     * permissions the label keeps whatever the cache gave.
     */
    public void requestLocationAndLoadWeather() {
        updateWeather();
        if (CommonUtils.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION")
                && CommonUtils.isPermissionGranted("android.permission.ACCESS_FINE_LOCATION")) {


            TrailLocationHelper.locateOnIoThread(getHostActivity())
                    .flatMap(locationParams ->
                            WorkbenchScheduleUtils.queryWeatherForecast(getContext(), locationParams))
                    .compose(RxSchedulers.applyIoMainObservableCopy())
                    .subscribe(localDayWeatherForecastList -> {
                        // The list is taken as consecutive days from today: element i is keyed at
                        // today's start plus i days, so three forecasts cover today, tomorrow and
                        // the day after. An empty result leaves the old cache in place.
                        if (!CollectionUtils.isEmptyCollection(localDayWeatherForecastList)) {
                            weatherCache.clear();
                            Calendar todayCalendar = DateUtils.startOfToday();
                            for (LocalDayWeatherForecast localDayWeatherForecast : localDayWeatherForecastList) {
                                // The key is taken before the calendar is moved on, so the first
                                // forecast lands on today.
                                weatherCache.put(todayCalendar.getTimeInMillis(), localDayWeatherForecast);
                                todayCalendar.add(Calendar.DATE, 1);
                            }
                            updateWeather();
                        }
                    }, throwable -> {
                        // no forecast: the label keeps what updateWeather showed
                    });
        }

    }


    @OnClick(R.id.txt_settings)
    void goToSetting(View v) {
        WorkbenchSettingActivity.start(getHostActivity());
    }

    /**
     * Every result goes to all pages whatever the request code, and each page decides whether it
     * applies; the first four are used directly, so setupViewPager must have run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        workbenchFragment.onActivityResult(requestCode, resultCode, data);
        meetingListFragment.onActivityResult(requestCode, resultCode, data);
        remindListFragment.onActivityResult(requestCode, resultCode, data);
        noticeListFragment.onActivityResult(requestCode, resultCode, data);
        if (travelListFragment != null) {
            travelListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Type 1 switches to my schedule, type 2 to a team with its detail, type 3 to one member with
     * team, uid and name; any other type is ignored. Each handled type reloads the workbench with
     * the new scope.
     */
    public void onEventMainThread(EventChangeTeamSchedule event) {
        if (event != null && event.scheduleMemberVO != null) {
            SelectScheduleMemberVO vo = event.scheduleMemberVO;
            if (vo.getType() == 1) {
                scope = 1;
                updateTitle();
                workbenchFragment.loadByType(true, scope);
            } else if (vo.getType() == 2) {
                scope = 2;
                // Member mode keeps the team too. memberUid is later passed to
                // ScheduleMemberSelectActivity and returned by getSelectedMemberUid.
                teamMemberDetail = vo.getTeamMemberDetailVo();
                updateTitle();
                workbenchFragment.loadByType(true, scope);
            } else if (vo.getType() == 3) {
                scope = 3;
                teamMemberDetail = vo.getTeamMemberDetailVo();
                memberUid = vo.getMemberVo().getUid();
                // Sets the member name as title directly, where types 1 and 2 go through
                // updateTitle.
                mTxtWbTitle.setText(vo.getMemberVo().getName());
                memberName = vo.getMemberVo().getName();
                workbenchFragment.loadByType(true, scope);
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed here so no popup stays attached when the screen is left.
        dismissSchedulePopup();
        dismissCalendarTypePopup();
    }

    /**
     * The getters here are reached through the TeamScheduleCallback interface that setPresenter
     * hands to the workbench.
     */
    @Override
    public int getScope() {
        return scope;
    }

    @Override
    public String getSelectedMemberUid() {
        return memberUid;
    }

    @Override
    public long getTeamId() {
        // Returns 0 when there is no team.
        return teamMemberDetail != null ? teamMemberDetail.getTeamId() : 0L;
    }

    @OnClick(R.id.fi_today)
    public void setBackToToday() {
        workbenchFragment.setBackToToday();
        DotClickReporter.report(CodeTable.backToTodayCode);
    }

    @OnClick(R.id.ll_mission_info)
    void showTeamPop(View view) {
        DotClickReporter.report(CodeTable.teamPopCode);

        // The member selector opens only in assistant view with a team, and receives the current
        // scope and member uid.
        if (workbenchFragment.getViewType() == 4 && teamMemberDetail != null) {
            ScheduleMemberSelectActivity.start(getContext(), teamMemberDetail, scope, memberUid);
        }
    }


    @OnClick(R.id.view_switch)
    void switchCalendarType(View view) {
        // The menu is shown before the analytics events are reported.
        showCalendarTypeMenu(view);
        DotClickReporter.report(UsageEvents.workbenchSwitchbuttonClick);
        DotClickReporter.report(CodeTable.switchCalendarTypeCode);

    }

    @Override
    public boolean isExpanded() {
        // true exactly when there is no team.
        return teamMemberDetail == null;
    }

    /**
     * Resets scope from team presence as updateScopeState does, but hides the tab bar and does not
     * touch the expand icon directly.
     */
    @Override
    public void onRefresh() {
        if (teamMemberDetail != null) {
            scope = 2;
        } else {
            scope = 1;
        }
        updateTitle();
        updateCreateTeamVisibility();
        setTabBarVisibility(View.GONE);

    }

    @Override
    public void reload() {
        // Labels come from R.array.add_schedules; here position 1 means memo and 2 team remind,
        // the reverse of showAddMenu's grid, so the array order must match this mapping.
        ListDialog dialog = new ListDialog(getContext(), getResources().getStringArray(R.array.add_schedules));
        dialog.setItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                    dialog.dismiss();

                    int type;
                    if (position == 0) {
                        type = R.string.add_meeting;
                        DotClickReporter.report(UsageEvents.scheduleNewSelectMeetingClick);
                    } else if (position == 1) {
                        type = R.string.add_memo;
                        DotClickReporter.report(UsageEvents.scheduleNewSelectRemindClick);
                    } else if (position == 2) {
                        type = R.string.add_team_remind;
                        DotClickReporter.report(UsageEvents.scheduleNewSelectInformClick);
                    } else {
                        type = R.string.add_calendar;
                        DotClickReporter.report(UsageEvents.scheduleNewSelectScheduleClick);
                    }
                    workbenchFragment.createByType(type);

                }
        );
        dialog.show();

    }


    /**
     * Acts only while no team is known: it fills in the team, resets scope and, in assistant view,
     * runs the full refreshView.
     */
    public void onEventMainThread(EventGetTeamDetail eventGetTeamDetail) {
        if (teamMemberDetail == null) {
            teamMemberDetail = AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember();
            updateScopeState();
            if (workbenchFragment.getViewType() == 4) {
                refreshView();
            }
        }
    }

    /**
     * Always re-reads the team and resets scope, which drops member scope 3.
     */
    public void onEventMainThread(EventModifyTeam eventModifyTeam) {
        teamMemberDetail = AppDataManager.getInstance().getTeamScheduleSource().getCurrentTeamMember();
        updateScopeState();
    }


    public void onEventMainThread(EventWorkDataChanged e) {
        if (e != null) {
            // Only data id 41 is handled; the workbench refreshes after a 400 ms delay and only if
            // initialized, the meeting list at once.
            if (e.getDataId() == 41) {
                if (workbenchFragment != null && workbenchFragment.isInitialized()) {
                    ThreadUtils.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            workbenchFragment.onRefresh();
                        }
                    }, 400L);

                }
                if (meetingListFragment != null) {
                    meetingListFragment.onRefresh();
                }
            }
        }
    }

}
