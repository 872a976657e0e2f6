/*
 * Shows the user's work items in one of four layouts chosen by viewType: 1 is a week strip over a
 * list for one day, 2 is a week list, 3 is a month grid, and 4 is a team or assistant list. Load
 * requests go to TeamSchedulePresenter through loadWorkbench, loadRange and loadByType, and the
 * presenter answers through showSchedules and showRoster, which rebind the layout that viewType
 * currently names. Four pieces of state are shared: selectedDate, currentPage (a ViewPager index
 * into weekList or monthList), currentWeek for the week-based layouts, and dataMap with the last
 * items keyed by day-start millis. setPresenter has to run before onViewCreated, which uses the
 * callback without a null check. Activity results and EventBus events feed back into reloads.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.eventbus.EventCreateSchedule;
import com.belrebex.core.eventbus.EventEntryForegroundNotSave;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.core.widget.calendar.CalendarBaseView;
import com.belrebex.core.widget.calendar.CalendarHeaderView;
import com.belrebex.core.widget.calendar.CalendarLargePopupWindow;
import com.belrebex.core.widget.calendar.CalendarMonthView;
import com.belrebex.core.widget.calendar.CalendarWeekView;
import com.belrebex.core.widget.calendar.FullDayView;
import com.belrebex.core.widget.calendar.MonthRange;
import com.belrebex.core.widget.calendar.WeekRange;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.WorkbenchDetailListener;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.main.adapter.CalendarPagerAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.CalendarWeekAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.ScheduleAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.WeekListAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.WorkbenchListAdapter;
import com.belrebex.qoffice.biz.workbench.main.calendar.TeamSchedulePresenter;
import com.belrebex.qoffice.biz.workbench.main.calendar.TeamScheduleView;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;
import com.belrebex.qoffice.biz.workbench.model.main.TravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchWeek;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.systemcalendar.SystemCalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as the presenter's view, the listener for calendar, week-strip, month-page and
 * pull-to-refresh events, the activity-result receiver and the list item listener, so most entry
 * points below are callbacks from these sources.
 */
