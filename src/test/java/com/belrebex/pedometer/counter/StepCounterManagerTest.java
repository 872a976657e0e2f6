/*
 * Tests of StepCounterManager's today count and its week records, run under a plain Application.
 * setUp clears the cached sensor type, the session, prefs and the database. It then sets user
 * 7001, removes the active network and adds a step-counter sensor, and tearDown clears the same
 * state again. The sensor tests first seed prefs such as "step_day_start" or stored rows.
 * fetchWithSensorTotal then starts a fetch, waits for its listener, feeds one raw total and idles
 * the main looper. Each callback result lands in reported.
 */
package com.belrebex.pedometer.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;

import com.belrebex.base.core.db.generator.Steps;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;
import com.belrebex.pedometer.model.DayStartSteps;
import com.belrebex.pedometer.model.WeekData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Today's steps from the device's step counter, and the week's bars from the stored rows. The
 * pedometer reaches the app only through AppContext, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepCounterManagerTest {

    private SensorManager sensorManager;
    private Sensor stepCounter;
    /**
     * Values arrive in callback order; an error is stored as its negated code, so error code 3
     * shows up as -3.
     */
    private final List<Integer> reported = new ArrayList<>();

    private final DataCallback<Integer> callback = new DataCallback<Integer>() {
        @Override
        public void onDataReceived(Integer data) {
            reported.add(data);
        }

        @Override
        public void onException(int errCode, String errMsg) {
            reported.add(-errCode);
        }
    };

    @Before
    public void setUp() {
        // The application is installed first, before the resets below touch prefs, the session or
        // the database.
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        PrefsHelper.getCache().remove("step_sensor_type");
        UserSession.getInstance().reset();
        PrefsHelper.getInstance().reset();
        // Releasing the database drops rows left by an earlier test before the user id is set.
        DatabaseManager.getInstance().release();
        UserSession.getInstance().setUserId("7001");
        // No network: uploads and the server merge stay out of these tests.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The fetch only finds a step counter because it is registered on the shadow here.
        shadowOf(sensorManager).addSensor(stepCounter);
    }

    @After
    public void tearDown() {
        DatabaseManager.getInstance().release();
        UserSession.getInstance().reset();
        PrefsHelper.getInstance().reset();
    }

    /**
     * The same pair of raw total and time is stored under both "step_day_start" and
     * "step_count_lash_time".
     */
    private static DayStartSteps reading(int steps, long time) {
        DayStartSteps d = new DayStartSteps();
        d.setSteps(steps);
        d.setTime(time);
        return d;
    }

    /** Starts a fetch and feeds the step counter one raw total once the fetch listens. */
    private void fetchWithSensorTotal(int total) throws InterruptedException {
        StepCounterManager.getInstance().fetchTodaySteps(callback);
        awaitListener();
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(stepCounter, new float[]{total}).build());
        ShadowLooper.idleMainLooper();
    }

    private void awaitListener() throws InterruptedException {
        ShadowSensorManager shadow = shadowOf(sensorManager);
        // The listener registers off the test thread, so this polls up to 1000 times 10 ms, about
        // 10 s, before the assertion.
        for (int i = 0; i < 1000 && shadow.getListeners().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue("the fetch registers a step-counter listener", !shadow.getListeners().isEmpty());
        // The timeout is posted right after the listener; let it reach the main queue.
        Thread.sleep(50);
    }

    @Test
    public void todayIsTheRawTotalLessTheDayStartAndIsStored() throws Exception {
        long today = DateUtils.getTodayStart();
        PrefsHelper.getInstance().putObject("step_day_start", reading(10000, today));

        // With a day start of 10000 dated today, a raw total of 12500 gives 12500 - 10000 = 2500,
        // which is both reported and stored with the goal 8000.
        fetchWithSensorTotal(12500);

        assertEquals(List.of(2500), reported);
        Steps row = StepsRepository.getInstance().loadSteps(today);
        assertEquals(Integer.valueOf(2500), row.getSteps());
        assertEquals(8000, row.getGoal());
    }

    @Test
    public void aNewDayTakesTheRawTotalAsItsStartAndReportsZero() throws Exception {
        PrefsHelper.getInstance().putObject("step_day_start", reading(10000, DateUtils.getYesterdayStart()));
        PrefsHelper.getInstance().putInt2("pedometerincstep", 4000);

        // The day start is dated yesterday, so 12500 becomes today's start. The report is 0, and
        // "pedometerincstep" drops from 4000 to 0.
        fetchWithSensorTotal(12500);

        assertEquals(List.of(0), reported);
        DayStartSteps start = PrefsHelper.getInstance().getJson("step_day_start", DayStartSteps.class);
        assertEquals(12500, start.getSteps());
        assertEquals(DateUtils.getTodayStart(), start.getTime());
        assertEquals(0, PrefsHelper.getInstance().getInt("pedometerincstep"));
    }

    @Test
    public void aJumpOfMoreThanEightStepsASecondFallsBackToTheStoredRow() throws Exception {
        long today = DateUtils.getTodayStart();
        PrefsHelper.getInstance().putObject("step_day_start", reading(10000, today));
        StepsRepository.getInstance().saveSteps(today, 300, 8000);
        // 500 steps in 10 s since the last raw reading.
        PrefsHelper.getInstance().putObject("step_count_lash_time",
                reading(12000, System.currentTimeMillis() - 10_000));

        // 12500 - 12000 = 500 steps in 10 s is 50 a second, above 8. The stored row's 300 is
        // reported instead, and the day start moves to 12500 - 300 = 12200.
        fetchWithSensorTotal(12500);

        assertEquals(List.of(300), reported);
        DayStartSteps start = PrefsHelper.getInstance().getJson("step_day_start", DayStartSteps.class);
        assertEquals(12200, start.getSteps());
    }

    @Test
    public void todayIsCappedAtTheUploadLimit() throws Exception {
        long today = DateUtils.getTodayStart();
        PrefsHelper.getInstance().putObject("step_day_start", reading(0, today));

        // A start of 0 and a raw total of 150000 give a count above the limit, so the reported and
        // stored values are both MAX_STEPS_PER_UPLOAD.
        fetchWithSensorTotal(150000);

        assertEquals(List.of(StepCounterManager.MAX_STEPS_PER_UPLOAD), reported);
        assertEquals(Integer.valueOf(StepCounterManager.MAX_STEPS_PER_UPLOAD),
                StepsRepository.getInstance().loadSteps(today).getSteps());
    }

    @Test
    public void aSilentSensorReportsTheStoredRowAfterOneSecond() throws Exception {
        long today = DateUtils.getTodayStart();
        StepsRepository.getInstance().saveSteps(today, 4321, 8000);

        StepCounterManager.getInstance().fetchTodaySteps(callback);
        awaitListener();
        // No reading is sent. At 999 ms nothing has been reported; the next millisecond reaches
        // the one-second timeout, which reports the stored 4321 and removes the listener.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(reported.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);

        assertEquals(List.of(4321), reported);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void weekRecordsListEightDaysOldestFirstWithZeroForMissingDays() {
        StepsRepository.getInstance().saveSteps(DateUtils.getDayTime(0), 1000, 8000);
        StepsRepository.getInstance().saveSteps(DateUtils.getDayTime(2), 3000, 8000);
        List<ArrayList<WeekData>> received = new ArrayList<>();

        // The callback runs before getWeekRecords returns, since received is checked with no
        // looper idling.
        StepCounterManager.getInstance().getWeekRecords(new DataCallback<ArrayList<WeekData>>() {
            @Override
            public void onDataReceived(ArrayList<WeekData> data) {
                received.add(data);
            }

            @Override
            public void onException(int errCode, String errMsg) {
            }
        });

        assertEquals(1, received.size());
        ArrayList<WeekData> week = received.get(0);
        // The eight entries run oldest first: getDayTime(n) sits at index 7 - n. Day 0's 1000 is
        // last, day 2's 3000 is at index 5, and the missing day 1 shows 0.
        assertEquals(8, week.size());
        assertEquals(1000, week.get(7).stepCount);
        assertEquals(3000, week.get(5).stepCount);
        assertEquals(0, week.get(6).stepCount);
        assertEquals(DateUtils.getWeekName(DateUtils.getDayTime(7)), week.get(0).weekName);
        assertNotNull(week.get(7).weekName);
    }
}
