/*
 * Lets the user pick a daily step goal between 4000 and 50000 on a section seek bar, and shows the
 * calories, distance and time that goal implies. The profile and starting goal come from the
 * StepCounterManager service in onCreate. Dragging calls onPercentChanged with a raw goal;
 * releasing calls onTouchReleased, which rounds the goal and moves the bar to match. The shared
 * goal field is what the OK button saves through the service. On success the goal is also written
 * to preferences and posted on EventBus before the screen closes.
 */
package com.belrebex.pedometer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.pedometer.model.PedometerProfile;
import com.belrebex.pedometer.counter.PedometerService;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.data.IntValueHolder;
import com.belrebex.pedometer.widget.PedometerSectionSeekBar;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

public class GoalActivity extends AppBaseActivity implements PedometerSectionSeekBar.OnPercentChangeListener {

    @BindView(R2.id.tv_goal)
    TextView tvGoal;
    @BindView(R2.id.txt_consume)
    TextView tvConsume;
    @BindView(R2.id.txt_step)
    TextView tvDistance;
    @BindView(R2.id.txt_step_time)
    TextView tvTime;


    @BindView(R2.id.ssb_progress)
    PedometerSectionSeekBar mSectionSeekBar;

    private PedometerService pedometerRepository;
    private PedometerProfile profile;
    private int goal;

    private Context context;

    /**
     * Plain launcher that passes no extras, since the screen reads everything from the step
     * counter service.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, GoalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal);
        pedometerRepository = StepCounterManager.getInstance();
        context = this;
        // Binding must come before setListener and showGoal, because both use bound views.
        ButterKnife.bind(this);
        this.profile = pedometerRepository.getProfile();
        this.goal = profile.getGoal();
        mSectionSeekBar.setListener(this);
        showGoal(goal, true);
        DotClickReporter.report(CodeTable.goalPageShow);
    }

    protected void showGoal(int goalStep, boolean init) {
        this.goal = goalStep;
        long calories = (long) StepCalculator.calcCalories(profile.weight, profile.height, goalStep);
        tvConsume.setText(calories + "");
        tvGoal.setText(goalStep + "");
        double distance = StepCalculator.calcDistance(profile.height, goalStep);
        // new BigDecimal(double) throws NumberFormatException for NaN or infinity, so such
        // distances are shown as 0.
        if (Double.isNaN(distance) || Double.isInfinite(distance)) {
            distance = 0.0;
        }
        // The decimal text is cut at the point, not rounded, so 3520.75 becomes "3520".
        String temp = new BigDecimal(distance).toString();
        int dianPos = temp.indexOf(".");
        if (dianPos != -1) {
            temp = temp.substring(0, dianPos);
        }

        tvDistance.setText(temp);
        long time = (long) StepCalculator.convertCalories(distance / 1000.0);
        tvTime.setText(time + "");
        if (init) {
            // Maps the goal back to the 0..1 range; for 27000, (27000 - 4000) / 46000 = 0.5.
            mSectionSeekBar.setPercentWithNotify((goalStep - 4000) / 46000f, false);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    @OnClick(R2.id.back)
    public void back() {
        DotClickReporter.report(UsageEvents.personalgoalReturnClick);
        finish();
    }

    @Override
    public void onTouchReleased(int percent) {
        // Multiplying before dividing keeps integer precision: percent 33 gives 33 * 46000 / 100 +
        // 4000 = 19180 before rounding.
        int temp = percent * (50000 - 4000) / 100 + 4000;
        goal = CommonUtils.roundToThousands(temp);
        // Passing init true moves the bar to the rounded goal's position.
        showGoal(goal, true);
        DotClickReporter.report(UsageEvents.personalgoalDragClick);
    }

    @OnClick(R2.id.btn_ok)
    void onClickBtnOk() {
        DotClickReporter.report(CodeTable.goalConfirmClick);
        DotClickReporter.report(UsageEvents.personalgoalFinishClick);
        // The save runs on the RxJava io scheduler, and the subscription is handed to
        // addDisposable.
        addDisposable(pedometerRepository.saveStepGoal(goal)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(integer -> {
            //设置成功
            PrefsHelper.getInstance().putInt2("step_goal", goal);
            //设置目标成功
            EventBus.getDefault().post(new IntValueHolder(goal));
            finish();
        }, e -> {
            ToastUtils.showTextToast(this, "设置目标步数失败,请重试");
        }));
    }

    @Override
    public void onPercentChanged(final int percent) {
        int temp = percent * (50000 - 4000) / 100 + 4000;
        // The goal stays unrounded while dragging, and init false keeps showGoal from moving the
        // bar under the user's finger.
        goal = temp;
        showGoal(goal, false);
    }

}
