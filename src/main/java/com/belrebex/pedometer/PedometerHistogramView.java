/*
 * Draws a week of step counts as a row of bar views under a goal line, and highlights the bar
 * under the finger. setWeekData and setGoal each set maxStep to the largest of the goal and every
 * day's count, then call rebuildBars. rebuildBars places the goal line, recreates the bars and,
 * after layout, records each bar's hit area in barRects. onInterceptTouchEvent keeps every touch
 * in this view, and onTouchEvent presses at most one bar by testing barRects. The profile is
 * shared through StepCounterManager, so setGoal also changes the goal stored there.
 */
package com.belrebex.pedometer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.model.PedometerProfile;
import com.belrebex.pedometer.model.WeekData;

import java.util.List;

public class PedometerHistogramView extends LinearLayout {

    private Context context;
    private int maxStep;

    @BindView(R2.id.target_line)
    View mTargetLine;

    @BindView(R2.id.histogram_layout)
    LinearLayout mHistogramLayout;

    @BindView(R2.id.tv_target_step)
    TextView mTvTargetStep;

    /**
     * Index i of weekDataList fills bars[i], and barRects[i] holds that bar's hit area once it has
     * been laid out, or null before then.
     */
    private PedometerBarView bars[] = new PedometerBarView[7];
    private Rect barRects[] = new Rect[7];

    /**
     * Added to each bar's parent-relative left and right so the rect can be compared with touch
     * coordinates taken in this view.
     */
    private int barOffset;

    private float barHeight;
    private PedometerProfile profile;
    private List<WeekData> weekDataList;

    public PedometerHistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PedometerHistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with this as root returns this view, so binding the result fills this object's
        // @BindView fields, which rebuildBars needs.
        View view = LayoutInflater.from(context).inflate(R.layout.pedometer_histogram, this);
        ButterKnife.bind(view);
        profile = StepCounterManager.getInstance().getProfile();
        barHeight = context.getResources().getDimension(R.dimen.pedometer_bar_height);
        barOffset = CommonUtils.dipToPx(getContext(), 30.0f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps every touch from the bars, so onTouchEvent alone decides which bar
        // looks pressed.
        return true;
    }

    private void rebuildBars() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTargetLine.getLayoutParams();

        double heightPerStep = (double) barHeight / maxStep;
        layoutParams.bottomMargin = (int) (profile.getGoal() * heightPerStep) + CommonUtils.dipToPxTyped(context, 34);

        // Bars are recreated from scratch on every call, replacing the array entries up to the
        // list size.
        mHistogramLayout.removeAllViews();
        if (weekDataList != null) {
            for (int i = 0; i < weekDataList.size(); i++) {
                bars[i] = new PedometerBarView(context, null);
                LinearLayout.LayoutParams barLayoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                barLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                bars[i].setLayoutParams(barLayoutParams);
                bars[i].setData(weekDataList.get(i).stepCount, maxStep, weekDataList.get(i).weekName);

                mHistogramLayout.addView(bars[i]);
                final int index = i;

                // 只记录top不为0的柱子的点击区域
                bars[i].post(new Runnable() {
                    @Override
                    public void run() {
                        if (bars[index].getTop() != 0) {
                            barRects[index] = new Rect(bars[index].getLeft() + barOffset,
                                    bars[index].getTop(), bars[index].getRight() + barOffset, bars[index].getBottom());
                        }
                    }
                });
            }
        }

        requestLayout();
    }

    public void resetBars() {
        // Slots that rebuildBars has not filled are null and are skipped.
        if (bars != null && bars.length > 0) {
            for (PedometerBarView pedometerBarView : bars) {
                if (pedometerBarView != null)
                    pedometerBarView.setUnpressed();
            }
        }

    }

    /**
     * maxStep是所有数据和目标最大的一个
     * 高度的计算默认maxStep只到barHeight
     */
    public void setGoal(int goal, String goalName) {
        mTvTargetStep.setText(getResources().getString(R.string.pedometer_goal, goalName));

        // Writes into the shared profile, so the goal line and later setWeekData calls use the new
        // goal.
        profile.setGoal(goal);

        maxStep = profile.getGoal();
        if (weekDataList != null) {
            for (WeekData data : weekDataList) {
                if (data.stepCount > maxStep) {
                    maxStep = data.stepCount;
                }
            }
        }
        rebuildBars();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reported on every touch-down, whether or not it lands on a bar.
                DotClickReporter.report(UsageEvents.campaignpageHistogramClick);

                // Clearing first keeps at most one bar pressed; the first rect in index order that
                // contains the point wins.
                resetBars();
                if (barRects[0] != null && barRects[0].contains(x, y)) {
                    bars[0].setPressed();
                } else if (barRects[1] != null && barRects[1].contains(x, y)) {
                    bars[1].setPressed();
                } else if (barRects[2] != null && barRects[2].contains(x, y)) {
                    bars[2].setPressed();
                } else if (barRects[3] != null && barRects[3].contains(x, y)) {
                    bars[3].setPressed();
                } else if (barRects[4] != null && barRects[4].contains(x, y)) {
                    bars[4].setPressed();
                } else if (barRects[5] != null && barRects[5].contains(x, y)) {
                    bars[5].setPressed();
                } else if (barRects[6] != null && barRects[6].contains(x, y)) {
                    bars[6].setPressed();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetBars();
                break;
            case MotionEvent.ACTION_MOVE:
                // Re-testing on each move lets the highlight follow the finger and vanish when it
                // leaves every bar.
                resetBars();
                if (barRects[0] != null && barRects[0].contains(x, y)) {
                    bars[0].setPressed();
                } else if (barRects[1] != null && barRects[1].contains(x, y)) {
                    bars[1].setPressed();
                } else if (barRects[2] != null && barRects[2].contains(x, y)) {
                    bars[2].setPressed();
                } else if (barRects[3] != null && barRects[3].contains(x, y)) {
                    bars[3].setPressed();
                } else if (barRects[4] != null && barRects[4].contains(x, y)) {
                    bars[4].setPressed();
                } else if (barRects[5] != null && barRects[5].contains(x, y)) {
                    bars[5].setPressed();
                } else if (barRects[6] != null && barRects[6].contains(x, y)) {
                    bars[6].setPressed();
                }
                break;
        }
        // Consuming every event, even a down outside all bars, keeps the rest of the gesture
        // coming here.
        return true;
    }

    public void setWeekData(List<WeekData> weekDataList) {
        this.weekDataList = weekDataList;
        maxStep = profile.getGoal();
        // Unlike setGoal, there is no null check here, so callers must pass a non-null list; later
        // setGoal calls reuse it.
        for (WeekData data : weekDataList) {
            if (data.stepCount > maxStep) {
                maxStep = data.stepCount;
            }
        }
        rebuildBars();
    }
}
