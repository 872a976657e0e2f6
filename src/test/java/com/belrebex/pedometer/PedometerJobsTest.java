package com.belrebex.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.DateUtils;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.model.DayStartSteps;
import com.belrebex.pedometer.protocol.StepDataList;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.WorkFragment;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.core.service.locator.ServiceLocator;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The steps screen (sensor steps, goal, week) and the step ranking of an org, from the steps that
 * its users' apps upload.
 */
@RunWith(RobolectricTestRunner.class)
public class PedometerJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    private AaceStubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rankingListsTheOrgsUsersByTheirUploadedSteps() throws Exception {
        server = SignedInUser.signIn();
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        SignedInUser.signIn("13800000002", "secret");
        uploadAndRank(5200);
        SignedInUser.signIn(SignedInUser.PHONE, "secret");
        StepDataList ranking = uploadAndRank(3100);

        assertEquals(2, ranking.getSteps().size());
        assertEquals("Bob", ranking.getSteps().get(0).getN());
        assertEquals(5200, ranking.getSteps().get(0).getS());
        assertEquals("Ann", ranking.getSteps().get(1).getN());
        assertEquals(2, ranking.getMyPosition());
    }

    /** Uploads today's total as the steps screen does, then reads the org's ranking. */
    private StepDataList uploadAndRank(int steps) throws Exception {
        StepCounterManager.getInstance().uploadSteps(steps);
        final AtomicReference<StepDataList> ranking = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && (ranking.get() == null || ranking.get().getMySteps() != steps)) {
            ranking.set(null);
            StepCounterManager.getInstance().fetchLeaderboard(new DataCallback<StepDataList>() {
                @Override
                public void onDataReceived(StepDataList data) {
                    ranking.set(data);
                }

                @Override
                public void onException(int errCode, String errMsg) {
                }
            }, SignedInUser.ORG_ID);
            SignedInUser.waitFor(() -> ranking.get() != null);
        }
        return ranking.get();
    }

    /**
     * The device's clock for the sensor probe: a sleep off the main thread really passes, so the
     * step counter's first reading reaches the main thread meanwhile, as on a device.
     */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class WaitingClock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            ShadowPausedSystemClock.sleep(millis);
        }
    }

    /**
     * The device's step counter: a listener that registers gets the current total first, as from
     * the hardware, on the main thread.
     */
    @Implements(SensorManager.class)
    public static class StepCounter extends ShadowSensorManager {
        static volatile int total;

        static SensorEvent reading(Sensor sensor) {
            return SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(new float[]{total}).build();
        }

        @Implementation
        protected boolean registerListener(SensorEventListener listener, Sensor sensor, int rate) {
            boolean registered = super.registerListener(listener, sensor, rate);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (hasListener(listener, sensor)) {
                    listener.onSensorChanged(reading(sensor));
                }
            });
            return registered;
        }
    }

    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last view on the page that shows the text. */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {WaitingClock.class, StepCounter.class})
    public void stepsScreenCountsSensorStepsAndSetsTheGoal() throws Exception {
        server = SignedInUser.signIn();
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        // yesterday's steps, uploaded as the app uploads a past day
        StepCounterManager.getInstance().uploadStepAt(6400, DateUtils.getYesterdayStart());
        // the device has a step counter; the app's probe, run once the terms are agreed, finds it
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepCounter.total = 1000;
        PrefsHelper.getCache().remove("step_sensor_type");
        YbApplication.getInstance().lazyInit();
        SignedInUser.waitFor(() -> PrefsHelper.getCache().readInt("step_sensor_type", -1) == 2);

        // the work tab's Steps tile opens the steps screen
        OrganizationVo org = new OrganizationVo();
        org.id = SignedInUser.ORG_ID;
        org.name = "Acme";
        ServiceLocator.getInstance().getContactsDbManager().saveOrganization(org);
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        WorkFragment tab = new WorkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View page = tab.getView().findViewById(com.belrebex.sdcy.R.id.prv_work_list);
        SignedInUser.waitFor(() -> {
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 4000);
            return findText(page, "Team") != null;
        });
        // the Team group shows its first tools; its Expand (the last on the page) shows Steps
        tap(findText(page, "Expand"));
        page.layout(0, 0, 480, 4000);
        tap(findText(page, "Steps"));
        Intent open = shadowOf(host).getNextStartedActivity();
        PedometerMainActivity screen = Robolectric.buildActivity(PedometerMainActivity.class, open).setup().get();

        // the day starts at the counter's reading, then 250 steps are walked
        SignedInUser.waitFor(() -> PrefsHelper.getInstance().getJson("step_day_start", DayStartSteps.class) != null);
        StepCounter.total = 1250;
        shadowOf(sensors).sendSensorEventToListeners(StepCounter.reading(counter));
        TextView steps = screen.findViewById(R.id.tv_step_count);
        SignedInUser.waitFor(() -> "250".equals(steps.getText().toString()));

        // the week's bars are the days of the server's daily list: a touch on yesterday's shows its steps
        PedometerHistogramView week = screen.findViewById(R.id.histogram_view);
        ViewGroup days = week.findViewById(R.id.histogram_layout);
        SignedInUser.waitFor(() -> {
            View yesterday = days.getChildAt(days.getChildCount() - 1);
            int[] bar = new int[2];
            int[] origin = new int[2];
            yesterday.getLocationInWindow(bar);
            week.getLocationInWindow(origin);
            week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar[0] - origin[0] + yesterday.getWidth() / 2f,
                    bar[1] - origin[1] + yesterday.getHeight() / 2f, 0));
            return days.getChildCount() == 7 && "6,400".equals(((TextView) yesterday.findViewById(R.id.tv_step_count)).getText().toString());
        });

        // no goal is set yet: the steps tab shows the default one, as the info tab does
        SignedInUser.waitFor(() -> PrefsHelper.getInstance().getIntWithDefault("step_goal", -1) != -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8,000", ((TextView) screen.findViewById(R.id.tv_goal)).getText().toString());

        // the info tab's goal row reads its label; the goal set on its goal page shows on the steps tab
        screen.findViewById(R.id.tab_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View goalLabel = findText(screen.findViewById(R.id.ll_goal), "Goal");
        assertTrue("the goal row shows its label", goalLabel != null && goalLabel.isShown() && goalLabel.getWidth() > 0);
        screen.findViewById(R.id.ll_goal).performClick();
        GoalActivity goal = Robolectric.buildActivity(GoalActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View bar = goal.findViewById(R.id.ssb_progress);
        float x = bar.getWidth() * 0.2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        goal.findViewById(R.id.btn_ok).performClick();
        SignedInUser.waitFor(goal::isFinishing);
        screen.findViewById(R.id.tab_sport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView shownGoal = screen.findViewById(R.id.tv_goal);
        SignedInUser.waitFor(() -> "13,000".equals(shownGoal.getText().toString()));
        // back from the info tab, the steps tab still shows the count and the week
        assertEquals("250", ((TextView) screen.findViewById(R.id.tv_step_count)).getText().toString());
        assertEquals(7, ((ViewGroup) screen.findViewById(R.id.histogram_layout)).getChildCount());
    }
}
