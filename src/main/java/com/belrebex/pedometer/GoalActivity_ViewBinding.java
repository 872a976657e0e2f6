/*
 * Connects a GoalActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields, and routes the OK and back buttons to onClickBtnOk and back through
 * debouncing click listeners. unbind undoes this once, clearing the fields and removing the
 * listeners.
 */
package com.belrebex.pedometer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.pedometer.widget.PedometerSectionSeekBar;

public class GoalActivity_ViewBinding implements Unbinder {

    private GoalActivity target;

    /**
     * Kept only so unbind can detach the click listeners set here.
     */
    private View btnOkView;
    private View backView;

    public GoalActivity_ViewBinding(GoalActivity target, View source) {
        this.target = target;

        View view;
        target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
        target.tvConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'tvConsume'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.txt_step, "field 'tvDistance'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.txt_step_time, "field 'tvTime'", TextView.class);
        target.mSectionSeekBar = Utils.findRequiredViewAsType(source, R.id.ssb_progress, "field 'mSectionSeekBar'", PedometerSectionSeekBar.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickBtnOk'");
        btnOkView = view;
        // The debouncing listener filters out rapid repeat taps before it calls the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtnOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        GoalActivity target = this.target;
        // A second unbind fails fast; target is cleared before the fields, so a later failure in
        // this method still prevents a re-run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoal = null;
        target.tvConsume = null;
        target.tvDistance = null;
        target.tvTime = null;
        target.mSectionSeekBar = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
