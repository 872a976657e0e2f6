/*
 * Hosts three tabs (sport, rank, info) and keeps one running count of today's steps in steps,
 * which every source clamps to StepCounterManager.MAX_STEPS_PER_UPLOAD before passing it to
 * SportFragment through updateSportSteps. The count is seeded from fetchTodaySteps and the
 * server's week records, then followed live through the hardware step counter minus a stored
 * day-start baseline. refresh runs the loading once: goal, week data, sensor type check and sensor
 * registration. onStop stores and uploads the count, and onDestroy posts it as an OffsetRecord. A
 * pageIndex extra, read at creation or from a new intent, can switch straight to the rank or info
 * tab.
 */
package com.belrebex.pedometer;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.DateUtils;
import com.belrebex.pedometer.counter.PedometerService;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.counter.StepsRepository;
import com.belrebex.pedometer.data.EmptyRecord;
import com.belrebex.pedometer.data.IntValueHolder;
import com.belrebex.pedometer.data.OffsetRecord;
import com.belrebex.pedometer.data.PedometerPageEvent;
import com.belrebex.pedometer.model.DayStartSteps;
import com.belrebex.pedometer.model.WeekData;
import com.belrebex.pedometer.rank.PedometerRankFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PedometerMainActivity extends AppBaseActivity implements SportFragment.EnabledListener {
    /**
     * Tag of the visible tab; each click handler returns early when its tag already matches, so
     * re-tapping neither re-switches nor re-reports analytics.
     */
    private String currentTab = "";

    @BindView(R.id.tab_sport)
    View mSportTab;
    @BindView(R.id.tab_rank)
    View mRankTab;
    @BindView(R.id.tab_info)
    View mInfoTab;

    @BindView(R.id.tab_sport_icon)
    FontIcon mSportIcon;
    @BindView(R.id.tab_rank_icon)
    FontIcon mRankIcon;
    @BindView(R.id.tab_info_icon)
    FontIcon mInfoIcon;

    private FragmentTabHost tabHost;
    /**
     * -1 means no count is known yet; saveStepsToServer uploads nothing while it stays -1.
     */
    private int steps = -1;
    /**
     * Start of the day the activity was created; compared with DateUtils.getTodayStart() to
     * notice that the date changed while the screen stayed open.
     */
    private long currentDay;
    /**
     * Only the integer before the first dot is used to pick a tab in handlePageIndex, e.g. "1.3"
     * selects tab 1.
     */
    private String pageIndex;
    private String fromUid;
    /**
     * Makes refresh do its loading only on the first call.
     */
    private boolean initialized = false;

    private PedometerService stepCounterManager;

    private SensorManager sensorManager;
    private SensorEventListener stepListener;

    /**
     * Read from the "step_sensor_type" preference with default 1; the value 1 closes this screen.
     */
    private int stepSensorType;

    private void resetTabSelection() {
        mSportTab.setSelected(false);
        mRankTab.setSelected(false);
        mInfoTab.setSelected(false);
        mSportIcon.setText(R.string.icon_font_jiankangjibu);
        mRankIcon.setText(R.string.icon_font_pkbangdan67);
        mInfoIcon.setText(R.string.icon_font_wo68);
    }

    private Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Shows the unsupported-sensor tip first, then either finishes (type 1, also the value when
     * the preference is unset) or fetches today's count. The sensor is registered only after that
     * fetch succeeds, so live deltas are compared against a seeded count. Example: steps -1 and a
     * fetched 3200 give steps 3200, pushed with postGoal true.
     */
    private void initStepSensorType() {
        stepCounterManager.showUnsupportedSensorTip(this);
        stepSensorType = PrefsHelper.getCache().getIntWithDefault("step_sensor_type", 1);
        if (stepSensorType == 1) {
            finish();
        } else {
            stepCounterManager.fetchTodaySteps(new DataCallback2<Integer>(null) {
                @Override
                public void onDataSuccess(final Integer i) {
                    // The fetch can finish after the activity is gone; touching fragments then
                    // would act on a dead screen.
                    if (isActivityDestroyed()) {
                        return;
                    }
                    if (i > steps) {
                        steps = i;
                    }
                    if (steps > StepCounterManager.MAX_STEPS_PER_UPLOAD) {
                        steps = StepCounterManager.MAX_STEPS_PER_UPLOAD;
                    }
                    updateSportSteps(steps, true);
                    registerStepSensor();
                }
            });
        }
    }

    /**
     * Returns null until the tab host has created the sport fragment, so every caller checks for
     * null.
     */
    private SportFragment getSportFragment() {
        return (SportFragment) getSupportFragmentManager().findFragmentByTag("sport");
    }

    /**
     * All entries but the last go to the chart. With exactly 8 entries, the last is taken as the
     * server's count for today and only ever raises steps. Example: steps 4200 and a last entry of
     * 5000 give 5000.
     */
    private void loadWeekData() {
        stepCounterManager.getWeekRecords(new DataCallback2<ArrayList<WeekData>>(this) {
            @Override
            public void onDataSuccess(ArrayList<WeekData> weeks) {
                if (isActivityDestroyed() || weeks == null) {
                    return;
                }
                SportFragment fragment = getSportFragment();
                if (fragment != null) {
                    fragment.showWeekData(weeks.subList(0, weeks.size() - 1));
                }
                if (weeks.size() == 8) {
                    int serverToday = weeks.get(weeks.size() - 1).stepCount;
                    if (serverToday > steps) {
                        steps = serverToday;
                    }
                    if (steps > StepCounterManager.MAX_STEPS_PER_UPLOAD) {
                        steps = StepCounterManager.MAX_STEPS_PER_UPLOAD;
                    }
                    updateSportSteps(steps, true);
                }
            }
        });
    }

    /**
     * Tabs are added in the order sport, rank, info and the sport tab starts selected; mSportTab
     * must already be bound here.
     */
    private void setupTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        tabHost.addTab(tabHost.newTabSpec("sport").setIndicator("sport"),
                SportFragment.class, null);

        Bundle args = null;
        if (!TextUtils.isEmpty(pageIndex)) {
            args = new Bundle();

            args.putLong("date", -1);
            args.putInt("type", 1);
        }
        tabHost.addTab(tabHost.newTabSpec("rank").setIndicator("rank"),
                PedometerRankFragment.class, args);

        tabHost.addTab(tabHost.newTabSpec("info").setIndicator("info"),
                PedometerInfoFragment.class, null);

        currentTab = "sport";
        tabHost.setCurrentTabByTag(currentTab);
        mSportTab.setSelected(true);
    }

    /**
     * Tab 1 opens rank and tab 2 opens info; other numbers are ignored, and a non-numeric prefix
     * makes parseInt throw. For tab 1 a sticky PedometerPageEvent is posted, so a rank fragment
     * that registers later still receives the pageIndex and fromUid. This also happens when the
     * rank tab is already showing.
     */
    private void handlePageIndex() {
        if (!TextUtils.isEmpty(pageIndex)) {
            int tab = Integer.parseInt(pageIndex.split("\\.")[0]);
            if (tab > 0 && tab < 3) {
                if (tab == 1) {
                    onClickRank();
                } else if (tab == 2) {
                    onClickInfo();
                }

                if (tab == 1) {
                    EventBus.getDefault().postSticky(new PedometerPageEvent(pageIndex, fromUid));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedometer_main);
        stepCounterManager = StepCounterManager.getInstance();
        // Caches the leaderboard membership flag under "pedometerAddRank"; errors are swallowed.
        addDisposable(stepCounterManager.fetchAddedToLeaderboard().compose(RxSchedulers.applyIoMainObservable()).subscribe(addedToRank -> {
            PrefsHelper.getInstance().putBoolean2("pedometerAddRank", addedToRank);
        }, e -> {}));
        // Binding must come before setupTabs, which calls setSelected on a bound view.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupTabs();
        // Day stamp checked later so that counts from before midnight are not saved under the new
        // date, and so that a falling sensor count is accepted only after the date changes.
        currentDay = DateUtils.getTodayStart();
        pageIndex = getIntent().getStringExtra("pageIndex");
        fromUid = getIntent().getStringExtra("fromUid");
    }

    /**
     * TYPE_STEP_COUNTER reports steps since boot, so today's count is the sensor value minus the
     * baseline stored under "step_day_start". A rise always updates; a fall updates only after the
     * date has changed; with no stored baseline the event is ignored. Example: sensor 12000,
     * baseline 9000 and steps 2800 give 3000.
     */
    private void registerStepSensor() {
        stepListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {	//当传感器值改变时调用
                int currentSteps = (int) event.values[0];
                // Drops negative readings and readings at or above Integer.MAX_VALUE after the
                // float-to-int cast.
                if (currentSteps < 0 || currentSteps >= Integer.MAX_VALUE) {
                    return;
                }
                DayStartSteps dayStartSteps = PrefsHelper.getInstance().getJson("step_day_start", DayStartSteps.class);
                if (dayStartSteps != null) {
                    int stepsToday = currentSteps - dayStartSteps.getSteps();
                    if (stepsToday > steps) {
                        updateSteps(stepsToday);
                    } else if (stepsToday < steps) {
                        // 步数变小时，只有在日期已变化的情况下才更新
                        if (currentDay != DateUtils.getTodayStart()) {
                            updateSteps(stepsToday);
                        }
                    }
                }
            }

            /**
             * 当传感器精度改变时回调该方法，一般无需处理
             */
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // On devices without a step counter no listener is registered, and the count stays at its
        // fetched values.
        if (sensor != null){
            // A rate of 0 is SensorManager.SENSOR_DELAY_FASTEST.
            sensorManager.registerListener(stepListener, sensor, 0);
        }
    }

    /**
     * postGoal is true for server-sourced counts (today's fetch, week data) and false for sensor
     * and rank-tab updates.
     */
    private void updateSportSteps(int stepCount, boolean postGoal) {
        SportFragment fragment = getSportFragment();
        if (fragment != null) {
            fragment.updateSteps(stepCount, postGoal);
        }
    }

    private void refreshSportGoal(int stepGoal) {
        SportFragment fragment = getSportFragment();
        if (fragment != null) {
            fragment.updateGoal(stepGoal);
        }
    }

    @OnClick(R.id.tab_sport)
    public void onClickSport() {
        if (currentTab.equals("sport")) {
            return;
        }
        resetTabSelection();
        currentTab = "sport";
        tabHost.setCurrentTabByTag(currentTab);
        mSportTab.setSelected(true);
    }

    /**
     * While still on the creation day, asks fetchDaySteps with the current count and overwrites
     * steps with the result, which can lower it. An EmptyRecord is posted before the tab switch.
     */
    @OnClick(R.id.tab_rank)
    public void onClickRank() {
        if (currentTab.equals("rank")) {
            return;
        }
        if (currentDay == DateUtils.getTodayStart()) {
            stepCounterManager.fetchDaySteps(steps, new DataCallback2<Integer>(this) {
                @Override
                protected void onDataSuccess(Integer value) {
                    steps = value;
                    updateSportSteps(steps, false);
                }
            });
        }
        resetTabSelection();
        EventBus.getDefault().post(new EmptyRecord());
        currentTab = "rank";
        tabHost.setCurrentTabByTag(currentTab);
        mRankTab.setSelected(true);
        DotClickReporter.report(EventIds.campaignpagePktabClick);
    }

    @OnClick(R.id.tab_info)
    public void onClickInfo() {
        if (currentTab.equals("info")) {
            return;
        }
        resetTabSelection();
        currentTab = "info";
        tabHost.setCurrentTabByTag(currentTab);
        mInfoTab.setSelected(true);
        DotClickReporter.report(EventIds.campaignpagePersonalinformationClick);
    }

    /**
     * Loads the goal and week data and checks the sensor type once; later calls do nothing.
     */
    @Override
    public void refresh() {
        if (!initialized) {
            initialized = true;
            refreshSportGoal(stepCounterManager.getStepGoal());
            loadWeekData();
            initStepSensorType();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    /**
     * Runs only on the creation day and once a count is known. It clamps, stores the count for
     * today's start on a background thread and uploads it. The lambda reads steps when it runs,
     * not when it is queued.
     */
    public void saveStepsToServer() {
        if (currentDay == DateUtils.getTodayStart()) {
            if (steps != -1) {
                if (steps > StepCounterManager.MAX_STEPS_PER_UPLOAD) {
                    steps = StepCounterManager.MAX_STEPS_PER_UPLOAD;
                }
                BackgroundExecutor.execute(() -> StepsRepository.getInstance().saveSteps(DateUtils.getTodayStart(), steps, stepCounterManager.getStepGoal()));
                stepCounterManager.uploadSteps(steps);
            }
        }
    }

    @Override
    protected void onStop() {
        // Saving before super.onStop sends the count each time the screen leaves view, not only on
        // destroy.
        saveStepsToServer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // stepListener is set even when no sensor was registered; the check only covers refresh
        // never having run.
        if (sensorManager != null && stepListener != null) {
            sensorManager.unregisterListener(stepListener);
        }
        // The last count, possibly -1, is handed to other subscribers before this one unregisters.
        EventBus.getDefault().post(new OffsetRecord(steps));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sensor path: sets steps without keeping the maximum, since registerStepSensor has already
     * decided whether to accept the value.
     */
    private void updateSteps(int stepsToday) {
        steps = stepsToday;
        if (steps > StepCounterManager.MAX_STEPS_PER_UPLOAD) {
            steps = StepCounterManager.MAX_STEPS_PER_UPLOAD;
        }
        updateSportSteps(steps, false);
    }

    /**
     * By EventBus 2 naming, onEventMainThread receives IntValueHolder on the main thread; the new
     * goal goes to both the sport and info fragments.
     */
    public void onEventMainThread(IntValueHolder holder) {
        refreshSportGoal(holder.getValue());
        PedometerInfoFragment fragment = (PedometerInfoFragment) findFragment("info");
        if (fragment != null) {
            fragment.updateGoal(holder.getValue());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; only pageIndex is re-read, and
        // fromUid keeps its value from onCreate.
        setIntent(intent);
        pageIndex = getIntent().getStringExtra("pageIndex");
        handlePageIndex();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate has built the tabs and read pageIndex, so the tab switch has
        // something to switch to.
        handlePageIndex();
    }

    public static void start(Context context, String pageIndex, String fromUid) {
        Intent intent = new Intent(context, PedometerMainActivity.class);
        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("fromUid", fromUid);
        context.startActivity(intent);
    }
}
