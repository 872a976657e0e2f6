/*
 * Draws one day's bar in a step chart. setData stores the day's steps, the chart maximum and a
 * label, and setPressed or setUnpressed toggles the selected look. Every call goes through
 * updateBar, which scales the bar's height against the larger of the profile goal and the maximum.
 * It then picks a drawable according to whether the goal is met.
 */
package com.belrebex.pedometer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.pedometer.model.PedometerProfile;
import com.belrebex.pedometer.counter.StepCounterManager;

public class PedometerBarView extends LinearLayout {

    @BindView(R2.id.tv_step_count)
    TextView mTvStepCount;
    @BindView(R2.id.img_pedometer_bar)
    ImageView mImgPedometerBar;
    @BindView(R2.id.tv_week_name)
    TextView mTvWeekName;

    private Context context;
    private boolean pressed;

    private int stepCount;
    private int maxStepCount;
    private String weekName;

    private PedometerProfile profile;

    private float barMaxHeight;

    public PedometerBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PedometerBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.pedometer_bar, this);
        ButterKnife.bind(view);
        this.profile = StepCounterManager.getInstance().getProfile();
        // Full bar height in pixels, which is reached when the step count equals the larger of
        // goal and maxStepCount.
        barMaxHeight = context.getResources().getDimension(R.dimen.pedometer_bar_height);
    }

    private void updateBar() {
        if (pressed) {
            mTvStepCount.setVisibility(VISIBLE);
            mTvStepCount.setText(StepCalculator.formatSteps(stepCount));
        } else {
            mTvStepCount.setVisibility(INVISIBLE);
        }
        mTvWeekName.setText(weekName);
        // Scaling against the larger value keeps every bar within barMaxHeight, even on a day that
        // beats the goal.
        int stepCount4Motion = profile.getGoal() > maxStepCount ? profile.getGoal() : maxStepCount;
        double weight = (double) barMaxHeight / stepCount4Motion;

        // Example: barMaxHeight 200, goal 10000 and max 8000 give a weight of 0.02, so 5000 steps
        // draw a 100px bar. A day of 50 steps would get 1px and is raised to the 2dp floor, so low
        // days stay visible.
        int stepTargetHeight = ((int) (stepCount * weight) > CommonUtils.dipToPx(context, 2.0F)) ? (int) (stepCount * weight) : CommonUtils.dipToPx(context,
                2.0F);
        mImgPedometerBar.getLayoutParams().height = stepTargetHeight;
        // Reaching the goal exactly counts as met and uses the beyond drawables.
        if (stepCount < profile.getGoal()) {
            if (pressed) {
                mImgPedometerBar.setBackgroundResource(R.drawable.bar_lack_bg_pressed);
            } else {
                mImgPedometerBar.setBackgroundResource(R.drawable.bar_lack_bg);
            }
        } else {
            if (pressed) {
                mImgPedometerBar.setBackgroundResource(R.drawable.bar_beyond_bg_pressed);

            } else {
                mImgPedometerBar.setBackgroundResource(R.drawable.bar_beyond_bg);
            }

        }
    }

    public void setUnpressed() {
        pressed = false;
        updateBar();
    }

    public void setPressed() {
        pressed = true;
        updateBar();
    }

    public void setData(int stepCount, int maxStepCount, String weekName) {
        this.stepCount = stepCount;
        this.maxStepCount = maxStepCount;
        this.weekName = weekName;
        updateBar();
    }
}