public class WorkbenchFragment extends BaseFragment implements
        TeamScheduleView,
        CalendarBaseView.OnCalendarClickListener,
        CalendarWeekView.OnWeekItemClickListener,
        CalendarMonthView.PageChangeListener,
        SwipeRefreshLayout.OnRefreshListener,
        AppBaseActivity.ActivityResultListener,
        WorkbenchDetailListener {

    /**
     * The week label for week and assistant views; tapping it opens the week picker in
     * chooseWeekDialog.
     */
    @BindView(R.id.txt_week_des)
    TextView txtWeekDes;

    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;

    @BindView(R.id.tv_empty_desc)
    TextView mTvEmptyDesc;

    /**
     * Registered as the ListView's empty view, so it appears whenever the current list adapter has
     * no rows.
     */
    @BindView(R.id.sdv_empty)
    View mEmptyView;

    @BindView(R.id.srl_workbench)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.calendar_header)
    CalendarHeaderView mCalendarHeaderView;

    /**
     * Visible only in the day layout; showMonthView hides it.
     */
    @BindView(R.id.calendar_day_title_view)
    FullDayView mFullDayView;

    /**
     * Holds the calendar pager; its height is replaced through setCalendarHeight with the active
     * adapter's page height whenever the page or layout changes.
     */
    @BindView(R.id.calendar_content_layout)
    LinearLayout mCalendarContentLayout;

    /**
     * Hosts dayPagerAdapter, whose pages are weekList entries, or monthAdapter, whose pages are
     * monthList entries, so currentPage indexes whichever list is installed.
     */
    @BindView(R.id.calendar_viewpager)
    ViewPager mCalendarViewPage;

    /**
     * A single list whose adapter is swapped between listAdapter (day and month), weekListAdapter
     * (week) and scheduleAdapter (assistant).
     */
    @BindView(R.id.lv_workbench)
    ListView mListView;

    /**
     * Title bar shown in place of the calendar in the week and assistant layouts.
     */
    @BindView(R.id.ll_list_title)
    RelativeLayout mLlListTitle;

    /**
     * Highlight moved over the tapped month cell; it is hidden as soon as the pager leaves the
     * idle scroll state.
     */
    @BindView(R.id.iv_item_cover)
    View vCover;

    /**
     * Second overlay over the tapped cell, faded in while the day popup is open and hidden when it
     * closes.
     */
    @BindView(R.id.iv_item_cover_close)
    View vCoverClose;

    /**
     * Last data passed to showSchedules, keyed by each day's start millis; it stays null until the
     * first result arrives, and refreshListView, onDayClick and the read-event handler read it.
     */
    private TreeMap<Long, ArrayList<WorkbenchDetailVo>> dataMap;
    /**
     * Kept from the last showSchedules call so the read-event handler can rebind without a new
     * request.
     */
    private TreeMap<Long, Boolean> remindMap;
    /**
     * Day picked in the day or month layout; initData sets it to today at 09:00, and day clicks
     * replace it with the clicked calendar.
     */
    private Calendar selectedDate;

    /**
     * Host callback supplying scope, team and member data and receiving titles and view-mode
     * changes; it is set through setPresenter.
     */
    private TeamScheduleCallback callback;

    private Unbinder unbinder;

    /**
     * Week used by the week and assistant layouts and by loadRange; it moves with the picker and
     * arrow buttons, independently of currentPage.
     */
    private WorkbenchWeek currentWeek;

    /**
     * Captured when the fragment object is built and not reassigned in this class, so "today"
     * stays the construction day.
     */
    private Calendar todayCalendar = DateUtils.newCalendar();

    /**
     * Position of the current month in monthList; for March 2024 it is (2024 - 2014) * 12 + 2 =
     * 122.
     */
    private int todayMonthIndex;

    /**
     * One entry per month from January 2014 to December 2050, 37 * 12 = 444 entries, built once in
     * initData.
     */
    private List<MonthRange> monthList = new ArrayList<>();

    /**
     * 120 consecutive week ranges built in initData, starting 350 days before the creation day.
     */
    private List<WeekRange> weekList = new ArrayList<>();

    /**
     * Week page built from the creation day itself, always 50.
     */
    private int todayPageIndex;

    /**
     * Index of the pager page shown; in the day layout it indexes weekList, in the month layout
     * monthList, and loadWorkbench and showSchedules read it.
     */
    private int currentPage;

    private CalendarWeekAdapter dayPagerAdapter;

    private CalendarPagerAdapter monthAdapter;

    // 1 日视图, 2 周列表, 3 月视图, 4 助理视图
    private int viewType = 1;

    /**
     * Created on the first bindScheduleList call and reused later through updateData.
     */
    private ScheduleAdapter scheduleAdapter = null;

    /**
     * Created on the first bindWeekList call and reused later through updateData.
     */
    private WeekListAdapter weekListAdapter = null;

    /**
     * Set by the show methods when they reload themselves, so the onPageSelected fired by their
     * setCurrentItem skips its own load; onPageSelected clears it after any page selection.
     */
    private boolean ignoreNextLoad = false;

    private boolean initialized = false;

    /**
     * Marks a programmatic jump after a day was already selected, so onPageSelected does not run
     * selectPage or refreshWeek and overwrite that selection before pendingIndex is reached.
     */
    private boolean pendingSelection;

    /**
     * Page the pending jump is heading to; reaching it clears pendingSelection.
     */
    private int pendingIndex;

    /**
     * Bounds of the last requested range; refreshListView uses them to tell "no items that day"
     * from "not loaded yet".
     */
    private long rangeStart;
    private long rangeEnd;

    /**
     * Slot passed to nextReminderTime when creating items; a week-strip item click sets it, and a
     * day click resets it to 0.
     */
    private int selectedPosition = 0;
    /**
     * Cleared by reloadCurrent(false) to mute one error toast; showMessage and showSchedules set
     * it back to true.
     */
    private boolean shouldShowError = true;

    private ArrayList<WorkbenchDetailVo> currentDayList;

    /**
     * Created and attached in onCreate and detached in onDestroy; every data request goes through
     * it.
     */
    private TeamSchedulePresenter listPresenter;

    /**
     * Adapter for the single-day list; the long-click handler compares the list's adapter with it
     * to know which layout is showing.
     */
    private WorkbenchListAdapter listAdapter;
    /**
     * Item last opened; openSelectedDetail dispatches on it, and the read-event handler uses its
     * type to decide whether to mark items read.
     */
    private WorkbenchDetailVo selectedDetail;

    /**
     * Formats selectedDate and passes it to the host as the title; nothing happens before
     * setPresenter has run.
     */
    private void syncDateToPresenter() {
        String time = DateUtils.formatDate(selectedDate.getTimeInMillis());
        if (callback != null) {
            callback.showTitle(time);
        }
    }

    /**
     * Starts the create flow by calling add on every SdContainerFragment in the activity's
     * fragment manager; the filter compares exact classes, so subclasses are skipped, and nothing
     * happens while detached.
     */
    private void openCreateSchedule(){
        FragmentActivity activity = getActivity();
        if(activity != null){
            Stream.of(activity.getSupportFragmentManager().getFragments())
                    .filter(one -> one.getClass() == SdContainerFragment.class)
                    .forEach(one -> {
                        if (one instanceof SdContainerFragment){
                            ((SdContainerFragment) one).add();
                        }
                    });
        }
    }

    /**
     * Looks up the selected day's start millis in dataMap; a day with no entry inside the last
     * requested range gets an empty list, while a day outside that range returns early and keeps
     * the old rows until its data arrives. Example: with rangeStart Monday and rangeEnd Sunday, a
     * missing Wednesday shows empty, but a Tuesday of the next week leaves the list untouched.
     */
    private void refreshListView() {
        if (dataMap != null) {
            Long timestamp = DateUtils.getDayStartTime(selectedDate);
            currentDayList = dataMap.get(timestamp);
            if (currentDayList != null) {
                listAdapter.setItems(currentDayList);
            } else if (timestamp >= rangeStart && timestamp <= rangeEnd) {
                listAdapter.setItems(new ArrayList<WorkbenchDetailVo>());
            } else {
                return;
            }
        } else {
            listAdapter.setItems(new ArrayList<WorkbenchDetailVo>());
        }
        // The week and assistant bindings put gray dividers on this same ListView, so they are
        // removed again for the day list.
        mListView.setDivider(null);
        mListView.setAdapter(listAdapter);
    }

    private void initEmptyHook() {
    }

    /**
     * Day and month layouts show the calendar header and pager; week and assistant layouts show
     * the list title bar instead.
     */
    private void setCalendarVisible(boolean visible) {
        if (visible) {
            mCalendarHeaderView.setVisibility(View.VISIBLE);
            mCalendarContentLayout.setVisibility(View.VISIBLE);
            mLlListTitle.setVisibility(View.GONE);
        } else {
            mCalendarHeaderView.setVisibility(View.GONE);
            mCalendarContentLayout.setVisibility(View.GONE);
            mLlListTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These are the request codes createByType launches with: 10007 calendar, 10005 meeting, 10003
     * memo and 10006 team remind.
     */
    private boolean isCreateRequestCode(int requestCode) {
        return requestCode == 10007 ||
                requestCode == 10005 ||
                requestCode == 10003 ||
                requestCode == 10006;
    }

    /**
     * 删除日程或者备忘
     *
     * @param workbenchDetailVo
     */
    private void showDeleteDialog(final WorkbenchDetailVo workbenchDetailVo) {
        // The dialog has a single entry, so any item click dismisses it and sends the delete
        // straight to the presenter with no second confirmation.
        ListDialog header = new ListDialog(getContext(), new String[]{"删除"});
        header.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                header.dismiss();
                listPresenter.requestDelete(workbenchDetailVo);
            }
        });
        header.show();
    }

    /**
     * Slices data into seven per-day lists from currentWeek's start, looking up each day by its
     * millis, so the keys in data must be those exact day-start values.
     */
    private void bindScheduleList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> data, List<TeamRemarkVo> remarkVos) {
        Calendar calendar = currentWeek.getStartCalendar();
        ArrayList<ArrayList<WorkbenchDetailVo>> datas = new ArrayList<>();
        // A missing day becomes an empty list so that slot i always corresponds to day offset i, 0
        // to 6, of the week.
        for (int i = 0; i < 7; i++) {
            ArrayList<WorkbenchDetailVo> temp = data.get(calendar.getTimeInMillis());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            datas.add(temp);
            calendar.add(Calendar.DATE, 1);
        }

        String currentUserId = UserSession.getInstance().getUserId();
        int scope = callback.getScope();
        // Scope 3 (one member) checks conflicts for callback.getSelectedMemberUid(); every other
        // scope uses the signed-in user.
        String memberId = scope == 3 ? callback.getSelectedMemberUid() : currentUserId;
        WorkbenchScheduleUtils.markConflictsByRole(datas, scope, callback.getTeamMember(), memberId);
        // On the first bind it creates the adapter and sets the divider; later binds refresh
        // remarks visibility and data in place.
        if (scheduleAdapter == null) {
            scheduleAdapter = new ScheduleAdapter(datas, getActivity(), currentWeek, remarkVos);
            scheduleAdapter.setListener(this);
            scheduleAdapter.setShowRemarks(!callback.isExpanded());
            mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_gray2)));
            mListView.setDividerHeight(1);
        } else {
            scheduleAdapter.setShowRemarks(!callback.isExpanded());
            scheduleAdapter.updateData(datas, currentWeek, remarkVos);
        }
        // Display mode follows the current scope on every bind, so a scope change takes effect on
        // the next result.
        scheduleAdapter.setDisplayMode(scope);
        mListView.setAdapter(scheduleAdapter);
        // A navigate position is consumed once and reset to -1; otherwise the list scrolls to
        // today's row when the week contains today.
        if (currentWeek.getNavigatePosition() != -1) {
            mListView.setSelection(currentWeek.getNavigatePosition());
            currentWeek.setNavigatePosition(-1);
        } else if (currentWeek.getTodayPosition() != -1) {
            mListView.setSelection(currentWeek.getTodayPosition());
        }
    }

    /**
     * Same seven-day slicing as bindScheduleList, but conflicts are marked across all of data with
     * no scope or member filter.
     */
    private void bindWeekList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> data) {
        WorkbenchScheduleUtils.markAllConflicts(data);
        Calendar calendar = currentWeek.getStartCalendar();
        ArrayList<ArrayList<WorkbenchDetailVo>> datas = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ArrayList<WorkbenchDetailVo> temp = data.get(calendar.getTimeInMillis());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            datas.add(temp);
            calendar.add(Calendar.DATE, 1);
        }

        if (weekListAdapter == null) {
            weekListAdapter = new WeekListAdapter(datas, getActivity(), currentWeek, this);
            // The team id is set only when the adapter is first created, so a later change of the
            // expanded state does not reach it.
            if (!callback.isExpanded())
                weekListAdapter.setTeamId(callback.getTeamId());
            mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_gray2)));
            mListView.setDividerHeight(1);
        } else {
            weekListAdapter.updateData(datas, currentWeek);
        }

        mListView.setAdapter(weekListAdapter);
        if (currentWeek.getNavigatePosition() != -1) {
            mListView.setSelection(currentWeek.getNavigatePosition());
            currentWeek.setNavigatePosition(-1);
        } else if (currentWeek.getTodayPosition() != -1) {
            mListView.setSelection(currentWeek.getTodayPosition());
        }
    }

    /**
     * Linear search for the matching year and month; it returns -1 for dates outside 2014 to 2050.
     */
    private int findMonthIndex(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < monthList.size(); i++) {
            if (monthList.get(i).month == month && monthList.get(i).year == year) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first week whose inclusive start and end millis contain the date, or -1 outside
     * the 120 built weeks, for example a date 400 days before creation.
     */
    private int findWeekIndex(Calendar calendar) {
        for (int i = 0; i < weekList.size(); i++) {
            if (weekList.get(i).startMillis <= calendar.getTimeInMillis()
                    && weekList.get(i).endMillis >= calendar.getTimeInMillis()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses currentWeek's bounds and records them in rangeStart and rangeEnd; reloadAll requests
     * grouped schedules with the refresh flag, otherwise only the day items.
     */
    private void loadRange(boolean reloadAll) {
        rangeStart = currentWeek.getStartTime();
        rangeEnd = currentWeek.getEndTime();
        if (reloadAll)
            listPresenter.loadGroupedSchedules(rangeStart, rangeEnd, true);
        else
            listPresenter.loadDayItems(rangeStart, rangeEnd);
    }

    /**
     * Loads only when the host is not in expanded mode; refresh picks the unfiltered team request,
     * otherwise the filtered one, both for currentWeek's bounds.
     */
    private void loadRoster(boolean refresh) {
        if (!callback.isExpanded()) {
            if (refresh) {
                listPresenter.loadTeamScheduleByTime(callback.getTeamId(), currentWeek.getStartTime(), currentWeek.getEndTime());
            } else {
                listPresenter.loadFilteredTeamSchedule(callback.getTeamId(), currentWeek.getStartTime(), currentWeek.getEndTime());
            }
        }
    }

    private void stopRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Loads the selected member's team schedule for currentWeek; it is skipped in expanded mode.
     */
    private void loadTeamSchedule() {
        if (!callback.isExpanded()) {
            listPresenter.loadTeamSchedule(callback.getTeamId(), callback.getSelectedMemberUid(), currentWeek.getStartTime(), currentWeek.getEndTime());
        }
    }

    /**
     * Must run before onViewCreated, which builds the day pager from weekList and jumps to
     * todayPageIndex.
     */
    private void initData() {
        selectedDate = DateUtils.newCalendar();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        int curYear = selectedDate.get(Calendar.YEAR);
        int curMonth = selectedDate.get(Calendar.MONTH);
        // Only hour and minute are set, so seconds and millis of the current time remain in
        // selectedDate.
        selectedDate.set(Calendar.HOUR_OF_DAY, 9);
        selectedDate.set(Calendar.MINUTE, 0);
        // Covers 2014 through 2050 inclusive; if the current month falls outside, todayMonthIndex
        // stays 0.
        for (int year = 2014; year <= 2050; year++) {
            for (int month = 0; month <= 11; month++) {
                MonthRange range = new MonthRange(year, month);
                monthList.add(range);
                if (year == curYear && month == curMonth) {
                    todayMonthIndex = monthList.size() - 1;
                }
            }
        }

        // Week 1 starts 50 * 7 = 350 days back, so the 51st entry, index 50, starts on the
        // creation day itself.
        Calendar startCal = DateUtils.newCalendar();
        // 当前周为第 50 页
        startCal.add(Calendar.DAY_OF_MONTH, -50 * 7);
        todayPageIndex = 50;
        for (int i = 1; i <= 120; i++) {
            WeekRange range = new WeekRange(startCal);
            weekList.add(range);
            startCal.add(Calendar.DAY_OF_MONTH, 7);
        }
        // The week layouts start on the current week regardless of the pager's position.
        currentWeek = new WorkbenchWeek();
        currentWeek.init();
    }

    public static WorkbenchFragment newInstance() {
        WorkbenchFragment fragment = new WorkbenchFragment();
        return fragment;
    }

    /**
     * A long click reported by the week list asks the host to reload.
     */
    @Override
    public void onItemLongClick() {
        callback.reload();
    }

    /**
     * Switches to the day layout and stores the choice in preferences; with reloadAction it sets
     * ignoreNextLoad so the page change from setCurrentItem does not load, then clears the
     * schedule adapter and loads here.
     */
    public void showDayView(boolean reloadAction) {
        if (reloadAction)
            ignoreNextLoad = true;
        setCalendarVisible(true);
        // DAY_OF_WEEK runs from 1 for Sunday, so the value passed is 0 for Sunday and 3 for
        // Wednesday, matching today's weekday.
        mCalendarHeaderView.setFirstDayOfWeek(todayCalendar.get(Calendar.DAY_OF_WEEK) - 1);
        mFullDayView.setVisibility(View.VISIBLE);
        viewType = 1;
        PrefsHelper.getInstance().putInt2("workbench_calendar_type", 1);
        dayPagerAdapter.setRowMode(1);
        mCalendarViewPage.setAdapter(dayPagerAdapter);
        // Selects selectedDate on its week page first, then flags the jump as pending so
        // onPageSelected does not reset that selection.
        int pos = findWeekIndex(selectedDate);
        if (pos != -1) {
            dayPagerAdapter.selectDay(pos, selectedDate, false);
            pendingSelection = true;
            pendingIndex = pos;
            mCalendarViewPage.setCurrentItem(pos);
        }
        setCalendarHeight(dayPagerAdapter.getTotalHeight());

        if (reloadAction) {
            if (scheduleAdapter != null)
                scheduleAdapter.clearDays();
            loadWorkbench(false);
        }

        DotClickReporter.report(UsageEvents.workbenchWeekdayviewClick);
        callback.setLoadState(false, R.string.wb_view_day);
        setRefreshMargin(true);
    }

    /**
     * Long clicks on detail items open the delete dialog; returning true consumes the event.
     */
    @Override
    public boolean onDetailLongClick(WorkbenchDetailVo workbenchDetailVo) {
        showDeleteDialog(workbenchDetailVo);
        return true;
    }

    /**
     * Month layout in the normal, non-large cell mode.
     */
    public void showMonthViewSimple(boolean reloadAction) {
        showMonthView(reloadAction, false);
    }

    /**
     * Passes VISIBLE to the host when the shown date or week is not today's, and GONE otherwise.
     */
    public void notifyTodayVisibility() {
        callback.selectPage(getTodayVisibility());
    }

    /**
     * Switches to the month grid and stores the choice; the adapter is rebuilt only when it is
     * missing or its large-mode flag differs from the request.
     */
    public void showMonthView(boolean reloadAction, boolean isLargeMode) {
        if (reloadAction)
            ignoreNextLoad = true;
        setCalendarVisible(true);
        mCalendarHeaderView.resetWeekDays();
        mFullDayView.setVisibility(View.GONE);
        viewType = 3;
        PrefsHelper.getInstance().putInt2("workbench_calendar_type", 3);
        if (monthAdapter == null || monthAdapter.isLargeMode() != isLargeMode) {
            monthAdapter = null;
            monthAdapter = new CalendarPagerAdapter(getActivity(), monthList, this, this, isLargeMode);
        }
        final View v = getView();
        if (monthAdapter.getCellHeight() <= 0 && v != null) {
            // 等布局完成后按可用高度计算每行高度
            v.postDelayed(() -> {
                // Runs 300 ms later, once layout has a height: (root height - header height) / 6
                // gives one of six week rows, for example (1500 - 120) / 6 = 230 px, and the pager
                // is resized to match.
                monthAdapter.setCellHeight((v.getHeight() - v.getResources().getDimensionPixelSize(R.dimen.calendar_header_height)) / 6);
                setCalendarHeight(monthAdapter.getPageHeight(currentPage));
            }, 300);
        }
        mCalendarViewPage.setAdapter(monthAdapter);
        // Selects selectedDate on its month page and flags the jump as pending, as in showDayView.
        int pos = findMonthIndex(selectedDate);
        if (pos != -1) {
            monthAdapter.setSelectedDay(pos, selectedDate);
            pendingSelection = true;
            pendingIndex = pos;
            mCalendarViewPage.setCurrentItem(pos);
        }

        if (reloadAction) {
            if (scheduleAdapter != null)
                scheduleAdapter.clearDays();
            loadWorkbench(false);
        }

        DotClickReporter.report(UsageEvents.workbenchMonthviewClick);
        callback.setLoadState(false, R.string.wb_view_month);
        setRefreshMargin(true);
    }

    /**
     * Switches to the week list and loads currentWeek's range through loadRange(false); the
     * calendar pager and currentPage are not used in this layout.
     */
    public void showWeekView() {
        setCalendarVisible(false);
        viewType = 2;
        PrefsHelper.getInstance().putInt2("workbench_calendar_type", 2);
        if (null != weekListAdapter) {
            weekListAdapter.clearDays();
        }
        updateWeekDescription();
        callback.showTitle(currentWeek.getTitleDesc());
        notifyTodayVisibility();
        loadRange(false);
        DotClickReporter.report(UsageEvents.workbenchWeekviewClick);
        callback.setLoadState(false, R.string.wb_view_week);
        setRefreshMargin(true);
    }

    /**
     * The message and the delete call both depend on type: 7 team schedule, 4 task, 2 team remind
     * and others invite text; on confirm, 2, 5, 1, 3, 7, 8 and 10 or 11 each call their own
     * presenter delete, and types without a branch send nothing.
     */
    @Override
    public void showDeleteConfirm(final int type, final long id, final long remindTime) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_text_view, null);
        TextView dialogTextView = (TextView) dialogView;
        if (type == 7) {
            dialogTextView.setText(getText(R.string.dialog_delete_team_schedule));
        } else if (type == 4) {
            dialogTextView.setText(getText(R.string.delete_task_content));
        } else if (type == 2) {
            // A type 2 remind whose time has passed gets the general delete text; a future one
            // gets the team notify text.
            if (DateTimeUtils.isBeforeNow(remindTime)) {
                dialogTextView.setText(getText(R.string.dialog_delete_title));
            } else {
                dialogTextView.setText(getText(R.string.dialog_delete_team_notify));
            }
        } else {
            dialogTextView.setText(getText(R.string.dialog_delete_team_invite));
        }

        CommonDialog dialog = new CommonDialog(getContext(), () -> {
            if (type == 2) {
                listPresenter.deleteTeamRemind(id);
            } else if (type == 5) {
                listPresenter.deleteEventRemind(id, remindTime);
            } else if (type == 1) {
                listPresenter.deleteMemo(id, remindTime);
            } else if (type == 3) {
                listPresenter.deleteMeetingInvite(id);
            } else if (type == 7) {
                listPresenter.deleteSchedule(id);
            } else if (type == 10 || type == 11) {
                listPresenter.deleteCalendar(id);
            } else if (type == 8) {
                listPresenter.deleteBusinessCall(id);
            }
        });
        dialog.setCustomView(dialogTextView);
        dialog.show();
    }

    /**
     * Records the item so later handlers know what was opened, then passes its own remind time as
     * the detail timestamp.
     */
    @Override
    public void openDetail(WorkbenchDetailVo workbenchDetailVo) {
        selectedDetail = workbenchDetailVo;
        openSelectedDetail(workbenchDetailVo.getRemindTime());
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The toast shows only while the activity is alive and errors are not muted; the mute always
     * ends after this call, so it covers a single message.
     */
    @Override
    public void showMessage(String errMsg) {
        if (getActivity() != null && !getActivity().isFinishing() && shouldShowError) {
            ToastUtils.showTextToast(getActivity(), errMsg);
            stopRefreshing();
        }
        this.shouldShowError = true;
    }

    /**
     * Month layout returns a monthList index, any other layout a weekList index; either is -1 when
     * the time lies outside the built lists.
     */
    public int getPositionForTime(long timestamp) {
        Calendar calendar = DateUtils.newCalendar();
        calendar.setTimeInMillis(timestamp);
        if (viewType == 3) {
            return findMonthIndex(calendar);
        }
        return findWeekIndex(calendar);
    }

    /**
     * Week layout titles follow currentWeek; the other layouts follow selectedDate.
     */
    public Calendar getTitleCalendar() {
        return viewType == 2 ? currentWeek.getTitleCalendar() : selectedDate;
    }

    /**
     * Type 1 loads currentWeek's range, 2 the team roster and 3 the selected member's schedule;
     * any other value does nothing, and isLoad matters only to 1 and 2.
     */
    public void loadByType(boolean isLoad, int type) {
        if (type == 1) {
            loadRange(isLoad);
        } else if (type == 2) {
            loadRoster(isLoad);
        } else if (type == 3) {
            loadTeamSchedule();
        }
    }

    /**
     * Lets the user pick a week from WorkbenchWeek's list; a choice moves currentWeek, updates
     * label and today button and reloads with errors shown.
     */
    @OnClick(R.id.txt_week_des)
    void chooseWeekDialog() {
        SingleStringPickerDialog pickerDialog = new SingleStringPickerDialog(getContext(),
                WorkbenchWeek.getWeekList(),
                selectedValue -> {
                    WorkbenchWeek.navigateToTime(currentWeek, selectedValue);
                    updateWeekDescription();
                    notifyTodayVisibility();
                    reloadCurrent(true);
                    DotClickReporter.report(CodeTable.workbenchWeekPickerClick);
                });
        pickerDialog.show();
        pickerDialog.setTitle(getString(R.string.select_time));
        // The current label text is passed as the initial selection.
        pickerDialog.setSelectedValue(txtWeekDes.getText().toString());

        // In the week layout the click is also reported when the picker opens, in addition to the
        // report on selection.
        if (viewType == 2) {
            DotClickReporter.report(CodeTable.workbenchWeekPickerClick);
        }
    }

    /**
     * The current week uses the wb_week_des_1 format and any other week wb_week_des; both receive
     * year and week-of-year.
     */
    private void updateWeekDescription() {
        String txt;
        if (currentWeek.isCurrentWeek()) {
            txt = getString(R.string.wb_week_des_1, currentWeek.getYear(), currentWeek.getWeekOfYear());
        } else {
            txt = getString(R.string.wb_week_des, currentWeek.getYear(), currentWeek.getWeekOfYear());
        }
        txtWeekDes.setText(txt);
    }

    /**
     * Week layout uses currentWeek's description; the others format selectedDate.
     */
    public String getTitleDesc() {
        return viewType == 2 ? currentWeek.getTitleDesc() : DateUtils.formatDate(selectedDate.getTimeInMillis());
    }

    /**
     * Week and assistant layouts compare currentWeek with this week; the other layouts compare
     * day, month and year of selectedDate with todayCalendar.
     */
    public int getTodayVisibility() {
        boolean notCurrent;
        if (viewType == 4 || viewType == 2) {
            notCurrent = !currentWeek.isCurrentWeek();
        } else {
            notCurrent = selectedDate.get(Calendar.DAY_OF_MONTH) != todayCalendar.get(Calendar.DAY_OF_MONTH) ||
                    todayCalendar.get(Calendar.MONTH) != selectedDate.get(Calendar.MONTH) ||
                    todayCalendar.get(Calendar.YEAR) != selectedDate.get(Calendar.YEAR);
        }
        return notCurrent ? View.VISIBLE : View.GONE;
    }

    /**
     * Pull-to-refresh runs the full reload for the current layout.
     */
    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Button inside the empty view starts the same create flow as tapping a calendar date.
     */
    @OnClick(R.id.new_event_empty)
    void goCreateIntro() {
        openCreateSchedule();
    }

    /**
     * Skips the toast while the activity is finishing.
     */
    @Override
    public void showToast(String content) {
        if (!getActivity().isFinishing()) {
            ToastUtils.showTextToast(getActivity(), content);
        }
    }

    /**
     * Loads only for the day layout (1) and month layout (3); week and assistant layouts return
     * without a request. The month range is the page's grid bounds; the day range runs from the
     * week start to the same time six days later, for example Monday 00:00 to Sunday 00:00.
     */
    public void loadWorkbench(boolean reloadAll) {
        LogUtils.logTrace("shenpi", "===loadWorkbench");
        // gridEndTime starts at 0 so the day branch, which never sets it, falls into the else
        // below and passes rangeStart and rangeEnd.
        long gridStartTime, gridEndTime = 0;
        if (viewType == 3) {
            MonthRange monthRange = monthList.get(currentPage);
            rangeStart = monthRange.gridStartMillis;
            rangeEnd = monthRange.gridEndMillis;
            gridStartTime = monthRange.gridStartMillis;
            gridEndTime = monthRange.gridEndMillis;
        } else if (viewType == 1) {
            WeekRange range = weekList.get(currentPage);
            rangeStart = range.startMillis;
            Calendar endCal = DateUtils.newCalendar();
            endCal.setTimeInMillis(rangeStart);
            endCal.add(Calendar.DATE, 6);
            rangeEnd = endCal.getTimeInMillis();
            gridStartTime = rangeStart;
        } else {
            return;
        }

        if (reloadAll) {
            listPresenter.loadGroupedSchedules(rangeStart, rangeEnd, true);
        } else {
            listPresenter.loadDayItems(rangeStart, rangeEnd);
        }

        // Both branches pass the same bounds in practice, since in the month layout the grid
        // values equal rangeStart and rangeEnd.
        if (gridStartTime != 0 && gridEndTime != 0) {
            listPresenter.loadRoster(gridStartTime, gridEndTime);
        } else {
            listPresenter.loadRoster(rangeStart, rangeEnd);
        }
    }

    /**
     * viewType 4 reloads through the callback's scope, 2 reloads the current week's range, and
     * 1 and 3 go through loadWorkbench.
     */
    public void reloadCurrent(boolean shouldShowError) {
        // Stored for the next showMessage call, which resets it after use.
        this.shouldShowError = shouldShowError;
        if (viewType == 4) {
            if (callback != null)
                loadByType(false, callback.getScope());
        } else if (viewType == 2) {
            loadRange(false);
        } else {
            loadWorkbench(false);
        }
    }

    /**
     * Direction 1 moves to the previous month page and any other value to the next, then selects
     * switchTo on that page; the pager's page change also runs a load unless ignoreNextLoad is
     * set.
     */
    @Override
    public void onMonthSwitched(int direction, Calendar switchTo) {
        if (direction == 1) {
            currentPage--;
        } else {
            currentPage++;
        }
        mCalendarViewPage.setCurrentItem(currentPage);
        monthAdapter.setSelectedDay(currentPage, switchTo);
    }

    /**
     * Single entry point for loaded items: it stops the spinner, keeps data and reminds, and
     * rebinds the layout named by viewType.
     */
    @Override
    public void showSchedules(TreeMap<Long, ArrayList<WorkbenchDetailVo>> data, TreeMap<Long, Boolean> reminds, List<TeamRemarkVo> remarkVos) {
        shouldShowError = true;
        stopRefreshing();
        dataMap = data;
        remindMap = reminds;

        if (viewType == 4) {
            bindScheduleList(data, remarkVos);
        } else if (viewType == 2) {
            bindWeekList(data);
        } else {
            WorkbenchScheduleUtils.markAllConflicts(data);
            if (viewType == 3) {
                // Conversion receives selectedDate's zero-based Calendar month.
                MonthData mMonthData = WorkbenchMapper.INSTANCE.convertToMonthData(data, selectedDate.get(Calendar.MONTH));
                mMonthData.setTipsMap(reminds);
                monthAdapter.setMonthData(mMonthData, currentPage);
            } else {
                // Day layout maps the items onto the current week page, then refreshes the list
                // for selectedDate.
                dayPagerAdapter.setEvents(WorkbenchMapper.INSTANCE.convertToWeekData(dataMap, weekList.get(currentPage)), reminds, currentPage);
                refreshListView();
            }
        }
    }

    /**
     * Moves currentWeek by one week; only the assistant and week layouts reload, while the day and
     * month layouts just update the label.
     */
    @OnClick({R.id.btn_pre_week, R.id.btn_next_week})
    void navigateWeekClick(View btnView) {
        switch (btnView.getId()) {
            case R.id.btn_next_week: {
                currentWeek.nextWeek();
                DotClickReporter.report(UsageEvents.workbenchAssistantviewSwitchNextweekClick);
            }
            break;
            case R.id.btn_pre_week: {
                currentWeek.previousWeek();
                DotClickReporter.report(UsageEvents.workbenchAssistantviewSwitchLastweekClick);
            }
            break;
        }
        updateWeekDescription();
        if (viewType == 4) {
            loadByType(false, callback.getScope());
        } else if (viewType == 2) {
            loadRange(false);
            callback.showTitle(currentWeek.getTitleDesc());
        }
        notifyTodayVisibility();
    }

    /**
     * Acts only on RESULT_OK: 10009 jumps currentWeek to the returned team schedule's begin time,
     * 10008 refreshes the host, 10010 to 10012 reload by scope, create codes move to the created
     * time, and edit codes reload and broadcast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10009) {
                TeamScheduleVo vo = (TeamScheduleVo) data.getSerializableExtra("teamScheduleVo");
                if (vo != null) {
                    currentWeek.navigateToTime(vo.getBeginTime());
                    updateWeekDescription();
                    notifyTodayVisibility();
                }
                loadByType(true, callback.getScope());
            } else if (requestCode == 10008) {
                callback.refreshView();
            } else if (requestCode == 10010 ||
                    requestCode == 10011 ||
                    requestCode == 10012) {
                loadByType(true, callback.getScope());
            } else if (isCreateRequestCode(requestCode)) {
                // A zero "createTime" skips navigation, so only the reload and broadcast happen.
                Long calendarTime = data.getLongExtra("createTime", 0);
                if (calendarTime != 0) {
                    // The page is a month or week index depending on the layout, so navigateToPage
                    // receives an index for the adapter currently installed.
                    int pos = getPositionForTime(calendarTime);
                    Calendar calendar = DateUtils.newCalendar();
                    calendar.setTimeInMillis(calendarTime);
                    navigateToPage(pos, calendar);
                }
                reloadCurrent(true);
                postUpdateEvent(requestCode);
            } else if (requestCode == 10002 ||
                    requestCode == 10020 ||
                    requestCode == 10022 ||
                    requestCode == 10021) {
                reloadCurrent(true);
                postUpdateEvent(requestCode);
            }
        }
    }

    /**
     * Creates and attaches the presenter, registers for EventBus events, and builds the month and
     * week lists before any view exists; onDestroy undoes all three.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listPresenter = new TeamSchedulePresenter();
        listPresenter.attachView(this);

        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Inflates the layout and binds the annotated views; the Unbinder is released in onDestroy.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_workbench, parent, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Releases the view bindings, detaches the presenter and unregisters from EventBus, the
     * reverse of onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event type 0 maps to a meeting, 1 to a memo and anything else to a team remind, then the
     * create screen is launched for the selected day.
     */
    public void onEventMainThread(EventCreateSchedule eventCreate) {
        int actionName;
        if (eventCreate.getType() == 0) {
            actionName = R.string.add_meeting;
        } else if (eventCreate.getType() == 1) {
            actionName = R.string.add_memo;
        } else {
            actionName = R.string.add_team_remind;
        }
        createByType(actionName);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets up the day pager on today's week first, then reads the saved layout (default 1) and
     * switches if it differs, so a saved day layout needs no extra call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        syncDateToPresenter();
        mCalendarHeaderView.setFirstDayOfWeek(todayCalendar.get(Calendar.DAY_OF_WEEK) - 1);
        dayPagerAdapter = new CalendarWeekAdapter(getActivity(), weekList, this, this);
        mCalendarViewPage.setAdapter(dayPagerAdapter);
        // The page listener is added only after the jump to today's page, so this first jump
        // triggers no load, and currentPage is assigned by hand below.
        mCalendarViewPage.setCurrentItem(todayPageIndex);
        mCalendarViewPage.addOnPageChangeListener(pageListener);

        currentPage = todayPageIndex;
        viewType = PrefsHelper.getInstance().getIntWithDefault("workbench_calendar_type", 1);

        if (viewType != 1) {
            if (viewType == 3) {
                showMonthView(false, true);
            } else if (viewType == 2) {
                showWeekView();
            } else if (viewType == 4) {
                showAssistantView();
            }
        }
        callback.setViewMode(viewType);

        listAdapter = new WorkbenchListAdapter(new ArrayList<WorkbenchDetailVo>(), getActivity());
        if (!callback.isExpanded()) {
            listAdapter.setTeamId(callback.getTeamId());
        }
        mListView.setAdapter(listAdapter);
        // Opens details only in the day and month layouts, because in the other layouts the list
        // holds a different adapter and the position would not index listAdapter.
        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            if (viewType != 4 && viewType != 2) {
                WorkbenchDetailVo vo = listAdapter.getItem(position);
                selectedDetail = vo;
                openSelectedDetail(0L);
            }
        });
        // Long clicks act only when the list is showing listAdapter; they are always consumed,
        // even when nothing happens.
        mListView.setOnItemLongClickListener((parent, view12, position, id) -> {
            if (viewType != 4) {
                ListAdapter listAdapter = mListView.getAdapter();
                if (listAdapter == WorkbenchFragment.this.listAdapter) {
                    WorkbenchDetailVo vo = WorkbenchFragment.this.listAdapter.getItem(position);
                    showDeleteDialog(vo);
                }
            }
            return true;
        });
        mListView.setEmptyView(mEmptyView);
        mListView.setVisibility(View.VISIBLE);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);

        //请求系统日历权限
        boolean isLoad = PrefsHelper.getInstance().getBooleanWithDefault("workbench_load_system_calendar", true);
        // The calendar permission is requested when the preference is on (default true) and not
        // yet granted; the activity's intercept flag is raised during the request and cleared in
        // the data callback, which then reloads the day items for the last range.
        boolean hasPermission = CommonUtils.hasPermission(getActivity(), "android.permission.READ_CALENDAR");
        if (isLoad && !hasPermission && getActivity() != null) {
            ((AppBaseActivity) getActivity()).setInterceptFlag(true);
            CommonUtils.requestPermissions(getActivity(), getString(R.string.app_name) + "想获取您的日历权限", "以便帮您读取系统日历，快速调整日历信息",
                    new DataCallback() {

                        @Override
                        public void onDataReceived(Object data) {
                            if (getActivity() instanceof AppBaseActivity) {
                                ((AppBaseActivity) getActivity()).setInterceptFlag(false);
                            }
                            listPresenter.loadDayItems(rangeStart, rangeEnd);
                        }

                        @Override
                        public void onException(int errCode, String errMsg) {

                        }
                    }, "android.permission.READ_CALENDAR");
        }

        // For the week and assistant layouts this returns at once, since their show methods have
        // already loaded.
        loadWorkbench(false);
        initialized = true;
        initEmptyHook();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Replaces the layout params outright, which assumes the pager container sits in a
     * LinearLayout.
     */
    private void setCalendarHeight(int height) {
        mCalendarContentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Adds a 10 dp top margin in the calendar and week layouts and none in the assistant layout;
     * the cast assumes a FrameLayout parent.
     */
    private void setRefreshMargin(boolean withMargin) {
        ((FrameLayout.LayoutParams) mRefreshLayout.getLayoutParams()).setMargins(0, withMargin ? CommonUtils.dpToPxDefault(10) : 0, 0, 0);
    }

    /**
     * Tracks the pager position and reloads data for each newly selected week or month page.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Records the page and resizes the pager; selection refresh is skipped while a
            // programmatic jump is pending, and the pending flag clears when its target page is
            // reached.
            currentPage = position;
            if (viewType == 3) {
                setCalendarHeight(monthAdapter.getPageHeight(currentPage));
                if (!pendingSelection) {
                    monthAdapter.selectPage(currentPage);
                } else if (position == pendingIndex) {
                    pendingSelection = false;
                }
            } else {
                if (!pendingSelection) {
                    setCalendarHeight(dayPagerAdapter.getTotalHeight());
                    dayPagerAdapter.refreshWeek(currentPage);
                } else if (position == pendingIndex) {
                    pendingSelection = false;
                }
            }

            // A load is skipped only once after a show method asked for it; the flag is cleared on
            // every page selection.
            if (!ignoreNextLoad) {
                loadWorkbench(false);
            }
            ignoreNextLoad = false;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Any drag or settle hides the month-cell highlight, which would otherwise stay over a
            // cell of the previous page.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                vCover.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Like reloadCurrent, but with reloadAll set, and loadByType gets true so the roster uses its
     * refresh request.
     */
    @Override
    public void refresh() {
        if (viewType == 4) {
            loadByType(true, callback.getScope());
        } else if (viewType == 2) {
            loadRange(true);
        } else {
            loadWorkbench(true);
        }
    }

    /**
     * In the month layout it places the highlight over the tapped cell and, for a day with items,
     * opens a popup list; in the day layout it resets the slot, shows that day's list and scrolls
     * to its top.
     */
    @Override
    public void onDayClick(View v, Calendar cal) {
        selectedDate = cal;
        if (3 == viewType) {
            if (null != dataMap) {
                long timestamp = DateUtils.getDayStartMillis(cal.getTimeInMillis());
                Context context = v.getContext();
                if (null == context) {
                    return;
                }

                ViewGroup.LayoutParams params = vCover.getLayoutParams();
                params.height = v.getHeight();
                params.width = v.getWidth();
                params = vCoverClose.getLayoutParams();
                params.height = v.getHeight();
                params.width = v.getWidth();

                // The cell's tag is its row number, and a null tag counts as row 0; with tag "2"
                // and 230 px cells both overlays move down 460 px.
                int yIdex = Integer.parseInt(v.getTag() == null ? "0" : v.getTag().toString());
                vCoverClose.setTranslationX(v.getLeft());
                vCoverClose.setTranslationY(monthAdapter.getCellHeight() * yIdex);

                vCover.setVisibility(View.VISIBLE);
                vCover.animate().translationY(monthAdapter.getCellHeight() * yIdex).translationX(v.getLeft()).start();
                // Cells carrying an R.id.tag_id tag get the highlight but no popup.
                if (null == v.getTag(R.id.tag_id)) {
                    ArrayList<WorkbenchDetailVo> workbenchDetailVoArrayList = dataMap.get(timestamp);
                    if (workbenchDetailVoArrayList != null && CollectionUtils.isNotEmptyCollection(workbenchDetailVoArrayList)) {
                        vCoverClose.setAlpha(0f);
                        vCoverClose.setVisibility(View.VISIBLE);
                        vCoverClose.animate().alpha(1f).withEndAction(null).start();
                        CalendarLargePopupWindow popupWindow = new CalendarLargePopupWindow(context, workbenchDetailVoArrayList);
                        // Closing the popup fades the close overlay out and hides it at the end of
                        // the fade.
                        popupWindow.setOnDismissListener(() -> vCoverClose.animate().alpha(0f).withEndAction(() -> vCoverClose.setVisibility(View.GONE)).start());
                        // Picking an item opens its detail and then closes the popup.
                        popupWindow.setOnItemSelectListener(v1 -> {
                            openDetail(v1);
                            popupWindow.dismiss();
                        });
                        popupWindow.showAsDropDown(v, 0, 0);
                    }
                }
            }
        } else {
            selectedPosition = 0;
            initEmptyHook();
            refreshListView();
            mListView.setSelection(0);
        }
        syncDateToPresenter();
        notifyTodayVisibility();
        DotClickReporter.report(CodeTable.workbenchDateClick);
    }

    /**
     * Moves the pager to page and selects the date there; the caller must pass an index for the
     * installed adapter, monthList in the month layout and weekList otherwise.
     */
    public void navigateToPage(int page, Calendar selectedDate) {
        if (viewType == 3) {
            mCalendarViewPage.setCurrentItem(page);
            setCalendarHeight(monthAdapter.getPageHeight(currentPage));
            monthAdapter.setSelectedDay(page, selectedDate);
        } else {
            mCalendarViewPage.setCurrentItem(page);
            dayPagerAdapter.selectDay(page, selectedDate, true);
            setCalendarHeight(dayPagerAdapter.getTotalHeight());
        }
    }

    /**
     * Week-strip item click: it makes the item's day current, shows that day's list scrolled to
     * the item's row, and marks range and index in the strip adapter.
     */
    @Override
    public void onItemClick(Calendar cal, int selectPosition, int listPosition, int index, WeekRange range) {
        selectedPosition = selectPosition;
        selectedDate = cal;
        syncDateToPresenter();
        refreshListView();
        mListView.setSelection(listPosition);
        notifyTodayVisibility();
        dayPagerAdapter.setSelectedDay(range);
        dayPagerAdapter.setSelectedItem(index);
    }

    /**
     * Tapping a date starts the create flow as a side effect and allows every date.
     */
    @Override
    public boolean isSelectable(final Calendar date) {
        // 新建
        openCreateSchedule();
        return true;
    }

    /**
     * Month layout jumps to todayMonthIndex and selects today; week and assistant layouts rebuild
     * currentWeek for this week and reload; the day layout jumps to page 50 and reloads it.
     */
    public void setBackToToday() {

        if (viewType == 3) {
            mCalendarViewPage.setCurrentItem(todayMonthIndex);
            setCalendarHeight(monthAdapter.getPageHeight(currentPage));
            monthAdapter.setSelectedDay(todayMonthIndex, todayCalendar);
        } else if (viewType == 4 || viewType == 2) {
            currentWeek = new WorkbenchWeek();
            currentWeek.init();
            updateWeekDescription();
            if (viewType == 4) {
                loadByType(false, callback.getScope());
            } else {
                loadRange(false);
            }
            notifyTodayVisibility();
            if (viewType == 2) {
                callback.showTitle(currentWeek.getTitleDesc());
            }
        } else {
            mCalendarViewPage.setCurrentItem(todayPageIndex);
            dayPagerAdapter.reloadWeek(todayPageIndex);
            setCalendarHeight(dayPagerAdapter.getTotalHeight());
        }
        DotClickReporter.report(UsageEvents.workbenchTodayClick);
    }

    /**
     * Does nothing when mode is already active; otherwise the matching show method runs without a
     * forced reload, and the host is told the new mode.
     */
    public void setViewType(int mode) {
        if (viewType != mode) {
            viewType = mode;
            if (viewType == 1) {
                showDayView(false);
            } else if (viewType == 2) {
                showWeekView();
            } else if (viewType == 3) {
                showMonthView(false, true);
            } else if (viewType == 4) {
                showAssistantView();
            }
            callback.setViewMode(viewType);
        }
    }

    /**
     * Roster marks go to the month grid or to the current week page; the assistant layout ignores
     * them, and the week layout has no branch.
     */
    @Override
    public void showRoster(TreeMap<Long, UserRosterInfo> userMap) {
        if (viewType == 4) {
            return;
        }
        if (viewType == 3) {
            monthAdapter.setMarks(WorkbenchMapper.INSTANCE.convertToMonthRoster(userMap), currentPage);
        } else if (viewType == 1) {
            dayPagerAdapter.setTips(WorkbenchMapper.INSTANCE.convertToWeekRoster(userMap, weekList.get(currentPage)), currentPage);
        }
    }

    /**
     * viewType is set first so the host refresh, the week label and today visibility all see the
     * assistant layout; the day list is cleared before the scope-based load.
     */
    public void showAssistantView() {
        viewType = 4;
        callback.onRefresh();
        setCalendarVisible(false);
        updateWeekDescription();
        notifyTodayVisibility();

        PrefsHelper.getInstance().putInt2("workbench_calendar_type", 4);
        if (listAdapter != null) {
            listAdapter.clearItems();
        }
        loadByType(false, callback.getScope());

        callback.setLoadState(true, R.string.wb_view_assistant);
        setRefreshMargin(false);
    }

    //创建操作
    public void createByType(int stringType) {
        // The start time comes from nextReminderTime using selectedDate, today and the selected
        // slot; each case launches with a request code that onActivityResult later matches, and
        // unknown ids do nothing.
        long time = WorkbenchScheduleUtils.nextReminderTime(selectedDate, todayCalendar, selectedPosition);
        switch (stringType) {
            case R.string.add_calendar: {
                CreateOrEditCalendarActivity.startCreate(getActivity(), time, 10007);
                DotClickReporter.report(UsageEvents.scheduleNewSelectScheduleClick);
            }
            break;
            case R.string.add_meeting: {
                WorkbenchNavigator.getInstance().openEditMeet(getActivity(), 10005, time);
                DotClickReporter.report(UsageEvents.scheduleNewSelectMeetingClick);
            }
            break;
            case R.string.add_memo: {
                CreateOrEditNewRemindActivity.startWithTime(getActivity(), time, 10003);
                DotClickReporter.report(UsageEvents.scheduleNewSelectRemindClick);
            }
            break;
            case R.string.add_team_remind: {
                WorkbenchNavigator.getInstance().openEditTeamRemind(getActivity(), 10006, time);
                DotClickReporter.report(UsageEvents.scheduleNewSelectInformClick);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Create and edit codes share an event: 10005 and 10020 post 3, 10003 and 10021 post 5, 10006
     * and 10022 post 2; all other codes post nothing.
     */
    private void postUpdateEvent(int request) {
        if (request == 10005 || request == 10020) {
            EventBus.getDefault().post(new EventUpdateSchedule(3));
        } else if (request == 10003 || request == 10021) {
            EventBus.getDefault().post(new EventUpdateSchedule(5));
        } else if (request == 10006 || request == 10022) {
            EventBus.getDefault().post(new EventUpdateSchedule(2));
        }
    }

    /**
     * Needs selectedDetail to be set; it dispatches on workbench type: 4 redirects to a non-empty
     * extra action, 6 holiday, 7 team schedule, 999 system calendar with the lock check skipped,
     * 11 travel, and any other type goes to the generic detail screen.
     */
    private void openSelectedDetail(long timestamp) {
        if (selectedDetail.getWorkbenchType() == 4) {
            String action = selectedDetail.getExtra();
            if (!TextUtils.isEmpty(action)) {
                CommonRedirectActivity.start(getActivity(), action);
            }
        } else if (selectedDetail.getWorkbenchType() == 6) {
            WorkbenchNavigator.getInstance().openHolidayDetail(getContext(), selectedDetail.getBid());
        } else if (selectedDetail.getWorkbenchType() == 7) {
            TeamScheduleDetailActivity.start(getActivity(), selectedDetail.getBid(), 10002);
            DotClickReporter.report(UsageEvents.workbenchAssistantviewItemClick);
        } else if(selectedDetail.getWorkbenchType() == 999){

            if(null != getActivity() && getActivity() instanceof AppBaseActivity){
                ((AppBaseActivity) getActivity()).setSkipLockCheck(true);
            }

            SystemCalendarDetailActivity.startFromDetail(getActivity(),selectedDetail);

        } else if (selectedDetail.getWorkbenchType() == 11) {
            TravelVO travelVO = selectedDetail.getTravelVO();
            // A travel item opens only when it has no creator id or its creator is the current
            // account.
            if (travelVO != null && (TextUtils.isEmpty(travelVO.getCreatorId()) || TextUtil.isSameText(travelVO.getCreatorId(), AccountManager.getInstance().getUid()))) {
                CommonRedirectActivity.start(getActivity(), travelVO.getOnclickAction());
            }
        } else {
            // List clicks pass 0, so the selected day's time is used instead.
            if (timestamp <= 0)
                timestamp = selectedDate.getTimeInMillis();
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            // Role flag 1 is sent when the account has an admin role in its current organization,
            // otherwise 0.
            boolean isManager = AccountManager.getInstance().getAdminRole(orgId) != null;
            WorkbenchNavigator.getInstance().openDetailByType(getActivity(),
                    isManager ? 1 : 0,
                    selectedDetail.getBid(),
                    selectedDetail.getWorkbenchType(),
                    timestamp,
                    selectedDetail.getExtendedData(),
                    10002);
        }

        if (viewType == 1) {
            DotClickReporter.report(CodeTable.workbenchDayItemClick);
        } else if (viewType == 2) {
            DotClickReporter.report(CodeTable.workbenchWeekItemClick);
        } else if (viewType == 3) {
            DotClickReporter.report(CodeTable.workbenchMonthItemClick);
        } else {
            DotClickReporter.report(CodeTable.workbenchOtherItemClick);
        }
    }

    /**
     * Must be called before the view is created; the host supplies scope, team and member data and
     * receives titles and mode changes.
     */
    public void setPresenter(TeamScheduleCallback presenter) {
        callback = presenter;
    }

    //接收到已读消息，刷新日历
    public void onEventMainThread(EventWorkbenchRead event) {
        // Outside the assistant layout, once the last opened item is of type 3, 5, 7, 10 or 11,
        // every item in dataMap whose bid equals the event id is marked read, cleared of its
        // update status and saved, and then the layouts are rebound.
        if (viewType != 4) {
            if (selectedDetail == null || dataMap == null) {
                return;
            }
            boolean hasFind = false;
            if (selectedDetail.getWorkbenchType() == 3 ||
                    selectedDetail.getWorkbenchType() == 7 ||
                    selectedDetail.getWorkbenchType() == 10 ||
                    selectedDetail.getWorkbenchType() == 11 ||
                    selectedDetail.getWorkbenchType() == 5) {
                for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : dataMap.entrySet()) {
                    ArrayList<WorkbenchDetailVo> temp = entry.getValue();
                    // The same bid can appear under several days, so every copy is updated rather
                    // than stopping at the first.
                    for (WorkbenchDetailVo wrk : temp) {
                        if (wrk.getBid() == event.getId()) {
                            wrk.setReadStatus(1);
                            wrk.setUpdateStatus(0);
                            listPresenter.saveEvent(wrk);
                            hasFind = true;
                        }
                    }
                }
            }

            if (hasFind) {
                // Rebinding passes the last reminds and null remarks, so the views must accept
                // null remarks on this path.
                showSchedules(dataMap, remindMap, null);
            }
        }
    }

    /**
     * Returning to the foreground reloads the day or month data; in the week and assistant layouts
     * loadWorkbench returns without a request.
     */
    public void onEventMainThread(EventEntryForegroundNotSave event) {
        loadWorkbench(false);
    }
}
