/*
 * Hosts a swiped-back, tabbed list of tasks for one party, with five TaskListFragment pages whose
 * positions map to list types 101, 100, 102, 104 and 1. The header's sort, status and add controls
 * act on the page the ViewPager currently shows. The sortType, statusType and fliterType fields
 * are shared state: the popup menus and the activity result write them, and they are pushed into
 * the selected fragment through the TaskFragmentHost calls. Page changes, EventBus task messages
 * and onResume each reload the visible page. Each click and tab change also reports analytics
 * events keyed by the current list type.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MessageView;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.TopRightPopupMenu.MenuItem;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.tab.TabPagerAdapter;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRepository;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.tasklist.fragment.TaskListFragment;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.task.TaskNavigator;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.DialogHelper;
import app.avatar.RunOnceHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends SwipeBackActivity implements MessageView {

    /**
     * Bound by ButterKnife.bind in onCreate, so the fields below stay null until that call and
     * must not be touched before it.
     */
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.action_sort)
    FontIcon actionSort;
    @BindView(R.id.action_add)
    FontIcon actionAdd;
    @BindView(R.id.switching_type)
    ToggleButton switchingType;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;


    /**
     * Holds the five pages and their tab titles; tab 2's title is swapped between plain and icon
     * forms through it.
     */
    private TabPagerAdapter taskPagerAdapter;

    /**
     * Page list whose index equals the ViewPager position, so
     * mFragmentList.get(viewPager.getCurrentItem()) always yields the visible page.
     */
    private ArrayList<TaskListFragment> mFragmentList;

    /**
     * Re-read from the pager before each use instead of being trusted between calls, since the
     * user may have swiped since it was last set.
     */
    private TaskFragmentHost currentFragment;

    /**
     * 0 按创建时间排序 1 按更新时间排序 2 按截止时间正序排列 3 按截止时间倒序排列
     */
    private int sortType = 0;
    /**
     * 101 => 我是负责人
     * 100 => 我是托付人
     * 102 => 与我相关
     *
     */
    private int fliterType = 101;
    /**
     * 0 进行中
     * 1 已完成 2 已关闭
     */
    private int statusType = 0;

    /**
     * Becomes false only when the user has the org permission but no admin role; it is passed to
     * every fragment when the pages are built.
     */
    private boolean canAddTask = true;

    /**
     * Read from the "party_id" extra, with 0 when absent, and passed to every fragment and to the
     * add-task screen.
     */
    private long partyId;

    /**
     * Builds the launch intent; setupPages reads the party id back under the same "party_id" key.
     */
    public static Intent newIntent(Context context, long partyId) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("party_id", partyId);

        return intent;
    }

    /**
     * Called from onResume to refresh the visible page with the current sort and list type as a
     * reload.
     */
    private void refreshCurrentFragment() {
        currentFragment = mFragmentList.get(viewPager.getCurrentItem());
        currentFragment.loadTasks(sortType, fliterType, true);
    }

    private void setupPages() {
        // Must run after ButterKnife.bind, because actionAdd and the pager are used below.
        partyId = getIntent().getLongExtra("party_id", 0L);
        ContactsRepository dataSource = AppDataManager.getInstance().getContactsDataSource();
        boolean hasRole = dataSource.hasOrgPermission(partyId);
        // Hiding the add button takes both checks: the user has the org permission and
        // getAdminRole returns null. With no permission at all, the button stays visible.
        if (hasRole) {
            if (dataSource.getAdminRole(partyId) == null) {
                actionAdd.setVisibility(View.GONE);
                canAddTask = false;
            }
        }
        RunOnceHelper firstHelper = new RunOnceHelper(this);
        // Hands the feature intro dialog to RunOnceHelper under the key "firstusetask".
        firstHelper.runOnceLegacy("firstusetask", () -> {
            DialogHelper.showFuncIntroDialog(TaskListActivity.this, R.drawable.rw_tc, R.string.task_intro_title,
                    getResources().getStringArray(R.array.task_intro));
        });


        // The order here fixes the tab-to-type mapping: tab 0 is 101, tab 1 is 100, tab 2 is 102,
        // tab 3 is 104 and tab 4 is 1. onTaskFilterChanged and the title array below rely on the
        // same order.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(TaskListFragment.newInstance(101, partyId, canAddTask));
        mFragmentList.add(TaskListFragment.newInstance(100, partyId, canAddTask));
        mFragmentList.add(TaskListFragment.newInstance(102, partyId, canAddTask));
        mFragmentList.add(TaskListFragment.newInstance(104, partyId, canAddTask));
        mFragmentList.add(TaskListFragment.newInstance(1, partyId, canAddTask));


        // Title ids are given in the same order as mFragmentList, so each tab label lines up with
        // its page.
        taskPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, mFragmentList, new int[]{R.string.task_responsible, R.string.task_commissioned,
                R.string.task_participated, R.string.task_know_me, R.string.task_star});

        viewPager.setAdapter(taskPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs first because reloadCurrentFragment copies the new page's list type into
                // fliterType; the check and the switch below then describe the tab just selected,
                // not the old one.
                reloadCurrentFragment(false);
                // Opening the tab of type 102 clears the new-task marker: the preference is reset
                // and tab 2 goes back to its plain title.
                if (fliterType == 102) {
                    PrefsHelper.getInstance().putBoolean2("have_new_member_task", false);
                    tabLayout.getTabAt(2).setText(taskPagerAdapter.getPageTitle(2));
                }
                switch (fliterType) {
                    case 1:
                        DotClickReporter.report(CodeTable.taskStarTabSelected);
                        DotClickReporter.report(UsageEvents.taskTasklistMystartaskClick);
                        break;
                    case 104:
                        DotClickReporter.report(CodeTable.taskKnowMeTabSelected);
                        break;
                    case 102:
                        DotClickReporter.report(CodeTable.taskParticipatedTabSelected);
                        DotClickReporter.report(UsageEvents.taskTasklistMyreceivedtaskClick);
                        break;
                    case 100:
                        DotClickReporter.report(CodeTable.taskCommissionedTabSelected);
                        DotClickReporter.report(UsageEvents.taskTasklistMyposttaskClick);
                        break;
                    case 101:
                        DotClickReporter.report(CodeTable.taskResponsibleTabSelected);
                        DotClickReporter.report(UsageEvents.taskTasklistMyownertaskClick);
                        break;
                    // Only list types without their own case land here.
                    default:
                        DotClickReporter.report(UsageEvents.taskTasklistMystartaskClick);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tabs mirror the pager, and are refilled from the adapter so each tab gets the
        // adapter's title.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(taskPagerAdapter);
        viewPager.setCurrentItem(0);
        // If an earlier task message set "have_new_member_task", tab 2 starts with its icon title.
        boolean hasNew = PrefsHelper.getInstance().getBooleanWithDefault("have_new_member_task", false);
        if (hasNew) {
            tabLayout.getTabAt(2).setText(taskPagerAdapter.getTabTitleWithIcon(2));
        }

        // Checked is the resting state; showStatusMenu unchecks it while the status popup is open
        // and restores it on dismiss.
        switchingType.setChecked(true);
    }


    /**
     * Applies the list type of a returned task, resetting sort and status to their defaults (0)
     * first so the page is shown unsorted-by-choice and in progress. For example, a task with
     * filter type 100 selects tab 1; type 1 matches no case, so the tab stays where it is while
     * fliterType still changes.
     */
    private void onTaskFilterChanged(TaskVO task) {
        sortType = 0;
        statusType = 0;
        fliterType = task.getFilterType();
        // Runs before the tab switch, so applyStatus(0) reaches the page that is visible at this
        // moment.
        updateStatusUI();
        switch (fliterType) {
            case 101:
                viewPager.setCurrentItem(0);
                break;
            case 100:
                viewPager.setCurrentItem(1);
                break;
            case 102:
                viewPager.setCurrentItem(2);
                break;
            case 104:
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only result code 1003 with data is handled; the data must carry a TaskVO under
            // "taskVo".
            if (requestCode == 1003 && data != null) {
                TaskVO task = (TaskVO) data.getSerializableExtra("taskVo");
                onTaskFilterChanged(task);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back, R.id.action_sort, R.id.action_add, R.id.switching_type, R.id.title})
    @Override
    public void onClick(View v) {

        // Each branch first logs a general event and acts, then logs a second event chosen by the
        // current tab's list type.
        switch (v.getId()) {
            case R.id.back:
                DotClickReporter.report(UsageEvents.taskTasklistBackClick);
                finish();
                break;
            case R.id.action_sort:
                DotClickReporter.report(UsageEvents.taskTasklistSortClick);
                showSortMenu(v);
                switch (fliterType) {
                    case 1:
                        DotClickReporter.report(CodeTable.taskStarSortClick);
                        break;
                    case 104:
                        DotClickReporter.report(CodeTable.taskKnowMeSortClick);
                        break;
                    case 102:
                        DotClickReporter.report(CodeTable.taskParticipatedSortClick);
                        break;
                    case 101:
                        DotClickReporter.report(CodeTable.taskResponsibleSortClick);
                        break;
                    case 100:
                        DotClickReporter.report(CodeTable.taskCommissionedSortClick);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.action_add:
                DotClickReporter.report(UsageEvents.taskTasklistAddClick);
                TaskNavigator.getInstance().startAddTask(this, null, partyId);
                switch (fliterType) {
                    case 1:
                        DotClickReporter.report(CodeTable.taskStarAddClick);
                        break;
                    case 104:
                        DotClickReporter.report(CodeTable.taskKnowMeAddClick);
                        break;
                    case 102:
                        DotClickReporter.report(CodeTable.taskParticipatedAddClick);
                        break;
                    case 101:
                        DotClickReporter.report(CodeTable.taskResponsibleAddClick);
                        break;
                    case 100:
                        DotClickReporter.report(CodeTable.taskCommissionedAddClick);
                        break;
                    default:
                        break;
                }
                break;
            // Tapping the title and tapping the toggle both open the status menu.
            case R.id.title:
            case R.id.switching_type:
                DotClickReporter.report(UsageEvents.taskTasklistTaskstatechooseClick);
                showStatusMenu(v);
                switch (fliterType) {
                    case 1:
                        DotClickReporter.report(CodeTable.taskStarStatusClick);
                        break;
                    case 104:
                        DotClickReporter.report(CodeTable.taskKnowMeStatusClick);
                        break;
                    case 102:
                        DotClickReporter.report(CodeTable.taskParticipatedStatusClick);
                        break;
                    case 101:
                        DotClickReporter.report(CodeTable.taskResponsibleStatusClick);
                        break;
                    case 100:
                        DotClickReporter.report(CodeTable.taskCommissionedStatusClick);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Registering here and unregistering in onDestroy bounds EventBus delivery to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setupPages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread by greenrobot EventBus's method-name convention. Only operType
     * 1 is handled: the visible page reloads, and tab 2 gets the icon title unless the user is
     * already on that tab.
     */
    public void onEventMainThread(EventTaskMessage message) {
        switch (message.operType) {
            case 1:
                reloadCurrentFragment(true);
                if (fliterType != 102) {
                    tabLayout.getTabAt(2).setText(taskPagerAdapter.getTabTitleWithIcon(2));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate; fliterType then starts at
        // 101, which matches tab 0.
        refreshCurrentFragment();
    }

    private void showSortMenu(View v) {
        // Row i of this menu stands for sortType i (creation, update, deadline ascending, deadline
        // descending), and the switch below highlights the current row on that basis.
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(getString(R.string.icon_font_chuangjianshijian), getString(R.string.task_sort_creat_time)));
        menuItems.add(new MenuItem(getString(R.string.icon_font_gengxinshijian), getString(R.string.task_sort_update_time)));
        menuItems.add(new MenuItem(getString(R.string.icon_font_zhengxu), getString(R.string.task_sort_deadline_asc)));
        menuItems.add(new MenuItem(getString(R.string.icon_font_daoxu), getString(R.string.task_sort_deadline_desc)));
        TopRightPopupMenu popupMenu = new TopRightPopupMenu(this, menuItems);
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked row's tag is read as its index into menuItems.
                int index = (Integer) v.getTag();
                MenuItem item = menuItems.get(index);
                String content = item.content;
                // The choice is recognised by comparing the row text with the string resources,
                // not by the index.
                if (content.equals(getString(R.string.task_sort_creat_time))) {
                    DotClickReporter.report(UsageEvents.taskTasklistSortCreatetimeClick);
                    sortType = 0;
                    sortCurrentFragment();
                } else if (content.equals(getString(R.string.task_sort_update_time))) {
                    DotClickReporter.report(UsageEvents.taskTasklistSortUpdatetimeClick);
                    sortType = 1;
                } else if (content.equals(getString(R.string.task_sort_deadline_asc))) {
                    DotClickReporter.report(UsageEvents.taskTasklistSortDeadlinepositiveClick);
                    sortType = 2;
                } else if (content.equals(getString(R.string.task_sort_deadline_desc))) {
                    DotClickReporter.report(UsageEvents.taskTasklistSortDeadlinereverseClick);
                    sortType = 3;
                }
                sortCurrentFragment();
                popupMenu.dismiss();
            }
        });
        switch (sortType) {
            case 0:
                popupMenu.setSelectedIndex(0);
                break;
            case 1:
                popupMenu.setSelectedIndex(1);
                break;
            case 2:
                popupMenu.setSelectedIndex(2);
                break;
            case 3:
                popupMenu.setSelectedIndex(3);
                break;
        }

        // The menu is positioned against the tapped view.
        popupMenu.showAlignedEnd(v, this);
    }

    private void showStatusMenu(View v) {
        // Unchecking the toggle marks the menu as open; the dismiss listener sets it back to
        // checked.
        switchingType.setChecked(false);
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem done = new MenuItem("", getString(R.string.task_done));
        MenuItem inprogress = new MenuItem("", getString(R.string.task_inprogress));
        MenuItem close = new MenuItem("", getString(R.string.task_close));
        // The current status is shown in the brand colour. The mapping is 0 for in progress, 1 for
        // done and 2 for closed.
        switch (statusType) {
            case 0:
                inprogress.textColor = getResources().getColor(R.color.c_brand);
                break;
            case 1:
                done.textColor = getResources().getColor(R.color.c_brand);
                break;
            case 2:
                close.textColor = getResources().getColor(R.color.c_brand);
                break;
        }
        // Rows appear as done, in progress, closed. This order differs from the statusType
        // numbering, which is harmless because clicks are matched by text.
        menuItems.add(done);
        menuItems.add(inprogress);
        menuItems.add(close);
        TopRightPopupMenu popupMenu = new TopRightPopupMenu(this, menuItems);
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int index = (Integer) v.getTag();
                MenuItem item = menuItems.get(index);
                String content = item.content;
                if (content.equals(getString(R.string.task_inprogress))) {
                    DotClickReporter.report(UsageEvents.taskTasklistTaskstatechooseDoingClick);
                    statusType = 0;
                } else if (content.equals(getString(R.string.task_done))) {
                    DotClickReporter.report(UsageEvents.taskTasklistTaskstatechooseDoneClick);
                    statusType = 1;
                } else if (content.equals(getString(R.string.task_close))) {
                    statusType = 2;
                }
                // Updates the header and passes the new status to the visible page.
                updateStatusUI();
                popupMenu.dismiss();
            }
        });
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                switchingType.setChecked(true);
            }
        });
        popupMenu.showAlignedEnd(v, this);
    }

    /**
     * Re-sorts the visible page only; other pages get the current sort when they are next loaded
     * or reloaded.
     */
    private void sortCurrentFragment() {
        currentFragment = mFragmentList.get(viewPager.getCurrentItem());
        currentFragment.applySort(sortType);
    }

    //关闭、完成、进行中
    private void updateStatusUI() {
        // Only the in-progress status (0) shows the sort button. Done (1) and closed (2) hide it,
        // and the title shows the status name.
        switch (statusType) {
            case 2:
                actionSort.setVisibility(View.GONE);
                title.setText(R.string.task_close);
                break;
            case 1:
                actionSort.setVisibility(View.GONE);
                title.setText(R.string.task_done);
                break;
            case 0:
                actionSort.setVisibility(View.VISIBLE);
                title.setText(R.string.task_inprogress);
                break;
            default:
                break;
        }
        // The status goes to the page that is visible now.
        currentFragment = mFragmentList.get(viewPager.getCurrentItem());
        currentFragment.applyStatus(statusType);
    }

    /**
     * Keeps fliterType in step with the visible page, then reloads that page with the current
     * status and sort. The flag is passed through as the fragment's isReload argument: page
     * changes pass false and task messages pass true.
     */
    private void reloadCurrentFragment(boolean sign) {
        TaskListFragment selectedFragment = mFragmentList.get(viewPager.getCurrentItem());
        fliterType = selectedFragment.getListType();
        currentFragment = selectedFragment;
        selectedFragment.reloadTasks(statusType, sortType, sign);
    }

    /**
     * Calls the activity makes on its pages. TaskListFragment must implement these, since its
     * instances are stored in currentFragment.
     */
    public interface TaskFragmentHost {

        void applySort(int sortType);

        void loadTasks(int sortType, int fliterType, boolean isReload);

        void applyStatus(int statusType);

        void reloadTasks(int statusType, int sortType, boolean isReload);
    }

    /**
     * Nothing is shown; messages sent to this view are dropped.
     */
    @Override
    public void showMessage(String msg) {

    }
}
